package cn.net.eldarix.base.model;

/**
 * A paid tribe's payment cycle.
 */
public class PayCycleModel {

    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
