/*
 * Abstract binding base for a row with a MaterialButton, an icon, a title and a count text, all
 * given by a subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;

public abstract class MyWadizMakerBinding5 extends ViewDataBinding {

    /**
     * The field is protected and has no setter declared here. It stays null until subclass code
     * assigns it.
     */
    protected MyWadizMakerViewModel viewModel;

    protected MyWadizMakerBinding5(Object _bindingComponent, View _root, int _localFieldCount
        ,MaterialButton actionButton
        ,AppCompatImageView iconView
        ,AppCompatTextView titleText
        ,AppCompatTextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.countText = countText;
    }

    public final MaterialButton actionButton;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView countText;
}
