/*
 * Shows a post preview and its tribe card to a user who has not joined the tribe.
 * DrariTraPresenter calls setDetails, which resets the JoinTribeUiPresenter and stores the model;
 * initView fills the widgets from whatever details holds when it runs. Tapping the tribe card goes
 * straight to presenter.navigateToJoin, while "view more" first opens a confirmation dialog whose
 * OK button reaches the same call through JoinDialogListener.
 */
package draritra.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.presenter.BaseLifecyclePresenter;
import app.model.BaseFragment;
import app.ui.dialog.ios.IosDialog;
import app.ui.dialog.ios.IosDialogParams;

import common.util.AppUtils;

import cn.net.eldarix.base.model.DrariTraModel;
import cn.net.eldarix.base.model.TopicBean;
import cn.net.eldarix.base.view.ShapedImageView;
import cn.net.eldarix.base.view.nine.NineGridImageLayout;
import cn.net.eldarix.base.view.post.PostsTextView;

import com.belrotro.hrq.tribe.R;

import dagger.internal.Preconditions;

import java.util.List;
import java.util.Locale;

import posts.details.JoinTribeUiPresenter;

public class NotJoinPostsFragment extends BaseFragment implements NotJoinPostsView {

    public ImageView avatar;
    public TextView name;
    public TextView time;
    public TextView role;
    /**
     * Set by setDetails and read by initView and JoinDialogListener; while it is null, initView
     * leaves every widget as inflated.
     */
    public DrariTraModel details;
    public NineGridImageLayout images;
    public PostsTextView content;
    public ShapedImageView tribeBackground;
    public ShapedImageView tribeAvatar;
    public TextView creator;
    public TextView memberCount;
    public TextView freeTag;
    public TextView tribeName;
    public JoinTribeUiPresenter presenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        name = (TextView) findView(R.id.tv_not_join_posts_name);
        role = (TextView) findView(R.id.tv_not_join_posts_role);
        time = (TextView) findView(R.id.tv_not_join_posts_time);
        avatar = (ImageView) findView(R.id.iv_not_join_posts_avatar);
        images = (NineGridImageLayout) findView(R.id.nine_not_join_posts_image);
        content = (PostsTextView) findView(R.id.tv_not_join_posts_content);

        tribeName = (TextView) findView(R.id.tv_not_join_tribe_name);
        freeTag = (TextView) findView(R.id.tv_not_join_free);
        creator = (TextView) findView(R.id.tv_not_join_creator);
        memberCount = (TextView) findView(R.id.tv_not_join_member);
        TextView slogan = (TextView) findView(R.id.tv_not_join_tribe_slogan);
        tribeAvatar = (ShapedImageView) findView(R.id.iv_not_join_tribe_avatar);
        tribeBackground = (ShapedImageView) findView(R.id.iv_not_join_bg);

        images.setIsShowAll(true);

