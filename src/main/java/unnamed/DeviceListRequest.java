package unnamed;

/** A page of a device list: the page's number and its size. */
public class DeviceListRequest {
    private final int pageNo;
    private final int pageSize;

    public DeviceListRequest(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
