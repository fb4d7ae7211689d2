/*
 * Hosts a single GalleryFragment in the window's content view, built from the launching Intent's
 * extras.
 */
package com.zenvetia.core.ui.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Shows GalleryFragment on the Intent's "bitmap" extra, or else on its "url" and "postId" extras.
 */
public class GalleryActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the fragment manager restores the earlier
        // fragment, and adding another would stack a second one over it.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Bitmap bitmap = intent.getParcelableExtra("bitmap");
            // A bitmap extra wins over a url; a missing postId becomes 0.
            GalleryFragment fragment = bitmap != null
                    ? GalleryFragment.newInstanceFromBitmap(bitmap)
                    : GalleryFragment.newInstanceFromUrl(intent.getStringExtra("url"), intent.getIntExtra("postId", 0));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
