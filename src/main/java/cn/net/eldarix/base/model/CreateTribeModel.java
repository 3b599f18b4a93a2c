/*
 * Groups three strings, a background, a circle id and a name, behind plain getters and setters; no
 * field is checked, and each reads as null until set.
 */
package cn.net.eldarix.base.model;

import app.net.stub.NetworkPlaceholder;

public class CreateTribeModel extends NetworkPlaceholder {

    public String background;
    public String circle_id;
    public String name;

    public String getBackground() {
        return background;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public String getName() {
        return name;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
