/*
 * Holds the title, subtitle, root container and DatePicker of the date picker dialog layout. The
 * static bind methods attach to an already inflated view of that layout and return the binding as
 * this type.
 */
package app.binding;

import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;

public abstract class DatePickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DatePicker datePicker;

  protected DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, ConstraintLayout root,
      DatePicker datePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.root = root;
    this.datePicker = datePicker;
  }

  @NonNull
  public static DatePickerBinding bind(@NonNull View view) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the dialog_spinner_date_picker layout id so the base class picks the binding class
    // for that layout; the cast assumes the result is a DatePickerBinding.
    return (DatePickerBinding) ViewDataBinding.bind(component, view, R.layout.dialog_spinner_date_picker);
  }
}
