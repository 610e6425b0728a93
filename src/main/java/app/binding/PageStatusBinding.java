/*
 * Binds an upload status screen to one view model, whose five observable fields drive a progress
 * bar, two visibility toggles, two labels and two clickable views. setViewModel and each
 * observable callback set one dirty bit. executeBindings takes and clears the bits under the lock,
 * rereads only the affected observables, re-registers them in local slots 0 to 4 and pushes the
 * values to the views. Bits 0x20 (view model) and 0x40 (invalidate) are part of every observable
 * mask, so either one reruns all of those blocks. Clicks on the title and on the first card go
 * through _internalCallbackOnClick, which picks goBack or confirmRemoveIr by source id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lornera.wadiz.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PageStatusBinding extends RewardListBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final android.widget.LinearLayout firstCard = footerLayout;
    /**
     * Like firstCard above, these initializers run right after the base constructor returns. They
     * therefore see the views it stored, and the constructor body below can use the aliases.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout secondCard = contentLayout;
    private final androidx.appcompat.widget.AppCompatTextView valueLabel = countText;
    private final androidx.appcompat.widget.AppCompatTextView subtitleLabel = emptyText;

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slots 7 to 11 are views found by id, and slot 0 is the root layout. Together with the
        // other bound views they fill the twelve slots passed to mapBindings.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.flex_layout_card, 7);
        viewsWithIds.put(R.id.go_try_img, 8);
        viewsWithIds.put(R.id.close_button, 9);
        viewsWithIds.put(R.id.order_history_str_img, 10);
        viewsWithIds.put(R.id.info_pager, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback1;

    private long dirtyFlags = -1L;

    public PageStatusBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts,
                viewsWithIds));
    }
    private PageStatusBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // The 5 is the number of observable slots this binding registers, matching the five cases
        // in onFieldChange. The casts must line up with the base constructor's parameter order.
        super(bindingComponent, root, 5,
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                );
        // titleText and progressBar are fields the base constructor filled, so clearing their tags
        // has to come after the super call.
        this.titleText.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.valueLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        setRootTag(root);
        // listeners
        callback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        callback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set, yet every block in executeBindings tests a mask that
                // includes it, so a full rebind follows.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 flagA, 1
        // flagB, 2 subtitle, 3 title, 4 progress.
        switch (localFieldId) {
            case 0 :
                return onChangeFlagA(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeFlagB(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 2 :
                return onChangeSubtitle(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 3 :
                return onChangeTitle(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 4 :
                return onChangeProgress(((androidx.databinding.ObservableInt) object), fieldId);
        }
        return false;
    }
    private boolean onChangeFlagA(androidx.databinding.ObservableBoolean FlagA, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id returns false and causes no
        // rebind. The four handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagB(androidx.databinding.ObservableBoolean FlagB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.databinding.ObservableInt Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 106 is accepted. A value of another type fails the cast with a
            // ClassCastException.
            if (106 == variableId) {
                setViewModel((app.ir.IrUploadViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ir.IrUploadViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every observable mask, so a new view model rereads all five
            // observables and replaces the registration in each slot.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The locals start at null, false or 0, but only the views whose masks match are written.
        androidx.databinding.ObservableBoolean flagA = null;
        androidx.databinding.ObservableBoolean flagB = null;
        androidx.databinding.ObservableField<java.lang.String> subtitle = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        androidx.databinding.ObservableInt progress = null;
        app.ir.IrUploadViewModel viewModel = this.viewModel;
        boolean viewModelFlagA = false;
        java.lang.String viewModelSubtitleGet = null;
        int viewModelProgressGet = 0;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelFlagB = false;
        boolean viewModelFlagBNot = false;

        // For example, if only flagB changed, the bits are 0x2 and only the 0x62 block runs. Bits
        // 0x20 or 0x40 satisfy all five masks.
        if ((dirtyFlags & 0x7fL) != 0) {
            if((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.flagA
                        flagA = viewModel.getUploading();
                    }
                // Registering a null value clears slot 0, so a null view model leaves no listener
                // on the old observable.
                updateRegistration(0, flagA);


                    // A null observable leaves viewModelFlagA false, which hides the progress bar.
                    if (flagA != null) {
                        // read viewModel.flagA.get()
                        viewModelFlagA = flagA.get();
                    }
            }
            // Both cards depend on this one read of flagB: secondCard is shown exactly when
            // firstCard is hidden. A null flagB hides firstCard and shows secondCard.
            if((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.flagB
                        flagB = viewModel.getFileSelected();
                    }
                updateRegistration(1, flagB);


                    if (flagB != null) {
                        // read viewModel.flagB.get()
                        viewModelFlagB = flagB.get();
                    }


                    // read !viewModel.flagB.get()
                    viewModelFlagBNot = !viewModelFlagB;
            }
            if((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.subtitle
                        subtitle = viewModel.getFileSize();
                    }
                updateRegistration(2, subtitle);


                    if (subtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = subtitle.get();
                    }
            }
            // The title observable feeds valueLabel, not titleText; titleText only gets a click
            // listener.
            if((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        title = viewModel.getFileName2();
                    }
                updateRegistration(3, title);


                    if (title != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = title.get();
                    }
            }
            // A null progress observable leaves 0, which resets the bar.
            if((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.progress
                        progress = viewModel.getPhotoCount();
                    }
                updateRegistration(4, progress);


                    if (progress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = progress.get();
                    }
            }
        }
        // The listeners are installed only on invalidation, because callback1 and callback2 never
        // change.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            ViewExtensionsKt.setTraceClick(this.titleText, callback1, null, null);
            ViewExtensionsKt.setTraceClick(this.firstCard, callback2, null, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            VisibilityBindingAdapter.setVisible(this.firstCard, viewModelFlagB);
            VisibilityBindingAdapter.setVisible(this.secondCard, viewModelFlagBNot);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            this.progressBar.setProgress(viewModelProgressGet);
        }
        // The progress bar's visibility follows flagA, separately from the progress value set
        // above.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            VisibilityBindingAdapter.setVisible(this.progressBar, viewModelFlagA);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.valueLabel, viewModelTitleGet);
        }
        // subtitleLabel shows the subtitle observable's string. A null observable or a null value
        // passes null to setText.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.subtitleLabel, viewModelSubtitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from titleText and source 2 from firstCard; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.ir.IrUploadViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A null view model makes the click do nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.goBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                app.ir.IrUploadViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel
                    // viewModel.confirmRemoveIr()
                    viewModel.confirmRemoveIr();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.flagA
        flag 1 (0x2L): viewModel.flagB
        flag 2 (0x3L): viewModel.subtitle
        flag 3 (0x4L): viewModel.title
        flag 4 (0x5L): viewModel.progress
        flag 5 (0x6L): viewModel
        flag 6 (0x7L): null
    flag mapping end*/
}
