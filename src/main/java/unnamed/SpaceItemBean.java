/*
 * Data for a spacer row: a height, passed through dpToPx when bound, and a background resource id;
 * zero in either keeps the layout's own value.
 */
package unnamed;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

public class SpaceItemBean implements IUIItemBean {

    private int height;
    private int backgroundRes;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
}
