/*
 * onDraw clips every frame to the largest circle centred in the view. The rotation methods drive
 * the view's own rotation property through one ObjectAnimator, which pause and resume hold at its
 * angle and which detaching cancels.
 */
package com.pelralia.advenglish.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image shown in a circle, which can turn slowly like a record.
 */
public class CircleImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private ObjectAnimator rotation;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // A 200x100 view gets a circle of radius 50 centred at (100, 50).
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore keep the clip from reaching anything drawn after the image.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * Starts turning from the current angle, one turn in 20 seconds.
     */
    public void startRotation() {
        if (rotation != null) {
            rotation.cancel();
        }
        // Runs from the current angle to one turn further, so a restart continues from where the
        // view stopped instead of jumping back to 0.
        rotation = ObjectAnimator.ofFloat(this, "rotation", getRotation(), getRotation() + 360f);
        rotation.setDuration(20000);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.start();
    }

    public void pauseRotation() {
        if (rotation != null) {
            rotation.pause();
        }
    }

    public void resumeRotation() {
        if (rotation == null) {
            // A resume before any start begins a new rotation.
            startRotation();
        } else {
            rotation.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rotation != null) {
            rotation.cancel();
        }
        super.onDetachedFromWindow();
    }
}
