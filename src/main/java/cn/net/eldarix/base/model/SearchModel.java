/*
 * One search hit as public fields with getters; only itemType tells whether it is a user or a
 * tribe.
 */
package cn.net.eldarix.base.model;

/**
 * A search result: a user (itemType 1) or a tribe (itemType 2).
 */
public class SearchModel {

    /**
     * Kept as a String, not parsed.
     */
    public String cost;
    public String created_at;
    public String id;
    public String is_join;
    public String is_pay;
    /**
     * A plain int, and this class does not implement MultiItemEntity; values other than 1 and 2
     * are not rejected.
     */
    public int itemType;
    public String masterName;
    public String nickname;
    public String portrait;

    public String getCost() {
        return cost;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getIs_join() {
        return is_join;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public int getItemType() {
        return itemType;
    }

    public String getMasterName() {
        return masterName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }
}
