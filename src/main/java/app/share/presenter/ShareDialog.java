/*
 * Shows two WeChat share targets and sends a webpage card to the chosen one. init stores the share
 * parameters, builds the two items and binds them to the host's RecyclerView, with this object as
 * the click listener. A click maps the item's scene code to a WeChat scene and calls shareWebpage.
 * shareWebpage builds the link, title, description and launcher-icon thumbnail from those
 * parameters and sends the request. init must run before any click, since it sets the adapter and
 * the parameters that shareWebpage reads.
 */
package app.share.presenter;

import app.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.net.eldarix.base.model.ShareParameterModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.share.adapter.ShareAdapter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.presenter.DoubleBackExitPresenter;
import app.share.model.ShareItem;
import app.share.view.ShareDialogView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends DoubleBackExitPresenter implements ShareView,
        BaseQuickAdapter.OnItemClickListener {

    public ShareDialogView view;

    public List<ShareItem> items;

    public ShareAdapter adapter;

    public ShareParameterModel parameters;

    public IWXAPI wxApi;

    public ShareDialog(ShareDialogView view) {
        super(view);
        this.view = view;
    }

    public void init(ShareParameterModel parameters) {
        this.parameters = parameters;
        this.items = new ArrayList<>();
        // icon and title resource ids, then the share target
        items.add(new ShareItem(R.mipmap.share_wechat, R.string.share_wechat, 0));
        items.add(new ShareItem(R.mipmap.share_moement, R.string.share_moement, 1));
        this.adapter = new ShareAdapter(items);
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        view.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public final void shareWebpage(int scene) {
        // A new API handle is created and registered on every share, replacing the previous one in
        // wxApi.
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        // The link is the server base from the hrq.server system property or its default, then a
        // fixed segment after the query mark, then the caller's parameter string.
        webpage.webpageUrl = String.format("%s/guide.html?%s%s",
                System.getProperty("hrq.server", "https://api.service.example"),
                "app://api.gateway.example",
                parameters.getParameter());
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = parameters.getTitle();
        msg.description = parameters.getDescribe();
        Bitmap thumb = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
        // toThumbBytes recycles the decoded bitmap, so a fresh one is decoded on each share.
        msg.thumbData = toThumbBytes(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShareItem item = (ShareItem) this.adapter.getItem(position);
        int scene = item.scene;
        // Scene 0 goes to a chat session and 1 to the timeline; any other code is ignored.
        if (scene == 0) {
            shareWebpage(SendMessageToWX.Req.WXSceneSession);
        } else if (1 == scene) {
            shareWebpage(SendMessageToWX.Req.WXSceneTimeline);
        }
    }

    /**
     * Encodes the bitmap as PNG bytes; when recycle is true the bitmap is unusable afterwards, so
     * callers must not touch it again.
     */
    public byte[] toThumbBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (recycle) {
            bitmap.recycle();
        }
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
