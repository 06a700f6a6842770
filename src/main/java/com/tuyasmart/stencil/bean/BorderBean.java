package com.tuyasmart.stencil.bean;

/**
 * The separator under a menu row: a full line between groups (middle), an inset thin one within
 * a group (thin middle).
 */
public class BorderBean {
    private final boolean middle;
    private final boolean thinMiddle;

    private BorderBean(boolean middle, boolean thinMiddle) {
        this.middle = middle;
        this.thinMiddle = thinMiddle;
    }

    public static BorderBean middle() {
        return new BorderBean(true, false);
    }

    public static BorderBean thinMiddle() {
        return new BorderBean(false, true);
    }

    public boolean isMiddle() {
        return middle;
    }

    public boolean isThinMiddle() {
        return thinMiddle;
    }
}
