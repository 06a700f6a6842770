/*
 * Holds one subheading row's data through plain getters and setters, with no checks. The title
 * stays null and the three paddings stay 0 until they are set. Start and left padding are kept as
 * separate values, and nothing here derives one from the other.
 */
package unnamed;

/** A list's subheading row: its title and its padding in dp. */
public class SubheadingItemBean {
    private String title;
    private int paddingStart;
    private int paddingLeft;
    private int paddingTop;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }
}
