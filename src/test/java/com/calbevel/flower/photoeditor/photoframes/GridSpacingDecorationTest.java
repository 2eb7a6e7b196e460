/*
 * Checks the offsets that app.picker.GridSpacingDecoration gives items in a 3-column grid with 12
 * px spacing, both with and without outer edges. The offsets helper builds a RecyclerView with
 * four tagged items, asks the decoration for each item's Rect, and the test compares those Rects
 * with hand-computed values.
 */
package com.calbevel.flower.photoeditor.photoframes;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.GridSpacingDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingDecorationTest {

    /** Offsets (left, top, right, bottom) of the first four items of a 3-column grid, spacing 12. */
    static Rect[] offsets(boolean includeEdge) {
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication());
        grid.setLayoutManager(new GridLayoutManager(RuntimeEnvironment.getApplication(), 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The tag is the position, so findViewWithTag below can fetch the view for each
                // index.
                holder.itemView.setTag(position);
            }

            public int getItemCount() {
                return 4;
            }
        });
        GridSpacingDecoration decoration = new GridSpacingDecoration(3, 12, includeEdge);
        Rect[] rects = new Rect[4];
        for (int i = 0; i < 4; i++) {
            rects[i] = new Rect();
            // A null state is passed in, so the decoration works from the view and parent alone.
            decoration.getItemOffsets(rects[i], grid.findViewWithTag(i), grid, null);
        }
        return rects;
    }

    @Test
    public void edgeAndNoEdgeOffsets() {
        Rect[] edge = offsets(true);
        // With edges, column c gets left = 12 − c·12/3 and right = (c+1)·12/3. So column 0 gets 12
        // and 4, and column 2 gets 4 and 12, which gives every cell 16 px. Top is 12 only on the
        // first row, and bottom is always 12.
        assertEquals(new Rect(12, 12, 4, 12), edge[0]);
        assertEquals(new Rect(8, 12, 8, 12), edge[1]);
        assertEquals(new Rect(4, 12, 12, 12), edge[2]);
        assertEquals(new Rect(12, 0, 4, 12), edge[3]);
        Rect[] inner = offsets(false);
        // Without edges, left = c·12/3 and right = 12 − (c+1)·12/3, so the outer sides get 0. Only
        // rows after the first get a 12 top.
        assertEquals(new Rect(0, 0, 8, 0), inner[0]);
        assertEquals(new Rect(4, 0, 4, 0), inner[1]);
        assertEquals(new Rect(8, 0, 0, 0), inner[2]);
        assertEquals(new Rect(0, 12, 8, 0), inner[3]);
    }
}
