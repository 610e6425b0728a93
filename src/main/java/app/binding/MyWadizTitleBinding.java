/*
 * Abstract data-binding base for a single-text title layout, holding the title view and the title
 * model a subclass binds.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.mypage.MyWadizTitleModelInterface;

public abstract class MyWadizTitleBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView titleView;

  protected MyWadizTitleModelInterface titleModel;

  protected MyWadizTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once here, so the reference never changes after construction.
    this.titleView = titleView;
  }
}
