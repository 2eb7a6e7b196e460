/*
 * Checks PhotoEditorActivity.FilterFactory on its own, without any UI. Each FilterType is created
 * through createFilter. The tone curve's control points are read from the filter's fields.
 * FilterAdjuster is driven with chosen percentages and the resulting parameter is read back
 * through a per-type lambda. No GL surface is needed, because only the filter objects' fields are
 * inspected.
 */
package com.calbevel.flower.photoeditor.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.PointF;

import app.photo.filters.Filter11;

import com.calbevel.flower.photoeditor.photoframes.PhotoEditorActivity.FilterFactory;
import com.calbevel.flower.photoeditor.photoframes.PhotoEditorActivity.FilterFactory.FilterType;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class FilterFactoryTest {

    /**
     * The application context, which createFilter may need for filters that read resources.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyTypeCreatesItsFilter() {
        // Holds classes, not instances, so two I_ types that share a filter class count once. The
        // 17 therefore counts distinct looks among the I_ types.
        Set<Class<?>> looks = new HashSet<>();
        for (FilterType type : FilterType.values()) {
            GPUImageFilter filter = FilterFactory.createFilter(context, type);
            assertNotNull(type.name(), filter);
            if (type.name().startsWith("I_")) {
                looks.add(filter.getClass());
            }
        }
        assertEquals(17, looks.size());
        assertTrue(FilterFactory.createFilter(context, FilterType.I_RISE) instanceof Filter11);
    }

    @Test
    public void toneCurveReadsItsFourCurves() {
        // The composite, red and green curves must have three points each and blue must have two.
        // Points are in 0–1 units, so 128/255 and 140/255 stand for the 0–255 values. Comparing
        // the toString forms checks x and y together at float precision.
        GPUImageToneCurveFilter curve = (GPUImageToneCurveFilter) FilterFactory.createFilter(context, FilterType.TONE_CURVE);
        assertEquals(3, curve.mRgbCompositeControlPoints.length);
        assertEquals(3, curve.mRedControlPoints.length);
        assertEquals(3, curve.mGreenControlPoints.length);
        assertEquals(2, curve.mBlueControlPoints.length);
        assertEquals(new PointF(128 / 255f, 140 / 255f).toString(), new PointF(curve.mRgbCompositeControlPoints[1].x, curve.mRgbCompositeControlPoints[1].y).toString());
        assertEquals(1f, curve.mBlueControlPoints[1].x, 1e-6f);
    }

    /**
     * Builds a fresh filter so earlier adjustments can't affect the result. It applies one
     * percentage and reads the parameter back within 1e-4, using the type name as the failure
     * message.
     */
    void check(FilterType type, int percentage, float expected, Function<GPUImageFilter, Float> value) {
        GPUImageFilter filter = FilterFactory.createFilter(context, type);
        new FilterFactory.FilterAdjuster(filter).adjust(percentage);
        assertEquals(type.name(), expected, value.apply(filter), 1e-4f);
    }

    @Test
    public void adjustersMapPercentagesOntoEachRange() {
        // Each expected value fits a linear map of 0–100 onto the parameter's range. Contrast 50
        // gives 1.0 on 0–2. Gamma 66 gives 66·3/100 = 1.98. Exposure 25 gives −10 + 25·20/100 =
        // −5.
        check(FilterType.CONTRAST, 50, 1.0f, f -> ((GPUImageContrastFilter) f).mContrast);
        check(FilterType.GAMMA, 66, 1.98f, f -> ((GPUImageGammaFilter) f).mGamma);
        check(FilterType.BRIGHTNESS, 50, 0f, f -> ((GPUImageBrightnessFilter) f).mBrightness);
        check(FilterType.SATURATION, 50, 1.0f, f -> ((GPUImageSaturationFilter) f).mSaturation);
        check(FilterType.EXPOSURE, 25, -5f, f -> ((GPUImageExposureFilter) f).mExposure);
        check(FilterType.OPACITY, 30, 0.3f, f -> ((GPUImageOpacityFilter) f).mOpacity);
        check(FilterType.MONOCHROME, 40, 0.4f, f -> ((GPUImageMonochromeFilter) f).mIntensity);
        check(FilterType.RGB, 20, 0.2f, f -> ((GPUImageRGBFilter) f).mRed);
        check(FilterType.HIGHLIGHT_SHADOW, 60, 0.6f, f -> ((GPUImageHighlightShadowFilter) f).mHighlights);
        // Sharpen 75 gives −4 + 75·8/100 = 2. Hue 25 gives 25·360/100 = 90. Pixelation 50 gives 1
        // + 99·0.5 = 50.5. White balance 25 gives 2000 + 25·6000/100 = 3500.
        check(FilterType.SHARPEN, 75, 2f, f -> ((GPUImageSharpenFilter) f).mSharpness);
        check(FilterType.SEPIA, 50, 1.0f, f -> ((GPUImageSepiaFilter) f).mIntensity);
        check(FilterType.HUE, 25, 90f, f -> ((GPUImageHueFilter) f).mHue);
        check(FilterType.POSTERIZE, 50, 25f, f -> (float) ((GPUImagePosterizeFilter) f).mColorLevels);
        check(FilterType.PIXELATION, 50, 50.5f, f -> ((GPUImagePixelationFilter) f).mPixel);
        check(FilterType.WHITE_BALANCE, 25, 3500f, f -> ((GPUImageWhiteBalanceFilter) f).mTemperature);
        check(FilterType.VIGNETTE, 100, 1.0f, f -> ((GPUImageVignetteFilter) f).mVignetteStart);
        check(FilterType.EMBOSS, 50, 2.0f, f -> ((GPUImageEmbossFilter) f).mIntensity);
        // The Sobel filter is a group, and the line size lives on its second member. 40 on a 0–5
        // range gives 2.0.
        check(FilterType.SOBEL_EDGE_DETECTION, 40, 2.0f, f -> ((GPUImage3x3TextureSamplingFilter) ((GPUImageFilterGroup) f).mFilters.get(1)).mLineSize);
        check(FilterType.BLEND_DISSOLVE, 30, 0.3f, f -> ((GPUImageDissolveBlendFilter) f).mMix);
    }
}
