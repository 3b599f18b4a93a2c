/*
 * Collects the fields that describe one circle. These cover its background, cost, payment flag and
 * config id, the master's name and portrait, counts, slogan and type. A list of
 * MemberPortraitsBean holds member portrait strings. Every value is a string apart from that list,
 * and the accessors are plain reads and writes.
 */
package cn.net.eldarix.base.model;

import app.net.stub.NetworkPlaceholder;

import java.util.List;

public class JoinInfoModel extends NetworkPlaceholder {


    public String background;
    /**
     * Kept as a string with no number format enforced, so parse it before comparing or summing.
     */
    public String cost;
    public String created_at;
    public String describe;
    /**
     * Counts such as this one, member_count and pla_count are strings, so sorting them as text
     * puts "10" before "9".
     */
    public String essenceNum;
    public String id;
    /**
     * A flag kept as a string, which callers compare as text.
     */
    public String is_pay;
    public String masterName;
    public String masterPortrait;
    public String member_count;
    public String name;
    public String pla_count;
    /**
     * Kept apart from is_pay and cost; nothing here checks that the three agree.
     */
    public String pay_config_id;
    public String portrait;
    public String slogan;
    /**
     * A string here, unlike the int item types used for multi-type lists elsewhere; this class
     * does not implement MultiItemEntity.
     */
    public String type;
    public String uid;
    /**
     * Has no initial value, so getMember_portraits returns null until it is set, not an empty
     * list.
     */
    public List<MemberPortraitsBean> member_portraits;


    public String getBackground() {
        return background;
    }

    public String getCost() {
        return cost;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDescribe() {
        return describe;
    }

    public String getEssenceNum() {
        return essenceNum;
    }

    public String getId() {
        return id;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public String getMasterName() {
        return masterName;
    }

    public String getMasterPortrait() {
        return masterPortrait;
    }

    public String getMember_count() {
        return member_count;
    }

    public String getName() {
        return name;
    }

    public String getPla_count() {
        return pla_count;
    }

    public String getPay_config_id() {
        return pay_config_id;
    }

    public String getPortrait() {
        return portrait;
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

    /**
     * Returns the stored list itself, so changes made through it affect this model.
     */
    public List<MemberPortraitsBean> getMember_portraits() {
        return member_portraits;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setEssenceNum(String essenceNum) {
        this.essenceNum = essenceNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public void setMasterPortrait(String masterPortrait) {
        this.masterPortrait = masterPortrait;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPla_count(String pla_count) {
        this.pla_count = pla_count;
    }

    public void setPay_config_id(String pay_config_id) {
        this.pay_config_id = pay_config_id;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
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
     * Keeps the caller's list without copying it.
     */
    public void setMember_portraits(List<MemberPortraitsBean> member_portraits) {
        this.member_portraits = member_portraits;
    }

    /**
     * A static nested class that wraps a single portrait string per member, so it holds no link
     * back to the enclosing model.
     */
    public static class MemberPortraitsBean {

        public String portrait;

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }
}
