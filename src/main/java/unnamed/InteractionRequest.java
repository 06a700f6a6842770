package unnamed;

/**
 * The kinds of neighbour posts a post list asks for, each with the number the list sends; All is 0
 * (the same numbers as GoodsCategory).
 */
public enum InteractionRequest {
    All(GoodsCategory.All.getValue()), ShareLife(GoodsCategory.ShareLife.getValue()),
    SecondHand(GoodsCategory.SecondHand.getValue()), Help(GoodsCategory.Help.getValue());

    private final int value;

    InteractionRequest(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
