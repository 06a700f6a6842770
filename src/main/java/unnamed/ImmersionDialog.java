/*
 * A full-width dialog that draws behind the system bars and handles their colors, icon shade and
 * content padding itself. show makes the status bar transparent or translucent, displays the
 * dialog, then applySystemBars builds the system UI flags from BarConfig options and BarMetrics
 * sizes. On Lollipop and above the window's own bar colors are set; older versions paint plain
 * views into the decor view instead. On EMUI the dialog registers with ImmersionManager as an
 * ImmersionCallback, so run and onNavigationBarChange recompute padding, and onStop unregisters
 * it. The context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.tuya.community.familylist.view.ImmersionCallback;

public class ImmersionDialog extends Dialog implements ImmersionCallback {
    /**
     * Cast to Activity for BarMetrics, the Flyme font calls and ImmersionManager registration.
     */
    private final Context context;
    private final ViewGroup decorView;
    /**
     * The framework's android.R.id.content container, whose padding keeps the dialog content clear
     * of the bars.
     */
    private final ViewGroup contentView;
    /**
     * Bar options read throughout; created with BarConfig defaults in the constructor and never
     * replaced.
     */
    private final BarConfig config;
    /**
     * Bar sizes and positions; replaced by a new BarMetrics on each navigation bar change, so
     * later reads use the new layout.
     */
    private BarMetrics metrics;
    /**
     * Gates refreshCutoutInset; while false, cutoutInset keeps its current value, initially 0.
     */
    private boolean needsRefresh = false;
    /**
     * Compared with 4 in applyContentPadding to decide the status-bar top padding under
     * config.fits.
     */
    private int navMode = 0;
    private int cutoutInset = 0;
    /**
     * Cached sizes, filled from metrics only while they are 0, so the first non-zero value is kept
     * by later calls.
     */
    private int navBarHeight = 0;
    private int navBarWidth = 0;


    public ImmersionDialog(Context context) {
        super(context);
        this.context = context;
        Window window = getWindow();
        if (window != null) {
            // Android requires requestFeature before any content is added, so the title is removed
            // here in the constructor.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        config = new BarConfig();
        // The cast makes a non-Activity context fail here with ClassCastException rather than
        // later.
        metrics = new BarMetrics((Activity) context);
        assert window != null;
        decorView = (ViewGroup) window.getDecorView();
        contentView = decorView.findViewById(android.R.id.content);
    }

    @Override
    public void show() {
        // Before showing, the window is set to draw behind a transparent status bar on Lollipop
        // and above, or a translucent one on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.show();
        // Runs after super.show(), so the full flag set is written to the decor view of a dialog
        // already displayed.
        applySystemBars();
    }


    @Override
    protected void onStart() {
        Window window = getWindow();
        if (window != null) {
            // The window background is cleared and the decor view painted white instead; the width
            // matches the parent while the height follows the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View dialogContentView = window.getDecorView();
            if (dialogContentView != null) {
                dialogContentView.setBackgroundColor(Color.WHITE);
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Only on EMUI is the dialog hooked to ImmersionManager, so navigation bar changes can
        // reach this dialog.
        if (RomUtils.isEmui()) {
            updateImmersionListener();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the callback added in updateImmersionListener, so the manager no longer holds
        // this dialog once it stops.
        ImmersionManager.getInstance().removeCallback(this);
    }

    /**
     * Builds the flags in order. On Lollipop and above come the cutout mode, then bar colors and
     * layout flags, then the light status and navigation flags; older versions paint their own bar
     * views and start from LAYOUT_STABLE alone. The hide options and IMMERSIVE_STICKY are added
     * last, the combined set is written to the decor view, and ROM-specific dark-icon settings
     * follow.
     */
    void applySystemBars() {
        int systemUiFlags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            applyCutoutMode();
            systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            systemUiFlags = applyTransparentFlags(systemUiFlags);
            systemUiFlags = addLightStatusFlag(systemUiFlags);
            systemUiFlags = addLightNavFlag(systemUiFlags);
        } else {
            applyLegacyImmersion();
            systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        systemUiFlags = computeVisibilityFlags(systemUiFlags);
        decorView.setSystemUiVisibility(systemUiFlags);
        applyDarkMode();
    }

    private void applyDarkMode() {
        // On MIUI the dark mode is also set through named window extra flags, the navigation one
        // only when the navigation bar is enabled.
        if (RomUtils.isMiui()) {
            StatusBarUtils2.setExtraFlag(getWindow(), "EXTRA_FLAG_STATUS_BAR_DARK_MODE", config.statusBarDarkFont);
            if (config.navigationBarEnable) {
                StatusBarUtils2.setExtraFlag(getWindow(), "EXTRA_FLAG_NAVIGATION_BAR_DARK_MODE", config.navigationBarDarkIcon);
            }
        }
        if (RomUtils.isFlyme()) {
            // On Flyme a non-zero explicit font color takes precedence over the dark-font boolean.
            if (config.statusBarFontColor != 0) {
                StatusBarUtils2.setStatusBarFontColor(((Activity) context), config.statusBarFontColor);
            } else {
                StatusBarUtils2.setStatusBarDarkIcon(((Activity) context), config.statusBarDarkFont);
            }
        }
    }

    /**
     * Adds the flags for config.barHide on Jelly Bean and above; FLAG_SHOW_BAR and other values
     * add nothing. IMMERSIVE_STICKY is ORed in on every path, so bars hidden here reappear only
     * briefly when swiped. For example, FLAG_HIDE_STATUS_BAR with a dark font on API 23 gives
     * LAYOUT_STABLE, LAYOUT_FULLSCREEN, LIGHT_STATUS_BAR, FULLSCREEN and IMMERSIVE_STICKY.
     */
    private int computeVisibilityFlags(int systemUiFlags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            switch (config.barHide) {
                case FLAG_HIDE_BAR:
                    systemUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
                    break;
                case FLAG_HIDE_STATUS_BAR:
                    systemUiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    break;
                case FLAG_HIDE_NAVIGATION_BAR:
                    systemUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    break;
                case FLAG_SHOW_BAR:
                    systemUiFlags |= 0;
                    break;
                default:
                    break;
            }
        }
        return systemUiFlags | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }

    /**
     * Pre-Lollipop path: the status bar is made translucent with a colored view drawn beneath it,
     * and a navigation bar view is handled only when the device has a navigation bar or runs EMUI.
     */
    private void applyLegacyImmersion() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        updateStatusBarView();
        if (metrics.hasNavigationBar() || RomUtils.isEmui()) {
            // Translucent navigation is requested only when both navigation options allow it, and
            // cleared otherwise, so a flag from an earlier call does not linger.
            if (config.navigationBarEnable && config.navigationBarWithKitkatEnable) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            if (navBarHeight == 0) {
                navBarHeight = metrics.getNavigationBarHeight();
            }
            if (navBarWidth == 0) {
                navBarWidth = metrics.getNavigationBarWidth();
            }
            updateNavBarView();
        }
    }

    private void updateNavBarView() {
        // Looked up by id, so repeated calls reuse one view instead of stacking new ones on the
        // decor view.
        View navBarView = decorView.findViewById(ViewIds.NAV_BAR_VIEW);
        if (navBarView == null) {
            navBarView = new View(context);
            navBarView.setId(ViewIds.NAV_BAR_VIEW);
            decorView.addView(navBarView);
        }
        FrameLayout.LayoutParams params;
        // A bottom bar gets a full-width strip of the bar's height; a side bar gets a full-height
        // strip of its width at the end edge.
        if (metrics.isNavigationAtBottom()) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, metrics.getNavigationBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(metrics.getNavigationBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.END;
        }
        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(ColorUtils2.blendColor(config.navigationBarColor, config.navigationBarColorTransform, config.navigationBarAlpha));
        // Shown only when the bar is enabled, allowed on this path and not hidden; otherwise it
        // stays in the decor view as GONE.
        if (config.navigationBarEnable && config.navigationBarWithKitkatEnable && !config.hideNavigationBar) {
            navBarView.setVisibility(View.VISIBLE);
        } else {
            navBarView.setVisibility(View.GONE);
        }
    }

    private void updateStatusBarView() {
        View statusBarView = decorView.findViewById(ViewIds.STATUS_BAR_VIEW);
        // Created once with the status bar height at the top of the decor view; later calls only
        // recolor it.
        if (statusBarView == null) {
            statusBarView = new View(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, metrics.getStatusBarHeight());
            params.gravity = Gravity.TOP;
            statusBarView.setLayoutParams(params);
            statusBarView.setVisibility(View.VISIBLE);
            statusBarView.setId(ViewIds.STATUS_BAR_VIEW);
            decorView.addView(statusBarView);
        }
        // The color blends black with the transform color, or with 0 when transforms are off, at
        // statusBarAlpha, the same rule applyTransparentFlags uses for the window.
        if (config.statusBarColorTransformEnabled) {
            statusBarView.setBackgroundColor(ColorUtils2.blendColor(Color.BLACK, config.statusBarColorTransform, config.statusBarAlpha));
        } else {
            statusBarView.setBackgroundColor(ColorUtils2.blendColor(Color.BLACK, 0, config.statusBarAlpha));
        }
    }

    private void applyCutoutMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // SHORT_EDGES lets the window extend into a display cutout along the short edges, from
            // API 28.
            attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attrs);
        }
    }


    private int applyTransparentFlags(int systemUiFlags) {
        // The current navigation bar color is saved first, so the branch below can fall back to it
        // when the navigation bar is not enabled.
        config.defaultNavigationBarColor = getWindow().getNavigationBarColor();
        // LAYOUT_FULLSCREEN lets content draw under the status bar; applyContentPadding then
        // decides how much to pad it.
        systemUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (config.fullScreen && config.navigationBarEnable) {
            systemUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        // A translucent status flag would override the explicit bar color set below, so it is
        // cleared; the navigation one is cleared only when a navigation bar exists.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (metrics.hasNavigationBar()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (config.statusBarColorTransformEnabled) {
            getWindow().setStatusBarColor(ColorUtils2.blendColor(Color.BLACK, config.statusBarColorTransform, config.statusBarAlpha));
        } else {
            getWindow().setStatusBarColor(ColorUtils2.blendColor(Color.BLACK, 0, config.statusBarAlpha));
        }
        if (config.navigationBarEnable) {
            getWindow().setNavigationBarColor(ColorUtils2.blendColor(config.navigationBarColor, config.navigationBarColorTransform, config.navigationBarAlpha));
        } else {
            getWindow().setNavigationBarColor(config.defaultNavigationBarColor);
        }
        return systemUiFlags;
    }

    private void refreshCutoutInset() {
        if (needsRefresh) {
            cutoutInset = metrics.getCutoutInset();
        }
    }

    /**
     * Checks the view and its direct children only, descending further just into a DrawerLayout
     * child. A null view returns false, and so does a root whose fitsSystemWindows view sits two
     * levels down inside a plain FrameLayout.
     */
    public static boolean hasFitsSystemWindows(View view) {
        if (view == null) {
            return false;
        }
        if (view.getFitsSystemWindows()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DrawerLayout) {
                    if (hasFitsSystemWindows(child)) {
                        return true;
                    }
                } else if (child.getFitsSystemWindows()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setContentPadding(int left, int top, int right, int bottom) {
        if (contentView != null) {
            contentView.setPadding(left, top, right, bottom);
        }
    }

    /**
     * ImmersionCallback entry point: refreshes the cutout inset and content padding, then on EMUI
     * rechecks the manager registration.
     */
    @Override
    public void run() {
        updateImmersion();
    }

    private void updateImmersion() {
        refreshCutoutInset();
        applyContentPadding();
        if (RomUtils.isEmui()) {
            updateImmersionListener();
        }
    }

    /**
     * Registration needs both navigation options and an existing navigation bar view; otherwise
     * the callback is removed and any such view hidden.
     */
    private void updateImmersionListener() {
        View navBarView = decorView.findViewById(ViewIds.NAV_BAR_VIEW);
        if (config.navigationBarEnable && config.navigationBarWithKitkatEnable) {
            if (navBarView != null) {
                ImmersionManager.getInstance().addCallback(this);
                // The manager is registered with the Application reached through the Activity
                // context.
                ImmersionManager.getInstance().register(((Activity) context).getApplication());
            }
        } else {
            ImmersionManager.getInstance().removeCallback(this);
            if (navBarView != null) {
                navBarView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Content that fits system windows handles the insets itself, so all padding is cleared and
     * nothing else is computed.
     */
    private void applyContentPadding() {
        View child = decorView.findViewById(android.R.id.content);
        if (hasFitsSystemWindows(child)) {
            setContentPadding(0, 0, 0, 0);
            return;
        }
        int top = 0;
        int bottom = 0;
        int right = 0;
        if (config.fits && (navMode == 4)) {
            top = metrics.getStatusBarHeight();
        }
        // extraTopPadding overrides the fits value and adds cutoutInset: a status bar of 24 px
        // with an inset of 0 gives a top padding of 24.
        if (config.extraTopPadding) {
            top = metrics.getStatusBarHeight() + cutoutInset;
        }
        // Bottom or right padding applies only when the device has a navigation bar and both
        // options allow it. Not fullScreen with a 48 px bottom bar gives a bottom of 48; a 48 px
        // side bar with hideNavigationBar sets right to 48, then back to 0.
        if (metrics.hasNavigationBar() && config.navigationBarEnable && config.navigationBarWithKitkatEnable) {
            if (!config.fullScreen) {
                if (metrics.isNavigationAtBottom()) {
                    bottom = metrics.getNavigationBarHeight();
                } else {
                    right = metrics.getNavigationBarWidth();
                }
            }
            // A visible side bar gets right padding even in fullScreen; a hidden bar has the
            // padding on its side reset to 0.
            if (!config.hideNavigationBar) {
                if (!metrics.isNavigationAtBottom()) {
                    right = metrics.getNavigationBarWidth();
                }
            } else if (!metrics.isNavigationAtBottom()) {
                right = 0;
            } else {
                bottom = 0;
            }
        }
        setContentPadding(0, top, right, bottom);
    }

    @Override
    public void onNavigationBarChange(boolean isNavigationAtBottom) {
        // Nothing happens unless the navigation bar view exists in the decor view.
        View navigationBarView = decorView.findViewById(ViewIds.NAV_BAR_VIEW);
        if (navigationBarView != null) {
            // Metrics are rebuilt because the bar's position or size may have changed.
            metrics = new BarMetrics((Activity) context);
            // Padding starts from the current values, and the top padding is carried through
            // unchanged.
            int paddingBottom = contentView.getPaddingBottom();
            int paddingRight = contentView.getPaddingRight();
            // The flag acts as show or hide: false hides the view and clears bottom and right
            // padding.
            if (!isNavigationAtBottom) {
                // hide navigation bar view
                navigationBarView.setVisibility(View.GONE);
                paddingBottom = 0;
                paddingRight = 0;
            } else {
                // show navigation bar view
                navigationBarView.setVisibility(View.VISIBLE);
                View child = decorView.findViewById(android.R.id.content);
                if (!hasFitsSystemWindows(child)) {
                    if (navBarHeight == 0) {
                        navBarHeight = metrics.getNavigationBarHeight();
                    }
                    if (navBarWidth == 0) {
                        navBarWidth = metrics.getNavigationBarWidth();
                    }
                    if (!config.hideNavigationBar) {
                        // adjust navigation bar view
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                                navigationBarView.getLayoutParams();
                        // Placement follows the fresh metrics: at the bottom the view takes the
                        // cached height and the content is padded by it unless fullScreen; at the
                        // side it takes the cached width the same way.
                        if (metrics.isNavigationAtBottom()) {
                            params.gravity = Gravity.BOTTOM;
                            params.height = navBarHeight;
                            paddingBottom = config.fullScreen ? 0 : navBarHeight;
                            paddingRight = 0;
                        } else {
                            params.gravity = Gravity.END;
                            params.width = navBarWidth;
                            paddingRight = config.fullScreen ? 0 : navBarWidth;
                            paddingBottom = 0;
                        }
                        navigationBarView.setLayoutParams(params);
                    }
                } else {
                    // Content that fits system windows needs no extra bottom or right padding.
                    paddingBottom = 0;
                    paddingRight = 0;
                }
            }
            int paddingTop = contentView.getPaddingTop();
            setContentPadding(0, paddingTop, paddingRight, paddingBottom);
        }
    }

    private int addLightStatusFlag(int systemUiFlags) {
        // LIGHT_STATUS_BAR exists from API 23, so the flag is added only there and only when a
        // dark font is configured.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && config.statusBarDarkFont) {
            return systemUiFlags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return systemUiFlags;
    }

    private int addLightNavFlag(int systemUiFlags) {
        // LIGHT_NAVIGATION_BAR exists from API 26, so the flag is added only there and only when
        // dark navigation icons are configured.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config.navigationBarDarkIcon) {
            return systemUiFlags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        return systemUiFlags;
    }
}
