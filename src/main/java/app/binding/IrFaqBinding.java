/*
 * Abstract binding for an expandable FAQ row with an icon and a text view; the expandable item and
 * the FAQ view model enter through two abstract setters that a concrete subclass implements and
 * binds.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.startup.management.fragments.faq.IrFaqViewModel;

public abstract class IrFaqBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView textView;

    @Nullable
    protected IrFaqViewModel.Item.ExpandableItem faqItem;

    @Nullable
    protected IrFaqViewModel viewModel;

    protected IrFaqBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }

    /**
     * Both setters take null, so an unset item or view model is a valid state.
     */
    public abstract void setFaqItem(@Nullable IrFaqViewModel.Item.ExpandableItem faqItem);

    public abstract void setViewModel(@Nullable IrFaqViewModel viewModel);

}
