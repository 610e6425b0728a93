/*
 * Abstract data-binding base for a filter layout that holds a filter model and a view model; the
 * view model setter is left to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.filter.FilterSource;
import com.lornera.wadiz.model.filter.FilterModel;

public abstract class FilterBinding extends ViewDataBinding {

  protected FilterModel filterModel;

  protected FilterSource viewModel;

  protected FilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FilterSource viewModel);

    /**
     * Returns the field as stored, which is null until a subclass sets it.
     */
    public FilterSource getViewModel() {
        return viewModel;
    }
}
