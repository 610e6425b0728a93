/*
 * Data-binding base holding one image view; the constructor passes the component, root and
 * local-field count to ViewDataBinding and keeps the image.
 */
package app.binding;

import android.view.View;

public abstract class SingleImageBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView image;

  protected SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
