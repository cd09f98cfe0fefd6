/*
 * Draws a 270-degree open arc with a stroked Paint and animates it through a looping AnimatorSet
 * that rebuilds and restarts itself after each natural end. applyAttributes loads the color,
 * stroke width and a fixed size; onSizeChanged fits arcBounds into that size; onDraw starts the
 * arc at sweepOffset. Each animator reports to a listener class that is given this view. The loop
 * starts on attach while visible, restarts when the view becomes visible while attached, and is
 * cancelled and dropped on detach or when hidden.
 */
package com.paypal.uicomponents;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.ixdabex.honeyandroid.R;

import app.ui.SpinnerInvalidateListener;
import app.ui.SpinnerProgressListener;
import app.ui.SpinnerValueListener;
import app.ui.SpinnerRotationListener;


public class UiLoadingSpinner extends View {
    public static final int INITIAL_INDEX = 0;
    public int      color;
    public float    baseAngle;
    public Paint    paint;
    /**
     * Start angle read by onDraw; no code in this class assigns it.
     */
    public  float    sweepOffset;
    public float    strokeWidth;
    public RectF    arcBounds;
    /**
     * Side of the square that holds the arc, taken as the smaller of width and height.
     */
    public int      diameter       = 0;
    /**
     * Fixed size from the style; onMeasure applies these whatever constraints the parent passes.
     */
    public int      measuredWidth;
    public int      measuredHeight;
    /**
     * The running loop, or null after a detach or a hide.
     */
    public AnimatorSet animatorSet;

    /**
     * @param context Any context
     */
    public UiLoadingSpinner(Context context) {
        super(context);
        applyAttributes(null, R.style.UiLoadingSpinner_Lg);
    }

