package com.lornera.wadiz.generated.callback;

/** Data-binding callback: forwards app.binding.OnProductCardClickListener to the binding with the id of the expression that made it. */
public final class OnProductCardClickListener implements app.binding.OnProductCardClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnProductCardClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onProductCardClick(int callbackArg_0) {
        mListener._internalCallbackOnProductCardClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnProductCardClick(int sourceId, int callbackArg_0);
    }
}
