/*
 * Base binding that exposes a single title text view and holds a nullable Integer count for
 * subclasses to bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PageTitleBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    protected Integer mCount;

    protected PageTitleBinding(Object component, View rootView, int localFieldCount, AppCompatTextView titleText2) {
        super(component, rootView, localFieldCount);
        this.titleText = titleText2;
    }
}
