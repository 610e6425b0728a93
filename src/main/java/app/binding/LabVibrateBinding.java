/*
 * Wires seven option text views to a view model, so that tapping option N sends event value N.
 * Each view gets its own click listener whose source id equals its option number.
 * _internalCallbackOnClick turns that id into one setIntEvent call. The listeners are attached
 * only on a full rebind. The view model is looked up at tap time, so replacing it needs no view
 * work, and a tap with no view model does nothing.
 */
package app.binding;

import com.lornera.wadiz.analytics.TraceClickListener;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.main.home.lab.vibrate.LabVibrateViewModel;

import vibration.VibrationController;

public class LabVibrateBinding extends LabVibrateBindingBase implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener option7Listener;

    private final View.OnClickListener option5Listener;

    private final View.OnClickListener option3Listener;

    private final View.OnClickListener option1Listener;

    private final View.OnClickListener option6Listener;

    private final View.OnClickListener option4Listener;

    private final View.OnClickListener option2Listener;

    /**
     * setViewModel sets 0x1 and invalidateAll sets 0x2. Starting at all ones keeps the binding
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public LabVibrateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // There are eight slots: the root container plus the seven option views. All are found by
        // binding tag because both lookup tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));

    }

    private LabVibrateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7]);

        this.container.setTag(null);

        this.option3Text.setTag(null);

        this.option1Text.setTag(null);

        this.option2Text.setTag(null);

        this.option5Text.setTag(null);

        this.option4Text.setTag(null);

        this.option6Text.setTag(null);

        this.option7Text.setTag(null);

        setRootTag(root);

        // Each listener carries a source id equal to its option number. executeBindings attaches
        // listener k to the text view for option k.
        option7Listener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 7);

        option5Listener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 5);

        option3Listener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);

        option1Listener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);

        option6Listener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 6);

        option4Listener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 4);

        option2Listener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Only this full-rebind bit causes any work in executeBindings.
            mDirtyFlags = 0x2L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // 106 selects the view model. Another type fails the cast, and any other id returns false.
        if (106 == variableId) {

            setViewModel((LabVibrateViewModel) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override

    public void setViewModel(@Nullable LabVibrateViewModel ViewModel) {

        this.viewModel = ViewModel;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(106);

        // The rebind requested here finds only 0x1 set and changes no view. The new model is used
        // from the next tap on.
        super.requestRebind();

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are registered, so no field change triggers a rebind.
        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // The flags are read and cleared in one locked step, so bits set while binding survive
            // to the next pass.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        // The listeners depend on no variable, so they are attached once per full rebind rather
        // than on every view model change.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewExtensionsKt.setTraceClick(this.option3Text, option3Listener, (TraceClickListener) null, (Boolean) null);

            ViewExtensionsKt.setTraceClick(this.option1Text, option1Listener, (TraceClickListener) null, (Boolean) null);

            ViewExtensionsKt.setTraceClick(this.option2Text, option2Listener, (TraceClickListener) null, (Boolean) null);

            ViewExtensionsKt.setTraceClick(this.option5Text, option5Listener, (TraceClickListener) null, (Boolean) null);

            ViewExtensionsKt.setTraceClick(this.option4Text, option4Listener, (TraceClickListener) null, (Boolean) null);

            ViewExtensionsKt.setTraceClick(this.option6Text, option6Listener, (TraceClickListener) null, (Boolean) null);

            ViewExtensionsKt.setTraceClick(this.option7Text, option7Listener, (TraceClickListener) null, (Boolean) null);

        }

    }

    @Override

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        switch (sourceId) {

            // Example: tapping option 7 gives sourceId 7, which calls setIntEvent(65281, 7). The
            // first argument is the same fixed value in every case; only the second one varies.
            case 7: {

                LabVibrateViewModel viewModel = this.viewModel;

                if (viewModel != null) {

                    VibrationController.Companion holder = VibrationController.Companion;

                    viewModel.setIntEvent(65281, 7);

                }

                break;

            }

            case 5: {

                LabVibrateViewModel viewModel = this.viewModel;

                if (viewModel != null) {

                    VibrationController.Companion holder = VibrationController.Companion;

                    viewModel.setIntEvent(65281, 5);

                }

                break;

            }

            case 3: {

                LabVibrateViewModel viewModel = this.viewModel;

                if (viewModel != null) {

                    VibrationController.Companion holder = VibrationController.Companion;

                    viewModel.setIntEvent(65281, 3);

                }

                break;

            }

            case 1: {

                LabVibrateViewModel viewModel = this.viewModel;

                if (viewModel != null) {

                    VibrationController.Companion holder = VibrationController.Companion;

                    viewModel.setIntEvent(65281, 1);

                }

                break;

            }

            case 6: {

                LabVibrateViewModel viewModel = this.viewModel;

                if (viewModel != null) {

                    VibrationController.Companion holder = VibrationController.Companion;

                    viewModel.setIntEvent(65281, 6);

                }

                break;

            }

            case 4: {

                LabVibrateViewModel viewModel = this.viewModel;

                if (viewModel != null) {

                    VibrationController.Companion holder = VibrationController.Companion;

                    viewModel.setIntEvent(65281, 4);

                }

                break;

            }

            case 2: {

                LabVibrateViewModel viewModel = this.viewModel;

                if (viewModel != null) {

                    VibrationController.Companion holder = VibrationController.Companion;

                    viewModel.setIntEvent(65281, 2);

                }

                break;

            }

            // Source ids outside 1 to 7 are ignored.
            default:

                break;

        }

    }

}
