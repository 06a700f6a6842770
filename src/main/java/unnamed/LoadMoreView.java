package unnamed;

/**
 * The footer of a list that loads more as it scrolls: its layout, and the views it shows while
 * loading, when loading failed and when there is no more.
 */
public abstract class LoadMoreView {

    public abstract int getDefaultLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
