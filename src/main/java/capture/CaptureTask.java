/*
 * Draws the view into a new ARGB_8888 bitmap of its current size, stores it as the recorder's
 * frame p, sets u, clears s, and passes the frame to the recorder's callback l.
 */
package capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.Window;

import io.sentry.android.replay.ScreenshotRecorder;

/** Draws the view into a new frame for the recorder, on the main thread. */
public final class CaptureTask implements Runnable {

    public final ScreenshotRecorder recorder;
    public final View view;

    public CaptureTask(ScreenshotRecorder recorder, Window window, View view, int kind) {
        this.recorder = recorder;
        this.view = view;
    }

    @Override
    public void run() {
        // Bitmap.createBitmap throws IllegalArgumentException when the view's width or height is
        // zero, as before layout.
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        recorder.p = frame;
        recorder.u.set(true);
        recorder.s.set(false);
        recorder.l.H(frame);
    }
}
