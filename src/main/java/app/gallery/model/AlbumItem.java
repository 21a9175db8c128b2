package app.gallery.model;

/**
 * AlbumAdapter shows path as the label and count as the number of videos.
 */
public class AlbumItem {
    public String path;
    public int count;
}
