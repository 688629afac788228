package engine;

import io.flutter.embedding.engine.FlutterJNI;

/** A deferred task of the UI engine's loader. */
public final class LoaderTask {

    public final Loader loader;

    public LoaderTask(Loader loader) {
        this.loader = loader;
    }

    /** The UI engine's loader. */
    public static final class Loader {

        public final FlutterJNI flutterJni;

        public Loader(FlutterJNI flutterJni) {
            this.flutterJni = flutterJni;
        }
    }
}
