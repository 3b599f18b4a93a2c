/*
 * Loads paged wallet or points records into a RecyclerView and drives the refresh layout's refresh
 * and load-more states. initList builds the adapter, loadRecords sends one page request, and its
 * success callback passes the records to addRecords, which puts a label row before each group
 * whose month differs from the last row shown. The fields page, filterType and recordType are
 * shared by the filter popup, refresh and the callback. A filter change therefore resets page to 1
 * before refreshing.
 */
package app.bill.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.IntegralRecordBean;
import cn.net.eldarix.base.model.IntegralRecordModel;

import com.belrotro.hrq.mine.R;
import com.belrotro.hrq.mine.bill.adapter.BillAdapter;

import app.base.presenter.DoubleBackExitPresenter;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.ui.picker.PickerPopup;

import mine.list.view.ListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class BillPresenter extends DoubleBackExitPresenter implements BillView {

    public ListView listView;
    public int filterType;
    public BillAdapter adapter;
    public PickerPopup popup;
    /**
     * One-based page counter. It is reset to 1 by refresh(true) and by the filter picker, and it
     * only advances when a page returns at least one record.
     */
    public int page = 1;
    public int recordType;

    public BillPresenter(ListView view) {
        super(view);
        this.listView = view;
    }

    /**
     * The wallet type picks both the request path and the adapter's avatar mode. The closing autoRefresh()
     * call starts the first load.
     */
    public void initList(int walletType, int type) {
        this.recordType = walletType;
        this.filterType = type;
        adapter = new BillAdapter(new ArrayList<>(), walletType);
        listView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        listView.getRecyclerView().setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty, listView.getRecyclerView());
        listView.getRefreshLayout().autoRefresh();
    }

    public void loadRecords() {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.shouldCache = false;
        // A recordType of 2 requests wallet records; every other value requests integral records.
        if (recordType == 2) {
            params.setPath("mem/walletRecord");
        } else {
            params.setPath("mem/integralRecord");
        }
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        String type = String.valueOf(filterType);
        params.initParams();
        params.params.put("type", type);
        params.initParams();
        // Pages hold at most 30 records. A short page does not turn load-more off; only an empty
        // page does.
        params.params.put("limit", "30");
        String page_ = String.valueOf(page);
        params.initParams();
        params.params.put("page", page_);
        params.callback = new HttpCallback<BaseModel<ArrayList<IntegralRecordModel>>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<ArrayList<IntegralRecordModel>> whole) {
                if (TextUtils.equals("200", whole.getErr_code())) {
                    // The list is cleared only after a successful first-page response. The old
                    // rows therefore stay visible while a refresh is in flight, and when the
                    // server returns an error code.
                    if (page == 1) {
                        adapter.setNewData(null);
                    }
                    ArrayList<IntegralRecordModel> data = whole.getData();
                    // Example: page 1 returns 30 records, so they are added and page becomes 2. A
                    // later empty page leaves page unchanged and switches load-more off.
                    if (data != null && data.size() > 0) {
                        addRecords(data);
                        page++;
                    } else {
                        listView.getRefreshLayout().setEnableLoadMore(false);
                    }
                } else {
                    // On any code other than "200", page and the list stay as they were and only
                    // the server message is shown.
                    showToast(whole.getErr_msg());
                }
            }

            @Override
            public void release() {
                super.release();
                listView.getRefreshLayout().finishLoadMore();
                listView.getRefreshLayout().finishRefresh();
                if (adapter.getData().size() == 0) {
                    listView.getRefreshLayout().setEnableLoadMore(false);
                }
            }
        };
        HttpClient.getInstance().request(params);
    }

    public void toggleFilterPopup() {
        // The popup is built once, and its labels and listener are reused; each later call only
        // toggles whether it is shown.
        if (popup == null) {
            popup = new PickerPopup(getContext());
            List<String> labels = new ArrayList<>();
            labels.add(getString(R.string.all));
            labels.add(getString(R.string.income));
            labels.add(getString(R.string.withdrawals));
            popup.addItems(labels);
            popup.addOnItemClickListener(new PickerPopup.PickerItemListener() {
                @Override
                public void onItemSelected(String text, int position) {
                    //1资金收入 2资金支出 3全部
                    filterType = position == 0 ? 3 : position == 1 ? 1 : 2;
                    listView.showMessage(text);
                    page = 1;
                    listView.getRefreshLayout().autoRefresh();
                }
            });
        }
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            popup.showAsDropDown(listView.getTitleView());
        }
    }

    public void refresh(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            // Turns back on the load-more that an empty page or an empty list switched off.
            listView.getRefreshLayout().setEnableLoadMore(true);
        }
        loadRecords();
    }

    /**
     * Each model is one group: its date becomes a label bean (text in order_no) and its getData()
     * entries follow it. The label is skipped when the first seven characters of the last row's
     * created_at equal the group's date. This keeps a group that continues across a page boundary
     * from getting a second header. Every adapter item must be an IntegralRecordBean for the cast
     * below.
     */
    public final void addRecords(ArrayList<IntegralRecordModel> data) {
        for (IntegralRecordModel record : data) {
            if (record == null) {
                continue;
            }
            IntegralRecordBean bean = new IntegralRecordBean();
            bean.setOrder_no(record.getDate());
            // Type 1 is the same value that BillLabelProvider returns from viewType().
            bean.setType(1);
            // 当列表有数据时 与上一条比较年月
            if (adapter.getData().size() != 0) {
                String preDate = ((IntegralRecordBean) adapter.getData().get(adapter.getData().size() - 1)).getCreated_at();
                String substring = preDate.substring(0, 7);
                if (!TextUtils.equals(substring, record.getDate())) {
                    adapter.addData(bean);
                }
            } else {
                adapter.addData(bean);
            }
            // The group's entries are appended after its label, or after the previous group's rows
            // when the label was skipped.
            adapter.addData(record.getData());
        }
    }
}
