package com.tuya.smart.push.keep_alive;

/** The keep-alive module's binding variables, as its bindings name them. */
public class BR {
    public static final int _all = 0;
    public static final int checkItem = 1;
    public static final int clickListener = 2;
    public static final int toggleActivated = 3;
    public static final int viewModel = 4;
}
