/*
 * Abstract data-binding base for a startup success package layout with a header, a footer row, a
 * container, a guideline, a recycler view, three labels and a divider. A generated subclass
 * implements setPackageModel and setAdapter to store a package model and a TalnoTecViewModel in
 * the protected fields. getAdapter returns whatever adapter value is currently held.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.startup.StartupSuccessPackageModel;
import com.lornera.wadiz.view.custom.LockableRecyclerView;

import talnotec.TalnoTecViewModel;

public abstract class StartupSuccessBinding extends ViewDataBinding {

  protected StartupSuccessPackageModel packageModel;
  protected TalnoTecViewModel adapter;
  public final TextView title;
  public final ConstraintLayout header;
  public final LinearLayout footerRow;
  public final ConstraintLayout container;
  /**
   * A Guideline draws nothing; other views in the ConstraintLayout are positioned against it.
   */
  public final Guideline guideline;
  public final AppCompatImageView icon;
  public final LockableRecyclerView recyclerView;
  public final AppCompatTextView label1;
  public final AppCompatTextView label2;
  public final AppCompatTextView label3;
  public final View divider;

  protected StartupSuccessBinding(Object bindingComponent, View root, int localFieldCount,
      TextView title, ConstraintLayout header, LinearLayout footerRow, ConstraintLayout container,
      Guideline guideline, AppCompatImageView icon, LockableRecyclerView recyclerView,
      AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3, View divider) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    this.header = header;
    this.footerRow = footerRow;
    this.container = container;
    this.guideline = guideline;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.divider = divider;
  }

  /**
   * Both setters are abstract, so the subclass decides how each value reaches the views.
   */
  public abstract void setPackageModel(StartupSuccessPackageModel packageModel);

  public abstract void setAdapter(TalnoTecViewModel adapter);

    /**
     * Returns the field as stored, which is null until something assigns adapter.
     */
    public TalnoTecViewModel getAdapter() {
        return adapter;
    }
}
