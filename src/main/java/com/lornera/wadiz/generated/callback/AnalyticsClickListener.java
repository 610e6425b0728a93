package com.lornera.wadiz.generated.callback;

/** Data-binding callback: forwards com.lornera.wadiz.analytics.AnalyticsClickListener to the binding with the id of the expression that made it. */
public final class AnalyticsClickListener implements com.lornera.wadiz.analytics.AnalyticsClickListener {
    final Listener mListener;
    final int mSourceId;

    public AnalyticsClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onAnalyticsClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnAnalyticsClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnAnalyticsClick(int sourceId, android.view.View callbackArg_0);
    }
}
