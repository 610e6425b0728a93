/*
 * Binds an error card: the ErrorCard sets the top margin of the message text, and a click on the
 * retry button runs the card's retry action. setErrorCard marks bit 1 and invalidateAll sets bit
 * 4. executeBindings redraws the margin for either bit and attaches the click listener only for
 * bit 4. The ServerErrorState view model is only stored and drives no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.mypage.ErrorCard;

import app.platform.ServerErrorState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ErrorCardBinding2 extends ErrorCardBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card icon has no binding tag, so mapBindings finds it by id and puts it in slot 3 of
        // four.
        sViewsWithIds.put(R.id.card_icon, 3);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener callback;
    private long mDirtyFlags = -1L;

    public ErrorCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ErrorCardBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (MaterialButton) objects[2], (AppCompatTextView) objects[3], (AppCompatTextView) objects[1]);
        this.retryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.message.setTag(null);
        this.setRootTag(root);
        this.callback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Read at click time; nothing happens when the card or its retry action is null.
        final ErrorCard errorCard = this.errorCard;
        if (errorCard != null) {
            Function0<Unit> retryAction = errorCard.getRetryAction();
            if (retryAction != null) {
                final Unit result = retryAction.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags0 = 0L;
        int marginTop = 0;
        synchronized (this) {
            flags0 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final ErrorCard errorCard = this.errorCard;

        // Mask 5 is bit 1 (error card) plus bit 4 (invalidateAll); a null card leaves marginTop at
        // 0, so the message gets a zero top margin.
        if ((flags0 & 5L) != 0L) {
            if (errorCard != null) {
                marginTop = errorCard.getMarginTop();
            }
        }

        // Bit 4 comes only from invalidateAll, so the retry listener is attached on the first pass
        // and after each full invalidation.
        if ((flags0 & 4L) != 0L) {
            ViewExtensionsKt.setTraceClick(this.retryButton, this.callback, null, null);
        }

        if ((flags0 & 5L) != 0L) {
            ViewExtensionsKt.setTopMarginDp(message, marginTop);
        }
    }

    @Override
    public void setViewModel(@Nullable ServerErrorState serverErrorState) {
        // Sets no dirty bit and requests no rebind, so nothing is redrawn when the view model
        // changes.
        this.viewModel = serverErrorState;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setErrorCard(@Nullable ErrorCard errorCard) {
        this.errorCard = errorCard;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, replacing the initial -1 so that the first pass runs with
            // only bit 4 set.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int vIndex, final Object variable) {
        boolean b = true;
        // Id 43 is the error card and 20 the view model; any other id returns false.
        if (43 == vIndex) {
            this.setErrorCard((ErrorCard) variable);
        } else {
            if (20 != vIndex) {
                return false;
            }
            this.setViewModel((ServerErrorState) variable);
        }

        return b;
    }
}
