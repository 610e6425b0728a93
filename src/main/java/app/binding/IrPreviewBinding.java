/*
 * Abstract data-binding base for a preview layout: a constraint root that holds an image view,
 * plus the preview model a subclass binds.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.startup.IrPreviewModel;

public abstract class IrPreviewBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageView;

  protected IrPreviewModel preview;

  protected IrPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Keeps the root layout as a named field beside the image view, so callers can reach both
    // directly.
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }
}
