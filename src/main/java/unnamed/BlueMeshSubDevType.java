package unnamed;

/** The kinds of device a BLE mesh group is made for. */
public enum BlueMeshSubDevType {
    MESH("mesh");

    private final String type;

    BlueMeshSubDevType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
