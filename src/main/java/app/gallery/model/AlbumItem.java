package app.gallery.model;

/**
 * AlbumAdapter shows bucketName as the label and count as the number of videos.
 */
public class AlbumItem {
    public String bucketName;
    public int count;
}
