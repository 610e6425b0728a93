/*
 * Declares the abstract binding for a title card: it holds a bindable MakerDashboardTitleCardModel
 * and exposes two image views and a title text view that a subclass supplies after mapping the
 * inflated layout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MakerDashboardTitleCardBinding extends ViewDataBinding {

    @Bindable
    protected com.lornera.wadiz.network.dto.mypage.MakerDashboardTitleCardModel model;

    public final AppCompatImageView imageFirst;
    public final AppCompatImageView imageSecond;
    public final AppCompatTextView titleText;

    /**
     * Only stores the three views after handing the binding component, root and local field count
     * to ViewDataBinding.
     */
    protected MakerDashboardTitleCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageFirst, AppCompatImageView imageSecond, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
            this.imageFirst = imageFirst;
            this.imageSecond = imageSecond;
            this.titleText = titleText;
    }

}
