/*
 * Abstract base for a long form screen that exposes every one of its views directly. These include
 * a toolbar and an included toolbar binding, header, footer, content, button and bottom layouts,
 * and four edit fields with four clear images. It also holds three check boxes, two radio buttons
 * with a radio group, a list, nine labels, a scroll view and a progress bar. The constructor
 * copies each argument into the final public field of the same name. A startup admin view model is
 * also held for a subclass to bind, and no accessor for it is declared here.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.view.custom.WadizEditText;

import app.startup.admin.StartupAdminViewModel;

public abstract class ProjectFilterBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Arguments are assigned by position, so a subclass must pass the views in exactly this order;
   * two same-typed arguments swapped would still compile but would bind the wrong views.
   */
  protected ProjectFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, AppCompatTextView subtitleText, AppCompatTextView descriptionText,
      AppCompatTextView actionText, AppCompatTextView cancelText, AppCompatImageView closeImage,
      AppCompatImageView backImage, AppCompatCheckBox agreeCheckBox,
      AppCompatCheckBox marketingCheckBox, AppCompatCheckBox pushCheckBox,
      LinearLayout contentLayout, ConstraintLayout headerLayout, ConstraintLayout footerLayout,
      WadizEditText nameEdit, WadizEditText emailEdit, WadizEditText phoneEdit,
      WadizEditText codeEdit, AppCompatImageView clearNameImage,
      AppCompatImageView clearEmailImage, AppCompatImageView clearPhoneImage,
      AppCompatImageView clearCodeImage, AppCompatImageView infoImage,
      ToolbarBinding includedBinding, LinearLayout buttonLayout, LinearLayout bottomLayout,
      NestedScrollView scrollView, ProgressBar progressBar, AppCompatRadioButton yesRadio,
      AppCompatRadioButton noRadio, RadioGroup choiceGroup, RecyclerView listView,
      AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel,
      AppCompatTextView fourthLabel, AppCompatTextView fifthLabel, AppCompatTextView sixthLabel,
      AppCompatTextView seventhLabel, AppCompatTextView eighthLabel, AppCompatTextView ninthLabel,
      View dividerView, View spacerView) {
    // ViewDataBinding uses the local field count to size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
    this.cancelText = cancelText;
    this.closeImage = closeImage;
    this.backImage = backImage;
    this.agreeCheckBox = agreeCheckBox;
    this.marketingCheckBox = marketingCheckBox;
    this.pushCheckBox = pushCheckBox;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.nameEdit = nameEdit;
    this.emailEdit = emailEdit;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.clearNameImage = clearNameImage;
    this.clearEmailImage = clearEmailImage;
    this.clearPhoneImage = clearPhoneImage;
    this.clearCodeImage = clearCodeImage;
    this.infoImage = infoImage;
    this.includedBinding = includedBinding;
    this.buttonLayout = buttonLayout;
    this.bottomLayout = bottomLayout;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.yesRadio = yesRadio;
    this.noRadio = noRadio;
    this.choiceGroup = choiceGroup;
    this.listView = listView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.dividerView = dividerView;
    this.spacerView = spacerView;
  }

  /**
   * Final and public: each field is assigned once here and then shared with any caller, who may
   * change the view but not replace it.
   */
  public final Toolbar toolbar;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView actionText;

  public final AppCompatTextView cancelText;

  public final AppCompatImageView closeImage;

  public final AppCompatImageView backImage;

  public final AppCompatCheckBox agreeCheckBox;

  public final AppCompatCheckBox marketingCheckBox;

  public final AppCompatCheckBox pushCheckBox;

  public final LinearLayout contentLayout;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout footerLayout;

  /**
   * Protected with no setter or getter here, so only subclasses and classes in this package can
   * read or write it.
   */
  protected StartupAdminViewModel viewModel;

  /**
   * The four edit fields and the four clear images below are paired only by name; nothing in this
   * class links a clear image to its field.
   */
  public final WadizEditText nameEdit;

  public final WadizEditText emailEdit;

  public final WadizEditText phoneEdit;

  public final WadizEditText codeEdit;

  public final AppCompatImageView clearNameImage;

  public final AppCompatImageView clearEmailImage;

  public final AppCompatImageView clearPhoneImage;

  public final AppCompatImageView clearCodeImage;

  public final AppCompatImageView infoImage;

  /**
   * A whole binding object for an included layout rather than a view, so the views inside it are
   * reached through its own fields.
   */
  public final ToolbarBinding includedBinding;

  public final LinearLayout buttonLayout;

  public final LinearLayout bottomLayout;

  public final NestedScrollView scrollView;

  public final ProgressBar progressBar;

  public final AppCompatRadioButton yesRadio;

  public final AppCompatRadioButton noRadio;

  public final RadioGroup choiceGroup;

  public final RecyclerView listView;

  public final AppCompatTextView firstLabel;

  public final AppCompatTextView secondLabel;

  public final AppCompatTextView thirdLabel;

  public final AppCompatTextView fourthLabel;

  public final AppCompatTextView fifthLabel;

  public final AppCompatTextView sixthLabel;

  public final AppCompatTextView seventhLabel;

  public final AppCompatTextView eighthLabel;

  public final AppCompatTextView ninthLabel;

  /**
   * Typed as plain View, so only View methods such as visibility are available without a cast.
   */
  public final View dividerView;

  public final View spacerView;
}
