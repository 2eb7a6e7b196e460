package com.calbevel.flower.photoeditor.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.PointF;

import app.photo.filters.Filter11;

import com.calbevel.flower.photoeditor.photoframes.PhotoEditorActivity.FilterFactory;
import com.calbevel.flower.photoeditor.photoframes.PhotoEditorActivity.FilterFactory.FilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class FilterFactoryTest {

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyTypeCreatesItsFilter() {
        Set<Class<?>> looks = new HashSet<>();
        for (FilterType type : FilterType.values()) {
            b.f.a.u filter = FilterFactory.createFilter(context, type);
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
        b.f.a.c1 curve = (b.f.a.c1) FilterFactory.createFilter(context, FilterType.TONE_CURVE);
        assertEquals(3, curve.m.length);
        assertEquals(3, curve.n.length);
        assertEquals(3, curve.o.length);
        assertEquals(2, curve.p.length);
        assertEquals(new PointF(128 / 255f, 140 / 255f).toString(), new PointF(curve.m[1].x, curve.m[1].y).toString());
        assertEquals(1f, curve.p[1].x, 1e-6f);
    }

    void check(FilterType type, int percentage, float expected, Function<b.f.a.u, Float> value) {
        b.f.a.u filter = FilterFactory.createFilter(context, type);
        new FilterFactory.FilterAdjuster(filter).adjust(percentage);
        assertEquals(type.name(), expected, value.apply(filter), 1e-4f);
    }

    @Test
    public void adjustersMapPercentagesOntoEachRange() {
        check(FilterType.CONTRAST, 50, 1.0f, f -> ((b.f.a.l) f).l);
        check(FilterType.GAMMA, 66, 1.98f, f -> ((b.f.a.z) f).l);
        check(FilterType.BRIGHTNESS, 50, 0f, f -> ((b.f.a.f) f).l);
        check(FilterType.SATURATION, 50, 1.0f, f -> ((b.f.a.u0) f).l);
        check(FilterType.EXPOSURE, 25, -5f, f -> ((b.f.a.t) f).l);
        check(FilterType.OPACITY, 30, 0.3f, f -> ((b.f.a.n0) f).l);
        check(FilterType.MONOCHROME, 40, 0.4f, f -> ((b.f.a.k0) f).l);
        check(FilterType.RGB, 20, 0.2f, f -> ((b.f.a.r0) f).l);
        check(FilterType.HIGHLIGHT_SHADOW, 60, 0.6f, f -> ((b.f.a.c0) f).n);
        check(FilterType.SHARPEN, 75, 2f, f -> ((b.f.a.x0) f).l);
        check(FilterType.SEPIA, 50, 1.0f, f -> ((b.f.a.w0) f).k);
        check(FilterType.HUE, 25, 90f, f -> ((b.f.a.e0) f).l);
        check(FilterType.POSTERIZE, 50, 25f, f -> (float) ((b.f.a.q0) f).l);
        check(FilterType.PIXELATION, 50, 50.5f, f -> ((b.f.a.p0) f).m);
        check(FilterType.WHITE_BALANCE, 25, 3500f, f -> ((b.f.a.f1) f).l);
        check(FilterType.VIGNETTE, 100, 1.0f, f -> ((b.f.a.e1) f).p);
        check(FilterType.EMBOSS, 50, 2.0f, f -> ((b.f.a.r) f).s);
        check(FilterType.SOBEL_EDGE_DETECTION, 40, 2.0f, f -> ((b.f.a.c_2) ((b.f.a.y) f).k.get(1)).l);
        check(FilterType.BLEND_DISSOLVE, 30, 0.3f, f -> ((b.f.a.p) f).q);
    }
}
