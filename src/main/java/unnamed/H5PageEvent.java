package unnamed;

/** Asks the screen to open a community web page. */
public class H5PageEvent {
    private final String url;

    public H5PageEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
