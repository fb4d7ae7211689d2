/*
 * Drives GalleryActivity and its GalleryFragment under Robolectric with file: links to generated
 * PNGs, whose size and ratio query parameters steer what the fragment shows. Each test opens the
 * activity through open, which idles the main looper so the fragment is committed and its loads
 * have run, then reads the fragment's fields directly. Loaded links are observed as messages
 * logged under the devlog tag and statistics events as messages under the StatService tag, in
 * order. GalleryEntry.source is a static, so tests whose events depend on it set it themselves.
 */
package com.zenvetia.core.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.core.R;
import app.common.core.TestImages;
import app.common.core.util.AccountUtils;
import app.common.core.util.GalleryEntry;
import app.common.core.util.ImageUrlUtils;

@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void nonSquareLinkShowsCroppedImageThenOriginalButton() throws IOException {
        // ratio=0.5 marks the image non-square, so at first only the cropped link is loaded.
        String url = link("size=2048&ratio=0.5");
        GalleryFragment fragment = open(url);
        assertEquals(Collections.singletonList(ImageUrlUtils.getCroppedUrl(url)), loadedLinks());
        // These tests read colour at (160, 235) as a point on the photo and tap (160, 20) as a
        // point off it.
        assertEquals(Color.RED, TestImages.colorAt(fragment.imageView, 160, 235));
        assertEquals(View.VISIBLE, fragment.btnOriginal.getVisibility());
        // size=2048 goes through formatFileSize: 2048 bytes is exactly 2 K, shown as 2K inside the
        // label.
        assertEquals("查看原图(2K)", fragment.btnOriginal.getText().toString());
        assertEquals(View.GONE, fragment.btnRetry.getVisibility());
    }

    @Test
    public void originalButtonLoadsFullLinkAndRecordsEvents() throws IOException {
        // Source 1 (post detail) should add bbs_postdetail_originalimage beside the user event.
        GalleryEntry.source = 1;
        application.getSharedPreferences(AccountUtils.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(AccountUtils.KEY_USER_ID, "u42").commit();
        String url = link("size=2048&ratio=0.5");
        GalleryFragment fragment = open(url);
        fragment.btnOriginal.performClick();
        // The full link, without crop, is the latest load after the click.
        assertEquals(url, last(loadedLinks()));
        assertEquals(View.GONE, fragment.btnOriginal.getVisibility());
        String viewed = event("view_originalpicture");
        // userId comes from the preference written above and postId 7 from the open helper's
        // extra.
        assertTrue(viewed, viewed.contains("userId=u42") && viewed.contains("postId=7"));
        assertNotNull(event("bbs_postdetail_originalimage"));
    }

    @Test
    public void failedLoadShowsRetryWhichLoadsAgain() throws IOException {
        File file = new File(folder.getRoot(), "late.png");
        // The file does not exist yet, so the first load fails and only retry shows.
        GalleryFragment fragment = open("file://" + file.getAbsolutePath() + "?size=2048&ratio=0.5");
        assertEquals(View.VISIBLE, fragment.btnRetry.getVisibility());
        assertEquals(View.GONE, fragment.btnOriginal.getVisibility());
        // Creating the file now lets the retry succeed with the same link.
        TestImages.png(file, 200, 100, Color.RED);
        fragment.btnRetry.performClick();
        assertEquals(View.GONE, fragment.btnRetry.getVisibility());
        assertEquals(View.VISIBLE, fragment.btnOriginal.getVisibility());
        assertEquals(Color.RED, TestImages.colorAt(fragment.imageView, 160, 235));
    }

    @Test
    public void longPressDialogSavesOrCancels() throws IOException {
        GalleryEntry.source = 2;
        GalleryFragment fragment = open(link("size=2048&ratio=1"));
        assertTrue(fragment.imageView.performLongClick());
        idle();
        // The dialog's view exists only after the idle above has let the dialog fragment be added.
        fragment.dialog.getView().findViewById(R.id.dialog_gallery_btn_cancel).performClick();
        idle();
        assertFalse(fragment.dialog.isAdded());
        // Cancel writes nothing, so no media-scanner broadcast has been sent.
        assertTrue(shadowOf(application).getBroadcastIntents().isEmpty());
        saveThroughDialog(fragment);
        assertFalse(fragment.dialog.isAdded());
        // Source 2 (forum) records bbs_saveimage on save.
        assertNotNull(event("bbs_saveimage"));
    }

    @Test
    public void tapOnThePhotoClosesTheActivity() throws IOException {
        GalleryFragment fragment = open(link("ratio=1"));
        // tap waits past the double-tap timeout, so a single-tap handler has run by the time
        // finishing is checked.
        tap(fragment.imageView, 160, 235);
        assertTrue(fragment.activity.isFinishing());
    }

    @Test
    public void bitmapEntryIsWrittenAsPngShownAndSavedAsJpeg() {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        GalleryFragment fragment = open(new Intent(application, GalleryActivity.class).putExtra("bitmap", bitmap));
        // The bitmap is written to a file under exampleTemp in external storage, and url holds
        // that file's path.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "exampleTemp"), new File(fragment.url).getParentFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        assertEquals(60, BitmapFactory.decodeFile(fragment.url, options).getWidth());
        // The temporary copy is a PNG, while saving through the dialog yields a JPEG.
        assertEquals("image/png", options.outMimeType);
        assertEquals(View.GONE, fragment.btnOriginal.getVisibility());
        assertEquals(Color.BLUE, TestImages.colorAt(fragment.imageView, 160, 235));
        saveThroughDialog(fragment);
    }

    @Test
    public void bitmapEntryLeavesItsBitmapOutOfTheSavedStateAndShowsItAgain() {
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class,
                new Intent(application, GalleryActivity.class).putExtra("bitmap", bitmap)).setup();
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        // Flattening the saved state measures what the system would have to carry across
        // recreation.
        state.writeToParcel(parcel, 0);
        // Binder refuses a transaction of 1 MB or more; the bitmap alone is 1.4 MB.
        assertTrue(String.valueOf(parcel.dataSize()), parcel.dataSize() < 1024 * 1024);
        // After recreate the restored fragment must still show the blue bitmap and still save it.
        controller.recreate();
        GalleryFragment fragment = fragmentIn(controller.get());
        assertEquals(Color.BLUE, TestImages.colorAt(fragment.imageView, 160, 235));
        saveThroughDialog(fragment);
    }

    @Test
    public void formatFileSizeStepsAtEachUnit() {
        // Traces: 0 gives 0B; 1023 stays in bytes as 1023.0B; 1024 = 1 K gives 1K; 1572864 = 1.5 *
        // 1048576 gives 1.5M; 2147483648 = 2 * 1073741824, a long beyond int range, gives 2.0GB.
        assertEquals("0B", GalleryFragment.formatFileSize(0));
        assertEquals("1023.0B", GalleryFragment.formatFileSize(1023));
        assertEquals("1K", GalleryFragment.formatFileSize(1024));
        assertEquals("1.5M", GalleryFragment.formatFileSize(1572864));
        assertEquals("2.0GB", GalleryFragment.formatFileSize(2147483648L));
    }

    @Test
    public void ratioAndSizeParameters() {
        GalleryFragment fragment = new GalleryFragment();
        // An empty link counts as square, a link without ratio as non-square, and a ratio other
        // than 1, even one that is not a number, as non-square; an opaque mailto: link also counts
        // as non-square.
        assertFalse(fragment.isNonSquareRatio(""));
        assertTrue(fragment.isNonSquareRatio("http://host/a.png"));
        assertFalse(fragment.isNonSquareRatio("http://host/a.png?ratio=1"));
        assertTrue(fragment.isNonSquareRatio("http://host/a.png?ratio=wide"));
        assertTrue(fragment.isNonSquareRatio("mailto:someone"));
        // formatSizeFromUri gives null for a null Uri and for one without size; size=500 is
        // formatted as 500 bytes.
        assertNull(fragment.formatSizeFromUri(null));
        assertNull(fragment.formatSizeFromUri(Uri.parse("http://host/a.png?ratio=1")));
        assertEquals("500.0B", fragment.formatSizeFromUri(Uri.parse("http://host/a.png?size=500")));
    }

    @Test
    public void squareOrCachedFullLinkShowsNoButton() throws IOException {
        String square = link("size=2048&ratio=1");
        assertEquals(View.GONE, open(square).btnOriginal.getVisibility());
        // A square link is loaded in full at once, with no cropped step.
        assertEquals(Collections.singletonList(square), loadedLinks());
        String url = link("size=2048&ratio=0.5");
        open(url).btnOriginal.performClick();
        // Clearing the log makes loadedLinks count only the reopening's loads.
        ShadowLog.clear();
        // Once the full link has been loaded, reopening it goes straight to the full image with no
        // button.
        assertEquals(View.GONE, open(url).btnOriginal.getVisibility());
        assertEquals(Collections.singletonList(url), loadedLinks());
    }

    @Test
    public void savingBeforeTheOriginalLoadedLoadsItToSave() throws IOException {
        String url = link("size=2048&ratio=0.5");
        GalleryFragment fragment = open(url);
        // Saving before the button is clicked still ends with the full link as the latest load and
        // the button hidden.
        saveThroughDialog(fragment);
        assertEquals(url, last(loadedLinks()));
        assertEquals(View.GONE, fragment.btnOriginal.getVisibility());
    }

    @Test
    public void unknownSourceRecordsOnlyTheUserEvent() throws IOException {
        // 9 matches none of the documented sources 0 to 3.
        GalleryEntry.source = 9;
        GalleryFragment fragment = open(link("size=2048&ratio=0.5"));
        fragment.btnOriginal.performClick();
        saveThroughDialog(fragment);
        // One StatService record in all, view_originalpicture; neither the click nor the save adds
        // a source event.
        assertEquals(1, ShadowLog.getLogsForTag("StatService").size());
        assertNotNull(event("view_originalpicture"));
    }

    @Test
    public void tapOffThePhotoClosesOnlyAfterAFailedLoad() throws IOException {
        GalleryFragment loaded = open(link("ratio=1"));
        tap(loaded.imageView, 160, 20);
        assertFalse(loaded.activity.isFinishing());
        // missing.png never exists, so this load fails.
        GalleryFragment failed = open("file://" + folder.getRoot() + "/missing.png?ratio=1");
        tap(failed.imageView, 160, 20);
        assertTrue(failed.activity.isFinishing());
    }

    /**
     * A red 200x100 PNG's file: link with the given query.
     */
    private String link(String query) throws IOException {
        // Every call writes a new temporary file, so links from separate calls never share a path.
        return "file://" + TestImages.png(folder.newFile(), 200, 100, Color.RED).getAbsolutePath() + "?" + query;
    }

    private GalleryFragment open(String url) {
        return open(new Intent(application, GalleryActivity.class).putExtra("url", url).putExtra("postId", 7));
    }

    private static GalleryFragment open(Intent intent) {
        // setup takes the activity through create, start and resume; fragmentIn then idles.
        return fragmentIn(Robolectric.buildActivity(GalleryActivity.class, intent).setup().get());
    }

    private static GalleryFragment fragmentIn(GalleryActivity activity) {
        // The fragment transaction is committed asynchronously, so the looper must idle before
        // findFragmentById can return it.
        idle();
        return (GalleryFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at one point form a tap, not a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the main looper's clock past the double-tap timeout so a delayed single-tap
        // confirmation has fired.
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 100, TimeUnit.MILLISECONDS);
    }

    /**
     * Long press, then the dialog's save: checks the saved JPEG, the media-scanner broadcast and the toast.
     */
    private void saveThroughDialog(GalleryFragment fragment) {
        assertTrue(fragment.imageView.performLongClick());
        idle();
        fragment.dialog.getView().findViewById(R.id.dialog_gallery_btn_save).performClick();
        idle();
        List<Intent> broadcasts = shadowOf(application).getBroadcastIntents();
        // The latest broadcast must be the media-scanner request for the saved file.
        Intent scan = last(broadcasts);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File saved = new File(scan.getData().getPath());
        // Saved pictures go to a fixed folder at the external storage root.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "示例图库"), saved.getParentFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        assertNotNull(BitmapFactory.decodeFile(saved.getPath(), options));
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
    }

    private static List<String> loadedLinks() {
        List<String> links = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("devlog")) {
            // Each devlog message is one link the fragment loaded, in load order.
            links.add(item.msg);
        }
        return links;
    }

    /**
     * The StatService record of the event, or null.
     */
    private static String event(String eventId) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatService")) {
            // Matching eventId plus a space keeps an id from matching a longer one that starts
            // with it.
            if (item.msg.startsWith(eventId + " ")) {
                return item.msg;
            }
        }
        return null;
    }

    private static <T> T last(List<T> list) {
        // An empty list makes get(-1) throw IndexOutOfBoundsException, failing the test.
        return list.get(list.size() - 1);
    }
}
