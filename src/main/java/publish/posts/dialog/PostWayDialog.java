/*
 * Dialog that lets the user pick how to publish into a tribe. A two-column grid of post types
 * routes each tap through the ArouterPublishRouter presenter and then closes the dialog. The tribe
 * id, price and cover path given to the constructor are held as fields and forwarded as arguments
 * to the chosen route. initView builds the list, the adapter and all click handling, and the close
 * button only dismisses.
 */
package publish.posts.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.presenter.ViewPresenter;
import app.image.SettingsPermissionHandler;
import app.model.BaseDialog;
import app.permission.PermissionConstants;
import app.permission.PermissionRequester;
import app.tribe.publish.model.MediaItem;
import app.tribe.publish.posts.ArouterPublishRouter;
import app.ui.listener.SafeClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.publish.publishposts.adapter.PostWayAdapter;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class PostWayDialog extends BaseDialog implements PostWayView {
    /**
     * Created once by createPresenter and used by the item handler for every navigation.
     */
    public ArouterPublishRouter presenter;
    public String tribeId;
    public String price;
    public String coverPath;
    /**
     * Holds the three entries built in initView.
     */
    public PostWayAdapter wayAdapter;
    public RecyclerView wayRecycler;

    public PostWayDialog(Context context, String tribeId, String price, String coverPath) {
        super(context, 0);
        this.tribeId = tribeId;
        this.price = price;
        this.coverPath = coverPath;
    }

    @Override
    public ViewPresenter createPresenter() {
        if (presenter == null) {
            ArouterPublishRouter created = new ArouterPublishRouter(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            presenter = created;
        }
        return presenter;
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_post);
        window.setWindowAnimations(R.style.dialog_animation_left_to_right);
        wayRecycler = findViewById(R.id.rc_post_way);
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                dismiss();
            }
        }, R.id.iv_post_close);

        List<MediaItem> wayData = new ArrayList<>();
        wayData.add(new MediaItem("图文", R.mipmap.post_picture_text,
                1));
        wayData.add(new MediaItem("文章", R.mipmap.post_story,
                3));
        wayData.add(new MediaItem("视频", R.mipmap.post_video,
                4));

        wayAdapter = new PostWayAdapter(wayData);
        // Two columns, so the three entries lay out as two rows.
        wayRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        wayRecycler.setAdapter(wayAdapter);

        wayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MediaItem item = wayAdapter.getItem(position);
                // Dispatches on the item's height value. 1 opens picture-text posting with the
                // cover path, 2 the red packet route with the price, 3 story creation, and 4 the
                // permission flow. Any other value only closes the dialog.
                switch (item.height){
                    case 1:presenter.openPublishPosts(tribeId,coverPath);break;
                    case 2:presenter.openRedPacket(tribeId,price);break;
                    case 3:presenter.openCreateStory(tribeId);break;
                    case 4:
                    {
                        Activity activity = presenter.getActivity();
                        PermissionRequester requester = PermissionRequester.getInstance();
                        // The shared requester is reset and then filled in completely before
                        // requestPermissions is called: context, permission list, settings flag
                        // and callback.
                        requester.reset();
                        requester.context = activity;
                        requester.permissions = PermissionConstants.PERMISSIONS;
                        requester.pendingSettings = true;
                        requester.callback = new SettingsPermissionHandler(activity);
                        requester.requestPermissions();
                        break;
                    }
                    default:break;
                }

                // Runs after every branch, including unmatched heights, so any tap closes the
                // dialog.
                dismiss();
            }
        });
    }
}
