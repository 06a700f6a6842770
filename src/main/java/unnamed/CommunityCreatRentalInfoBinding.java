/*
 * Looks up each view of the rental form once, in the constructor, and keeps it in a public final
 * field, so the form's code reads and writes the views directly. The three RecyclerViews hold the
 * picture lists, the two LinearLayouts hold the facilities and custom parameter rows, and the
 * EditTexts hold typed input. bindViews adds nothing, since every field is already set when the
 * constructor returns.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.renthouse.view.R;

/** Binding of activity_community_creat_rental_info: the rental form's fields, pictures and submit button. */
public class CommunityCreatRentalInfoBinding extends LayoutBinding {
    public final TextView roomAddressText;
    public final EditText titleInput;
    public final RecyclerView housePicsList;
    public final RecyclerView firePicsList;
    public final RecyclerView propertyCardList;
    public final EditText rentInput;
    public final EditText roomAreaInput;
    public final TextView roomNumText;
    public final TextView orientationText;
    public final TextView rentTypeText;
    public final EditText totalFloorInput;
    public final EditText currentFloorInput;
    public final TextView checkInText;
    public final LinearLayout facilitiesLayout;
    public final LinearLayout customParamsLayout;
    public final EditText descriptionInput;
    public final Button submitButton;

    public CommunityCreatRentalInfoBinding(View root) {
        // The base class receives the root first, then each field is found under it. An id missing
        // from the inflated layout makes findViewById return null, leaving that field null.
        super(root);
        roomAddressText = root.findViewById(R.id.tv_room_address);
        titleInput = root.findViewById(R.id.et_rent_title);
        housePicsList = root.findViewById(R.id.rv_house_pics);
        firePicsList = root.findViewById(R.id.rv_fire_pics);
        propertyCardList = root.findViewById(R.id.rv_property_card);
        rentInput = root.findViewById(R.id.et_rent_price);
        roomAreaInput = root.findViewById(R.id.et_room_area);
        roomNumText = root.findViewById(R.id.tv_room_num);
        orientationText = root.findViewById(R.id.tv_orientation);
        rentTypeText = root.findViewById(R.id.tv_rent_type);
        totalFloorInput = root.findViewById(R.id.et_total_floor);
        currentFloorInput = root.findViewById(R.id.et_current_floor);
        checkInText = root.findViewById(R.id.tv_check_in);
        facilitiesLayout = root.findViewById(R.id.ll_facilities);
        customParamsLayout = root.findViewById(R.id.ll_custom_params);
        descriptionInput = root.findViewById(R.id.et_rent_description);
        submitButton = root.findViewById(R.id.btn_rent_submit);
    }

    /**
     * Nothing to do here: every view is already found in the constructor.
     */
    @Override
    protected void bindViews() {
    }
}
