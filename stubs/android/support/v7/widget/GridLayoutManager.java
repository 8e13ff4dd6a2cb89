package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's GridLayoutManager: the number of columns of a RecyclerView.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    final int spanCount;

    /**
     * This stub has no check for a span count below 1, which the support library rejects.
     */
    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
