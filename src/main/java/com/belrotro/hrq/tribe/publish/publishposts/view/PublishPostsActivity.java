/*
 * Post composer that binds a content box, an emoji input, an emoji panel, their toggle buttons and
 * several lists, and forwards image picking, publishing, topics, mentions and discarding to a
 * PublishPostsPresenter. initView must run before initData, since it injects tribeId and role and
 * binds every view initData touches. emojiInput and emojiPanel each have a toggle button. When the
 * view is hidden, a tap hides the soft keyboard and posts a runnable 100 ms later; when it is
 * shown, the tap hides it and resets the icon. Showing the keyboard hides both views and resets
 * both icons.
 */
package com.belrotro.hrq.tribe.publish.publishposts.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Preconditions;
import common.util.AppUtils;

import app.ui.listener.KeyboardHelper;
import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;
import cn.net.eldarix.base.view.emoji.EmojiInput;
import cn.net.eldarix.base.view.post.PostEditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.tribe.R;
import app.tribe.publish.posts.PublishPostsPresenter;
import publish.posts.dialog.PostContentWatcher;
import publish.posts.dialog.PublishPostsView;
import publish.posts.dialog.ShowImagePanelRunnable;
import publish.posts.dialog.ShowTextPanelRunnable;

/**
 * Post composer. The picture, tag and topic lists are found lazily by their getters, so
 * showInfoText and setAnimations need the matching getter to have run first.
 */
@Route(path = "/app/PublishPostsActivity")
public class PublishPostsActivity extends BaseActivity implements PublishPostsView {

    /**
     * Null until getPictureRecyclerView first runs; that getter caches it.
     */
    public RecyclerView pictureRecyclerView;

    public TextView titleView;

    public PostEditText contentEdit;

    public EmojiInput emojiInput;

    public LinearLayout emojiPanel;

    public TextView tagCountView;

    public RecyclerView tagList;

    public LinearLayout topicPanel;

    public RecyclerView topicList;

    public ImageView emojiButton;

    public ImageView imageButton;

    /**
     * Created once by createPresenter. initData, the click handler and onBackPressed all use it
     * without a null check.
     */
    public PublishPostsPresenter presenter;

    /**
     * Filled from the TribeId extra during initView's injection, or null if absent; passed
     * unchanged to loadTopics.
     */
    public String tribeId;

    /**
     * Filled from the Role extra in the same way and also passed to loadTopics.
     */
    public String role;

    @Override
    public RecyclerView getWayRecyclerView() {
        // The first call also binds topicPanel, which setAnimations toggles together with the
        // list.
        if (topicList == null) {
            topicList = (RecyclerView) findView(R.id.topic_post);
            topicPanel = (LinearLayout) findView(R.id.ll_topic_area_post);
        }
        return topicList;
    }

    /**
     * Returns the box bound in initView, so it is null before initView runs.
     */
    @Override
    public PostEditText getContentEditText() {
        return contentEdit;
    }

    @Override
    public void showInfoText(int visibility) {
        // tagList and tagCountView are only bound inside getStoryRecyclerView.
        tagList.setVisibility(visibility);
        tagCountView.setVisibility(visibility);
    }

    @Override
    public void setAnimations(int visibility) {
        // The same visibility value is applied to both the list and its panel, so they show or
        // hide together.
        topicList.setVisibility(visibility);
        topicPanel.setVisibility(visibility);
    }

