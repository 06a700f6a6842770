/*
 * Camera setting entry for third-party controls. It keeps the beans passed at construction, is
 * offered only when the screen is not a pad, and turns those beans into one grid list item keyed
 * by this function's id.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.base.func.DevFunc;
import com.tuya.smart.camera.base.utils.DelegateUtil;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.bean.ThirdControlBean;

import com.tuya.smart.ipc.camera.ui.R;
import java.util.ArrayList;
import java.util.List;

public class ThirdControlFunc extends DevFunc {

    private ArrayList<ThirdControlBean> thirdControlBeans;

    public ThirdControlFunc(int id, ArrayList<ThirdControlBean> thirdControlBeans) {
        super(id);
        this.thirdControlBeans = thirdControlBeans;
    }

    @Override
    public int getNameResId() {
        return R.string.ty_equipment_information;
    }

    @Override
    public String dynamicTypeName() {
        // A fixed string key identifying this entry's dynamic type, separate from its display name
        // resource.
        return "cameraSetting_thirdPartyItem";
    }

    @Override
    public boolean isSupport() {
        // Returns false on tablets, so the entry is hidden there.
        return !com.tuyasmart.stencil.utils.ScreenUtils.isPad();
    }

    @Override
    public List<IDisplayableItem> getDisplayableItemClassType(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        // All beans go into a single grid item, so the list always holds exactly one element.
        list.add(DelegateUtil.generateGridListItem(this.getId(), thirdControlBeans));
        return list;
    }
}
