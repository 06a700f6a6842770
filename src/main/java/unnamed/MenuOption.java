package unnamed;

import com.tuya.smart.widget.common.popover.option.icon.a;

/** One row of a list popover: its icon and title. */
public class MenuOption {
    private final a icon;
    private final String title;

    public MenuOption(a icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public a getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
