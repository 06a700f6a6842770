/*
 * Base row data for the clickable, red-dot and text-button list items: a title, subtitle, view
 * type and an extras Bundle, each stored as given without checks. Holders read these fields when
 * binding, and the click helper passes the whole bean back to listeners.
 */
package unnamed;

import android.os.Bundle;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

public abstract class BaseItemBean implements IUIItemBean{

    private String title;
    private String subtitle;
    private int viewType;
    private Bundle extras;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
}
