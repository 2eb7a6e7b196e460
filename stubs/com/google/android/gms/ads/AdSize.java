// Stand-in for the ads library's banner size (AdSize), written for this project.
package com.google.android.gms.ads;

public final class AdSize {

    // The size the home screen's banner asks for. Which of the library's sizes the app uses is
    // not known here, so it has a plain name; the stand-in ignores it.
    public static final AdSize HOME_BANNER_SIZE = new AdSize();

    private AdSize() {
    }
}
