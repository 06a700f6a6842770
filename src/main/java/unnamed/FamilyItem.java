package unnamed;

import com.tuya.community.familylist.adapter.item.IHomeFuncItem;

/**
 * One of the resident's houses in the house switch dialog: its community (familyId), its address, its home
 * id, how far the move-in has got, and whether it is the current house.
 */
public class FamilyItem implements IHomeFuncItem {
    private final String familyId;
    private final String familyName;
    private final long homeId;
    private final AuditStatus status;
    private final boolean current;

    public FamilyItem(String familyId, String familyName, long homeId, AuditStatus status, boolean current) {
        this.familyId = familyId;
        this.familyName = familyName;
        this.homeId = homeId;
        this.status = status;
        this.current = current;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public long getHomeId() {
        return homeId;
    }

    public AuditStatus getStatus() {
        return status;
    }

    public boolean isCurrent() {
        return current;
    }
}
