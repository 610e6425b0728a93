/*
 * Abstract base for a QR reader dialog. It exposes a barcode scanner view, two constraint-layout
 * groups, back, close, torch, gallery, help and settings icons, frame and corner images, title and
 * message texts and an overlay view. Each is a final field set once by the constructor. The view
 * model sits in a protected field and is set only through the abstract setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.journeyapps.barcodescanner.BarcodeView;
import com.lornera.wadiz.view.main.home.qr.QRReaderDialogViewModel;

public abstract class QrReaderDialogBinding2 extends androidx.databinding.ViewDataBinding {

  protected QrReaderDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BarcodeView scanner, ConstraintLayout rootLayout, Group contentGroup, Group overlayGroup,
      AppCompatImageView backImage, AppCompatImageView closeImage, AppCompatImageView torchImage,
      AppCompatImageView galleryImage, AppCompatImageView helpImage,
      AppCompatImageView settingsImage, AppCompatImageView frameImage,
      AppCompatImageView cornerImage, TextView titleText, TextView messageText, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanner = scanner;
    this.rootLayout = rootLayout;
    this.contentGroup = contentGroup;
    this.overlayGroup = overlayGroup;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.torchImage = torchImage;
    this.galleryImage = galleryImage;
    this.helpImage = helpImage;
    this.settingsImage = settingsImage;
    this.frameImage = frameImage;
    this.cornerImage = cornerImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.overlayView = overlayView;
  }

  /**
   * BarcodeView is the camera preview and decoding view from the zxing-android-embedded library.
   */
  public final BarcodeView scanner;

  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group holds no views of its own, and its visibility is applied to every
   * view it references, so each group can show or hide a whole set of views at once.
   */
  public final Group contentGroup;

  public final Group overlayGroup;

  public final AppCompatImageView backImage;

  public final AppCompatImageView closeImage;

  public final AppCompatImageView torchImage;

  public final AppCompatImageView galleryImage;

  public final AppCompatImageView helpImage;

  public final AppCompatImageView settingsImage;

  public final AppCompatImageView frameImage;

  public final AppCompatImageView cornerImage;

  public final TextView titleText;

  public final TextView messageText;

  public final View overlayView;

  protected QRReaderDialogViewModel viewModel;

  public abstract void setViewModel(QRReaderDialogViewModel viewModel);
}
