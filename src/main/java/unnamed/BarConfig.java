package unnamed;

import android.graphics.Color;

/**
 * How a screen draws its system bars: colours, the share of the transform colour blended in (0 none, 1 all),
 * dark icons, hidden bars and paddings. The defaults are a transparent status bar over the content and a black
 * navigation bar.
 */
public class BarConfig {
    public int statusBarColorTransform = Color.BLACK;
    public float statusBarAlpha = 0.0f;
    public boolean statusBarColorTransformEnabled = false;
    public boolean statusBarDarkFont = false;
    public int statusBarFontColor = 0;

    public int navigationBarColor = Color.BLACK;
    public int navigationBarColorTransform = Color.BLACK;
    public float navigationBarAlpha = 0.0f;
    public int defaultNavigationBarColor = Color.BLACK;
    public boolean navigationBarDarkIcon = false;
    public boolean navigationBarEnable = true;
    public boolean navigationBarWithKitkatEnable = true;
    public boolean hideNavigationBar = false;

    public BarHide barHide = BarHide.FLAG_SHOW_BAR;
    public boolean fullScreen = false;
    public boolean fits = false;
    public boolean extraTopPadding = false;
}
