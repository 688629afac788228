package io.sentry.android.core.performance;

/** Stand-in for a start-up tracker step: counts d() calls. */
public class c_2 {

    public int calls;

    public void d() {
        calls++;
    }
}
