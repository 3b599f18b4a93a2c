/*
 * Binds rows of view type 5 the same way as story rows: the shared header, a cover image, then a
 * colored video title, a colored episode label and the post text appended to the content view.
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
import cn.net.eldarix.base.model.VideoDataModel;
import cn.net.eldarix.base.view.ShapedImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

public class VideoProvider extends PostItemProvider {
    public VideoProvider(boolean showInteraction, boolean showMore) {
        super(showInteraction, showMore);
    }

    @Override
    public int viewType() {
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.item_posts_video;
    }

    @Override
    public void convert(BaseViewHolder helper, PostsModel data, int index) {
        // Runs first so that the content view is empty before the appends.
        super.bindCommon(helper, data, index);

        VideoDataModel model = data.getVideo_data();
        // Without video data only the header is shown, and the content view stays empty.
        if (model != null) {
            ShapedImageView camera=helper.getView(R.id.iv_item_posts_cover);
            AppUtils.loadImage(mContext, model.getCover(), camera);

            TextView textView = helper.getView(R.id.tv_item_posts_content);
            // Video name X becomes 【X】, in one color over its whole length.
            SpannableString name = new SpannableString(String.format(Locale.CHINESE, "【%s】", model.getVideo_name()));
            name.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_42B8D5)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(name);
            // Collection 3 gives 第3集 in a second color.
            SpannableString collection = new SpannableString(String.format(Locale.CHINESE, "第%s集", model.getCollection()));
            collection.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_1671FF)), 0, collection.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(collection);

            // The post text follows without color.
            textView.append(data.getContent());
        }
    }
}
