package unnamed;

/** The period a monthly card's price is for. */
public enum ChargePeriod {
    MONTHLY,
    QUARTERLY,
    YEARLY
}
