/*
 * Holds the views of a record laid out as three row layouts plus label and value text pairs for
 * name, date, status, amount and note. It also holds the model and listener bound to them. The
 * constructor stores every view once in a final field, so the references are fixed after
 * construction.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.startup.IrManagementModel;
import startup.IrManagementListener;

public abstract class IrManagementBinding extends ViewDataBinding {

  /**
   * Null until assigned; getModel returns it as stored.
   */
  protected IrManagementModel model;

  protected IrManagementListener viewModel;

  public final AppCompatTextView labelAmount;

  public final AppCompatTextView labelDate;

  public final AppCompatTextView labelName;

  public final AppCompatTextView labelNote;

  public final AppCompatTextView labelStatus;

  public final ConstraintLayout rowInfo;

  public final ConstraintLayout rowPrice;

  public final ConstraintLayout rowStatus;

  public final AppCompatTextView valueAmount;

  public final AppCompatTextView valueDate;

  public final AppCompatTextView valueName;

  public final AppCompatTextView valueNote;

  public final AppCompatTextView valueStatus;

  /**
   * Views come in the order rows first, then each label followed by its value. Positional callers
   * must keep this order or labels and values end up swapped.
   */
  protected IrManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rowInfo, ConstraintLayout rowPrice, ConstraintLayout rowStatus,
      AppCompatTextView labelName, AppCompatTextView valueName, AppCompatTextView labelDate,
      AppCompatTextView valueDate, AppCompatTextView labelStatus, AppCompatTextView valueStatus,
      AppCompatTextView labelAmount, AppCompatTextView valueAmount, AppCompatTextView labelNote,
      AppCompatTextView valueNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowInfo = rowInfo;
    this.rowPrice = rowPrice;
    this.rowStatus = rowStatus;
    this.labelName = labelName;
    this.valueName = valueName;
    this.labelDate = labelDate;
    this.valueDate = valueDate;
    this.labelStatus = labelStatus;
    this.valueStatus = valueStatus;
    this.labelAmount = labelAmount;
    this.valueAmount = valueAmount;
    this.labelNote = labelNote;
    this.valueNote = valueNote;
  }

  /**
   * Both setters are declared abstract, so this class never writes model or viewModel itself.
   */
  public abstract void setModel(IrManagementModel model);

  public abstract void setViewModel(IrManagementListener viewModel);

    /**
     * Returns null until a model has been assigned.
     */
    public IrManagementModel getModel() {
        return model;
    }
}
