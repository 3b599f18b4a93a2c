package tribe.paycycle.presenter;

import android.text.TextUtils;

import c.u.v;

import app.result.model.PayCycleResult;
import app.base.presenter.DoubleBackExitPresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.http.callback.HttpCallback;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.PayCycleModel;

import tribe.paycycle.dialog.PayCycleChooseView;
import tribe.paycycle.dialog.PayCycleDialog;

import java.util.List;

import l.b0;

import n.a.a.l_2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择圈子订阅周期
 */
public class PayCycleChoosePresenter extends DoubleBackExitPresenter implements PayCyclePresenter {

    public PayCycleChooseView view;

    public List<PayCycleModel> payCycles;
    public PayCycleModel selectedCycle;
    public PayCycleDialog dialog;

    public PayCycleChoosePresenter(PayCycleChooseView view) {
        super(view);
        this.view = view;
    }

    /**
     * Needs a selected cycle, which loadPayCycles sets to the first loaded entry. The price is
     * passed through unchecked, and this screen finishes after routing.
     */
    public void createTribe(String price) {
        if (selectedCycle == null) {
            showToast("圈子付费周期必填");
            return;
        }
        e.a.a.a.b.a postcard = e.b.a.a.a.c("/tribe/CreateTribeActivity").postcard;
        postcard.a("PayCycleModel", selectedCycle);
        postcard.l.putString("Price", price);
        postcard.a(getContext2(), new e.a.a.a.b.b.b() {
            @Override
            public void a(e.a.a.a.b.a target) {
                finishActivity();
            }
        });
    }

    public void loadPayCycles() {
        RequestParams requestParams = new RequestParams();
        requestParams.tag = this;
        requestParams.setPath("cir/payconfig");
        String token = v.i();
        requestParams.ensureParams();
        requestParams.params.put("token", token);
        requestParams.callback = new HttpCallback<BaseModel<List<PayCycleModel>>>(getContext2()) {
            @Override
            public void onSuccess(b0 response, BaseModel<List<PayCycleModel>> model) {
                if (TextUtils.equals("200", model.getErr_code())) {
                    payCycles = model.getData();
                    // An empty list leaves selectedCycle null, so createTribe refuses until cycles
                    // exist.
                    if (payCycles.size() > 0) {
                        selectedCycle = payCycles.get(0);
                        view.showCycleName(selectedCycle.getName());
                    }
                } else {
                    showToast(model.getErr_msg());
                }
            }
        };

        HttpClient.getInstance().request(requestParams);
    }

    /**
     * Does nothing until cycles have loaded and the list is non-empty. A single dialog is created
     * once and reused on later opens.
     */
    public void showCycleDialog() {
        if (payCycles != null && payCycles.size() > 0) {
            if (dialog == null) {
                dialog = new PayCycleDialog(getContext2());
            }
            dialog.show();
            // The adapter is created by setupRecycler from initView, so it is read only after
            // show().
            PayCycleListPresenter listPresenter = dialog.presenter;
            // 列表只在首次打开时填充数据
            if (listPresenter.adapter.getData().size() <= 0) {
                listPresenter.adapter.setNewData(payCycles);
            }
        }
    }

    /**
     * Event from the list dialog; it updates the shown name on the main thread.
     */
    @l_2(threadMode = ThreadMode.MAIN)
    public void receiver(PayCycleResult result) {
        view.showCycleName(result.payCycle.getName());
    }
}
