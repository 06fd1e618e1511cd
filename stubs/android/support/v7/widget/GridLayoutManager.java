// Stand-in for the Android support library's GridLayoutManager: its span count and span lookup.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;
    private SpanSizeLookup spanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
