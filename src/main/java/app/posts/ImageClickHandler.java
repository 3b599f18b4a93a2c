/*
 * Passes a nine-grid image tap, with its index and the grid's URL list, to the owning
 * ImagePostProvider, which opens the image viewer.
 */
package app.posts;

import cn.net.eldarix.base.view.nine.NineGridImageLayout;

import java.util.ArrayList;

/**
 * Forwards clicks on the nine-grid images to the provider.
 */
public class ImageClickHandler implements NineGridImageLayout.OnImageClickListener {
    public final ImagePostProvider owner;

    public ImageClickHandler(ImagePostProvider imagePostProvider) {
        owner = imagePostProvider;
    }

    @Override
    public void onImageClick(int position, ArrayList<String> urlList) {
        owner.openImageViewer(position, urlList);
    }
}
