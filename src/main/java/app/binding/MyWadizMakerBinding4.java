/*
 * Exposes the six views of a maker menu item and holds the DialogModel, MyPageMakerSubItemModel
 * and MyWadizMakerViewModel that a subclass binds into them. Only the dialog model has an accessor
 * pair here: subclasses implement setDialogModel, and getDialogModel returns the stored field.
 * item and viewModel are set only from subclasses.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.dialog.DialogModel;
import com.lornera.wadiz.model.mypage.MyPageMakerSubItemModel;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;

/**
 * Base binding for a maker menu item, bound to a {@link DialogModel},
 * a {@link MyPageMakerSubItemModel} and a {@link MyWadizMakerViewModel}.
 */
public abstract class MyWadizMakerBinding4 extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final AppCompatImageView arrowIcon;

    public final CardView container;

    public final AppCompatTextView titleText;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView subtitleText;

    protected DialogModel dialogModel;

    protected MyPageMakerSubItemModel item;

    protected MyWadizMakerViewModel viewModel;

    /**
     * The views are taken positionally: icon, arrow icon, card, title, content layout, subtitle.
     * Two arguments of the same type swapped would still compile but would store the wrong view.
     */
    protected MyWadizMakerBinding4(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, AppCompatImageView arrowIcon, CardView container, AppCompatTextView titleText, ConstraintLayout contentLayout, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.arrowIcon = arrowIcon;
        this.container = container;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
    }

    public abstract void setDialogModel(DialogModel dialogModel);

    public DialogModel getDialogModel() {
        return dialogModel;
    }
}
