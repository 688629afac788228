package io.sentry.android.replay;

/** Stand-in for the replay ticker: holds the recorder. */
public class z_2 {

    public ScreenshotRecorder o;
}
