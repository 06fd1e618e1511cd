// Stand-in for the Android support library's SwipeRefreshLayout: a pull down across its content
// shows the refreshing state and calls the listener.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;
    private final int distanceToTrigger;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        distanceToTrigger = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * These colors are ignored here, as is the offset below; the support library uses them to
     * colour and place its spinner.
     */
    public void setColorSchemeColors(int... colors) {
    }

    public void setProgressViewOffset(boolean scale, int start, int end) {
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && isEnabled() && !refreshing
                && event.getY() - downY > distanceToTrigger) {
            refreshing = true;
            if (listener != null) {
                listener.onRefresh();
            }
        }
        return super.dispatchTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
