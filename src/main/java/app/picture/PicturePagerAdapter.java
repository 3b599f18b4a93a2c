/*
 * Feeds the ViewPager one page per PictureItem, using each item's own PhotoView as the page
 * object. instantiateItem loads the URL and attaches the view, and destroyItem detaches it. A tap
 * on any page finishes the hosting activity.
 */
package app.picture;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import common.util.AppUtils;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * @Filename: PicturePagerAdapter.java
 **/
public class PicturePagerAdapter extends PagerAdapter {

  public List<PictureItem> items;

  public PicturePagerAdapter(List<PictureItem> items) {
    this.items = items;
  }

  @Override
  public int getCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Holds because instantiateItem returns the PhotoView itself as the page key.
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    PhotoView photoView = items.get(position).photoView;
    AppUtils.loadImage(photoView.getContext(), items.get(position).url,
                photoView);
    // The PhotoView belongs to its PictureItem and is reused, so it can be added again only after
    // destroyItem has removed it.
    container.addView(photoView);
    photoView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((Activity) photoView.getContext()).finish();
      }
    });
    return photoView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }
}
