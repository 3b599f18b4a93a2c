/*
 * Carries two lists side by side, CategoryModel entries and plain strings. Neither list is copied
 * or checked for null, so either getter returns null if its field was never set.
 */
package cn.net.eldarix.base.model;

import app.net.stub.NetworkPlaceholder;

import java.util.List;

public class CategoryAndCoverModel extends NetworkPlaceholder {

    public List<CategoryModel> category;
    public List<String> circleGround;

    public List<CategoryModel> getCategory() {
        return category;
    }

    public List<String> getCircleGround() {
        return circleGround;
    }

    public void setCategory(List<CategoryModel> category) {
        this.category = category;
    }

    public void setCircleGround(List<String> circleGround) {
        this.circleGround = circleGround;
    }
}
