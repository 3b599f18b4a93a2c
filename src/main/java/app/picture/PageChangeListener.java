/*
 * Keeps the image viewer's page counter in step with the ViewPager. Only onPageSelected acts,
 * writing the one-based page number and the item total into the activity's pageIndexView.
 */
package app.picture;

import androidx.viewpager.widget.ViewPager;

import com.belrotro.hrq.picture.ImageActivity;

import java.util.List;
import java.util.Locale;

/**
 * 图片翻页监听
 *
 * @Filename: PageChangeListener.java
 **/
public class PageChangeListener implements ViewPager.OnPageChangeListener {

  public final ImageActivity activity;
  public final List items;

  public PageChangeListener(ImageActivity activity, List items) {
    this.activity = activity;
    this.items = items;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Position is zero-based, so selecting position 0 of 5 items shows "1/5"; only the list's size
    // is read.
    activity.pageIndexView.setText(String.format(Locale.CHINESE, "%d/%d",
            position + 1, items.size()));
  }

  @Override
  public void onPageScrollStateChanged(int position) {

  }
}
