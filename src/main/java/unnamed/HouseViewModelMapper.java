/*
 * Builds HouseListItem view models from House domain objects for a house list, using the Context
 * given to the constructor to read localized status and member-count text. toViewModel copies the
 * house fields, turns the move status into a label and adds a member-count tip for houses the user
 * has moved into; toViewModelList maps each element in order.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.family.management.view.R;
import com.tuya.community.management.domain.House;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HouseViewModelMapper {
    private Context context;

    public HouseViewModelMapper(Context context) {
        this.context = context;
    }

    public HouseListItem toViewModel(House source) {
        if (source == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        HouseListItem target = new HouseListItem();
        target.setHouseTitle(source.getProjectId());
        target.setHouseName(source.getCommunityName());
        target.setStatusText(source.getCommunityId());
        target.setSubtitle(source.getHouseAddress());
        target.setHouseId(source.getHomeId());
        target.setAddress(source.getHouseId());
        target.setStatus(source.getStatus());
        target.setButtonText(source.getHeadPic());
        target.setImageUrl(source.getUserTypeName());
        // Each of the four MoveRecordStatus values gets its own localized label; a null status
        // leaves the label unset.
        if (source.getStatus() != null) {
            String text = null;
            switch (source.getStatus()) {
                case FAILED:
                    text = context.getResources().getString(R.string.tv_family_audit_reject);
                    break;
                case MOVE_IN:
                    text = context.getResources().getString(R.string.ty_family_moved_in);
                    break;
                case MOVE_OUT:
                    text = context.getResources().getString(R.string.ty_family_moved_out);
                    break;
                case PENDING:
                    text = context.getResources().getString(R.string.tv_family_wait_audit);
                    break;
            }
            target.setStatusLabel(text);
        }
        // The tip appears only for MOVE_IN with at least one member; with 3 members it reads "｜ 3"
        // followed by the localized member-count text, and 0 gives no tip.
        if (source.getStatus() == MoveRecordStatus.MOVE_IN) {
            if (source.getMemberNum() > 0) {
                target.setTipText("｜ " + source.getMemberNum() + context.getResources().getString(R.string.ty_family_member_number_tip));
            }
        }
        return target;
    }

    public List<HouseListItem> toViewModelList(List<House> source) {
        List<HouseListItem> result;
        // Null or empty input returns an immutable empty list; a null house in a non-empty list
        // makes toViewModel throw.
        if (source == null || source.isEmpty()) {
            result = Collections.emptyList();
        } else {
            result = new ArrayList<>();
            for (House house : source) {
                HouseListItem houseListItem = toViewModel(house);
                result.add(houseListItem);
            }
        }
        return result;
    }
}
