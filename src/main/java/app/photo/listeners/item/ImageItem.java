/*
 * Mutable holder with public id and url fields and no behaviour.
 */
package app.photo.listeners.item;

/**
 * A frame or sticker row whose image has not been downloaded yet.
 */
public class ImageItem {
    public String id;
    public String url;
}
