package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lornera.wadiz.view.custom.WadizEditText;

/** Generated-binding base for the layout that TeamMemberProfileBinding binds: its views and variables. */
public abstract class ProfileBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatButton fieldTwoButton;

    @NonNull
    public final AppCompatButton fieldOneButton;

    @NonNull
    public final AppCompatImageView career;

    @NonNull
    public final AppCompatImageView education;

    @NonNull
    public final AppCompatImageView tag;

    @NonNull
    public final WadizEditText nameEditText;

    @NonNull
    public final WadizEditText positionEditText;

    @NonNull
    public final WadizEditText facebookEditText;

    @NonNull
    public final WadizEditText instagramEditText;

    @NonNull
    public final WadizEditText twitterEditText;

    @NonNull
    public final WadizEditText fieldOneEditText;

    @NonNull
    public final WadizEditText fieldTwoEditText;

    @NonNull
    public final WadizEditText view17;

    @NonNull
    public final AppCompatImageView deleteImageView;

    @NonNull
    public final AppCompatImageView photoView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final RecyclerView educationList;

    @NonNull
    public final RecyclerView careerList;

    @NonNull
    public final AppCompatTextView careerTitle;

    @NonNull
    public final AppCompatTextView educationTitle;

    @NonNull
    public final AppCompatTextView educationEmptyText;

    @NonNull
    public final AppCompatTextView careerEmptyText;

    @NonNull
    public final AppCompatTextView facebookLabel;

    @NonNull
    public final AppCompatTextView photo;

    @NonNull
    public final AppCompatTextView saveButton;

    @NonNull
    public final AppCompatTextView photoBackground;

    @NonNull
    public final AppCompatTextView photoButton;

    @NonNull
    public final AppCompatTextView roleEditText;

    @Nullable
    protected TeamMemberModel teamMember;

    @Nullable
    protected TeamMemberViewModel viewModel;

    protected ProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton fieldTwoButton,
            AppCompatButton fieldOneButton,
            AppCompatImageView career,
            AppCompatImageView education,
            AppCompatImageView tag,
            WadizEditText nameEditText,
            WadizEditText positionEditText,
            WadizEditText facebookEditText,
            WadizEditText instagramEditText,
            WadizEditText twitterEditText,
            WadizEditText fieldOneEditText,
            WadizEditText fieldTwoEditText,
            WadizEditText view17,
            AppCompatImageView deleteImageView,
            AppCompatImageView photoView,
            ProgressBar loadingProgress,
            RecyclerView educationList,
            RecyclerView careerList,
            AppCompatTextView careerTitle,
            AppCompatTextView educationTitle,
            AppCompatTextView educationEmptyText,
            AppCompatTextView careerEmptyText,
            AppCompatTextView facebookLabel,
            AppCompatTextView photo,
            AppCompatTextView saveButton,
            AppCompatTextView photoBackground,
            AppCompatTextView photoButton,
            AppCompatTextView roleEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fieldTwoButton = fieldTwoButton;
        this.fieldOneButton = fieldOneButton;
        this.career = career;
        this.education = education;
        this.tag = tag;
        this.nameEditText = nameEditText;
        this.positionEditText = positionEditText;
        this.facebookEditText = facebookEditText;
        this.instagramEditText = instagramEditText;
        this.twitterEditText = twitterEditText;
        this.fieldOneEditText = fieldOneEditText;
        this.fieldTwoEditText = fieldTwoEditText;
        this.view17 = view17;
        this.deleteImageView = deleteImageView;
        this.photoView = photoView;
        this.loadingProgress = loadingProgress;
        this.educationList = educationList;
        this.careerList = careerList;
        this.careerTitle = careerTitle;
        this.educationTitle = educationTitle;
        this.educationEmptyText = educationEmptyText;
        this.careerEmptyText = careerEmptyText;
        this.facebookLabel = facebookLabel;
        this.photo = photo;
        this.saveButton = saveButton;
        this.photoBackground = photoBackground;
        this.photoButton = photoButton;
        this.roleEditText = roleEditText;
    }

    public abstract void setModel(@Nullable TeamMemberModel model);

    @Nullable
    public TeamMemberModel getModel() {
        return teamMember;
    }

    public abstract void setViewModel(@Nullable TeamMemberViewModel viewModel);

    @Nullable
    public TeamMemberViewModel getViewModel() {
        return viewModel;
    }

    /** The model under the name MemberEditFragment sets (setMember). */
    public void setMember(@Nullable TeamMemberModel member) {
        setModel(member);
    }
}