    @Override
    public void initData() {
        presenter.loadTopics(tribeId, role);

        contentEdit.addTextWatcher();
        contentEdit.addTextChangedListener(new PostContentWatcher(this));

        // When the keyboard appears, the emoji input and emoji panel close and both button icons
        // are restored, so neither stays open under the keyboard. Hiding the keyboard does
        // nothing.
        new KeyboardHelper(this)
            .setKeyboardVisibilityListener(new KeyboardHelper.KeyboardListener() {
                @Override public void onKeyboardShown() {
                    emojiInput.setVisibility(View.GONE);
                    emojiButton.setImageResource(R.drawable.ic_grin);
                    emojiPanel.setVisibility(View.GONE);
                    imageButton.setImageResource(R.drawable.ic_image);
                }

                @Override public void onKeyboardHidden() {}
            });

        // Each emoji item carries a code point. A value of 0 marks the delete key; any other value
        // is inserted as that character.
        emojiInput.setOnItemClickListener(item -> {
            int codePoint = item.codePoint;
            if (codePoint == 0) {
                // When shouldBlockDelete returns false, a DEL key event is dispatched so the view's
                // normal backspace handling runs.
                if (!contentEdit.shouldBlockDelete()) {
                    // simulate a backspace press from the soft keyboard
                    KeyEvent event = new KeyEvent(
                        0L,
                        0L,
                        KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    // Only a key-down is sent, with KEYCODE_DEL, zero times and soft-keyboard
                    // flags, so the box runs its usual backspace handling once.
                    contentEdit.dispatchKeyEvent(event);
                }
            } else {
                // The int code point is passed whole, so characters above U+FFFF are not split
                // into two chars here.
                contentEdit.insertCodePoint(codePoint);
            }
        });
    }

    @Override
    public void initView() {
        // Injection must come first so tribeId and role are set before initData passes them to
        // loadTopics.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_publish_posts);
        titleView = (TextView) findView(R.id.tv_title);
        contentEdit = (PostEditText) findView(R.id.et_content_post);
        emojiInput = (EmojiInput) findView(R.id.emoji_input);
        emojiPanel = (LinearLayout) findView(R.id.ll_emoji_area_post);
        emojiButton = (ImageView) findView(R.id.iv_emoji_post);
        imageButton = (ImageView) findView(R.id.iv_image_post);

        // All eight ids share this listener and are told apart by the switch; any other id falls
        // to the empty default.
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_cancel_post:
                        presenter.showDiscardDialog();
                        break;
                    case R.id.iv_emoji_post:
                        // If the input is hidden, the keyboard is hidden via emojiInput and
                        // ShowTextPanelRunnable is posted on it after 100 ms. If it is visible, it
                        // is hidden and the button goes back to the grin icon.
                        if (emojiInput.getVisibility() == View.GONE) {
                            AppUtils.hideSoftKeyboard(getContext(), emojiInput);
                            emojiInput.postDelayed(new ShowTextPanelRunnable(PublishPostsActivity.this), 100);
                        } else {
                            emojiInput.setVisibility(View.GONE);
                            emojiButton.setImageResource(R.drawable.ic_grin);
                        }
                        break;
                    case R.id.iv_pic_post:
                        presenter.pickImages();
                        break;
                    case R.id.iv_tag_post:
                        // Tapping iv_tag_post starts publish.
                        presenter.publish();
                        break;
                    case R.id.iv_image_post:
                        // Follows the same pattern as the emoji branch, for emojiPanel, except
                        // that the keyboard is hidden via contentEdit and ShowImagePanelRunnable
                        // is posted instead.
                        if (emojiPanel.getVisibility() == View.GONE) {
                            AppUtils.hideSoftKeyboard(getContext(), contentEdit);
                            emojiPanel.postDelayed(new ShowImagePanelRunnable(PublishPostsActivity.this), 100);
                        } else {
                            emojiPanel.setVisibility(View.GONE);
                            imageButton.setImageResource(R.drawable.ic_image);
                        }
                        break;
                    case R.id.iv_topic_post:
                        presenter.showTopicDialog();
                        break;
                    case R.id.iv_link_post:
                        presenter.openMentionPicker();
                        break;
                    case R.id.iv_delete_post:
                        presenter.deleteTopic();
                        break;
                    default:
                        break;
                }
            }
        }, R.id.iv_topic_post,
            R.id.iv_delete_post,
            R.id.iv_pic_post,
            R.id.iv_emoji_post,
            R.id.iv_image_post,
            R.id.iv_cancel_post,
            R.id.iv_tag_post,
            R.id.iv_link_post);
    }

    @Override
    public void onBackPressed() {
        // TextUtils.isEmpty treats null and zero length alike, so back leaves at once only when
        // there is no text. Any text opens the same discard dialog as the cancel button.
        if (TextUtils.isEmpty(contentEdit.getText())) {
            super.onBackPressed();
        } else {
            presenter.showDiscardDialog();
        }
    }

    @Override
    public RecyclerView getPictureRecyclerView() {
        // Looked up on the first call only; later calls reuse the cached view.
        if (pictureRecyclerView == null) {
            pictureRecyclerView = (RecyclerView) findView(R.id.rv_topic_post);
        }
        return pictureRecyclerView;
    }

    @Override
    public RecyclerView getStoryRecyclerView() {
        if (tagList == null) {
            // The count label is bound together with the list because showInfoText toggles
            // both.
            tagCountView = (TextView) findView(R.id.tv_tag_count_post);
            tagList = (RecyclerView) findView(R.id.rv_tag_post);
        }
        return tagList;
    }

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter basePresenter) {
        // Built once and cached; basePresenter is ignored.
        if (presenter == null) {
            PublishPostsPresenter postsPresenter = new PublishPostsPresenter(this);
            Preconditions.checkNotNull(postsPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = postsPresenter;
        }
        return presenter;
    }
}
