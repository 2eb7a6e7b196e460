// Stand-in for the image-loading library's request manager retriever (Glide's RequestManagerRetriever), written for this project.
package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    /**
     * Makes a new manager on each call, while Glide shares one per activity.
     */
    public RequestManager get(Activity activity) {
        return Glide.with(activity);
    }
}
