/*
 * Mutable holder with a single public file path field and no behaviour.
 */
package app.photo.models;

/**
 * One saved image in the app folder.
 */
public class CreationItem {
    public String path;
}
