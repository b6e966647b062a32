package app.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

// A small on-screen frame-rate readout: FrameCallbackTicker measures the frames while running is set
// and invalidates the view every half second; it draws the frames per second and the janky frames.
public final class FrameRateMeter extends View {

    public boolean running;
    public long firstFrameTimeNanos;
    public long lastFrameTimeNanos;
    public double lastFrameIntervalMs;
    public int jankFrames;
    public int framesSinceSample;
    public double fps;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FrameRateMeter(Context context) {
        super(context);
        paint.setColor(Color.GREEN);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(Math.round(fps) + " fps, " + jankFrames + " jank", 0, -paint.ascent(), paint);
    }

}
