package com.talsalio.superior.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Expands and collapses a view by animating its height: the expandable sections of the sales
 * summary, the expense rows and the receipt extras. The view is measured at its wrap_content
 * height for the width it is laid out in.
 */
public final class AnimationHelper {

    /** Told once an expand animation has finished (for example to scroll the view into sight). */
    public interface AnimationEndCallback {
        void onAnimationEnd();
    }

    private AnimationHelper() {
    }

    public static void expand(final View view, final AnimationEndCallback callback) {
        View parent = (View) view.getParent();
        int width = parent != null && parent.getWidth() > 0 ? parent.getWidth() : view.getWidth();
        view.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(durationFor(targetHeight, view));
        animation.setAnimationListener(new EndListener(view, callback, false));
        view.startAnimation(animation);
    }

    public static void collapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(durationFor(initialHeight, view));
        animation.setAnimationListener(new EndListener(view, null, true));
        view.startAnimation(animation);
    }

    /** About one millisecond per dp of height. */
    private static long durationFor(int heightPx, View view) {
        return Math.max(1L, (long) (heightPx / view.getContext().getResources().getDisplayMetrics().density));
    }

    /** Settles the final state when the animation ends, then tells the callback (if any). */
    private static final class EndListener implements Animation.AnimationListener {
        final View view;
        final AnimationEndCallback callback;
        final boolean collapsing;

        EndListener(View view, AnimationEndCallback callback, boolean collapsing) {
            this.view = view;
            this.callback = callback;
            this.collapsing = collapsing;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (collapsing) {
                view.setVisibility(View.GONE);
            }
            view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.requestLayout();
            if (callback != null) {
                callback.onAnimationEnd();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
