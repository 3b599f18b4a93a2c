/*
 * Shows a bottom-anchored dialog where the user writes a comment, optionally with emoji, one
 * picture and privacy or anonymity switches, then sends it to the server. initView wires the
 * views, registers the dialog on EventBus and installs the keyboard and emoji listeners, and a
 * picked picture arrives through receiver. A comment with a picture goes from submit to Tiny
 * compression, ImageCompressCallback, startPictureUpload, uploadPicture and postComment; a
 * text-only comment goes straight to postComment. On a 200 reply the comment object is posted on
 * EventBus and the dialog closes. setPlacardId, setCircleId and setReplyToId belong before the
 * user sends.
 */
package app.ui.comment;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.AppUtils;

import cn.com.eldarix.base.R;
import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.view.emoji.EmojiInput;

import com.zxy.tiny.Tiny;

import app.base.presenter.ViewPresenter;
import app.model.BaseDialog;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.upload.MultipartUploader;
import app.result.model.ListResult;
import app.result.model.LoginResult;
import app.ui.listener.KeyboardHelper;

import com.zxy.tiny.core.BatchFileCompressEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class CommentDialog extends BaseDialog implements CommentDialogListener {

    EditText input;
    private RelativeLayout pictureLayout;
    private ImageView pictureView;
    TextView sendView;
    TextView indexView;
    private TextView privacyView;//是否私密评论
    private TextView anonymityView;
    private EmojiInput emojiInput;

    private String circleId;
    private String placardId;
    /**
     * Copied into the comment's position field on send; set by the constructor and by
     * setPlacardType.
     */
    private int placardType;
    /**
     * Sent as to_comment_id; when empty, postComment sends "0".
     */
    private String replyToId;//评论ID
    private boolean anonymous;
    private boolean privacy;
    /**
     * Local path of the picked picture, set by receiver and cleared on removal or after a
     * successful post; a non-empty value makes submit compress and upload before posting.
     */
    private String picturePath;
    /**
     * Copied into the comment's type field; receiver also ignores picture events whose total
     * differs from it, so only the matching dialog takes the picture.
     */
    private int targetType;

    /**
     * topic_circle becomes placardType; targetType also filters incoming picture events.
     */
    public CommentDialog(Context context, int topic_circle, int targetType) {
        super(context, R.style.Translucent_NoTitle);
        this.placardType = topic_circle;
        this.targetType = targetType;
    }

    @Override
    public void initView() {
        // Registration lets receiver get picked-picture events while the dialog exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.dialog_comment);
        setAnimations(R.anim.bottom_to_up_dialog);

        input = findView(R.id.et_comment_content);
        pictureLayout = findView(R.id.relative_picture_res);
        pictureView = findView(R.id.iv_picture_res);
        sendView = findView(R.id.tv_comment_send);
        indexView = findView(R.id.tv_comment_index);
        privacyView = findView(R.id.tv_comment_privacy);
        anonymityView = findView(R.id.tv_comment_anonymity);
        emojiInput = findView(R.id.iv_dialog_comment_emoji);

        // Pins the dialog to the bottom edge at full screen width.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }

        setCancelable(true);
        // Outside touches are handled in onTouchEvent instead, which calls AppUtils.toggleSoftKeyboard before dismissing.
        setCanceledOnTouchOutside(false);

        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();

        input.addTextChangedListener(new CommentTextWatcher(CommentDialog.this));

        setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                if (viewId == R.id.iv_comment_picture) {
                    AppUtils.selectImage(getActivity(), 1);
                } else if (viewId == R.id.iv_enter_comment_emoji) {
                    // onKeyboardHidden dismisses only while the emoji panel is GONE, so making the
                    // panel visible along with the keyboard toggle keeps the dialog open;
                    // switching back shows the keyboard and hides the panel.
                    if (emojiInput.getVisibility() == View.GONE) {
                        AppUtils.toggleSoftKeyboard(getContext());
                        emojiInput.setVisibility(View.VISIBLE);
                    } else {
                        AppUtils.toggleSoftKeyboard(getContext());
                        emojiInput.setVisibility(View.GONE);
                    }
                } else if (viewId == R.id.tv_comment_privacy) {
                    privacy = !privacy;
                    updateToggleIcon(CommentDialog.this, privacyView, privacy);
                } else if (viewId == R.id.tv_comment_anonymity) {
                    anonymous = !anonymous;
                    updateToggleIcon(CommentDialog.this, anonymityView, anonymous);
                } else if (viewId == R.id.tv_comment_send) {
                    // LoginResult serves as the comment payload; picturePath is null when no
                    // picture was picked.
                    LoginResult dialogComment = new LoginResult();
                    dialogComment.position = placardType;
                    dialogComment.content = input.getText().toString();
                    dialogComment.type = targetType;
                    dialogComment.privacy = privacy;
                    dialogComment.anonymous = anonymous;
                    dialogComment.picturePath = picturePath;

                    submit(dialogComment);
                } else if (viewId == R.id.iv_picture_remove) {
                    // Dropping the path makes submit skip compression and upload.
                    picturePath = null;
                    pictureView.setImageResource(0);
                    pictureLayout.setVisibility(View.GONE);
                }
            }
        },
                R.id.iv_comment_picture,
                R.id.iv_enter_comment_emoji,
                R.id.tv_comment_privacy,
                R.id.tv_comment_anonymity,
                R.id.tv_comment_send,
                R.id.iv_picture_remove);

        Activity activity = getActivity();
        // Keeps the panel and keyboard exclusive: the keyboard appearing hides the panel, and the
        // keyboard hiding while no panel is shown closes the dialog.
        new KeyboardHelper(activity).setKeyboardVisibilityListener(new KeyboardHelper.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                //软键盘弹出
                emojiInput.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden() {
                //软键盘收回
                if (emojiInput.getVisibility() == View.GONE) {
                    dismiss();//收回软件盘 并关闭回复弹窗
                }
            }
        });//软键盘展开收起监听
        emojiInput.setOnItemClickListener((symbol) -> {
            if (symbol.codePoint == 0) {//回退键
                // Action 0 is ACTION_DOWN, so the EditText handles it as a delete key press and
                // removes the character before the cursor.
                KeyEvent keyCode = new KeyEvent(0l, 0l, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                input.dispatchKeyEvent(keyCode);
            } else {
                // Character.toChars yields two chars for code points above U+FFFF, so emoji
                // outside the basic plane are inserted as a whole surrogate pair; the text goes in
                // at the selection start and a selected range is kept.
                String unicode = new String(Character.toChars(symbol.codePoint));
                input.getText().insert(input.getSelectionStart(), unicode);
            }
        });//设置监听回调
        pictureLayout.setVisibility(View.GONE);
    }

    /**
     * Uploads the picture as multipart to the uploadImg endpoint, with the base taken from the
     * hrq.server system property or its fallback. On err_code "200" the first returned string
     * replaces the local path and postComment sends the comment; an empty list keeps the local
     * path. Any other code shows the server message, and the comment is not posted.
     */
    private void uploadPicture(LoginResult commentData) {
        List<File> files = new ArrayList<>();
        files.add(new File(commentData.picturePath));
        String url = String.format("%s/uploadImg/select/%s", System.getProperty("hrq.server", "https://api.service.example"), "pla_picture");
        new MultipartUploader().upload(files, null, url, new HttpCallback<BaseModel<List<String>>>(getActivity()) {
            @Override
            public void onSuccess(Response response, BaseModel<List<String>> result) {
                if (TextUtils.equals("200", result.getErr_code())) {
                    if (result.getData().size() > 0)
                        commentData.picturePath = result.getData().get(0);

                    postComment(commentData);
                } else {
                    showToast(result.getErr_msg());
                }
            }
        });
    }

    /**
     * Static entry point for ImageCompressCallback, since uploadPicture is private.
     */
    static void startPictureUpload(CommentDialog dialog, LoginResult commentData) {
        dialog.uploadPicture(commentData);
    }


    public void setPlacardId(String placard_id) {
        placardId = placard_id;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setPlacardType(int topic_circle) {
        this.placardType = topic_circle;
    }

    public void setReplyToId(String replyToId) {
        this.replyToId = replyToId;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes an outside touch by returning true; inside touches fall through to normal
        // handling.
        if (isOutOfBounds(getContext(), event)) {
            AppUtils.toggleSoftKeyboard(getContext());
            dismiss();
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    // A missing window counts as a touch outside the dialog
    protected boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // Event coordinates are relative to the window, so the bounds are 0..width and 0..height
        // widened by the touch slop; with slop 16, x = -10 still counts as inside and x = -20 as
        // outside.
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final Window window = getWindow();
        if (window == null) {
            return true;
        }
        final View decorView = window.getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(ListResult pictureInfo) {
        // Of the items only the first path is used, and a null or empty list changes nothing.
        if (pictureInfo.total != targetType) return;
        List<String> items = pictureInfo.items;
        if (items != null && items.size() > 0) {
            picturePath = items.get(0);
            AppUtils.loadImage(getContext(), picturePath, pictureView);
            pictureLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 切换勾选图标
     */
    private static void updateToggleIcon(CommentDialog dialog, TextView view, boolean state) {
        // setCompoundDrawables draws with the bounds as given, so they are set to the drawable's
        // minimum size first; with empty bounds the icon would not appear.
        int icon = state ? R.mipmap.comment_select_1 : R.mipmap.comment_select_0;
        Drawable drawable = ContextCompat.getDrawable(dialog.getContext(), icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 提交回复
     */
    protected void submit(final LoginResult comment) {
        comment.placardId = placardId;
        comment.circleId = circleId;

        boolean isPictureEmpty = TextUtils.isEmpty(comment.picturePath);
        boolean isEmpty = TextUtils.isEmpty(comment.content);
        // Either text or a picture is enough; with neither, a toast is shown and nothing is sent.
        if (isPictureEmpty && isEmpty) {
            showToast("请输入评论内容");
            return;
        }
        if (isPictureEmpty) {
            // 提交回复
            postComment(comment);
        } else {
            // Default Tiny options; compression runs asynchronously, and ImageCompressCallback
            // continues the chain.
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            String[] source = new String[]{comment.picturePath};
            BatchFileCompressEngine pressJob = Tiny.getInstance().source(source).batchAsFile();
            pressJob.withOptions(options);
            pressJob.batchCompress(new ImageCompressCallback(this, comment));
        }
    }

    /**
     * 提交评论
     */
    protected void postComment(LoginResult comment) {
        // Builds the com/newComment form from the user token, ids, text, reply id and the two
        // flags as "1" or "0"; picture is added only when a path is present, which after a
        // successful upload is the server-returned value.
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("com/newComment");
        params.initParams();

        String token = AppUtils.getToken();
        params.params.put("token", token);

        String circle_id = comment.circleId;
        params.params.put("circle_id", circle_id);

        String placard_id = comment.placardId;
        params.params.put("placard_id", placard_id);

        String content = comment.content;
        params.params.put("content", content);

        String to_comment_id = TextUtils.isEmpty(replyToId) ? "0" : replyToId;
        String is_anonymous = comment.anonymous ? "1" : "0";
        String is_privacy = comment.privacy ? "1" : "0";

        params.params.put("to_comment_id", to_comment_id);//回复
        params.params.put("is_anonymous", is_anonymous);
        params.params.put("is_privacy", is_privacy);

        if (!TextUtils.isEmpty(comment.picturePath)) {
            String picture = comment.picturePath;
            params.params.put("picture", picture);
        }
        // On a 200 reply it clears the text and the picture, posts the same LoginResult on
        // EventBus for other subscribers, toggles the keyboard and dismisses; on any other code it
        // shows the server message and keeps the dialog and its content.
        params.callback = new HttpCallback<BaseModel>(getActivity()) {
            @Override
            public void onSuccess(Response response, BaseModel result) {
                if (TextUtils.equals("200", result.getErr_code())) {
                    input.setText(null);
                    picturePath = null;
                    pictureLayout.setVisibility(View.GONE);
                    EventBus.getDefault().post(comment);
                    AppUtils.toggleSoftKeyboard(getContext());
                    dismiss();
                } else {
                    showToast(result.getErr_msg());
                }
            }
        };
        HttpClient.getInstance().request(params);
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

}
