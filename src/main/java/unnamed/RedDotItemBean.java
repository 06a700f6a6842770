/*
 * Row data for a titled item with a red-dot flag that defaults to false.
 */
package unnamed;

public class RedDotItemBean extends BaseItemBean {

    private boolean showRedDot = false;

    public boolean isShowRedDot() {
        return showRedDot;
    }
}
