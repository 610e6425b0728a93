/*
 * Abstract binding base that stores an edit text, a linear layout and three text views passed in
 * by a subclass constructor, and also exposes three of them under a second field name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FormFieldBinding extends ViewDataBinding {

    protected FormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,AppCompatEditText editText
        ,LinearLayout container
        ,AppCompatTextView labelText
        ,AppCompatTextView valueText
        ,AppCompatTextView errorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        // Each alias is copied from the field assigned just before it, so each pair always refers
        // to the same view object, and neither can be retargeted since both are final.
        this.etCoreDesc = this.editText;
        this.container = container;
        this.labelText = labelText;
        this.tvCharCount = this.labelText;
        this.valueText = valueText;
        this.errorText = errorText;
        this.tvGuide = this.errorText;
    }

    public final AppCompatEditText editText;
    public final LinearLayout container;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView errorText;
    // The ids CoreCompetenceFragment reads. The generated constructor takes the views in id order:
    // the input, then the texts from tvCharCount (first) to tvGuide (last, under the input).
    public final AppCompatEditText etCoreDesc;
    public final AppCompatTextView tvCharCount;
    public final AppCompatTextView tvGuide;
}
