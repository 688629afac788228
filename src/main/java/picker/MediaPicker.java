/*
 * Converts a pick result Intent into a list of path strings and forwards results or errors to its
 * one Listener. collectPaths does the conversion; the other methods only pass their arguments on
 * to the listener.
 */
package picker;

import android.content.ClipData;
import android.content.Intent;

import java.util.ArrayList;

/** Turns a media pick's result into paths for its listener. */
public final class MediaPicker {

    public final Listener listener;

    public MediaPicker(Listener listener) {
        this.listener = listener;
    }

    public ArrayList<MediaPath> collectPaths(Intent data, boolean multiple) {
        ArrayList<MediaPath> paths = new ArrayList<>();
        // The data Intent must be non-null here, or this call throws.
        ClipData clip = data.getClipData();
        // Clip data is read only when multiple is set, so a clip of 3 items with multiple false
        // gives at most the single data Uri.
        if (multiple && clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                paths.add(new MediaPath(clip.getItemAt(i).getUri().toString()));
            }
        } else if (data.getData() != null) {
            paths.add(new MediaPath(data.getData().toString()));
        }
        // An Intent with neither clip data nor a data Uri gives null, not an empty list.
        return paths.isEmpty() ? null : paths;
    }

    /**
     * Passes the list unchanged, null included, to the listener, as finishWithResult does.
     */
    public void handleMediaPaths(ArrayList<MediaPath> paths) {
        listener.onResult(paths);
    }

    public void finishWithResult(ArrayList<MediaPath> paths) {
        listener.onResult(paths);
    }

    public void finishWithError(String code, String message) {
        listener.onError(code, message);
    }

    /** Receives the pick's paths, null when cancelled, or its error. */
    public interface Listener {

        void onResult(ArrayList<MediaPath> paths);

        void onError(String code, String message);
    }

    /** One picked item. */
    public static final class MediaPath {

        public final String path;

        public MediaPath(String path) {
            this.path = path;
        }
    }
}
