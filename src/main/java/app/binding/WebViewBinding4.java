/*
 * Holds the join web page's progress bar and web view as public final fields, set once by a
 * subclass constructor after ViewDataBinding's own setup with the root and local field count.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Generated-binding base of the join web page: its web view and progress bar. */
public abstract class WebViewBinding4 extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView wvJoinWeb;

    protected WebViewBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar, WebView wvJoinWeb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.wvJoinWeb = wvJoinWeb;
    }
}
