/*
 * Runs a landscape photo-frame editor: onCreate fills a chosen frame with one to three picked
 * photos that the user can drag, pinch-scale and rotate. The first click on any view routed to
 * onClick snapshots that frame layout into ImageUtils.bitmap and switches to a GPU preview, where
 * overlays, filters, stickers and text are applied. Static fields hold the views, the overlay
 * list, the blend mode and the sticker stack, so static helpers such as applyOverlay and
 * addSticker, and FilterAdapter, reach them without an instance. Side panels are toggled with the
 * show and hide animations, picking the vertical or horizontal pair from ImageUtils.orientation,
 * and opening one panel hides the others. Saving renders the active GPU filter into imageMain,
 * writes mainLayout as a JPEG and hands the path to Global for navigation. FilterFactory builds
 * each listed filter, the adapter that lists them, and adjusters that map a 0 to 100 percentage
 * onto a filter parameter.
 */
package com.calbevel.flower.photoeditor.photoframes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.adapters.FontAdapter;
import app.photo.adapters.OverlayAdapter;
import app.photo.adapters.OverlayTypeAdapter;
import app.photo.adapters.StickerAdapter;
import app.photo.filters.Filter1;
import app.photo.filters.Filter10;
import app.photo.filters.Filter11;
import app.photo.filters.Filter12;
import app.photo.filters.Filter13;
import app.photo.filters.Filter14;
import app.photo.filters.Filter15;
import app.photo.filters.Filter16;
import app.photo.filters.Filter17;
import app.photo.filters.Filter2;
import app.photo.filters.Filter3;
import app.photo.filters.Filter4;
import app.photo.filters.Filter5;
import app.photo.filters.Filter6;
import app.photo.filters.Filter7;
import app.photo.filters.Filter8;
import app.photo.filters.Filter9;
import app.photo.listeners.EffectOptionClickListener;
import app.photo.listeners.FilterSelectionListener;
import app.storage.ImageDatabase;
import app.storage.ImageDatabase.ImageRow;
import app.storage.ImageUtils;
import app.storage.views.StickerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.example.gpuimage.GPUImageView;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.Utils;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.builder.PositiveButtonClickListener;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.kobakei.ratethisapp.RateThisApp;
import com.calbevel.flower.photoeditor.photoframes.Compact.Global;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageChromaKeyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSourceOverBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.KernelUniformTask;

import okhttp3.HttpUrl;

