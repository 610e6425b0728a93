package com.lornera.wadiz.generated.callback;

/** Data-binding callback: forwards app.reorder.ItemDismissListener to the binding with the id of the expression that made it. */
public final class ItemDismissListener implements app.reorder.ItemDismissListener {
    final Listener mListener;
    final int mSourceId;

    public ItemDismissListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onItemDismissed(int callbackArg_0) {
        mListener._internalCallbackOnItemDismissed(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnItemDismissed(int sourceId, int callbackArg_0);
    }
}
