/*
 * Binds a layout with two text views to an EarlyBirdViewModel using the Android data binding
 * library. The constructor maps the views, creates two click callbacks numbered 1 and 2, and calls
 * invalidateAll. The first executeBindings pass then fills both texts with HTML from string
 * resources and attaches the callbacks. Clicks return through _internalCallbackOnClick, which
 * reads the model field at click time. The dirtyFlags bitmask, guarded by synchronized(this),
 * records pending work between set calls and the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdViewModel;

public class EarlyBirdButtonsBinding extends EarlyBirdBinding2 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener loginClickListener;
    private final View.OnClickListener signupClickListener;

    private long dirtyFlags = -1L;

    public EarlyBirdButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three binding slots: 0 is the root layout, and 1 and 2 are the text views.
        // With no included layouts and no id map, mapBindings finds every view by its tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private EarlyBirdButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags after mapping removes the markers that mapBindings used to locate
        // these views.
        rootLayout.setTag(null);
        titleText.setTag(null);
        descText.setTag(null);
        setRootTag(root);
        // This number becomes the sourceId seen in _internalCallbackOnClick: 2 calls
        // moveToRewardComingSoon and 1 calls moveToInvestComingSoon.
        loginClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        signupClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable EarlyBirdViewModel model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing replaces the initial -1 with only bit 0x2, which is the
            // bit executeBindings tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setModel((EarlyBirdViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 2:
            {
                // The model is read when the click happens, so a null model makes the click do
                // nothing.
                EarlyBirdViewModel viewModel = model;
                boolean result2 = viewModel != null;
                if (result2) {
                    viewModel.moveToRewardComingSoon();
                }
                break;
            }
            case 1:
            {
                EarlyBirdViewModel viewModel = model;
                boolean result1 = viewModel != null;
                if (result1) {
                    viewModel.moveToInvestComingSoon();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a set call during this pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                java.lang.String result2 = titleText.getResources().getString(R.string.early_bird_signup);
                ViewExtensionsKt.setHtmlText(titleText, result2);
                // titleText gets the callback with source id 1 and descText gets id 2. The null
                // arguments are passed to setTraceClick as given.
                ViewExtensionsKt.setTraceClick(titleText, signupClickListener, null, null);
                java.lang.String result1 = descText.getResources().getString(R.string.early_bird_login);
                ViewExtensionsKt.setHtmlText(descText, result1);
                ViewExtensionsKt.setTraceClick(descText, loginClickListener, null, null);
        }
    }
}
