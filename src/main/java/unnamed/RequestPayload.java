/*
 * Holds five strings and an extra object of any type, all set once in the constructor and read
 * through getters. There are no setters and no value is checked, so any of them may be null.
 */
package unnamed;

public class RequestPayload {
    private String title;
    private String subtitle;
    private String url;
    private String icon;
    private String label;
    private int selectedIndex = -1;
    /**
     * Typed as Object, so callers must cast it to the type they expect before using it.
     */
    private Object extra;

    public RequestPayload(String title, String subtitle, String url, String icon, String label, Object extra) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.icon = icon;
        this.label = label;
        this.extra = extra;
    }


    public String getTitle() {
        return title;
    }

    public Object getExtra() {
        return extra;
    }

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }
}
