/*
 * Data for a clickable-subtitle row: the base title and subtitle plus a second subtitle string.
 */
package unnamed;

/**
 * UI Sepc 列表数据Bean - 文本带描述
 */
public class ClickableSubtitleItemBean extends BaseItemBean{

    private String subtitle2;

    public String getSubtitle2() {
        return subtitle2;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }
}
