/*
 * Holds a novel's id, name, cover, price, type and collection as strings behind plain accessors,
 * and overrides toString to print all seven fields.
 */
package cn.net.eldarix.base.model;

public class NovelModel {

    public String collection;
    public String cover;
    public String id;
    public String novel;
    public String novel_name;
    /**
     * Stored as text; no number format is enforced.
     */
    public String price;
    /**
     * A free-form string, not an int item type.
     */
    public String type;


    public String getCollection() {
        return collection;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getNovel() {
        return novel;
    }

    public String getNovel_name() {
        return novel_name;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNovel(String novel) {
        this.novel = novel;
    }

    public void setNovel_name(String novel_name) {
        this.novel_name = novel_name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the fields in a fixed order, novel first, each wrapped in single quotes. A null
        // field prints as the word null, so an unset price gives price='null'.
        return "NovelModel{" +
                "novel='" + novel + '\'' +
                ", id='" + id + '\'' +
                ", collection='" + collection + '\'' +
                ", cover='" + cover + '\'' +
                ", price='" + price + '\'' +
                ", novel_name='" + novel_name + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
