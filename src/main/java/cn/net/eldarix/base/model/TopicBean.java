package cn.net.eldarix.base.model;

/**
 * A topic or a mentioned user: id and name.
 */
public class TopicBean {

    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
