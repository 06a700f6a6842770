package unnamed;

import java.util.List;

/** The order lookup's name for a {@link CarFlowQuery}: a page of a community's monthly card orders. */
public class MonthlyOrderQuery extends CarFlowQuery {
    public MonthlyOrderQuery(String communityId, List<CarAuditStatus> statusList, int pageNo, int pageSize) {
        super(communityId, statusList, pageNo, pageSize);
    }
}
