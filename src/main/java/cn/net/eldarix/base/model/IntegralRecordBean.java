/*
 * Holds one record's integral, current_integral and fee strings, along with its order number,
 * ex_type, ids, timestamps and pa_ fields. It takes part in multi-type lists through a type field
 * that getItemType returns, and nothing is validated.
 */
package cn.net.eldarix.base.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IntegralRecordBean implements MultiItemEntity {

    public String created_at;
    /**
     * Amounts such as this one, integral and fee are strings, so parse them before doing
     * arithmetic.
     */
    public String current_integral;
    public String describe;
    /**
     * An int, so an absent value reads as 0; no set of allowed values is checked.
     */
    public int ex_type;
    public String fee;
    /**
     * id and uid are ints while pa_uid is a string, so uid and pa_uid cannot be compared without a
     * conversion.
     */
    public int id;
    public String integral;
    public String order_no;
    public String pa_nickname;
    public String pa_uid;
    public String pa_portrait;
    public String updated_at;
    public int uid;
    /**
     * Defaults to 2, so a record built without setType reports item type 2; after setType(5),
     * getItemType returns 5.
     */
    public int type = 2;

    public String getCreated_at() {
        return created_at;
    }

    public String getCurrent_integral() {
        return current_integral;
    }

    public String getDescribe() {
        return describe;
    }

    public int getEx_type() {
        return ex_type;
    }

    public String getFee() {
        return fee;
    }

    public int getId() {
        return id;
    }

    public String getIntegral() {
        return integral;
    }

    /**
     * Reads the type field rather than a constant, so setType changes the view type an adapter
     * sees for this record.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPa_nickname() {
        return pa_nickname;
    }

    public String getPa_uid() {
        return pa_uid;
    }

    public String getPa_portrait() {
        return pa_portrait;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUid() {
        return uid;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCurrent_integral(String current_integral) {
        this.current_integral = current_integral;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setEx_type(int ex_type) {
        this.ex_type = ex_type;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPa_nickname(String pa_nickname) {
        this.pa_nickname = pa_nickname;
    }

    public void setPa_uid(String pa_uid) {
        this.pa_uid = pa_uid;
    }

    public void setPa_portrait(String pa_portrait) {
        this.pa_portrait = pa_portrait;
    }

    /**
     * There is no getType, so getItemType is the only way to read this value back.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
