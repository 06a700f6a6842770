package unnamed;

import com.tuya.smart.widget.common.popover.option.icon.TintedIcon;

/** One row of a list popover: its icon and title. */
public class MenuOption {
    private final TintedIcon icon;
    private final String title;

    public MenuOption(TintedIcon icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public TintedIcon getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
