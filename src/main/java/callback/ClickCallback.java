package callback;

import android.view.View;

/**
 * A click listener that a binding sets on its views: it tells the binding which of its callbacks
 * (by source id) was clicked.
 */
public final class ClickCallback implements View.OnClickListener {
    public interface ClickCallbackListener {
        void onCallbackClick(int sourceId);
    }

    private final ClickCallbackListener mListener;
    private final int mSourceId;

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onCallbackClick(mSourceId);
    }
}
