/*
 * Robolectric tests that build dispatch runnables from a kind number and a target, run them, then
 * check the target's state or a stub's call counter. The class is itself a MediaPicker.Listener,
 * so picker callbacks land in the shared result field, which each test reads right after the call
 * that should set it.
 */
package app.callbacks;

import static org.junit.Assert.*;

import android.content.*;
import io.sentry.SentryOptions;
import io.sentry.android.replay.*;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import picker.MediaPicker;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest implements MediaPicker.Listener {

    /**
     * Last value any callback set: a first path, null, an error code, or a value set by a lambda.
     */
    Object result;

    /**
     * Only the first path is kept; a null list stays null.
     */
    public void onResult(ArrayList<MediaPicker.MediaPath> paths) { result = paths == null ? null : paths.get(0).path; }
    public void onError(String code, String message) { result = code; }

    @Test
    public void simpleKindsAndMessagingSync() {
        var holder = new state.StateHolder();
        var picker = new com.google.android.material.timepicker.c_2();
        var jni = new io.flutter.embedding.engine.FlutterJNI();
        var tracker = new io.sentry.android.core.performance.c_2();
        var replay = new io.sentry.flutter.SentryFlutterReplayRecorder();
        var toolbar = new androidx.appcompat.widget.Toolbar();
        // Kinds pair with targets by index: 1 with holder, 3 with the pending call, 4 with the
        // time picker stub, and so on.
        int[] kinds = {1, 3, 4, 5, 7, 9, 11};
        Object[] targets = {holder, new dispatch.Dispatcher.PendingCall(() -> result = "ran"), picker,
                new engine.LoaderTask(new engine.LoaderTask.Loader(jni)), tracker, replay, toolbar};
        // The test expects doFrame(0) to run the wrapped runnable at once.
        for (int i = 0; i < 7; i++) new FrameCallbackAdapter(new DispatchRunnable(kinds[i], targets[i])).doFrame(0);
        assertTrue(holder.state && result == "ran");
        // Each of the five counting stubs is expected to be called exactly once, so the sum is 5.
        assertEquals(5, picker.calls + jni.calls + tracker.calls + replay.calls + toolbar.calls);
        var messaging = new com.google.firebase.messaging.FirebaseMessaging();
        // Kind 10 runs twice: with auto-init off it must not sync; after enabling it, one sync, so
        // calls ends at 1.
        new DispatchRunnable(10, messaging).run();
        messaging.f.enabled = true;
        new DispatchRunnable(10, messaging).run();
        assertEquals(1, messaging.calls);
    }

    @Test
    public void startupStepRunsInBackground() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        var prefs = app.getSharedPreferences("startup", 0);
        new DispatchRunnable(0, app).run();
        // The step is expected to finish off this thread, so the test polls up to 100 times at 50
        // ms before reading.
        for (int i = 0; i < 100 && !prefs.contains("step"); i++) Thread.sleep(50);
        // The stored 1 differs from the dispatch kind 0; 0 is also the default, so a missing key
        // fails.
        assertEquals(1, prefs.getInt("step", 0));
    }

    @Test
    public void countdownCompletesAtZeroAndFailsBelow() {
        var task = new sync.CountdownTask(2);
        // From 2, the first run leaves done false and the second completes without failure; from
        // 0, a run must fail with IllegalStateException.
        new DispatchRunnable(2, task).run();
        assertFalse(task.done);
        new DispatchRunnable(2, task).run();
        assertTrue(task.done && task.failure == null);
        task = new sync.CountdownTask(0);
        new DispatchRunnable(2, task).run();
        assertTrue(task.failure instanceof IllegalStateException);
    }

    @Test
    public void optionsReachObservers() {
        var options = new SentryOptions();
        options.setCacheDirPath(RuntimeEnvironment.getApplication().getCacheDir().getPath());
        options.addOptionsObserver(new io.sentry.cache.PersistingOptionsObserver(options));
        options.setRelease("r1");
        new DispatchRunnable(6, options).run();
        assertEquals("r1", io.sentry.cache.PersistingOptionsObserver.read(options, "release.json", String.class));
    }

    @Test
    public void screenshotFramesOnlyForShownActivityViews() {
        var activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        var view = new android.view.View(activity);
        activity.setContentView(view);
        var frames = new ArrayList<>();
        var ticker = new z_2();
        var recorder = ticker.o = new ScreenshotRecorder(new SentryOptions(), frames::add);
        // Idling the main looper lets work posted to the recorder's main-looper handler run before
        // the checks.
        Runnable tick = () -> { new DispatchRunnable(8, ticker).run(); org.robolectric.shadows.ShadowLooper.idleMainLooper(); };
        // No frame is expected from this tick or the decor-view tick, and one from each of the two
        // ticks with the view.
        tick.run();
        recorder.m = new java.lang.ref.WeakReference<>(activity.getWindow().getDecorView());
        tick.run();
        recorder.m = new java.lang.ref.WeakReference<>(view);
        tick.run();
        tick.run();
        assertEquals(java.util.List.of(recorder.p, recorder.p), frames);
        // With t cleared, a further tick must add no frame, so the count stays 2.
        recorder.t.set(false);
        tick.run();
        assertEquals(2, frames.size());
    }

    @Test
    public void taskResults() {
        var installer = new androidx.profileinstaller.b_2();
        new TaskRunnable(installer, 3, "d", 0).run();
        assertTrue(installer.b.code == 3 && installer.b.data == "d");
        var registry = new activity.ResultHost.Registry();
        // The host returns the extra only for result code 0, so assertSame passes only if kind 1
        // delivers code 0 and an Intent carrying e.
        registry.put(7, (code, data) -> result = code == 0 ? data.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION") : null);
        var e = new IntentSender.SendIntentException();
        new TaskRunnable(registry, 7, e, 1).run();
        assertSame(e, result);
        var picker = new MediaPicker(this);
        // Kind 2: code -1 with a data Uri gives that Uri string, code 0 gives null, and -1 with an
        // empty Intent gives the error no_valid_media_uri.
        new TaskRunnable(picker, -1, new Intent().setData(android.net.Uri.parse("content://m")), 2).run();
        assertEquals("content://m", result);
        new TaskRunnable(picker, 0, null, 2).run();
        assertNull(result);
        new TaskRunnable(picker, -1, new Intent(), 2).run();
        assertEquals("no_valid_media_uri", result);
    }
}
