/*
 * Displays one image in a zoomable PhotoDraweeView and offers its full-size original and saving.
 * onCreate derives url, originalUri and previewUri from the arguments: a URL entry may first show
 * a cropped preview, while a bitmap entry is written to a temporary PNG that both URIs point at.
 * setupView binds the views, checks the cache and calls refreshOriginalButton, which picks the URI
 * for loadUri; the listener from getControllerBuilder then updates loadFailed, originalLoaded and
 * the buttons. A long press opens GalleryDialog, whose save action runs saveImage; it encodes the
 * bitmap, fetches the original, or reloads it with a processor, and each path aims at
 * saveBitmapToJpeg.
 */
package com.zenvetia.core.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;

import e.d.g.b.a.e_2;
import e.d.g.f.s;
import e.d.g.g.b_2;
import e.d.j.k.f_2;
import e.d.j.q.c_2;
import e.d.j.q.d_2;

import app.common.core.R;
import app.common.core.util.AccountUtils;
import app.common.core.util.GalleryEntry;
import app.common.core.util.ImageUrlUtils;
import app.common.core.util.StatisticsUtils;
import app.common.core.util.ToastUtils;
import app.common.core.widget.drawable.DisplayMetricsTransformation;

import h.b.a.a_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * 图片展示的Fragment
 * 只有传String URL的话才有原图的查看
 */
public class GalleryFragment extends Fragment implements View.OnLongClickListener, a_2.d_2 {

    /**
     * Set in onAttach only when the context is an Activity. It is used to finish on tap, to post
     * work to the UI thread and to show toasts.
     */
    public Activity activity;

    /**
     * For a URL entry this is the parsed url; for a bitmap entry it is a file URI of the temporary
     * PNG.
     */
    public Uri originalUri;// 原图的链接，可能带有参数 ?size=原图片的大小

    public Uri previewUri;// 先显示的图片链接，非正方形图片时为转换后的链接

    public Bitmap bitmap;//  只有由bitmap进来才有

    public ViewGroup container;

    public View rootView;

    public GalleryDialog dialog; // 长按后的弹窗

    /**
     * Built lazily on the first loadUri and reused by every later load, so its listener is created
     * only once.
     */
    public e_2 controllerBuilder;
    /**
     * Read from the arguments and sent with the view-original statistics event. A bitmap entry
     * never sets it, so it reads as 0.
     */
    public int postId;

    public String url;

    /**
     * Created and set on the view on the first loadUri; later loads call b() on this instance
     * instead of building a new one.
     */
    public e.d.g.g.a_2 hierarchy;

    /**
     * 原图是否加载成功了
     */
    public Boolean originalLoaded = null; // true:原图已经加载完毕

    /**
     * 原图是否已经存在于fresco缓存
     */
    public boolean originalCached = false;  // 当前的原图已经存在于fresco的缓存中

    /**
     * 是否图片加载失败了
     */
    public boolean loadFailed = false;


