package androidx.appcompat.widget;

/** Stand-in for the toolbar: counts o() calls. */
public class Toolbar {

    public int calls;

    public void o() {
        calls++;
    }
}
