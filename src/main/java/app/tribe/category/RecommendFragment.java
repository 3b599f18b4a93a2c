/*
 * Shows a tribe list screen: joined tribes, a recommended list with its label, and a
 * pull-to-refresh layout. createPresenter makes one TribeListPresenterImpl. initView passes it the
 * "Type" argument, finds the views and routes pull-down and load-more to presenter.refresh. The
 * presenter then drives the lists through the RecommendView getters and setListVisibility.
 */
package app.tribe.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.eldarix.base.model.TribeRecommendModel;

import com.belrotro.hrq.tribe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.presenter.BaseLifecyclePresenter;
import app.model.BaseFragment;
import app.tribe.presenter.TribeListPresenterImpl;

import dagger.internal.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class RecommendFragment extends BaseFragment implements RecommendView {

    public TribeListPresenterImpl presenter;

    public TextView recommendLabel;
    public RecyclerView hasJoinedList;
    public RecyclerView recommendList;
    public SmartRefreshLayout refreshLayout;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_tribe, null);
    }

    @Override
    public BaseLifecyclePresenter createPresenter() {
        // Created once and reused on later calls.
        if (presenter == null) {
            TribeListPresenterImpl listPresenter = new TribeListPresenterImpl(this);
            Preconditions.checkNotNull(listPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = listPresenter;
        }
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // presenter must already exist here, since setType is called on it. Without arguments,
        // setType is not called at all.
        if (arguments != null) {
            String type = arguments.getString("Type");
            presenter.setType(type);
        }
        hasJoinedList = (RecyclerView) findView(R.id.rv_tribe_has_joined);
        recommendList = (RecyclerView) findView(R.id.rv_tribe_recommend);
        recommendLabel = (TextView) findView(R.id.tv_has_recommend_label);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_tribe_refresh);

        // The two callbacks differ only in the flag given to presenter.refresh: true from onRefresh(),
        // false from onLoadMore().
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh(true);
            }
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.refresh(false);
            }
        });
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getHasJoinedList() {
        return hasJoinedList;
    }

    @Override
    public RecyclerView getRecommendList() {
        return recommendList;
    }

    @Override
    public void setListVisibility(int visibility) {
        // Label and list always share one visibility, so the label never shows without its list.
        recommendLabel.setVisibility(visibility);
        recommendList.setVisibility(visibility);
    }

    public void setRecommendData(List<TribeRecommendModel> models) {
        // Data set from outside this fragment goes to the presenter rather than straight into a
        // list.
        presenter.showRecommendList(models);
    }

}
