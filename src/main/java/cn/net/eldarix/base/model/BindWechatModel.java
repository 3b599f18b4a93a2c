/*
 * Holds a bound account's nickname and openid as strings behind getters and setters, with no other
 * logic; both read as null until set.
 */
package cn.net.eldarix.base.model;

import app.net.stub.NetworkPlaceholder;

public class BindWechatModel extends NetworkPlaceholder {
    public String bind_nickname;
    public String bind_openid;

    public String getBind_nickname() {
        return bind_nickname;
    }

    public String getBind_openid() {
        return bind_openid;
    }

    public void setBind_nickname(String bind_nickname) {
        this.bind_nickname = bind_nickname;
    }

    public void setBind_openid(String bind_openid) {
        this.bind_openid = bind_openid;
    }
}
