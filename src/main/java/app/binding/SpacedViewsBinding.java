/*
 * Abstract data-binding base that only keeps five spacing views from its layout. Four are typed as
 * plain View and one as the legacy Space widget; there are no bindable variables.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class SpacedViewsBinding extends ViewDataBinding {
    @NonNull
    public final View bottomSpacer;
    @NonNull
    public final View leftSpacer;
    @NonNull
    public final View rightSpacer;
    @NonNull
    public final Space spacer;
    @NonNull
    public final View topSpacer;

    /**
     * Arguments arrive as top, spacer, bottom, left, right; four share the View type, so their
     * order alone decides which field each one lands in.
     */
    protected SpacedViewsBinding(Object _bindingComponent, View _root, int _localFieldCount, View topSpacer, Space spacer, View bottomSpacer, View leftSpacer, View rightSpacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topSpacer = topSpacer;
        this.spacer = spacer;
        this.bottomSpacer = bottomSpacer;
        this.leftSpacer = leftSpacer;
        this.rightSpacer = rightSpacer;
    }
}
