/*
 * Fills one of my rental rows directly from setItem, without data binding. The binding hooks below
 * are overridden to do nothing, so invalidateAll or setVariable never changes the views. The views
 * are looked up by id once and passed to the superclass constructor.
 */
package unnamed;

import android.view.View;

import com.tuya.smart.community.renthouse.domain.bean.CommunityMyRentHouseListBean;
import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.utils.RentHouseUtils;

/** Binding of item_community_rent_house: one of my rentals, its cover, title, address, area, rent and state. */
public class ItemCommunityRentHouseBinding extends RentHouseItemBinding {

    public ItemCommunityRentHouseBinding(View root) {
        super(null, root, 0, root.findViewById(R.id.iv_rent_cover), root.findViewById(R.id.tv_rent_item_title),
                root.findViewById(R.id.tv_rent_item_address), root.findViewById(R.id.tv_rent_item_area),
                root.findViewById(R.id.tv_rent_item_price), root.findViewById(R.id.tv_rent_item_status),
                root.findViewById(R.id.tv_rent_item_time), root.findViewById(R.id.v_rent_top_divider),
                root.findViewById(R.id.v_rent_bottom_divider));
    }

    /**
     * The item must not be null, because its getters are called without a check. Area is the
     * number followed by the square-metre word, so 80 shows as 80 plus that word. Price uses the
     * rent-price format with the rent as its argument. Status text and colour both follow the
     * house state.
     */
    @Override
    public void setItem(CommunityMyRentHouseListBean item) {
        this.item = item;
        titleText.setText(item.getTitle());
        addressText.setText(item.getRoomAddress());
        areaText.setText(item.getRoomArea() + root().getContext().getString(R.string.ty_community_interaction_square_metre));
        priceText.setText(root().getContext().getString(R.string.ty_community_rent_price, item.getHouseRent()));
        statusText.setText(RentHouseUtils.getAuditStatusText(item.getHouseState()));
        statusText.setTextColor(root().getContext().getResources().getColor(RentHouseUtils.getAuditStatusColor(item.getHouseState())));
        timeText.setText(RentHouseUtils.formatDateTime(item.getGmtModified()));
        // Without a cover URL the image is left untouched and keeps whatever it showed before.
        if (item.getCoverUrl() != null) {
            coverImage.setImageURI(item.getCoverUrl());
        }
    }

    private View root() {
        return getRoot();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
