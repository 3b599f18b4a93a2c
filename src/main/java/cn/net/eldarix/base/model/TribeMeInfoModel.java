/*
 * Holds the circle personal-info figures in four public fields with plain getters and setters. The
 * three counters are ints, so an instance that was never filled reads 0 for them, which can't be
 * told apart from a real zero, while circle_name reads null.
 */
package cn.net.eldarix.base.model;

import app.net.stub.NetworkPlaceholder;

/**
 * 圈子个人信息页面
 */

public class TribeMeInfoModel extends NetworkPlaceholder{

    public int already_time;
    public String circle_name;
    public int pla_count;
    public int super_count;

    public int getAlready_time() {
        return already_time;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public int getPla_count() {
        return pla_count;
    }

    public int getSuper_count() {
        return super_count;
    }

    public void setAlready_time(int already_time) {
        this.already_time = already_time;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public void setPla_count(int pla_count) {
        this.pla_count = pla_count;
    }

    public void setSuper_count(int super_count) {
        this.super_count = super_count;
    }
}
