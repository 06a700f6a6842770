package unnamed;

/**
 * One monthly card order row as shown: the plates, the amount, the parking lot, the payment state's
 * text and colour, whether it can still be paid, and when it was made (set under short names).
 */
public class CarFlowViewModel {
    private String plates;
    private String amount;
    private String parkingLotName;
    private String statusText;
    private int statusColor;
    private boolean payable;
    private long createTime;

    public void h(String plates) {
        this.plates = plates;
    }

    public void i(String amount) {
        this.amount = amount;
    }

    public void j(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public void k(String statusText) {
        this.statusText = statusText;
    }

    public void l(int statusColor) {
        this.statusColor = statusColor;
    }

    public void m(boolean payable) {
        this.payable = payable;
    }

    public void n(long createTime) {
        this.createTime = createTime;
    }
}
