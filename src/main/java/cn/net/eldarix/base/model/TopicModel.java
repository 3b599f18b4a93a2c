package cn.net.eldarix.base.model;

import java.util.List;

/**
 * A tribe's topics, by the master and by the owner.
 */
public class TopicModel {

    public List<TopicBean> master;
    public List<TopicBean> owner;

    public List<TopicBean> getMaster() {
        return master;
    }

    public List<TopicBean> getOwner() {
        return owner;
    }
}
