/*
 * Shows a progress dialog for a file download, with a two-layer progress drawable built in code
 * and an optional cancel button. Tapping cancel posts a DownloadDialogBase event on the default
 * EventBus, cancels the calls of FileDownloader's current client and dismisses the dialog. The
 * constructor only stores the cancelable flag, which initView uses for the cancel behavior and the
 * button's visibility.
 */
package app.net.download;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.eldarix.base.R;

import app.ui.listener.SafeClickListener;
import app.base.presenter.ViewPresenter;
import app.model.BaseDialog;

import androidx.core.content.ContextCompat;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public class DownloadDialog extends BaseDialog implements ProgressCallback {

    public TextView progressText;
    /**
     * ProgressSource writes the download percentage into this bar and into progressText.
     */
    public ProgressBar progressBar;
    public TextView cancelButton;
    public boolean cancelable;

    public DownloadDialog(Context context, boolean cancelable) {
        super(context, 0);
        this.cancelable = cancelable;
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_download_loading);
        progressBar = findViewById(R.id.pg_downloading_progress);
        progressText = findViewById(R.id.tv_downloading_progress);
        cancelButton = findViewById(R.id.tv_downloading_cancel);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);

        cancelButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                //通知下载被中断
                EventBus.getDefault().post(new DownloadDialogBase());
                // This is the client of the latest download call, and it stays null if no download
                // has started.
                OkHttpClient client = FileDownloader.getInstance().client;
                if (client != null) {
                    client.dispatcher().cancelAll();
                }
                DownloadDialog.this.dismiss();
            }
        });
        // When the dialog is not cancelable, the button is hidden and outside touches do nothing.
        // Because onBackPressed is empty, the user then has no way to close it.
        cancelButton.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        GradientDrawable progressDrawable = new GradientDrawable();
        progressDrawable.setColor(ContextCompat.getColor(getContext(), R.color.c_E6E6E6));
        GradientDrawable fillDrawable = new GradientDrawable();
        fillDrawable.setColor(ContextCompat.getColor(getContext(), R.color.c_4D99FF));
        // ProgressBar sets the clip level from the progress value, so this START-anchored
        // horizontal clip reveals the fill over the track from the start edge.
        Drawable[] drawables = {progressDrawable, new ClipDrawable(fillDrawable, Gravity.START, ClipDrawable.HORIZONTAL)};
        LayerDrawable background = new LayerDrawable(drawables);
        background.setId(0, android.R.id.background);
        // ProgressBar looks up these two ids; without android.R.id.progress the fill would not
        // follow the progress value.
        background.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(background);
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {//拦截返回键，禁止使用返回键关闭Dialog
    }
}
