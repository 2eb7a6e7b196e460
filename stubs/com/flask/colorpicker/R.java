// Stand-in for the colour picker library's resource ids (com.flask.colorpicker.R: dimen, id, layout), aliases of the app's R, written for this project.
package com.flask.colorpicker;

public final class R {
    public static final class dimen {
        public static final int default_slider_height = com.calbevel.flower.photoeditor.photoframes.R.dimen.default_slider_height;
    }

    public static final class id {
        public static final int image_preview = com.calbevel.flower.photoeditor.photoframes.R.id.image_preview;
    }

    public static final class layout {
        public static final int picker_edit = com.calbevel.flower.photoeditor.photoframes.R.layout.picker_edit;
        public static final int color_preview = com.calbevel.flower.photoeditor.photoframes.R.layout.color_preview;
        public static final int color_selector = com.calbevel.flower.photoeditor.photoframes.R.layout.color_selector;
    }
}
