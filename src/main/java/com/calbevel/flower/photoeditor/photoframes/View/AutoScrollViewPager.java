/*
 * Drives page changes from a main-thread Handler. The interval, touch and attach events all feed
 * one schedule routine, which keeps at most one step pending. step advances the page and
 * reschedules itself from its own due time. The cycle flag decides whether the last page wraps to
 * page 0 or stops scrolling.
 */
package com.calbevel.flower.photoeditor.photoframes.View;

import androidx.viewpager.widget.ViewPager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager that moves to the next page every interval after startAutoScroll. setInterval
 * reschedules the coming step, so an interval set after startAutoScroll applies to the first
 * step too. Steps keep a fixed cadence counted from the previous step's due time.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Bound to the main looper, so steps run on the UI thread where setCurrentItem must be called.
     * postAtTime reads the uptimeMillis clock.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance is kept so that removeCallbacks(step) matches the pending post. A
     * fresh lambda on each call would never be removed.
     */
    private final Runnable step = this::step;
    private long interval = 1500;
    private boolean cycle;
    private boolean stopScrollWhenTouch;
    private boolean running;
    private boolean touched;
    /**
     * The uptime at which the pending step was due. With interval 1500 and due 10000, a step that
     * runs late at 10040 still schedules the next one for 11500.
     */
    private long due;

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        running = true;
        schedule();
    }

    public void setInterval(long interval) {
        this.interval = interval;
        schedule();
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    private void schedule() {
        schedule(SystemClock.uptimeMillis());
    }

    /**
     * Always cancels first, then posts only while running and not held by a touch. Calling it
     * while stopped or touched therefore just clears any pending step.
     */
    private void schedule(long from) {
        handler.removeCallbacks(step);
        if (running && !touched) {
            due = from + interval;
            handler.postAtTime(step, due);
        }
    }

    /**
     * With count 3 and current item 2, next is 3: the pager wraps to 0 if cycle is set, otherwise
     * it sets running false and does not reschedule. An empty pager skips the move but keeps
     * ticking.
     */
    private void step() {
        int count = pageCount();
        if (count > 0) {
            int next = getCurrentItem() + 1;
            if (next >= count) {
                if (!cycle) {
                    running = false;
                    return;
                }
                next = 0;
            }
            setCurrentItem(next);
        }
        schedule(due);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On DOWN, touched takes the stopScrollWhenTouch value: when true the pending step is
        // dropped, when false a full interval restarts from now. UP and CANCEL resume from now.
        // The event always reaches super so swiping still works.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touched = stopScrollWhenTouch;
            schedule();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touched = false;
            schedule();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach removed the pending step but left running set, so attaching again resumes
        // scrolling.
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the callback is cleared, so a later attach can pick up where it left off.
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
