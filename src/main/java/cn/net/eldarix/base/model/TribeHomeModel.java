/*
 * Holds one circle's home-page data as plain mutable fields: nineteen public fields, each paired
 * with a getter that returns it unchanged and a setter that overwrites it, plus two nested static
 * holder classes for the member block and the list entries. No method validates, converts or
 * copies anything, so reading or writing a field directly and going through its accessor reach the
 * same storage. Every field starts as null until something assigns it, including the nested object
 * and the list.
 */
package cn.net.eldarix.base.model;

import app.net.stub.NetworkPlaceholder;

import java.util.List;

/**
 * 圈子首页数据
 *
 */
public class TribeHomeModel extends NetworkPlaceholder {

    public String id;
    public String name;
    public String slogan;
    public String uid;
    public String masterName;
    public String background;
    public String portrait;
    public String type;
    /**
     * Flag-like values such as is_examine and is_pay are kept as Strings, so tests on them need
     * equals rather than ==. A null value must be checked first, or calling equals on it throws
     * NullPointerException.
     */
    public String is_examine;
    public String is_pay;
    public String red_charge;
    public String category_id;
    public String category_name;
    /**
     * Counts are Strings too, so arithmetic needs parsing: "12" parses to 12, but Integer.parseInt
     * throws NumberFormatException on an unset (null) count or on text like "1.2k".
     */
    public String member_count;
    public String pla_count;
    public String now;
    public String describe;
    /**
     * Stays null when no member block was assigned, so callers must check it before reading its
     * fields.
     */
    public MemberInfoBean memberInfo;
    /**
     * The list reference is stored and returned as is, so adding to the list obtained from
     * getVideoAndnovel changes this model's contents. The list may also be null or empty.
     */
    public List<VideoAndnovelBean> videoAndnovel;

    public String getBackground() {
        return background;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getId() {
        return id;
    }

    public String getIs_examine() {
        return is_examine;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public String getMasterName() {
        return masterName;
    }

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public String getMember_count() {
        return member_count;
    }

    public String getName() {
        return name;
    }

    public String getNow() {
        return now;
    }

    public String getPla_count() {
        return pla_count;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRed_charge() {
        return red_charge;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public List<VideoAndnovelBean> getVideoAndnovel() {
        return videoAndnovel;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_examine(String is_examine) {
        this.is_examine = is_examine;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setPla_count(String pla_count) {
        this.pla_count = pla_count;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setRed_charge(String red_charge) {
        this.red_charge = red_charge;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Replaces the stored reference without copying, so later changes the caller makes to the
     * passed list show up through this model.
     */
    public void setVideoAndnovel(List<VideoAndnovelBean> videoAndnovel) {
        this.videoAndnovel = videoAndnovel;
    }

    /**
     * Static, so an instance can be created without a TribeHomeModel. Its four String fields are
     * as unchecked as the outer ones, and end_time and term_time are held as text with no date
     * parsing here.
     */
    public static class MemberInfoBean {

        public String circle_name;
        public String role;
        public String end_time;
        public String term_time;

        public String getCircle_name() {
            return circle_name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getRole() {
            return role;
        }

        public String getTerm_time() {
            return term_time;
        }

        public void setCircle_name(String circle_name) {
            this.circle_name = circle_name;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setTerm_time(String term_time) {
            this.term_time = term_time;
        }
    }

    /**
     * Entry type of videoAndnovel. Its id, name and type reuse outer field names but are separate
     * fields, so setting one here leaves the outer model's same-named field untouched.
     */
    public static class VideoAndnovelBean {

        public String id;
        public String name;
        public String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
