/*
 * Holds the views of a screen that shows a WebView with a progress bar, a title text and a close
 * button, all inside two constraint containers. The view model field is written through the
 * abstract setViewModel and returned as it stands by getViewModel.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.pdf.PdfViewerViewModel;

public abstract class PdfViewerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final WebView webView;
    protected PdfViewerViewModel viewModel;

    /**
     * Both containers share the ConstraintLayout type and come content first, then root. Swapping
     * them still compiles but binds each field to the wrong container.
     */
    protected PdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentContainer, ConstraintLayout rootContainer, AppCompatImageView closeButton, ProgressBar progressBar, AppCompatTextView titleText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.rootContainer = rootContainer;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.webView = webView;
    }

    public abstract void setViewModel(PdfViewerViewModel viewModel);

    /**
     * Returns the protected field directly, reflecting whatever value was last written to it.
     */
    public PdfViewerViewModel getViewModel() {
        return viewModel;
    }
}
