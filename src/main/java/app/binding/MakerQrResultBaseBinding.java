/*
 * Holds the views of a QR result screen with one MakerQRResultViewModel variable. The views
 * include the QR image, an arrow icon, retry, save-to-gallery and share-by-email buttons, a share
 * text view, and thirteen numbered image and text views. A subclass must implement setViewModel,
 * and getViewModel returns the protected mViewModel. Nothing here draws the QR image or wires
 * button clicks; the class only keeps the references.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lornera.wadiz.view.common.createqr.MakerQRResultViewModel;

/** Generated-binding base for the layout that MakerQrResultBinding binds: its views and variables. */
public abstract class MakerQrResultBaseBinding extends ViewDataBinding {
    /**
     * The only ConstraintLayout field. The numbered names, view9 through view21, do not follow the
     * argument order, so match them by name, never by position.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view13;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView qrImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView view10;

    /**
     * retryButton, saveGalleryButton and shareEmailButton are the only MaterialButtons;
     * shareKakaoText is a text view even though it sits among the share controls.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton retryButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView view19;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView view15;

    @NonNull
    public final com.google.android.material.button.MaterialButton saveGalleryButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton shareEmailButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView view11;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shareKakaoText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view14;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view20;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view21;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view12;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view16;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view17;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view9;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View view18;

    /**
     * Nullable; getViewModel returns null until a subclass setter assigns it.
     */
    @Nullable
    protected MakerQRResultViewModel mViewModel;

    /**
     * Takes nineteen views in a fixed order and copies each into the final field of the same name.
     * Many neighbours share a type, so a misplaced argument compiles without error.
     */
    protected MakerQrResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout view13,
            androidx.appcompat.widget.AppCompatImageView arrowIcon,
            androidx.appcompat.widget.AppCompatImageView qrImage,
            androidx.appcompat.widget.AppCompatImageView view10,
            com.google.android.material.button.MaterialButton retryButton,
            androidx.appcompat.widget.AppCompatImageView view19,
            androidx.appcompat.widget.AppCompatImageView view15,
            com.google.android.material.button.MaterialButton saveGalleryButton,
            com.google.android.material.button.MaterialButton shareEmailButton,
            androidx.appcompat.widget.AppCompatImageView view11,
            androidx.appcompat.widget.AppCompatTextView shareKakaoText,
            androidx.appcompat.widget.AppCompatTextView view14,
            androidx.appcompat.widget.AppCompatTextView view20,
            androidx.appcompat.widget.AppCompatTextView view21,
            androidx.appcompat.widget.AppCompatTextView view12,
            androidx.appcompat.widget.AppCompatTextView view16,
            androidx.appcompat.widget.AppCompatTextView view17,
            androidx.appcompat.widget.AppCompatTextView view9,
            View view18) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view13 = view13;
        this.arrowIcon = arrowIcon;
        this.qrImage = qrImage;
        this.view10 = view10;
        this.retryButton = retryButton;
        this.view19 = view19;
        this.view15 = view15;
        this.saveGalleryButton = saveGalleryButton;
        this.shareEmailButton = shareEmailButton;
        this.view11 = view11;
        this.shareKakaoText = shareKakaoText;
        this.view14 = view14;
        this.view20 = view20;
        this.view21 = view21;
        this.view12 = view12;
        this.view16 = view16;
        this.view17 = view17;
        this.view9 = view9;
        this.view18 = view18;
    }

    public abstract void setViewModel(@Nullable MakerQRResultViewModel viewModel);

    @Nullable
    public MakerQRResultViewModel getViewModel() {
        return mViewModel;
    }
}
