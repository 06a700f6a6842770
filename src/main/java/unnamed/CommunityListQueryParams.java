package unnamed;

/**
 * A page of a social group's members to ask for: the community, the group, the last member shown and the page size.
 */
public class CommunityListQueryParams {
    private String blockId;
    private String groupId;
    private String lastRowId;
    private int pageSize;

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getLastRowId() {
        return lastRowId;
    }

    public void setLastRowId(String lastRowId) {
        this.lastRowId = lastRowId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
