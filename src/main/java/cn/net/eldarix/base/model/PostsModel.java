/*
 * Holds one post of a list as public fields with getters. It reports itemType through
 * MultiItemEntity, so a multi-layout adapter such as NormalMultiItemQuickAdapter can pick the row
 * layout for each post. Its @user and #topic lists are PostLabel objects carrying text positions.
 * Setters cover only collection, comment_count, is_support and support_count, though every field
 * is public.
 */
package cn.net.eldarix.base.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A post in a list.
 */
public class PostsModel implements MultiItemEntity {

    public String circle_id;
    public String circle_name;
    public String collection;
    public int comment_count;
    public String content;
    public String created_at;
    /**
     * PostLabel entries with type, start and end; DrariTraModel keeps the same data as plain
     * TopicBean pairs.
     */
    public List<PostLabel> ctuser;
    public String id;
    public String is_essence;
    public String is_support;
    public String is_task;
    /**
     * Defaults to 0 when never set; getItemType returns the value unchanged.
     */
    public int itemType;
    public String nickname;
    public StoryDataModel novel_data;
    public List<String> picture;
    public String placardUInfo;
    public String portrait;
    public int support_count;
    public List<PostLabel> topic;
    public String uid;
    public String userRole;
    public VideoDataModel video_data;

    public String getCircle_id() {
        return circle_id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public String getCollection() {
        return collection;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<PostLabel> getCtuser() {
        return ctuser;
    }

    public String getId() {
        return id;
    }

    public String getIs_essence() {
        return is_essence;
    }

    public String getIs_support() {
        return is_support;
    }

    public String getIs_task() {
        return is_task;
    }

    @Override
    public int getItemType() {
        // No mapping or fallback: whatever itemType holds is the view type the adapter sees.
        return itemType;
    }

    public String getNickname() {
        return nickname;
    }

    public StoryDataModel getNovel_data() {
        return novel_data;
    }

    public List<String> getPicture() {
        return picture;
    }

    public String getPlacardUInfo() {
        return placardUInfo;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getSupport_count() {
        return support_count;
    }

    public List<PostLabel> getTopic() {
        return topic;
    }

    public String getUid() {
        return uid;
    }

    public String getUserRole() {
        return userRole;
    }

    public VideoDataModel getVideo_data() {
        return video_data;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public void setComment_count(int comment_count) {
        // Unlike DrariTraModel, this model also has a setter for the comment count.
        this.comment_count = comment_count;
    }

    public void setIs_support(String is_support) {
        this.is_support = is_support;
    }

    public void setSupport_count(int support_count) {
        // Sets the count alone; is_support is a separate field that setIs_support changes.
        this.support_count = support_count;
    }
}
