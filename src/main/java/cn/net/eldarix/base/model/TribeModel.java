/*
 * Holds one entry of the user's own circles as seven public String fields, each with a getter
 * returning it and a setter overwriting it, with no checks or conversion.
 */
package cn.net.eldarix.base.model;

import app.net.stub.NetworkPlaceholder;

/**
 * 我的圈子
 */
public class TribeModel extends NetworkPlaceholder {

    public String id;
    public String name;
    public String uid;
    public String background;
    public String portrait;
    public String masterName;
    /**
     * Held as plain text that nothing here parses or compares, so any ordering test on it has to
     * be done by the reader. An unassigned value reads null.
     */
    public String update;


    public String getBackground() {
        return background;
    }

    public String getId() {
        return id;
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

    public String getUid() {
        return uid;
    }

    public String getUpdate() {
        return update;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdate(String update) {
        this.update = update;
    }
}
