/*
 * Abstract binding for a list item with a ConstraintLayout, an icon, a title and a description,
 * carrying a PopularKeyword and a ZenroTiaSettingViewModel for a subclass to bind. The constructor
 * passes the binding component, root and observable-field count to ViewDataBinding, then stores
 * the four views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ZenroTiaItemBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;

    // variables
    protected com.lornera.wadiz.model.PopularKeyword keyword;

    protected com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel viewModel;


    protected ZenroTiaItemBinding3(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout root,
        androidx.appcompat.widget.AppCompatImageView icon,
        androidx.appcompat.widget.AppCompatTextView titleText,
        androidx.appcompat.widget.AppCompatTextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned from the root parameter, not from _root; the ConstraintLayout field and the
        // view given to ViewDataBinding arrive as separate arguments.
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

}
