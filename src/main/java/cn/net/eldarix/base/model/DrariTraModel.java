/*
 * Holds one post's full detail as public fields, each with a getter. Nested CircleData describes
 * the post's tribe, and ManyRewardBean entries describe rewarding users. Yes/no states such as
 * is_support and is_join are kept as Strings and counts as ints. Only collection, is_support and
 * support_count have setters, but every field is public and can be written directly.
 */
package cn.net.eldarix.base.model;

import java.util.List;

/**
 * Post details (pla/details).
 */
public class DrariTraModel {

    public CircleData circleData;
    public String circle_id;
    public String circle_name;
    public String collection;
    public int comment_count;
    public String content;
    public String created_at;
    /**
     * Mentioned users as TopicBean id and name pairs, without the text positions that PostsModel's
     * PostLabel lists carry.
     */
    public List<TopicBean> ctuser;
    public String id;
    public String is_anonymous;
    public String is_essence;
    public String is_join;
    public String is_support;
    public String is_task;
    public List<ManyRewardBean> manyReward;
    public String nickname;
    /**
     * Reference fields such as this one stay null when never set, so read them with a null check.
     */
    public StoryDataModel novel_data;
    /**
     * Picture entries as Strings; null and empty are both possible, since nothing here fills a
     * default.
     */
    public List<String> picture;
    public String placardUInfo;
    public String portrait;
    public String random;
    public int support_count;
    public List<TopicBean> topic;
    public String uid;
    public String userRole;
    /**
     * Like novel_data, left null when never assigned.
     */
    public VideoDataModel video_data;

    public CircleData getCircleData() {
        return circleData;
    }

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

    public List<TopicBean> getCtuser() {
        // Returns the stored list itself, not a copy, so a caller's changes show in this model.
        return ctuser;
    }

    public String getId() {
        return id;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }

    public String getIs_essence() {
        return is_essence;
    }

    public String getIs_join() {
        return is_join;
    }

    public String getIs_support() {
        return is_support;
    }

    public String getIs_task() {
        return is_task;
    }

    public List<ManyRewardBean> getManyReward() {
        return manyReward;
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

    public String getRandom() {
        return random;
    }

    public int getSupport_count() {
        return support_count;
    }

    public List<TopicBean> getTopic() {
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

    public void setIs_support(String is_support) {
        this.is_support = is_support;
    }

    public void setSupport_count(int support_count) {
        // Only sets the count; is_support is not touched, so a caller toggling support updates
        // both.
        this.support_count = support_count;
    }

    /**
     * The tribe the post belongs to.
     */
    public static class CircleData {

        /**
         * Every CircleData field, cost and member_count included, is a String and is not parsed
         * here.
         */
        public String background;
        public String cost;
        public String is_pay;
        public String masterName;
        public String member_count;
        public String portrait;

        public String getBackground() {
            return background;
        }

        public String getCost() {
            return cost;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public String getMasterName() {
            return masterName;
        }

        public String getMember_count() {
            return member_count;
        }

        public String getPortrait() {
            return portrait;
        }
    }

    /**
     * One user who rewarded the post.
     */
    public static class ManyRewardBean {

        /**
         * The only field of a reward entry: the rewarding user's portrait.
         */
        public String portrait;

        public String getPortrait() {
            return portrait;
        }
    }
}
