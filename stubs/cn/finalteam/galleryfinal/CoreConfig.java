// Stand-in for GalleryFinal's configuration, whose changed copy no registry serves.
package cn.finalteam.galleryfinal;

public class CoreConfig {

    private final ImageLoader imageLoader;

    public CoreConfig(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
