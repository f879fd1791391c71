package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for WaveLineView (jaygoo.widget.wlv), which no registry serves: a sine line that moves
 * while animating, its height following the last volume (0-100) it was given.
 */
public class WaveLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int volume;
    private boolean animating;
    private float phase;

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.rgb(0, 152, 255));
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
    }

    public void startAnim() {
        animating = true;
        invalidate();
    }

    public void stopAnim() {
        animating = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        float amplitude = animating ? mid * Math.max(0.05f, volume / 100f) : 0f;
        path.reset();
        for (int x = 0; x <= getWidth(); x += 4) {
            float y = mid + amplitude * (float) Math.sin(x * 2 * Math.PI / Math.max(1, getWidth()) * 2 + phase);
            if (x == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        canvas.drawPath(path, paint);
        // This stub animates by redrawing on each display frame while animating, moving the phase
        // on by 0.2 radians per frame, whereas the library's view draws from its own render thread
        // on a surface.
        if (animating) {
            phase += 0.2f;
            postInvalidateOnAnimation();
        }
    }
}
