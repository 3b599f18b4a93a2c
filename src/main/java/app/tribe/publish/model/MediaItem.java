/*
 * Holds an image path and its pixel width and height in public mutable fields.
 */
package app.tribe.publish.model;

public class MediaItem {

    public MediaItem(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public String path;

    public int width;

    public int height;
}
