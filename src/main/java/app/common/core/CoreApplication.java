/*
 * At process start, before any activity runs, hands GalleryFinal a configuration whose image
 * loader is GalleryImageLoader.
 */
package app.common.core;

import android.app.Application;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

public class CoreApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GalleryFinal.init(new CoreConfig(new GalleryImageLoader()));
    }
}
