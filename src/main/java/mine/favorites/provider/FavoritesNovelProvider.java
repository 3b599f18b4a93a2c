/*
 * Binds a favorites row of view type 4 for a post that refers to a novel. The intro is "nickname |
 * circle", and the picture block is shown with the play icon hidden. When novel_data exists, its
 * cover is loaded and the name line is built from a coloured title, a coloured chapter label and
 * then the post content. When novel_data is missing, the cover and the name are cleared.
 */
package mine.favorites.provider;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import common.util.AppUtils;

import cn.net.eldarix.base.model.PostsModel;
import cn.net.eldarix.base.model.StoryDataModel;
import cn.net.eldarix.base.view.ShapedImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.belrotro.hrq.mine.R;

import java.util.Locale;

public class FavoritesNovelProvider extends BaseItemProvider {
    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public int layout() {
        return R.layout.item_favorites;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        PostsModel post = (PostsModel) item;

        String intro = String.format("%s | %s", post.getNickname(), post.getCircle_name());

        // The name text is left out of this chain because it is either built from spans below or
        // cleared in the else branch.
        helper.setText(R.id.tv_item_favorites_intro, intro)
                .setGone(R.id.relative_item_favorites_picture, true)
                .setGone(R.id.iv_item_favorites_picture, true)
                .setGone(R.id.iv_item_favorites_play, false);

        ShapedImageView shapedImageView = helper.getView(R.id.iv_item_favorites_picture);
        // Without novel_data, the cover and the name text are cleared in this bind.
        if (post.getNovel_data() != null) {
            AppUtils.loadImage(mContext, post.getNovel_data().getCover(), shapedImageView);
        } else {
            shapedImageView.setImageDrawable(null);
            helper.setText(R.id.tv_item_favorites_name, "");
        }

        StoryDataModel dataModel = post.getNovel_data();
        // For example, novel name "Dawn", collection 3 and content "hi" give "【Dawn】第3章hi", where
        // each bracketed part has its own colour.
        if (dataModel != null) {
            TextView content = helper.getView(R.id.tv_item_favorites_name);

            SpannableString novel_name = new SpannableString(
                    String.format(Locale.CHINESE, "【%s】", dataModel.getNovel_name()));
            // The colour span covers the whole string with SPAN_EXCLUSIVE_EXCLUSIVE, so it does
            // not stretch over text appended after it.
            novel_name.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, cn.com.eldarix.base.R.color.c_42B8D5)),
                    0, novel_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // setText must come before the appends below, because append adds to whatever the view
            // already holds and would keep the text of the previously bound post.
            content.setText(novel_name);

            SpannableString collection = new SpannableString(
                    String.format(Locale.CHINESE, "第%s章", dataModel.getCollection()));
            // The chapter label uses a second colour resource, which separates it from the title.
            collection.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, cn.com.eldarix.base.R.color.c_1671FF)),
                    0, collection.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.append(collection);

            // The post content is appended with no span, so it keeps the view's default colour.
            content.append(post.getContent());
        }
    }
}
