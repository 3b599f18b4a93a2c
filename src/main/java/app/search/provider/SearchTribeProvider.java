/*
 * Renders a tribe search result row from a SearchModel, showing the avatar, tribe name, master
 * name, a creation time line and a status button. The button depends on is_pay: "0" gives the join
 * label on an orange background, and any other value gives the ticket label followed by the cost
 * on a blue background.
 */
package app.search.provider;

import android.text.TextUtils;

import cn.net.eldarix.base.model.SearchModel;
import cn.net.eldarix.base.view.ShapedImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.belrotro.hrq.R;

import java.util.Locale;

import common.util.AppUtils;

/*
 * Tribe搜索结果
 */
public class SearchTribeProvider extends BaseItemProvider {
    @Override
    public int viewType() {
        // View type id that a multi-type adapter matches against this provider; it must differ
        // from the user provider's 1.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.view_item_search_tribe;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        // The cast assumes the adapter only routes SearchModel items of this view type here;
        // anything else throws ClassCastException.
        SearchModel entity = (SearchModel) data;
        // 头像
        ShapedImageView avatar = helper.getView(R.id.siv_tribe_avatar);
        AppUtils.loadImage(mContext, entity.getPortrait(), avatar);
        // 标题
        helper.setText(R.id.tv_tribe_name, entity.getNickname())
                // 部落长名称
                .setText(R.id.tv_tribe_presidio, entity.getMasterName())
                // 创建时间
                .setText(R.id.tv_creat_time, String.format("创建时间:%s", entity.getCreated_at()));
        // 是否需要门票
        int res;
        String text;
        // TextUtils.equals is null-safe, so a null is_pay falls into the ticket branch, as does
        // any value other than "0".
        if (TextUtils.equals(entity.getIs_pay(), "0")) {
            res = R.drawable.default_button_orange;
            text = mContext.getString(R.string.join);
        } else {
            // Concatenates the ticket label and the raw cost with no separator; a cost of "50"
            // gives the label immediately followed by "50".
            text = String.format(Locale.CHINESE, "%s%s",
                    mContext.getString(R.string.ticket), entity.getCost());
            res = R.drawable.default_button_blue;
        }
        helper.setBackgroundRes(R.id.tv_tribe_status, res).setText(R.id.tv_tribe_status, text);
    }
}
