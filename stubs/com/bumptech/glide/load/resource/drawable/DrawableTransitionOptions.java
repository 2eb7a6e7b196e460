// Stand-in for the image-loading library's crossfade transition option, written for this project.
package com.bumptech.glide.load.resource.drawable;

public class DrawableTransitionOptions {
    /**
     * Holds no fade settings, unlike the library's options.
     */
    public static DrawableTransitionOptions withCrossFade() {
        return new DrawableTransitionOptions();
    }
}
