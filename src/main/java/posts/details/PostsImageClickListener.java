package posts.details;

import android.content.Intent;

import cn.net.eldarix.base.view.nine.NineGridImageLayout;

import java.util.ArrayList;

import app.route.Router;

/**
 * Opens the image viewer at the tapped index with every URL of the grid. The presenter argument is
 * not kept.
 */
public class PostsImageClickListener implements NineGridImageLayout.OnImageClickListener {
    public PostsImageClickListener(DrariTraFragment presenter) {
    }

    @Override
    public void onImageClick(int position, ArrayList<String> datas) {
        Router.RouteBuilder builder = Router.getInstance().build("/app/ImageActivity");
        builder.prepare();
        e.a.a.a.b.a postcard = builder.postcard;
        postcard.a("Path", datas);
        postcard.l.putInt("Position", position);
        postcard.m = Intent.FLAG_ACTIVITY_NEW_TASK;
        postcard.a();
    }
}
