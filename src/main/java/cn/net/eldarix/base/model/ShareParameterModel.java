package cn.net.eldarix.base.model;

/**
 * What a share carries: title, description and the parameter of the shared page.
 */
public class ShareParameterModel {

    public String describe;
    public String parameter;
    public String title;

    public String getDescribe() {
        return describe;
    }

    public String getParameter() {
        return parameter;
    }

    public String getTitle() {
        return title;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
