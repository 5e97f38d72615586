package app.page;

/** Options of one page of content. */
public final class PageOptions {
    public final boolean pullToRefresh;

    public PageOptions(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }
}
