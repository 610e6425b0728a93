/*
 * An abstract data-binding base for a row with a layout guideline and four text views: label,
 * count, value and hint. The constructor passes the root and local-field count to ViewDataBinding
 * and keeps each view reference, so a concrete subclass can fill them from the cheer-indicator
 * data.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.network.dto.mypage.CheerIndicatorData;

public abstract class CheerIndicatorBinding extends ViewDataBinding {

    public final Guideline guideline;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final androidx.appcompat.widget.AppCompatTextView countText;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    /**
     * This field holds the bound indicator data. This class declares no setter or getter for it,
     * so only subclasses and classes in the same package can reach it.
     */
    protected CheerIndicatorData cheerIndicator;

    protected CheerIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.appcompat.widget.AppCompatTextView labelText
        , androidx.appcompat.widget.AppCompatTextView countText
        , androidx.appcompat.widget.AppCompatTextView valueText
        , androidx.appcompat.widget.AppCompatTextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.labelText = labelText;
        this.countText = countText;
        this.valueText = valueText;
        this.hintText = hintText;
    }
}
