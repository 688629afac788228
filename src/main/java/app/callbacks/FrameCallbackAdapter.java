/*
 * Lets a Runnable be registered as a Choreographer frame callback, running it once per delivered
 * frame and ignoring the frame time.
 */
package app.callbacks;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {

    public final Runnable runnable;

    public FrameCallbackAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        this.runnable.run();
    }
}
