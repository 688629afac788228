package startup;

import android.content.Context;

/** A start-up step run off the main thread; notes its kind in the "startup" preferences. */
public final class ContextRunnable implements Runnable {

    public final int kind;
    public final Context context;

    public ContextRunnable(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        context.getSharedPreferences("startup", Context.MODE_PRIVATE).edit().putInt("step", kind).commit();
    }
}
