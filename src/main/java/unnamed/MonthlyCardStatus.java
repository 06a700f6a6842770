/*
 * Maps an integer card status to a constant: 1 NORMAL, 2 EXPIRED, 3 FORBIDDEN; any other value,
 * including 0, falls back to NORMAL, the switch's starting value.
 */
package unnamed;

public enum MonthlyCardStatus {
    /**
     * 卡期正常
     */
    NORMAL,
    /**
     * 卡期过期
     */
    EXPIRED,
    /**
     * 卡期不可用
     */
    FORBIDDEN;

    public static MonthlyCardStatus convert(int value) {
        MonthlyCardStatus status = NORMAL;
        switch (value) {
            case 1:
                status = NORMAL;
                break;
            case 2:
                status = EXPIRED;
                break;
            case 3:
                status = FORBIDDEN;
                break;
        }
        return status;
    }
}
