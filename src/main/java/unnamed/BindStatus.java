/*
 * Maps the integer bind status a car carries to one of four constants, each holding that integer
 * and a string resource id that getDesc turns into display text.
 */
package unnamed;

import com.tuya.smart.community.carmanage.domain.R;

public enum BindStatus {
    /**
     * 未绑定
     */
    UNBIND(0, 0),
    /**
     * 物管车位
     */
    PROPERTY_RIGHT_PARK(1, R.string.ty_property_right_parking),
    /**
     * 自由车队
     */
    FREE_FLEET(2,R.string.ty_free_fleet_bound),

    OTHER(3,0);

    private int value;
    private int descResId;

    BindStatus(int value, int descResId) {
        this.value = value;
        this.descResId = descResId;
    }

    /**
     * Values 0, 1 and 2 map to their own constants; any other value, including negatives, falls to
     * OTHER.
     */
    public static BindStatus convert(int value){
        if (value == 0){
            return UNBIND;
        }else if (value == 1){
            return PROPERTY_RIGHT_PARK;
        }else if (value == 2){
            return FREE_FLEET;
        }else {
            return OTHER;
        }
    }

    public int getValue() {
        return value;
    }


    /**
     * A resource id of 0, as UNBIND and OTHER hold, yields an empty string without any resource
     * lookup.
     */
    public String getDesc() {
        return descResId == 0 ? "":AppContextProvider.getAppContext().getString(descResId);

    }
}
