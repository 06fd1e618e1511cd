// Stand-in for the Android support library's GridLayoutManager: its span count. The stand-in
// RecyclerView shows its rows in one line, so a span lookup has nothing to lay out.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
