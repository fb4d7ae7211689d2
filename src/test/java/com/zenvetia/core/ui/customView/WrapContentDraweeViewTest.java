/*
 * Checks that WrapContentDraweeView, given a fixed width and wrap_content height, measures its
 * height from the loaded image's aspect ratio.
 */
package com.zenvetia.core.ui.customView;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import app.common.core.TestImages;

@RunWith(RobolectricTestRunner.class)
public class WrapContentDraweeViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void heightFollowsTheLoadedImagesRatio() throws IOException {
        WrapContentDraweeView view = new WrapContentDraweeView(RuntimeEnvironment.getApplication());
        // The layout params ask for wrap_content height; the measure specs below supply the actual
        // limits.
        view.setLayoutParams(new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setImageURI(Uri.fromFile(TestImages.png(folder.newFile(), 400, 200, Color.RED)));
        // A 400x200 image at exactly 300 wide gives 300 * 200 / 400 = 150; the 1000 at-most limit
        // is far above that, so it does not clip.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertEquals(150, view.getMeasuredHeight());
    }
}
