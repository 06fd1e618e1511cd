// Stand-in for the Android support library's StaggeredGridLayoutManager: its row layout params.
package android.support.v7.widget;

import android.view.ViewGroup;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Ignored, unlike the library.
         */
        public void setFullSpan(boolean fullSpan) {
        }
    }
}
