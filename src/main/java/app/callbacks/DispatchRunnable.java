/*
 * Runs one of several deferred actions, chosen by the integer kind fixed at construction, against
 * a single target object. run() casts target to the type that kind expects, so the caller must
 * pair each kind with a matching object or run() throws ClassCastException. Most kinds make one
 * call on the target. Kind 2 counts down a shared counter under its lock, kind 6 pushes option
 * values to observers, and kind 8 decides whether to capture a screenshot.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import capture.CaptureTask;

import com.google.firebase.messaging.FirebaseMessaging;

import dispatch.Dispatcher;

import engine.LoaderTask;

import io.sentry.IOptionsObserver;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.replay.ScreenshotRecorder;
import io.sentry.android.replay.z_2;
import io.sentry.flutter.SentryFlutterReplayRecorder;

import java.lang.ref.Reference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import startup.ContextRunnable;

import state.StateHolder;

import sync.CountdownTask;

import windows.ViewWindows;

public final class DispatchRunnable implements Runnable {

    /**
     * Object the selected action acts on; its runtime type must match the cast in the case for
     * kind.
     */
    public final Object target;

    // Selects which deferred action run() performs.
    public final int kind;

    /**
     * Stores both values without checking that they fit together; a mismatch only shows up when
     * run() casts.
     */
    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // With zero core threads, at most one thread and a 0 ms keep-alive, this executor
            // starts a single background thread for the context task, and that thread exits once
            // the queue is empty.
            case 0: new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()).execute(new ContextRunnable(1, (Context) this.target)); break;
            case 1: ((StateHolder) target).update(true); break;
            case 2: {
                CountdownTask countdown = (CountdownTask) target;
                // The check and the decrement run under the counter's lock, so concurrent callers
                // each take exactly one step.
                synchronized (countdown.lock) {
                    // Once done is set, further calls change nothing. With remaining at 1 it drops
                    // to 0 and complete() runs; with remaining at 0 it drops to -1 and fail() runs
                    // instead.
                    if (!countdown.done && --countdown.remaining <= 0) {
                        if (countdown.remaining < 0) {
                            countdown.fail(new IllegalStateException());
                            return;
                        }
                        countdown.complete();
                    }
                }
            } break;
            case 3: ((Dispatcher.PendingCall) target).invoke(); break;
            case 4: ((com.google.android.material.timepicker.c_2) target).f(); break;
            case 5: ((LoaderTask) target).loader.flutterJni.prefetchDefaultFontManager(); break;
            // Copies the current release, build identifiers, environment, tags and replay on-error
            // sample rate to every registered observer, in the same order for each one.
            case 6: SentryOptions options = (SentryOptions) target; for (IOptionsObserver observer : options.getOptionsObservers()) { observer.setRelease(options.getRelease()); observer.setProguardUuid(options.getProguardUuid()); observer.setSdkVersion(options.getSdkVersion()); observer.setDist(options.getDist()); observer.setEnvironment(options.getEnvironment()); observer.setTags(options.getTags()); observer.setReplayErrorSampleRate(options.getSessionReplay().getOnErrorSampleRate()); } break;
            case 7: ((io.sentry.android.core.performance.c_2) target).d(); break;
            case 9: SentryFlutterReplayRecorder.p((SentryFlutterReplayRecorder) target); break;
            // A capture is posted to the recorder's handler only if the root view is still
            // referenced, has a positive width and height, is shown, and has a window. Otherwise it
            // logs, and repeats the last frame when the content is unchanged.
            case 8: ScreenshotRecorder screenshotRecorder = ((z_2) target).o; if (screenshotRecorder != null) { if (screenshotRecorder.t.get()) { if (!screenshotRecorder.s.get() && screenshotRecorder.u.get()) { screenshotRecorder.i.getLogger().log(SentryLevel.DEBUG, "Content hasn't changed, repeating last known frame"); screenshotRecorder.l.H(screenshotRecorder.p); } else { Reference<View> rootViewRef = screenshotRecorder.m; View view = rootViewRef != null ? rootViewRef.get() : null; if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0 || !view.isShown()) { screenshotRecorder.i.getLogger().log(SentryLevel.DEBUG, "Root view is invalid, not capturing screenshot"); } else { Window window = ViewWindows.findWindow(view); if (window == null) { screenshotRecorder.i.getLogger().log(SentryLevel.DEBUG, "Window is invalid, not capturing screenshot"); } else { screenshotRecorder.j.handler.post(new CaptureTask(screenshotRecorder, window, view, 2)); } } } } else { screenshotRecorder.i.getLogger().log(SentryLevel.DEBUG, "ScreenshotRecorder is paused, not capturing screenshot"); } } break;
            // m() is called only when f.b() returns true; otherwise nothing happens.
            case 10: FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target; if (!firebaseMessaging.f.b()) { break; } firebaseMessaging.m(); break;
            // Any kind not matched above, including values outside 0–10, is treated as a Toolbar.
            default: ((Toolbar) target).o(); break;
        }
    }
}
