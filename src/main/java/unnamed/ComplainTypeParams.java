package unnamed;

/**
 * The community whose complaint types are asked for.
 */
public class ComplainTypeParams {
    private String blockId;

    public String getBlockId() {
        return blockId;
    }
}
