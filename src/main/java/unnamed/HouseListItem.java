/*
 * Holds display-ready data for one entry in a house list. It keeps title, name, status, subtitle,
 * button and tip texts, plus an id, an address, an image URL, a move-record status and a
 * selectable flag. It is a plain mutable holder with no logic; callers fill it in through the
 * setters.
 */
package unnamed;

/**
 * 社区房屋
 */
public class HouseListItem {

    private String houseTitle;
    private String houseName;
    private String statusText;
    private String subtitle;
    /**
     * A long id, matching the long home ids used by the house list presenter.
     */
    private long houseId;
    private String address;
    private String statusLabel;
    /**
     * The enum form of the status, kept apart from the statusText and statusLabel strings so code
     * can branch on it.
     */
    private MoveRecordStatus status;
    private String buttonText;
    private String tipText;
    /**
     * Read through isSelectable; as a boolean field it starts as false.
     */
    private boolean selectable;
    private String imageUrl;

    public void setHouseTitle(String house) {
        this.houseTitle = house;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setStatusText(String text) {
        this.statusText = text;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setHouseId(long id) {
      this.houseId = id;
    }

    public void setAddress(String name) {
        this.address = name;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public MoveRecordStatus getStatus() {
        return status;
    }

    public void setStatus(MoveRecordStatus status) {
        this.status = status;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
