/*
 * Bottom dialog that lists cover images in a horizontal row behind a header entry, and reports the
 * user's choice over EventBus rather than through a direct callback. Tapping the header posts a
 * BoolResult with true to request a local image. Tapping a cover posts false with that cover's
 * string. The list starts empty and is filled by TribeCreatePresenter after show(). The presenter
 * is a CoverDialogComponent, built once on first request.
 */
package app.tribe.createtribe.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.createtribe.adapter.TribeCoverAdapter;

import app.base.presenter.ViewPresenter;
import app.model.BaseDialog;
import app.result.model.BoolResult;
import app.tribe.createtribe.presenter.CoverDialogComponent;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 封面对话框
 */
public class TribeCoverDialog extends BaseDialog implements CoverDialog {

    public CoverDialogComponent component;

    public TribeCoverAdapter coverAdapter;

    public TribeCoverDialog(Context context) {
        super(context, 0);
    }

    @Override
    public ViewPresenter createPresenter() {
        // Built once and cached, so repeated calls return the same component.
        if (component == null) {
            CoverDialogComponent created = new CoverDialogComponent(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            component = created;
        }
        return component;
    }

    @Override
    public void initView() {
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.anim.bottom_to_up_dialog);
        setContentView(R.layout.dialog_create_tribe_cover);

        RecyclerView view = (RecyclerView) findViewById(R.id.rv_tribe_cover);
        // Starts empty; TribeCreatePresenter.showCoverDialog supplies the covers with setNewData.
        List<String> data = new ArrayList<>();
        coverAdapter = new TribeCoverAdapter(data);
        view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        view.setAdapter(coverAdapter);

        View header = LayoutInflater.from(getContext()).inflate(R.layout
                .header_tribe_cover, null);
        coverAdapter.addHeaderView(header,-1,LinearLayout.HORIZONTAL);
        // This later call replaces the window animation set just after the gravity.
        window.setWindowAnimations(R.style.dialog_animation_bottom_to_up);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 封面图更换
                EventBus.getDefault().post(new BoolResult(true, null));
            }
        });
        coverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cover string travels as the result message, which the receiver stores as the
                // new cover path.
                EventBus.getDefault().post(new BoolResult(false, TribeCoverDialog.this.coverAdapter.getItem(position)));
            }
        });
    }
}
