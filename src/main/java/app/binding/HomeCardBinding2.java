/*
 * A concrete binding for a home card that maps four strings and a label list onto a cover image, a
 * label list view and three text views. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose bit is set, or all of them when the full-refresh bit 0x20 is set.
 * invalidateAll sets just 0x20, which every mask in executeBindings includes, so all views refresh
 * once at construction.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.home.ProjectModel;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class HomeCardBinding2 extends HomeCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public HomeCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings collects the five bound views from the root views into an array, which the
        // private constructor unpacks by index.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private HomeCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root. The array slots are cast to the cover image, label
        // list, name, rate and date views in the order the parent constructor expects. A
        // local-field count of 0 means no observable fields are tracked.
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // These calls clear the tags the layout used to mark the bound views. The roots are then
        // tagged with this binding.
        this.coverImage.setTag(null);
        this.labelList.setTag(null);
        this.nameText.setTag(null);
        this.rateText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(roots);
        // Schedules the first full bind, so every view gets a value even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 alone reaches every view branch in
                // executeBindings.
                mDirtyFlags = 0x20L;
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
        // Maps numeric variable ids to setters. An unknown id returns false so the caller learns
        // the variable does not belong to this layout. A value of the wrong type fails at the cast
        // with ClassCastException.
        if (52 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (45 == variableId) {
            setLabels((List<ProjectModel.HomeCardLabel>) variable);
        }
        else if (86 == variableId) {
            setCaption((java.lang.String) variable);
        }
        else if (91 == variableId) {
            setFooter((java.lang.String) variable);
        }
        else if (51 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern. It stores the value, ORs in its own bit (title 0x1, labels
     * 0x2, caption 0x4, footer 0x8, subtitle 0x10), notifies listeners of the id and requests a
     * rebind. Several sets made before the next pass can therefore be applied by one
     * executeBindings call.
     */
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setLabels(List<ProjectModel.HomeCardLabel> Labels) {
        this.labels = Labels;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setCaption(java.lang.String Caption) {
        this.caption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public void setFooter(java.lang.String Footer) {
        this.footer = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A setter that runs during this pass then
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        List<ProjectModel.HomeCardLabel> labels = this.labels;
        java.lang.String caption = this.caption;
        java.lang.String footer = this.footer;
        java.lang.String subtitle = this.subtitle;

        // Example: labels set to a two-item list with bit 0x2 dirty gives true, while null or an
        // empty list gives false. When neither 0x2 nor 0x20 is set, the value is false and goes
        // unused.
        boolean haveLabels = (dirtyFlags & 0x22L) != 0 && (labels != null ? labels.size() : 0) > 0;
        // The caption only has to be non-null to show, so an empty string still makes rateText
        // visible, with no text in it.
        boolean haveCaption = (dirtyFlags & 0x24L) != 0 ? caption != null : false;
        // The subtitle is used as the cover image's source. A null or empty subtitle hides
        // coverImage; otherwise the image is shown and loaded, with 18 passed as the last
        // argument.
        boolean haveSubtitle = (dirtyFlags & 0x30L) != 0 ? !TextUtils.isEmpty(subtitle) : false;

        if ((dirtyFlags & 0x30L) != 0) {
            VisibilityBindingAdapter.setVisible(this.coverImage, haveSubtitle);
            ViewExtensionsKt.loadImageSized(this.coverImage, subtitle, null, 18);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            VisibilityBindingAdapter.setVisible(this.labelList, haveLabels);
            ProjectListBindingAdapter.setItems(this.labelList, labels, false, false);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The title goes to nameText whenever bit 0x1 or a full refresh is pending.
            TextViewBindingAdapter.setText(this.nameText, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.rateText, caption);
            VisibilityBindingAdapter.setVisible(this.rateText, haveCaption);
        }
        // The footer is shown in dateText, and a null footer is passed straight to setText.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, footer);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All bits start set, so hasPendingBindings reports true until the constructor's invalidateAll
     * narrows the flags to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
