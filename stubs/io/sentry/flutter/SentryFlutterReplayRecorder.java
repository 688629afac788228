package io.sentry.flutter;

/** Stand-in for the Flutter replay recorder: counts p() calls. */
public class SentryFlutterReplayRecorder {

    public int calls;

    public static void p(SentryFlutterReplayRecorder recorder) {
        recorder.calls++;
    }
}
