/*
 * Holds the views of a rental's detail screen, each looked up once by id from the given root in
 * the constructor: the photo (a Fresco SimpleDraweeView) and the rental's text fields, a state
 * icon and text, a list of facts, and four action buttons. Filling the views and wiring the
 * buttons is left to whoever holds the binding, and bindViews does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.community.renthouse.view.R;

/** Binding of activity_community_rent_house_detail: the rental's photo, rent, facts, state and actions. */
public class CommunityRentHouseDetailBinding extends LayoutBinding {
    public final SimpleDraweeView photoImage;
    public final TextView photoCountText;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView addressText;
    public final ImageView stateIcon;
    public final TextView stateText;
    public final RecyclerView infoList;
    public final Button callButton;
    public final Button stateButton;
    public final Button editButton;
    public final Button shareButton;

    /**
     * No lookup is checked here. A view missing from the layout leaves its field null, and the
     * fault shows only when that field is used.
     */
    public CommunityRentHouseDetailBinding(View root) {
        super(root);
        photoImage = root.findViewById(R.id.iv_rent_photo);
        photoCountText = root.findViewById(R.id.tv_photo_count);
        titleText = root.findViewById(R.id.tv_rent_title);
        priceText = root.findViewById(R.id.tv_rent_price);
        addressText = root.findViewById(R.id.tv_rent_address);
        stateIcon = root.findViewById(R.id.iv_rent_state);
        stateText = root.findViewById(R.id.tv_rent_state);
        infoList = root.findViewById(R.id.rv_rent_info);
        callButton = root.findViewById(R.id.btn_call_agent);
        stateButton = root.findViewById(R.id.btn_put_on_off);
        editButton = root.findViewById(R.id.btn_edit_rent);
        shareButton = root.findViewById(R.id.btn_share_rent);
    }

    @Override
    protected void bindViews() {
    }
}
