package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** Stand-in for androidx SwipeRefreshLayout, with no spinner: a pull down while its content is at the top calls the listener. */
public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Empty here, unlike androidx SwipeRefreshLayout, where it starts or stops the refresh
     * spinner.
     */
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && event.getY() - downY > getHeight() / 4f
                && !getChildAt(0).canScrollVertically(-1) && listener != null) {
            listener.onRefresh();
        }
        return super.dispatchTouchEvent(event);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
