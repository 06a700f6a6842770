package unnamed;

/**
 * One monthly card order row as shown: the plates, the amount, the parking lot, the payment state's
 * text and colour, whether it can still be paid, and when it was made.
 */
public class CarFlowViewModel {
    private String plates;
    private String amount;
    private String parkingLotName;
    private String statusText;
    private int statusColor;
    private boolean payable;
    private long createTime;

    public void setPlates(String plates) {
        this.plates = plates;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    public void setPayable(boolean payable) {
        this.payable = payable;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
