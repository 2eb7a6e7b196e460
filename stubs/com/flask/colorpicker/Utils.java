// Stand-in for the colour picker library's Utils (colour hex strings), written for this project.
package com.flask.colorpicker;

public class Utils {
    public static String getHexString(int color, boolean withAlpha) {
        return withAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
