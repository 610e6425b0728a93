/*
 * Declares a binding over one checkbox for an investment type, with two bindable fields, a
 * StartupAdminViewModel held in trackingLabel and a RequestAdminInvestmentTypeModel in
 * investmentType, and declares no setters or getters for them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.startup.admin.StartupAdminViewModel;

import com.lornera.wadiz.model.startup.RequestAdminInvestmentTypeModel;

public abstract class InvestmentTypeBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox checkBox;

  @Bindable
  protected StartupAdminViewModel trackingLabel;

  @Bindable
  protected RequestAdminInvestmentTypeModel investmentType;

  protected InvestmentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }
}
