package unnamed;

/** A row of the open-card record list: the car, its houses, the review state in its colour, and whether the card waits for payment. */
public class CarItemBean {
    private String statusText;
    private int statusColor;
    private boolean pass;
    private String plateNumber;
    private String carModel;
    private String houseText;
    private String recordId;

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    /** Approved with its order waiting for payment: the row offers to pay. */
    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getHouseText() {
        return houseText;
    }

    public void setHouseText(String houseText) {
        this.houseText = houseText;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
