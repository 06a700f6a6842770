/*
 * Holds one page of help records together with the overall total and a flag telling whether more
 * pages exist.
 */
package unnamed;

import java.util.List;

public class UrgentHelpPage {

    private List<UrgentHelpRecord2> items;
    private int total;
    /**
     * Until they are set, total reads 0 and hasMore reads false.
     */
    private boolean hasMore;

    public List<UrgentHelpRecord2> getItems() {
        return items;
    }

    public void setItems(List<UrgentHelpRecord2> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }


}
