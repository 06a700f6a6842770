/*
 * Maps each scene trigger kind to the integer sent as sceneType; car kinds 2 and 3 need vehicles.
 */
package unnamed;

public enum SceneType {
    //进入小区，进入家庭
    ENTER_HOUSE(1),
    //车辆进入小区
    CAR_ENTER(2),
    //车辆离开小区
    CAR_LEAVE(3);
    private int value;

    SceneType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
