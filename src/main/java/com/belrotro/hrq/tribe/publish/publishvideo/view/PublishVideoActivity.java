/*
 * Screen for publishing an uploaded video. It shows the clip's duration and upload status,
 * collects title, introduction, amount, name and phone fields plus a pay option, and submits them.
 * Router injection fills path, tribeId and duration from the launch Intent. initView then binds
 * views and listeners, and initData formats the duration and asks the presenter to set up the
 * video. PublishVideoPresenter does the work, while the ReaderView methods hand out views and
 * switch the upload status display. Leaving by back or the back icon always goes through a
 * confirmation dialog.
 */
package com.belrotro.hrq.tribe.publish.publishvideo.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hyphenate.easeui.R;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import app.ui.listener.SafeClickListener;
import app.ui.listener.SimpleTextWatcher;
import app.model.BaseActivity;
import app.base.presenter.DoubleBackExitPresenter;
import app.ui.dialog.ios.IosDialog;
import app.ui.dialog.ios.IosDialogParams;

import publish.video.presenter.PublishVideoPresenter;
import app.novel.reader.ReaderView;
import dagger.internal.Preconditions;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

@Route(path = "/app/PublishVideoActivity")
public class PublishVideoActivity extends BaseActivity implements ReaderView {

    /**
     * Created once in createPresenter and reused. initData, the listeners and
     * onConfigurationChanged all call into it.
     */
    public PublishVideoPresenter presenter;

    /**
     * Filled by router injection at the start of initView. getStringExtra yields null if the extra
     * is absent.
     */
    public String path;

    public String tribeId;

    public long duration;

    public GSYBaseVideoPlayer videoPlayer;

    public TextView uploadingText;
    public ImageView statusIcon;
    public TextView statusText;
    public TextView uploadFailedText;
    public TextView timeView;

    public ProgressBar uploadProgress;

    public TextView titleCountText;
    public TextView contentCountText;
    public TextView agreementText;

    public EditText titleEdit;
    public EditText contentEdit;
    public EditText amountEdit;
    public EditText phoneEdit;
    public EditText nameEdit;

    /**
     * Bound in initData rather than initView, so getTagLayout returns null until initData has run.
     */
    public FlowLayout flowLayout;

    public CheckBox agreeCheckBox;

    public RadioGroup payWayGroup;

    public ConstraintLayout uploadLayout;

