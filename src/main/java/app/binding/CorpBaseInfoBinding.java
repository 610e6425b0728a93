/*
 * Abstract binding for a company-information form. It keeps a listener view model and a
 * CorpBaseInfoModel as nullable variables and forty-nine views as public final fields, all
 * supplied by a concrete subclass through one long constructor. Besides storing each view, the
 * constructor copies eight of the edit texts and three of the text views into eleven extra alias
 * fields, so code that reads either name reaches the same instance. The two abstract setters are
 * how callers feed the variables, and what rebinding they trigger is up to the subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CorpBaseInfoBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected app.corpinfo.CorpInfoViewModel listener;
    /**
     * Holds the company base-info model given to setCorpBaseInfo; the annotation allows null, so
     * readers must handle a missing model.
     */
    @Nullable
    protected com.lornera.wadiz.model.startup.CorpBaseInfoModel corpBaseInfo;

    /**
     * Every view field is final and annotated non-null, so once the constructor has run each one
     * stays fixed for the life of the binding.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout nameSection;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout addressSection;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final android.widget.LinearLayout formContainer;
    /**
     * The custom edit texts from nameInput through countInput, except introInput, are also
     * reachable under an etCompany alias set in the constructor.
     */
    @NonNull
    public final com.lornera.wadiz.view.custom.WadizEditText nameInput;
    @NonNull
    public final com.lornera.wadiz.view.custom.WadizEditText emailInput;
    @NonNull
    public final com.lornera.wadiz.view.custom.WadizEditText phoneInput;
    @NonNull
    public final com.lornera.wadiz.view.custom.WadizEditText addressInput;
    @NonNull
    public final com.lornera.wadiz.view.custom.WadizEditText detailAddressInput;
    @NonNull
    public final com.lornera.wadiz.view.custom.WadizEditText websiteInput;
    @NonNull
    public final com.lornera.wadiz.view.custom.WadizEditText descriptionInput;
    /**
     * The only plain AppCompatEditText among the inputs, and the only input with no alias field.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText introInput;
    @NonNull
    public final com.lornera.wadiz.view.custom.WadizEditText countInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView helpIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView deleteIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cameraIcon;
    @NonNull
    public final android.widget.LinearLayout categorySection;
    @NonNull
    public final android.widget.LinearLayout regionSection;
    @NonNull
    public final android.widget.LinearLayout tagSection;
    @NonNull
    public final android.widget.LinearLayout dateSection;
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emailLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView phoneLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addressLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView detailLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView websiteLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView introLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView categoryLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView regionLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tagLabel;
    /**
     * Shares its instance with tvCompanyAddress.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView submitLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView helperText1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView helperText2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView helperText3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView helperText4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView helperText5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView helperText6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView helperText7;
    /**
     * Shares its instance with tvCompanyScale.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView helperText8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView helperText9;
    /**
     * Shares its instance with tvCompanyType.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView helperText10;

    /**
     * Views arrive in the same order as the fields are declared, and the subclass must keep that
     * order: many parameters share a type, so a swap still compiles but wires the wrong view.
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its observed-field
     * tracking.
     */
    protected CorpBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView closeButton
        , androidx.appcompat.widget.AppCompatImageView backButton
        , androidx.constraintlayout.widget.ConstraintLayout nameSection
        , androidx.constraintlayout.widget.ConstraintLayout addressSection
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.widget.LinearLayout formContainer
        , com.lornera.wadiz.view.custom.WadizEditText nameInput
        , com.lornera.wadiz.view.custom.WadizEditText emailInput
        , com.lornera.wadiz.view.custom.WadizEditText phoneInput
        , com.lornera.wadiz.view.custom.WadizEditText addressInput
        , com.lornera.wadiz.view.custom.WadizEditText detailAddressInput
        , com.lornera.wadiz.view.custom.WadizEditText websiteInput
        , com.lornera.wadiz.view.custom.WadizEditText descriptionInput
        , androidx.appcompat.widget.AppCompatEditText introInput
        , com.lornera.wadiz.view.custom.WadizEditText countInput
        , androidx.appcompat.widget.AppCompatImageView helpIcon
        , androidx.appcompat.widget.AppCompatImageView deleteIcon
        , androidx.appcompat.widget.AppCompatImageView cameraIcon
        , android.widget.LinearLayout categorySection
        , android.widget.LinearLayout regionSection
        , android.widget.LinearLayout tagSection
        , android.widget.LinearLayout dateSection
        , android.widget.ProgressBar loadingBar
        , androidx.appcompat.widget.AppCompatTextView nameLabel
        , androidx.appcompat.widget.AppCompatTextView emailLabel
        , androidx.appcompat.widget.AppCompatTextView phoneLabel
        , androidx.appcompat.widget.AppCompatTextView addressLabel
        , androidx.appcompat.widget.AppCompatTextView detailLabel
        , androidx.appcompat.widget.AppCompatTextView websiteLabel
        , androidx.appcompat.widget.AppCompatTextView descriptionLabel
        , androidx.appcompat.widget.AppCompatTextView introLabel
        , androidx.appcompat.widget.AppCompatTextView countLabel
        , androidx.appcompat.widget.AppCompatTextView categoryLabel
        , androidx.appcompat.widget.AppCompatTextView regionLabel
        , androidx.appcompat.widget.AppCompatTextView tagLabel
        , androidx.appcompat.widget.AppCompatTextView dateLabel
        , androidx.appcompat.widget.AppCompatTextView errorText
        , androidx.appcompat.widget.AppCompatTextView submitLabel
        , androidx.appcompat.widget.AppCompatTextView helperText1
        , androidx.appcompat.widget.AppCompatTextView helperText2
        , androidx.appcompat.widget.AppCompatTextView helperText3
        , androidx.appcompat.widget.AppCompatTextView helperText4
        , androidx.appcompat.widget.AppCompatTextView helperText5
        , androidx.appcompat.widget.AppCompatTextView helperText6
        , androidx.appcompat.widget.AppCompatTextView helperText7
        , androidx.appcompat.widget.AppCompatTextView helperText8
        , androidx.appcompat.widget.AppCompatTextView helperText9
        , androidx.appcompat.widget.AppCompatTextView helperText10
        ) {
        // Every final field, aliases included, has to be assigned exactly once in this body or the
        // class does not compile, so no alias can be filled in later.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.nameSection = nameSection;
        this.addressSection = addressSection;
        this.titleText = titleText;
        this.formContainer = formContainer;
        this.nameInput = nameInput;
        // Each alias is assigned right after its paired field and copies the field rather than the
        // parameter, so the two names always refer to one view. Moving an alias line above its
        // pair would read an unassigned final field, which Java rejects at compile time.
        this.etCompanyAddressDetail = this.nameInput;
        this.emailInput = emailInput;
        // Example: after this line, emailInput and etCompanyCeo are the same object, so text set
        // through one is seen through the other.
        this.etCompanyCeo = this.emailInput;
        this.phoneInput = phoneInput;
        this.etCompanyCreate = this.phoneInput;
        this.addressInput = addressInput;
        this.etCompanyEmail = this.addressInput;
        this.detailAddressInput = detailAddressInput;
        this.etCompanyHomepage = this.detailAddressInput;
        this.websiteInput = websiteInput;
        this.etCompanyMemberSize = this.websiteInput;
        this.descriptionInput = descriptionInput;
        // The pairing goes by position in the argument list, so etCompanyName receives
        // descriptionInput, and code using either name touches the same view.
        this.etCompanyName = this.descriptionInput;
        this.introInput = introInput;
        // countInput's alias is etCompanyTelephone; introInput, assigned just before, gets none.
        this.countInput = countInput;
        this.etCompanyTelephone = this.countInput;
        this.helpIcon = helpIcon;
        this.deleteIcon = deleteIcon;
        this.cameraIcon = cameraIcon;
        this.categorySection = categorySection;
        this.regionSection = regionSection;
        this.tagSection = tagSection;
        this.dateSection = dateSection;
        this.loadingBar = loadingBar;
        this.nameLabel = nameLabel;
        this.emailLabel = emailLabel;
        this.phoneLabel = phoneLabel;
        this.addressLabel = addressLabel;
        this.detailLabel = detailLabel;
        this.websiteLabel = websiteLabel;
        this.descriptionLabel = descriptionLabel;
        this.introLabel = introLabel;
        this.countLabel = countLabel;
        this.categoryLabel = categoryLabel;
        this.regionLabel = regionLabel;
        this.tagLabel = tagLabel;
        this.dateLabel = dateLabel;
        // The three text-view aliases follow the same pattern: tvCompanyAddress takes dateLabel
        // here, then tvCompanyScale takes helperText8 and tvCompanyType takes helperText10.
        this.tvCompanyAddress = this.dateLabel;
        this.errorText = errorText;
        this.submitLabel = submitLabel;
        this.helperText1 = helperText1;
        this.helperText2 = helperText2;
        this.helperText3 = helperText3;
        this.helperText4 = helperText4;
        this.helperText5 = helperText5;
        this.helperText6 = helperText6;
        this.helperText7 = helperText7;
        this.helperText8 = helperText8;
        this.tvCompanyScale = this.helperText8;
        this.helperText9 = helperText9;
        this.helperText10 = helperText10;
        this.tvCompanyType = this.helperText10;
    }

    /**
     * Abstract, so how the view model is stored in listener and whether a rebind follows is
     * decided by the concrete subclass.
     */
    public abstract void setListener(@Nullable app.corpinfo.CorpInfoViewModel argListener);

    /**
     * Abstract as well; the subclass fills corpBaseInfo and schedules any rebind, and the
     * parameter may be null.
     */
    public abstract void setCorpBaseInfo(@Nullable com.lornera.wadiz.model.startup.CorpBaseInfoModel corpBaseInfo);
    // The layout's own ids, which CompanyBaseInfoFragment reads. The generated constructor takes
    // the views in id order: the nine inputs are etCompanyAddressDetail .. etCompanyTelephone (the
    // eighth, the registration number, is not read), as the values bound into them show.
    public final com.lornera.wadiz.view.custom.WadizEditText etCompanyAddressDetail;
    /**
     * Unlike the view fields, these aliases carry no nullability annotation. Each holds whatever
     * view its paired field received, never a separate view.
     */
    public final com.lornera.wadiz.view.custom.WadizEditText etCompanyCeo;
    public final com.lornera.wadiz.view.custom.WadizEditText etCompanyCreate;
    public final com.lornera.wadiz.view.custom.WadizEditText etCompanyEmail;
    public final com.lornera.wadiz.view.custom.WadizEditText etCompanyHomepage;
    public final com.lornera.wadiz.view.custom.WadizEditText etCompanyMemberSize;
    public final com.lornera.wadiz.view.custom.WadizEditText etCompanyName;
    public final com.lornera.wadiz.view.custom.WadizEditText etCompanyTelephone;
    /**
     * Typed as AppCompatTextView to match the labels they mirror, so an alias and its original can
     * replace each other without a cast.
     */
    public final androidx.appcompat.widget.AppCompatTextView tvCompanyAddress;
    public final androidx.appcompat.widget.AppCompatTextView tvCompanyScale;
    public final androidx.appcompat.widget.AppCompatTextView tvCompanyType;
}