        // Clicks are routed by view id; both join paths pass the circle id from details as it is
        // when the click happens.
        setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = view.getId();
                if (i == R.id.tv_not_join_posts_view_more) {
                    showJoinDialog(NotJoinPostsFragment.this);

                } else if (i == R.id.constraint_not_join_tribe) {
                    presenter.navigateToJoin(details.getCircle_id());

                }
            }
        }, R.id.tv_not_join_posts_view_more, R.id.constraint_not_join_tribe);

        // Without details nothing is bound, the tribe card included.
        if (details != null) {
            AppUtils.loadAvatar(getContext(), details.getPortrait(), avatar);
            name.setText(details.getNickname());
            time.setText(details.getCreated_at());

            String roleId = details.getUserRole();
            // 身份为空或为 "5" 时不显示身份标签
            if (TextUtils.isEmpty(roleId) || TextUtils.equals("5", roleId)) {
                role.setVisibility(View.GONE);
            } else {
                int backgroundId;
                int stringId;
                // Maps the role id to a label and badge shape, e.g. "3" gives R.string.guest on
                // shape_f49797_8; any other id, such as "6", falls to the default and is styled
                // like "1".
                switch (roleId) {
                    case "1":
                        stringId = R.string.creator;
                        backgroundId = R.drawable.shape_a7abe2_8;
                        break;
                    case "2":
                        stringId = R.string.manager;
                        backgroundId = R.drawable.shape_8ecff1_8;
                        break;
                    case "3":
                        stringId = R.string.guest;
                        backgroundId = R.drawable.shape_f49797_8;
                        break;
                    case "4":
                        stringId = R.string.temp_user;
                        backgroundId = R.drawable.shape_f3c75e_8;
                        break;
                    default:
                        stringId = R.string.creator;
                        backgroundId = R.drawable.shape_a7abe2_8;
                        break;
                }

                role.setText(stringId);
                role.setBackgroundResource(backgroundId);
                role.setVisibility(View.VISIBLE);
            }

            // A null or empty picture list hides the nine-grid; otherwise the grid gets the whole
            // list.
            List<String> picture = details.getPicture();
            if (picture != null && picture.size() > 0) {
                images.setUrlList(picture);
                images.setVisibility(View.VISIBLE);
            } else {
                images.setVisibility(View.GONE);
            }

            // The two flags are checked independently, so a post with both set gets both icons,
            // and both are added before the text is set.
            if(TextUtils.equals(details.getIs_essence(),"1")){
                content.addTagIcon(R.mipmap.posts_choiceness);
            }
            if(TextUtils.equals(details.getIs_task(),"1")){
                content.addTagIcon(R.mipmap.posts_edit);
            }

            // Empty content skips setText and all span work, since the spans index into this same
            // string.
            String str = details.getContent();
            if (!TextUtils.isEmpty(str)) {
                content.setText(str);
                // 为正文中出现的每个用户名添加样式
                List<TopicBean> ctuser = details.getCtuser();
                if (ctuser != null) {
                    // Each user name is searched from where its last match ended, so matches of
                    // one name never overlap. For content "hi @bob and @bob" and name "@bob"
                    // (length 4): the first search finds 3 and spans 3–7, start moves to 7; the
                    // next finds 12 and spans 12–16, start becomes 16; the next search returns -1
                    // and the loop stops. The length > 0 test matters because indexOf of an empty
                    // string returns start itself, which would never advance.
                    for (TopicBean bean : ctuser) {
                        String name = bean.getName();
                        int length = name.length();
                        int start = 0;
                        while (length > 0 && str.indexOf(name, start) != -1) {
                            start = str.indexOf(name, start);
                            content.applyLinkSpan(start, start + length);
                            start = start + length;
                        }
                    }
                }

                // 为正文中出现的每个话题添加样式
                List<TopicBean> topic = details.getTopic();
                if (topic != null) {
                    // Topics use the same search as user names but get click spans instead of link
                    // spans; the two loops do not exclude each other's ranges, so a topic name may
                    // match inside a user-name span.
                    for (TopicBean bean : topic) {
                        String name = bean.getName();
                        int length = name.length();
                        int start = 0;
                        while (length > 0 && str.indexOf(name, start) != -1) {
                            start = str.indexOf(name, start);
                            content.applyClickSpan(start, start + length);
                            start = start + length;
                        }
                    }
                }
            }

                // The tribe card is filled whether or not the post has content.
                tribeName.setText(details.getCircle_name());
                DrariTraModel.CircleData circleData = details.getCircleData();
                // Without circle data the card's images, creator, member count and price tag keep
                // their inflated state.
                if (circleData != null) {
                    AppUtils.loadImage(getContext(), circleData.getBackground(), tribeBackground);
                    AppUtils.loadImage(getContext(), circleData.getPortrait(), tribeAvatar);
                    creator.setText(circleData.getMasterName());
                    memberCount.setText(circleData.getMember_count());

                    int drawableId;
                    String text;
                    // Only "0" counts as free; any other value, null included, shows the pay label
                    // with the cost appended directly, e.g. the pay text followed by "9.9" with no
                    // separator.
                    if (TextUtils.equals(circleData.getIs_pay(), "0")) {
                        drawableId = R.drawable.shape_4_7bcd64_15;
                        text = getString(R.string.free);
                    } else {
                        drawableId = R.drawable.shape_f58c8c_20;
                        text = String.format(Locale.CHINESE, "%s%s", getString(R.string.pay), circleData.getCost());
                    }
                    freeTag.setText(text);
                    freeTag.setBackgroundResource(drawableId);
                }
        }
    }

    @Override
    public BaseLifecyclePresenter createPresenter() {
        // Built once on first call and reused, so setDetails and the click handlers reach the same
        // presenter.
        if (presenter == null) {
            JoinTribeUiPresenter created = new JoinTribeUiPresenter(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            presenter = created;
        }
        return presenter;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Null parent: the root view takes no layout params from container.
        return inflater.inflate(R.layout.fragment_not_join_posts, null);
    }

    /**
     * presenter is used without a null check, so createPresenter must already have run. reset is
     * called before the new details are stored.
     */
    public void setDetails(DrariTraModel details) {
        presenter.reset();
        this.details = details;
    }

    /**
     * Builds and shows a two-button confirm dialog for the given fragment. Only the positive
     * button has a listener, a JoinDialogListener bound to this fragment; the negative button gets
     * null. Title and button texts come from resources through the params' context, while the
     * message is a literal string.
     */
    public static void showJoinDialog(NotJoinPostsFragment fragment) {
        Context context = fragment.getContext();
        IosDialogParams params = new IosDialogParams(context, false);
        params.setTitle(params.getContext().getString(R.string.tips));
        params.setMessage("确认要加入该部落吗？");

        JoinDialogListener listener = new JoinDialogListener(fragment);

        params.setPositiveText(params.getContext().getString(R.string.ok));
        params.setPositiveListener(listener);

        params.setNegativeText(params.getContext().getString(R.string.cancel));
        params.setNegativeListener(null);

        IosDialog dialog = new IosDialog(params);
        dialog.show();
    }

}
