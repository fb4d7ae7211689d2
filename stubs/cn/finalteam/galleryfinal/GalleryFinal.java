// Stand-in for GalleryFinal, whose changed copy no registry serves: only what the app calls.
package cn.finalteam.galleryfinal;

/**
 * Holds the configuration that the app gives once at start.
 */
public class GalleryFinal {

    private static CoreConfig coreConfig;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static CoreConfig getCoreConfig() {
        return coreConfig;
    }
}
