// Stand-in for the image-loading library's entry point, written for this project.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {
    /**
     * Each call makes a new manager, while Glide reuses one per activity lifecycle.
     */
    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManagerRetriever getRetriever(Context context) {
        return new RequestManagerRetriever();
    }
}
