/*
 * Holds one recommended circle as nine public String fields with matching getters and setters.
 * Nothing here checks, converts or links the values, so the flags and the price arrive as text
 * exactly as assigned.
 */
package cn.net.eldarix.base.model;

import app.net.stub.NetworkPlaceholder;

/**
 * 推荐圈子列表
 */

public class TribeRecommendModel extends NetworkPlaceholder {

    public String id;
    public String name;
    public String slogan;
    public String uid;
    public String masterName;
    public String portrait;
    public String is_pay;
    /**
     * is_join and is_pay are Strings, so any decision on them is a string comparison done by the
     * caller. An unassigned flag reads null rather than a false value.
     */
    public String is_join;
    /**
     * cost is text, so turning it into a number, e.g. new BigDecimal("9.90"), is left to callers,
     * and that conversion throws on null.
     */
    public String cost;

    public String getCost() {
        return cost;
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

    public String getMasterName() {
        return masterName;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getUid() {
        return uid;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
