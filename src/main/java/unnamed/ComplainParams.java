/*
 * Carries a complaint's four strings: the community (blockId), the post (bizId), the complaint
 * type and the reason. The class has getters only.
 */
package unnamed;

/**
 * A complaint about a post for the social cloud.
 */
public class ComplainParams {
    private String blockId;
    private String bizId;
    private String complainTypeId;
    private String complainReason;

    public String getBlockId() {
        return blockId;
    }

    public String getBizId() {
        return bizId;
    }

    public String getComplainTypeId() {
        return complainTypeId;
    }

    public String getComplainReason() {
        return complainReason;
    }
}
