/*
 * Holds a ConstraintLayout container and seven option text views together with a single
 * LabVibrateViewModel variable. A subclass must implement setViewModel, and getViewModel returns
 * the protected field as it stands.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.lornera.wadiz.view.main.home.lab.vibrate.LabVibrateViewModel;

/** Generated-binding base for the layout that LabVibrateBinding binds: its views and variables. */
public abstract class LabVibrateBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView option3Text;

    @NonNull
    public final AppCompatTextView option1Text;

    @NonNull
    public final AppCompatTextView option2Text;

    @NonNull
    public final AppCompatTextView option5Text;

    @NonNull
    public final AppCompatTextView option4Text;

    @NonNull
    public final AppCompatTextView option6Text;

    @NonNull
    public final AppCompatTextView option7Text;

    /**
     * Null until a subclass setter assigns it; getViewModel returns it without any change.
     */
    @Nullable
    protected LabVibrateViewModel viewModel;

    /**
     * The option views arrive out of numeric order (3, 1, 2, 5, 4, 6, 7), and each is stored under
     * its own name. Because every one is an AppCompatTextView, a caller that passes them in
     * numeric order would compile and mix them up.
     */
    protected LabVibrateBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container,
            AppCompatTextView option3Text,
            AppCompatTextView option1Text,
            AppCompatTextView option2Text,
            AppCompatTextView option5Text,
            AppCompatTextView option4Text,
            AppCompatTextView option6Text,
            AppCompatTextView option7Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.option3Text = option3Text;
        this.option1Text = option1Text;
        this.option2Text = option2Text;
        this.option5Text = option5Text;
        this.option4Text = option4Text;
        this.option6Text = option6Text;
        this.option7Text = option7Text;
    }

    public abstract void setViewModel(@Nullable LabVibrateViewModel viewModel);

    @Nullable
    public LabVibrateViewModel getViewModel() {
        return viewModel;
    }
}
