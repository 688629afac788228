/*
 * Runs one of three deferred actions, chosen by kind, using a target, an int argument and an
 * optional extra object. Each case casts target and extra to its own types. In the default case
 * arg is an activity result code and extra is the result Intent, which are handed to a media
 * picker.
 */
package app.callbacks;

import activity.ResultHost;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import java.io.Serializable;
import java.util.ArrayList;

import picker.MediaPicker;

public final class TaskRunnable implements Runnable {

    public final Object target;
    public final Object extra;

    /**
     * What this means depends on kind: it is passed straight through in case 0, used as a request
     * code in case 1, and read as a result code in the default case.
     */
    public final int arg;

    // Selects which deferred action run() performs.
    public final int kind;

    public TaskRunnable(Object target, int arg, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((androidx.profileinstaller.b_2) target).b.a(arg, (Serializable) extra);
                break;
            case 1:
                ResultHost.Registry registry = (ResultHost.Registry) target;
                IntentSender.SendIntentException e = (IntentSender.SendIntentException) extra;
                // Reports the send failure through the normal result path: the exception rides in
                // the result Intent, which goes to request code arg.
                Intent result = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e);
                // The result is reported as cancelled, so the receiver takes the failure path and
                // can read the exception from the Intent.
                registry.dispatchResult(arg, Activity.RESULT_CANCELED, result);
                break;

            // Handles every kind other than 0 and 1.
            default:
                MediaPicker picker = (MediaPicker) target;
                // Anything but RESULT_OK with data counts as a cancelled pick.
                if (arg != Activity.RESULT_OK || extra == null) {
                    picker.finishWithResult(null);
                    return;
                }
                // A null return means none of the returned items gave a usable media path, which
                // is reported as an error rather than a cancellation.
                ArrayList<MediaPicker.MediaPath> paths = picker.collectPaths((Intent) extra, true);
                if (paths == null) {
                    picker.finishWithError("no_valid_media_uri", "Cannot find the selected media.");
                    return;
                }
                picker.handleMediaPaths(paths);
                break;
        }
    }
}
