// Stand-in for the image library's image pipeline (no registry serves it under this name).
package e.d.j.e;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import e.d.j.q.c_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Fetches a link's bytes (file:, http:, https:), decodes them with BitmapFactory and keeps the bytes
 * in its disk cache and the decoded image in its memory cache. Every load goes through a(request,
 * callerContext), synchronously.
 */
public class h_2 {

    /**
     * Both caches are unbounded maps held only in memory, so the "disk" bytes are lost with the
     * process and nothing is evicted; the library keeps such bytes in size-limited files.
     */
    private final Map<Uri, byte[]> diskCache = new HashMap<>();

    private final Map<Uri, Bitmap> memoryCache = new HashMap<>();

    /**
     * Whether the decoded image is in the memory cache.
     */
    public boolean b(Uri uri) {
        return memoryCache.containsKey(uri);
    }

    /**
     * Whether the image's bytes are in the disk cache.
     */
    public boolean a(Uri uri) {
        return diskCache.containsKey(uri);
    }

    /**
     * The whole fetch, network reads included, runs on the calling thread before this returns; the
     * library fetches in the background.
     */
    public e.d.e.c_2 a(c_2 request, Object callerContext) {
        try {
            Bitmap bitmap = decode(request.uri);
            if (request.maxWidth > 0 && request.maxHeight > 0
                    && (bitmap.getWidth() > request.maxWidth || bitmap.getHeight() > request.maxHeight)) {
                float scale = Math.min((float) request.maxWidth / bitmap.getWidth(),
                        (float) request.maxHeight / bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                        Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            }
            if (request.postprocessor != null) {
                request.postprocessor.a(bitmap);
            }
            return new e.d.e.c_2(bitmap, null);
        } catch (IOException e) {
            return new e.d.e.c_2(null, e);
        }
    }

    private Bitmap decode(Uri uri) throws IOException {
        Bitmap bitmap = memoryCache.get(uri);
        if (bitmap == null) {
            byte[] bytes = diskCache.get(uri);
            if (bytes == null) {
                bytes = read(uri);
            }
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            diskCache.put(uri, bytes);
            memoryCache.put(uri, bitmap);
        }
        return bitmap;
    }

    private static byte[] read(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        InputStream in;
        if ("file".equals(scheme)) {
            in = new FileInputStream(uri.getPath());
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            in = new URL(uri.toString()).openStream();
        } else {
            throw new IOException("Unsupported link " + uri);
        }
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
