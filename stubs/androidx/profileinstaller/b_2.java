package androidx.profileinstaller;

import java.io.Serializable;

/** Stand-in for the profile installer's hand-off holder. */
public class b_2 {

    public final Handoff b = new Handoff();

    /** Stand-in for the hand-off: keeps the last code and data. */
    public static class Handoff {

        public int code;
        public Serializable data;

        public void a(int code, Serializable data) {
            this.code = code;
            this.data = data;
        }
    }
}
