// Stand-in for the image-loading library's request options (Glide's RequestOptions), written for this project.
package com.bumptech.glide.request;

public class RequestOptions {
    // No cache here, so the signature key has nothing to tell apart; the options are a plain value.
    public static RequestOptions signatureOf(Object signature) {
        return new RequestOptions();
    }
}
