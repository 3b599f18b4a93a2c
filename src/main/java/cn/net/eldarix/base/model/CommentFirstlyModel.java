/*
 * Models a top-level comment: who posted it, in which circle and on which placard, its text and
 * picture, several flag strings, the comment it answers, and a list of ReplyBean answers.
 * ReplyBean repeats every scalar field of the outer class but has no reply list of its own, so
 * nesting stops one level down. All accessors are plain field reads and writes with no validation.
 */
package cn.net.eldarix.base.model;

import app.net.stub.NetworkPlaceholder;

import java.util.List;

public class CommentFirstlyModel extends NetworkPlaceholder {

    /**
     * circle_id and circle_name are stored separately; setting one never updates the other.
     */
    public String circle_id;
    public String circle_name;
    public String content;
    /**
     * Timestamps are stored as strings exactly as given; nothing parses them or checks that
     * updated_at is not earlier than created_at.
     */
    public String created_at;
    public String id;
    /**
     * Flags such as this one, is_privacy and is_support are strings, so callers compare text
     * rather than test a boolean; null means the field was never set.
     */
    public String is_anonymous;
    public String is_privacy;
    public String is_support;
    /**
     * Kept apart from uid; this class does not relate the two ids.
     */
    public String pa_uid;
    /**
     * A single string; the class does not split or validate it.
     */
    public String picture;
    /**
     * ReplyBean carries its own placard_id for each reply, and nothing keeps it equal to this one.
     */
    public String placard_id;
    public String portrait;
    public String role;
    /**
     * Free-form string; no set of allowed values is checked.
     */
    public String status;
    /**
     * The only int field, so an absent value reads as 0 rather than null, and a real 0 cannot be
     * told apart from a missing value.
     */
    public int support_down;
    public String to_comment_content;
    /**
     * Together with to_comment_content and to_comment_name, this identifies the comment being
     * answered; the three are independent strings, and nothing here keeps them consistent.
     */
    public String to_comment_id;
    public String to_comment_name;
    public String to_second_id;
    public String uid;
    public String updated_at;
    /**
     * Has no initial value, so a model whose replies were never set returns null from getReply,
     * not an empty list.
     */
    public List<ReplyBean> reply;


    public String getCircle_id() {
        return circle_id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }

    public String getIs_privacy() {
        return is_privacy;
    }

    public String getIs_support() {
        return is_support;
    }

    public String getPa_uid() {
        return pa_uid;
    }

    public String getPicture() {
        return picture;
    }

    public String getPlacard_id() {
        return placard_id;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRole() {
        return role;
    }

    public String getStatus() {
        return status;
    }

    public int getSupport_down() {
        return support_down;
    }

    public String getTo_comment_content() {
        return to_comment_content;
    }

    public String getTo_comment_id() {
        return to_comment_id;
    }

    public String getTo_comment_name() {
        return to_comment_name;
    }

    public String getTo_second_id() {
        return to_second_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    /**
     * Returns the stored list itself, so adding or removing through the result changes this
     * model's replies.
     */
    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_anonymous(String is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public void setIs_privacy(String is_privacy) {
        this.is_privacy = is_privacy;
    }

    public void setIs_support(String is_support) {
        this.is_support = is_support;
    }

    public void setPa_uid(String pa_uid) {
        this.pa_uid = pa_uid;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPlacard_id(String placard_id) {
        this.placard_id = placard_id;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Takes any int, negatives included.
     */
    public void setSupport_down(int support_down) {
        this.support_down = support_down;
    }

    public void setTo_comment_content(String to_comment_content) {
        this.to_comment_content = to_comment_content;
    }

    public void setTo_comment_id(String to_comment_id) {
        this.to_comment_id = to_comment_id;
    }

    public void setTo_comment_name(String to_comment_name) {
        this.to_comment_name = to_comment_name;
    }

    public void setTo_second_id(String to_second_id) {
        this.to_second_id = to_second_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Stores the caller's list without copying it, so later changes to that list show up here;
     * passing null clears the replies.
     */
    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    /**
     * A static nested class, so a reply holds no reference to an enclosing CommentFirstlyModel.
     * Its fields match the outer scalar fields in name and type, but the two classes share no
     * supertype, so code that handles both must do so separately.
     */
    public static class ReplyBean {
        public String circle_id;
        public String circle_name;
        /**
         * The reply's text, stored as given, like the outer content field.
         */
        public String content;
        public String created_at;
        public String id;
        public String is_anonymous;
        /**
         * These flags stay strings here, as in the outer class.
         */
        public String is_privacy;
        public String is_support;
        public String pa_uid;
        public String picture;
        public String placard_id;
        public String portrait;
        public String role;
        public String status;
        /**
         * As in the outer class, an int that reads as 0 when absent.
         */
        public int support_down;
        public String to_comment_content;
        /**
         * Points at the comment this reply answers; nothing here checks that it equals the
         * enclosing comment's id.
         */
        public String to_comment_id;
        public String to_comment_name;
        public String to_second_id;
        /**
         * Each reply carries its own uid and portrait, independent of the comment it sits under.
         */
        public String uid;
        public String updated_at;

        public String getCircle_id() {
            return circle_id;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getId() {
            return id;
        }

        public String getIs_anonymous() {
            return is_anonymous;
        }

        public String getIs_privacy() {
            return is_privacy;
        }

        public String getIs_support() {
            return is_support;
        }

        public String getPa_uid() {
            return pa_uid;
        }

        public String getPicture() {
            return picture;
        }

        public String getPlacard_id() {
            return placard_id;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getRole() {
            return role;
        }

        public String getStatus() {
            return status;
        }

        public int getSupport_down() {
            return support_down;
        }

        public String getTo_comment_content() {
            return to_comment_content;
        }

        public String getTo_comment_id() {
            return to_comment_id;
        }

        public String getTo_comment_name() {
            return to_comment_name;
        }

        public String getTo_second_id() {
            return to_second_id;
        }

        public String getUid() {
            return uid;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setCircle_id(String circle_id) {
            this.circle_id = circle_id;
        }

        public void setCircle_name(String circle_name) {
            this.circle_name = circle_name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_anonymous(String is_anonymous) {
            this.is_anonymous = is_anonymous;
        }

        public void setIs_privacy(String is_privacy) {
            this.is_privacy = is_privacy;
        }

        public void setIs_support(String is_support) {
            this.is_support = is_support;
        }

        public void setPa_uid(String pa_uid) {
            this.pa_uid = pa_uid;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setPlacard_id(String placard_id) {
            this.placard_id = placard_id;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * As in the outer setter, any int is accepted.
         */
        public void setSupport_down(int support_down) {
            this.support_down = support_down;
        }

        public void setTo_comment_content(String to_comment_content) {
            this.to_comment_content = to_comment_content;
        }

        public void setTo_comment_id(String to_comment_id) {
            this.to_comment_id = to_comment_id;
        }

        public void setTo_comment_name(String to_comment_name) {
            this.to_comment_name = to_comment_name;
        }

        public void setTo_second_id(String to_second_id) {
            this.to_second_id = to_second_id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
