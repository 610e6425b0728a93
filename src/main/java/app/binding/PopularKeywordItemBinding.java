/*
 * Shows one popular-keyword row: the keyword text, its 1-based rank, and a background and icon
 * that follow the keyword's boolean StateFlow. That StateFlow is observed in slot 0, so a change
 * to it sets bit 0x1 and swaps only the drawables, leaving the texts alone. Clicking the row reads
 * the flow. If it is true, the view model is asked to remove the keyword; otherwise it is asked to
 * add it. Each call passes its own fixed label string. The view model is read only at click time
 * and feeds no view.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.PopularKeyword;
import com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel;


public class PopularKeywordItemBinding extends ZenroTiaItemBinding3  implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    /**
     * Click listener with source id 1, routed to _internalCallbackOnClick and attached to the root
     * container on full invalidation.
     */
    private final View.OnClickListener mCallback1;

    /**
     * Bit layout: 0x1 is the StateFlow, 0x2 the keyword, 0x4 the view model and 0x8 a full
     * invalidation. Bit 0x4 falls in no mask in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PopularKeywordItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopularKeywordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes the superclass's root container. It receives the click listener and
        // background, while bindings[0], the outermost layout, is kept separately in mboundView0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.root.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setKeyword((PopularKeyword) variable);
        }
        else if (106 == variableId) {
            setViewModel((ZenroTiaSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKeyword(PopularKeyword Keyword) {
        this.keyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(ZenroTiaSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the keyword's StateFlow, registered in executeBindings.
                return onZenroTiaChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onZenroTiaChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> zenroTia, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Setting 0x1 with no keyword change recomputes only the drawable branch.
                        // Mask 0xa stays clear, so the texts are not rewritten.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        PopularKeyword keyword = this.keyword;
        java.lang.String keywordKeyword = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> zenroTiaValue = null;
        boolean zenroTiaOn = false;
        java.lang.String intStringKeywordIndexPlus1 = null;
        Drawable rootBackground = null;
        Drawable iconDrawable = null;

        // Mask 0xb means the flow changed, the keyword changed, or a full invalidation occurred.
        // All three can change the on/off look.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                int keywordIndex = 0;
                if (keyword != null) {
                    keywordKeyword = keyword.getKeyword();
                    keywordIndex = keyword.getIndex();
                }
                // the list position is shown starting from 1
                intStringKeywordIndexPlus1 = java.lang.Integer.toString(keywordIndex + 1);
            }

                if (keyword != null) {
                    zenroTiaValue = keyword.isZenroTiaFlow();
                }
            // Registering each pass follows the current keyword's flow, so replacing the keyword
            // stops observing the old flow. A null keyword clears the registration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, zenroTiaValue);

            // safeUnbox turns a null flow or a null value into false, so a missing state shows the
            // off drawables.
            zenroTiaOn = safeUnbox(zenroTiaValue != null ? zenroTiaValue.getValue() : null);
            if((dirtyFlags & 0xbL) != 0) {
                if(zenroTiaOn) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // On (true) picks the first background and icon drawables; off picks the _2 variants.
            rootBackground = AppCompatResources.getDrawable(this.root.getContext(), zenroTiaOn ? R.drawable.popular_keyword_item_root_background_icon : R.drawable.popular_keyword_item_root_background_icon_2);
            iconDrawable = AppCompatResources.getDrawable(this.icon.getContext(), zenroTiaOn ? R.drawable.popular_keyword_item_icon_drawable_icon : R.drawable.popular_keyword_item_icon_drawable_icon_2);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtensionsKt.setTraceClick(this.root, mCallback1, null, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapter.setBackground(this.root, rootBackground);
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, keywordKeyword);
            TextViewBindingAdapter.setText(this.descriptionText, intStringKeywordIndexPlus1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        PopularKeyword keyword = this.keyword;
        ZenroTiaSettingViewModel viewModel = this.viewModel;

        // Nothing happens when the keyword or its flow is null, or when no view model is set.
        if (keyword != null) {
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> keywordZenroTiaFlow = keyword.isZenroTiaFlow();
            if (keywordZenroTiaFlow != null) {
                // toggles the alarm: an active keyword is removed, an inactive one is added
                if (keywordZenroTiaFlow.getValue().booleanValue()) {
                    if (viewModel != null) {
                        // The second argument is a fixed label string, and the remove and add
                        // calls each pass a different one.
                        viewModel.removeKeyword(keyword.getKeyword(), "\uc778\uae30\uac80\uc0c9\uc5b4_\ud574\uc81c");
                    }
                } else if (viewModel != null) {
                    viewModel.addKeyword(keyword.getKeyword(), "\uc778\uae30\uac80\uc0c9\uc5b4_\ub4f1\ub85d");
                }
            }
        }
    }
}
