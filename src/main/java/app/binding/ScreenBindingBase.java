/*
 * Holds final references to the twenty-six views of one screen layout. A subclass constructor
 * hands them in by position and each is stored once. The class declares no bound variables and no
 * abstract setters, so callers read the public fields directly, and dirty tracking and rebinding
 * are left to ViewDataBinding and the subclass. The one order it needs is that of the constructor
 * parameters, which must match the order in which the subclass takes views from its bindings
 * array.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/** Generated-binding base for the layout that ScreenBinding binds: its views and variables. */
public abstract class ScreenBindingBase extends ViewDataBinding {
    /**
     * Guidelines are invisible ConstraintLayout anchors; moving one shifts the views constrained
     * to it rather than showing anything itself.
     */
    @NonNull
    public final Guideline addSummaryGuideline;

    @NonNull
    public final Guideline addNoticeGuideline;

    @NonNull
    public final ShapeableImageView corpLogo;

    /**
     * detailGuideline is typed as a ConstraintLayout Group, not a Guideline like the fields above,
     * so visibility set on it applies to every view the group references.
     */
    @NonNull
    public final Group detailGuideline;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView promotionMediaTitle;

    @NonNull
    public final AppCompatTextView profileLinkTitle;

    @NonNull
    public final AppCompatTextView introTitle;

    /**
     * profileInformTitle is a MaterialButton while the other titles are AppCompatTextView;
     * MaterialButton does not extend AppCompatTextView, so code that handles the titles alike must
     * not cast it to that type.
     */
    @NonNull
    public final MaterialButton profileInformTitle;

    @NonNull
    public final AppCompatTextView othersTitle;

    @NonNull
    public final AppCompatTextView icon;

    @NonNull
    public final AppCompatTextView introEditButton;

    @NonNull
    public final AppCompatTextView titleExplain5;

    @NonNull
    public final AppCompatTextView returnPolicyTitle;

    @NonNull
    public final AppCompatTextView profileInformEditButton;

    @NonNull
    public final AppCompatTextView projectBudgetTitle;

    @NonNull
    public final AppCompatTextView layerBasic;

    @NonNull
    public final AppCompatTextView projectBudgetEditButton;

    @NonNull
    public final AppCompatTextView profileLinkEditButton;

    /**
     * The fields from here on are typed only as View, so callers need a cast for anything beyond
     * generic View methods such as visibility or listeners.
     */
    @NonNull
    public final View guidelines;

    @NonNull
    public final View othersExplain;

    @NonNull
    public final View promotionMediaExplain;

    @NonNull
    public final View returnPolicyExplain;

    @NonNull
    public final View introExplain;

    @NonNull
    public final View titleGroup3;

    @NonNull
    public final View profileLinkExplain;

    /**
     * Parameters are matched by position and most share a type, so two AppCompatTextView or View
     * arguments passed in swapped order still compile but bind each field to the other's view.
     */
    protected ScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline addSummaryGuideline,
            Guideline addNoticeGuideline,
            ShapeableImageView corpLogo,
            Group detailGuideline,
            NestedScrollView scrollView,
            AppCompatTextView promotionMediaTitle,
            AppCompatTextView profileLinkTitle,
            AppCompatTextView introTitle,
            MaterialButton profileInformTitle,
            AppCompatTextView othersTitle,
            AppCompatTextView icon,
            AppCompatTextView introEditButton,
            AppCompatTextView titleExplain5,
            AppCompatTextView returnPolicyTitle,
            AppCompatTextView profileInformEditButton,
            AppCompatTextView projectBudgetTitle,
            AppCompatTextView layerBasic,
            AppCompatTextView projectBudgetEditButton,
            AppCompatTextView profileLinkEditButton,
            View guidelines,
            View othersExplain,
            View promotionMediaExplain,
            View returnPolicyExplain,
            View introExplain,
            View titleGroup3,
            View profileLinkExplain) {
        // _localFieldCount tells ViewDataBinding how many observer slots to reserve; this class
        // registers none itself.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned once here and never changes, so references read from a
        // binding stay valid for its lifetime; the arguments are stored as given.
        this.addSummaryGuideline = addSummaryGuideline;
        this.addNoticeGuideline = addNoticeGuideline;
        this.corpLogo = corpLogo;
        this.detailGuideline = detailGuideline;
        this.scrollView = scrollView;
        this.promotionMediaTitle = promotionMediaTitle;
        this.profileLinkTitle = profileLinkTitle;
        this.introTitle = introTitle;
        this.profileInformTitle = profileInformTitle;
        this.othersTitle = othersTitle;
        this.icon = icon;
        this.introEditButton = introEditButton;
        this.titleExplain5 = titleExplain5;
        this.returnPolicyTitle = returnPolicyTitle;
        this.profileInformEditButton = profileInformEditButton;
        this.projectBudgetTitle = projectBudgetTitle;
        this.layerBasic = layerBasic;
        this.projectBudgetEditButton = projectBudgetEditButton;
        this.profileLinkEditButton = profileLinkEditButton;
        this.guidelines = guidelines;
        this.othersExplain = othersExplain;
        this.promotionMediaExplain = promotionMediaExplain;
        this.returnPolicyExplain = returnPolicyExplain;
        this.introExplain = introExplain;
        this.titleGroup3 = titleGroup3;
        this.profileLinkExplain = profileLinkExplain;
    }
}
