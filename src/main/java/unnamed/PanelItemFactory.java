package unnamed;

import com.tuya.smart.ipc.old.panelmore.adapter.item.a;
import com.tuya.smart.ipc.old.panelmore.adapter.item.b;
import com.tuya.smart.ipc.old.panelmore.adapter.item.d;
import com.tuya.smart.ipc.old.panelmore.adapter.item.e;
import com.tuya.smart.ipc.old.panelmore.adapter.item.f;
import com.tuya.smart.ipc.old.panelmore.adapter.item.g;
import com.tuya.smart.ipc.old.panelmore.adapter.item.i;
import com.tuya.smart.ipc.old.panelmore.adapter.item.j;
import com.tuya.smart.ipc.old.panelmore.adapter.item.k;

/**
 * Every method returns a new item per call and passes its arguments through without checks, so
 * null text or listeners reach the item as given.
 */
@SuppressWarnings("unused")
public final class PanelItemFactory {

    /**
     * create text item
     */
    public static a createTextItem(String title, String content) {
        return new a(title, content);
    }

    /**
     * create setting item
     *
     * @param errorTips errorTips
     * @param onSettingListener onSettingListener
     * @return SettingItem
     */
    public static b createSettingItem(String name, String value, String errorTips, f.a errorTipsListener, b.a onSettingListener, boolean enabled) {
        b settingItem = new b();
        settingItem.c(name);
        settingItem.e(value);
        settingItem.l(errorTips);
        settingItem.d(errorTipsListener);
        settingItem.j(onSettingListener);
        settingItem.k(enabled);
        return settingItem;
    }

    /**
     * create option item
     *
     * @param title title
     * @param value value
     * @param errorTips errorTips
     * @param errorTipsListener errorTipsListener
     * @param onOptionListener onOptionListener
     */
    public static d createOptionItem(String title, String value, String errorTips, f.a errorTipsListener, d.a onOptionListener, boolean enabled) {
        d optionItem = new d();
        optionItem.c(title);
        optionItem.e(value);
        optionItem.m(errorTips);
        optionItem.d(errorTipsListener);
        optionItem.j(onOptionListener);
        optionItem.k(enabled);
        return optionItem;
    }

    /**
     * create toggle item
     */
    public static d createToggleItem(String title, String summary, String errorTips, f.a errorTipsListener, d.a toggleListener, boolean errorTipsPayVisible, boolean isCheck) {
        // Toggle items use the same type as option items and make one extra call with isCheck;
        // unlike createOptionItem, the k call here receives errorTipsPayVisible rather than
        // enabled.
        d toggleItem = new d();
        toggleItem.c(title);
        toggleItem.e(summary);
        toggleItem.m(errorTips);
        toggleItem.d(errorTipsListener);
        toggleItem.j(toggleListener);
        toggleItem.k(errorTipsPayVisible);
        toggleItem.l(isCheck);
        return toggleItem;
    }


    /**
     * create simple item
     *
     * @param title            title
     * @param summary          summary
     * @param onEntranceListener onEntranceListener
     * @param showTopLine      isShow
     * @return SimpleItem
     */
    public static e createSimpleItem(String title, String summary, f.a onEntranceListener, boolean showTopLine) {
        // Same setter sequence as createSwitchItem, but it builds type e.
        e simpleItem = new e();
        simpleItem.c(title);
        simpleItem.e(summary);
        simpleItem.d(onEntranceListener);
        simpleItem.g(showTopLine);
        return simpleItem;
    }

    /**
     * create title item
     *
     * @param title title
     * @return TitleItem
     */
    public static g createTitleItem(String title, int titleStyleRes) {
        // titleStyleRes is passed on unvalidated, so zero or an unknown resource id is not caught
        // here.
        g titleItem = new g(title, titleStyleRes);
        return titleItem;
    }

    /**
     * create switch item
     *
     * @param title            title
     * @param summary          summary
     * @param listener listener
     * @param isShowTopLine    isShow
     * @return SwitchItem
     */
    public static i createSwitchItem(String title, String summary, f.a listener,boolean isShowTopLine) {
        // Same setter sequence as createSimpleItem, but it builds type i.
        i switchItem = new i();
        switchItem.c(title);
        switchItem.e(summary);
        switchItem.d(listener);
        switchItem.g(isShowTopLine);
        return switchItem;
    }

    /**
     * create link item
     *
     * @param title   link item title
     * @param content link item content
     * @return linkItem
     */
    public static j createLinkItem(String title, String content) {
        return new j(title, content);
    }


    /**
     * create info item
     *
     * @param title          info item title
     * @param version_number info item version_number
     * @return infoItem
     */
    public static k createInfoItem(String title, String version_number) {
        // Unlike a and j, this item gets its values through calls after construction rather than
        // through the constructor.
        k infoItem = new k();
        infoItem.b(title);
        infoItem.c(version_number);
        return infoItem;
    }
}
