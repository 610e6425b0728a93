/*
 * Shows one trend card with a title, a list, a tooltip icon and a subtitle, and a click on the
 * icon or the subtitle toggles the trend's tooltip. The title falls back to a default string
 * resource when it is null, and the list shows only when the trend has contents. setTrend sets bit
 * 0x2, invalidateAll sets 0x4, and a change to the tooltip's ObservableBoolean sets 0x1 through
 * onFieldChange. executeBindings re-reads the trend, re-registers that ObservableBoolean in slot 0
 * and picks the icon drawable from its value. Both click listeners are created once in the
 * constructor and read the current trend when clicked.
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
import androidx.recyclerview.widget.RecyclerView;


import com.lornera.wadiz.R;
import com.lornera.wadiz.model.Trend;

import tooltip.TooltipToggle;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class TrendItemBinding extends TrendBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Source ids 1 and 2, passed when each listener is built, tell _internalCallbackOnClick which
     * view was clicked.
     */
    private final android.view.View.OnClickListener mCallback4;
    // lock
    private long mDirtyFlags = -1L;

    public TrendItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TrendItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field is declared: slot 0 tracks the tooltip visibility flag. Slots 2, 3, 1
        // and 4 are the icon, list, title and subtitle.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
        );
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit. It lies inside the 0x7 and 0x6 masks and alone controls
            // attaching the click listeners.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 97 is accepted; any other id returns false.
        if (97 == variableId) {
            setTrend((Trend) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTrend(@Nullable Trend Trend) {
        this.trend = Trend;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed slot, so any other slot reports no change.
                return onChangeTrendInterfaceVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrendInterfaceVisible(ObservableBoolean TrendInterfaceVisible, int fieldId) {
        // fieldId 0 means the boolean's value changed. Setting 0x1 and returning true lets the
        // base class schedule a rebind.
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
        Trend trend = this.trend;
        boolean contentHas;
        String trendTitle;
        boolean trendTitleJavaLangObjectNull;
        boolean trendInterfaceVisibleGetBoolean;
        Drawable iconImageDrawable;
        boolean trendVisibleTooltip;

        // 0x7 combines the flag change, a new trend and a full rebind. 0x6 leaves out the flag
        // change, so a tooltip toggle alone does not re-read the title or the contents.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (trend != null) {
                    // read trend.hasContents()
                    contentHas = trend.hasContents();
                    // read trend.getTitle()
                    trendTitle = trend.getTitle();
                }
                else {
                    contentHas = false;
                    trendTitle = null;
                }

                // read trend.getTitle() == null
                trendTitleJavaLangObjectNull = trendTitle == null;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (trendTitleJavaLangObjectNull) {
                            // 0x40 (title is null) gates the default-title lookup below, and 0x20
                            // is not read.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            else {
                contentHas = false;
                trendTitleJavaLangObjectNull = false;
                trendTitle = null;
            }

            TooltipToggle trendInterface;
            // The tooltip fields are read on every 0x7 pass, including a change to the flag alone,
            // because the icon and subtitle depend on them.
            if (trend != null) {
                // read trend.getTooltipInterface()
                trendInterface = trend.getTooltipInterface();
                // read trend.isVisibleTooltip()
                trendVisibleTooltip = trend.isVisibleTooltip();
            }
            else {
                trendVisibleTooltip = false;
                trendInterface = null;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // 0x10 and 0x8 record the isVisibleTooltip result, and nothing below reads them.
                if (trendVisibleTooltip) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            ObservableBoolean trendInterfaceVisible = null;
            if (trendInterface != null) {
                // read trend.getTooltipInterface().getVisible()
                trendInterfaceVisible = trendInterface.getVisible();
            }
            // Slot 0 is pointed at the current trend's ObservableBoolean, or cleared when there is
            // none, so toggling that boolean sets bit 0x1.
            updateRegistration(0, trendInterfaceVisible);

            if (trendInterfaceVisible != null) {
                // read trend.getTooltipInterface().getVisible().get()
                trendInterfaceVisibleGetBoolean = trendInterfaceVisible.get();
            }
            else {
                trendInterfaceVisibleGetBoolean = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (trendInterfaceVisibleGetBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // A true flag selects the first drawable, and a false or missing flag selects the
            // second.
            iconImageDrawable = AppCompatResources.getDrawable(iconImage.getContext(), trendInterfaceVisibleGetBoolean ? R.drawable.curation_funding_card_tooltip_drawable_icon : R.drawable.curation_funding_card_tooltip_drawable_icon_2);
        }
        else {
            // These defaults are not applied, because every view update below needs a bit from
            // 0x7.
            trendInterfaceVisibleGetBoolean = false;
            iconImageDrawable = null;
            trendVisibleTooltip = false;
            contentHas = false;
            trendTitle = null;
            trendTitleJavaLangObjectNull = false;
        }

        // the subtitle is only shown while the tooltip itself is visible
        if ((dirtyFlags & 0x7L) == 0 || !trendVisibleTooltip) {
            // Example: a tooltip flag of true with isVisibleTooltip false still leaves the
            // subtitle hidden.
            trendInterfaceVisibleGetBoolean = false;
        }

        String trendDefaultTitleString = null;
        // The default title is looked up only when getTitle returned null.
        if ((dirtyFlags & 0x40L) != 0) {
            // read trend.getDefaultTitle()
            int trendDefaultTitle = trend != null ? trend.getDefaultTitle() : 0;
            trendDefaultTitleString = getRoot().getContext().getString(trendDefaultTitle);
        }

        String trendTitleJavaLangObjectNullTrendDefaultTitleTrendTitle = null;
        // Example: a title of "New" is shown as given, and a null title shows the default string
        // instead.
        if ((dirtyFlags & 0x6L) != 0) {
            // read trend.getTitle() == null ? default title : trend.getTitle()
            trendTitleJavaLangObjectNullTrendDefaultTitleTrendTitle = trendTitleJavaLangObjectNull ? trendDefaultTitleString : trendTitle;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The icon drawable and the subtitle follow the tooltip flag, so they also update when
            // only bit 0x1 is set.
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconImageDrawable);
            VisibilityBindingAdapter.setVisible(this.subtitleText, trendInterfaceVisibleGetBoolean);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Icon visibility, list visibility and the title depend only on the trend, so a
            // flag-only change leaves them as they are.
            VisibilityBindingAdapter.setVisible(this.iconImage, trendVisibleTooltip);
            VisibilityBindingAdapter.setVisible(this.recyclerView, contentHas);
            ViewExtensionsKt.setHtmlText(this.titleText, trendTitleJavaLangObjectNullTrendDefaultTitleTrendTitle);
        }
        // Click listeners are attached only on a full rebind. They read trend at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewExtensionsKt.setTraceClick(this.iconImage, this.mCallback3, null, null);
            ViewExtensionsKt.setTraceClick(this.subtitleText, this.mCallback4, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids 1 and 2 act the same way: each toggles the current trend's tooltip and does
        // nothing when the trend or its tooltip is null. Any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                Trend trend = this.trend;
                if (trend != null) {
                    TooltipToggle trendInterface = trend.getTooltipInterface();
                    if (trendInterface != null) {
                        trendInterface.toggle();
                    }
                }
            }
        }
        else {
            Trend trend = this.trend;
            if (trend != null) {
                TooltipToggle trendInterface = trend.getTooltipInterface();
                if (trendInterface != null) {
                    trendInterface.toggle();
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): trend.getTooltipInterface().getVisible()
        flag 1 (0x2L): trend
        flag 2 (0x4L): null
        flag 3 (0x8L): trend.isVisibleTooltip()
        flag 4 (0x10L): trend.isVisibleTooltip()
        flag 5 (0x20L): trend.getTitle() == null
        flag 6 (0x40L): trend.getTitle() == null
        flag 7 (0x80L): trend.getTooltipInterface().getVisible().get()
        flag 8 (0x100L): trend.getTooltipInterface().getVisible().get()
    flag mapping end*/
}
