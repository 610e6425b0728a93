/*
 * Abstract data-binding base for a QR preview layout. It holds the QR image view and two bindable
 * variables, a QrTemplateCategory and a MakerQRPreviewViewModel; it declares no setters, so
 * assigning them is left to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.common.createqr.MakerQRPreviewViewModel;
import com.lornera.wadiz.view.common.createqr.QrTemplateCategory;

public abstract class MakerQrPreviewBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView qrImage;
    @Bindable
    protected QrTemplateCategory qrHandler;
    @Bindable
    protected MakerQRPreviewViewModel viewModel;

    protected MakerQrPreviewBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appCompatImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrImage = appCompatImageView;
    }
}
