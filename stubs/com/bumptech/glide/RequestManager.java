// Stand-in for the image-loading library's request manager (Glide's RequestManager), written for this project.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {
    private final Context context;

    /**
     * Only the context is kept, while Glide's manager follows the lifecycle and pauses or cancels
     * requests.
     */
    public RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context);
    }

    public RequestBuilder<Drawable> load(Bitmap bitmap) {
        return request(bitmap);
    }

    public RequestBuilder<Drawable> load(String model) {
        return request(model);
    }

    private RequestBuilder<Drawable> request(Object model) {
        RequestBuilder<Drawable> request = new RequestBuilder<>(context);
        request.model = model;
        request.isModelSet = true;
        return request;
    }
}
