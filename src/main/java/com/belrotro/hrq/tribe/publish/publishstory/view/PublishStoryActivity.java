/*
 * Screen for writing one chapter of a story and handing it off for upload. ARouter injection in
 * initView supplies price, tribeId, coverPath, isNew and catalogue. initData works out the chapter
 * number, and submitStory checks the inputs, fills a NovelModel and calls compressCoverAndUpload.
 * initView must run before initData, which appends to the chapterNumView bound there.
 */
package com.belrotro.hrq.tribe.publish.publishstory.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dagger.internal.Preconditions;

import app.ui.listener.SafeClickListener;
import app.ui.listener.SimpleTextWatcher;
import cn.net.eldarix.base.model.CatalogueModel;
import cn.net.eldarix.base.model.NovelModel;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.tribe.R;
import publish.story.presenter.PublishNovelPresenter;
import publish.video.view.PublishVideoBase;

import java.util.Locale;

@Route(path = "/app/PublishStoryActivity")
public class PublishStoryActivity extends BaseActivity implements PublishVideoBase {

    public PublishNovelPresenter presenter;

    public String price;

    public String tribeId;

    public String coverPath;

    /**
     * False means the story already has chapters: initData offsets the chapter number and
     * submitStory sends the catalogue id.
     */
    public boolean isNew;

    public CatalogueModel catalogue;

    public TextView chapterNumView;

    public TextView chapterNameView;

    public TextView wordCountView;

    public EditText chapterTitleEdit;

    public EditText contentEdit;

    /**
     * Starts at 1 for a new story. For an existing story, initData adds the last chapter number,
     * giving the next chapter.
     */
    public int chapterIndex = 1;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter basePresenter) {
        if (presenter == null) {
            PublishNovelPresenter novelPresenter = new PublishNovelPresenter(this);
            Preconditions.checkNotNull(novelPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = novelPresenter;
        }
        return presenter;
    }

    @Override
    public void initData() {
        if (!isNew) {
            // continuing an existing story: the new chapter follows the last published one
            int chapterNo = Integer.parseInt(catalogue.getMax_collection());
            // Example: a Max_collection of "3" gives chapterIndex 1 + 3 = 4. Integer.parseInt
            // throws NumberFormatException when that value is null or not a decimal integer.
            chapterIndex += chapterNo;
            // The previous-chapter label is looked up and shown only for an existing story.
            chapterNameView = (TextView) findView(R.id.tv_story_none);
            chapterNameView.append(String.format(Locale.CHINESE, "第%d章 %s", chapterNo, catalogue.getMax_collection_name()));
            chapterNameView.setVisibility(View.VISIBLE);
        }
        // append adds the number after any text the layout already puts in the view.
        chapterNumView.append(String.valueOf(chapterIndex));
    }

    @Override
    public void initView() {
        // Injection comes first so every intent field is set before initData and submitStory read
        // them.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_publish_story);
        chapterNumView = (TextView) findView(R.id.tv_chapter_story);

        chapterTitleEdit = (EditText) findView(R.id.et_chapter_story);
        wordCountView = (TextView) findView(R.id.tv_word_count_story);
        contentEdit = (EditText) findView(R.id.et_content_story);

        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back_story:
                        finish();
                        break;
                    case R.id.tv_publish_story:
                        submitStory();
                        break;
                }
            }
        }, R.id.iv_back_story, R.id.tv_publish_story);

        contentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Example: 250 characters shows 250/10000; the watcher only displays the count.
                wordCountView.setText(String.format(Locale.CHINESE, "%d/10000", s.length()));
            }
        });
    }

    /**
     * An empty chapter title or empty content shows a toast and returns before any model is built
     * or the presenter is called.
     */
    public void submitStory() {
        String title = chapterTitleEdit.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入章节名字");
            return;
        }

        String content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入小说内容");
            return;
        }

        NovelModel model = new NovelModel();
        // catalogue is read here even for a new story, so it must have been injected.
        model.setNovel_name(catalogue.getName());
        model.setCollection(String.valueOf(chapterIndex));
        model.setPrice(price);
        model.setNovel(content);
        // Collection holds chapterIndex as text, and type is always "1"; price comes straight from
        // the intent.
        model.setType("1");

        if (!isNew) {
            model.setId(catalogue.getId());
        }

        // The chapter title travels as its own argument beside tribeId and the cover path rather
        // than inside the model.
        presenter.compressCoverAndUpload(model, tribeId, coverPath, title);
    }
}
