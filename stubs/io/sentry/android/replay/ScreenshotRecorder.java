/*
 * Holds options, a main-looper handler, frame callback, view reference, bitmap and three flags;
 * records nothing.
 */
package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.sentry.SentryOptions;

import java.lang.ref.Reference;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the replay screenshot recorder: its state only. */
public class ScreenshotRecorder {

    public final SentryOptions i;
    public final MainHandler j = new MainHandler();
    public final FrameCallback l;
    public Reference<View> m;
    public Bitmap p;
    public final AtomicBoolean s = new AtomicBoolean(true);
    public final AtomicBoolean t = new AtomicBoolean(true);
    public final AtomicBoolean u = new AtomicBoolean(false);

    public ScreenshotRecorder(SentryOptions options, FrameCallback callback) {
        this.i = options;
        this.l = callback;
    }

    /** Stand-in for the main-looper handler holder. */
    public static class MainHandler {

        public final Handler handler = new Handler(Looper.getMainLooper());
    }

    /** Stand-in for the frame callback. */
    public interface FrameCallback {

        void H(Bitmap frame);
    }
}
