/*
 * Abstract data-binding base for the QR preview screen. QrPreviewBinding extends it: it fills the
 * six view fields from its mapped bindings array and writes mViewModel in setViewModel.
 */
package app.binding;

import android.view.View;

import com.lornera.wadiz.view.common.createqr.MakerQRPreviewViewModel;

public abstract class MakerQrPreviewBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView qrImage;

  public final androidx.appcompat.widget.AppCompatImageView shareImage;

  public final androidx.appcompat.widget.AppCompatImageView closeImage;

  /**
   * The subclass fills the two RecyclerViews through ProjectListBindingAdapter.setItems, one with
   * the template list and one with the categories.
   */
  public final androidx.recyclerview.widget.RecyclerView templateList;

  public final androidx.recyclerview.widget.RecyclerView colorList;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  protected MakerQRPreviewViewModel mViewModel;

  protected MakerQrPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView qrImage,
      androidx.appcompat.widget.AppCompatImageView shareImage,
      androidx.appcompat.widget.AppCompatImageView closeImage,
      androidx.recyclerview.widget.RecyclerView templateList,
      androidx.recyclerview.widget.RecyclerView colorList,
      androidx.appcompat.widget.AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrImage = qrImage;
    this.shareImage = shareImage;
    this.closeImage = closeImage;
    this.templateList = templateList;
    this.colorList = colorList;
    this.titleText = titleText;
  }

  public abstract void setViewModel(MakerQRPreviewViewModel viewModel);

    /**
     * Returns whatever was last stored, which is null before setViewModel runs.
     */
    public MakerQRPreviewViewModel getViewModel() {
        return mViewModel;
    }
}
