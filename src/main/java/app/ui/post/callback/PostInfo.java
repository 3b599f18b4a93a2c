/*
 * Plain holder that pairs a post id with an integer type and a list index.
 */
package app.ui.post.callback;

public class PostInfo {
    public String id;
    public int type;
    public int index;

    public PostInfo() {

    }

    public PostInfo(String id, int type, int index) {
        this.id = id;
        this.type = type;
        this.index = index;
    }
}
