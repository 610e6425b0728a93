/*
 * Binds a feed card whose text source exposes three observable strings, with an included
 * search-filter layout bound as a child binding. Each observable has a listener slot, and a change
 * sets its own bit. Setting the feed item or the status item also sets a bit, and executeBindings
 * reloads just the values whose bits are set. Bits: 1 title, 2 sub-copy, 4 included binding, 8
 * subtitle, 16 feed item, 32 status item, 64 full invalidation. The child binding gets the status
 * item, the lifecycle owner and invalidation from this one, and it is executed at the end of each
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.exhibition.ExhibitionTextSource;
import app.ui2.ListItemState;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornera.wadiz.R;

public class RewardFilterBinding extends FeedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public RewardFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots: 0 is the root, 1 the image, 2 and 3 text views, and 4 the included
        // layout's binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Handles listener slot 2. Field id 0 marks bit 4, which no mask in executeBindings tests, so
     * it only schedules a pass that runs the child binding.
     */
    private boolean onIncludeChanged(SearchBarBinding searchBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles slot 1, the sub-copy observable. Field id 0 marks bit 2, which refreshes titleView.
     */
    private boolean onSubtitleChanged(ObservableField<String> subTitleObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles slot 3, which is registered on the feed item's subtitle. Field id 0 marks bit 8,
     * which reloads the image.
     */
    private boolean onDescriptionChanged(ObservableField<String> descriptionObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles slot 0, the title observable. Bit 1 refreshes subtitleView.
     */
    private boolean onTitleChanged(ObservableField<String> titleObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ExhibitionTextSource feedItem = this.feedItem;
        String titleGetValue = null;
        ListItemState statusItem = this.statusItem;
        String subCopyGetValue = null;
        String subtitleGetValue = null;
        // Mask 91 joins bits 1, 2, 8, 16 and 64. Each inner mask pairs one string's own bit with
        // the feed item and full invalidation bits; for example, 81 is 1 + 16 + 64.
        if ((91L & dirtyFlags) != 0) {
            if ((dirtyFlags & 81L) != 0) {
                ObservableField<String> title = null;
                if (feedItem != null) {
                    title = feedItem.getTitle();
                }

                // Points slot 0 at the current item's title observable, replacing any earlier
                // registration. With no item the slot is cleared and the text becomes null.
                this.updateRegistration(0, title);
                if (title != null) {
                    titleGetValue = title.get();
                }
            }

            if ((dirtyFlags & 82L) != 0) {
                ObservableField<String> subCopy = null;
                if (feedItem != null) {
                    subCopy = feedItem.getSubCopy();
                }

                this.updateRegistration(1, subCopy);
                if (subCopy != null) {
                    subCopyGetValue = subCopy.get();
                }
            }

            if ((dirtyFlags & 88L) != 0) {
                ObservableField<String> subtitle = null;
                if (feedItem != null) {
                    subtitle = feedItem.getSubtitle();
                }

                this.updateRegistration(3, subtitle);
                if (subtitle != null) {
                    subtitleGetValue = subtitle.get();
                }
            }
        }

        if ((dirtyFlags & 88L) != 0) {
            // The subtitle string is used here as the image source, not as text.
            ViewExtensionsKt.loadImageWithOptions(this.imageView, subtitleGetValue, 0, 0, null, false, 0.0F, 0.0F, false, false);
        }

        if ((dirtyFlags & 96L) != 0) {
            // Mask 96 is the status item bit plus full invalidation.
            this.ratingView.setViewModel(statusItem);
        }

        if ((dirtyFlags & 82L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subCopyGetValue);
        }

        if ((dirtyFlags & 81L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, titleGetValue);
        }

        // Runs any pending work of the child binding as part of this pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.ratingView);
    }

    @Override
    public void setStatusItem(@Nullable ListItemState statusItem) {
        this.statusItem = statusItem;
        synchronized(this) {
            mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // The card also counts as pending while the child binding has unbound changes.
        return this.ratingView.hasPendingBindings();
    }

    @Override
    public void setFeedItem(@Nullable ExhibitionTextSource feedItem) {
        this.feedItem = feedItem;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L;
        }

        // Invalidates the child too, so a full rebind also refreshes the search-filter views.
        this.ratingView.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onTitleChanged((ObservableField)object, fieldId);
            case 1:
                return this.onSubtitleChanged((ObservableField)object, fieldId);
            case 2:
                return this.onIncludeChanged((SearchBarBinding)object, fieldId);
            case 3:
                return this.onDescriptionChanged((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the child binding observes with the same lifecycle.
        this.ratingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 106 and 79 select the feed item and the status item; other ids return false.
        if (106 == variableId) {
            this.setFeedItem((ExhibitionTextSource)variable);
        } else {
            if (79 != variableId) {
                return false;
            }

            this.setStatusItem((ListItemState)variable);
        }

        return true;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Declares the included filter layout inside the slot 0 view and binds it into slot 4.
        sIncludes.setIncludes(0, new String[]{"layout_reward_search_filter"}, new int[]{4}, new int[]{R.layout.layout_reward_search_filter});
        sViewsWithIds = null;
    }

    private RewardFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four listener slots: three for the strings and one for the included binding.
        // setContainedBinding below links the included binding to this parent.
        super(bindingComponent, root, 4, (AppCompatImageView)bindings[1], (SearchBarBinding)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2]);
        mDirtyFlags = -1L;
        this.imageView.setTag((Object)null);
        this.setContainedBinding(this.ratingView);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
