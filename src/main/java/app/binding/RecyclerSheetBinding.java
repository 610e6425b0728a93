/*
 * Base binding for a bottom sheet with a title and a list. It holds the CommonShareDialogFragment
 * that BottomSheetBinding dismisses when its close image is tapped.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.CommonShareDialogFragment;

public abstract class RecyclerSheetBinding extends ViewDataBinding {
    protected CommonShareDialogFragment sheetState;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;

    /**
     * BottomSheetBinding implements this by storing the fragment and marking bit 1 dirty.
     */
    public abstract void setSheetState(CommonShareDialogFragment commonShareDialogFragment);

    protected RecyclerSheetBinding(Object component, View rootView, int localFieldCount, RecyclerView recyclerView2, AppCompatTextView titleText2) {
        super(component, rootView, localFieldCount);
        this.recyclerView = recyclerView2;
        this.titleText = titleText2;
    }
}
