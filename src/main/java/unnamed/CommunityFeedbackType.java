/*
 * Classifies community feedback as complaint or praise, with UNKNOWN as code 0; getValue returns
 * the code.
 */
package unnamed;

public enum CommunityFeedbackType {

    UNKNOWN(0),

    COMPLAINT(1), // 投诉

    PRAISE(2) // 表扬

    ;

    private int value;

    private CommunityFeedbackType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
