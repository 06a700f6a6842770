package unnamed;

/**
 * One page of a list the social cloud answers: its items, whether more follow, and how many there are.
 */
public class CommunityResponseResult<T> {
    private final T data;
    private final boolean hasMore;
    private final int total;

    public CommunityResponseResult(T data, boolean hasMore, int total) {
        this.data = data;
        this.hasMore = hasMore;
        this.total = total;
    }

    public T getData() {
        return data;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public int getTotal() {
        return total;
    }
}
