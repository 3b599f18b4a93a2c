/*
 * Binds rows of view type 2. bindCommon fills the shared header and counters, then this provider
 * sets the text body with tag icons, highlighted mentions and topics, and a nine-grid of pictures.
 * A tap on a grid image comes back through ImageClickHandler to openImageViewer. openImageViewer
 * routes to the image activity with the URL list and the tapped index.
 */
package app.posts;

import router.RouterFacade;
import com.alibaba.android.arouter.facade.Postcard;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.eldarix.base.R;
import cn.net.eldarix.base.model.PostLabel;
import cn.net.eldarix.base.model.PostsModel;
import cn.net.eldarix.base.view.nine.NineGridImageLayout;
import cn.net.eldarix.base.view.post.PostsTextView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ImagePostProvider extends PostItemProvider {
    public ImagePostProvider(boolean showInteraction, boolean showMore) {
        super(showInteraction, showMore);
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_posts_iamge;
    }

    @Override
    public void convert(BaseViewHolder helper, final PostsModel data, int index) {
        super.bindCommon(helper, data, index);

        PostsTextView textView = helper.getView(R.id.tv_item_posts_content);
        String content = data.getContent();
        textView.setText(content);
        if (TextUtils.equals(data.getIs_essence(), "1")) {
            textView.addTagIcon(R.mipmap.posts_choiceness);
        }
        if (TextUtils.equals(data.getIs_task(), "1")) {
            textView.addTagIcon(R.mipmap.posts_edit);
        }
        // item type 3 (red-packet posts) gets no mention or topic highlighting
        if (data.getItemType() != 3) {
            List<PostLabel> cters = data.getCtuser();
            if (cters != null) {
                for (PostLabel item : cters) {
                    String str = item.getName();
                    int strLen = str.length();
                    int front = 0;
                    // Marks every occurrence of the name. Example: content "@a hi @a" with name
                    // "@a" gives spans 0–2 and 6–8, then indexOf from 8 returns -1. strLen > 0
                    // keeps an empty name from looping forever, because indexOf of "" always finds
                    // front.
                    while (strLen > 0 && content.indexOf(str, front) != -1) {
                        front = content.indexOf(str, front);
                        textView.applyLinkSpan(front, front + strLen);
                        front = front + strLen;
                    }
                }
            }
            List<PostLabel> topics = data.getTopic();
            if (topics != null) {
                for (PostLabel item : topics) {
                    String str = item.getName();
                    int strLen = str.length();
                    int front = 0;
                    while (strLen > 0 && content.indexOf(str, front) != -1) {
                        front = content.indexOf(str, front);
                        // Topics get click spans where mentioned users got link spans; the search
                        // loop is the same.
                        textView.applyClickSpan(front, front + strLen);
                        front = front + strLen;
                    }
                }
            }
        }

        NineGridImageLayout grid = helper.getView(R.id.relative_item_posts_image);
        grid.setIsShowAll(false);
        grid.setUrlList(data.getPicture());
        // A new handler is made on each bind; it only holds this provider.
        grid.setOnImageClickListener(new ImageClickHandler(this));
    }

    public final void openImageViewer(int position, List<String> imgs) {
        Postcard postcard = RouterFacade.build("/app/ImageActivity").postcard;
        postcard.withObject("Path", imgs);
        postcard.withInt("Position", position);
        // navigation() without a context starts from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        postcard.navigation();
    }
}
