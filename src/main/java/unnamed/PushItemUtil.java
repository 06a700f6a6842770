package unnamed;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.scene.model.action.PushItemData;

/** The icon and title of a row of the message push page, by the row's push kind. */
public final class PushItemUtil {

    private PushItemUtil() {
    }

    public static int getIcon(PushItemData item) {
        switch (item.getPushType()) {
            case PUSH_TYPE_MOBILE:
            default:
                return R.drawable.scene_ic_push_mobile;
        }
    }

    public static int getTitleRes(PushItemData item) {
        switch (item.getPushType()) {
            case PUSH_TYPE_MOBILE:
            default:
                return R.string.scene_push_mobile;
        }
    }
}
