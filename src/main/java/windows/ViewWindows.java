package windows;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/** Finds the Window of the Activity that is a view's context, or null. */
public final class ViewWindows {

    public static Window findWindow(View view) {
        return view.getContext() instanceof Activity activity ? activity.getWindow() : null;
    }
}