    /**
     * True only while the radio_publish_video_myself option is checked. It is false by default and
     * is sent with each publish.
     */
    public boolean paid;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter defaultPresenter) {
        // Builds the presenter only on the first call. Later calls return the same instance, and
        // the default presenter passed in is ignored.
        if (presenter == null) {
            PublishVideoPresenter newPresenter = new PublishVideoPresenter(this);
            Preconditions.checkNotNull(newPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = newPresenter;
        }
        return presenter;
    }

    @Override
    public void initData() {
        // Splits the millisecond duration into clock fields. For example, 3,725,000 ms is 3725 s,
        // which gives second 5, minute 2 (62 % 60) and hour 1, shown as 01:02:05. This uses
        // timeView, so initView must already have run.
        long second = TimeUnit.MILLISECONDS.toSeconds(duration) % 60;
        long minute = TimeUnit.MILLISECONDS.toMinutes(duration) % 60;
        long hour = TimeUnit.MILLISECONDS.toHours(duration) % 60;

        // Values under 10 get a leading zero, so 5 becomes "05".
        String second1 = second > 9 ? String.valueOf(second) : String.format("0%s", second);
        String minute1 = minute > 9 ? String.valueOf(minute) : String.format("0%s", minute);
        String hour1 = hour > 9 ? String.valueOf(hour) : String.format("0%s", hour);

        timeView.setText(String.format("%s:%s:%s", hour1, minute1, second1));
        flowLayout = findView(R.id.flow_publish_video_series);

        presenter.setupVideo(path,tribeId);

        TextView tvAgreement = findView(R.id.tv_publish_video_read);
        SpannableString spannable = new SpannableString("我已阅读并接受《红人圈创作公约》");
        // Colors characters 7 to 15 green; that range runs from the opening bracket to the closing
        // bracket of the bracketed title.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#56B556")), 7, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spannable);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        if (null != presenter) {
            presenter.handleConfigChanged(config);
        }
    }

    @Override
    public void initView() {
        // Injection comes first so that path, tribeId and duration are set before anything reads
        // them.
        ARouter.getInstance().inject(this);

        setContentView(R.layout.activity_publish_video);

        videoPlayer = findView(R.id.jz_publish_video_video);

        uploadingText = findView(R.id.tv_publish_video_upload_speed);
        statusIcon = findView(R.id.iv_publish_video_upload_status);
        statusText = findView(R.id.tv_publish_video_upload_status);
        uploadFailedText = findView(R.id.tv_publish_video_try_again);
        timeView = findView(R.id.tv_publish_video_duration);
        uploadProgress = findView(R.id.progress_publish_upload);
        RecyclerView coverRecycler = findView(R.id.rv_publish_video_recommend);
        titleCountText = findView(R.id.tv_publish_video_name_index);
        contentCountText = findView(R.id.tv_publish_video_intro_index);
        agreementText = findView(R.id.tv_publish_video_pay);
        titleEdit = findView(R.id.et_publish_video_name);
        contentEdit = findView(R.id.et_publish_video_intro);
        amountEdit = findView(R.id.et_publish_video_pay);
        phoneEdit = findView(R.id.et_publish_video_series_current);
        nameEdit = findView(R.id.et_publish_video_series_count);
        agreeCheckBox = findView(R.id.cb_publish_video_read);
        uploadLayout = findView(R.id.constraint_publish_video_top);
        payWayGroup = findView(R.id.radio_group_publish_video);

        contentEdit.setMovementMethod(ScrollingMovementMethod.getInstance());

        // One listener serves the five ids listed after it and dispatches on the view id.
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_publish_video_back:
                        onBackPressed();
                        break;
                    case R.id.constraint_publish_video_pay_way:
                        presenter.openPayWay();
                        break;
                    case R.id.tv_publish_video_publish:
                        // Publishing is blocked with a toast until the agreement box is checked.
                        // Otherwise the five texts are read untrimmed, as typed, and passed along
                        // with paid.
                        if (!agreeCheckBox.isChecked()) {
                            showToast("请先阅读并同意创作公约");
                            return;
                        }
                        String title = titleEdit.getText().toString();
                        String content = contentEdit.getText().toString();
                        String name = nameEdit.getText().toString();
                        String phone = phoneEdit.getText().toString();
                        String amount = amountEdit.getText().toString();
                        presenter.submitPublish(title, content, name, phone, amount, paid);
                        break;
                    case R.id.tv_publish_video_try_again:
                        presenter.uploadOrLoad();
                        break;
                    case R.id.tv_publish_video_read:
                        presenter.openConventions();
                        break;
                }
            }
        }, R.id.tv_publish_video_publish, R.id.constraint_publish_video_pay_way, R.id.iv_publish_video_back, R.id.tv_publish_video_try_again, R.id.tv_publish_video_read);

        titleEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the title goes to the presenter's selectCatalogueByName and
                // refreshes the count shown against 20; the limit itself is not enforced here.
                presenter.selectCatalogueByName(s);
                titleCountText.setText(String.format(Locale.CHINA, "%d/20", s.length()));
            }
        });

        contentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the length against 200; the limit is not enforced here.
                contentCountText.setText(String.format(Locale.CHINA, "%d/200", s.length()));
            }
        });

        payWayGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id, including -1 when the group is cleared, sets paid to
                // false.
                paid = checkedId == R.id.radio_publish_video_myself;
            }
        });

    }

    @Override
    public FlowLayout getTagLayout() {
        return flowLayout;
    }

    /**
     * Returns the title field.
     */
    @Override
    public EditText getSearchInput() {
        return titleEdit;
    }

    /**
     * Returns the amount field.
     */
    @Override
    public EditText getNoteInput() {
        return amountEdit;
    }

    /**
     * Returns nameEdit, which is bound to et_publish_video_series_count.
     */
    @Override
    public EditText getContentInput() {
        return nameEdit;
    }

    @Override
    public GSYBaseVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public ProgressBar getProgressBar() {
        return uploadProgress;
    }

    /**
     * Shows or hides the upload strip and the progress bar. s selects the state: 1 for uploading,
     * 2 for success, 3 for failure. Each state has its own label, icon and fill color, and the
     * retry text appears only for 3. Any other value of s leaves the texts and icon unchanged and
     * the fill uncolored.
     */
    @Override
    public void setControlsVisible(boolean show, int s) {
        if (show) {
            uploadProgress.setVisibility(View.VISIBLE);
            uploadLayout.setVisibility(View.VISIBLE);
            GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setColor(ContextCompat.getColor(this, R.color.c_E6E6E6));
            GradientDrawable proDrawable = new GradientDrawable();
            if (s == 1) {
                statusText.setText("上传中");
                statusIcon.setImageResource(R.mipmap.uploading);
                uploadingText.setVisibility(View.VISIBLE);
                uploadFailedText.setVisibility(View.GONE);
                proDrawable.setColor(ContextCompat.getColor(this, R.color.c_4D99FF));
            } else if (s == 2) {
                statusText.setText("上传成功");
                statusIcon.setImageResource(R.mipmap.upload_done);
                uploadingText.setVisibility(View.GONE);
                uploadFailedText.setVisibility(View.GONE);
                proDrawable.setColor(ContextCompat.getColor(this, R.color.c_64C144));
            } else if (s == 3) {
                statusText.setText("上传失败");
                statusIcon.setImageResource(R.mipmap.upload_fail);
                uploadingText.setVisibility(View.GONE);
                uploadFailedText.setVisibility(View.VISIBLE);
                proDrawable.setColor(ContextCompat.getColor(this, R.color.c_FF3C3C));
            }
            // The layers are tagged with the platform background and progress ids so the
            // ProgressBar can find the fill layer. The ClipDrawable reveals the fill from the
            // start edge in proportion to the progress. A new drawable is built on every call.
            Drawable[] drawables = new Drawable[2];
            drawables[0] = bgDrawable;
            drawables[1] = new ClipDrawable(proDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            layerDrawable.setId(0, android.R.id.background);
            layerDrawable.setId(1, android.R.id.progress);
            uploadProgress.setProgressDrawable(layerDrawable);
        } else {
            uploadProgress.setVisibility(View.GONE);
            uploadLayout.setVisibility(View.GONE);
        }

    }


    @Override
    public void onBackPressed() {
        // Back always asks for confirmation. Only the positive button finishes the activity; the
        // negative button has no listener of its own.
        IosDialogParams params = new IosDialogParams(this, false);
        params.setMessage("返回将导致数据丢失？");
        String cancelString = params.getContext().getString(R.string.cancel);
        params.setNegativeText(cancelString);
        params.setNegativeListener(null);
        IosDialog.ButtonListener okListener = dialog -> finish();
        String okString = params.getContext().getString(R.string.ok);
        params.setPositiveText(okString);
        params.setPositiveListener(okListener);
        new IosDialog(params).show();
    }

    /**
     * Returns the upload speed text.
     */
    @Override
    public TextView getTitleView() {
        return uploadingText;
    }

    /**
     * Returns the view bound to tv_publish_video_pay.
     */
    @Override
    public TextView getPageNumberView() {
        return agreementText;
    }

    @Override
    public TextView getTimeView() {
        return timeView;
    }
}
