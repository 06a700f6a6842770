/*
 * Builds and holds the ordered list of form rows for the visitor info page. Each row comes from
 * one index of three parallel arrays, and its id is set to its title string resource so it can be
 * found again by id. The car switch and car number rows are left out at construction. They are
 * inserted or removed later at their array positions, once the presenter learns whether cars are
 * allowed and whether the switch is on. The update methods write a value into a row and post
 * message 90890 on the shared handler; the presenter answers that message by handing the list to
 * the view again.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.visitor.R;
import com.tuya.community.visitor.bean.Gender;
import com.tuya.community.visitor.bean.ItemBean;
import com.tuya.community.visitor.bean.ItemButtonBean;
import com.tuya.community.visitor.bean.ItemEditTextBean;
import com.tuya.community.visitor.bean.ItemTextBean;
import com.tuya.community.visitor.bean.ItemTextSwitchBean;
import com.tuya.community.visitor.bean.ItemType;
import com.tuya.community.visitor.model.IVisitorInfoModel;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于构建 访客信息页所需数据的Model类
 */
public class VisitorInfoModel extends BaseModel implements IVisitorInfoModel {
    /**
     * Placeholder text for the room line, loaded once from resources. It is shown until the
     * owner's address arrives.
     */
    private String roomHint;
    private List<ItemBean> items;
    /**
     * Together with userMobile, filled from the logged-in user at construction. Both fall back to
     * empty strings when there is no user instance or no user.
     */
    private String userNickName;
    private String userMobile;
    /**
     * The defaults match the positions of the car rows in titleResIds. The constructor recomputes
     * both from the array, so reordering the arrays keeps them correct.
     */
    private int carSwitchIndex = 3;
    private int carNumberIndex = 4;

    /**
     * The three arrays are parallel and must keep the same length and order. Index i of each
     * describes the same row, and array order is display order.
     */
    private static final int[] titleResIds = {
            R.string.ty_community_visitor_name,
            R.string.ty_community_visitor_sex,
            R.string.ty_family_member_mobile,
            R.string.ty_community_visitor_has_car,
            R.string.ty_community_visitor_car_number,
            R.string.ty_community_visitor_start_time,
            R.string.ty_community_visitor_end_time,
            R.string.ty_community_visitor_face_id,
            R.string.ty_community_visitor_generate_paper,
    };

    /**
     * Hints per row. Rows without a hint use the empty text resource. The face id entry is used as
     * the switch's subtitle instead of a hint.
     */
    private static final int[] hintResIds = {
            R.string.ty_community_visitor_name_input_hint,
            R.string.ty_community_visitor_gender_input_hint,
            R.string.ty_community_please_input_phone,
            R.string.comm_visitor_empty_text,
            R.string.ty_community_visitor_car_number_input_hint,
            R.string.comm_visitor_empty_text,
            R.string.comm_visitor_empty_text,
            R.string.ty_community_visitor_face_id_subtitle,
            R.string.comm_visitor_empty_text,
    };

    private static final ItemType[] itemTypes = {
            ItemType.TEXT,
            ItemType.TEXT,
            ItemType.TEXT,
            ItemType.SWITCH,
            ItemType.EDIT_TEXT,
            ItemType.TEXT,
            ItemType.TEXT,
            ItemType.SWITCH,
            ItemType.BUTTON,
    };

    public VisitorInfoModel(Context context, SafeHandler handler) {
        super(context, handler);
        this.roomHint = context.getString(R.string.ty_family_bind_room_please);
        ITuyaUser userInstance = TuyaHomeSdk.getUserInstance();
        User user = userInstance != null ? userInstance.getUser() : null;
        if (user != null) {
            this.userNickName = user.getNickName();
            this.userMobile = user.getMobile();
        } else {
            this.userNickName = "";
            this.userMobile = "";
        }
        this.items = new ArrayList<>();

        // Example: the nine entries minus indices 3 and 4 give seven rows. These are name, sex,
        // phone, start time, end time, face id and the generate button.
        for (int i = 0; i < titleResIds.length; i++) {
            if (titleResIds[i] == R.string.ty_community_visitor_has_car) {
                carSwitchIndex = i;
            } else if (titleResIds[i] == R.string.ty_community_visitor_car_number) {
                carNumberIndex = i;
            } else {
                ItemBean itemBean = createItemBean(itemTypes[i], i);
                itemBean.setId(titleResIds[i]);
                this.items.add(itemBean);
            }
        }
    }

