/*
 * Binds one keyword item whose background, icon and text follow a ZenroTia item and whose click
 * toggles the keyword through ZenroTiaSettingViewModel. The item is bit 2, the view model bit 4, a
 * full invalidate bit 8, and the item's Boolean StateFlow, registered as local field 0, raises bit
 * 1 when it emits. executeBindings derives the drawables and the text from the item and its flow;
 * the click callback reads the item, its flow value and the view model at click time, so a view
 * model change alone rewrites no view.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.ZenroTia;
import com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel;

import kotlinx.coroutines.flow.StateFlow;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ZenroTiaItemBinding4 extends ZenroTiaSettingBinding2 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so all three views are found by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public ZenroTiaItemBinding4(final DataBindingComponent bindingComponent,
                                    final View root) {
        // Three slots: root 0, keyword text 1, icon 2, matching the constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private ZenroTiaItemBinding4(final DataBindingComponent bindingComponent,
                                     final View root,
                                     Object[] bindings) {
        // One local field slot, for the item's StateFlow.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.keywordText.setTag(null);
        this.setRootTag(root);
        this.clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the highest input bit; every mask in executeBindings includes it.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    public void setZenroTia(final ZenroTia ZenroTia) {
        this.mZenroTia = ZenroTia;
        synchronized (this) {
            // OR-ing keeps other pending bits; a new item both refreshes the text and re-registers
            // the flow.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(final ZenroTiaSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // No mask in executeBindings contains bit 4, so this bit only affects
            // hasPendingBindings; the click path reads the field directly.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            this.setZenroTia((ZenroTia) variable);
        } else if (106 == variableId) {
            this.setViewModel((ZenroTiaSettingViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
                                    final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the item's flow; other slots ask for no rebind.
                return onZenroTiaFlowChanged((StateFlow) object, fieldId);
        }
        return false;
    }

    private boolean onZenroTiaFlowChanged(final StateFlow<Boolean> BooleanStateFlow, final int fieldId) {
        // fieldId 0 is the whole-value change a StateFlow reports; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        final ZenroTia zenroTia = this.mZenroTia;
        final ZenroTiaSettingViewModel viewModel = this.mViewModel;
        // With no item there is nothing to toggle, so the click is ignored.
        if ((zenroTia == null)) {
        } else {

            StateFlow<Boolean> zenroTiaFlow = zenroTia.isZenroTiaFlow();
            if ((zenroTiaFlow != null)) {
                // The current flag picks the direction: true removes the keyword and false adds
                // it, each with its own fixed label string; a missing view model skips either
                // call.
                if ((zenroTiaFlow.getValue())) {

                    if ((viewModel != null)) {
                        viewModel.removeKeyword(zenroTia.getKeyword(), "최근검색어_해제");
                    }

                } else {

                    if ((viewModel != null)) {
                        viewModel.addKeyword(zenroTia.getKeyword(), "최근검색어_등록");
                    }

                }
            }

        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        boolean alarmOnFlag = false;
        Drawable viewBg = null;
        Drawable imageSrc = null;
        String keyword = null;
        StateFlow<Boolean> zenroTiaFlow = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ZenroTia zenroTia = this.mZenroTia;
        // Mask 11 = 8 | 2 | 1; mask 10 = 8 | 2 leaves out the flow bit because the keyword text
        // does not depend on the flow.
        if ((11L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 10L) != 0L) {
                if (zenroTia != null) {
                    keyword = zenroTia.getKeyword();
                }
            }

            if ((dirtyFlags & 11L) != 0L) {
                if (zenroTia != null) {
                    zenroTiaFlow = zenroTia.isZenroTiaFlow();
                }

                // Registration under slot 0 routes the flow's later emissions to
                // onZenroTiaFlowChanged; a new item moves it to that item's flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, zenroTiaFlow);

                Boolean zenroTiaFlowValue = null;
                if (zenroTiaFlow != null) {
                    zenroTiaFlowValue = zenroTiaFlow.getValue();
                }

                // A null item, a null flow or a null value becomes false, which selects the second
                // drawable of each pair.
                alarmOnFlag = safeUnbox(zenroTiaFlowValue);
                if ((dirtyFlags & 11L) != 0L) {
                    if (alarmOnFlag) {
                        dirtyFlags |= 160L;
                    } else {
                        dirtyFlags |= 80L;
                    }
                }

                // Drawables are resolved through AppCompatResources with each view's own context;
                // a true flag picks the first background and icon, false the second.
                viewBg = AppCompatResources.getDrawable(this.rootLayout.getContext(), alarmOnFlag ? R.drawable.popular_keyword_item_root_background_icon : R.drawable.popular_keyword_item_root_background_icon_2);
                imageSrc = AppCompatResources.getDrawable(this.iconView.getContext(), alarmOnFlag ? R.drawable.popular_keyword_item_icon_drawable_icon : R.drawable.popular_keyword_item_icon_drawable_icon_2);
            }
        }

        if ((dirtyFlags & 11L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, imageSrc);
            ViewBindingAdapter.setBackground(this.rootLayout, viewBg);
        }

        // Only a full invalidate installs the listener; item and view model changes do not
        // reinstall it, since the callback reads the fields at click time.
        if ((8L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setTraceClick(this.rootLayout, this.clickListener, null, null);
        }

        if ((dirtyFlags & 10L) != 0L) {
            // A null item leaves keyword null, so the text is set from null.
            TextViewBindingAdapter.setText(this.keywordText, keyword);
        }


    }
}
