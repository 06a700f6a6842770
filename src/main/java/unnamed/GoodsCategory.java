/*
 * Goods categories with codes 0 to 3, where All uses 0, read through getValue.
 */
package unnamed;

public enum GoodsCategory {
        All(0),ShareLife(1),SecondHand(2),Help(3);

        private int value;

        GoodsCategory(int value) {
        this.value = value;
        }

        public int getValue() {
        return value;
        }
        }
