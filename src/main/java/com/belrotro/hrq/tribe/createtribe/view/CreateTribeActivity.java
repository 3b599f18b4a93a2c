/*
 * A screen for creating a tribe. It collects a name and an introduction and shows a category list
 * and a cover image supplied by the presenter. On Done it validates the text, then passes it to
 * the presenter's createTribe together with the price and pay cycle injected from the intent.
 * Router injection runs at the start of initView; the presenter is created once in createPresenter
 * and loads the categories in initData. The camera icon and the cover image both open the cover
 * dialog.
 */
package com.belrotro.hrq.tribe.createtribe.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.eldarix.base.model.PayCycleModel;
import cn.net.eldarix.base.view.ShapedImageView;

import com.belrotro.hrq.tribe.R;

import app.ui.listener.SafeClickListener;
import app.ui.listener.SimpleTextWatcher;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;
import app.tribe.createtribe.presenter.TribeCreatePresenter;
import app.tribe.createtribe.dialog.CoverDialogView;

import com.alibaba.android.arouter.launcher.ARouter;
import dagger.internal.Preconditions;

import java.util.Locale;

@Route(path = "/tribe/CreateTribeActivity")
public class CreateTribeActivity extends BaseActivity implements CoverDialogView {

    /**
     * Filled by router injection and passed unchanged to createTribe together with price.
     */
    public PayCycleModel payCycleModel;
    public String price;
    public RecyclerView categoryList;
    public EditText nameEdit;
    public EditText introEdit;
    public TextView countText;
    public TribeCreatePresenter createTribePresenter;
    public ShapedImageView coverImage;

    //_______________Provide_______________//

    @Override
    public ImageView getImageView() {
        return coverImage;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return categoryList;
    }

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        // Creates the presenter once. initData and every click handler except back dereference it.
        if (createTribePresenter == null) {
            TribeCreatePresenter created = new TribeCreatePresenter(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            createTribePresenter = created;
        }
        return createTribePresenter;
    }

    //_______________ViewImplement_______________//

    @Override
    public void initData() {
        createTribePresenter.loadCategories();
    }

    @Override
    public void initView() {
        // Injection runs before the layout is set, so price and payCycleModel are already filled
        // when any later Done click reads them.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_create_tribe);

        categoryList = (RecyclerView) findView(R.id.rv_create_tribe_category);
        nameEdit = (EditText) findView(R.id.et_create_tribe_name);
        introEdit = (EditText) findView(R.id.et_create_tribe_intro);
        coverImage = (ShapedImageView) findView(R.id.iv_create_tribe_icon);
        countText = (TextView) findView(R.id.tv_create_tribe_index);

        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_create_tribe_back) {
                    finish();
                } else if (id == R.id.tv_create_tribe_done) {
                    String name = nameEdit.getText().toString();
                    // The checks run in order and stop at the first failure, each with its own
                    // toast: an empty name, an empty intro, then an intro under 10 characters. For
                    // example, a 7-character intro passes the first two checks and fails the
                    // third.
                    if (TextUtils.isEmpty(name)) {
                        showToastRes(R.string.tribe_name_be_must);
                        return;
                    }
                    String intro = introEdit.getText().toString();
                    if (TextUtils.isEmpty(intro)) {
                        showToastRes(R.string.tirbe_intro_be_must);
                        return;
                    }
                    if (intro.length() < 10) {
                        showToastRes(R.string.enter_tribe_intro);
                        return;
                    }
                    createTribePresenter.createTribe(payCycleModel, price, name, intro);
                } else if (id == R.id.iv_create_tribe_camera
                        || id == R.id.iv_create_tribe_icon) {
                    createTribePresenter.showCoverDialog();
                }
            }
        }, R.id.iv_create_tribe_back,
                R.id.tv_create_tribe_done,
                R.id.iv_create_tribe_camera,
                R.id.iv_create_tribe_icon);

        introEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current intro length over 50, formatted with Locale.CHINA rather than
                // the device default. For example, 12 characters display as 12/50.
                countText.setText(String.format(Locale.CHINA, "%d/50", s.length()));
            }
        });
    }

}
