/*
 * Copies smart-door open records from one bean type into another. convert copies the id, address,
 * name and time field by field and turns the numeric access direction into an AccessDirection
 * value. convertList runs convert on each element and keeps the source order. A null record
 * throws, while a null or empty list gives a new empty list.
 */
package unnamed;

import com.tuya.community.android.smartdoor.bean.TuyaCommunitySmartDoorOpenRecordBean;
import com.tuya.smart.community.internal.sdk.android.smartdoor.bean.SmartDoorOpenRecordBean;

import java.util.ArrayList;
import java.util.List;

public class SmartDoorRecordConverter {

    public TuyaCommunitySmartDoorOpenRecordBean convert(SmartDoorOpenRecordBean source) {
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        // Rejecting null here gives an IllegalArgumentException with a message instead of a
        // NullPointerException at the first getter. When called from convertList, one null element
        // stops the whole conversion.
        if (source == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        TuyaCommunitySmartDoorOpenRecordBean target = new TuyaCommunitySmartDoorOpenRecordBean();
        target.setAccessLogId(source.getAccessLogId());
        target.setAccessControlAddress(source.getAccessControlAddress());
        target.setAccessControlName(source.getAccessControlName());
        target.setAccessTime(source.getAccessTime());
        // Codes 0, 1 and 2 map to FAILURE, IN and OUT. Any other code sets no direction, so the
        // target keeps whatever a new bean starts with; a source direction of 5, for example, is
        // not copied.
        switch (source.getAccessDirection()) {
            case 0: {
                target.setAccessDirection(AccessDirection.FAILURE);
                break;
            }
            case 1: {
                target.setAccessDirection(AccessDirection.IN);
                break;
            }
            case 2: {
                target.setAccessDirection(AccessDirection.OUT);
                break;
            }
            default:
                break;
        }
        return target;
    }

    /**
     * Always returns a new ArrayList, never the source list itself, so callers can change the
     * result without touching the input. For example, a three-record list gives three converted
     * records in the same order.
     */
    public ArrayList<TuyaCommunitySmartDoorOpenRecordBean> convertList(List<SmartDoorOpenRecordBean> sourceList) {
        ArrayList<TuyaCommunitySmartDoorOpenRecordBean> list;
        if (sourceList == null || sourceList.isEmpty()) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>();
            // Each record goes through convert in turn, so a null element throws and no partial
            // list is returned.
            for (SmartDoorOpenRecordBean target : sourceList) {
                list.add(convert(target));
            }
        }
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        return list;
    }
}
