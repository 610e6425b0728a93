/*
 * Binds a team member edit screen to two variables. A TeamMemberViewModel supplies thirteen
 * observable booleans and one observable photo URL, which drive view visibility, the name field's
 * enabled state and the profile image. A TeamMemberModel supplies the name, position, role and
 * social URLs shown in the edit texts. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and updates
 * only the views whose masks they hit. Four click listeners route back through
 * _internalCallbackOnClick to view model actions.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.team.TeamMemberViewModel;
import com.lornera.wadiz.R;
import com.lornera.wadiz.model.startup.TeamMemberModel;
import com.lornera.wadiz.view.custom.WadizEditText;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TeamMemberProfileBinding extends ProfileBindingBase implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to positions 22 to 30 of the bindings array so mapBindings can place those
     * views; positions 0 to 21 have no entry here.
     */
    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Bit layout: bits 0 to 13 are the observable slots registered in executeBindings, bit 14
     * (16384) is the view model, bit 15 (32768) is the model and bit 16 (65536) is a full
     * invalidation. It is read and written only under synchronized (this), and the constructor's
     * invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView statusText;
    @NonNull
    private final AppCompatTextView countText;
    /**
     * Click listeners are built once in the constructor with source ids 2, 3, 4 and 1;
     * executeBindings attaches them only when bit 16 is set.
     */
    @NonNull
    private final View.OnClickListener fieldTwoListener;
    @NonNull
    private final View.OnClickListener actionThreeListener;
    @NonNull
    private final View.OnClickListener actionFourListener;
    @NonNull
    private final View.OnClickListener fieldOneListener;

    static {
        viewIndexes.put(R.id.photoBackground, 22);
        viewIndexes.put(R.id.positionEditText, 23);
        viewIndexes.put(R.id.photoButton, 24);
        viewIndexes.put(R.id.nameEditText, 25);
        viewIndexes.put(R.id.roleEditText, 26);
        viewIndexes.put(R.id.career, 27);
        viewIndexes.put(R.id.education, 28);
        viewIndexes.put(R.id.tag, 29);
        viewIndexes.put(R.id.photo, 30);
    }

    @SuppressLint({"RestrictedApi"})
    public TeamMemberProfileBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 31 is the size of the bindings array, so valid view positions run from 0 to 30.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, includes, viewIndexes));
    }

    private TeamMemberProfileBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // 14 equals the number of observable slots, matching cases 0 to 13 in onFieldChange. Each
        // array position is cast to a fixed view type, so a layout whose view at that position has
        // another type fails here with ClassCastException.
        super(bindingComponent, root, 14, (AppCompatButton) bindings[10], (AppCompatButton) bindings[7], (AppCompatImageView) bindings[27], (AppCompatImageView) bindings[28], (AppCompatImageView) bindings[29], (WadizEditText) bindings[25], (WadizEditText) bindings[23], (WadizEditText) bindings[1], (WadizEditText) bindings[3], (WadizEditText) bindings[5], (WadizEditText) bindings[13], (WadizEditText) bindings[15], (WadizEditText) bindings[17], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[19], (ProgressBar) bindings[21], (RecyclerView) bindings[12], (RecyclerView) bindings[9], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[26]);
        // mapBindings has already located these views, so the tags the layout used to mark them
        // are cleared.
        this.fieldTwoButton.setTag(null);
        this.fieldOneButton.setTag(null);
        this.nameEditText.setTag(null);
        this.positionEditText.setTag(null);
        this.roleEditText.setTag(null);
        this.facebookEditText.setTag(null);
        this.instagramEditText.setTag(null);
        this.twitterEditText.setTag(null);
        this.deleteImageView.setTag(null);
        this.photoView.setTag(null);
        // These three views are held only by this class; statusText and countText are later shown
        // or hidden by slots 5 and 12.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (AppCompatTextView) bindings[4];
        this.statusText.setTag(null);
        this.countText = (AppCompatTextView) bindings[6];
        this.countText.setTag(null);
        this.loadingProgress.setTag(null);
        this.educationList.setTag(null);
        this.careerList.setTag(null);
        this.careerTitle.setTag(null);
        this.educationTitle.setTag(null);
        this.educationEmptyText.setTag(null);
        this.careerEmptyText.setTag(null);
        this.facebookLabel.setTag(null);
        this.saveButton.setTag(null);
        this.setRootTag(root);
        // Each listener carries its id back into _internalCallbackOnClick, and the id picks the
        // action there: 1 adds education, 2 adds career, 3 is the photo click and 4 deletes the
        // image.
        this.fieldTwoListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        this.actionThreeListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        this.actionFourListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 4);
        this.fieldOneListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Called last so the first executeBindings runs every branch, including the one that
        // attaches the click listeners.
        this.invalidateAll();
    }

    /**
     * Every branch reads this.viewModel at click time and does nothing when it is null, so clicks
     * before setViewModel are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Source 1 is fieldOneButton: the text of fieldOneEditText goes to addEducation. Nothing
        // is sent when the edit text or its Editable is null.
        if (sourceId == 1) {
            final var viewModel = this.viewModel;
            if (viewModel != null) {
                final AppCompatEditText fieldOneEditText = this.fieldOneEditText;
                if (fieldOneEditText != null) {
                    fieldOneEditText.getText();
                    if (this.fieldOneEditText.getText() != null) {
                        this.fieldOneEditText.getText().toString();
                        // The text is passed as is, so an empty field sends an empty string; no
                        // trimming or length check happens here.
                        viewModel.addEducation(this.fieldOneEditText.getText().toString());
                    }
                }
            }
        } else if (sourceId == 2) {
            // Source 2 is fieldTwoButton and mirrors source 1, sending the text of
            // fieldTwoEditText to addCareer.
            final var viewModel = this.viewModel;
            if (viewModel != null) {
                final AppCompatEditText fieldTwoEditText = this.fieldTwoEditText;
                if (fieldTwoEditText != null) {
                    fieldTwoEditText.getText();
                    if (this.fieldTwoEditText.getText() != null) {
                        this.fieldTwoEditText.getText().toString();
                        viewModel.addCareer(this.fieldTwoEditText.getText().toString());
                    }
                }
            }
        } else if (sourceId == 3) {
            // Source 3 is photoView and source 4 is deleteImageView; neither reads any input.
            final var viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onPhotoClick();
            }
        } else if (sourceId == 4) {
            final var viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.deleteImage();
            }
        }
    }

    /**
     * Writes exactly bit 16 and overwrites any pending bits. No pending update is lost, because
     * every mask in executeBindings includes bit 16, so the next pass redoes all bindings and
     * reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 65536L;
        }
        this.requestRebind();
    }

    /**
     * True while any bit is set, including the full invalidation bit set in the constructor before
     * the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateRegistration, so case n
     * handles the observable registered in slot n. Returning true asks for a rebind; an unknown
     * slot returns false and is ignored.
     */
    @Override
    @SuppressLint({"RestrictedApi"})
    protected boolean onFieldChange(final int localFieldId, @NonNull final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onFlag0Changed((ObservableBoolean) object, fieldId);
            case 1:
                return this.onFlag1Changed((ObservableBoolean) object, fieldId);
            // Slot 2 holds the profile photo URL ObservableField, handled by onNameTextChanged.
            case 2:
                return this.onNameTextChanged((ObservableField) object, fieldId);
            case 3:
                return this.onFlag3Changed((ObservableBoolean) object, fieldId);
            case 4:
                return this.onFlag4Changed((ObservableBoolean) object, fieldId);
            case 5:
                return this.onFlag5Changed((ObservableBoolean) object, fieldId);
            case 6:
                return this.onFlag6Changed((ObservableBoolean) object, fieldId);
            case 7:
                return this.onFlag7Changed((ObservableBoolean) object, fieldId);
            case 8:
                return this.onFlag8Changed((ObservableBoolean) object, fieldId);
            case 9:
                return this.onFlag9Changed((ObservableBoolean) object, fieldId);
            case 10:
                return this.onFlag10Changed((ObservableBoolean) object, fieldId);
            case 11:
                return this.onFlag11Changed((ObservableBoolean) object, fieldId);
            case 12:
                return this.onFlag12Changed((ObservableBoolean) object, fieldId);
            case 13:
                return this.onFlag13Changed((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Every handler below follows this pattern and differs only in its bit: slot n sets 1 << n, so
     * slot 0 sets 1 and slot 10 sets 1024. Only a change reported with property id 0 marks the
     * bit; any other id returns false and leaves the flags untouched.
     */
    private boolean onFlag0Changed(final ObservableBoolean observableBoolean, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag1Changed(final ObservableBoolean observableBoolean, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 feeds the 81924 mask in executeBindings, which rereads the photo URL and reloads
     * photoView.
     */
    private boolean onNameTextChanged(final ObservableField<String> observableField, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag3Changed(final ObservableBoolean observableBoolean, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag4Changed(final ObservableBoolean observableBoolean, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag5Changed(final ObservableBoolean observableBoolean, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag6Changed(final ObservableBoolean observableBoolean, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag7Changed(final ObservableBoolean observableBoolean, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag8Changed(final ObservableBoolean observableBoolean, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag9Changed(final ObservableBoolean observableBoolean, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag10Changed(final ObservableBoolean observableBoolean, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag11Changed(final ObservableBoolean observableBoolean, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag12Changed(final ObservableBoolean observableBoolean, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag13Changed(final ObservableBoolean observableBoolean, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32768 appears only in the 98304 mask, so a new model refreshes the six text fields and
     * nothing else.
     */
    @Override
    public void setModel(@Nullable final TeamMemberModel teamMember) {
        this.teamMember = teamMember;
        synchronized (this) {
            mDirtyFlags |= 32768L;
        }
        // 56 is also the id that setVariable routes to this setter.
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * Bit 16384 is part of all fourteen observable masks, so a new view model makes
     * executeBindings reread every observable and move each slot's registration from the old view
     * model to the new one.
     */
    @Override
    public void setViewModel(@Nullable final TeamMemberViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 16384L;
        }
        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Routes by variable id: 106 goes to setViewModel and 56 goes to setModel. Any other id
     * returns false and changes nothing. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(final int variable, @Nullable final Object value) {
        var variableSet = true;
        if (106 == variable) {
            this.setViewModel((TeamMemberViewModel) value);
        } else if (56 == variable) {
            this.setModel((TeamMemberModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying the flags and clearing them under the lock means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A default is used only when its read branch is skipped, and each view update below uses
        // the same mask as its read branch, so a default never reaches a view.
        var isEducationListVisible = false;
        var isSaveButtonVisible = false;
        String profilePhotoUrl = null;
        var isNameEnabled = false;
        var isCareerListVisible = false;
        var isStatusTextVisible = false;
        var isFacebookLabelVisible = false;
        var isEducationTitleVisible = false;
        var isEducationEmptyTextVisible = false;
        var isCareerTitleVisible = false;
        var isLoadingProgressVisible = false;
        var isCareerEmptyTextVisible = false;
        var isCountTextVisible = false;
        var isDeleteButtonVisible = false;
        final var viewModel = this.viewModel;
        final var teamMember = this.teamMember;
        // 98303 covers bits 0 to 14 plus bit 16, so the view model reads are skipped when only the
        // model changed.
        if ((98303L & dirtyFlags) != 0L) {
            // 81921 = 65536 + 16384 + 1. For example, if educationListVisible fires, bit 1 is set,
            // this branch runs and educationList is shown or hidden further down.
            if ((dirtyFlags & 81921L) != 0L) {
                final var educationListVisible = viewModel != null ? viewModel.getEducationListVisible() : null;
                // With a null view model, slot 0 is registered with null, which drops any earlier
                // listener; the value then defaults to false, so educationList is hidden.
                this.updateRegistration(0, educationListVisible);
                isEducationListVisible = (educationListVisible != null && educationListVisible.get());
            }
            if ((dirtyFlags & 81922L) != 0L) {
                final var saveButtonVisible = viewModel != null ? viewModel.getSaveButtonVisible() : null;
                this.updateRegistration(1, saveButtonVisible);
                isSaveButtonVisible = (saveButtonVisible != null && saveButtonVisible.get());
            }
            if ((dirtyFlags & 81924L) != 0L) {
                // A missing view model or photo URL leaves profilePhotoUrl null, and that null is
                // still passed to loadImageOrDefault below.
                final var profilePhotoUrlResult = viewModel != null ? viewModel.getProfilePhotoUrl() : null;
                this.updateRegistration(2, profilePhotoUrlResult);
                profilePhotoUrl = profilePhotoUrlResult != null ? profilePhotoUrlResult.get() : null;
            }
            // Slot 3 controls only the enabled state of nameEditText, not its visibility.
            if ((dirtyFlags & 81928L) != 0L) {
                final var nameEnabled = viewModel != null ? viewModel.getNameEnabled() : null;
                this.updateRegistration(3, nameEnabled);
                isNameEnabled = (nameEnabled != null && nameEnabled.get());
            }
            if ((dirtyFlags & 81936L) != 0L) {
                final var careerListVisible = viewModel != null ? viewModel.getCareerListVisible() : null;
                this.updateRegistration(4, careerListVisible);
                isCareerListVisible = (careerListVisible != null && careerListVisible.get());
            }
            if ((dirtyFlags & 81952L) != 0L) {
                final var statusTextVisible = viewModel != null ? viewModel.getStatusTextVisible() : null;
                this.updateRegistration(5, statusTextVisible);
                isStatusTextVisible = (statusTextVisible != null && statusTextVisible.get());
            }
            if ((dirtyFlags & 81984L) != 0L) {
                final var facebookLabelVisible = viewModel != null ? viewModel.getFacebookLabelVisible() : null;
                this.updateRegistration(6, facebookLabelVisible);
                isFacebookLabelVisible = (facebookLabelVisible != null && facebookLabelVisible.get());
            }
            if ((dirtyFlags & 82048L) != 0L) {
                final var educationTitleVisible = viewModel != null ? viewModel.getEducationTitleVisible() : null;
                this.updateRegistration(7, educationTitleVisible);
                isEducationTitleVisible = (educationTitleVisible != null && educationTitleVisible.get());
            }
            if ((dirtyFlags & 82176L) != 0L) {
                final var educationEmptyTextVisible = viewModel != null ? viewModel.getEducationEmptyTextVisible() : null;
                this.updateRegistration(8, educationEmptyTextVisible);
                isEducationEmptyTextVisible = (educationEmptyTextVisible != null && educationEmptyTextVisible.get());
            }
            if ((dirtyFlags & 82432L) != 0L) {
                final var careerTitleVisible = viewModel != null ? viewModel.getCareerTitleVisible() : null;
                this.updateRegistration(9, careerTitleVisible);
                isCareerTitleVisible = (careerTitleVisible != null && careerTitleVisible.get());
            }
            if ((dirtyFlags & 82944L) != 0L) {
                final var loadingProgressVisible = viewModel != null ? viewModel.getLoadingProgressVisible() : null;
                this.updateRegistration(10, loadingProgressVisible);
                isLoadingProgressVisible = (loadingProgressVisible != null && loadingProgressVisible.get());
            }
            if ((dirtyFlags & 83968L) != 0L) {
                final var careerEmptyTextVisible = viewModel != null ? viewModel.getCareerEmptyTextVisible() : null;
                this.updateRegistration(11, careerEmptyTextVisible);
                isCareerEmptyTextVisible = (careerEmptyTextVisible != null && careerEmptyTextVisible.get());
            }
            if ((dirtyFlags & 86016L) != 0L) {
                final var countTextVisible = viewModel != null ? viewModel.getCountTextVisible() : null;
                this.updateRegistration(12, countTextVisible);
                isCountTextVisible = (countTextVisible != null && countTextVisible.get());
            }
            // 90112 = 65536 + 16384 + 8192, the mask for slot 13.
            if ((dirtyFlags & 90112L) != 0L) {
                final var deleteButtonVisible = viewModel != null ? viewModel.getDeleteButtonVisible() : null;
                this.updateRegistration(13, deleteButtonVisible);
                isDeleteButtonVisible = (deleteButtonVisible != null && deleteButtonVisible.get());
            }
        }
        // 98304 = 65536 + 32768, set by setModel or a full invalidation.
        final long memberDirtyFlags = dirtyFlags & 98304L;
        String role = null;
        String instagramUrl = null;
        String name = null;
        String position = null;
        String facebookUrl = null;
        String twitterUrl = null;
        // When the model bit is set but teamMember is null, all six strings stay null, and the
        // setText calls below clear the fields instead of keeping old values.
        if (memberDirtyFlags != 0L && teamMember != null) {
            instagramUrl = teamMember.getInstagramUrl();
            role = teamMember.getRole();
            twitterUrl = teamMember.getTwitterUrl();
            facebookUrl = teamMember.getFacebookUrl();
            position = teamMember.getPosition();
            name = teamMember.getName();
        }
        // Listeners are attached only on a full invalidation; a new view model does not reattach
        // them, because the callbacks read this.viewModel at click time.
        if ((65536L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setTraceClick(this.fieldTwoButton, this.fieldTwoListener, null, null);
            ViewExtensionsKt.setTraceClick(this.fieldOneButton, this.fieldOneListener, null, null);
            ViewExtensionsKt.setTraceClick(this.deleteImageView, this.actionFourListener, null, null);
            ViewExtensionsKt.setTraceClick(this.photoView, this.actionThreeListener, null, null);
        }
        // 81928 = 65536 + 16384 + 8, so only slot 3, a new view model or a full invalidation
        // reaches this branch.
        if ((dirtyFlags & 81928L) != 0L) {
            ViewExtensionsKt.setEnabledState(this.nameEditText, isNameEnabled);
        }
        // This runs after the enabled state is set, so nameEditText can be disabled and still get
        // its text.
        if (memberDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.nameEditText, name);
            TextViewBindingAdapter.setText(this.positionEditText, position);
            TextViewBindingAdapter.setText(this.roleEditText, role);
            TextViewBindingAdapter.setText(this.facebookEditText, facebookUrl);
            TextViewBindingAdapter.setText(this.instagramEditText, instagramUrl);
            TextViewBindingAdapter.setText(this.twitterEditText, twitterUrl);
        }
        // The delete button's visibility follows slot 13, while its click is routed through source
        // 4.
        if ((dirtyFlags & 90112L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.deleteImageView, isDeleteButtonVisible);
        }
        // "startup_add_member_profile" is passed along with the URL on every reload, including
        // when the URL is null.
        if ((dirtyFlags & 81924L) != 0L) {
            ViewExtensionsKt.loadImageOrDefault(this.photoView, profilePhotoUrl, "startup_add_member_profile", null);
        }
        // 81952 = 65536 + 16384 + 32 for slot 5; countText below uses 86016 = 65536 + 16384 + 4096
        // for slot 12.
        if ((dirtyFlags & 81952L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.statusText, isStatusTextVisible);
        }
        if ((dirtyFlags & 86016L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.countText, isCountTextVisible);
        }
        // 82944 = 65536 + 16384 + 1024 for slot 10.
        if ((dirtyFlags & 82944L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.loadingProgress, isLoadingProgressVisible);
        }
        if ((dirtyFlags & 81921L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.educationList, isEducationListVisible);
        }
        if ((dirtyFlags & 81936L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.careerList, isCareerListVisible);
        }
        // Career and education each have three views (title, list, empty text) driven by separate
        // slots, so a title can be visible at the same time as an empty text.
        if ((dirtyFlags & 82432L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.careerTitle, isCareerTitleVisible);
        }
        if ((dirtyFlags & 82048L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.educationTitle, isEducationTitleVisible);
        }
        if ((dirtyFlags & 82176L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.educationEmptyText, isEducationEmptyTextVisible);
        }
        if ((dirtyFlags & 83968L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.careerEmptyText, isCareerEmptyTextVisible);
        }
        // 81984 = 65536 + 16384 + 64 for slot 6; saveButton below uses 81922 = 65536 + 16384 + 2
        // for slot 1.
        if ((dirtyFlags & 81984L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.facebookLabel, isFacebookLabelVisible);
        }
        if ((dirtyFlags & 81922L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.saveButton, isSaveButtonVisible);
        }
    }
}
