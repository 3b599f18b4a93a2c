/*
 * Binds a text-only favorites row of view type 3. The content becomes the name and "nickname |
 * circle" becomes the intro. The picture block, cover and play icon are hidden as GONE, so no
 * picture space is kept. The binding is the same as type 1, and only the returned type number
 * differs.
 */
package mine.favorites.provider;

import cn.net.eldarix.base.model.PostsModel;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.belrotro.hrq.mine.R;

public class FavoritesTextProvider extends BaseItemProvider {
    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.item_favorites;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        PostsModel post = (PostsModel) item;

        String intro = String.format("%s | %s", post.getNickname(), post.getCircle_name());

        // No image is loaded for this type, so the cover view is never touched, only hidden along
        // with its container.
        helper.setText(R.id.tv_item_favorites_name, post.getContent())
                .setText(R.id.tv_item_favorites_intro, intro)
                .setGone(R.id.relative_item_favorites_picture, false)
                .setGone(R.id.iv_item_favorites_picture, false)
                .setGone(R.id.iv_item_favorites_play, false);
    }
}
