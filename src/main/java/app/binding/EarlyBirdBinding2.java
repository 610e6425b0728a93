/*
 * Holds the title and description text views of an early-bird layout and the EarlyBirdViewModel
 * shown in them; subclasses implement setModel, and getModel returns the stored field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdViewModel;

public abstract class EarlyBirdBinding2 extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public final AppCompatTextView descText;

    /**
     * Null until a subclass's setModel stores a value; getModel returns it unchanged.
     */
    protected EarlyBirdViewModel model;

    protected EarlyBirdBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatTextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descText = descText;
    }

    public abstract void setModel(EarlyBirdViewModel model);

    public EarlyBirdViewModel getModel() {
        return model;
    }
}
