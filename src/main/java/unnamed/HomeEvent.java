package unnamed;

/**
 * A change of one of the user's homes, posted on the SDK's event bus: the home was removed (0), added (1)
 * or its information changed (2).
 */
public class HomeEvent {
    private final long homeId;
    private final String homeName;
    private final int type;

    public HomeEvent(long homeId, int type) {
        this(homeId, null, type);
    }

    public HomeEvent(long homeId, String homeName, int type) {
        this.homeId = homeId;
        this.homeName = homeName;
        this.type = type;
    }

    public long getHomeId() {
        return homeId;
    }

    public String getHomeName() {
        return homeName;
    }

    public int getType() {
        return type;
    }
}
