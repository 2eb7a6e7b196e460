// Stand-in for the image-loading library's request builder, written for this project.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<T> {
    private static final String TAG = "ImageLoader";
    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(3, task -> {
        Thread thread = new Thread(task, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    // The remote request each view is waiting for; touched on the main thread only.
    private static final Map<ImageView, RequestBuilder<?>> PENDING = new WeakHashMap<>();

    public final Context context;
    public Object model;
    public boolean isModelSet;

    protected RequestBuilder(Context context) {
        this.context = context;
    }

    /**
     * The options are ignored here, while Glide applies them to the load.
     */
    public RequestBuilder<T> apply(RequestOptions options) {
        return this;
    }

    /**
     * No crossfade happens here; the drawable is set at once, while Glide animates it in.
     */
    public RequestBuilder<T> transition(DrawableTransitionOptions options) {
        return this;
    }

    // Local models load at once on the calling thread; http(s) ones on a worker, shown on the
    // main thread unless a later request has since been made for the same view.
    public void into(ImageView view) {
        PENDING.remove(view);
        if (!isModelSet || model == null) {
            Log.w(TAG, "no model to load");
            return;
        }
        Object model = this.model;
        Uri uri = model instanceof Uri || model instanceof String ? Uri.parse(model.toString()) : null;
        if (!isRemote(uri)) {
            // Glide decodes local sources off the main thread as well; this stub decodes them on
            // the calling thread.
            show(view, load(model, uri));
            return;
        }
        PENDING.put(view, this);
        Handler main = new Handler(Looper.getMainLooper());
        // Nothing is cached, so every call downloads the image again, while Glide keeps memory and
        // disk caches.
        NETWORK.execute(() -> {
            Drawable drawable = load(model, uri);
            main.post(() -> {
                if (PENDING.get(view) == this) {
                    PENDING.remove(view);
                    show(view, drawable);
                }
            });
        });
    }

    private static boolean isRemote(Uri uri) {
        return uri != null && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()));
    }

    private static void show(ImageView view, Drawable drawable) {
        if (drawable != null) {
            view.setImageDrawable(drawable);
        }
    }

    private Drawable load(Object model, Uri uri) {
        try {
            if (model instanceof Integer id) {
                return context.getDrawable(id);
            }
            Bitmap bitmap = model instanceof Bitmap given ? given : decode(model, uri);
            if (bitmap != null) {
                return new BitmapDrawable(context.getResources(), bitmap);
            }
            Log.w(TAG, "cannot decode " + model);
        } catch (Exception e) {
            Log.w(TAG, "cannot load " + model, e);
        }
        return null;
    }

    private Bitmap decode(Object model, Uri uri) throws IOException {
        try (InputStream in = open(model, uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private InputStream open(Object model, Uri uri) throws IOException {
        if (model instanceof File file) {
            return new FileInputStream(file);
        }
        if (uri == null) {
            throw new IOException("unsupported model type");
        }
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("file")) {
            return new FileInputStream(scheme == null ? model.toString() : uri.getPath());
        }
        if (isRemote(uri)) {
            return new URL(uri.toString()).openStream();
        }
        return context.getContentResolver().openInputStream(uri);
    }
}
