package unnamed;

import java.util.List;

/** A page of a community's monthly card orders in the given payment states (none: all). */
public class CarFlowQuery {
    final String communityId;
    final List<CarAuditStatus> statusList;
    final int pageNo;
    final int pageSize;

    public CarFlowQuery(String communityId, List<CarAuditStatus> statusList, int pageNo, int pageSize) {
        this.communityId = communityId;
        this.statusList = statusList;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
