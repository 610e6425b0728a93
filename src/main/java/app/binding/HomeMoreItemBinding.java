/*
 * Binds an expandable list row to a HomeMoreViewModel and three optional strings. The view model's
 * expanded ObservableBoolean chooses the icon drawable and whether label is shown, while
 * firstText, secondText and thirdText fill label, titleText and caption. Setters and the expanded
 * observer OR bits into mDirtyFlags and request a rebind; executeBindings takes the mask and
 * updates only the views whose bits are set. Clicks on four views are routed by source id to
 * view-model actions, and a change to expanded comes back through onFieldChange to start the next
 * pass.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class HomeMoreItemBinding extends HomeMoreBinding2 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Holds one bit per source in the flag mapping at the end of the class; the constructor's
     * invalidateAll replaces the initial -1 with 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;

    public HomeMoreItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots with no extra id map, so all seven views are found by their binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private HomeMoreItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 1 is the number of observable slots, used only for viewModel.expanded at local field
        // 0.
        super(bindingComponent, view, 1
                , (AppCompatImageView) objects[2]
                , (AppCompatTextView) objects[4]
                , (AppCompatTextView) objects[1]
                , (AppCompatTextView) objects[3]
                , (AppCompatTextView) objects[5]

                , (AppCompatTextView) objects[6]
        );
        this.icon.setTag(null);
        this.mRootLayout = (ConstraintLayout) objects[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitle.setTag(null);
        this.label.setTag(null);
        this.caption.setTag(null);
        this.badge.setTag(null);
        setRootTag(view);
        // Source ids are not in field order. mCallback1 is id 4 on badge, mCallback2 is id 2 on
        // icon, mCallback3 is id 3 on titleText and mCallback4 is id 1 on subtitle, as attached in
        // executeBindings.
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the bit present in every mask of executeBindings, so the next pass
            // rewrites all views and attaches the click listeners.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts ids 25, 26, 27 and 106 and returns false for any other id; each id is also the
        // one its setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (27 == variableId) {
            setThirdText((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setFirstText((java.lang.String) variable);
        }
        else if (106 == variableId) {
            setViewModel((HomeMoreViewModel) variable);
        }
        else if (26 == variableId) {
            setSecondText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * thirdText sets bit 0x2, which mask 0x22 reads to set both the caption's text and its
     * visibility.
     */
    @Override
    public void setThirdText(@Nullable java.lang.String thirdText) {
        this.thirdText = thirdText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * firstText sets bit 0x4, and mask 0x24 writes it into label.
     */
    @Override
    public void setFirstText(@Nullable java.lang.String firstText) {
        this.firstText = firstText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * A new view model sets bit 0x8; mask 0x29 then re-reads expanded and re-registers its
     * observer, so the icon and the label's visibility follow the new model.
     */
    @Override
    public void setViewModel(@Nullable HomeMoreViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    /**
     * secondText sets bit 0x10, and mask 0x30 writes it into titleText.
     */
    @Override
    public void setSecondText(@Nullable java.lang.String secondText) {
        this.secondText = secondText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; executeBindings registers it to viewModel.expanded.
        switch (localFieldId) {
            case 0 :
                return onChangeLiked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiked(ObservableBoolean Liked, int fieldId) {
        // fieldId 0 is a change of the whole boolean; it sets 0x1 so the icon drawable and the
        // label's visibility are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String thirdText = this.thirdText;
        java.lang.String firstText = this.firstText;

        ObservableBoolean viewModelExpanded = null;
        boolean viewModelExpandedGet = false;
        HomeMoreViewModel viewModel = this.viewModel;

        java.lang.String secondText = this.secondText;
        Drawable viewModelExpandedGetViewIconIconDrawable = null;
        boolean textViewCaptionStringEmptyCaptionStringEmpty = false;



        // Caption visibility depends only on null, so an empty string still counts as present and
        // shows the caption.
        if ((dirtyFlags & 0x22L) != 0) {
                // read thirdText != null
                textViewCaptionStringEmptyCaptionStringEmpty = thirdText != null;
        }
        // Mask 0x29 is expanded, viewModel or the all-views bit.
        if ((dirtyFlags & 0x29L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.expanded
                            viewModelExpanded = viewModel.getExpanded();
                        }
                        // Registering null when there is no view model removes the observer left
                        // on a previous view model's expanded field.
                        updateRegistration(0, viewModelExpanded);


                        if (viewModelExpanded != null) {
                            // read viewModel.expanded.get()
                            viewModelExpandedGet = viewModelExpanded.get();
                        }
                    if ((dirtyFlags & 0x29L) != 0) {
                        if(viewModelExpandedGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // the icon drawable depends on viewModel.expanded.get()
                        viewModelExpandedGetViewIconIconDrawable = AppCompatResources.getDrawable(icon.getContext(), viewModelExpandedGet ? R.drawable.home_more_item_view_model_expanded_get_icon : R.drawable.home_more_item_view_model_expanded_get_icon_2);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // With no view model, expanded reads as false, so icon gets the second drawable and
            // label is hidden. Once expanded becomes true, bit 0x1 starts a pass that sets the
            // first drawable and shows label.
            ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelExpandedGetViewIconIconDrawable);
            VisibilityBindingAdapter.setVisibility(this.label, viewModelExpandedGet);
        }
        // Listeners are attached only on a full pass. They read viewModel at click time, so a
        // later view-model change needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewExtensionsKt.setTraceClick(this.icon, mCallback2, null, null);
            ViewExtensionsKt.setTraceClick(this.titleText, mCallback3, null, null);
            ViewExtensionsKt.setTraceClick(this.subtitle, mCallback4, null, null);
            ViewExtensionsKt.setTraceClick(this.badge, mCallback1, null, null);
        }
        // Each text view is written only when its own string's bit or the all-views bit is set;
        // for example, a dirty mask of 0x10 rewrites only titleText.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, secondText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.label, firstText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.caption, thirdText);
            VisibilityBindingAdapter.setVisibility(this.caption, textViewCaptionStringEmptyCaptionStringEmpty);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ids 1 (subtitle) and 2 (icon) both toggle expansion, while 3 (titleText) and 4 (badge)
        // call other view-model actions. Every case does nothing when viewModel is null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HomeMoreViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleExpanded();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HomeMoreViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleExpanded();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HomeMoreViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLabTriggerClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HomeMoreViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.postEmptyIntEvent(0xff02);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.expanded
        flag 1 (0x2L): thirdText
        flag 2 (0x4L): firstText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): secondText
        flag 5 (0x20L): null
        flag 6 (0x40L): !viewModel.expanded.get()
        flag 7 (0x80L): viewModel.expanded.get()
    flag mapping end*/
}
