/*
 * Drives the story publishing screen. It loads the tribe's novel list into a three-column grid and
 * tracks whether the typed name is a new novel or an existing one. It then hands that choice to
 * the story editor page. Until loadCatalogues succeeds, the adapter and catalogues are unset,
 * checkNameDuplicate does nothing and isNewNovel stays true. Cover and catalogue picks come back
 * through onActivityResult on codes 10086 and 10011.
 */
package publish.story.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base.presenter.DoubleBackExitPresenter;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.CatalogueDirectoryModel;
import cn.net.eldarix.base.model.CatalogueModel;

import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.publish.publishstory.adapter.PublishStoryAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import publish.video.view.PublishVideoView;

import router.RouterFacade;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

public class PublishStoryPresenter extends DoubleBackExitPresenter implements PublishStoryView {
    /**
     * Same object as the base view, kept with its PublishVideoView type to reach the input, cover
     * and catalogue views.
     */
    public PublishVideoView storyView;
    /**
     * True unless checkNameDuplicate matched a listed name. It decides whether publishStory
     * creates a new catalogue or reuses the one at the adapter position.
     */
    public boolean isNewNovel = true;
    /**
     * Path of the picked cover; publishStory refuses to go on while it is empty.
     */
    public String coverPath;
    /**
     * Full list from the last successful load. It can be longer than the 11 items the adapter
     * shows, and positions from the catalogue page index into it.
     */
    public List<CatalogueModel> catalogues;
    public PublishStoryAdapter storyAdapter;
    /**
     * Tribe id saved by loadCatalogues and sent on as TribeId; it is null if loadCatalogues has
     * not run.
     */
    public String circleId;

    public PublishStoryPresenter(PublishVideoView iView) {
        super(iView);
        storyView = iView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes need RESULT_OK and non-null data, so a cancelled pick leaves the cover and
        // the selection as they were.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 10086) {
                List<String> result = data.getStringArrayListExtra("extra_result_selection_path");
                if(result != null && result.size() > 0){
                    coverPath = result.get(0);
                    AppUtils.loadImage(getContext(), coverPath, storyView.getCoverView());
                }
            } else if (10011 == requestCode){
                // -1 means no position came back; any other value selects that entry of catalogues
                // and copies its name.
                int position = data.getIntExtra("Position", -1);
                if(position != -1){
                    storyAdapter.setPosition(position);
                    storyView.getInputView().setText(catalogues.get(position).getName());
                }
            }
        }
    }

    /**
     * Sets isNewNovel to false when content equals a listed novel's name (the grid shows only the
     * first 11), so publishing appends to that novel. Does nothing before the list has loaded.
     */
    public void checkNameDuplicate(String content) {
        if(storyAdapter == null){
            return;
        }
        // Reset first, so a name that no longer matches turns back into a new novel.
        isNewNovel = true;
        for (int i = 0; i < catalogues.size(); i++) {
            CatalogueModel model = catalogues.get(i);
            // The first matching name wins, so with duplicate names the earliest index is
            // selected.
            if(TextUtils.equals(content, model.getName())){
                isNewNovel = false;
                storyAdapter.setPosition(i);
                return;
            }
        }
    }

    public void publishStory(String price) {
        // The cover is checked before the name, for new and existing novels alike.
        if(TextUtils.isEmpty(coverPath)){
            showToast("新建小说必须选择封面图");
            return;
        }

        CatalogueModel catalogue;
        if (isNewNovel) {
            // 添加
            catalogue = new CatalogueModel();
            String name = storyView.getInputView().getText().toString();
            if (TextUtils.isEmpty(name)) {
                showToast("请填写小说名称");
                return;
            }
            catalogue.setName(name);
        } else {
            // 追加
            // 新建小说已存在
            int position = storyAdapter.getPosition();
            catalogue = catalogues.get(position);
        }
        navigateToPublishStory(catalogue, price);
    }

    /**
     * 加载小说列表
     */
    public void loadCatalogues(String tribeId) {
        this.circleId = tribeId;
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("novel/all");
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        params.initParams();
        params.params.put("circle_id", tribeId);
        params.callback = new HttpCallback<BaseModel<CatalogueDirectoryModel>>(getContext()) {
            @Override
            public void onSuccess(Response call, BaseModel<CatalogueDirectoryModel> entity) {
                if (TextUtils.equals("200", entity.getErr_code())) {
                    // Missing data leaves catalogues, the adapter and the grid untouched.
                    if (entity.getData() == null) {
                        return;
                    }
                    // The list is rebuilt on each successful load with data, so a repeated load
                    // keeps no earlier entries.
                    catalogues = new ArrayList<>();
                    List<CatalogueModel> items = entity.getData().getList();
                    // An empty list creates no adapter and leaves the grid's visibility as it was.
                    if (items != null && items.size() > 0) {
                        catalogues.addAll(items);
                        storyView.getCatalogueView().setVisibility(View.VISIBLE);
                        // With 15 items, the grid shows items 0 to 10 plus a flowing footer that
                        // opens the catalogue page with all 15. A list of 11 or fewer is shown in
                        // full.
                        if(items.size() > 11){
                            //跳转至目录选择页面
                            storyAdapter = new PublishStoryAdapter(items.subList(0, 11));
                            View footerView = LayoutInflater.from(PublishStoryPresenter.this.getContext()).inflate(R.layout.layout_catalogue_more, null);
                            CatalogueClickListener listener = new CatalogueClickListener(PublishStoryPresenter.this, items);
                            footerView.setOnClickListener(listener);
                            storyAdapter.setFooterView(footerView);
                            storyAdapter.setFooterViewAsFlow(true);
                        }else{
                            storyAdapter = new PublishStoryAdapter(items);
                        }
                        storyView.getCatalogueView().setLayoutManager(new GridLayoutManager(PublishStoryPresenter.this.getContext(), 3));
                        storyView.getCatalogueView().setAdapter(storyAdapter);
                        storyAdapter.setOnItemClickListener(new CatalogueItemClickListener(PublishStoryPresenter.this));
                    }
                } else {
                    showToast(entity.getErr_msg());
                }
            }
        };
        HttpClient.getInstance().request(params);
    }

    /**
     * intro is stored as the Price extra, and publishStory passes its price here. finishActivity
     * runs only inside the callback given to postcard.navigation.
     */
    public void navigateToPublishStory(CatalogueModel catalogue, String intro) {
        Postcard postcard = RouterFacade.build("/app/PublishStoryActivity").postcard;
        postcard.withString("TribeId", circleId);
        postcard.withString("Price", intro);
        postcard.withString("CoverPath", coverPath);
        postcard.withBoolean("isNew", isNewNovel);
        postcard.withObject("Story", catalogue);
        postcard.navigation(getContext(), new NavCallback() {
            @Override
            public void onArrival(Postcard card) {
                finishActivity();
            }
        });
    }
}
