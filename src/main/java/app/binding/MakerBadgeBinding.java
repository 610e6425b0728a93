/*
 * Holds a label text view and a value text view with a bindable BadgeData. No setter or getter is
 * declared, so only a subclass or code in this package can set mData through the protected field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType;

public abstract class MakerBadgeBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    // variables
    @Bindable
    protected BaseMakerCardType.BadgeData mData;

    protected MakerBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView labelText
        , androidx.appcompat.widget.AppCompatTextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
