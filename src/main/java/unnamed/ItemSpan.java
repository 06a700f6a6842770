/*
 * Mutable list item bean holding a count and a position through IUIItemBean; both fields stay 0
 * until their setters are called.
 */
package unnamed;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

public class ItemSpan implements IUIItemBean {
    private int count;
    private int position;
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
