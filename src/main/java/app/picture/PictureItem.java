/*
 * Pairs an image URL with the PhotoView that PicturePagerAdapter loads it into.
 */
package app.picture;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * @Filename: PictureItem.java
 **/
public class PictureItem {

  public String url;
  public PhotoView photoView;

  public PictureItem(String url, PhotoView photoView) {
    this.url = url;
    this.photoView = photoView;
  }
}
