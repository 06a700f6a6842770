/*
 * Holds one share option for a list screen: the target SharePlatform, an icon resource id, and a
 * flag for whether the icon follows the theme. Implementing IUIItemBean lets the uispec list code
 * treat it as an item bean. Callers build it either with the no-argument constructor and setters,
 * or with one of the two filled constructors. The fields are package-private, so code in this
 * package can also write them directly. No value is checked: a null platform, a zero icon id or a
 * negative id are all stored as given.
 */
package com.tuya.share;

import androidx.annotation.Keep;

import com.tuya.share.core.model.SharePlatform;
import com.tuya.smart.uispec.list.bean.IUIItemBean;

import unnamed.Tracer;

@Keep
public class ShareUIData implements IUIItemBean {
    /**
     * Stays 0 until a setter or constructor assigns it; nothing checks that it names a real
     * drawable.
     */
    int iconResId;
    /**
     * Starts false; the two-argument constructor also sets it to false explicitly, so only the
     * three-argument constructor or the setter can make it true.
     */
    boolean isFollowByTheme = false;
    /**
     * Remains null when the no-argument constructor is used and setSharePlatform is never called.
     */
    SharePlatform sharePlatform;

    public int getIconResId() {
        // The field is read into a local before the Tracer calls, so the method returns the value
        // it saw at entry.
        int iconResId = this.iconResId;
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        return iconResId;
    }

    public SharePlatform getSharePlatform() {
        // As in getIconResId, the field is copied first, and that copy is returned after the
        // Tracer calls; this returns null if no platform was set.
        SharePlatform sharePlatform = this.sharePlatform;
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        return sharePlatform;
    }

    public boolean isFollowByTheme() {
        return this.isFollowByTheme;
    }

    /**
     * The new value is written only after the Tracer calls, so the flag changes only once the
     * method reaches its last line.
     */
    public void setFollowByTheme(boolean isFollowByTheme) {
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        this.isFollowByTheme = isFollowByTheme;
    }

    /**
     * Any int is accepted, including 0 or a negative value, and it is written unchanged after the
     * Tracer calls.
     */
    public void setIconResId(int iconResId) {
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        this.iconResId = iconResId;
    }

    /**
     * A null argument is stored as is, and getSharePlatform will then return null.
     */
    public void setSharePlatform(SharePlatform sharePlatform) {
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        this.sharePlatform = sharePlatform;
    }

    /**
     * Leaves all defaults in place: iconResId 0, isFollowByTheme false, sharePlatform null. The
     * caller fills the fields through the setters.
     */
    public ShareUIData() {
    }

    /**
     * Gives the same result as the three-argument constructor called with false for
     * isFollowByTheme.
     */
    public ShareUIData(SharePlatform sharePlatform, int iconResId) {
        this.sharePlatform = sharePlatform;
        this.iconResId = iconResId;
        this.isFollowByTheme = false;
    }

    /**
     * The only constructor that sets all three fields from its arguments, so a themed icon can be
     * set in one call.
     */
    public ShareUIData(SharePlatform sharePlatform, int iconResId, boolean isFollowByTheme) {
        this.sharePlatform = sharePlatform;
        this.iconResId = iconResId;
        this.isFollowByTheme = isFollowByTheme;
    }
}
