package unnamed;

/** One monthly card application of a room, by its id. */
public class OpenCardRequest {
    public final String blockId;
    public final String roomId;
    public final String cardApplyId;

    public OpenCardRequest(String blockId, String roomId, String cardApplyId) {
        this.blockId = blockId;
        this.roomId = roomId;
        this.cardApplyId = cardApplyId;
    }
}
