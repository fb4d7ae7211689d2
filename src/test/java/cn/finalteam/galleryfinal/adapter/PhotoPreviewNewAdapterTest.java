/*
 * Checks that PhotoPreviewNewAdapter shows each PhotoInfo's file on its own ViewPager page,
 * decoding a large photo to at most half the screen's width.
 */
package cn.finalteam.galleryfinal.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;

import app.common.core.TestImages;
import cn.finalteam.galleryfinal.model.PhotoInfo;

@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewNewAdapterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void eachPageShowsItsPhotoAtMostHalfTheScreen() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(new PhotoPreviewNewAdapter(activity, Arrays.asList(photo(400, 400, Color.RED),
                photo(100, 60, Color.GREEN))));
        // Runs the main looper's pending work so the pager has created and laid out its pages
        // before any pixel is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Child 0 is taken as the first photo's page and child 1 as the second's.
        View first = pager.getChildAt(0);
        int x = first.getWidth() / 2;
        int y = first.getHeight() / 2;
        assertEquals(Color.RED, TestImages.colorAt(first, x, y));
        // Decoded at most half the screen's width, so the photo ends within a quarter of it from the centre.
        int quarter = activity.getResources().getDisplayMetrics().widthPixels / 4;
        // Two pixels past where a photo at most half the screen wide must end, so red there would
        // mean a larger decode.
        assertNotEquals(Color.RED, TestImages.colorAt(first, x - quarter - 2, y));
        // Read at the first page's centre; both pages have one size, so this is the second page's
        // centre too.
        assertEquals(Color.GREEN, TestImages.colorAt(pager.getChildAt(1), x, y));
    }

    private PhotoInfo photo(int width, int height, int color) throws IOException {
        PhotoInfo photo = new PhotoInfo();
        // Each photo gets a fresh temporary file, which the TemporaryFolder rule removes after the
        // test.
        photo.setPhotoPath(TestImages.png(folder.newFile(), width, height, color).getAbsolutePath());
        return photo;
    }
}
