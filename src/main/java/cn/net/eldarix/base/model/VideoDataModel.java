/*
 * Holds one video item's data, including its price and payment fields and a list of related
 * entries, as sixteen public fields with matching getters and setters. It declares no superclass,
 * unlike the Tribe, user and wallet models, so it carries nothing from NetworkPlaceholder.
 * Accessors pass values and the list reference through unchanged, so nothing is copied, validated
 * or derived.
 */
package cn.net.eldarix.base.model;

import java.util.List;

public class VideoDataModel {

    public String id;
    public String video_id;
    public String video_name;
    public String placard_id;
    public String cover;
    public String video_url;
    public String type;
    /**
     * is_pay and pay_type are Strings, so deciding on them is a string comparison by the caller,
     * and unset values read null.
     */
    public String is_pay;
    public String pay_type;
    /**
     * price is a double defaulting to 0.0, so an unfilled item reads as price 0. Summing prices
     * rounds in binary, e.g. 0.1 + 0.2 yields 0.30000000000000004.
     */
    public double price;
    /**
     * collections and collection are two distinct String fields differing only by the trailing s.
     * getCollections and getCollection return different values, so mixing them up compiles without
     * warning.
     */
    public String collections;
    public String collection;
    public String created_at;
    public String updated_at;
    public String circle_id;
    /**
     * The list starts null and is stored and returned by reference, so changes made through the
     * list from getAll_collection_data alter this model.
     */
    public List<VideoModel> all_collection_data;

    public List<VideoModel> getAll_collection_data() {
        return all_collection_data;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public String getCollection() {
        return collection;
    }

    public String getCollections() {
        return collections;
    }

    public String getCover() {
        return cover;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPlacard_id() {
        return placard_id;
    }

    public double getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setAll_collection_data(List<VideoModel> all_collection_data) {
        this.all_collection_data = all_collection_data;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public void setCollections(String collections) {
        this.collections = collections;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPlacard_id(String placard_id) {
        this.placard_id = placard_id;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * Entry type of all_collection_data. Its circle_id, collection and placard_id share names with
     * outer fields but are separate, and nothing keeps them equal to the outer values. It is
     * static, so it can be built without an outer instance.
     */
    public static class VideoModel {

        public String circle_id;
        public String collection;
        public String placard_id;

        public String getCircle_id() {
            return circle_id;
        }

        public String getCollection() {
            return collection;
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

        public void setPlacard_id(String placard_id) {
            this.placard_id = placard_id;
        }
    }
}
