/*
 * Pairs a list of CatalogueModel entries with a token string; getList returns the stored list
 * itself, so changes a caller makes through it show up in this model.
 */
package cn.net.eldarix.base.model;

import app.net.stub.NetworkPlaceholder;

import java.util.List;

public class CatalogueDirectoryModel extends NetworkPlaceholder {

    public List<CatalogueModel> list;
    public String token;

    public List<CatalogueModel> getList() {
        return list;
    }

    public String getToken() {
        return token;
    }

    public void setList(List<CatalogueModel> list) {
        this.list = list;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
