/*
 * Holds a novel's data as public fields with getters; is_pay is declared after the getters but
 * works like the other fields.
 */
package cn.net.eldarix.base.model;

import java.util.List;

/**
 * The novel a story post belongs to.
 */
public class StoryDataModel {

    public List<CollectionDataModel> all_collection_data;
    /**
     * An int here, while the post models keep their own collection as a String.
     */
    public int collection;
    public String cover;
    public String novel;
    public String novel_name;
    /**
     * A double, so decimal amounts such as 0.1 are stored only approximately.
     */
    public double price;

    public List<CollectionDataModel> getAll_collection_data() {
        return all_collection_data;
    }

    public int getCollection() {
        return collection;
    }

    public String getCover() {
        return cover;
    }

    public String getNovel() {
        return novel;
    }

    public String getNovel_name() {
        return novel_name;
    }

    public double getPrice() {
        return price;
    }

    public String is_pay;

    public String getIs_pay() {
        return is_pay;
    }
}
