/*
 * Dialog that collects post text and hands it to a TextConfirmListener. initView inflates the
 * input layout and sends both the cancel and the send button through one click handler. Send with
 * an empty field shows a toast and keeps the dialog open. Otherwise the listener gets the text and
 * the dialog closes. createPresenter builds a single PublishPostsHostAdapter bound to this dialog
 * on first call and returns the same one afterwards.
 */
package publish.posts.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.base.presenter.ViewPresenter;
import app.model.BaseDialog;
import app.tribe.publish.posts.PublishPostsHostAdapter;
import app.ui.listener.SafeClickListener;

import com.belrotro.hrq.tribe.R;

import dagger.internal.Preconditions;

public class PostEditDialog extends BaseDialog implements PostInputView{

    public PublishPostsHostAdapter presenter;
    public TextConfirmListener listener;
    public EditText contentEdit;

    public PostEditDialog(Context context, TextConfirmListener listener) {
        super(context, 0);
        this.listener = listener;
    }

    @Override
    public ViewPresenter createPresenter() {
        if (presenter == null) {
            PublishPostsHostAdapter created = new PublishPostsHostAdapter(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            presenter = created;
        }
        return presenter;
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_text_input);
        contentEdit = findViewById(R.id.post_edit);
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int id = v.getId();
                if(id == R.id.iv_input_send){
                    if(TextUtils.isEmpty(contentEdit.getText())){
                        showToastRes(R.string.toast_post_content);
                        return;
                    }
                    listener.onConfirm(contentEdit.getText().toString());
                }
                // Reached by cancel and by a non-empty send, so both of them close the dialog.
                dismiss();
            }
        }, R.id.iv_input_cancel, R.id.iv_input_send);
    }

    /**
     * Receives the entered text as a String, only when send is tapped with non-empty input.
     */
    public interface TextConfirmListener{
        void onConfirm(String text);
    }
}
