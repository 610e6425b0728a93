/*
 * Holds a list and an empty view, along with an ObservableBoolean loading flag bound to them.
 * Views are stored once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ObservableListBinding extends ViewDataBinding {

  /**
   * Null until setLoading assigns it.
   */
  protected ObservableBoolean loading;

  public final View emptyView;

  public final RecyclerView list;

  /**
   * The list comes before the empty view in the parameters.
   */
  protected ObservableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.emptyView = emptyView;
  }

  public abstract void setLoading(ObservableBoolean loading);
}
