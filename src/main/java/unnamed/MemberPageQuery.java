/*
 * Carries a page number and a numeric room id for a member lookup, plus the inherited project id;
 * both numbers default to zero.
 */
package unnamed;

public class MemberPageQuery extends ProjectScopedBean {
    private int pageNo;
    private long roomId;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
