package unnamed;

/** The community (block) a car repository asks the cloud about. */
public class BlockConfig {
    private final String blockId;

    public BlockConfig(String blockId) {
        this.blockId = blockId;
    }

    public String getBlockId() {
        return blockId;
    }
}
