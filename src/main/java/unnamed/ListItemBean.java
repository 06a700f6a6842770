package unnamed;

/** A list row with a title, a subtitle (may be empty) and a value shown at its end. */
public class ListItemBean {
    private final String title;
    private final String subtitle;
    private final String valueText;

    public ListItemBean(String title, String subtitle, String valueText) {
        this.title = title;
        this.subtitle = subtitle;
        this.valueText = valueText;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getValueText() {
        return valueText;
    }
}
