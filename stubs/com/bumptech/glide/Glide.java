// Stand-in for the image-loading library's entry point, written for this project.
package com.bumptech.glide;

import android.app.Activity;

import b.d.a.k;

public class Glide {
    public static k with(Activity activity) {
        return new k(activity);
    }
}
