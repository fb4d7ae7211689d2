/*
 * A single process-wide static; it keeps its last value until another screen overwrites it.
 */
package app.common.core.util;

/**
 * Which screen opened the gallery, set by that screen: 0 post floor, 1 post detail, 2 forum,
 * 3 home page post.
 */
public class GalleryEntry {

    public static int source;
}
