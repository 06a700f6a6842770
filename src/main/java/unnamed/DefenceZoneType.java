/*
 * Defence zone kinds with codes In 1, Out 2 and Default 0; SecurityModeConverter maps raw values
 * onto them.
 */
package unnamed;

public enum DefenceZoneType {

    In(1),

    Out(2),

    Default(0);

    private int value;

    private DefenceZoneType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