    @Override
    public void setCarNumberInputVisible(boolean visible) {
        if (visible) {
            ItemBean itemBean = createItemBean(ItemType.EDIT_TEXT, carNumberIndex);
            itemBean.setId(titleResIds[carNumberIndex]);
            items.add(carNumberIndex, itemBean);
        } else {
            // The row is removed only if the one at that position really is the car number row.
            // Hiding it when it is already hidden removes nothing else.
            if (items.get(carNumberIndex).getId() == R.string.ty_community_visitor_car_number) {
                items.remove(carNumberIndex);
            }
        }
    }

    @Override
    public void setCarSwitchVisible(boolean visible) {
        if (visible) {
            ItemBean itemBean = createItemBean(ItemType.SWITCH, carSwitchIndex);
            itemBean.setId(titleResIds[carSwitchIndex]);
            // The switch is inserted only when index 3 does not already hold it, so a repeated
            // "cars allowed" answer does not add a second switch.
            if (items.get(carSwitchIndex).getId() != R.string.ty_community_visitor_has_car) {
                items.add(carSwitchIndex, itemBean);
            }
        } else {
            if (items.get(carSwitchIndex).getId() == R.string.ty_community_visitor_has_car) {
                items.remove(carSwitchIndex);
            }
        }
    }

    /**
     * Picks the bean class from the row type. Title and hint are taken from the same index of the
     * parallel arrays.
     */
    private ItemBean createItemBean(ItemType itemType, int index) {
        ItemBean itemBean;
        switch (itemType) {
            case EDIT_TEXT:
                itemBean = new ItemEditTextBean().setTitle(mContext.getString(titleResIds[index]))
                        .setHint(mContext.getString(hintResIds[index]));
                break;
            case SWITCH:
                itemBean = new ItemTextSwitchBean().setTitle(mContext.getString(titleResIds[index]));
                // Only the face id switch gets a subtitle and starts out workable. The car switch
                // gets a title only.
                if (titleResIds[index] == R.string.ty_community_visitor_face_id) {
                    ((ItemTextSwitchBean) itemBean).setWorkable(true);
                    ((ItemTextSwitchBean) itemBean).setSubTitle(mContext.getString(hintResIds[index]));
                }
                break;
            case BUTTON:
                itemBean = new ItemButtonBean().setContent(mContext.getString(titleResIds[index]));
                break;
            case TEXT:
            // Unknown types fall through to TEXT. Every text row is clickable and opens an input
            // dialog in the presenter.
            default:
                itemBean = new ItemTextBean()
                        .setTitle(mContext.getString(titleResIds[index]));
                ((ItemTextBean) itemBean).setClickable(true);
                ((ItemTextBean) itemBean).setHint(mContext.getString(hintResIds[index]));
                break;
        }
        return itemBean;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public String getRoomHint() {
        return roomHint;
    }

    /**
     * The row shows the gender's display value, while the Gender itself is kept as the row's data.
     */
    @Override
    public void updateGender(ItemBean itemBean, Gender gender) {
        ((ItemTextBean) itemBean).setContent(gender.getValue());
        itemBean.setData(gender);
        // Posting 90890 makes the presenter's handleMessage pass the list to the view again, so
        // the new content is drawn.
        mHandler.sendEmptyMessage(90890);
    }

    @Override
    public void updatePhone(ItemBean itemBean, String phone) {
        ((ItemTextBean) itemBean).setContent(phone);
        itemBean.setData(phone);
        mHandler.sendEmptyMessage(90890);
    }

    @Override
    public void updateStartTime(ItemBean itemBean, String startTime) {
        ((ItemTextBean) itemBean).setContent(startTime);
        itemBean.setData(startTime);
        mHandler.sendEmptyMessage(90890);
    }

    @Override
    public void updateEndTime(ItemBean itemBean, String endTime) {
        ((ItemTextBean) itemBean).setContent(endTime);
        itemBean.setData(endTime);
        mHandler.sendEmptyMessage(90890);
    }

    /**
     * No refresh message is posted here. The new button state shows at the next redraw of the
     * list.
     */
    @Override
    public void setButtonEnabled(ItemBean itemBean, boolean enabled) {
        ((ItemButtonBean) itemBean).setEnable(enabled);
    }

    @Override
    public List<ItemBean> getItems() {
        return this.items;
    }

    /**
     * Linear search by row id. It returns null when the row is not in the list, for example the
     * car number row while the switch is off.
     */
    @Override
    public ItemBean getItemById(int id) {
        for (ItemBean i : items) {
            if (i.getId() == id) return i;
        }

        return null;
    }

    @Override
    public void updateName(ItemBean itemBean, String name) {
        ((ItemTextBean) itemBean).setContent(name);
        itemBean.setData(name);
        mHandler.sendEmptyMessage(90890);
    }


}
