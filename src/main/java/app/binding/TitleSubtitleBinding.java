/*
 * Binds a card with an image and two text views to a RewardComingSoonCollectionViewModel.
 * executeBindings reads three observables from the view model: the photoUrl field, the title
 * LiveData and the description field. It registers each in its own slot and writes photoUrl into
 * icon through an image loader, description into the title view and the title LiveData into the
 * subtitle view. A change to any of these observables, or a new view model, sets a bit in
 * mDirtyFlags, and the next pass refreshes only the views that depend on it.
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

import sydatra.RewardComingSoonCollectionViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleSubtitleBinding extends ItemCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public TitleSubtitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots, all found by binding tags, since there is no extra id map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 3 is the number of observable slots, matching local fields 0, 1 and 2 in
        // onFieldChange.
        super(bindingComponent, view, 3
                , (AppCompatImageView) objects[1]
                , (AppCompatTextView) objects[3]
                , (AppCompatTextView) objects[2]
        );
        this.icon.setTag(null);
        this.mRootLayout = (ConstraintLayout) objects[0];
        this.mRootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, included in every mask in executeBindings, so the first pass reads all
            // three observables and writes all three views.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((RewardComingSoonCollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x8, which masks 0x19, 0x1a and 0x1c all contain, so a new view model re-reads and
     * re-registers all three observables.
     */
    @Override
    public void setViewModel(@Nullable RewardComingSoonCollectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registrations in executeBindings: 0 is viewModel.photoUrl, 1 is
        // viewModel.title and 2 is viewModel.description. Go by the slot, not by the handler's
        // name.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeLiveTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> TitleObservable, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the slot dirty; any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveTitle(androidx.lifecycle.LiveData<String> LiveTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is swapped to zero under the lock, so a change that arrives during the pass
            // sets a new bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String LiveTitleViewModelGet = null;
        java.lang.String ViewModelGet = null;
        java.lang.String SubtitleViewModelGet = null;
        RewardComingSoonCollectionViewModel viewModel = this.viewModel;

        // 0x1f covers every bit; each inner block then checks only its own observable's bit, the
        // view-model bit and the all-views bit.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField<String> photoUrl = null;

                    if (viewModel != null) {
                        // read viewModel.photoUrl
                        photoUrl = viewModel.getPhotoUrl();
                    }
                    // Registering null when the view model is null drops the observer on a
                    // previous view model's photoUrl.
                    updateRegistration(0, photoUrl);

                    if(photoUrl != null) {
                        // read viewModel.photoUrl.get()
                        ViewModelGet = photoUrl.get();
                    }
            }

            // For example, if only the title LiveData posts a value, the dirty mask is 0x2, so
            // only this block runs and only subtitle's text changes.
            if ((dirtyFlags & 0x1aL) != 0) {
                        androidx.lifecycle.LiveData<String> titleGetter = null;

                    if (viewModel != null) {
                        // read viewModel.title
                        titleGetter = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, titleGetter);

                    if(titleGetter != null) {
                        // read viewModel.title.getValue()
                        LiveTitleViewModelGet = titleGetter.getValue();
                    }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                        ObservableField<String> description = null;

                        if (viewModel != null) {
                            // read viewModel.description
                            description = viewModel.getDescription();
                        }
                        updateRegistration(2, description);

                        if(description != null) {
                            // read viewModel.description.get()
                            SubtitleViewModelGet = description.get();
                        }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The image is reloaded only for mask 0x19; a null URL from a missing view model or
            // field is passed to the loader as is.
            ViewExtensionsKt.loadImageWithOptions(this.icon, ViewModelGet, 0, 0, null, false, 0f, 0f, false, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The title view shows description and the subtitle view shows the title LiveData
            // value, as read above.
            TextViewBindingAdapter.setText(this.title, SubtitleViewModelGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, LiveTitleViewModelGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.photoUrl
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
