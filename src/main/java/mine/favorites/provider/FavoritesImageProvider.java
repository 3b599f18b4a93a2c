/*
 * Binds a favorites row of view type 2 in the item_favorites layout. The post content becomes the
 * name and "nickname | circle" becomes the intro. The picture block and cover are shown with the
 * play icon hidden, and the first picture URL is loaded into the cover.
 */
package mine.favorites.provider;

import common.util.AppUtils;

import cn.net.eldarix.base.model.PostsModel;
import cn.net.eldarix.base.view.ShapedImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.belrotro.hrq.mine.R;

import java.util.List;

public class FavoritesImageProvider extends BaseItemProvider {
    @Override
    public int viewType() {
        // Each provider that uses item_favorites returns its own number from 1 to 5, which lets
        // the adapter tell them apart.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_favorites;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        PostsModel post = (PostsModel) item;

        String intro = String.format("%s | %s", post.getNickname(), post.getCircle_name());

        // setGone with true shows a view and with false hides it as GONE. Here the picture area is
        // shown and only the play icon is hidden.
        helper.setText(R.id.tv_item_favorites_name, post.getContent())
                .setText(R.id.tv_item_favorites_intro, intro)
                .setGone(R.id.relative_item_favorites_picture, true)
                .setGone(R.id.iv_item_favorites_picture, true)
                .setGone(R.id.iv_item_favorites_play, false);

        ShapedImageView shapedImageView = helper.getView(R.id.iv_item_favorites_picture);
        List<String> list = post.getPicture();
        // With a null or empty picture list, no load is started for the cover in this bind.
        if (list != null && list.size() > 0) {
            AppUtils.loadImage(mContext, list.get(0), shapedImageView);
        }
    }
}
