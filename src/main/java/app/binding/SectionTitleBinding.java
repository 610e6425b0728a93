/*
 * Binds a benefit list section title: one text view whose text, visibility and color come from the
 * title object inside a SectionTitle value. setSectionTitle stores the value, sets bit 0x1 and
 * requests a rebind. Invalidation sets 0x2, and both bits fall in the single 0x3 mask, so every
 * pass rereads the whole chain. Missing pieces fall back instead of throwing: a null section title
 * or a null inner title hides the view and paints it black.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * titleView aliases the base field titleText. It is initialized right after the base constructor
 * returns, before the constructor body clears its tag.
 */
public class SectionTitleBinding extends BenefitSectionTitleBinding {
    // Views the base class holds under other names.
    private final androidx.appcompat.widget.AppCompatTextView titleView = titleText;

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public SectionTitleBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // There are two slots: the root layout at 0 and the title text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts,
                viewsWithIds));
    }
    private SectionTitleBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 43 is accepted; anything else returns false.
            if (43 == variableId) {
                setSectionTitle((com.lornera.wadiz.network.dto.benefit.BenefitListModel.SectionTitle) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setSectionTitle(@Nullable com.lornera.wadiz.network.dto.benefit.BenefitListModel.SectionTitle SectionTitle) {
        this.sectionTitle = SectionTitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setSectionTitle call during
            // binding sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lornera.wadiz.network.dto.benefit.BenefitListModel.SectionTitle sectionTitle = this.sectionTitle;
        boolean sectionTitleTitleTextColorNull = false;
        java.lang.String sectionTitleTitleTextColor = null;
        com.lornera.wadiz.network.dto.benefit.BenefitListModel.Text sectionTitleTitle1 = null;
        boolean sectionTitleTitleTextNull = false;
        java.lang.String sectionTitleTitleText = null;




        // For example, a title with text "Deals" and no color reads textColor as null and text as
        // non-null, so the view shows "Deals" in "#000000".
        if ((dirtyFlags & 0x3L) != 0) {



                if (sectionTitle != null) {
                    // read sectionTitle.title
                    sectionTitleTitle1 = sectionTitle.getTitle();
                }


                if (sectionTitleTitle1 != null) {
                    // read sectionTitle.title.textColor
                    sectionTitleTitleTextColor = sectionTitleTitle1.getTextColor();
                    // read sectionTitle.title.text
                    sectionTitleTitleText = sectionTitleTitle1.getText();
                }


                // read sectionTitle.title.textColor != null
                sectionTitleTitleTextColorNull = (sectionTitleTitleTextColor) != (null);


                // read sectionTitle.title.text != null
                sectionTitleTitleTextNull = (sectionTitleTitleText) != (null);
            // Bits 0x4 and 0x8 go only into the local copy to record the color branch; they never
            // reach the field.
            if((dirtyFlags & 0x3L) != 0) {
                if(sectionTitleTitleTextColorNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        java.lang.String sectionTitleTitleTextColorOrSectionTitleTitleTextColorNullSectionTitleTitleTextColorPX000000 = null;
        // A null color, including one caused by a null section title or title, falls back to
        // "#000000". A non-null color string is passed on unchanged for setTextColorHex to handle.
        if ((dirtyFlags & 0x3L) != 0) {
            if(sectionTitleTitleTextColorNull) {
                sectionTitleTitleTextColorOrSectionTitleTitleTextColorNullSectionTitleTitleTextColorPX000000 = sectionTitleTitleTextColor;
            }
            else {
                sectionTitleTitleTextColorOrSectionTitleTitleTextColorNullSectionTitleTitleTextColorPX000000 = "#000000";
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ViewExtensionsKt.setTextColorHex(this.titleView, sectionTitleTitleTextColorOrSectionTitleTitleTextColorNullSectionTitleTitleTextColorPX000000);
            // The view is visible only when the text is non-null, so an empty string still counts
            // as present.
            VisibilityBindingAdapter.setVisible(this.titleView, sectionTitleTitleTextNull);
            // setText runs even when the view is hidden, so a null text also clears any earlier
            // text.
            this.titleView.setText(sectionTitleTitleText);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): sectionTitle
        flag 1 (0x2L): null
        flag 2 (0x3L): sectionTitle.title.textColor != null ? sectionTitle.title.textColor : "#000000"
        flag 3 (0x4L): sectionTitle.title.textColor != null ? sectionTitle.title.textColor : "#000000"
    flag mapping end*/
}
