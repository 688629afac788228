package io.flutter.embedding.engine;

/** Stand-in for the engine's native bridge: counts font prefetches. */
public class FlutterJNI {

    public int calls;

    public void prefetchDefaultFontManager() {
        calls++;
    }
}
