/*
 * Binds an exhibition card: a card root, a thumbnail, a title text view, and a tag list and title
 * view found by id. Three variables arrive through setVariable or the setters, and each setter
 * stores the value, sets its own dirty bit, notifies the property id and requests a rebind.
 * executeBindings copies and clears the bits under the lock. It reloads the image and title only
 * when the exhibition changed or on a full pass, and attaches the click listener only on a full
 * pass. A click on the card hands the analytics object and the exhibition, as stored at click
 * time, to the analytics collection.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ExhibitionCardBinding extends ExhibitionBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final androidx.appcompat.widget.AppCompatImageView exhibitionCardThumbnail = thumbnail;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 have no expressions and are filled by resource id; the root and slots 1
        // and 2 are filled by mapBindings from the layout.
        sViewsWithIds.put(R.id.exhibitionCardTaglist, 3);
        sViewsWithIds.put(R.id.exhibitionCardTitle, 4);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ExhibitionCardBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root in 0, then thumbnail, title text, tag list and title view
        // in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExhibitionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // exhibitionCardThumbnail is the base class's thumbnail under another name, so this clears
        // the tag on slot 1's view.
        this.exhibitionCardThumbnail.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only flag 3, and both masks used in executeBindings
                // include it.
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
        // An id matching none of the three returns false; a value of the wrong type throws
        // ClassCastException at the cast.
        if (22 == variableId) {
            setExhibition((com.lornera.wadiz.model.Exhibition) variable);
        }
        else if (2 == variableId) {
            setAnalyticsCollection((com.lornera.wadiz.analytics.AnalyticsCollectionInterface) variable);
        }
        else if (4 == variableId) {
            setAnalytics((com.lornera.wadiz.analytics.AnalyticsInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExhibition(com.lornera.wadiz.model.Exhibition Exhibition) {
        this.exhibition = Exhibition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setAnalyticsCollection(com.lornera.wadiz.analytics.AnalyticsCollectionInterface AnalyticsCollection) {
        this.analyticsCollection = AnalyticsCollection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setAnalytics(com.lornera.wadiz.analytics.AnalyticsInterface Analytics) {
        this.analytics = Analytics;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String exhibitionGetImage = null;
        java.lang.String exhibitionMainCopy = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lornera.wadiz.model.Exhibition exhibition = this.exhibition;
        // 0x9 is the exhibition bit or the full-pass bit. A change to only analytics or
        // analyticsCollection (0x4 or 0x2) matches neither 0x9 nor 0x8, so no view is touched and
        // the flags are simply cleared; the click handler reads those fields at click time.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null exhibition both strings stay null and are still passed to the views
                // below.
                if (exhibition != null) {
                    // read exhibition.mainCopy
                    exhibitionMainCopy = exhibition.getMainCopy();
                    // read exhibition.image
                    exhibitionGetImage = exhibition.getImage();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ViewExtensionsKt.loadImageWithOptions(this.exhibitionCardThumbnail, exhibitionGetImage, 0, 0, null, false, 0.0f, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.titleText, exhibitionMainCopy);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full pass; since the callback reads the fields live, later setter
            // calls need no reattachment.
            ViewExtensionsKt.setTraceClick(this.mboundView0, this.mCallback1, null, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // analytics
        com.lornera.wadiz.analytics.AnalyticsInterface analytics = this.analytics;
        // exhibition
        com.lornera.wadiz.model.Exhibition exhibition = this.exhibition;
        // analyticsCollection
        com.lornera.wadiz.analytics.AnalyticsCollectionInterface analyticsCollection = this.analyticsCollection;
        // analyticsCollection != null
        boolean analyticsCollectionJavaLangObjectNull = false;



        // sourceId is ignored because there is one click source. The fields were copied to locals,
        // so the check and the call see the same collection; with none set the click does nothing.
        analyticsCollectionJavaLangObjectNull = (analyticsCollection) != (null);
        if (analyticsCollectionJavaLangObjectNull) {



            analyticsCollection.openAnalyticsCollection(analytics, exhibition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exhibition
        flag 1 (0x2L): analyticsCollection
        flag 2 (0x4L): analytics
        flag 3 (0x8L): null
    flag mapping end*/
}