    public UiLoadingSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs, R.style.UiLoadingSpinner_Lg);
    }

    /**
     * Builds three phases, each 666 ms long: start and sweep run together, then stop and rotate
     * run together, so one loop lasts about 2 s. For i = 0, 1 and 2, the sweep runs 0→120, 240→360
     * and 480→600, rotate runs 120→240, 360→480 and 600→720, and stop runs -90→150, 150→390 and
     * 390→630. The start animator runs 15→255 in every phase.
     */
    public final void startAnimation() {
        // Cancelling the old set marks its listener as cancelled, so its end callback does not
        // start a second loop.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }

        animatorSet = new AnimatorSet();
        int rotationCount = 3;
        float startToReachAngle = 255f;

        int sweepDuration = 333;

        int swipeDuration = 333;

        int stopDuration = 333;

        float fullRotationDegrees = 720f;

        AnimatorSet last = null;
        for (int i = INITIAL_INDEX; i < rotationCount; i++) {
            float index = i;
            float stopStartValue = 240f * index - 90f;
            // Start animation
            ValueAnimator startAnimation = ValueAnimator.ofFloat(15f, startToReachAngle);
            startAnimation.setDuration(sweepDuration);
            startAnimation.setInterpolator(new DecelerateInterpolator(1));
            startAnimation.addUpdateListener(new SpinnerInvalidateListener(this));

            float[] sweepValues = new float[2];
            sweepValues[0] = index * fullRotationDegrees / rotationCount;
            float sweepEndValue = sweepValues[1] = (0.5f + index) * fullRotationDegrees / rotationCount;
            ValueAnimator sweepAnimation = ValueAnimator.ofFloat(sweepValues);
            sweepAnimation.setDuration(swipeDuration);
            sweepAnimation.setInterpolator(new LinearInterpolator());
            sweepAnimation.addUpdateListener(new SpinnerProgressListener(this));
            // Stop animation
            ValueAnimator stopAnimation =
                    ValueAnimator.ofFloat(stopStartValue, stopStartValue + startToReachAngle - 15f);
            stopAnimation.setDuration(stopDuration);
            stopAnimation.setInterpolator(new DecelerateInterpolator(1));
            stopAnimation.addUpdateListener(new SpinnerValueListener(this, stopStartValue));
            ValueAnimator rotateAnimation =
                    ValueAnimator.ofFloat(sweepEndValue, (index + 1f) * fullRotationDegrees / rotationCount);
            rotateAnimation.setDuration(stopDuration);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            SpinnerRotationListener rotationUpdateListener =
                    new SpinnerRotationListener(this);
            rotateAnimation.addUpdateListener(rotationUpdateListener);
            // This local set shadows the field; each phase's set is added to the field's outer set
            // below.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet
                    .play(startAnimation)
                    .with(sweepAnimation);
            animatorSet.play(stopAnimation).with(rotateAnimation).after(sweepAnimation);
            AnimatorSet.Builder play = this.animatorSet.play(animatorSet);
            if (last != null) {
                // Chaining each phase after the previous one makes the three phases run one after
                // another instead of at once.
                play.after(last);
            }
            last = animatorSet;
        }
        this.animatorSet.addListener(
                new AnimatorListenerAdapter() {
                    // One flag per listener, and so per outer set: only a natural end restarts the
                    // loop, and each restart builds a fresh set and listener.
                    public boolean cancelled = false;

                    @Override
                    public final void onAnimationCancel(Animator animation) {
                        cancelled = true;
                    }

                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        if (!cancelled) {
                            startAnimation();
                        }
                    }
                });
        this.animatorSet.start();
    }

    public final void applyAttributes(AttributeSet attrs, int defaultStyleAttr) {
        int styleRes = defaultStyleAttr;
        TypedArray attributes =
                getContext()
                        .obtainStyledAttributes(attrs, R.styleable.UiLoadingSpinner, styleRes, styleRes);

        // The literal second arguments are what each value falls back to when neither attrs nor
        // the style provides it.
        this.color = attributes.getColor(3, 3);
        this.strokeWidth =
                attributes.getDimension(2, 2);
        measuredWidth =
                attributes.getDimensionPixelOffset(1, 1);
        measuredHeight =
                attributes.getDimensionPixelOffset(0, 0);
        setContentDescription(
                attributes.getString(4));
        baseAngle = 0;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // arcBounds starts empty and is set only in onSizeChanged, so any call to this method
        // leaves an empty arc until the next size change.
        arcBounds = new RectF();

        attributes.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Only start the animation when the view and its window are visible.
        if (getVisibility() == View.VISIBLE && getWindowVisibility() == View.VISIBLE) {
            startAnimation();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cancelling sets the listener's flag, so the loop does not restart after detach. A later
        // attach starts a new set.
        if (animatorSet != null) {
            try {
                animatorSet.cancel();
            } catch (Exception ignored) {
            }
            animatorSet = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A negative sweep draws counterclockwise: the arc covers 270 degrees going back from
        // sweepOffset, and with useCenter false it is an open stroke.
        canvas.drawArc(arcBounds, 0f + sweepOffset, -270, false, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The super call is kept so View's measuring contract runs, but its result is replaced by
        // the fixed size from the style.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // For example, width 48, height 40, padding 0 and stroke 4 give a diameter of 40 and
        // bounds (4, 4, 36, 36). The right and bottom edges are inset by the left and top padding.
        diameter = Math.min(width, height);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        arcBounds.set(
                paddingLeft + strokeWidth,
                paddingTop + strokeWidth,
                diameter - paddingLeft - strokeWidth,
                diameter - paddingTop - strokeWidth);
    }

    @Override
    public void setVisibility(int visibility) {
        int oldVisibility = getVisibility();
        super.setVisibility(visibility);

        // Reacts only to real changes. Showing restarts the loop when attached, while hiding cancels it and
        // drops the set.
        if (visibility != oldVisibility) {
            // A non-null window token means the view is attached, matching the condition
            // onAttachedToWindow uses to start.
            if (visibility == VISIBLE && getWindowToken() != null) {
                startAnimation();
            } else if (visibility == GONE || visibility == INVISIBLE) {
                if (animatorSet != null) {
                    try {
                        animatorSet.cancel();
                    } catch (Exception ignored) {
                    }
                    animatorSet = null;
                }
            }
        }
    }
}
