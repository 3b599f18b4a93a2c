/*
 * Restyles the tribe home toolbar as its app bar moves. Fully collapsed gives a white toolbar,
 * black back, search and more icons and a visible title; expanded and every in-between state give
 * a transparent toolbar, white icons and a hidden title.
 */
package tribe.home.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.tribehome.listener.AppBarStateChangeListener;
import com.belrotro.hrq.tribe.tribehome.view.TribeHomeActivity;
import com.google.android.material.appbar.AppBarLayout;

public class TribeHomeAppBarListener
    extends AppBarStateChangeListener {

  public final TribeHomeActivity activity;
  public final Toolbar toolbar;

  public TribeHomeAppBarListener(TribeHomeActivity tribeHomeActivity, Toolbar tlb) {
    super();
    activity = tribeHomeActivity;
    toolbar = tlb;
  }

  @Override
  public void onStateChanged(AppBarLayout appBarLayout, State state) {
    // Holds a color resource id rather than a color value, applied through setBackgroundResource
    // below.
    int white;

    if (state == State.EXPANDED) {
      // 展开状态
      white = R.color.transparent;
      activity.backView.setImageResource(R.mipmap.back_white);
      activity.searchView.setImageResource(R.mipmap.search_white);
      activity.moreView.setImageResource(R.mipmap.more_dot);

      activity.titleView.setVisibility(View.GONE);

    } else if (state == State.COLLAPSED) {
      // 折叠状态
      white = R.color.c_FFFFFF;
      activity.backView.setImageResource(R.mipmap.back_black);
      activity.searchView.setImageResource(R.mipmap.search_black);
      activity.moreView.setImageResource(R.mipmap.more_black);

      activity.titleView.setVisibility(View.VISIBLE);

    } else {
      // 中间状态
      white = R.color.transparent;

      // Same look as expanded, so a partly scrolled bar keeps the light icons until it fully
      // collapses.
      activity.backView.setImageResource(R.mipmap.back_white);
      activity.searchView.setImageResource(R.mipmap.search_white);
      activity.moreView.setImageResource(R.mipmap.more_dot);

      activity.titleView.setVisibility(View.GONE);
    }

    toolbar.setBackgroundResource(white);
    ContextCompat.getColor(activity.getContext(), R.color.c_FFFFFF);
  }
}
