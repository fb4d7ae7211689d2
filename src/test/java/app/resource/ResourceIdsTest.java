/*
 * Inflates the gallery layouts and checks that every view with an id equals the ResourceIds field
 * named after that id, and that the three layouts hold six ids in all.
 */
package app.resource;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.common.core.R;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void eachLayoutIdHasTheNumberOfResourceIds() throws Exception {
        List<String> names = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (int layout : new int[]{R.layout.fragment_gallery, R.layout.dialog_gallery,
                R.layout.gf_adapter_preview_new_viewpgaer_item}) {
            check(inflater.inflate(layout, null), names);
        }
        // names is a list, so an id used in two layouts counts twice toward the six.
        assertEquals(6, names.size());
    }

    private static void check(View view, List<String> names) throws Exception {
        if (view.getId() != View.NO_ID) {
            // A missing field makes getField throw NoSuchFieldException and fail the test; a wrong
            // value fails with the id's name as the message.
            String name = view.getResources().getResourceEntryName(view.getId());
            assertEquals(name, ResourceIds.class.getField(name).getInt(null), view.getId());
            names.add(name);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }
}
