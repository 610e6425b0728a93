/*
 * Binds an ExperienceItem.Header to a layout whose only bound view is titleText, which shows the
 * header's title. setExperienceItem stores the header and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2; both then request a rebind. executeBindings later takes and clears the flags under
 * the lock, and copies the title into the view when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lornera.wadiz.view.benefit.event.experience.ExperienceItem;

public class ExperienceItemBinding2 extends ExperienceItemBinding {

    /**
     * There are no included layouts and no extra id-only views, so mapBindings fills its two slots
     * from the layout's bound views alone.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;

    public ExperienceItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The layout has two slots: index 0 is the root ConstraintLayout and index 1 is the title
        // text view handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ExperienceItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, so onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Construction ends with the values marked stale, so the first pass writes the title even
        // if no header is ever set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x2 alone is enough because executeBindings tests
                // the combined mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Only variable id 43 is accepted, and any other id leaves the binding untouched and
        // returns false. A value that is not a Header throws ClassCastException on the cast.
        if (43 == variableId) {
            setExperienceItem((ExperienceItem.Header) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExperienceItem(ExperienceItem.Header experienceItem) {
        this.experienceItem = experienceItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        // The flag is set before the rebind request, so the pending pass sees the new header.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExperienceItem.Header experienceItem = this.experienceItem;
        // The title stays null when the header is null, so clearing the header writes null text
        // rather than keeping the old title.
        String experienceItemGetTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (experienceItem != null) {
                    experienceItemGetTitle = experienceItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setText(experienceItemGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
