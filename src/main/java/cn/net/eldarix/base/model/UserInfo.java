/*
 * Holds one user's profile, account and session values in twenty-one public fields, each with a
 * getter that returns it and a setter that overwrites it. Most fields are Strings; integral,
 * redgill and redgill_sum are doubles. No method validates, derives or links values. For example,
 * redgill_sum is never computed from redgill here, so the two can disagree if assigned separately.
 */
package cn.net.eldarix.base.model;

import app.net.stub.NetworkPlaceholder;

/**
 * 用户信息实体类
 */

public class UserInfo extends NetworkPlaceholder {

    public String id;
    public String phone;
    public String nickname;
    /**
     * Double fields default to 0.0 when never set, so an unfilled instance reads a zero balance.
     * Double arithmetic also rounds in binary, so 0.1 + 0.2 gives 0.30000000000000004 rather than
     * 0.3.
     */
    public double redgill_sum;
    public double integral;
    public String easemob_Token;
    public String birthday;
    public String bind_openid;
    public String bind_nickname;
    /**
     * Status fields are Strings, and an unset one reads null, so checks on them need equals with a
     * null guard.
     */
    public String comment_status;
    public String placard_status;
    public String portrait;
    public String signature;
    public String sex;
    public String vip;
    /**
     * The name redgill is a double here but a String in WalletModel, so copying between the two
     * needs an explicit conversion such as Double.parseDouble. That call throws on null or
     * non-numeric text.
     */
    public double redgill;
    /**
     * Session values such as token are ordinary public fields with no expiry or refresh logic in
     * this class, so whoever holds the instance can read and replace them directly.
     */
    public String token;
    public String real_name;
    public String identity;
    /**
     * vip_otime and vip_etime are plain text that nothing here compares with each other or with
     * the current time, so any such comparison is left to the caller.
     */
    public String vip_otime;
    public String vip_etime;

    public String getBind_nickname() {
        return bind_nickname;
    }

    public String getBind_openid() {
        return bind_openid;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getComment_status() {
        return comment_status;
    }

    public String getEasemob_Token() {
        return easemob_Token;
    }

    public String getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public double getIntegral() {
        return integral;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlacard_status() {
        return placard_status;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getReal_name() {
        return real_name;
    }

    public double getRedgill() {
        return redgill;
    }

    public double getRedgill_sum() {
        return redgill_sum;
    }

    public String getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getToken() {
        return token;
    }

    public String getVip() {
        return vip;
    }

    public String getVip_etime() {
        return vip_etime;
    }

    public String getVip_otime() {
        return vip_otime;
    }

    public void setBind_nickname(String bind_nickname) {
        this.bind_nickname = bind_nickname;
    }

    public void setBind_openid(String bind_openid) {
        this.bind_openid = bind_openid;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setComment_status(String comment_status) {
        this.comment_status = comment_status;
    }

    public void setEasemob_Token(String easemob_Token) {
        this.easemob_Token = easemob_Token;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlacard_status(String placard_status) {
        this.placard_status = placard_status;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setRedgill(double redgill) {
        this.redgill = redgill;
    }

    public void setRedgill_sum(double redgill_sum) {
        this.redgill_sum = redgill_sum;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setVip_etime(String vip_etime) {
        this.vip_etime = vip_etime;
    }

    public void setVip_otime(String vip_otime) {
        this.vip_otime = vip_otime;
    }
}
