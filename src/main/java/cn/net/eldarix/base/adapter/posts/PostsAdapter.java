/*
 * Sets up a multi-type list adapter for PostsModel items. Each constructor passes the list to the
 * parent, sets the manage and details flags, then calls finishInitialize. registerItemProvider
 * gives five providers the same two flags. getViewType takes each item's type straight from the
 * model, with no mapping in between.
 */
package cn.net.eldarix.base.adapter.posts;

import cn.net.eldarix.base.adapter.NormalMultiItemQuickAdapter;
import cn.net.eldarix.base.model.PostsModel;

import com.chad.library.adapter.base.BaseViewHolder;

import app.posts.ImagePostProvider;
import app.posts.RedPacketProvider;
import app.posts.StoryProvider;
import app.posts.TextProvider;
import app.posts.VideoProvider;

import java.util.List;

public class PostsAdapter extends NormalMultiItemQuickAdapter<PostsModel,BaseViewHolder> {

    /**
     * Defaults to false, and both constructors overwrite it.
     */
    public boolean canManage = false;
    public boolean showDetails = true;
    /**
     * Leaves showDetails at its default of true.
     */
    public PostsAdapter(List<PostsModel> mData, boolean canManage) {
        super(mData);
        this.canManage=canManage;
        finishInitialize();
    }

    public PostsAdapter(List<PostsModel> mData,boolean canManage, boolean showDetails){
        super(mData);
        this.canManage=canManage;
        this.showDetails=showDetails;
        finishInitialize();
    }

    @Override
    public int getViewType(PostsModel item) {
        return item.getItemType();
    }

    @Override
    public void registerItemProvider() {
        // The flags are passed by value, so changing canManage or showDetails after registration
        // does not reach providers already built.
        mProviderDelegate.registerProvider(new TextProvider(canManage,showDetails));
        mProviderDelegate.registerProvider(new ImagePostProvider(canManage,showDetails));
        mProviderDelegate.registerProvider(new RedPacketProvider(canManage,showDetails));
        mProviderDelegate.registerProvider(new StoryProvider(canManage,showDetails));
        mProviderDelegate.registerProvider(new VideoProvider(canManage,showDetails));
    }
}
