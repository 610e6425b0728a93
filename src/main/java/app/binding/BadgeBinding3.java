/*
 * Binds a badge layout whose root, icon and two text views are gathered once from the inflated
 * view tree and handed to BadgeBinding2. setVariable routes variable id 5 to the badge config and
 * id 44 to the badge text, and both setters only store the value in the inherited fields. A single
 * dirty bit, set by invalidateAll from the constructor, is what hasPendingBindings reports until
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.remoteconfig.BadgeConfigDto;

public class BadgeBinding3 extends BadgeBinding2 {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; filled in the static block at the end of the
     * class.
     */
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    public BadgeBinding3(final DataBindingComponent bindingComponent,
                         final View root) {
        // Four slots: the tagged root at index 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private BadgeBinding3(final DataBindingComponent bindingComponent,
                          final View root,
                          Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        // Clears the tag mapBindings used to find the root; the other three views were found by
        // id, so their tags are left alone.
        this.badgeLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only flag this class sets; assigning rather than OR-ing replaces the
            // initial -1.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    public void setBadgeConfig(final BadgeConfigDto BadgeConfigDto) {
        this.mBadgeConfig = BadgeConfigDto;
    }

    public void setBadgeText(final String BadgeText) {
        this.mBadgeText = BadgeText;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            this.setBadgeConfig((BadgeConfigDto) variable);
        } else if (44 == variableId) {
            this.setBadgeText((String) variable);
        } else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
                                    final int fieldId) {
        // No observable fields are registered (local field count 0), so no change asks for a
        // rebind.
        boolean rebind = false;
        return rebind;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are read and zeroed under the same lock invalidateAll uses, so a
            // concurrent invalidate is not lost between the read and the reset.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }


    }

    static {
        // Slot numbers here must match the casts in the private constructor: 1 and 2 are text
        // views, 3 is the icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_text, 1);
        sViewsWithIds.put(R.id.count_text_2, 2);
        sViewsWithIds.put(R.id.badge_icon, 3);
    }
}
