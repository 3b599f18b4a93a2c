/*
 * Screen for creating a story. It binds a title box, a description box, a cover image and a
 * catalogue list, and exposes them to a PublishStoryPresenter through the PublishVideoView
 * getters. initView injects tribeId and binds the views. initData then loads the tribe's
 * catalogues and reruns a duplicate-name check on every title change. initView must run first,
 * because initData uses titleEdit and tribeId.
 */
package com.belrotro.hrq.tribe.publish.publishstory.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Preconditions;
import common.util.AppUtils;

import app.ui.listener.SimpleTextWatcher;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;
import cn.net.eldarix.base.view.ShapedImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.tribe.R;
import publish.story.presenter.PublishStoryPresenter;
import publish.video.view.PublishVideoView;

@Route(path = "/app/CreateStoryActivity")
public class CreateStoryActivity extends BaseActivity implements PublishVideoView {

    public PublishStoryPresenter presenter;

    public RecyclerView recyclerView;

    public String tribeId;

    public EditText titleEdit;

    public EditText contentEdit;

    public ShapedImageView coverView;

    @Override
    public EditText getInputView() {
        return titleEdit;
    }

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter basePresenter) {
        // Builds the presenter on the first call only; later calls return it and ignore
        // basePresenter.
        if (presenter == null) {
            PublishStoryPresenter storyPresenter = new PublishStoryPresenter(this);
            Preconditions.checkNotNull(storyPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = storyPresenter;
        }
        return presenter;
    }

    @Override
    public void initData() {
        presenter.loadCatalogues(tribeId);
        titleEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void afterTextChanged(Editable s) {
                // The check receives the full current title after each change, so clearing the box
                // sends an empty string.
                presenter.checkNameDuplicate(s.toString());
            }
        });
    }

    @Override
    public void initView() {
        // Injection comes before the view setup so tribeId is ready for loadCatalogues in
        // initData.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_create_story);
        recyclerView = (RecyclerView) findView(R.id.rv_publish_story);

        titleEdit = (EditText) findView(R.id.et_story_name);
        coverView = (ShapedImageView) findView(R.id.iv_story_cover);
        contentEdit = (EditText) findView(R.id.et_story_desc);

        setClickListeners(new View.OnClickListener() {
            @Override public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel_story:
                        finish();
                        break;
                    case R.id.iv_story_cover:
                        AppUtils.selectImage(getActivity(), 1);
                        break;
                    case R.id.tv_create_story:
                        // Only the description text is passed here. The title box and cover view
                        // remain reachable through getInputView and getCoverView.
                        presenter.publishStory(contentEdit.getText().toString());
                        break;
                    default:
                        break;
                }
            }
        }, R.id.tv_cancel_story, R.id.iv_story_cover, R.id.tv_create_story);
    }

    @Override
    public ShapedImageView getCoverView() {
        return coverView;
    }

    @Override
    public RecyclerView getCatalogueView() {
        return recyclerView;
    }
}
