/*
 * Abstract binding base for a screen with a start button, a guideline, a logo image and a version
 * text, all passed in by a subclass constructor, plus an IntroViewModel field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.intro.IntroViewModel;

public abstract class IntroBinding extends ViewDataBinding {

    /**
     * The field is protected and has no setter declared here. It stays null until subclass code
     * assigns it.
     */
    protected IntroViewModel viewModel;

    protected IntroBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,AppCompatButton startButton
        ,Guideline guideline
        ,AppCompatImageView logoView
        ,AppCompatTextView versionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.guideline = guideline;
        this.logoView = logoView;
        this.versionText = versionText;
    }

    public final AppCompatButton startButton;
    public final Guideline guideline;
    public final AppCompatImageView logoView;
    public final AppCompatTextView versionText;
}
