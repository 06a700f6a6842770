package unnamed;

/** Withdrawing a room's monthly card application. */
public class CancelRequest extends OpenCardRequest {
    public CancelRequest(String blockId, String roomId, String cardApplyId) {
        super(blockId, roomId, cardApplyId);
    }
}
