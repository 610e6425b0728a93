/*
 * Abstract data-binding base for a maker card. After ViewDataBinding is set up with the root and
 * local-field count, it keeps the card, profile image, name, description, inner container and
 * action text as public fields. The subItem and viewModel variables have neither setters nor
 * getters in this class, so only subclass code can assign or read them.
 */
package app.binding;

import android.view.View;

import com.lornera.wadiz.model.mypage.MyPageMakerSubItemModel;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;

public abstract class MyWadizMakerBinding3 extends androidx.databinding.ViewDataBinding {
  public final androidx.cardview.widget.CardView cardView;

  public final androidx.appcompat.widget.AppCompatImageView profileImage;

  public final androidx.appcompat.widget.AppCompatTextView nameText;

  public final androidx.appcompat.widget.AppCompatTextView descriptionText;

  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public final androidx.appcompat.widget.AppCompatTextView actionText;

  protected MyPageMakerSubItemModel subItem;

  protected MyWadizMakerViewModel viewModel;

  protected MyWadizMakerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView,
      androidx.appcompat.widget.AppCompatImageView profileImage,
      androidx.appcompat.widget.AppCompatTextView nameText,
      androidx.appcompat.widget.AppCompatTextView descriptionText,
      androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.appcompat.widget.AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.profileImage = profileImage;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.container = container;
    this.actionText = actionText;
  }
}
