package unnamed;

import com.tuya.smart.community.interaction.data.entity.CommunityNeighborPostBean;

/**
 * A post as a post list shows it: the cloud's post, whether the resident likes it (status) and its likes (count),
 * which change on the screen as the resident likes it; changed once a like was given here.
 */
public class InteractionItem {
    private final CommunityNeighborPostBean post;
    private boolean status;
    private int count;
    private boolean changed;

    public InteractionItem(CommunityNeighborPostBean post) {
        this.post = post;
        status = post.isShowLike();
        count = post.getLikeNum();
    }

    public CommunityNeighborPostBean getPost() {
        return post;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
