/*
 * Abstract binding base that keeps one FAQ leaf item and leaves it to subclasses to decide how
 * setFaqItem stores the item and refreshes the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.startup.management.fragments.faq.IrFaqViewModel;

public abstract class FaqBindingBase extends ViewDataBinding {

    protected IrFaqViewModel.Item.LeafItem faqItem;

    protected FaqBindingBase(Object bindingComponent, View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Accepts null, so an implementation must handle a cleared item.
     */
    public abstract void setFaqItem(@Nullable IrFaqViewModel.Item.LeafItem faqItem);

}
