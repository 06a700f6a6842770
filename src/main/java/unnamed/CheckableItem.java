package unnamed;

/**
 * A row of a check list: its title and whether it is checked.
 */
public class CheckableItem {
    private final String title;
    private boolean checked;

    public CheckableItem(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }
}
