package cn.net.eldarix.base.model;

/**
 * A @user (type 1) or #topic (type 2) label in a post's text, spanning start to end.
 */
public class PostLabel {

    public String id;
    public String name;
    public int type;
    public int start;
    public int end;

    public PostLabel(int type) {
        this.type = type;
    }

    /**
     * Moves the label by offset characters.
     */
    public void change(int offset) {
        start += offset;
        end += offset;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
