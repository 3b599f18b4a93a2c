/*
 * Plain holder that links a circle id and a placard id to a collection value and its name, all
 * strings behind getters and setters. It extends no class, so it carries only these four fields.
 */
package cn.net.eldarix.base.model;

public class CollectionDataModel {
    public String circle_id;
    public String collection;
    public String collection_name;
    public String placard_id;

    public String getCircle_id() {
        return circle_id;
    }

    public String getCollection() {
        return collection;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public String getPlacard_id() {
        return placard_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public void setCollection_name(String collection_name) {
        this.collection_name = collection_name;
    }

    public void setPlacard_id(String placard_id) {
        this.placard_id = placard_id;
    }
}
