/*
 * Opens GalleryActivity on the url and postId system properties, prints whether the original and
 * retry buttons show and what they say, and saves a PNG of the whole window to target/gallery.png
 * for a person to look at.
 */
package com.zenvetia.core.ui.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app on a link under Robolectric; runs only when named:
 * mvn -q test -Dtest=GalleryLauncher -Durl='file:///tmp/photo.png?size=2048&ratio=0.5' -DpostId=7
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryLauncher {

    @Test
    public void launch() throws IOException {
        // postId defaults to 0 but must be a whole number, or parseInt throws
        // NumberFormatException; a missing url becomes a null extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("url", System.getProperty("url"))
                .putExtra("postId", Integer.parseInt(System.getProperty("postId", "0")));
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // Idles the main looper so the fragment commit and its loads have run before the buttons
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        GalleryFragment fragment = (GalleryFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        System.out.println("original button: " + describe(fragment.btnOriginal));
        System.out.println("retry button: " + describe(fragment.btnRetry));
        View window = activity.getWindow().getDecorView();
        // Drawn at the decor view's laid-out size, so the picture covers the whole window.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // Relative to the working directory; if no target folder exists there, FileOutputStream
        // throws.
        File file = new File("target/gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window picture: " + file.getAbsolutePath());
    }

    private static String describe(Button button) {
        return (button.getVisibility() == View.VISIBLE ? "shown" : "hidden") + ", text \"" + button.getText() + "\"";
    }
}
