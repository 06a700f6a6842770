package unnamed;

/** A page of a room's monthly card applications, of one review state (0: all). */
public class RecordQuery {
    public final String blockId;
    public final String roomId;
    public final int auditStatus;
    public final int pageNo;
    public final int pageSize;

    public RecordQuery(String blockId, String roomId, int auditStatus, int pageNo, int pageSize) {
        this.blockId = blockId;
        this.roomId = roomId;
        this.auditStatus = auditStatus;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
