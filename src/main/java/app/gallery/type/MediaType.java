/*
 * Three media kinds: video, photo and audio.
 */
package app.gallery.type;

public enum MediaType  {
    VIDEO, PHOTO, AUDIO
}
