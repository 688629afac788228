package com.google.android.material.timepicker;

/** Stand-in for a time picker step: counts f() calls. */
public class c_2 {

    public int calls;

    public void f() {
        calls++;
    }
}
