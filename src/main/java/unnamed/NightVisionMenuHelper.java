/*
 * Builds the night-vision menu as PanelMenuBean entries in the order auto, on, off, pairing each
 * string resource with the id at the same index.
 */
package unnamed;

import com.tuya.smart.camera.ui.old.R;
import com.tuyasmart.stencil.bean.PanelMenuBean;

import java.util.ArrayList;

public final class NightVisionMenuHelper {
    public static ArrayList<PanelMenuBean> getNightVisionMenus() {
        ArrayList<PanelMenuBean> resutList = new ArrayList<>();
        int [] str = new int[]{R.string.ipc_basic_night_vision_auto, R.string.ipc_basic_night_vision_on, R.string.ipc_basic_night_vision_off};
        // Ids match strings by index, so auto gets 0, on gets 4 and off gets 2; both arrays must
        // keep the same length.
        int [] id = new int[]{0, 4, 2};

        for (int i = 0; i < str.length; i++) {
            PanelMenuBean panelMenuBean = new PanelMenuBean();
            panelMenuBean.setId(id[i]);
            panelMenuBean.setStringId(str[i]);
            resutList.add(panelMenuBean);
        }


        return resutList;
    }
}
