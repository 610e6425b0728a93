package com.lornera.wadiz.generated.callback;

/** Data-binding callback: forwards com.lornera.wadiz.analytics.TraceClickListener to the binding with the id of the expression that made it. */
public final class TraceClickListener implements com.lornera.wadiz.analytics.TraceClickListener {
    final Listener mListener;
    final int mSourceId;

    public TraceClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTraceClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnTraceClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnTraceClick(int sourceId, android.view.View callbackArg_0);
    }
}
