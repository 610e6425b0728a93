/*
 * Abstract data-binding base for a benefit row. The constructor passes the root and local-field
 * count to ViewDataBinding and keeps the title, description and image views as public fields. The
 * benefitList and viewModel variables have no setters or getters here, so only subclass code
 * assigns or reads them.
 */
package app.binding;

import android.view.View;

import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel;
import com.lornera.wadiz.view.benefit.BenefitHomeViewModel;

public abstract class BenefitHomeBinding4 extends androidx.databinding.ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public final androidx.appcompat.widget.AppCompatTextView descriptionText;

  public final com.google.android.material.imageview.ShapeableImageView benefitImage;

  protected BenefitHomeModel.BenefitList benefitList;

  protected BenefitHomeViewModel viewModel;

  protected BenefitHomeBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.appcompat.widget.AppCompatTextView descriptionText,
      com.google.android.material.imageview.ShapeableImageView benefitImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.benefitImage = benefitImage;
  }
}
