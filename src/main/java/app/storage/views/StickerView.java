/*
 * Custom view that shows one movable sticker bitmap, keeping its position, scale and rotation in a
 * single Matrix. place sets the matrix once the view has a size; after that, only drag and handle
 * gestures in onTouchEvent and the shift in onSizeChanged change it. corners and centre map bitmap
 * points through the matrix for both drawing and hit tests. An OperationListener is told when a
 * sticker outside edit mode is touched (edit, then bring to top) and when the delete handle is
 * released. Nothing in this class turns edit mode on; setInEdit does that.
 */
package app.storage.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * A full-size layer that draws one bitmap through a matrix. The bitmap is moved by dragging it;
 * the bottom-right handle scales and rotates it about its centre and the top-left handle deletes
 * it. Border and handles show only in edit mode. Touches that miss the bitmap and its handles
 * return false, so they reach the views below.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onTop(StickerView view);

        void onEdit(StickerView view);
    }

    /**
     * Gesture modes, chosen on ACTION_DOWN and kept until the finger lifts or the gesture is
     * cancelled.
     */
    private static final int NONE = 0, DRAG = 1, TRANSFORM = 2, DELETE = 3;

    private final Matrix matrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels; hit tests accept 1.5 times this distance, for example 36 px at density 2.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    private OperationListener listener;
    public boolean inEdit;
    /**
     * True once the initial fit has been computed; setBitmap resets it so a new bitmap is fitted
     * again, while a resize only shifts the sticker.
     */
    private boolean placed;
    private int mode = NONE;
    /**
     * The previous touch point, updated after every handled event; drag and transform measure
     * their deltas from it.
     */
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.GRAY);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed makes the new bitmap fit and centre again; if the view has no size yet,
        // place waits for onSizeChanged or onDraw.
        placed = false;
        place();
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    private void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Fits the bitmap inside the view without enlarging it: a 2000×1000 bitmap in a 1000×1000
        // view gets scale 0.5 and sits at (0, 250), and a smaller bitmap keeps scale 1.
        float scale = Math.min(1f, Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (placed && oldw > 0 && oldh > 0) {
            // Keeps the sticker's centre at the same relative spot of the resized view.
            float[] c = centre();
            // The shift is the new position minus the old: with centre x 300, oldw 600 and w 800
            // it is 300 * 800 / 600 - 300 = 100; scale and rotation stay unchanged.
            matrix.postTranslate(c[0] * w / oldw - c[0], c[1] * h / oldh - c[1]);
        }
        // Runs after the shift, so a bitmap that was waiting for a non-zero size gets its initial
        // fit here.
        place();
    }

    /** The bitmap's corners after the matrix: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        // Requires a non-null bitmap; both callers check for that first.
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    private float[] centre() {
        float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(c);
        return c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // Does nothing once placed; otherwise fits a bitmap that was set while the view had no
        // size.
        place();
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) {
            return;
        }
        // The border follows the mapped corners, so it rotates with the bitmap instead of being an
        // axis-aligned box.
        float[] p = corners();
        Path border = new Path();
        border.moveTo(p[0], p[1]);
        for (int i = 2; i < 8; i += 2) {
            border.lineTo(p[i], p[i + 1]);
        }
        border.close();
        canvas.drawPath(border, borderPaint);
        // The marks reach half the radius from each handle's centre: an X on the red delete handle
        // at top-left, and a diagonal with a small ring on the blue transform handle at
        // bottom-right.
        float m = handleRadius / 2;
        handlePaint.setColor(Color.RED);
        canvas.drawCircle(p[0], p[1], handleRadius, handlePaint);
        canvas.drawLine(p[0] - m, p[1] - m, p[0] + m, p[1] + m, markPaint);
        canvas.drawLine(p[0] - m, p[1] + m, p[0] + m, p[1] - m, markPaint);
        handlePaint.setColor(Color.BLUE);
        canvas.drawCircle(p[4], p[5], handleRadius, handlePaint);
        canvas.drawLine(p[4] - m, p[5] - m, p[4] + m, p[5] + m, markPaint);
        canvas.drawCircle(p[4], p[5], m / 2, markPaint);
    }

    private boolean nearPoint(float x, float y, float px, float py) {
        // The hit area is 1.5 times the drawn handle radius, so a handle is easier to hit than it
        // looks.
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    /** True when (x, y) is inside the quadrilateral p (all edge cross products share a sign). */
    private static boolean inQuad(float[] p, float x, float y) {
        boolean pos = false, neg = false;
        // Works for a convex quadrilateral of either winding, because only mixed signs mean
        // outside; a point on an edge gives 0 and counts as inside. For the square (0,0), (10,0),
        // (10,10), (0,10) and the point (5,5), every cross product is 50, so the point is inside.
        for (int i = 0; i < 8; i += 2) {
            float ax = p[i], ay = p[i + 1], bx = p[(i + 2) % 8], by = p[(i + 3) % 8];
            float cross = (bx - ax) * (y - ay) - (by - ay) * (x - ax);
            pos |= cross > 0;
            neg |= cross < 0;
        }
        return !(pos && neg);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first fit there is nothing to hit, so touches pass through to the views
        // below.
        if (bitmap == null || !placed) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        float[] p = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles are tested before the body, so a handle that overlaps the bitmap's
                // corner wins, and handles count only in edit mode.
                if (inEdit && nearPoint(x, y, p[0], p[1])) {
                    mode = DELETE;
                } else if (inEdit && nearPoint(x, y, p[4], p[5])) {
                    mode = TRANSFORM;
                } else if (inQuad(p, x, y)) {
                    if (!inEdit && listener != null) {
                        listener.onEdit(this);
                        listener.onTop(this);
                    }
                    mode = DRAG;
                } else {
                    mode = NONE;
                    // Returning false for the down event means this view gets no more events of
                    // the gesture, so they go to the views below.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Moves the sticker by the finger's movement since the last event: from
                    // (100,100) to (104,97) the sticker moves by (4,-3).
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == TRANSFORM) {
                    transform(x, y);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Delete fires only if the finger lifts still near the delete handle, so sliding
                // off cancels it; p holds the corners as they are at this event.
                if (mode == DELETE && nearPoint(x, y, p[0], p[1]) && listener != null) {
                    listener.onDeleteClick();
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
            default:
                break;
        }
        // Saved after every handled event, so the next move is measured from here.
        lastX = x;
        lastY = y;
        // UP has already reset mode to NONE, so the extra check keeps the UP event consumed.
        return mode != NONE || event.getActionMasked() == MotionEvent.ACTION_UP;
    }

    /** Scales and rotates about the bitmap's centre so the handle follows the finger from (lastX, lastY) to (x, y). */
    private void transform(float x, float y) {
        // Scale is the ratio of the finger's distances from the centre, and rotation is the change
        // in its direction: relative to the centre, a move from (100,0) to (200,0) doubles the
        // size with no turn, and a move from (100,0) to (0,100) turns 90 degrees at the same size.
        float[] c = centre();
        double before = Math.hypot(lastX - c[0], lastY - c[1]);
        double after = Math.hypot(x - c[0], y - c[1]);
        // Skips a step when the previous point is within 1 px of the centre, where the ratio would
        // divide by almost zero, or when the finger is inside the handle radius, where the sticker
        // would shrink toward nothing.
        if (before < 1 || after < handleRadius) {
            return;
        }
        float scale = (float) (after / before);
        float degrees = (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0]) - Math.atan2(lastY - c[1], lastX - c[0]));
        // Both operations pivot on the centre computed before either of them, and scaling about
        // that point leaves it fixed, so the rotation pivot is still correct.
        matrix.postScale(scale, scale, c[0], c[1]);
        matrix.postRotate(degrees, c[0], c[1]);
    }
}
