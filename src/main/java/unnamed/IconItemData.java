package unnamed;

import com.tuya.smart.uispec.list.plug.text.TextItemBean;

/** A text row with an icon before its title. */
public class IconItemData extends TextItemBean {
    private int iconResId;

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
