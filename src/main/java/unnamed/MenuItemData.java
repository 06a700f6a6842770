package unnamed;

import com.tuya.smart.uispec.list.plug.text.TextItemBean;

/** A menu row: a title and, on its right, a subtitle. */
public class MenuItemData extends TextItemBean {
    private String subTitle;

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
