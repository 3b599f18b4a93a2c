/*
 * Shows one tab of a tribe's posts as a pull-to-refresh list. createPresenter lazily builds a
 * single PostsPresenter, and initView reads Type, TribeId and DeputyId from the arguments and
 * hands them to it. It then binds the refresh layout and list, which the presenter reaches through
 * getRecyclerView and getRefreshLayout.
 */
package tribe.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.tribe.home.PostsPresenter;

import app.base.presenter.BaseLifecyclePresenter;
import app.model.BaseFragment;

import com.belrotro.hrq.tribe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dagger.internal.Preconditions;

public class TribePostFragment
    extends BaseFragment
    implements TribePostView {

  /**
   * Created once in createPresenter and reused; initView calls it directly, so createPresenter
   * must run first.
   */
  public PostsPresenter adapter;
  public String postType;
  public String tribeId, deputyId;
  public SmartRefreshLayout refreshLayout;
  public RecyclerView recyclerView;

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container) {

    return inflater.inflate(R.layout.fragment_tribe_post, null);
  }

  @Override
  public void initView(Bundle savedInstanceState) {

    Bundle arguments = getArguments();
    // With no arguments the three ids stay null and are still passed to the presenter.
    if (arguments != null) {
      postType = arguments.getString("Type");
      tribeId = arguments.getString("TribeId");
      deputyId = arguments.getString("DeputyId");
    }
    adapter.setCircleInfo(postType, tribeId, deputyId);

    refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_tribe_post_content);

    recyclerView = (RecyclerView) findView(R.id.rv_tribe_post_content);

    refreshLayout.setEnableRefresh(true);
  }

  @Override
  public BaseLifecyclePresenter createPresenter() {
    // The null check makes repeated calls return the same presenter.
    if (adapter == null) {
      PostsPresenter presenter = new PostsPresenter(this);
      Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      adapter = presenter;
    }
    return adapter;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  @Override
  public SmartRefreshLayout getRefreshLayout() {
    return refreshLayout;
  }
}
