/*
 * Collects a report reason and sends it. setupReport must run first: it stores the target type and
 * id, fills a three-column grid with nine fixed reason labels and lets a tap move the selection.
 * submitReport then reads the selected label and posts it with the token, type and id to
 * mem/report; a "200" reply closes the screen, and the server message is toasted either way.
 */
package app.report.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.mine.report.adapter.ReportAdapter;

import app.report.view.ReportLayout;
import app.base.presenter.DoubleBackExitPresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.http.callback.HttpCallback;
import router.RouterFacade;

import okhttp3.Response;

public class ReportPresenterImpl extends DoubleBackExitPresenter implements ReportPresenter {
    public ReportLayout layout; 
    // 数据
    public ReportAdapter reasonAdapter;
    // 类型
    public String type;
    // 编号
    public String id;

    public ReportPresenterImpl(ReportLayout view) {
        super(view);
        this.layout = view; 
    }

    /**
     * Each call builds a fresh adapter, and the labels are appended in fixed order, so positions 0
     * to 8 follow the addData sequence below.
     */
    public void setupReport(String type, String id) {
        // 类型
        this.type = type;
        this.id = id;
        // 创建适配器
        reasonAdapter = new ReportAdapter();
        // 绑定到视图
        layout.getReasonList().setLayoutManager(new GridLayoutManager(getContext(), 3));
        layout.getReasonList().setAdapter(reasonAdapter);
        reasonAdapter.addData("垃圾营销");
        reasonAdapter.addData("涉黄信息");
        reasonAdapter.addData("不实信息");
        reasonAdapter.addData("人身攻击");
        reasonAdapter.addData("有害信息");
        reasonAdapter.addData("内容抄袭");
        reasonAdapter.addData("违法信息");
        reasonAdapter.addData("诈骗信息");
        reasonAdapter.addData("渲染仇恨");
        // A tap only moves the highlight; nothing is sent until submitReport.
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                reasonAdapter.setSelectedPosition(i);
            }
        });
    }

    /**
     * 提交举报
     */
    public void submitReport() {
        RequestParams params = RouterFacade.newRequest("mem/report");
        params.tag = this;
        // 登录凭证
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        // 举报理由
        String reason = reasonAdapter.getItem(reasonAdapter.getSelectedPosition());
        params.initParams();
        params.params.put("reason", reason);
        // 类型
        params.initParams();
        params.params.put("type", type);
        // 编号
        params.initParams();
        params.params.put("id", id);
        // 发起请求
        params.callback = new HttpCallback<BaseModel>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel data) {
                // On success the screen finishes first, and err_msg is still toasted afterwards.
                if (TextUtils.equals("200", data.getErr_code())) {
                    finishActivity();
                }
                showToast(data.getErr_msg());
            }
        };
        HttpClient.getInstance().request(params);
    }

}