    /**
     * 由Url进入gallery的时候,含有原图的处理
     */
    public static GalleryFragment newInstanceFromUrl(String url, int postId) {
        // Only the URL and the post id go into the arguments; onCreate derives both URIs from the
        // URL.
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("postId", postId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 由bitmap进入Gallery的时候
     */
    public static GalleryFragment newInstanceFromBitmap(Bitmap bitmap) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        // The bitmap travels in the arguments. onCreate writes it to a temporary file, uses that
        // path as url and keeps the path in the arguments in place of the bitmap.
        args.putParcelable("bitmap", bitmap);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        postId = args.getInt("postId");
        // Null for a URL entry. It is also null after recreation, because the bitmap is removed
        // from the arguments once it has been written out.
        bitmap = args.getParcelable("bitmap");
        // If the temporary file cannot be written, url stays null and the later "url" lookup finds
        // nothing for this entry, so both URIs stay null and loadUri never loads anything.
        if (bitmap != null) {
            // bitmap 保存到本地，形成url
            url = saveBitmapToTempFile(bitmap);
            // The arguments go into the saved state, which a large bitmap would overflow.
            args.remove("bitmap");
            args.putString("bitmapFile", url);
        } else if (args.getString("bitmapFile") != null) { // 重建时从临时文件读回bitmap
            url = args.getString("bitmapFile");
            // Recreation path: the bitmap is decoded again from the file written earlier, and url
            // keeps that path.
            bitmap = BitmapFactory.decodeFile(url);
        }
        // 如果从url过来的话则直接赋值
        if (url == null) {
            url = args.getString("url");
        }
        // URL entry: originalUri keeps the full link. previewUri starts equal to it and switches
        // to the cropped link unless the ratio parameter is 1.
        if (url != null && bitmap == null) {
            originalUri = Uri.parse(url);
            previewUri = Uri.parse(url);
            // 非正方形图片先显示转换后的链接
            if (isNonSquareRatio(url)) {
                // For example, ratio=1 keeps the original link, while ratio=0.75, a missing ratio
                // or an unreadable one switches to the cropped link.
                previewUri = Uri.parse(ImageUrlUtils.getCroppedUrl(url));
            }

        } else if (url != null && bitmap != null) { //  由bitmap进入该页面的话，两个uri都指向bitmap保存后的文件
            // The absolute path becomes the path of a file-scheme URI. Both URIs are equal, so
            // setupView later treats the original as loaded.
            originalUri = new Uri.Builder().scheme("file").path(url).build(); // 将file路径变成这样的格式
            previewUri = new Uri.Builder().scheme("file").path(url).build();
        }
    }

    @Override
    public boolean n() {
        return loadFailed;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setupView(inflater, container);
        return rootView;

    }

    @Override
    public boolean onLongClick(View v) {
        // A fresh dialog is made for each long press, and its save callback routes to saveImage.
        dialog = new GalleryDialog();
        dialog.setOnSaveListener(new GalleryDialog.OnSaveListener() {
            @Override
            public void onSave() {
                saveImage();
            }
        });
        // The dialog is only added while the fragment is attached. commitAllowingStateLoss lets
        // the add go through even after state has been saved, and the tag is empty.
        if (isAdded()) {
            getChildFragmentManager().beginTransaction().add(dialog, "").commitAllowingStateLoss();
        }
        // Returning true consumes the long click.
        return true;
    }

    /**
     * Needs imageView bound, since it starts from the view's current controller. The listener
     * marks failures for the retry button and passes the final image's size to the zoomable view.
     * On the first finished URL load it also decides whether to offer the original.
     */
    public final e_2 getControllerBuilder() {
        e_2 builder = e.d.g.b.a.c_2.c();
        builder.a_5(imageView.getController());
        builder.b(true);
        builder.a(true);
        builder.a(new e.d.g.d.c_2<f_2>() {

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);

                // A failure shows retry and hides the original button; loadUri clears the flag
                // again on the next attempt.
                loadFailed = true;
                // 底部的按钮状态也要相应变化
                updateRetryState(loadFailed);

            }

            @Override
            public void onFinalImageSet(String id, f_2 imageInfo, Animatable animatable) {

                super.onFinalImageSet(id, imageInfo, animatable);
                if (imageInfo == null) {
                    return;
                }
                imageView.update(imageInfo.getWidth(), imageInfo.getHeight());
                // 首次加载完成且原图状态未知时显示查看原图按钮
                if (bitmap == null &&
                        originalLoaded == null &&
                        !originalCached) {
                    // Reached only when the original is not cached and previewUri differs from
                    // originalUri, because setupView sets true when they match. Switching to false
                    // sends later refreshes to the branch of refreshOriginalButton that shows the
                    // button.
                    originalLoaded = false;
                    btnOriginal.setVisibility(View.VISIBLE);
                    updateOriginalButtonText(originalUri);

                }


            }
        });
        return builder;
    }

    @BindView(R.id.fragment_gallery_imageview)
    public PhotoDraweeView imageView;

    @BindView(R.id.fragment_gallery_btn_down)
    public Button btnOriginal;

    @BindView(R.id.fragment_gallery_btn_retry)
    public Button btnRetry;

    public final void setupView(LayoutInflater inflater, ViewGroup container) {
        // Kept for getHierarchy, which sizes its transformation from the container's measured
        // size.
        this.container = container;
        rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
        ButterKnife.bind(this, rootView);
        // Must follow the bind, because every view field is null until ButterKnife injects it.
        imageView.setIsImageLoadFailure(this);
        imageView.setOnPhotoTapListener(new h.b.a.d_2() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // A tap anywhere on the photo closes the whole activity.
                activity.finish();
            }
        });


        // Checked before refreshOriginalButton, which looks at originalCached first.
        originalCached = isInFrescoCache(originalUri);

        // 两个链接相同时，显示的就是原图
        if(originalUri != null){
            // The URIs are equal when ratio is 1, or for a bitmap entry.
            if (originalUri.equals(previewUri)) {
                originalLoaded = true;
            }
        }
        refreshOriginalButton();

        btnOriginal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtils.trackEvent(activity, "view_originalpicture", AccountUtils.getUserId(activity), postId);
                // Zoom is reset before switching to the original. originalLoaded is set right away
                // so the listener's first-load check does not show the button again.
                imageView.setScale(1);
                loadUri(originalUri, false);
                btnOriginal.setVisibility(View.GONE);
                originalLoaded = true;
                trackOriginalImage();

            }
        });
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the same URI choice as the first display, with the zoom reset.
                imageView.setScale(1);
                refreshOriginalButton();
            }
        });

    }


    /**
     * 保存图片
     */
    public final void saveImage() {
        // 当现在显示的图片就是原图的时候
        if (bitmap != null) {
            // Bitmap entry: the bitmap in memory is encoded straight to JPEG.
            saveBitmapToJpeg(bitmap);
        } else if (originalLoaded != null && originalLoaded || originalCached) {
            // The condition reads as (originalLoaded is true) or originalCached. In either case
            // the original should be available from the pipeline, so it is fetched as a bitmap.
            fetchBitmap();
        } else {
            // Otherwise the original is loaded into the view with a processor that writes the
            // JPEG. It is marked loaded first so the listener leaves the button hidden.
            originalLoaded = true;
            loadUri(originalUri, true);
        }

        // The event is sent on every branch, before any save has finished.
        trackSaveImage();
    }

    /**
     * 埋点-保存图片
     */
    public final void trackSaveImage() {
        // Each GalleryEntry.source value from 0 to 3 maps to its own save event; any other value
        // sends nothing.
        switch (GalleryEntry.source) {
            case 1:
                StatService.trackCustomEvent(activity, "bbs_postdetail_saveimage");
                break;
            case 3:
                StatService.trackCustomEvent(activity, "homepage_post_saveimage");
                break;
            case 0:
                StatService.trackCustomEvent(activity, "bbs_postfloor_saveimage");
                break;
            case 2:
                StatService.trackCustomEvent(activity, "bbs_saveimage");
                break;
            default:
                break;
        }
    }

    /**
     * 埋点-查看原图
     */
    public final void trackOriginalImage() {
        // Uses the same source mapping as trackSaveImage, with view-original events.
        switch (GalleryEntry.source) {
            case 1:
                StatService.trackCustomEvent(activity, "bbs_postdetail_originalimage");
                break;
            case 3:
                StatService.trackCustomEvent(activity, "homepage_post_originalimage");
                break;
            case 0:
                StatService.trackCustomEvent(activity, "bbs_postfloor_originalimage");
                break;
            case 2:
                StatService.trackCustomEvent(activity, "bbs_originalimage");
                break;
            default:
                break;
        }
    }

    /**
     * 将图片保存本地， 这个格式为.png格式
     */
    public final String saveBitmapToTempFile(Bitmap bitmap) {
        // A null bitmap gives a null path, and onCreate then has no url for this entry.
        if (bitmap == null) {
            return null;
        }
        // mkdir creates only this last directory level.
        String pathDir = Environment
                .getExternalStorageDirectory()
                .getAbsolutePath() + "/exampleTemp";
        File directory = new File(pathDir);
        if (!directory.exists()) {
            directory.mkdir();
        }
        File file = new File(pathDir + "/" + System.currentTimeMillis() + ".png");
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The whole PNG is encoded into memory first and then written in one call. PNG is
            // lossless, so the quality of 100 has no effect. Any IO error is printed and the
            // method returns null.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            raf.write(bos.toByteArray());
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将图片以.jpg格式的图片复制本地
     */
    public final void saveBitmapToJpeg(Bitmap bitmap) {

        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "示例图库");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // A false result from compress is turned into an IOException so that it leads to the
            // same failure toast.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("Cannot write " + file);
            }
            // The media scan and the success toast run only after the JPEG has been fully written.
            fos.flush();
            fos.close();
            // 发送广播通知相册更新
            scanAndNotifySaved(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            notifySaveFailed();
        } catch (IOException e) {
            e.printStackTrace();
            notifySaveFailed();
        }
    }

    public final boolean isInFrescoCache(Uri uri) {

        if (uri == null) {
            return false;
        }
        // Either of the two checks on the pipeline from c_2.a() is enough; a null URI counts as
        // not cached.
        return e.d.g.b.a.c_2.a().b(uri) || e.d.g.b.a.c_2.a().a(uri);
    }


    /**
     * 刷新原图的显示信息
     */
    public final void refreshOriginalButton() {
        // 1,缓存中存在原图，无需显示原图按钮，直接用原图的链接显示图片
        if (originalCached) {
            // The cache check comes first, so a cached original is shown directly whatever
            // originalLoaded says. After that, originalLoaded has three states: null means
            // undecided and shows the preview, true shows the original, and false shows the
            // preview plus the button with its size text.
            btnOriginal.setVisibility(View.GONE);
            loadPreview(originalUri);
        } else if (originalLoaded == null) { // 2原图状态未确定
            btnOriginal.setVisibility(View.GONE);
            loadPreview(previewUri);

        } else if (originalLoaded) { // 3原图的地址已经成功加载的话
            btnOriginal.setVisibility(View.GONE);
            loadPreview(originalUri);
        } else if (!originalLoaded) {  // 4原图尚未加载
            btnOriginal.setVisibility(View.VISIBLE);
            updateOriginalButtonText(originalUri);
            loadPreview(previewUri);

        }
    }

    /**
     * 加载预览图
     */
    public final void loadPreview(Uri uri) {
        // Previews never attach the save processor.
        loadUri(uri, false);
    }

    /**
     * 加载图片
     *
     * @param uri
     * @param loadAsBitmap 是否以bitmap的格式加载
     */
    public final void loadUri(Uri uri, boolean loadAsBitmap) {
        // A null URI, for example when onCreate found no url, leaves the view and the state
        // untouched.
        if (uri == null) {
            return;
        }
        Log.e("devlog", uri.toString());
        // The failure flag is cleared and retry hidden before each attempt, so that the listener's
        // onFailure can set them again.
        loadFailed = false;
        btnRetry.setVisibility(View.GONE);
        if (controllerBuilder == null) {
            controllerBuilder = getControllerBuilder();
        }
        // The builder is shared, so only the URI changes between loads and the listener stays the
        // same.
        controllerBuilder.a(uri);
        // With loadAsBitmap, the save processor is added to this shared builder.
        if (loadAsBitmap) {
            attachBitmapCallback(controllerBuilder);
        }

        if (hierarchy == null) {
            // The hierarchy is built on first use, which reads the container's measured size at
            // that moment.
            imageView.setHierarchy(hierarchy = getHierarchy());
        } else {
            hierarchy.b();
        }

        imageView.setController(controllerBuilder.a());
        // The long-click listener is set again on every load.
        imageView.setOnLongClickListener(this);

    }

    /**
     * 为图片加载完成的回调
     */
    public final void attachBitmapCallback(e_2 controllerBuilder) {
        e.d.j.q.a_2 processor = new e.d.j.q.a_2() {
            @Override
            public void a(Bitmap bitmap) {
                saveBitmapToJpeg(bitmap);
            }

        };
        // The request always targets originalUri, whatever URI was passed to loadUri. The processor
        // writes the decoded bitmap as a JPEG.
        d_2 imageRequestBuilder = d_2.b(originalUri);
        imageRequestBuilder.a(processor);
        // The request built here is handed to the controller builder through b, next to the URI
        // set in loadUri.
        controllerBuilder.b(imageRequestBuilder.a());
    }

    public final e.d.g.g.a_2 getHierarchy() {
        b_2 builder = new b_2(getResources());
        // Sized from the container saved in setupView, so this must not run before setupView.
        builder.f(new DisplayMetricsTransformation(getContext(),
                container.getMeasuredWidth(),
                container.getMeasuredHeight()));
        builder.a(s.b_2.c);
        builder.g(ResourcesCompat.getDrawable(getResources(), R.drawable.fragment_gallery_drawable_error, null));
        // The same error drawable is passed to both g and b.
        builder.b(ResourcesCompat.getDrawable(getResources(), R.drawable.fragment_gallery_drawable_error, null));
        return builder.a();
    }

    public final void fetchBitmap() {
        d_2 imageRequestBuilder = d_2.b(originalUri);
        // The request targets originalUri. The subscription uses activity as the caller context
        // and the executor from e.d.d.b.a_2.a().
        imageRequestBuilder.b(true);
        c_2 imageRequest = imageRequestBuilder.a();
        // A null bitmap falls back to loading originalUri with the save callback, on the UI thread,
        // as the result comes on the pipeline's thread. A failed fetch tells the user.
        e.d.g.b.a.c_2.a().a(imageRequest, activity).a(new e.d.j.g.b_2() {

            @Override
            public void a(Bitmap bitmap) { // 加载图片成功的情况
                if (bitmap != null) {
                    // The JPEG is written on the callback's thread; scanAndNotifySaved and
                    // notifySaveFailed move their UI work to the UI thread.
                    saveBitmapToJpeg(bitmap);
                } else {
                    Log.e("devlog", "保存图片失败啦,无法下载图片");
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadUri(originalUri, true);
                        }
                    });
                }
            }

            @Override
            public void e(e.d.e.c_2 dataSource) { // 加载失败的情况
                notifySaveFailed();
            }
        }, e.d.d.b.a_2.a());
    }

    /**
     * 保存后通知系统刷新相册并提示
     */
    public final void scanAndNotifySaved(final File file) {
        // With no activity the file stays saved, but nothing is scanned or shown.
        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Uri fileUri = Uri.fromFile(file);
                    // The media scanner broadcast makes the new file appear in the gallery, and
                    // the original button is hidden after a save.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));
                    ToastUtils.show(activity, "图片已保存");
                    btnOriginal.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 保存失败时提示
     */
    public final void notifySaveFailed() {
        // Without an activity the failure is silent.
        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(activity, "图片保存失败");
                }
            });
        }
    }

    /**
     * 格式化图的大小
     */
    public final String formatSizeFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        // The size comes from the link's size query parameter, in bytes; for example ?size=2097152
        // shows as 2.0M. No parameter gives null and a plain button label.
        String sizeParam = uri.getQueryParameter("size");
        if (TextUtils.isEmpty(sizeParam)) {
            return null;
        }
        long size = Long.parseLong(sizeParam);
        return formatFileSize(size);

    }

    /**
     * 格式化文件大小
     *
     * @param fileSize 文件大小 byte
     */
    public static String formatFileSize(long fileSize) {
        // '#' rounds to a whole number, while '#.0' keeps one decimal place.
        DecimalFormat df = new DecimalFormat("#");
        DecimalFormat df2 = new DecimalFormat("#.0");
        String fileSizeString = "";
        // Units step by powers of 1024: B below 1024, K below 1048576, M below 1073741824, and GB
        // from there up.
        if (fileSize == 0) {
            return "0B";
        } else if (fileSize < 1024) {
            // For example, 512 gives 512.0B.
            fileSizeString = df2.format(fileSize) + "B";
        } else if (fileSize < 1048576) {
            // For example, 1536 is 1.5 K, which prints as 2K after rounding to a whole number.
            fileSizeString = df.format((double) fileSize / 1024) + "K";
        } else if (fileSize < 1073741824) {
            // For example, 2097152 gives 2.0M and 1572864 gives 1.5M.
            fileSizeString = df2.format((double) fileSize / 1048576) + "M";
        } else {
            // For example, 1610612736 gives 1.5GB.
            fileSizeString = df2.format((double) fileSize / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 更新原图的文字
     */
    public final void updateOriginalButtonText(Uri uri) {
        String size = formatSizeFromUri(uri);
        // For example, a size of 2.0M gives 查看原图(2.0M); no size keeps the plain label.
        if (TextUtils.isEmpty(size)) {
            btnOriginal.setText("查看原图");
        } else {
            btnOriginal.setText("查看原图(" + size + ")");
        }
    }

    /**
     * 非正方形的图片
     */
    public final boolean isNonSquareRatio(String url) {
        if (TextUtils.isEmpty(url)) { // 没有图 自然就不用选择了
            return false;
        }
        Uri uri = Uri.parse(url);

        String ratioParam = "";
        float ratio = 0.0f;
        try {
            // getQueryParameter throws UnsupportedOperationException on a non-hierarchical URI,
            // and that case leaves the ratio parameter empty.
            ratioParam = uri.getQueryParameter("ratio");
        } catch (UnsupportedOperationException e) {
        }
        try {
            // A missing, empty or unparseable ratio becomes 0, which counts as non-square. Only
            // values within 0.00001 of 1, such as 1 or 1.0, count as square.
            ratio = Float.parseFloat(TextUtils.isEmpty(ratioParam) ? "0" : ratioParam);
        } catch (NumberFormatException e) {

        }
        // 浮点运算判断是否想等必须要有误差值
        return !(Math.abs(ratio - 1.0f) < 0.00001);
    }

    public final void updateRetryState(boolean needRetry) {
        // Called with true from the listener's onFailure, where retry replaces the original
        // button.
        if (needRetry) {
            btnRetry.setVisibility(View.VISIBLE);
            btnOriginal.setVisibility(View.GONE);
        } else {
            btnRetry.setVisibility(View.GONE);
            // Otherwise the original button is shown only while the original is neither loaded nor
            // cached, and its size text is refreshed.
            if (originalLoaded || originalCached) {
                btnOriginal.setVisibility(View.GONE);
            } else {
                btnOriginal.setVisibility(View.VISIBLE);
                updateOriginalButtonText(originalUri);
            }
        }
    }
}
