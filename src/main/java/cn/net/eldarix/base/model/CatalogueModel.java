/*
 * Plain holder for one catalogue entry: identifiers, name, payment type, price, owner uid,
 * timestamps and collection figures, each reached through a matching getter and setter with no
 * checks.
 */
package cn.net.eldarix.base.model;

public class CatalogueModel{

        public String circle_id;
        /**
         * The only numeric field here, so a missing value reads as 0, while every other field
         * reads as null.
         */
        public int collections;
        /**
         * Timestamps are stored as given, with no parsing or ordering check.
         */
        public String created_at;
        public String id;
        /**
         * Kept as a string, so callers must parse it before doing arithmetic with it or comparing
         * it to collections.
         */
        public String max_collection;
        public String max_collection_name;
        public String name;
        /**
         * Stored as an opaque string; no set of allowed values is checked here.
         */
        public String pay_type;
        /**
         * A string rather than a number; no format is enforced here.
         */
        public String price;
        public String uid;
        public String updated_at;

        public String getCircle_id() {
            return circle_id;
        }

        public int getCollections() {
            return collections;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getId() {
            return id;
        }

        public String getMax_collection() {
            return max_collection;
        }

        public String getMax_collection_name() {
            return max_collection_name;
        }

        public String getName() {
            return name;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPrice() {
            return price;
        }

        public String getUid() {
            return uid;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setCircle_id(String circle_id) {
            this.circle_id = circle_id;
        }

        /**
         * Accepts any int, including negative values.
         */
        public void setCollections(int collections) {
            this.collections = collections;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMax_collection(String max_collection) {
            this.max_collection = max_collection;
        }

        public void setMax_collection_name(String max_collection_name) {
            this.max_collection_name = max_collection_name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
}
