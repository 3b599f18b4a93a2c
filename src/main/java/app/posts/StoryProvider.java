/*
 * Binds rows of view type 4: the shared header, a cover image, and content built by appending a
 * colored title, a colored chapter label and the post text.
 */
package app.posts;

import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import common.util.AppUtils;

import cn.com.eldarix.base.R;
import cn.net.eldarix.base.model.PostsModel;
import cn.net.eldarix.base.model.StoryDataModel;
import cn.net.eldarix.base.view.ShapedImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

public class StoryProvider extends PostItemProvider {
    public StoryProvider(boolean showInteraction, boolean showMore) {
        super(showInteraction, showMore);
    }

    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public int layout() {
        return R.layout.item_posts_story;
    }

    @Override
    public void convert(BaseViewHolder helper, PostsModel data, int index) {
        // Must run first, since it empties the content view that the appends below build on.
        super.bindCommon(helper, data, index);

        TextView textView = helper.getView(R.id.tv_item_posts_content);
        StoryDataModel model = data.getNovel_data();
        // With no story data the content view stays empty, post text included.
        if (model != null) {
            ShapedImageView cover=helper.getView(R.id.iv_item_posts_cover);
            AppUtils.loadImage(mContext, model.getCover(), cover);


            // Novel name X becomes 【X】, colored over its whole length.
            SpannableString name = new SpannableString(String.format(Locale.CHINESE, "【%s】", model.getNovel_name()));
            name.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_42B8D5)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(name);
            // Collection 12 gives 第12章 in a second color; SPAN_EXCLUSIVE_EXCLUSIVE keeps each
            // color on its own segment.
            SpannableString collection = new SpannableString(String.format(Locale.CHINESE, "第%s章", model.getCollection()));
            collection.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_1671FF)), 0, collection.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(collection);
            // The plain post text follows, with no color.
            textView.append(data.getContent());
        }
    }
}
