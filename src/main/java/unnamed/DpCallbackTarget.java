package unnamed;

/**
 * The frame numbers a data point message carries: its sequence and its origin, by which the device's
 * answer is matched to the message.
 */
public class DpCallbackTarget {
    private int sequence;
    private int origin;

    public int getSequence() {
        return sequence;
    }

    public int getOrigin() {
        return origin;
    }
}
