/*
 * Lets the user pick a subscription cycle for a new circle and then go to circle creation.
 * loadPayCycles fetches the cycles from cir/payconfig, keeps the list and preselects the first
 * one. showCycleDialog opens a reused PayCycleDialog filled with that list. A pick there arrives
 * as a PayCycleResult event in receiver, which updates selectedCycle and the view. createTribe
 * sends the selected cycle and the price on to the creation screen.
 */
package tribe.paycycle.presenter;

import android.text.TextUtils;

import common.util.AppUtils;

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

import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import router.RouterFacade;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * 选择圈子订阅周期
 */
public class PayCycleChoosePresenter extends DoubleBackExitPresenter implements PayCyclePresenter {

    public PayCycleChooseView view;

    /**
     * Null until loadPayCycles succeeds, and showCycleDialog does nothing while it is null or
     * empty.
     */
    public List<PayCycleModel> payCycles;
    /**
     * Null until a non-empty list loads or an event arrives; createTribe refuses to continue while
     * it is null.
     */
    public PayCycleModel selectedCycle;
    /**
     * Built on the first showCycleDialog call and reused afterwards, so the list presenter keeps
     * its adapter and selection.
     */
    public PayCycleDialog dialog;

    public PayCycleChoosePresenter(PayCycleChooseView view) {
        super(view);
        this.view = view;
    }

    /**
     * The price string is passed on as given, without checks. This activity finishes only once the
     * creation screen is reached.
     */
    public void createTribe(String price) {
        if (selectedCycle == null) {
            showToast("圈子付费周期必填");
            return;
        }
        Postcard postcard = RouterFacade.build("/tribe/CreateTribeActivity").postcard;
        postcard.withObject("PayCycleModel", selectedCycle);
        postcard.withString("Price", price);
        postcard.navigation(getContext(), new NavCallback() {
            @Override
            public void onArrival(Postcard target) {
                finishActivity();
            }
        });
    }

    public void loadPayCycles() {
        RequestParams requestParams = new RequestParams();
        requestParams.tag = this;
        requestParams.setPath("cir/payconfig");
        String token = AppUtils.getToken();
        requestParams.initParams();
        requestParams.params.put("token", token);
        requestParams.callback = new HttpCallback<BaseModel<List<PayCycleModel>>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<List<PayCycleModel>> model) {
                if (TextUtils.equals("200", model.getErr_code())) {
                    payCycles = model.getData();
                    // An empty list leaves selectedCycle unchanged, which is null on a first load,
                    // so createTribe keeps blocking.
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
     * The adapter read below is assigned only by setupRecycler, which the dialog's initView calls,
     * so that must have run before this line.
     */
    public void showCycleDialog() {
        if (payCycles != null && payCycles.size() > 0) {
            if (dialog == null) {
                dialog = new PayCycleDialog(getContext());
            }
            dialog.show();
            PayCycleListPresenter listPresenter = dialog.presenter;
            // 列表只在首次打开时填充数据
            if (listPresenter.adapter.getData().size() <= 0) {
                listPresenter.adapter.setNewData(payCycles);
            }
        }
    }

    /**
     * EventBus calls this on the main thread when a PayCycleResult is posted, for example by a tap
     * in the dialog. It replaces any preselected cycle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(PayCycleResult result) {
        selectedCycle = result.payCycle;
        view.showCycleName(result.payCycle.getName());
    }
}
