/*
 * Binds a layout with an icon and two text views, filling the text views from the title and
 * subtitle strings. Bit 1 marks the title, bit 2 the subtitle and bit 4 a full invalidate; each
 * setter raises its bit, notifies observers of its variable id and requests a rebind.
 * executeBindings then writes only the text views whose masks intersect the pending bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornera.wadiz.R;


public class TitleSubtitleBinding3 extends InfoItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public TitleSubtitleBinding3(final DataBindingComponent bindingComponent,
                                 final View root) {
        // Four slots: root at 0, two text views at 1 and 2 found by tag, and icon_view_2 at 3
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private TitleSubtitleBinding3(final DataBindingComponent bindingComponent,
                                  final View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        // Clears the tags mapBindings matched for the two text views; the icon keeps its tag since
        // it was found by id.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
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

    public void setTitle(final String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // OR-ing keeps other pending bits; after construction plus setTitle the flags are 4 |
            // 1 = 5.
            this.dirtyFlags |= 1L;
        }

        // Ids 71 and 72 here match the ids setVariable routes to these setters.
        this.notifyPropertyChanged(71);
        super.requestRebind();
    }

    public void setSubtitle(final String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (71 == variableId) {
            this.setTitle((String) variable);
        } else if (72 == variableId) {
            this.setSubtitle((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
                                    final int fieldId) {
        boolean rebind = false;
        // No observable fields are registered (count 0), so nothing outside the setters triggers a
        // rebind.
        return rebind;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Both values are read even when only one bit is set; the masks below decide what is
        // written.
        String title = this.mTitle;
        String subtitle = this.mSubtitle;

        // Mask 6 is subtitle bit 2 plus invalidate bit 4; after setTitle alone dirty is 1, 6 & 1 =
        // 0, and this write is skipped.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, subtitle);
        }

        // Mask 5 is title bit 1 plus bit 4; after setSubtitle alone dirty is 2, 5 & 2 = 0, and
        // this write is skipped.
        if ((5L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }


    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_view_2, 3);
    }
}
