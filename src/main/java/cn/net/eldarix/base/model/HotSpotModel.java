/*
 * Holds one circle's summary fields as strings. Because it extends the raw BaseModel, it also
 * carries err_code, err_msg and an untyped data payload.
 */
package cn.net.eldarix.base.model;

import cn.net.eldarix.base.http.model.BaseModel;

/**
 * With the raw BaseModel type, getData returns Object here, so callers must cast the result.
 */
public class HotSpotModel extends BaseModel {

    public String background;
    public String masterName;
    /**
     * A count kept as a string: parse it before doing arithmetic, and expect null when it is
     * unset.
     */
    public String member_count;
    /**
     * Flags such as this one and is_pay are strings, so callers compare them as text.
     */
    public String is_join;
    public String name;
    public String uid;
    public String id;
    public String portrait;
    public String describe;
    public String is_pay;
    /**
     * Kept as text; no currency or number format is enforced.
     */
    public String cost;

    public String getBackground() {
        return background;
    }

    public String getCost() {
        return cost;
    }

    public String getDescribe() {
        return describe;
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

    public String getMember_count() {
        return member_count;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getUid() {
        return uid;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The parameter is named is_joint, but its value is stored in is_join, which is what
     * getIs_join returns.
     */
    public void setIs_join(String is_joint) {
        this.is_join = is_joint;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
