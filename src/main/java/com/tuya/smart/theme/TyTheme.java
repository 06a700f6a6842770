package com.tuya.smart.theme;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.tuya.smart.uispecs.R;

import unnamed.AppContextProvider;

/**
 * The app's theme colours: by resource, and the background groups (B6: the list background, whose
 * N6 is its weakest text).
 */
public final class TyTheme {
    public static final TyTheme INSTANCE = new TyTheme();
    /** The main colour: the title bar of the pages drawn in it. */
    public static final int M1 = 0xFF1E6FE8;

    /** The page background behind content. */
    public static final int B2 = 0xFFF2F3F5;

    private TyTheme() {
    }

    /** The page background colour (B2). */
    public int getB2() {
        return B2;
    }

    /** A spacing of the theme in dp: "P1" to "P6" step by 4dp (P4 is 16dp); an unknown name is 0. */
    public static float getDimen(String name) {
        if (name != null && name.length() == 2 && name.charAt(0) == 'P' && name.charAt(1) >= '1' && name.charAt(1) <= '6') {
            return 4f * (name.charAt(1) - '0');
        }
        return 0f;
    }

    /** Whether light text reads better on the colour (dark icons go on a light one). */
    public static boolean isDarkColor(int color) {
        return ColorUtils.calculateLuminance(color) < 0.5;
    }

    public int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public Colors B6() {
        return new Colors(getColor(AppContextProvider.getAppContext(), R.color.ty_theme_color_b6_n6));
    }

    /** The text colours on the page background. */
    public static Colors B2() {
        return new Colors(0xFF999999, 0xFF222222);
    }

    /** A card's background. */
    public static final int b3 = 0xFFFFFFFF;
    /** The list background (ty_theme_color_b6). */
    public static final int b6 = 0xFFFFFFFF;

    /** The colours on a card's background: N5 its secondary icons. */
    public static Colors B3() {
        return new Colors(0xFF999999, 0xFF222222, M1, 0xFF7A7F87);
    }

    /** The colours on the main background (B1, white as a card's): N5 its secondary marks. */
    public Colors B1() {
        return B3();
    }

    /** The colours on a dialog's background: N3 its controls. */
    public Colors B4() {
        return new Colors(0xFF999999, 0xFF222222, M1);
    }

    /** A control's colour when it can't be used: the colour at 30% opacity. */
    public int disableColor(int color) {
        return (color & 0x00FFFFFF) | 0x4D000000;
    }

    /** The text colours of one background. */
    public static final class Colors {
        private final int n6;
        private final int n1;
        private final int n3;
        private final int n5;

        Colors(int n6) {
            this(n6, 0xFF222222);
        }

        Colors(int n6, int n1) {
            this(n6, n1, n1);
        }

        Colors(int n6, int n1, int n3) {
            this(n6, n1, n3, n3);
        }

        Colors(int n6, int n1, int n3, int n5) {
            this.n6 = n6;
            this.n1 = n1;
            this.n3 = n3;
            this.n5 = n5;
        }

        /** The colour of secondary icons at its own levels. */
        public Levels N5() {
            return new Levels(n5);
        }

        /** The colour of secondary icons. */
        public int getN5() {
            return n5;
        }

        /** The colour of controls. */
        public int getN3() {
            return n3;
        }

        /** The main text colour. */
        public int getN1() {
            return n1;
        }

        public int getN6() {
            return n6;
        }
    }

    /** One colour at the theme's levels: N1 is the colour itself, N2 the colour at 80% opacity. */
    public static final class Levels {
        private final int color;

        Levels(int color) {
            this.color = color;
        }

        public int getN2() {
            return (color & 0x00FFFFFF) | 0xCC000000;
        }
    }

    /**
     * The app's UI mode, from its default night mode: 1 dark, 2 light, 3 as the system is.
     */
    public int getAppUiMode() {
        int nightMode = androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode();
        if (nightMode == androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES) {
            return 1;
        }
        return nightMode == androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO ? 2 : 3;
    }
}
