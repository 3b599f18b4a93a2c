/*
 * Opens the image viewer route when a picture in the post's image grid is tapped. The grid's whole
 * URL list and the tapped index are passed, so the viewer starts at the tapped picture.
 */
package posts.details;

import android.content.Intent;

import cn.net.eldarix.base.view.nine.NineGridImageLayout;

import java.util.ArrayList;

import app.route.Router;
import com.alibaba.android.arouter.facade.Postcard;

public class PostsImageClickListener implements NineGridImageLayout.OnImageClickListener {
    public PostsImageClickListener(DrariTraFragment presenter) {
    }

    @Override
    public void onImageClick(int position, ArrayList<String> datas) {
        Router.PostcardBuilder builder = Router.getInstance().newPostcard("/app/ImageActivity");
        builder.prepare();
        Postcard postcard = builder.postcard;
        postcard.withObject("Path", datas);
        postcard.withInt("Position", position);
        postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        postcard.navigation();
    }
}
