package activity;

import android.content.Intent;
import android.util.SparseArray;

/** Receives an activity result. */
public interface ResultHost {

    void onResult(int resultCode, Intent data);

    /** The result hosts by request code. */
    final class Registry extends SparseArray<ResultHost> {

        public void dispatchResult(int requestCode, int resultCode, Intent data) {
            ResultHost host = get(requestCode);
            if (host != null) {
                host.onResult(resultCode, data);
            }
        }
    }
}
