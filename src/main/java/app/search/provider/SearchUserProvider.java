/*
 * Renders a user search result row from a SearchModel: it loads the portrait into the round avatar
 * view and shows the nickname plus the id with an "ID:" prefix. It registers as view type 1, so a
 * multi-type adapter sends user entries here and tribe entries to the provider of type 2.
 */
package app.search.provider;

import cn.net.eldarix.base.model.SearchModel;
import cn.net.eldarix.base.view.ShapedImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.belrotro.hrq.R;

import java.util.Locale;

import common.util.AppUtils;

/*
 * 用户搜索结果
 */
public class SearchUserProvider extends BaseItemProvider {
    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.view_item_search_user;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        // Assumes the adapter only passes SearchModel items here; any other type throws
        // ClassCastException.
        SearchModel entity = (SearchModel) data;
        // 头像
        ShapedImageView avatar = helper.getView(R.id.siv_user_avatar);
        AppUtils.loadImage(mContext, entity.getPortrait(), avatar);
        // 昵称和ID
        helper.setText(R.id.tv_user_name, entity.getNickname())
                .setText(R.id.tv_user_id, String.format(Locale.CHINESE, "ID:%s", entity.getId()));
    }
}
