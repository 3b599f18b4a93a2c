/*
 * Hosts the recent conversation list. It inflates fragment_recent, creates a single
 * RecentPresenter, and hands that presenter its RecyclerView through getRecyclerView. The search
 * and read views get click listeners in initView.
 */
package app.recent.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotro.hrq.message.R;

import app.base.presenter.BaseLifecyclePresenter;
import app.model.BaseFragment;
import app.recent.presenter.RecentPresenter;
import app.ui.listener.SafeClickListener;

import dagger.internal.Preconditions;

public class RecentFragment extends BaseFragment implements RecentView {

    public RecyclerView recyclerView;

    public RecentPresenter presenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // getRecyclerView returns null until this line has run.
        recyclerView = (RecyclerView) findView(R.id.rv_recent_content);
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int id = v.getId();
                if (R.id.iv_recent_search == id) {

                } else if (R.id.tv_recent_read == id) {

                }
            }
        }, R.id.iv_recent_search, R.id.tv_recent_read);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public BaseLifecyclePresenter createPresenter() {
        // The presenter is created on the first call and cached, so later calls return the same
        // one.
        if (presenter == null) {
            RecentPresenter recentPresenter = new RecentPresenter(this);
            Preconditions.checkNotNull(recentPresenter, "Cannot return null from a non-@Nullable @Provides method");
            this.presenter = recentPresenter;
        }
        return this.presenter;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_recent, null);
    }
}
