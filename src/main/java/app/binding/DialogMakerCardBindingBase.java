/*
 * Holds the views of a maker-card action dialog, two ConstraintLayout buttons, one image button
 * and six text views, together with two variables: a ButtonActionDialog and a
 * MyWadizCommentViewModel. Their setters are abstract; the getters return the protected fields
 * Dialog and ViewModel, which this class itself never assigns. setButtonActionDialog is a second
 * entry point that routes to setDialog, so both names end in the same subclass logic.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Generated-binding base for the layout that MakerCardDialogBinding binds: its views and variables. */
public abstract class DialogMakerCardBindingBase extends ViewDataBinding {
    /**
     * The three button fields have different view types: firstButton and mainButton are
     * ConstraintLayouts and secondButton is an AppCompatImageView, so code treating them alike
     * must stay at the View level.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout firstButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView secondButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondBadge;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView buttonMain;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstBadge;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView scrollViewInfo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * For getDialog and getViewModel to report a value set through the abstract setters, the
     * subclass's implementation has to store it in these capitalised fields.
     */
    @Nullable
    protected com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.ButtonActionDialog Dialog;

    @Nullable
    protected com.lornera.wadiz.view.main.home.mypage.maker.MyWadizCommentViewModel ViewModel;

    protected DialogMakerCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout firstButton,
            androidx.constraintlayout.widget.ConstraintLayout mainButton,
            androidx.appcompat.widget.AppCompatImageView secondButton,
            androidx.appcompat.widget.AppCompatTextView secondBadge,
            androidx.appcompat.widget.AppCompatTextView buttonMain,
            androidx.appcompat.widget.AppCompatTextView messageText,
            androidx.appcompat.widget.AppCompatTextView firstBadge,
            androidx.appcompat.widget.AppCompatTextView scrollViewInfo,
            androidx.appcompat.widget.AppCompatTextView titleText) {
        // Superclass set-up precedes the nine view assignments, which map each parameter to the
        // field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.mainButton = mainButton;
        this.secondButton = secondButton;
        this.secondBadge = secondBadge;
        this.buttonMain = buttonMain;
        this.messageText = messageText;
        this.firstBadge = firstBadge;
        this.scrollViewInfo = scrollViewInfo;
        this.titleText = titleText;
    }

    public abstract void setDialog(@Nullable com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.ButtonActionDialog dialog);

    @Nullable
    public com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.ButtonActionDialog getDialog() {
        return Dialog;
    }

    public abstract void setViewModel(@Nullable com.lornera.wadiz.view.main.home.mypage.maker.MyWadizCommentViewModel viewModel);

    @Nullable
    public com.lornera.wadiz.view.main.home.mypage.maker.MyWadizCommentViewModel getViewModel() {
        return ViewModel;
    }

    /** The dialog under the name MyWadizCommentFragment sets (setButtonActionDialog). */
    public void setButtonActionDialog(@Nullable com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.ButtonActionDialog buttonActionDialog) {
        // Delegating keeps one path for storing the dialog and triggering any rebind the subclass
        // performs.
        setDialog(buttonActionDialog);
    }
}
