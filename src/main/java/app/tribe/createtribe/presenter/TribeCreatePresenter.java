/*
 * Runs the create-tribe screen: loads categories into a three-column grid, takes a cover either
 * from the preset list in TribeCoverDialog or from a local image, then validates and submits the
 * form, opening the new tribe's home on success. coverPath and needsCompress are shared by every
 * step. True means coverPath is a local file that is compressed and uploaded before submission;
 * false means it is already a server value sent as is. Dialog choices arrive as BoolResult events.
 * loadCategories must run first, since showCoverDialog and createTribe read the adapter and cover
 * list it prepares.
 */
package app.tribe.createtribe.presenter;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import router.RouterFacade;
import com.alibaba.android.arouter.facade.Postcard;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.CreateTribeModel;
import cn.net.eldarix.base.model.PayCycleModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.createtribe.adapter.CategoryAdapter;
import com.zxy.tiny.Tiny;

import app.base.presenter.DoubleBackExitPresenter;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.result.model.BoolResult;
import app.result.model.tribe.TribeSyncResult;
import app.net.upload.MultipartUploader;
import app.tribe.createtribe.dialog.CoverDialogView;
import app.tribe.createtribe.dialog.TribeCoverDialog;

import com.zxy.tiny.core.BatchFileCompressEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TribeCreatePresenter extends DoubleBackExitPresenter implements TribeCreateView {

    public CoverDialogView view;

    public CategoryAdapter categoryAdapter;

    public String coverPath;
    /**
     * True only when coverPath is a local file picked on the device; set false again once the
     * cover is a server value.
     */
    public boolean needsCompress;

    public TribeCoverDialog coverDialog;

    /**
     * Preset cover list from the category response; null until that response arrives, and handed
     * to the cover dialog on first show.
     */
    public List<String> categories;

    public TribeCreatePresenter(CoverDialogView view) {
        super(view);
        this.view = view;
    }

    /**
     * Creates the category adapter before the request so CategoryLoadCallback can append to it
     * when the response returns. Selecting a cell only records its position, which createTribe
     * reads later.
     */
    public void loadCategories() {
        ArrayList data = new ArrayList<>();
        categoryAdapter = new CategoryAdapter(data);
        view.getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 3));
        view.getRecyclerView().setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                categoryAdapter.setSelectedPosition(position);
            }
        });
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("home/category");
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        params.callback = new CategoryLoadCallback(this, getContext());
        HttpClient.getInstance().request(params);
    }

    public void showCoverDialog() {
        if (coverDialog == null) {
            coverDialog = new TribeCoverDialog(getContext());
        }
        // coverAdapter is assigned in the dialog's initView, so it is read only after show().
        // Covers are loaded once and kept on later opens.
        coverDialog.show();
        if (coverDialog.coverAdapter.getData().size() <= 0) {
            coverDialog.coverAdapter.setNewData(categories);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(BoolResult r) {
        if (coverDialog != null){
            coverDialog.dismiss();
        }
        if (r.success) {
            // 选择本地图片
            AppUtils.selectImage(getActivity(), 1);
        } else {
            needsCompress = false;
            coverPath = r.message;
            AppUtils.loadImage(getContext(), r.message, view.getImageView());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 选择图片
        if (requestCode == 10086) {
            ArrayList<String> selectList = data.getStringArrayListExtra("extra_result_selection_path");
            if (selectList != null && selectList.size() > 0) {
                // Only the first selected path is used, and marking it for compression sends
                // createTribe through compress and upload.
                coverPath = selectList.get(0);
                needsCompress = true;
                // 封面加载
                AppUtils.loadImage(getContext(), coverPath, view.getImageView());
            }
        }
    }

    /**
     * Checks the category and then the cover, showing a message and stopping on the first failure,
     * then builds the form map. A local cover goes through Tiny compression, CompressCallback and
     * uploadCover before submitTribe; a preset cover is submitted directly.
     */
    public void createTribe(PayCycleModel payCycle, String cost, String name, String describe) {
        int position = categoryAdapter.getSelectedPosition();
        if (-1 == position) {
            showMessageRes(R.string.tribe_category_be_must);
            return;
        }
        if (TextUtils.isEmpty(coverPath)) {
            showToast("封面图片必传");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        // No pay cycle means a free tribe, and cost is dropped. With a cycle whose id is 3 and a
        // cost of "9.9", the map gets is_pay 1, pay_config_id 3 and cost 9.9.
        if (payCycle == null) {
            params.put("is_pay", "0");
        } else {
            params.put("is_pay", "1");
            params.put("pay_config_id", payCycle.getId());
            params.put("cost", cost);
        }
        params.put("category_id", categoryAdapter.getItem(position).getId());
        params.put("describe", describe);
        params.put("name", name);
        if (needsCompress) {
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            String[] paths = {coverPath};
            BatchFileCompressEngine compress = Tiny.getInstance().source(paths).batchAsFile();
            compress.withOptions(options);
            // Compression runs asynchronously; the same params map is carried into the upload and
            // then the final request.
            compress.batchCompress(new CompressCallback(this, params));
        } else {
            submitTribe(params);
        }
    }

    /**
     * Uploads the single file at coverPath to the background endpoint. On code 200 with at least
     * one returned value, it replaces coverPath with the first one and clears needsCompress, so a
     * later createTribe call skips compression, then submits. A 200 with empty data stops without
     * any message.
     */
    public final void uploadCover(final Map<String, String> params) {
        List<File> files = new ArrayList<>(1);
        files.add(new File(coverPath));
        String url = System.getProperty("hrq.server", "https://api.service.example") + "/uploadImg/select/background";
        MultipartUploader uploader = new MultipartUploader();
        uploader.upload(files, null, url, new HttpCallback<BaseModel<List<String>>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<List<String>> baseModel) {
                if (TextUtils.equals("200", baseModel.getErr_code())) {
                    if (baseModel.getData() != null && baseModel.getData().size() > 0) {
                        coverPath = baseModel.getData().get(0);
                        needsCompress = false;
                        submitTribe(params);
                    }
                } else {
                    showToast(baseModel.getErr_msg());
                }
            }
        });
    }

    /**
     * By now coverPath holds a server value on both paths, and it is sent as the background field
     * along with the form fields.
     */
    public final void submitTribe(Map<String, String> params) {
        params.put("background", coverPath);
        RequestParams r = new RequestParams();
        r.tag = this;
        r.setPath("cir/new");
        r.initParams();
        r.params.putAll(params);
        r.callback = new HttpCallback<BaseModel<CreateTribeModel>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<CreateTribeModel> baseModel) {
                if (TextUtils.equals("200", baseModel.getErr_code())) {
                    openTribeHome(baseModel.getData());
                } else {
                    showToast(baseModel.getErr_msg());
                }
            }
        };
        HttpClient.getInstance().request(r);
    }

    /**
     * Opens the tribe home with the new tribe's name, its background as Avatar, and its circle id.
     */
    public void openTribeHome(CreateTribeModel model) {
        Postcard postcard = RouterFacade.build("/tribe/TribeHomeActivity").postcard;
        postcard.withString("TribeName", model.getName());
        postcard.withString("Avatar", model.getBackground());
        postcard.withString("TribeId", model.getCircle_id());
        postcard.navigation(getContext(), new NavCallback() {
            @Override
            public void onArrival(Postcard arrived) {
                // Runs only once navigation arrives, so this screen stays open if routing fails;
                // TribeSyncResult is posted before the screen closes.
                EventBus.getDefault().post(new TribeSyncResult());
                finishActivity();
            }
        });
    }
}
