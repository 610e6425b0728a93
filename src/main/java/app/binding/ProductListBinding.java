/*
 * Declares a binding over a RecyclerView of products and a label, with a bindable product list and
 * title kept in protected fields; subclasses implement setTitle, and getTitle returns the stored
 * title, null until assigned.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.network.dto.home.BaseProductDto;

import java.util.List;

public abstract class ProductListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final AppCompatTextView label;

  @Bindable
  protected List<BaseProductDto> products;

  @Bindable
  protected String title;

  protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView productList, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    // The views are fixed at construction, so only the bindable values change over the binding's
    // life.
    this.productList = productList;
    this.label = label;
  }

  public String getTitle() {
    return title;
  }

  public abstract void setTitle(String title);
}
