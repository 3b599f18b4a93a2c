/*
 * Sets up a five-tab pager of recommendation fragments and feeds every one of them the same
 * cir/recommend result. firstLoad builds the fragments with Type "1" to "5", binds them to the
 * view's pager and tabs, then loads. reload fetches again only if a tribe list or status event
 * arrived since the last request ended.
 */
package app.tribe.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.TribeRecommendModel;

import com.belrotro.hrq.tribe.R;

import app.base.presenter.BaseLifecyclePresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.http.callback.HttpCallback;
import app.result.model.tribe.TribeListResult;
import app.result.model.tribe.TribeStatusResult;
import app.tribe.adapter.TribeTabPagerAdapter;
import app.tribe.category.CategoryView;
import app.tribe.category.RecommendFragment;

import router.RouterFacade;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TribeTabPresenterImpl extends BaseLifecyclePresenter
        implements TribeTabPresenter {
    public CategoryView view;
    public List<RecommendFragment> fragments;
    public boolean needRefresh;

    public TribeTabPresenterImpl(CategoryView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void firstLoad() {
        fragments = new ArrayList<>(5);
        // Each fragment's Type argument matches titleIds by index: tab 0 gets Type "1" and
        // R.string.all, and tab 4 gets Type "5" and R.string.join.
        for (int i = 1; i < 6; i++) {
            RecommendFragment fragment = new RecommendFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Type", String.valueOf(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        int[] titleIds = {R.string.all, R.string.visit, R.string.update, R.string.mine_create, R.string.join};
        view.getViewPager().setAdapter(new TribeTabPagerAdapter(
                view.getChildManager(), fragments, titleIds));
        // Retains all five pages, the current one plus up to four others, so swiping away doesn't
        // destroy them.
        view.getViewPager().setOffscreenPageLimit(5);
        // Tab labels come from the adapter's getPageTitle.
        view.getTabLayout().setupWithViewPager(view.getViewPager());
        // 加载数据
        loadRecommend();
    }

    @Override
    public void reload() {
        if (this.needRefresh) {
            loadRecommend();
        }
    }

    /**
     * 打开搜索界面
     */
    public void openSearch() {
        RouterFacade.build("/app/SearchActivity").postcard.navigation();
    }

    /**
     * 加载推荐数据
     */
    public final void loadRecommend() {
        // 请求
        RequestParams request = RouterFacade.newRequest("cir/recommend");
        request.tag = this;
        request.shouldCache = false;
        String token = AppUtils.getToken();
        request.initParams();
        request.params.put("token", token);
        request.callback = new HttpCallback<BaseModel<List<TribeRecommendModel>>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<List<TribeRecommendModel>> result) {
                if (TextUtils.equals("200", result.getErr_code())) {
                    // Every fragment receives the same list whatever its Type. On a non-200 code
                    // the fragments keep their previous data.
                    for (RecommendFragment fragment : fragments) {
                        fragment.setRecommendData(result.getData());
                    }
                } else {
                    showToast(result.getErr_msg());
                }
            }

            @Override
            public void release() {
                super.release();
                // Clearing the flag here makes reload skip loading until another event arrives.
                needRefresh = false;
            }
        };
        HttpClient.getInstance().request(request);
    }

    /**
     * Either event type marks the recommendations stale for the next reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeListResult result) {
        this.needRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeStatusResult result) {
        this.needRefresh = true;
    }
}
