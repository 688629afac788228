package com.google.firebase.messaging;

/** Stand-in for the messaging client: counts m() syncs. */
public class FirebaseMessaging {

    public final AutoInit f = new AutoInit();

    public int calls;

    public void m() {
        calls++;
    }

    /** Stand-in for the auto-init setting. */
    public static class AutoInit {

        public boolean enabled;

        public boolean b() {
            return enabled;
        }
    }
}
