/*
 * Location kinds with code 1 for outdoor and 3 for indoor, read through getValue.
 */
package unnamed;

public enum LocationType {
        outdoor(1),
        indoor(3);

        private int value;

        LocationType(int value) {
        this.value = value;
        }

        public int getValue() {
        return value;
        }
        }