public class PhotoEditorActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate from getAssets(); onCreate lists the "fonts" folder through it to fill the
     * font picker.
     */
    public static AssetManager assets;
    public static String blendModeName;

    /**
     * Porter-Duff mode that applyOverlay uses to draw the overlay onto the base image. It starts
     * as OVERLAY, and because it is public and static, any code can change it before the next
     * applyOverlay call.
     */
    public static PorterDuff.Mode blendMode = PorterDuff.Mode.OVERLAY;
    /**
     * onCreate clears and refills this list with 20 drawable ids: R.drawable.none at index 0, then
     * ol1 to ol19 at indices 1 to 19. The same list instance goes to OverlayAdapter, and
     * applyOverlay indexes it by position.
     */
    public static List<Integer> overlayDrawables = new ArrayList<>();
    /**
     * Reset at the start of every applyOverlay call, so the scale set there replaces the previous
     * one instead of multiplying into it.
     */
    public static Matrix overlayMatrix = new Matrix();
    /**
     * Holds 37 entries, one per filter row. Index i must line up with names[i] and types[i] as
     * built in onCreate, because FilterAdapter reads the thumbnail by position; a filter added to
     * that list needs its thumbnail in the same slot here.
     */
    public static Integer[] filterThumbnails = new Integer[]{R.drawable.opacity, R.drawable.i1977, R.drawable.amaro, R.drawable.brannan, R.drawable.earlybird, R.drawable.hefe, R.drawable.hudson, R.drawable.inkwell, R.drawable.lomo, R.drawable.lordkelvin, R.drawable.nashville, R.drawable.rise, R.drawable.sierra, R.drawable.sutro, R.drawable.toaster, R.drawable.valencia, R.drawable.walden, R.drawable.xproll, R.drawable.grayscale, R.drawable.sharpness, R.drawable.invert, R.drawable.hue, R.drawable.contrast, R.drawable.gamma, R.drawable.brightness, R.drawable.sepia, R.drawable.sobel_edge_detection, R.drawable.posterize, R.drawable.grouped_filters, R.drawable.saturation, R.drawable.exposure, R.drawable.highlight_shadow, R.drawable.monochrome, R.drawable.rgb, R.drawable.vignette, R.drawable.tonecurve, R.drawable.lookup};
    /**
     * Receives the frame snapshot in onClick and every overlay result from applyOverlay; saveImage
     * reads back its filter and its current bitmap.
     */
    public static GPUImageView gpuImageView;
    /**
     * The most recently created editor instance, assigned in onCreate. Static helpers and
     * FilterAdapter use it as their Context and as their source of resources.
     */
    public static Activity activity;
    public static RecyclerView overlayTypeRecycler;
    public static RecyclerView overlayRecycler;
    public static ImageView imageMain;
    public static RelativeLayout mainLayout;
    public static RecyclerView stickerRecycler;
    public static RecyclerView filterRecycler;
    public static RelativeLayout overlayContainer;
    public static RelativeLayout stickerLayout;
    public static FilterFactory.FilterAdjuster filterAdjuster;
    public static RelativeLayout frameLayout;
    public static RelativeLayout addTextLayout;
    /**
     * StickerViews in the order they were added, stored as View; onTop casts back to StickerView.
     * onDeleteClick removes an entry, and onTop moves one to the end.
     */
    public static ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * The sticker currently in edit mode, or null until the first sticker is added. addSticker and
     * onEdit switch the edit flag off on the old sticker before turning it on for the new one, so
     * at most one sticker is in edit at a time.
     */
    public static StickerView selectedSticker;
    /**
     * Live preview of the text being added: the font picker, the color picker and the dialog's OK
     * button all write to it, and the Done button turns the frame around it into a sticker.
     */
    public static TextView textPreview;

    /**
     * Static route to getDistance for the touch listeners; it needs an event with at least two
     * pointers.
     */
    public static float spacingOf(PhotoEditorActivity editorActivity, MotionEvent event) {
        return editorActivity.getDistance(event);
    }

    /**
     * Collapses a view's width to zero frame by frame, then sets it GONE. The layout width keeps
     * its last shrunk value, which the show methods overwrite when they run.
     */
    public static void hideHorizontally(final View v) {
        final int initialWidth = v.getMeasuredWidth();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is hidden instead of sized to exactly zero; earlier
                // frames shrink it in proportion to the elapsed fraction.
                if (interpolatedTime == 1.0f) {
                    v.setVisibility(View.GONE);
                } else {
                    ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                    // Width falls linearly with time: an initial 400 px at interpolatedTime 0.25
                    // gives 400 - 100 = 300 px.
                    layoutParams.width = initialWidth - ((int) (((float) initialWidth) * interpolatedTime));
                    v.requestLayout();
                }
            }

            // Returning true tells the animation framework that this animation changes the view's
            // layout bounds, not just how it is drawn.
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Duration in milliseconds equals the width in dp: 300 px at density 2.0 gives 150 ms.
        a.setDuration((int) (initialWidth / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Blends overlay number pos onto a copy of ImageUtils.bitmap using blendMode and shows the
     * result in gpuImageView. On any failure the preview falls back to the unblended
     * ImageUtils.bitmap, because the last step always runs.
     */
    public static void applyOverlay(int pos) {
        // Clears the scale left by the previous call, so postScale below starts from identity.
        overlayMatrix.reset();
        Bitmap resultBitmap = null;
        try {
            // ImageUtils.bitmap must already hold the frame snapshot taken on the first onClick;
            // if it is null, getConfig throws and the outer catch handles it.
            Bitmap tempBitmap = ImageUtils.bitmap;
            Bitmap overLay;
            // Position 0 decodes R.drawable.ol instead of overlayDrawables.get(0). Any other
            // position indexes the list, and a position past its end throws into the outer catch.
            if (pos == 0) {
                overLay = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ol);
            } else {
                overLay = BitmapFactory.decodeResource(activity.getResources(), overlayDrawables.get(pos));
            }

            // getConfig can return null; ARGB_8888 is used then, so createBitmap below always gets
            // a valid config.
            Bitmap.Config config = tempBitmap.getConfig();
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }

            // The result has the same size as the base. The base is drawn into it first with a
            // plain paint, so the blend lands on this copy and ImageUtils.bitmap stays unchanged.
            resultBitmap = Bitmap.createBitmap(tempBitmap.getWidth(), tempBitmap.getHeight(), config);
            try {
                Canvas canvas = new Canvas(resultBitmap);
                canvas.drawBitmap(tempBitmap, 0.0f, 0.0f, null);
                Paint paint = new Paint();
                // The Xfermode makes the overlay combine with the pixels already on the canvas
                // instead of simply covering them.
                paint.setXfermode(new PorterDuffXfermode(blendMode));
                // The scale uses the longer side and integer division before the float cast: a
                // 1920 px tall image gives 1920 / 300 = 6, so a 6.0 scale, and a longer side under
                // 300 px gives 0.
                if (tempBitmap.getHeight() > tempBitmap.getWidth()) {
                    overlayMatrix.postScale((float) (tempBitmap.getHeight() / 300), (float) (tempBitmap.getHeight() / 300));
                } else {
                    overlayMatrix.postScale((float) (tempBitmap.getWidth() / 300), (float) (tempBitmap.getWidth() / 300));
                }

                // The overlay is drawn from the canvas origin through overlayMatrix, so it grows
                // toward the right and bottom.
                canvas.drawBitmap(overLay, overlayMatrix, paint);
            } catch (Exception e) {
                e.printStackTrace();
                if (resultBitmap == null) {
                    gpuImageView.setImage(ImageUtils.bitmap);
                } else {
                    gpuImageView.setImage(resultBitmap);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            gpuImageView.setImage((Bitmap) null);
        }

        // resultBitmap stays null only when createBitmap was never reached, so the unblended
        // snapshot is shown.
        if (resultBitmap == null) {
            resultBitmap = ImageUtils.bitmap;
        }
        gpuImageView.setImage(resultBitmap);
    }

    /**
     * Wraps a bitmap in a new StickerView, adds it on top of the sticker layer, makes it the one
     * sticker in edit mode and closes any open side panel. A null bitmap is ignored, and any
     * exception is printed and swallowed.
     */
    public static void addSticker(Bitmap stickerBitmap) {
        if (stickerBitmap != null) {
            try {
                final StickerView stickerView = new StickerView(activity);
                stickerView.setBitmap(stickerBitmap);
                stickerView.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        stickerViews.remove(stickerView);
                        stickerLayout.removeView(stickerView);
                    }

                    @Override
                    public void onTop(StickerView view) {
                        int index = stickerViews.indexOf(view);
                        if (index == stickerViews.size() - 1) {
                            return;
                        }
                        StickerView topSticker = (StickerView) stickerViews.remove(index);
                        // Adding at index size() appends, so the moved sticker becomes the last
                        // entry.
                        stickerViews.add(stickerViews.size(), topSticker);
                    }

                    @Override
                    public void onEdit(StickerView view) {
                        selectedSticker.setInEdit(false);
                        selectedSticker = view;
                        selectedSticker.setInEdit(true);
                    }
                });
                // MATCH_PARENT on both sides, so every sticker covers the whole sticker layer.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The view joins the layer as its last child and the list as its last entry, so
                // both orders agree for new stickers.
                stickerLayout.addView(stickerView, params);
                stickerViews.add(stickerView);
                // Clears the edit flag on the previous sticker, so only the new sticker shows as
                // in edit.
                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }
                selectedSticker = stickerView;
                stickerView.setInEdit(true);
                // After a sticker is added, any open panel is closed, with the animation pair
                // chosen by ImageUtils.orientation. If that string matches neither portrait nor
                // landscape, nothing is hidden.
                if (overlayContainer.getVisibility() == View.VISIBLE || filterRecycler.getVisibility() == View.VISIBLE || stickerRecycler.getVisibility() == View.VISIBLE || addTextLayout.getVisibility() == View.VISIBLE) {
                    if (ImageUtils.orientation.equals(activity.getResources().getString(R.string.portrait))) {
                        if (overlayContainer.getVisibility() == View.VISIBLE) {
                            hideVertically(overlayContainer);
                        }
                        if (filterRecycler.getVisibility() == View.VISIBLE) {
                            hideVertically(filterRecycler);
                        }
                        if (stickerRecycler.getVisibility() == View.VISIBLE) {
                            hideVertically(stickerRecycler);
                        }
                        if (addTextLayout.getVisibility() == View.VISIBLE) {
                            hideVertically(addTextLayout);
                        }
                    } else if (ImageUtils.orientation.equals(activity.getResources().getString(R.string.landscape))) {
                        if (overlayContainer.getVisibility() == View.VISIBLE) {
                            hideHorizontally(overlayContainer);
                        }
                        if (filterRecycler.getVisibility() == View.VISIBLE) {
                            hideHorizontally(filterRecycler);
                        }
                        if (stickerRecycler.getVisibility() == View.VISIBLE) {
                            hideHorizontally(stickerRecycler);
                        }
                        if (addTextLayout.getVisibility() == View.VISIBLE) {
                            hideHorizontally(addTextLayout);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Vertical twin of hideHorizontally: the height shrinks to zero over the animation, then the
     * view is set GONE.
     */
    public static void hideVertically(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1.0f) {
                    v.setVisibility(View.GONE);
                } else {
                    ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                    // Height falls linearly: 200 px at interpolatedTime 0.5 gives 200 - 100 = 100
                    // px.
                    layoutParams.height = initialHeight - ((int) (((float) initialHeight) * interpolatedTime));
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // One millisecond per dp of height: 200 px at density 2.0 gives 100 ms.
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Measures the view to find its target width, then grows it from 1 px to that width and ends
     * on WRAP_CONTENT.
     */
    public static void showHorizontally(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetWidth = v.getMeasuredWidth();
        // The width is set to 1 px before the view becomes visible, so the first drawn frame
        // starts nearly collapsed instead of at full size.
        v.getLayoutParams().width = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame sets WRAP_CONTENT, so later content changes can resize the view.
                // Earlier frames use a fraction of targetWidth: 0.5 of 300 px gives 150 px.
                v.getLayoutParams().width = interpolatedTime == 1.0f ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetWidth * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Unlike the other three helpers, this duration is also divided by 100: 300 px at density
        // 2.0 gives 1.5, cast to 1 ms.
        a.setDuration((int) (targetWidth / v.getContext().getResources().getDisplayMetrics().density / 100.0f));
        v.startAnimation(a);
    }

    /**
     * Measures the view for its target height, grows it from 1 px to that height, and ends on
     * WRAP_CONTENT.
     */
    public static void showVertically(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Mirrors showHorizontally: WRAP_CONTENT on the last frame, a fraction of
                // targetHeight before it, so 0.25 of 200 px gives 50 px.
                v.getLayoutParams().height = interpolatedTime == 1.0f ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // One millisecond per dp: 200 px at density 2.0 gives 100 ms.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * The frame row picked in MainActivity. It supplies the frame picture (as a stored image
     * string or as a url), photoCount and the three layout weights used in onCreate.
     */
    public ImageRow selectedFrame;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public ImageView frameImage;
    public ImageView backButtonView;
    public LinearLayout saveButton;
    public LinearLayout overlayButton;
    public LinearLayout filterButton;
    public LinearLayout textButton;
    public LinearLayout stickerButton;
    /**
     * Masked containers for image3, image1 and image2. onCreate hides all three, then shows as
     * many as selectedFrame.photoCount asks for.
     */
    public MaskableFrameLayout frame3;
    public MaskableFrameLayout frame1;
    public MaskableFrameLayout frame2;
    public InterstitialAd interstitialAd;
    public AdView adView;
    public AdRequest adRequest;

    public GPUImageFilter currentFilter;
    /**
     * Set by saveImage to the output folder and the generated file name; together they form the
     * path handed to Global.
     */
    public File saveDir;
    public String savedFileName;

    public StickerAdapter stickerAdapter;
    public ImageDatabase dataHelper;
    public List<ImageRow> stickerItems;

    public ImageView colorSelectButton;
    public ImageView selectedColorView;
    public RecyclerView fontList;
    public TextView doneButton;
    public EditText textInput;
    public FrameLayout textFrame;
    public Dialog textDialog;

    /**
     * The frame's stored image string from selectedFrame.image, decoded by
     * ImageUtils.decodeBase64Bitmap when it is not empty.
     */
    public String imagePath = "";
    /**
     * False until the first onClick copies frameLayout into ImageUtils.bitmap. After that the
     * frame layout is hidden, so later moves of the photos no longer reach the preview.
     */
    public boolean snapshotTaken = false;
    /**
     * File names from assets/fonts, in the order assets.list returned them; entry 0 sets the
     * preview's starting typeface.
     */
    public ArrayList<String> fontNames = new ArrayList<>();
    /**
     * The last trimmed text accepted from the dialog; showTextDialog puts it back into the input
     * field the next time the dialog opens.
     */
    public String textValue = "";
    /**
     * The rotation angles are shared by all three touch listeners. startRotation is captured when
     * a second finger goes down, and currentRotation holds the angle on the latest move.
     */
    public float currentRotation = 0.0f;
    public float startRotation = 0.0f;
    /**
     * Each photo has a live matrix and a saved one captured at gesture start. Move events rebuild
     * the live matrix from the saved one, so a drag or zoom is measured from where the gesture
     * began instead of compounding event by event.
     */
    public Matrix image2Matrix = new Matrix();
    public Matrix image2SavedMatrix = new Matrix();
    public Matrix image1Matrix = new Matrix();
    public Matrix image1SavedMatrix = new Matrix();
    public Matrix image3Matrix = new Matrix();
    public Matrix image3SavedMatrix = new Matrix();
    // 0 = none, 1 = drag, 2 = zoom
    public int mode = 0;
    /**
     * Shared by the three listeners: startPoint is where the first finger landed, and midPoint is
     * the pinch center that scaling pivots on.
     */
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    /**
     * Finger spacing in pixels when the second finger went down, one per photo; the zoom ratio
     * divides the current spacing by it.
     */
    public float image1OldDist = 1.0f;
    public float image3OldDist = 1.0f;
    public float image2OldDist = 1.0f;

    /**
     * Builds the editor: it loads the chosen frame and the picked photos, fills the overlay,
     * filter, sticker and font lists, sizes the photo slots by weight, and starts the banner ad.
     * Static fields are assigned here, so this must run before any static helper is used.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image__edit_land);

        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // activity and assets are set before anything below uses them; Glide, the adapters and the
        // font listing all read them.
        activity = this;
        assets = getAssets();
        dataHelper = new ImageDatabase(this);
        // Sticker rows come from the local database and go straight into StickerAdapter further
        // down.
        stickerItems = dataHelper.getStickerRows();

        // ImageUtils.selectedFrameIndex must be a valid index into MainActivity.frameList.
        selectedFrame = MainActivity.frameList.get(ImageUtils.selectedFrameIndex);
        // Kept for the Glide branch below, which decodes it whenever the frame's image string is
        // not empty.
        imagePath = selectedFrame.image;
        // Set to landscape before the checks below, so each orientation test in this activity
        // takes its landscape branch unless other code changes ImageUtils.orientation.
        ImageUtils.orientation = getResources().getString(R.string.landscape);

        // Locks the screen to landscape, matching the orientation string set just above.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        backButtonView = findViewById(R.id.iv_back);
        backButtonView.setOnClickListener(this);

        imageMain = findViewById(R.id.image_main);
        gpuImageView = findViewById(R.id.mGPUImageView);
        mainLayout = findViewById(R.id.relative_main);
        frameLayout = findViewById(R.id.relative_frame);
        // Tapping the main preview area reaches the relative_main case in onClick, which closes
        // open panels and ends sticker editing.
        mainLayout.setOnClickListener(this);
        LinearLayout imagesLayout = findViewById(R.id.Images_Layout);

        saveButton = findViewById(R.id.Save_layout);
        saveButton.setOnClickListener(this);
        overlayButton = findViewById(R.id.Overlay_layout);
        overlayButton.setOnClickListener(this);
        filterButton = findViewById(R.id.Filter_layout);
        filterButton.setOnClickListener(this);
        textButton = findViewById(R.id.Text_layout);
        textButton.setOnClickListener(this);
        stickerButton = findViewById(R.id.Sticker_layout);
        stickerButton.setOnClickListener(this);

        frame3 = findViewById(R.id.Frame_3);
        frame1 = findViewById(R.id.Frame_1);
        frame2 = findViewById(R.id.Frame_2);

        frameImage = findViewById(R.id.Frame_Image);

        RequestBuilder<Drawable> frameRequest;
        // A non-empty image string is decoded into a bitmap locally; an empty one falls back to
        // loading selectedFrame.url.
        if (!selectedFrame.image.equals("")) {
            frameRequest = Glide.with(activity).load(ImageUtils.decodeBase64Bitmap(imagePath));
        } else {
            frameRequest = Glide.with(activity).load(selectedFrame.url);
        }

        // Cross-fades the frame picture in once Glide has it, then binds the request to
        // frameImage.
        frameRequest.transition(DrawableTransitionOptions.withCrossFade());
        frameRequest.into(frameImage);

        image1 = findViewById(R.id.Image_1);
        // Each photo gets its own listener type, since each one drives its own pair of matrices.
        image1.setOnTouchListener(new Image1TouchListener());

        image2 = findViewById(R.id.Image_2);
        image2.setOnTouchListener(new Image2TouchListener());

        image3 = findViewById(R.id.Image_3);
        image3.setOnTouchListener(new Image3TouchListener());

        overlayContainer = findViewById(R.id.relative_overlay_container);
        overlayTypeRecycler = findViewById(R.id.recyler_overlay_type);
        if (getString(R.string.portrait).equals(ImageUtils.orientation)) {
            // A horizontal list in portrait; landscape uses the default vertical list.
            overlayTypeRecycler.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
        } else if (getString(R.string.landscape).equals(ImageUtils.orientation)) {
            // LinearLayoutManager(context) gives the default vertical list, which suits the
            // landscape side panel.
            overlayTypeRecycler.setLayoutManager(new LinearLayoutManager(activity));
        }
        overlayTypeRecycler.setAdapter(new OverlayTypeAdapter(activity));

        overlayRecycler = findViewById(R.id.recyler_overlay);
        if (getString(R.string.portrait).equals(ImageUtils.orientation)) {
            overlayRecycler.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
        } else if (getString(R.string.landscape).equals(ImageUtils.orientation)) {
            overlayRecycler.setLayoutManager(new LinearLayoutManager(activity));
        }

        // The list is static and outlives the activity, so it is cleared first; without this, a
        // second onCreate would append another 20 ids and shift nothing but grow the list.
        overlayDrawables.clear();
        overlayDrawables.add(R.drawable.none);
        overlayDrawables.add(R.drawable.ol1);
        overlayDrawables.add(R.drawable.ol2);
        overlayDrawables.add(R.drawable.ol3);
        overlayDrawables.add(R.drawable.ol4);
        overlayDrawables.add(R.drawable.ol5);
        overlayDrawables.add(R.drawable.ol6);
        overlayDrawables.add(R.drawable.ol7);
        overlayDrawables.add(R.drawable.ol8);
        overlayDrawables.add(R.drawable.ol9);
        overlayDrawables.add(R.drawable.ol10);
        overlayDrawables.add(R.drawable.ol11);
        overlayDrawables.add(R.drawable.ol12);
        overlayDrawables.add(R.drawable.ol13);
        overlayDrawables.add(R.drawable.ol14);
        overlayDrawables.add(R.drawable.ol15);
        overlayDrawables.add(R.drawable.ol16);
        overlayDrawables.add(R.drawable.ol17);
        overlayDrawables.add(R.drawable.ol18);
        overlayDrawables.add(R.drawable.ol19);
        // The adapter gets the same list instance that applyOverlay indexes, so row positions and
        // overlay positions agree.
        overlayRecycler.setAdapter(new OverlayAdapter(activity, overlayDrawables));

        filterRecycler = findViewById(R.id.recyler_filter);
        if (getString(R.string.portrait).equals(ImageUtils.orientation)) {
            filterRecycler.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
        } else if (getString(R.string.landscape).equals(ImageUtils.orientation)) {
            filterRecycler.setLayoutManager(new LinearLayoutManager(activity));
        }

        FilterSelectionListener filterSelectionListener = new FilterSelectionListener(this);
        // A fresh FilterList is built on each onCreate. names and types are parallel lists, with
        // index i naming types[i], and their order must match filterThumbnails.
        FilterFactory.filterFactoryState = new FilterFactory.FilterList();
        FilterFactory.FilterList filterList = FilterFactory.filterFactoryState;
        filterList.names.add("Normal");
        filterList.types.add(FilterFactory.FilterType.OPACITY);
        filterList.names.add("1977");
        filterList.types.add(FilterFactory.FilterType.I_1977);
        filterList.names.add("Amaro");
        filterList.types.add(FilterFactory.FilterType.I_AMARO);
        filterList.names.add("Brannan");
        filterList.types.add(FilterFactory.FilterType.I_BRANNAN);
        filterList.names.add("Earlybird");
        filterList.types.add(FilterFactory.FilterType.I_EARLYBIRD);
        filterList.names.add("Hefe");
        filterList.types.add(FilterFactory.FilterType.I_HEFE);
        filterList.names.add("Hudson");
        filterList.types.add(FilterFactory.FilterType.I_HUDSON);
        filterList.names.add("Inkwell");
        filterList.types.add(FilterFactory.FilterType.I_INKWELL);
        filterList.names.add("Lomo");
        filterList.types.add(FilterFactory.FilterType.I_LOMO);
        filterList.names.add("LordKelvin");
        filterList.types.add(FilterFactory.FilterType.I_LORDKELVIN);
        filterList.names.add("Nashville");
        filterList.types.add(FilterFactory.FilterType.I_NASHVILLE);
        filterList.names.add("Rise");
        filterList.types.add(FilterFactory.FilterType.I_RISE);
        filterList.names.add("Sierra");
        filterList.types.add(FilterFactory.FilterType.I_SIERRA);
        filterList.names.add("sutro");
        filterList.types.add(FilterFactory.FilterType.I_SUTRO);
        filterList.names.add("Toaster");
        filterList.types.add(FilterFactory.FilterType.I_TOASTER);
        filterList.names.add("Valencia");
        filterList.types.add(FilterFactory.FilterType.I_VALENCIA);
        filterList.names.add("Walden");
        filterList.types.add(FilterFactory.FilterType.I_WALDEN);
        filterList.names.add("Xproll");
        filterList.types.add(FilterFactory.FilterType.I_XPROII);
        filterList.names.add("Grayscale");
        filterList.types.add(FilterFactory.FilterType.GRAYSCALE);
        filterList.names.add("Sharpness");
        filterList.types.add(FilterFactory.FilterType.SHARPEN);
        filterList.names.add("Invert");
        filterList.types.add(FilterFactory.FilterType.INVERT);
        filterList.names.add("Hue");
        filterList.types.add(FilterFactory.FilterType.HUE);
        filterList.names.add("Contrast");
        filterList.types.add(FilterFactory.FilterType.CONTRAST);
        filterList.names.add("Gamma");
        filterList.types.add(FilterFactory.FilterType.GAMMA);
        filterList.names.add("Brightness");
        filterList.types.add(FilterFactory.FilterType.BRIGHTNESS);
        filterList.names.add("Sepia");
        filterList.types.add(FilterFactory.FilterType.SEPIA);
        filterList.names.add("Sobel Edge Detection");
        filterList.types.add(FilterFactory.FilterType.SOBEL_EDGE_DETECTION);
        filterList.names.add("Posterize");
        filterList.types.add(FilterFactory.FilterType.POSTERIZE);
        filterList.names.add("Grouped filters");
        filterList.types.add(FilterFactory.FilterType.FILTER_GROUP);
        filterList.names.add("Saturation");
        filterList.types.add(FilterFactory.FilterType.SATURATION);
        filterList.names.add("Exposure");
        filterList.types.add(FilterFactory.FilterType.EXPOSURE);
        filterList.names.add("Highlight Shadow");
        filterList.types.add(FilterFactory.FilterType.HIGHLIGHT_SHADOW);
        filterList.names.add("Monochrome");
        filterList.types.add(FilterFactory.FilterType.MONOCHROME);
        filterList.names.add("RGB");
        filterList.types.add(FilterFactory.FilterType.RGB);
        filterList.names.add("Vignette");
        filterList.types.add(FilterFactory.FilterType.VIGNETTE);
        filterList.names.add("ToneCurve");
        filterList.types.add(FilterFactory.FilterType.TONE_CURVE);
        filterList.names.add("Lookup (Amatorka)");
        filterList.types.add(FilterFactory.FilterType.LOOKUP_AMATORKA);
        List<String> filterNames = filterList.names;
        // The names are copied into a new array and wrapped by Arrays.asList, so the adapter gets
        // a fixed-size list that later changes to filterList.names do not reach.
        List<String> names = Arrays.asList(filterNames.toArray(new String[filterNames.size()]));
        // The adapter reports taps through filterSelectionListener, which was built with this
        // activity.
        filterRecycler.setAdapter(new FilterFactory.FilterAdapter(activity, names, filterSelectionListener));

        stickerLayout = findViewById(R.id.stickerLayout);
        stickerRecycler = findViewById(R.id.recyler_sticker);
        if (getString(R.string.portrait).equals(ImageUtils.orientation)) {
            stickerRecycler.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
        } else if (getString(R.string.landscape).equals(ImageUtils.orientation)) {
            stickerRecycler.setLayoutManager(new LinearLayoutManager(activity));
        }

        stickerAdapter = new StickerAdapter(activity, stickerItems);
        // Sticker rows fetched at the start of onCreate are shown here; the Sticker_layout case
        // resets the selection and rebinds them.
        stickerRecycler.setAdapter(stickerAdapter);

        addTextLayout = findViewById(R.id.relative_add_text);
        // relative_add_text has no case of its own in onClick, so a tap on it only triggers the
        // first-click snapshot and then the default branch.
        addTextLayout.setOnClickListener(this);
        textFrame = findViewById(R.id.Text_frame_layout);
        // Tapping the text frame reopens the text dialog through the Text_frame_layout case.
        textFrame.setOnClickListener(this);

        textPreview = findViewById(R.id.Text_txt);
        selectedColorView = findViewById(R.id.img_selected_color);
        selectedColorView.setOnClickListener(this);
        colorSelectButton = findViewById(R.id.img_select_color);
        colorSelectButton.setOnClickListener(this);
        doneButton = findViewById(R.id.textView_done);
        doneButton.setOnClickListener(this);

        fontList = findViewById(R.id.recycler_font_list);
        // Fonts scroll sideways in both orientations, unlike the side panels above.
        fontList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
        fontNames.clear();
        // If listing the fonts folder fails, the error is logged and fontNames stays empty.
        try {
            String[] fonts = assets.list("fonts");
            Collections.addAll(fontNames, fonts);
        } catch (IOException e) {
            Log.e("LLLLLL", e.getMessage());
        }
        fontList.setAdapter(new FontAdapter(activity, fontNames));

        // Needs at least one font in assets/fonts; with an empty list, get(0) throws and onCreate
        // stops here.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + fontNames.get(0));
        textPreview.setTypeface(tf);

        // All three slots start hidden, and the photoCount branch below reveals as many as are
        // needed.
        frame3.setVisibility(View.GONE);
        frame2.setVisibility(View.GONE);
        frame1.setVisibility(View.GONE);

        // Display Frames According to number of Position
        if (selectedFrame.photoCount == 1) {
            // photoCount 1, 2 or 3 needs that many entries in MainActivity.selectedUris. Any other
            // value leaves every frame hidden.
            image1.setImageURI(MainActivity.selectedUris.get(0));
            frame1.setVisibility(View.VISIBLE);
        } else if (selectedFrame.photoCount == 2) {
            image1.setImageURI(MainActivity.selectedUris.get(0));
            image2.setImageURI(MainActivity.selectedUris.get(1));
            frame1.setVisibility(View.VISIBLE);
            frame2.setVisibility(View.VISIBLE);
        } else if (selectedFrame.photoCount == 3) {
            image1.setImageURI(MainActivity.selectedUris.get(0));
            image2.setImageURI(MainActivity.selectedUris.get(1));
            image3.setImageURI(MainActivity.selectedUris.get(2));
            frame1.setVisibility(View.VISIBLE);
            frame2.setVisibility(View.VISIBLE);
            frame3.setVisibility(View.VISIBLE);
        }

        // Each slot gets width 0 and a weight, so the slots share the row by weight: weights 1, 1
        // and 2 give a quarter, a quarter and a half. A slot left GONE takes no space.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = selectedFrame.frame1Weight;
        frame1.setLayoutParams(layoutParams);

        layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = selectedFrame.frame2Weight;
        frame2.setLayoutParams(layoutParams);

        layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = selectedFrame.frame3Weight;
        frame3.setLayoutParams(layoutParams);

        // Only the ad unit id is set on the interstitial here.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_ID_Edit));

        adView = findViewById(R.id.adsView);
        adRequest = new AdRequest.Builder().build();
        // The banner is hidden when loading fails and shown once an ad arrives, so no empty box
        // takes up space.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });

        adView.loadAd(adRequest);
    }

    /**
     * Counts resumes in the shared ImageUtils.resumeCount and, on every fifth resume, sets up
     * RateThisApp and asks it to show its dialog if its own conditions are met.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImageUtils.resumeCount++;
        // The modulo passes on counts 5, 10, 15 and so on.
        if (ImageUtils.resumeCount % 5 == 0) {
            RateThisApp.Config config = new RateThisApp.Config(1, 3);
            config.mMessageId = R.string.rate_app_description;
            RateThisApp.sConfig = config;
            // All three callbacks are empty, so the dialog's buttons trigger nothing in this
            // activity.
            RateThisApp.sCallback = new RateThisApp.Callback() {
                @Override
                public void onYesClicked() {
                }

                @Override
                public void onCancelClicked() {
                }

                @Override
                public void onNoClicked() {
                }
            };
            // RateThisApp.onCreate runs before showRateDialogIfNeeded, so the library has done its
            // own bookkeeping before it decides whether to show the dialog.
            RateThisApp.onCreate(activity);
            RateThisApp.showRateDialogIfNeeded(activity);
        }
    }

    /**
     * Central click handler for every button, the dialog's OK and Cancel, and the main area. The
     * first click of any kind freezes the frame into a bitmap before the switch acts on the
     * clicked id.
     */
    @Override
    public void onClick(View v) {
        // Runs once per activity: the frame's drawing cache is copied into ImageUtils.bitmap and
        // shown in gpuImageView, then the frame layout is swapped for the main layout.
        if (!snapshotTaken) {
            frameLayout.setDrawingCacheEnabled(true);
            frameLayout.buildDrawingCache(true);
            // The copy is made before the cache is disabled, because disabling the drawing cache
            // releases the cached bitmap.
            ImageUtils.bitmap = Bitmap.createBitmap(frameLayout.getDrawingCache());
            frameLayout.setDrawingCacheEnabled(false);
            gpuImageView.setImage(ImageUtils.bitmap);
            // With frameLayout GONE, the photo slots and their touch listeners are no longer on
            // screen; all later edits work on the snapshot.
            mainLayout.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            snapshotTaken = true;
        }
        switch (v.getId()) {
            // Cancel closes the dialog and leaves textValue and the preview unchanged.
            case R.id.btn_cancel:
                if (this.textDialog != null) {
                    try {
                        this.textDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                this.textDialog.dismiss();
                return;
            // OK closes the dialog; only non-empty input opens the add-text panel and updates the
            // preview.
            case R.id.btn_ok:
                if (this.textDialog != null) {
                    try {
                        this.textDialog.dismiss();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                this.textDialog.dismiss();
                if (this.textInput.getText().toString().length() != 0) {
                    if (getString(R.string.portrait).equals(ImageUtils.orientation)) {
                        if (addTextLayout.getVisibility() == View.GONE) {
                            showVertically(addTextLayout);
                        }
                    } else if (getString(R.string.landscape).equals(ImageUtils.orientation) && addTextLayout.getVisibility() == View.GONE) {
                        // On Android M and later the landscape panel slides in; on older versions
                        // it simply becomes visible.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showHorizontally(addTextLayout);
                        } else {
                            addTextLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    this.textDialog.dismiss();
                    // The emptiness check above counts untrimmed characters, so input of only
                    // spaces passes it and sets textValue to an empty string.
                    this.textValue = this.textInput.getText().toString().trim();
                    textPreview.setText(this.textValue);
                    return;
                }
                return;
            // Both color views open the same picker.
            case R.id.img_selected_color:
            case R.id.img_select_color:
                showColorPicker();
                return;
            case R.id.iv_back:
                onBackPressed();
                return;
            // Save closes open panels, ends sticker editing, shows a progress indicator, and calls
            // saveImage 2000 ms later.
            case R.id.Save_layout:
                if (getString(R.string.portrait).equals(ImageUtils.orientation)) {
                    if (overlayContainer.getVisibility() == View.VISIBLE || filterRecycler.getVisibility() == View.VISIBLE || stickerRecycler.getVisibility() == View.VISIBLE || addTextLayout.getVisibility() == View.VISIBLE) {
                        if (overlayContainer.getVisibility() == View.VISIBLE) {
                            hideVertically(overlayContainer);
                        }
                        if (filterRecycler.getVisibility() == View.VISIBLE) {
                            hideVertically(filterRecycler);
                        }
                        if (stickerRecycler.getVisibility() == View.VISIBLE) {
                            hideVertically(stickerRecycler);
                        }
                        if (addTextLayout.getVisibility() == View.VISIBLE) {
                            hideVertically(addTextLayout);
                        }
                    }
                } else if (getString(R.string.landscape).equals(ImageUtils.orientation)) {
                    if (overlayContainer.getVisibility() == View.VISIBLE || filterRecycler.getVisibility() == View.VISIBLE || stickerRecycler.getVisibility() == View.VISIBLE || addTextLayout.getVisibility() == View.VISIBLE) {
                        if (overlayContainer.getVisibility() == View.VISIBLE) {
                            hideHorizontally(overlayContainer);
                        }
                        if (filterRecycler.getVisibility() == View.VISIBLE) {
                            hideHorizontally(filterRecycler);
                        }
                        if (stickerRecycler.getVisibility() == View.VISIBLE) {
                            hideHorizontally(stickerRecycler);
                        }
                        if (addTextLayout.getVisibility() == View.VISIBLE) {
                            hideHorizontally(addTextLayout);
                        }
                    }
                }

                // Switches off the sticker's edit mode before the layout is captured.
                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }
                // imageMain briefly shows the unfiltered snapshot; saveImage replaces it with the
                // filtered render before capturing.
                imageMain.setImageBitmap(ImageUtils.bitmap);
                ImageUtils.showProgress(this, true);
                // saveImage runs 2000 ms later on this thread's Handler, after the progress
                // indicator is turned off, so the hide animations started above have had time to
                // run.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ImageUtils.showProgress(PhotoEditorActivity.this, false);
                        triggerSave(PhotoEditorActivity.this);
                    }
                }, 2000);
                return;
            // Overlay toggles its own panel after closing the other three; a panel that is
            // INVISIBLE, rather than VISIBLE or GONE, is left as it is.
            case R.id.Overlay_layout:
                if (getString(R.string.portrait).equals(ImageUtils.orientation)) {
                    if (addTextLayout.getVisibility() == View.VISIBLE) {
                        hideVertically(addTextLayout);
                    }
                    if (stickerRecycler.getVisibility() == View.VISIBLE) {
                        hideVertically(stickerRecycler);
                    }
                    if (filterRecycler.getVisibility() == View.VISIBLE) {
                        hideVertically(filterRecycler);
                    }
                    if (overlayContainer.getVisibility() == View.VISIBLE) {
                        hideVertically(overlayContainer);
                        return;
                    } else if (overlayContainer.getVisibility() == View.GONE) {
                        showVertically(overlayContainer);
                        return;
                    } else {
                        return;
                    }
                } else if (getString(R.string.landscape).equals(ImageUtils.orientation)) {
                    if (addTextLayout.getVisibility() == View.VISIBLE) {
                        hideHorizontally(addTextLayout);
                    }
                    if (stickerRecycler.getVisibility() == View.VISIBLE) {
                        hideHorizontally(stickerRecycler);
                    }
                    if (filterRecycler.getVisibility() == View.VISIBLE) {
                        hideHorizontally(filterRecycler);
                    }
                    if (overlayContainer.getVisibility() == View.VISIBLE) {
                        hideHorizontally(overlayContainer);
                        return;
                    } else if (overlayContainer.getVisibility() == View.GONE) {
                        showHorizontally(overlayContainer);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Opens the dialog again, prefilled with the current textValue.
            case R.id.Text_frame_layout:
                showTextDialog();
                return;
            // Text toggles like the other buttons, except that a hidden panel is not shown
            // directly: the dialog opens, and the panel appears only after OK with non-empty
            // input.
            case R.id.Text_layout:
                if (getString(R.string.portrait).equals(ImageUtils.orientation)) {
                    if (overlayContainer.getVisibility() == View.VISIBLE) {
                        hideVertically(overlayContainer);
                    }
                    if (stickerRecycler.getVisibility() == View.VISIBLE) {
                        hideVertically(stickerRecycler);
                    }
                    if (filterRecycler.getVisibility() == View.VISIBLE) {
                        hideVertically(filterRecycler);
                    }
                    if (addTextLayout.getVisibility() == View.VISIBLE) {
                        hideVertically(addTextLayout);
                        return;
                    } else if (addTextLayout.getVisibility() == View.GONE) {
                        showTextDialog();
                        return;
                    } else {
                        return;
                    }
                } else if (getString(R.string.landscape).equals(ImageUtils.orientation)) {
                    if (overlayContainer.getVisibility() == View.VISIBLE) {
                        hideHorizontally(overlayContainer);
                    }
                    if (stickerRecycler.getVisibility() == View.VISIBLE) {
                        hideHorizontally(stickerRecycler);
                    }
                    if (filterRecycler.getVisibility() == View.VISIBLE) {
                        hideHorizontally(filterRecycler);
                    }
                    if (addTextLayout.getVisibility() == View.VISIBLE) {
                        hideHorizontally(addTextLayout);
                        return;
                    } else if (addTextLayout.getVisibility() == View.GONE) {
                        showTextDialog();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Done turns the styled preview into a sticker: it closes the panel, hides the
            // keyboard, renders textFrame to a PNG, and adds the decoded PNG through addSticker.
            case R.id.textView_done:
                // An empty preview stops here with a toast, so no blank sticker is made.
                if (textPreview.getText().length() == 0) {
                    Toast.makeText(activity, "Please Enter Text", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (addTextLayout.getVisibility() == View.VISIBLE) {
                    if (getString(R.string.portrait).equals(ImageUtils.orientation)) {
                        hideVertically(addTextLayout);
                    } else if (getString(R.string.landscape).equals(ImageUtils.orientation)) {
                        hideHorizontally(addTextLayout);
                    }
                }
                // The keyboard is hidden only while it is accepting text.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputManager.isAcceptingText()) {
                    inputManager.hideSoftInputFromWindow(this.doneButton.getApplicationWindowToken(), 0);
                }

                // Text_1.png in the app's private files directory is overwritten on each Done, so
                // the file only carries the bitmap to the decode below.
                File f = new File(getFilesDir(), "Text_1.png");
                textFrame.setDrawingCacheEnabled(true);
                // The frame is laid out at its measured size before the cache is read, so the
                // drawing covers the whole measured area.
                textFrame.layout(0, 0, textFrame.getMeasuredWidth(), textFrame.getMeasuredHeight());
                // The stream is closed by try-with-resources. PNG keeps the transparency around
                // the text, and the quality value does not matter for PNG.
                try (FileOutputStream out = new FileOutputStream(f)) {
                    textFrame.getDrawingCache(true).compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e3) {
                    e3.printStackTrace();
                }

                System.out.println("Demotext_path:" + f.getAbsolutePath());

                // If the write failed, decodeFile can return null, and addSticker ignores null.
                Bitmap stickerBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                addSticker(stickerBitmap);
                return;
            // A tap on the main area closes every open panel and takes the current sticker out of
            // edit mode.
            case R.id.relative_main:
                if (getString(R.string.portrait).equals(ImageUtils.orientation)) {
                    if (overlayContainer.getVisibility() == View.VISIBLE) {
                        hideVertically(overlayContainer);
                    }
                    if (filterRecycler.getVisibility() == View.VISIBLE) {
                        hideVertically(filterRecycler);
                    }
                    if (stickerRecycler.getVisibility() == View.VISIBLE) {
                        hideVertically(stickerRecycler);
                    }
                    if (addTextLayout.getVisibility() == View.VISIBLE) {
                        hideVertically(addTextLayout);
                    }
                } else if (getString(R.string.landscape).equals(ImageUtils.orientation)) {
                    if (overlayContainer.getVisibility() == View.VISIBLE) {
                        hideHorizontally(overlayContainer);
                    }
                    if (filterRecycler.getVisibility() == View.VISIBLE) {
                        hideHorizontally(filterRecycler);
                    }
                    if (stickerRecycler.getVisibility() == View.VISIBLE) {
                        hideHorizontally(stickerRecycler);
                    }
                    if (addTextLayout.getVisibility() == View.VISIBLE) {
                        hideHorizontally(addTextLayout);
                    }
                }

                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                    return;
                }
                return;
            // Sticker toggles its own list like the other buttons, but when it shows the list it
            // falls through to the reset below.
            case R.id.Sticker_layout:
                if (getString(R.string.portrait).equals(ImageUtils.orientation)) {
                    if (overlayContainer.getVisibility() == View.VISIBLE) {
                        hideVertically(overlayContainer);
                    }
                    if (addTextLayout.getVisibility() == View.VISIBLE) {
                        hideVertically(addTextLayout);
                    }
                    if (filterRecycler.getVisibility() == View.VISIBLE) {
                        hideVertically(filterRecycler);
                    }
                    if (stickerRecycler.getVisibility() == View.VISIBLE) {
                        hideVertically(stickerRecycler);
                        return;
                    } else if (stickerRecycler.getVisibility() == View.GONE) {
                        showVertically(stickerRecycler);
                    } else {
                        return;
                    }
                } else if (getString(R.string.landscape).equals(ImageUtils.orientation)) {
                    if (overlayContainer.getVisibility() == View.VISIBLE) {
                        hideHorizontally(overlayContainer);
                    }
                    if (addTextLayout.getVisibility() == View.VISIBLE) {
                        hideHorizontally(addTextLayout);
                    }
                    if (filterRecycler.getVisibility() == View.VISIBLE) {
                        hideHorizontally(filterRecycler);
                    }
                    if (stickerRecycler.getVisibility() == View.VISIBLE) {
                        hideHorizontally(stickerRecycler);
                        return;
                    } else if (stickerRecycler.getVisibility() == View.GONE) {
                        showHorizontally(stickerRecycler);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                // Reached only on the show path: the adapter's selection is cleared to -1 and the
                // rows are rebound.
                ImageUtils.selectedStickerIndex = -1;
                stickerAdapter.notifyDataSetChanged();
                return;
            // Filter toggles the filter list after closing the other three panels; an INVISIBLE
            // list is left as it is.
            case R.id.Filter_layout:
                if (getString(R.string.portrait).equals(ImageUtils.orientation)) {
                    if (overlayContainer.getVisibility() == View.VISIBLE) {
                        hideVertically(overlayContainer);
                    }
                    if (stickerRecycler.getVisibility() == View.VISIBLE) {
                        hideVertically(stickerRecycler);
                    }
                    if (addTextLayout.getVisibility() == View.VISIBLE) {
                        hideVertically(addTextLayout);
                    }
                    if (filterRecycler.getVisibility() == View.VISIBLE) {
                        hideVertically(filterRecycler);
                        return;
                    } else if (filterRecycler.getVisibility() == View.GONE) {
                        showVertically(filterRecycler);
                        return;
                    } else {
                        return;
                    }
                } else if (getString(R.string.landscape).equals(ImageUtils.orientation)) {
                    if (overlayContainer.getVisibility() == View.VISIBLE) {
                        hideHorizontally(overlayContainer);
                    }
                    if (stickerRecycler.getVisibility() == View.VISIBLE) {
                        hideHorizontally(stickerRecycler);
                    }
                    if (addTextLayout.getVisibility() == View.VISIBLE) {
                        hideHorizontally(addTextLayout);
                    }
                    if (filterRecycler.getVisibility() == View.VISIBLE) {
                        hideHorizontally(filterRecycler);
                        return;
                    } else if (filterRecycler.getVisibility() == View.GONE) {
                        showHorizontally(filterRecycler);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Any other id, such as relative_add_text, only gets the first-click snapshot.
            default:
                return;
        }
    }

    /**
     * Writes the edited picture to external storage and moves to SaveImageActivity. The file holds
     * mainLayout as drawn at call time, not only the filtered bitmap.
     */
    public final void saveImage() {
        Bitmap finalBitmap;
        // With a filter set, the GPUImage renders its current bitmap through that filter off
        // screen; without one, the unfiltered current bitmap is used.
        if (gpuImageView.getFilter() != null) {
            GPUImage gpuImage = gpuImageView.getGPUImage();
            gpuImage.setFilter(gpuImageView.getFilter());
            gpuImage.setImage(gpuImageView.getGPUImage().mCurrentBitmap);
            gpuImage.requestRender();
            finalBitmap = gpuImage.getBitmapWithFilterApplied(gpuImage.mCurrentBitmap);
        } else {
            finalBitmap = gpuImageView.getGPUImage().mCurrentBitmap;
        }
        // imageMain gets the rendered result, so the capture below shows the filter.
        imageMain.setImageBitmap(finalBitmap);

        mainLayout.setDrawingCacheEnabled(true);
        // The drawing cache holds every view inside mainLayout as currently drawn.
        Bitmap bitmap = mainLayout.getDrawingCache();
        try {
            // The folder is named after the app under external storage and is created on first
            // use.
            saveDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
            // IMG_ followed by the current epoch milliseconds, so names stay unique unless two
            // saves fall within the same millisecond.
            savedFileName = "IMG_" + System.currentTimeMillis() + ".jpg";
            File file = new File(saveDir.getAbsolutePath() + "/" + savedFileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // JPEG at quality 100; any transparency in the capture is lost in this format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            // Asks the media scanner to index the new file so gallery apps can find it; the
            // completion callback is empty.
            MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });

            // Global carries the caller, the target screen, the saved path and the "finish"
            // action, and navigate acts on them.
            Global.activity = this;
            Global.targetActivity = SaveImageActivity.class;
            Global.imagePath = saveDir.getAbsolutePath() + "/" + savedFileName;
            Global.action = "finish";
            Global.navigate(Global.activity);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Angle in degrees, from -180 to 180, of the line from pointer 1 to pointer 0: pointer 0 at
     * (100, 100) and pointer 1 at (0, 0) give atan2(100, 100), which is 45 degrees.
     */
    public final float getRotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    /**
     * Writes into the given point, with no allocation: pointers at (0, 0) and (100, 50) give (50,
     * 25).
     */
    public final void calculateMidPoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
    }

    /**
     * Straight-line distance between the first two pointers: a 3 px by 4 px offset gives 5 px. It
     * needs an event with at least two pointers.
     */
    public final float getDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((y * y) + (x * x));
    }

    /**
     * Back first closes any open panel and stays on screen; only when no panel is visible does it
     * leave for MainActivity with an empty image path.
     */
    @Override
    public void onBackPressed() {
        if (overlayContainer.getVisibility() == View.VISIBLE || filterRecycler.getVisibility() == View.VISIBLE || stickerRecycler.getVisibility() == View.VISIBLE || addTextLayout.getVisibility() == View.VISIBLE) {
            if (getString(R.string.portrait).equals(ImageUtils.orientation)) {
                if (overlayContainer.getVisibility() == View.VISIBLE) {
                    hideVertically(overlayContainer);
                }
                if (filterRecycler.getVisibility() == View.VISIBLE) {
                    hideVertically(filterRecycler);
                }
                if (stickerRecycler.getVisibility() == View.VISIBLE) {
                    hideVertically(stickerRecycler);
                }
                if (addTextLayout.getVisibility() == View.VISIBLE) {
                    hideVertically(addTextLayout);
                    return;
                }
                return;
            } else if (getString(R.string.landscape).equals(ImageUtils.orientation)) {
                if (overlayContainer.getVisibility() == View.VISIBLE) {
                    hideHorizontally(overlayContainer);
                }
                if (filterRecycler.getVisibility() == View.VISIBLE) {
                    hideHorizontally(filterRecycler);
                }
                if (stickerRecycler.getVisibility() == View.VISIBLE) {
                    hideHorizontally(stickerRecycler);
                }
                if (addTextLayout.getVisibility() == View.VISIBLE) {
                    hideHorizontally(addTextLayout);
                    return;
                }
                return;
            } else {
                return;
            }
        }
        // Leaving goes through Global, like saving, but targets MainActivity with no image.
        Global.activity = this;
        Global.targetActivity = MainActivity.class;
        Global.imagePath = "";
        Global.action = "finish";
        Global.navigate(Global.activity);
    }

    /**
     * Creates a new dialog on every call and rebinds textInput to it, with OK and Cancel routed to
     * onClick. The window is full width and wraps its height.
     */
    public final void showTextDialog() {
        textDialog = new Dialog(activity, R.style.CustomDialog);
        textDialog.setContentView(R.layout.dialog_text);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(textDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window size copied into lp is applied only after show.
        textDialog.show();
        textDialog.getWindow().setAttributes(lp);

        textInput = textDialog.findViewById(R.id.editText);
        // Reopening the dialog restores the last accepted text.
        textInput.setText(textValue);
        // Both buttons report to this activity's onClick, where btn_ok and btn_cancel are handled.
        textDialog.findViewById(R.id.btn_ok).setOnClickListener(this);
        textDialog.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    /**
     * Assembles the color picker by writing the builder's fields directly: a flower-style wheel
     * with density 12 starting on colorPrimary, plus whichever sliders, hex field and preview the
     * builder's flags enable. A picked color reaches textPreview at once.
     */
    public final void showColorPicker() {
        ColorPickerDialogBuilder colorPicker = new ColorPickerDialogBuilder(this);
        colorPicker.builder.P.mTitle = "Choose Color";
        int primaryColor = getResources().getColor(R.color.colorPrimary);
        // Only slot 0 of initialColor is filled; the preview loop below stops at the first null
        // slot.
        colorPicker.initialColor[0] = primaryColor;
        ColorWheelRenderer renderer = ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.FLOWER);
        colorPicker.colorPickerView.setRenderer(renderer);
        colorPicker.colorPickerView.setDensity(12);
        OnColorSelectedListener colorListener = new OnColorSelectedListener() {
            // Runs on each pick, so the preview text changes color before OK is pressed.
            public void onColorSelected(int color) {
                textPreview.setTextColor(color);
            }
        };
        colorPicker.colorPickerView.addOnColorSelectedListener(colorListener);

        // OK and Cancel both add no behavior, since the color is already applied by the listener
        // above.
        ColorPickerClickListener okListener = new ColorPickerClickListener() {
        };
        colorPicker.builder.setPositiveButton("ok", new PositiveButtonClickListener(colorPicker, okListener));
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        colorPicker.builder.setNegativeButton("cancel", cancelListener);
        Context context = colorPicker.builder.getContext();
        colorPicker.colorPickerView.setInitialColors(colorPicker.initialColor, colorPicker.getStartOffset(colorPicker.initialColor));
        // The lightness slider is created only when the builder's flag is set, and it is wired to
        // the wheel in both directions.
        if (colorPicker.isLightnessSliderEnabled) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ColorPickerDialogBuilder.getDimensionAsPx(context, com.flask.colorpicker.R.dimen.default_slider_height));
            colorPicker.lightnessSlider = new LightnessSlider(context);
            colorPicker.lightnessSlider.setLayoutParams(layoutParams);
            colorPicker.pickerContainer.addView(colorPicker.lightnessSlider);
            colorPicker.colorPickerView.setLightnessSlider(colorPicker.lightnessSlider);
            colorPicker.lightnessSlider.setColor(colorPicker.getStartColor(colorPicker.initialColor));
        }
        // The alpha slider is built and wired the same way as the lightness slider when its flag
        // is set.
        if (colorPicker.isAlphaSliderEnabled) {
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ColorPickerDialogBuilder.getDimensionAsPx(context, com.flask.colorpicker.R.dimen.default_slider_height));
            colorPicker.alphaSlider = new AlphaSlider(context);
            colorPicker.alphaSlider.setLayoutParams(layoutParams2);
            colorPicker.pickerContainer.addView(colorPicker.alphaSlider);
            colorPicker.colorPickerView.setAlphaSlider(colorPicker.alphaSlider);
            colorPicker.alphaSlider.setColor(colorPicker.getStartColor(colorPicker.initialColor));
        }
        if (colorPicker.isColorEditEnabled) {
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            colorPicker.colorEdit = (EditText) View.inflate(context, com.flask.colorpicker.R.layout.picker_edit, null);
            colorPicker.colorEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            colorPicker.colorEdit.setSingleLine();
            colorPicker.colorEdit.setVisibility(View.GONE);
            // Leaves room for a hex string with or without the alpha pair: "#RRGGBB" is 7
            // characters and "#AARRGGBB" is 9.
            int maxLength = colorPicker.isAlphaSliderEnabled ? 9 : 7;
            colorPicker.colorEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            colorPicker.pickerContainer.addView(colorPicker.colorEdit, layoutParams3);
            colorPicker.colorEdit.setText(Utils.getHexString(colorPicker.getStartColor(colorPicker.initialColor), colorPicker.isAlphaSliderEnabled));
            colorPicker.colorPickerView.setColorEdit(colorPicker.colorEdit);
        }
        if (colorPicker.isPreviewEnabled) {
            colorPicker.colorPreview = (LinearLayout) View.inflate(context, com.flask.colorpicker.R.layout.color_preview, null);
            colorPicker.colorPreview.setVisibility(View.GONE);
            colorPicker.pickerContainer.addView(colorPicker.colorPreview);
            // Adds a swatch for each usable initial color.
            if (colorPicker.initialColor.length != 0) {
                int i = 0;
                // Swatches stop at the array end, at colorPicker.pickerCount entries, or at the first
                // null entry, whichever comes first.
                while (i < colorPicker.initialColor.length && i < colorPicker.pickerCount && colorPicker.initialColor[i] != null) {
                    LinearLayout linearLayout = (LinearLayout) View.inflate(context, com.flask.colorpicker.R.layout.color_selector, null);
                    ((ImageView) linearLayout.findViewById(com.flask.colorpicker.R.id.image_preview)).setImageDrawable(new ColorDrawable(colorPicker.initialColor[i]));
                    colorPicker.colorPreview.addView(linearLayout);
                    i++;
                }
            } else {
                ((ImageView) View.inflate(context, com.flask.colorpicker.R.layout.color_selector, null)).setImageDrawable(new ColorDrawable(Color.WHITE));
            }
            colorPicker.colorPreview.setVisibility(View.VISIBLE);
            colorPicker.colorPickerView.setColorPreview(colorPicker.colorPreview, colorPicker.getStartOffset(colorPicker.initialColor));
        }
        // The dialog is created only after all optional parts are added to pickerContainer.
        colorPicker.builder.create().show();
    }

    /**
     * Static route used by the Save handler's delayed runnable to call saveImage on the given
     * instance.
     */
    public static void triggerSave(PhotoEditorActivity editorActivity) {
        editorActivity.saveImage();
    }

    /**
     * Drag, pinch-zoom and rotate for the third photo. It works on image3Matrix and
     * image3SavedMatrix but shares mode, startPoint, midPoint and the rotation fields with the
     * other two listeners.
     */
    public final class Image3TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ImageView view = (ImageView) v;
            // Masking keeps the action code and drops the pointer index.
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            // First finger down: the current matrix is saved as the gesture start and drag mode
            // begins.
            if (action == MotionEvent.ACTION_DOWN) {
                image3SavedMatrix.set(image3Matrix);
                startPoint.set(event.getX(), event.getY());
                Log.d("MultiTouchListener_1", "mode=DRAG");
                mode = 1;
            } else if (action == MotionEvent.ACTION_UP) {
                // Lifting the last finger ends the gesture; the live matrix keeps its position.
                mode = 0;
                Log.d("MultiTouchListener_1", "mode=NONE");
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Drag rebuilds from the saved matrix and adds the total offset from startPoint:
                // landing at (10, 10) and moving to (40, 25) translates by (30, 15).
                if (mode == 1) {
                    image3Matrix.set(image3SavedMatrix);
                    image3Matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (mode == 2) {
                    // Zoom mode measures the current finger spacing for the scale below.
                    float newDist = getDistance(event);
                    Log.d("MultiTouchListener_1", "newDist=" + newDist);
                    if (event.getPointerCount() == 2) {
                        currentRotation = getRotation(event);
                        float angle = currentRotation - startRotation;
                        // Rotates the view itself, not the matrix, by the difference between the
                        // current finger angle and startRotation, on each move event.
                        view.animate().rotationBy(angle).setDuration(0L).setInterpolator(new LinearInterpolator()).start();
                    }
                    // A spacing of 10 px or less is ignored. Otherwise the scale is current over
                    // starting spacing from the saved matrix: 100 px growing to 150 px gives 1.5
                    // about midPoint.
                    if (newDist > 10.0f) {
                        image3Matrix.set(image3SavedMatrix);
                        float scale = newDist / image3OldDist;
                        image3Matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
            } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
                image3OldDist = spacingOf(PhotoEditorActivity.this, event);
                Log.d("MultiTouchListener_1", "oldDist=" + image3OldDist);
                // Zoom starts only if the fingers are more than 10 px apart; otherwise mode stays
                // as it was.
                if (image3OldDist > 10.0f) {
                    image3SavedMatrix.set(image3Matrix);
                    calculateMidPoint(midPoint, event);
                    mode = 2;
                    Log.d("MultiTouchListener_1", "mode=ZOOM");
                }
                // The angle baseline is taken even when zoom did not start.
                startRotation = getRotation(event);
            } else if (action == MotionEvent.ACTION_POINTER_UP) {
                mode = 0;
                Log.d("MultiTouchListener_1", "mode=NONE");
            }
            // The matrix is applied after every event; ImageView honors setImageMatrix only when
            // its scale type is MATRIX.
            view.setImageMatrix(image3Matrix);
            view.invalidate();
            // Returning true consumes the event, so the view keeps receiving the rest of the
            // gesture.
            return true;
        }
    }

    /**
     * Same gesture handling for the second photo, using image2Matrix and image2SavedMatrix and the
     * same shared mode and point fields.
     */
    public final class Image2TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ImageView view = (ImageView) v;
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            // A new first touch on this photo overwrites the shared startPoint and mode, so a
            // gesture on one photo resets the shared state for all three.
            if (action == MotionEvent.ACTION_DOWN) {
                image2SavedMatrix.set(image2Matrix);
                startPoint.set(event.getX(), event.getY());
                Log.d("MultiTouchListener_1", "mode=DRAG");
                mode = 1;
            } else if (action == MotionEvent.ACTION_UP) {
                mode = 0;
                Log.d("MultiTouchListener_1", "mode=NONE");
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Drag rebuilds the matrix from the saved one plus the total finger offset, so a
                // long drag does not accumulate per-event error.
                if (mode == 1) {
                    image2Matrix.set(image2SavedMatrix);
                    image2Matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (mode == 2) {
                    float newDist = getDistance(event);
                    Log.d("MultiTouchListener_1", "newDist=" + newDist);
                    if (event.getPointerCount() == 2) {
                        currentRotation = getRotation(event);
                        float angle = currentRotation - startRotation;
                        view.animate().rotationBy(angle).setDuration(0L).setInterpolator(new LinearInterpolator()).start();
                    }
                    // Pinch scale is relative to image2OldDist: fingers 200 px apart at start and
                    // 100 px now give 0.5, halving the photo about midPoint.
                    if (newDist > 10.0f) {
                        image2Matrix.set(image2SavedMatrix);
                        float scale = newDist / image2OldDist;
                        image2Matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
            } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
                // Second finger down captures this photo's starting spacing and, if it is over 10
                // px, the saved matrix and the pinch center.
                image2OldDist = spacingOf(PhotoEditorActivity.this, event);
                Log.d("MultiTouchListener_1", "oldDist=" + image2OldDist);
                if (image2OldDist > 10.0f) {
                    image2SavedMatrix.set(image2Matrix);
                    calculateMidPoint(midPoint, event);
                    mode = 2;
                    Log.d("MultiTouchListener_1", "mode=ZOOM");
                }
                startRotation = getRotation(event);
            } else if (action == MotionEvent.ACTION_POINTER_UP) {
                mode = 0;
                Log.d("MultiTouchListener_1", "mode=NONE");
            }
            // The updated matrix is pushed to the view and the view is redrawn on every event.
            view.setImageMatrix(image2Matrix);
            view.invalidate();
            return true;
        }
    }

    /**
     * Same gesture handling for the first photo, using image1Matrix and image1SavedMatrix; with a
     * one-photo frame, this is the only listener whose view is shown.
     */
    public final class Image1TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ImageView view = (ImageView) v;
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            if (action == MotionEvent.ACTION_DOWN) {
                image1SavedMatrix.set(image1Matrix);
                startPoint.set(event.getX(), event.getY());
                Log.d("MultiTouchListener_1", "mode=DRAG");
                mode = 1;
            } else if (action == MotionEvent.ACTION_UP) {
                mode = 0;
                Log.d("MultiTouchListener_1", "mode=NONE");
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Drag is the default after the first touch, and pointer-down switches it to zoom.
                if (mode == 1) {
                    image1Matrix.set(image1SavedMatrix);
                    image1Matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (mode == 2) {
                    float newDist = getDistance(event);
                    Log.d("MultiTouchListener_1", "newDist=" + newDist);
                    // Rotation is applied only while exactly two pointers are down.
                    if (event.getPointerCount() == 2) {
                        currentRotation = getRotation(event);
                        float angle = currentRotation - startRotation;
                        view.animate().rotationBy(angle).setDuration(0L).setInterpolator(new LinearInterpolator()).start();
                    }
                    // Scaling always starts from image1SavedMatrix, so the result depends only on
                    // the current spacing compared with image1OldDist.
                    if (newDist > 10.0f) {
                        image1Matrix.set(image1SavedMatrix);
                        float scale = newDist / image1OldDist;
                        image1Matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
            } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
                // image1OldDist is replaced on each new second-finger touch, so each pinch is
                // measured from its own start.
                image1OldDist = spacingOf(PhotoEditorActivity.this, event);
                Log.d("MultiTouchListener_1", "oldDist=" + image1OldDist);
                if (image1OldDist > 10.0f) {
                    image1SavedMatrix.set(image1Matrix);
                    calculateMidPoint(midPoint, event);
                    mode = 2;
                    Log.d("MultiTouchListener_1", "mode=ZOOM");
                }
                // startRotation is shared, so the angle baseline for this photo also becomes the
                // baseline for the others.
                startRotation = getRotation(event);
            } else if (action == MotionEvent.ACTION_POINTER_UP) {
                mode = 0;
                Log.d("MultiTouchListener_1", "mode=NONE");
            }
            view.setImageMatrix(image1Matrix);
            view.invalidate();
            return true;
        }
    }

    /**
     * Groups the filter catalog: the list state built in onCreate, the filter type enum, the
     * factory that builds a GPUImage filter for each type, the adapter that shows the list, and
     * adjusters that turn a percentage into filter parameters. Its three HTTP helpers take no part
     * in filtering.
     */
    public static class FilterFactory {
        /**
         * Replaced with a new FilterList in each onCreate, so it reflects the latest editor's
         * list.
         */
        public static FilterList filterFactoryState;

        /**
         * Two parallel lists: names[i] is the label shown for types[i].
         */
        public static class FilterList {
            public List<String> names = new LinkedList<>();
            public List<FilterType> types = new LinkedList<>();
        }

        /**
         * Callback type that FilterAdapter stores as its listener.
         */
        public interface OnFilterSelectedListener {
            void onFilterChanged(GPUImageFilter filter);
        }

        /**
         * Lists more types than onCreate places in the filter list; createFilter still has a case
         * for each of them.
         */
        public enum FilterType {
            CONTRAST,
            GRAYSCALE,
            SHARPEN,
            SEPIA,
            SOBEL_EDGE_DETECTION,
            THREE_X_THREE_CONVOLUTION,
            FILTER_GROUP,
            EMBOSS,
            POSTERIZE,
            GAMMA,
            BRIGHTNESS,
            INVERT,
            HUE,
            PIXELATION,
            SATURATION,
            EXPOSURE,
            HIGHLIGHT_SHADOW,
            MONOCHROME,
            OPACITY,
            RGB,
            WHITE_BALANCE,
            VIGNETTE,
            TONE_CURVE,
            BLEND_COLOR_BURN,
            BLEND_COLOR_DODGE,
            BLEND_DARKEN,
            BLEND_DIFFERENCE,
            BLEND_DISSOLVE,
            BLEND_EXCLUSION,
            BLEND_SOURCE_OVER,
            BLEND_HARD_LIGHT,
            BLEND_LIGHTEN,
            BLEND_ADD,
            BLEND_DIVIDE,
            BLEND_MULTIPLY,
            BLEND_OVERLAY,
            BLEND_SCREEN,
            BLEND_ALPHA,
            BLEND_COLOR,
            BLEND_HUE,
            BLEND_SATURATION,
            BLEND_LUMINOSITY,
            BLEND_LINEAR_BURN,
            BLEND_SOFT_LIGHT,
            BLEND_SUBTRACT,
            BLEND_CHROMA_KEY,
            BLEND_NORMAL,
            LOOKUP_AMATORKA,
            I_1977,
            I_AMARO,
            I_BRANNAN,
            I_EARLYBIRD,
            I_HEFE,
            I_HUDSON,
            I_INKWELL,
            I_LOMO,
            I_LORDKELVIN,
            I_NASHVILLE,
            I_RISE,
            I_SIERRA,
            I_SUTRO,
            I_TOASTER,
            I_VALENCIA,
            I_WALDEN,
            I_XPROII
        }

        /**
         * Builds a new configured filter for the given type. Blend types go through
         * createFilterFromClass and can return null; TONE_CURVE reads a raw resource; and the I_
         * types map in order onto Filter1 to Filter17.
         */
        public static GPUImageFilter createFilter(Context context, FilterType filterType) {
            switch (filterType) {
                case CONTRAST:
                    // Fixed starting values per filter; an adjuster can change them later through
                    // FilterAdjuster.
                    return new GPUImageContrastFilter(2.0f);
                case GRAYSCALE:
                    return new GPUImageGrayscaleFilter();
                case SHARPEN: {
                    GPUImageSharpenFilter sharpness = new GPUImageSharpenFilter();
                    sharpness.setSharpness(2.0f);
                    return sharpness;
                }
                case SEPIA:
                    return new GPUImageSepiaFilter();
                case SOBEL_EDGE_DETECTION:
                    return new GPUImageSobelEdgeDetection();
                case THREE_X_THREE_CONVOLUTION: {
                    GPUImage3x3ConvolutionFilter convolution = new GPUImage3x3ConvolutionFilter();
                    // A 3x3 kernel in row-major order: -1 0 1 / -2 0 2 / -1 0 1.
                    convolution.mConvolutionKernel = new float[]{-1.0f, 0.0f, 1.0f, -2.0f, 0.0f, 2.0f, -1.0f, 0.0f, 1.0f};
                    // The kernel upload is queued with runOnDraw, so it reaches the shader uniform
                    // on the next draw instead of now.
                    convolution.runOnDraw(new KernelUniformTask(convolution, convolution.mUniformConvolutionMatrix, convolution.mConvolutionKernel));
                    return convolution;
                }
                case FILTER_GROUP: {
                    // The group runs in list order: contrast 1.2, then directional Sobel edges,
                    // then grayscale.
                    List<GPUImageFilter> filters = new LinkedList<>();
                    filters.add(new GPUImageContrastFilter(1.2f));
                    filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                    filters.add(new GPUImageGrayscaleFilter());
                    return new GPUImageFilterGroup(filters);
                }
                case EMBOSS:
                    return new GPUImageEmbossFilter();
                case POSTERIZE:
                    return new GPUImagePosterizeFilter();
                case GAMMA:
                    return new GPUImageGammaFilter(2.0f);
                case BRIGHTNESS:
                    return new GPUImageBrightnessFilter(1.5f);
                case INVERT:
                    return new GPUImageColorInvertFilter();
                case HUE:
                    return new GPUImageHueFilter(90.0f);
                case PIXELATION:
                    return new GPUImagePixelationFilter();
                case SATURATION:
                    return new GPUImageSaturationFilter(1.0f);
                case EXPOSURE:
                    return new GPUImageExposureFilter(0.0f);
                case HIGHLIGHT_SHADOW:
                    return new GPUImageHighlightShadowFilter(0.0f, 1.0f);
                case MONOCHROME:
                    // Intensity 1.0 with an RGBA color of 0.6, 0.45, 0.3, 1.0.
                    return new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
                case OPACITY:
                    return new GPUImageOpacityFilter(1.0f);
                case RGB:
                    return new GPUImageRGBFilter(1.0f, 1.0f, 1.0f);
                case WHITE_BALANCE:
                    return new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);
                case VIGNETTE: {
                    PointF centerPoint = new PointF();
                    centerPoint.x = 0.5f;
                    centerPoint.y = 0.5f;
                    // Centered at (0.5, 0.5) in normalized coordinates, with a black vignette
                    // color, start 0.3 and end 0.75.
                    return new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
                }
                case TONE_CURVE: {
                    GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();
                    // Reads curve data from R.raw.tone_cuver_sample as a series of shorts.
                    InputStream is = context.getResources().openRawResource(R.raw.tone_cuver_sample);
                    try {
                        // The first short is read and discarded; the second gives the number of
                        // curves.
                        filter.readShort(is);
                        short count = filter.readShort(is);
                        List<PointF[]> pointList = new ArrayList<>(count);
                        for (int i = 0; i < count; i++) {
                            // Each curve starts with its point count, followed by the pairs.
                            short pointCount = filter.readShort(is);
                            PointF[] points = new PointF[pointCount];
                            for (int j = 0; j < pointCount; j++) {
                                short y = filter.readShort(is);
                                short x = filter.readShort(is);
                                // Pairs are stored y first, then x, and each value is scaled by
                                // 0.003921569: a stored 255 becomes about 1.0, and 128 about
                                // 0.502.
                                points[j] = new PointF(x * 0.003921569f, y * 0.003921569f);
                            }
                            pointList.add(points);
                        }
                        is.close();
                        // Curves 0 to 3 become the composite, red, green and blue controls. The
                        // resource must hold at least four curves, because get on a shorter list
                        // throws and only IOException is caught.
                        filter.mRgbCompositeControlPoints = pointList.get(0);
                        filter.mRedControlPoints = pointList.get(1);
                        filter.mGreenControlPoints = pointList.get(2);
                        filter.mBlueControlPoints = pointList.get(3);
                        return filter;
                    } catch (IOException e) {
                        // On a read error the filter comes back with whatever control points it
                        // already had.
                        e.printStackTrace();
                        return filter;
                    }
                }
                case BLEND_COLOR_BURN:
                    return createFilterFromClass(context, GPUImageColorBurnBlendFilter.class);
                case BLEND_COLOR_DODGE:
                    return createFilterFromClass(context, GPUImageColorDodgeBlendFilter.class);
                case BLEND_DARKEN:
                    return createFilterFromClass(context, GPUImageDarkenBlendFilter.class);
                case BLEND_DIFFERENCE:
                    return createFilterFromClass(context, GPUImageDifferenceBlendFilter.class);
                case BLEND_DISSOLVE:
                    return createFilterFromClass(context, GPUImageDissolveBlendFilter.class);
                case BLEND_EXCLUSION:
                    return createFilterFromClass(context, GPUImageExclusionBlendFilter.class);
                case BLEND_SOURCE_OVER:
                    return createFilterFromClass(context, GPUImageSourceOverBlendFilter.class);
                case BLEND_HARD_LIGHT:
                    return createFilterFromClass(context, GPUImageHardLightBlendFilter.class);
                case BLEND_LIGHTEN:
                    return createFilterFromClass(context, GPUImageLightenBlendFilter.class);
                case BLEND_ADD:
                    return createFilterFromClass(context, GPUImageAddBlendFilter.class);
                case BLEND_DIVIDE:
                    return createFilterFromClass(context, GPUImageDivideBlendFilter.class);
                case BLEND_MULTIPLY:
                    return createFilterFromClass(context, GPUImageMultiplyBlendFilter.class);
                case BLEND_OVERLAY:
                    return createFilterFromClass(context, GPUImageOverlayBlendFilter.class);
                case BLEND_SCREEN:
                    return createFilterFromClass(context, GPUImageScreenBlendFilter.class);
                case BLEND_ALPHA:
                    return createFilterFromClass(context, GPUImageAlphaBlendFilter.class);
                case BLEND_COLOR:
                    return createFilterFromClass(context, GPUImageColorBlendFilter.class);
                case BLEND_HUE:
                    return createFilterFromClass(context, GPUImageHueBlendFilter.class);
                case BLEND_SATURATION:
                    return createFilterFromClass(context, GPUImageSaturationBlendFilter.class);
                case BLEND_LUMINOSITY:
                    return createFilterFromClass(context, GPUImageLuminosityBlendFilter.class);
                case BLEND_LINEAR_BURN:
                    return createFilterFromClass(context, GPUImageLinearBurnBlendFilter.class);
                case BLEND_SOFT_LIGHT:
                    return createFilterFromClass(context, GPUImageSoftLightBlendFilter.class);
                case BLEND_SUBTRACT:
                    return createFilterFromClass(context, GPUImageSubtractBlendFilter.class);
                case BLEND_CHROMA_KEY:
                    return createFilterFromClass(context, GPUImageChromaKeyBlendFilter.class);
                case BLEND_NORMAL:
                    return createFilterFromClass(context, GPUImageNormalBlendFilter.class);
                case LOOKUP_AMATORKA: {
                    GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
                    // The lookup filter's second input is the R.drawable.lookup image, decoded on
                    // each call.
                    lookupFilter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup));
                    return lookupFilter;
                }
                case I_1977:
                    // The I_ types map in declaration order onto Filter1 to Filter17; each gets
                    // the Context.
                    return new Filter1(context);
                case I_AMARO:
                    return new Filter2(context);
                case I_BRANNAN:
                    return new Filter3(context);
                case I_EARLYBIRD:
                    return new Filter4(context);
                case I_HEFE:
                    return new Filter5(context);
                case I_HUDSON:
                    return new Filter6(context);
                case I_INKWELL:
                    return new Filter7(context);
                case I_LOMO:
                    return new Filter8(context);
                case I_LORDKELVIN:
                    return new Filter9(context);
                case I_NASHVILLE:
                    return new Filter10(context);
                case I_RISE:
                    return new Filter11(context);
                case I_SIERRA:
                    return new Filter12(context);
                case I_SUTRO:
                    return new Filter13(context);
                case I_TOASTER:
                    return new Filter14(context);
                case I_VALENCIA:
                    return new Filter15(context);
                case I_WALDEN:
                    return new Filter16(context);
                case I_XPROII:
                    return new Filter17(context);
                default:
                    // Reached only by a FilterType with no case above.
                    throw new IllegalStateException("No filter of that type!");
            }
        }

        /**
         * Builds a two-input blend filter through its no-argument constructor and sets the
         * launcher icon as its second image. Any failure, including a class with no such
         * constructor, prints the error and returns null.
         */
        public static GPUImageFilter createFilterFromClass(Context context, Class<? extends GPUImageTwoInputFilter> filterClass) {
            try {
                GPUImageTwoInputFilter filter = filterClass.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                return filter;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Joins the encoded path and query: path "/a/b" with query "q=1" gives "/a/b?q=1", and
         * with no query just "/a/b".
         */
        public static String requestPath(HttpUrl url) {
            String path = url.encodedPath();
            String query = url.encodedQuery();
            return query != null ? path + "?" + query : path;
        }

        /**
         * Case-sensitive: "POST" returns true, but "post" returns false.
         */
        public static boolean requiresRequestBody(String method) {
            return method.equals("POST") || method.equals("PATCH") || method.equals("PUT") || method.equals("DELETE")
                    || method.equals("MOVE");
        }

        /**
         * Every method other than exactly "GET" or "HEAD" passes, so "OPTIONS" is permitted a body
         * but does not require one.
         */
        public static boolean permitsRequestBody(String method) {
            return !method.equals("GET") && !method.equals("HEAD");
        }

        /**
         * Shows one row per filter name, with the thumbnail at the same position in
         * filterThumbnails and a border on the row at ImageUtils.selectedFilterIndex.
         */
        public static class FilterAdapter extends RecyclerView.Adapter {
            public Context context;
            public List<String> names;
            public OnFilterSelectedListener listener;

            public class FilterViewHolder extends RecyclerView.ViewHolder {
                public ImageView thumb;
                public TextView nameView;

                public FilterViewHolder(View itemView) {
                    super(itemView);
                    thumb = itemView.findViewById(R.id.img_thumb);
                    nameView = itemView.findViewById(R.id.filter_name);
                    // The label is forced visible whatever the inflated layout sets.
                    nameView.setVisibility(View.VISIBLE);
                }
            }

            public FilterAdapter(Context context, List<String> names, OnFilterSelectedListener listener) {
                this.context = context;
                this.names = names;
                this.listener = listener;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflates with attachToRoot false, so the RecyclerView attaches the row itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.graphics_filter, parent, false);
                return new FilterViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                FilterViewHolder h = (FilterViewHolder) holder;
                // Both views take the row position as their id, which changes as holders are
                // recycled.
                h.thumb.setId(position);
                h.nameView.setId(position);
                // Holders are recycled, so non-matching rows must clear the border explicitly.
                // Only the row at ImageUtils.selectedFilterIndex keeps it.
                if (position == ImageUtils.selectedFilterIndex) {
                    h.thumb.setBackground(PhotoEditorActivity.activity.getResources().getDrawable(R.drawable.drawable_image_border));
                } else {
                    h.thumb.setBackground(null);
                }
                // names and filterThumbnails must be the same length, or a position past the array
                // end throws here.
                h.thumb.setImageResource(PhotoEditorActivity.filterThumbnails[position]);
                h.nameView.setText(names.get(position));
                // A new click listener carrying this adapter and the position is set on each bind.
                h.thumb.setOnClickListener(new EffectOptionClickListener(this, position));
            }

            @Override
            public int getItemCount() {
                return names.size();
            }
        }

        /**
         * Picks an adjuster for a filter by its class; adjust then maps a percentage onto that
         * filter's parameter. Filters with no matching class get a null adjuster, and adjust does
         * nothing for them.
         */
        public static class FilterAdjuster {
            /**
             * Chosen once in the constructor; it stays null for filters with no matching adjuster.
             */
            public final AdjusterBase<? extends GPUImageFilter> adjuster;

            /**
             * Base for the adjusters: holds the filter to change and a linear percentage mapping.
             */
            public abstract class AdjusterBase<T extends GPUImageFilter> {
                public T filter;

                /**
                 * Maps 0 to start and 100 to end in a straight line: 25 percent of -10 to 10 gives
                 * -5. Values outside 0 to 100 go past the ends.
                 */
                public float scale(int percentage, float start, float end) {
                    return (end - start) * ((float) percentage) / 100.0f + start;
                }

                public abstract void adjust(int percentage);
            }

            /**
             * The first matching instanceof test wins, so a filter that is an instance of several
             * listed classes gets the adjuster listed earliest.
             */
            public FilterAdjuster(GPUImageFilter filter) {
                AdjusterBase adjusterBase;
                if (filter instanceof GPUImageSharpenFilter) {
                    adjusterBase = new SharpnessAdjuster();
                } else if (filter instanceof GPUImageSepiaFilter) {
                    adjusterBase = new SepiaAdjuster();
                } else if (filter instanceof GPUImageContrastFilter) {
                    adjusterBase = new ContrastAdjuster();
                } else if (filter instanceof GPUImageGammaFilter) {
                    adjusterBase = new GammaAdjuster();
                } else if (filter instanceof GPUImageBrightnessFilter) {
                    adjusterBase = new BrightnessAdjuster();
                } else if (filter instanceof GPUImageSobelEdgeDetection) {
                    adjusterBase = new SobelAdjuster();
                } else if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                    adjusterBase = new SamplingAdjuster();
                } else if (filter instanceof GPUImageEmbossFilter) {
                    adjusterBase = new EmbossAdjuster();
                } else if (filter instanceof GPUImageHueFilter) {
                    adjusterBase = new HueAdjuster();
                } else if (filter instanceof GPUImagePosterizeFilter) {
                    adjusterBase = new PosterizeAdjuster();
                } else if (filter instanceof GPUImagePixelationFilter) {
                    adjusterBase = new PixelationAdjuster();
                } else if (filter instanceof GPUImageSaturationFilter) {
                    adjusterBase = new SaturationAdjuster();
                } else if (filter instanceof GPUImageExposureFilter) {
                    adjusterBase = new ExposureAdjuster();
                } else if (filter instanceof GPUImageHighlightShadowFilter) {
                    adjusterBase = new HighlightShadowAdjuster();
                } else if (filter instanceof GPUImageMonochromeFilter) {
                    adjusterBase = new MonochromeAdjuster();
                } else if (filter instanceof GPUImageOpacityFilter) {
                    adjusterBase = new OpacityAdjuster();
                } else if (filter instanceof GPUImageRGBFilter) {
                    adjusterBase = new RgbAdjuster();
                } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                    adjusterBase = new TemperatureAdjuster();
                } else if (filter instanceof GPUImageVignetteFilter) {
                    adjusterBase = new VignetteAdjuster();
                } else {
                    // Dissolve blend is the last class checked; anything else leaves adjuster null
                    // and returns.
                    if (!(filter instanceof GPUImageDissolveBlendFilter)) {
                        this.adjuster = null;
                        return;
                    }
                    adjusterBase = new DissolveBlendAdjuster();
                }
                // The filter is assigned through the raw base type, which the instanceof test
                // above has matched to the adjuster's filter type.
                adjusterBase.filter = filter;
                this.adjuster = adjusterBase;
            }

            /**
             * Forwards the percentage to the chosen adjuster, or does nothing if there is none.
             */
            public void adjust(int percentage) {
                AdjusterBase<? extends GPUImageFilter> current = this.adjuster;
                if (current != null) {
                    current.adjust(percentage);
                }
            }

            /**
             * Mix of the two inputs from 0 to 1: 40 percent gives 0.4.
             */
            public class DissolveBlendAdjuster extends AdjusterBase<GPUImageDissolveBlendFilter> {
                @Override
                public void adjust(int percentage) {
                    GPUImageDissolveBlendFilter dissolveFilter = this.filter;
                    dissolveFilter.mMix = scale(percentage, 0.0f, 1.0f);
                    dissolveFilter.setFloat(dissolveFilter.mMixLocation, dissolveFilter.mMix);
                }
            }

            /**
             * Changes only the red channel, from 0 to 1; green and blue keep their values.
             */
            public class RgbAdjuster extends AdjusterBase<GPUImageRGBFilter> {
                @Override
                public void adjust(int percentage) {
                    GPUImageRGBFilter rgbFilter = this.filter;
                    rgbFilter.mRed = scale(percentage, 0.0f, 1.0f);
                    // The value is always stored, but it is pushed to the filter only when
                    // mIsInitialized is set.
                    if (rgbFilter.mIsInitialized) {
                        rgbFilter.setFloat(rgbFilter.mRedLocation, rgbFilter.mRed);
                    }
                }
            }

            /**
             * Moves where the vignette starts, from 0 to 1; 30 percent gives 0.3.
             */
            public class VignetteAdjuster extends AdjusterBase<GPUImageVignetteFilter> {
                @Override
                public void adjust(int percentage) {
                    GPUImageVignetteFilter vignetteFilter = this.filter;
                    vignetteFilter.mVignetteStart = scale(percentage, 0.0f, 1.0f);
                    vignetteFilter.setFloat(vignetteFilter.mVignetteStartLocation, vignetteFilter.mVignetteStart);
                }
            }

            /**
             * Color temperature from 2000 to 8000 through the filter's setter: 50 percent gives
             * 5000.
             */
            public class TemperatureAdjuster extends AdjusterBase<GPUImageWhiteBalanceFilter> {
                @Override
                public void adjust(int percentage) {
                    GPUImageWhiteBalanceFilter temperatureFilter = this.filter;
                    temperatureFilter.setTemperature(scale(percentage, 2000.0f, 8000.0f));
                }
            }

            /**
             * Opacity from 0 to 1, stored on the filter and sent to its uniform.
             */
            public class OpacityAdjuster extends AdjusterBase<GPUImageOpacityFilter> {
                @Override
                public void adjust(int percentage) {
                    GPUImageOpacityFilter opacityFilter = this.filter;
                    opacityFilter.mOpacity = scale(percentage, 0.0f, 1.0f);
                    opacityFilter.setFloat(opacityFilter.mOpacityLocation, opacityFilter.mOpacity);
                }
            }

            /**
             * Intensity from 0 to 1; the monochrome color stays as created.
             */
            public class MonochromeAdjuster extends AdjusterBase<GPUImageMonochromeFilter> {
                @Override
                public void adjust(int percentage) {
                    GPUImageMonochromeFilter monochromeFilter = this.filter;
                    monochromeFilter.mIntensity = scale(percentage, 0.0f, 1.0f);
                    monochromeFilter.setFloat(monochromeFilter.mIntensityLocation, monochromeFilter.mIntensity);
                }
            }

            /**
             * Exposure from -10 to 10, so 50 percent gives 0, the unchanged midpoint.
             */
            public class ExposureAdjuster extends AdjusterBase<GPUImageExposureFilter> {
                @Override
                public void adjust(int percentage) {
                    GPUImageExposureFilter exposureFilter = this.filter;
                    exposureFilter.mExposure = scale(percentage, -10.0f, 10.0f);
                    exposureFilter.setFloat(exposureFilter.mExposureLocation, exposureFilter.mExposure);
                }
            }

            /**
             * Shadows and highlights both get the same value from 0 to 1, so one slider moves
             * both.
             */
            public class HighlightShadowAdjuster extends AdjusterBase<GPUImageHighlightShadowFilter> {
                @Override
                public void adjust(int percentage) {
                    GPUImageHighlightShadowFilter highlightShadowFilter = this.filter;
                    highlightShadowFilter.mShadows = scale(percentage, 0.0f, 1.0f);
                    highlightShadowFilter.setFloat(highlightShadowFilter.mShadowsLocation, highlightShadowFilter.mShadows);
                    highlightShadowFilter.mHighlights = scale(percentage, 0.0f, 1.0f);
                    highlightShadowFilter.setFloat(highlightShadowFilter.mHighlightsLocation, highlightShadowFilter.mHighlights);
                }
            }

            /**
             * Saturation from 0 to 2: 50 percent gives 1.0.
             */
            public class SaturationAdjuster extends AdjusterBase<GPUImageSaturationFilter> {
                @Override
                public void adjust(int percentage) {
                    GPUImageSaturationFilter saturationFilter = this.filter;
                    saturationFilter.mSaturation = scale(percentage, 0.0f, 2.0f);
                    saturationFilter.setFloat(saturationFilter.mSaturationLocation, saturationFilter.mSaturation);
                }
            }

            /**
             * Line size from 0 to 5 through the filter's setter.
             */
            public class SamplingAdjuster extends AdjusterBase<GPUImage3x3TextureSamplingFilter> {
                @Override
                public void adjust(int percentage) {
                    this.filter.setLineSize(scale(percentage, 0.0f, 5.0f));
                }
            }

            /**
             * Color levels are an integer from 1 to 50: (percentage × 49) / 100 + 1, so 50 percent
             * gives 24 + 1 = 25, and 100 gives 50.
             */
            public class PosterizeAdjuster extends AdjusterBase<GPUImagePosterizeFilter> {
                @Override
                public void adjust(int percentage) {
                    GPUImagePosterizeFilter posterizeFilter = this.filter;
                    posterizeFilter.mColorLevels = (percentage * 49) / 100;
                    posterizeFilter.mColorLevels++;
                    posterizeFilter.setFloat(posterizeFilter.mGLUniformColorLevels, posterizeFilter.mColorLevels);
                }
            }

            /**
             * Emboss intensity from 0 to 4: 25 percent gives 1.0.
             */
            public class EmbossAdjuster extends AdjusterBase<GPUImageEmbossFilter> {
                @Override
                public void adjust(int percentage) {
                    this.filter.setIntensity(scale(percentage, 0.0f, 4.0f));
                }
            }

            public class SobelAdjuster extends AdjusterBase<GPUImageSobelEdgeDetection> {
                @Override
                public void adjust(int percentage) {
                    // Expects the filter's list mFilters to hold a GPUImage3x3TextureSamplingFilter
                    // at index 1; otherwise the get or the cast throws.
                    GPUImageFilterGroup filterGroup = this.filter;
                    // Line size from 0 to 5, passed to the group's inner filter instead of the
                    // group itself.
                    float value = scale(percentage, 0.0f, 5.0f);
                    ((GPUImage3x3TextureSamplingFilter) filterGroup.mFilters.get(1)).setLineSize(value);
                }
            }

            /**
             * Brightness from -1 to 1, so 50 percent gives 0.
             */
            public class BrightnessAdjuster extends AdjusterBase<GPUImageBrightnessFilter> {
                @Override
                public void adjust(int percentage) {
                    GPUImageBrightnessFilter brightnessFilter = this.filter;
                    brightnessFilter.mBrightness = scale(percentage, -1.0f, 1.0f);
                    brightnessFilter.setFloat(brightnessFilter.mBrightnessLocation, brightnessFilter.mBrightness);
                }
            }

            /**
             * Sepia intensity from 0 to 2, stored and sent in one chained assignment.
             */
            public class SepiaAdjuster extends AdjusterBase<GPUImageSepiaFilter> {
                @Override
                public void adjust(int percentage) {
                    GPUImageSepiaFilter sepiaFilter = this.filter;
                    float intensity = sepiaFilter.mIntensity = scale(percentage, 0.0f, 2.0f);
                    sepiaFilter.setFloat(sepiaFilter.mIntensityLocation, intensity);
                }
            }

            /**
             * Gamma from 0 to 3: 100 percent gives 3.0.
             */
            public class GammaAdjuster extends AdjusterBase<GPUImageGammaFilter> {
                @Override
                public void adjust(int percentage) {
                    GPUImageGammaFilter gammaFilter = this.filter;
                    gammaFilter.mGamma = scale(percentage, 0.0f, 3.0f);
                    gammaFilter.setFloat(gammaFilter.mGammaLocation, gammaFilter.mGamma);
                }
            }

            /**
             * Contrast from 0 to 2, so 50 percent gives 1.0.
             */
            public class ContrastAdjuster extends AdjusterBase<GPUImageContrastFilter> {
                @Override
                public void adjust(int percentage) {
                    GPUImageContrastFilter contrastFilter = this.filter;
                    contrastFilter.mContrast = scale(percentage, 0.0f, 2.0f);
                    contrastFilter.setFloat(contrastFilter.mContrastLocation, contrastFilter.mContrast);
                }
            }

            /**
             * Hue angle from 0 to 360 degrees: 25 percent gives 90.
             */
            public class HueAdjuster extends AdjusterBase<GPUImageHueFilter> {
                @Override
                public void adjust(int percentage) {
                    this.filter.setHue(scale(percentage, 0.0f, 360.0f));
                }
            }

            /**
             * Pixel size from 1 to 100, so 0 percent still gives 1.
             */
            public class PixelationAdjuster extends AdjusterBase<GPUImagePixelationFilter> {
                @Override
                public void adjust(int percentage) {
                    GPUImagePixelationFilter pixelationFilter = this.filter;
                    pixelationFilter.mPixel = scale(percentage, 1.0f, 100.0f);
                    pixelationFilter.setFloat(pixelationFilter.mPixelLocation, pixelationFilter.mPixel);
                }
            }

            /**
             * Sharpness from -4 to 4, so 50 percent gives 0.
             */
            public class SharpnessAdjuster extends AdjusterBase<GPUImageSharpenFilter> {
                @Override
                public void adjust(int percentage) {
                    this.filter.setSharpness(scale(percentage, -4.0f, 4.0f));
                }
            }
        }
    }
}
