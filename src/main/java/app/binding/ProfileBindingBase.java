/*
 * Holds the views of a team-member edit layout plus two variables, a TeamMemberModel and a
 * TeamMemberViewModel, with abstract setters. Fifteen of the views are also exposed under a second
 * set of field names. The constructor gives each alias the same view object as its descriptive
 * field, so the two names are interchangeable. setMember forwards to the abstract setModel, and
 * the getters read back whatever the subclass stored.
 */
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
import app.team.TeamMemberViewModel;
import com.lornera.wadiz.model.startup.TeamMemberModel;

/** Generated-binding base for the layout that TeamMemberProfileBinding binds: its views and variables. */
public abstract class ProfileBindingBase extends ViewDataBinding {
    /**
     * The descriptive names pair with the alias block below as fieldTwo with career and fieldOne
     * with education. For example, fieldTwoEditText and etCareer are one view, and fieldOneButton
     * and btnAddEducation are one view.
     */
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
    public final WadizEditText roleEditText;

    @NonNull
    public final AppCompatImageView deleteImageView;

    @NonNull
    public final AppCompatImageView photoView;

    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * educationList is declared before careerList, yet the constructor takes careerList first;
     * fields are assigned by name, so declaration order has no effect.
     */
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
    public final AppCompatTextView view26;


    // The layout's own ids, which MemberEditFragment reads. The generated constructor takes the
    // views in id order (btnAddCareer, btnAddEducation; etCareer, etEducation, etMemberName ...;
    // rvCareer, rvEducation; tvCareerGuide, tvEducationGuide first among the texts).
    public final AppCompatButton btnAddCareer;
    public final AppCompatButton btnAddEducation;
    public final WadizEditText etCareer;
    public final WadizEditText etEducation;
    public final WadizEditText etMemberName;
    public final WadizEditText etMemberPosition;
    public final WadizEditText etMemberRole;
    public final WadizEditText etMemberSnsFb;
    public final WadizEditText etMemberSnsInsta;
    public final WadizEditText etMemberSnsTwitter;
    /**
     * pbUpload is loadingProgress, so showing or hiding either changes the same progress bar.
     */
    public final ProgressBar pbUpload;
    public final RecyclerView rvCareer;
    public final RecyclerView rvEducation;
    public final AppCompatTextView tvCareerGuide;
    public final AppCompatTextView tvEducationGuide;

    @Nullable
    protected TeamMemberModel teamMember;

    @Nullable
    protected TeamMemberViewModel viewModel;

    /**
     * Parameter order follows the layout ids, not the field declarations: fieldTwoButton comes
     * before fieldOneButton, and fieldTwoEditText before fieldOneEditText. Many parameters share a
     * type, so a swapped argument compiles and puts, for example, the education text box under the
     * career names.
     */
    protected ProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton fieldTwoButton,
            AppCompatButton fieldOneButton,
            AppCompatImageView career,
            AppCompatImageView education,
            AppCompatImageView tag,
            WadizEditText fieldTwoEditText,
            WadizEditText fieldOneEditText,
            WadizEditText nameEditText,
            WadizEditText positionEditText,
            WadizEditText roleEditText,
            WadizEditText facebookEditText,
            WadizEditText instagramEditText,
            WadizEditText twitterEditText,
            AppCompatImageView deleteImageView,
            AppCompatImageView photoView,
            ProgressBar loadingProgress,
            RecyclerView careerList,
            RecyclerView educationList,
            AppCompatTextView careerTitle,
            AppCompatTextView educationTitle,
            AppCompatTextView educationEmptyText,
            AppCompatTextView careerEmptyText,
            AppCompatTextView facebookLabel,
            AppCompatTextView photo,
            AppCompatTextView saveButton,
            AppCompatTextView photoBackground,
            AppCompatTextView photoButton,
            AppCompatTextView view26) {
        // Super runs first; after it, every final field, aliases included, must be assigned
        // exactly once before the constructor ends, which the compiler checks.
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
        // roleEditText is assigned after the texts rather than with the other edit texts; no
        // assignment reads another field, so the order has no effect.
        this.roleEditText = roleEditText;
        this.view26 = view26;
        // Each alias takes the same parameter as its descriptive field, so both refer to one view.
        // For example, etMemberName.setText(...) changes the view that nameEditText points to.
        this.btnAddCareer = fieldTwoButton;
        this.btnAddEducation = fieldOneButton;
        this.etCareer = fieldTwoEditText;
        this.etEducation = fieldOneEditText;
        this.etMemberName = nameEditText;
        this.etMemberPosition = positionEditText;
        this.etMemberRole = roleEditText;
        this.etMemberSnsFb = facebookEditText;
        this.etMemberSnsInsta = instagramEditText;
        this.etMemberSnsTwitter = twitterEditText;
        this.pbUpload = loadingProgress;
        this.rvCareer = careerList;
        this.rvEducation = educationList;
        // The guide texts are the career and education title views.
        this.tvCareerGuide = careerTitle;
        this.tvEducationGuide = educationTitle;
    }

    /**
     * Abstract; storing into teamMember is left to the subclass.
     */
    public abstract void setModel(@Nullable TeamMemberModel model);

    @Nullable
    public TeamMemberModel getModel() {
        // Null until setModel or setMember has stored a model.
        return teamMember;
    }

    /**
     * Abstract; the subclass decides how the view model is stored.
     */
    public abstract void setViewModel(@Nullable TeamMemberViewModel viewModel);

    @Nullable
    public TeamMemberViewModel getViewModel() {
        return viewModel;
    }

    /** The model under the name MemberEditFragment sets (setMember). */
    public void setMember(@Nullable TeamMemberModel member) {
        // Delegates, so both names go through one storage path; after either call, getModel
        // returns the value the subclass stored.
        setModel(member);
    }
}
