package unnamed;

/**
 * The monthly card check of one car: whether it has monthly cards, and whether it may buy one.
 */
public class MonthlyCardResult {
    private final boolean monthlyCard;
    private final boolean buyable;

    public MonthlyCardResult(boolean monthlyCard, boolean buyable) {
        this.monthlyCard = monthlyCard;
        this.buyable = buyable;
    }

    public boolean hasMonthlyCard() {
        return monthlyCard;
    }

    public boolean canBuyMonthlyCard() {
        return buyable;
    }
}
