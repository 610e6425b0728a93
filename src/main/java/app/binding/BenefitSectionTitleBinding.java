/*
 * Abstract data-binding holder for a section title layout. It keeps the title text view and a
 * bindable BenefitListModel.SectionTitle, which a concrete subclass stores and uses to fill that
 * view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.network.dto.benefit.BenefitListModel;

public abstract class BenefitSectionTitleBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    @Bindable
    protected BenefitListModel.SectionTitle sectionTitle;

    /**
     * Only the title view is stored here; the superclass keeps the root view and the count of
     * observable local fields.
     */
    protected BenefitSectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView appCompatTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = appCompatTextView;
    }
}
