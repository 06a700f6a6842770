/*
 * Holds a group's display values, fixed at construction and read through getters. The strings
 * arrive already formatted, so the screen only places them.
 */
package unnamed;

/** What the social group detail screen shows of a group: its title, members, cover, intro and its button. */
public class GroupInfo {
    private final String title;
    private final String peopleText;
    private final String coverUrl;
    private final String description;
    private final String operateText;
    /**
     * GroupDetailMapper sets this true only for a resident who neither manages nor has joined the
     * group, which marks the button as a join action.
     */
    private final boolean showAddIcon;

    public GroupInfo(String title, String peopleText, String coverUrl, String description, String operateText,
                     boolean showAddIcon) {
        this.title = title;
        this.peopleText = peopleText;
        this.coverUrl = coverUrl;
        this.description = description;
        this.operateText = operateText;
        this.showAddIcon = showAddIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getPeopleText() {
        return peopleText;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getOperateText() {
        return operateText;
    }

    public boolean isShowAddIcon() {
        return showAddIcon;
    }
}
