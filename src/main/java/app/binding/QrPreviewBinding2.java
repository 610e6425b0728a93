/*
 * Holds the image, text and footer views of a QR preview and the template and view model bound to
 * them. The constructor stores the views once in final fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.view.common.createqr.MakerQRPreviewViewModel;
import com.lornera.wadiz.view.common.createqr.QRTemplateData;

public abstract class QrPreviewBinding2 extends ViewDataBinding {

  /**
   * Bound variables; both stay null until assigned.
   */
  protected QRTemplateData qrTemplate;

  protected MakerQRPreviewViewModel viewModel;

  public final ShapeableImageView image;

  public final View footer;

  public final AppCompatTextView text;

  /**
   * The parameter order is image, text, footer; positional callers must match it.
   */
  protected QrPreviewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, AppCompatTextView text, View footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
    this.footer = footer;
  }
}
