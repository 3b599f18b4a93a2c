/*
 * Binds a favorites row of view type 5 for a post that refers to a video. The intro is "nickname |
 * circle", and the picture block and the play icon are both shown. When video_data exists, its
 * cover is loaded and the name line is built from a coloured title, a coloured episode label and
 * then the post content. When video_data is missing, the cover and the name are cleared.
 */
package mine.favorites.provider;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import common.util.AppUtils;

import cn.net.eldarix.base.model.PostsModel;
import cn.net.eldarix.base.model.VideoDataModel;
import cn.net.eldarix.base.view.ShapedImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.belrotro.hrq.mine.R;

import java.util.Locale;

public class FavoritesVideoProvider extends BaseItemProvider {

    @Override
    public int viewType() {
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.item_favorites;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        PostsModel post = (PostsModel) item;

        String intro = String.format("%s | %s", post.getNickname(), post.getCircle_name());

        // Of all five types, only this one shows the play icon (the last argument is true).
        helper.setText(R.id.tv_item_favorites_intro, intro)
                .setGone(R.id.relative_item_favorites_picture, true)
                .setGone(R.id.iv_item_favorites_picture, true)
                .setGone(R.id.iv_item_favorites_play, true);

        ShapedImageView shapedImageView = helper.getView(R.id.iv_item_favorites_picture);
        // Without video_data, the cover and the name text are cleared in this bind.
        if (post.getVideo_data() != null) {
            AppUtils.loadImage(mContext, post.getVideo_data().getCover(), shapedImageView);
        } else {
            shapedImageView.setImageDrawable(null);
            helper.setText(R.id.tv_item_favorites_name, "");
        }

        VideoDataModel dataModel = post.getVideo_data();
        // For example, video name "Dawn", collection 7 and content "hi" give "【Dawn】第7集hi", where
        // each bracketed part has its own colour.
        if (dataModel != null) {
            TextView content = helper.getView(R.id.tv_item_favorites_name);

            SpannableString video_name = new SpannableString(
                    String.format(Locale.CHINESE, "【%s】", dataModel.getVideo_name()));
            // With SPAN_EXCLUSIVE_EXCLUSIVE over the whole title, the colour ends at the title and
            // does not reach the appended parts.
            video_name.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, cn.com.eldarix.base.R.color.c_42B8D5)),
                    0, video_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // setText replaces the previous row's text; the two appends that follow build on top
            // of it.
            content.setText(video_name);

            SpannableString collection = new SpannableString(
                    String.format(Locale.CHINESE, "第%s集", dataModel.getCollection()));
            collection.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, cn.com.eldarix.base.R.color.c_1671FF)),
                    0, collection.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.append(collection);

            // The post content is appended with no span, so it keeps the view's default colour.
            content.append(post.getContent());
        }
    }

}
