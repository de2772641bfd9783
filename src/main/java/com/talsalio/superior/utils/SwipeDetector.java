package com.talsalio.superior.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Reports horizontal swipes on a view: a finger that travels at least MIN_DISTANCE_DP sideways,
 * more than it travels up or down, between touching and lifting. The touches are not consumed, so
 * the view (e.g. a scroll view) keeps handling them as before.
 */
public class SwipeDetector implements View.OnTouchListener {

    public enum SwipeDirection {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT
    }

    public interface SwipeListener {
        void onSwipe(View view, SwipeDirection direction);
    }

    private static final float MIN_DISTANCE_DP = 100f;

    private final View view;
    private SwipeListener listener;
    private float downX;
    private float downY;

    public SwipeDetector(View view) {
        this.view = view;
        view.setOnTouchListener(this);
    }

    public void setOnSwipeListener(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                float minDistance = MIN_DISTANCE_DP * view.getResources().getDisplayMetrics().density;
                if (listener != null && Math.abs(dx) >= minDistance && Math.abs(dx) > Math.abs(dy)) {
                    listener.onSwipe(view, dx > 0 ? SwipeDirection.LEFT_TO_RIGHT : SwipeDirection.RIGHT_TO_LEFT);
                }
                break;
            default:
                break;
        }
        return false;
    }
}
