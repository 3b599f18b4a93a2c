/*
 * Holds a circle name, portrait, role and uid as strings, and takes part in multi-type lists
 * through MultiItemEntity.
 */
package cn.net.eldarix.base.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.net.stub.NetworkPlaceholder;

public class ChoiceModel extends NetworkPlaceholder implements MultiItemEntity {

    public String circle_name;
    public String portrait;
    public String role;
    public String uid;

    public String getCircle_name() {
        return circle_name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRole() {
        return role;
    }

    public String getUid() {
        return uid;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Always 0, so every ChoiceModel shares one view type in a multi-type adapter, and no field
     * here changes which layout it gets.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
