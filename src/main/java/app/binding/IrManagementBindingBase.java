/*
 * Holds the views of one IR management entry with two bound variables: an IrManagementModel and an
 * IrRequestViewModel handler. The views cover text fields for the requester and the request, two
 * alternative layouts, approve and deny text views, and three sign icons. A subclass implements
 * setModel and setHandler, and the getters return the protected fields. setViewModel is a second
 * entry point to the same handler: it calls setHandler, so both names reach one field path.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.ir.request.IrRequestViewModel;
import com.lornera.wadiz.model.startup.IrManagementModel;

/** Generated-binding base for the layout that IrManagementDetailBinding binds: its views and variables. */
public abstract class IrManagementBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView updateDateView;

    @NonNull
    public final AppCompatTextView nameView;

    @NonNull
    public final ConstraintLayout nonFundLayout;

    @NonNull
    public final ConstraintLayout fundLayout;

    @NonNull
    public final ConstraintLayout titleView;

    @NonNull
    public final AppCompatTextView statusView;

    @NonNull
    public final AppCompatTextView investorTypeView;

    @NonNull
    public final AppCompatTextView requestReasonView;

    @NonNull
    public final AppCompatTextView companyView;

    @NonNull
    public final AppCompatTextView positionView;

    @NonNull
    public final AppCompatTextView approveButton;

    @NonNull
    public final AppCompatTextView denyButton;

    @NonNull
    public final AppCompatTextView sign1Icon;

    @NonNull
    public final AppCompatTextView sign2Icon;

    @NonNull
    public final AppCompatTextView sign3Icon;

    /**
     * Data for the entry shown; it stays null until a subclass setter assigns it.
     */
    @Nullable
    protected IrManagementModel model;

    /**
     * Typed as the request-screen view model rather than a listener interface, so anything the
     * layout calls on it must exist on IrRequestViewModel.
     */
    @Nullable
    protected IrRequestViewModel handler;

    /**
     * Takes fifteen views in a fixed order, and most of them are AppCompatTextView. Swapping two
     * of those arguments would still compile but would store the wrong view in each field.
     */
    protected IrManagementBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView updateDateView,
            AppCompatTextView nameView,
            ConstraintLayout nonFundLayout,
            ConstraintLayout fundLayout,
            ConstraintLayout titleView,
            AppCompatTextView statusView,
            AppCompatTextView investorTypeView,
            AppCompatTextView requestReasonView,
            AppCompatTextView companyView,
            AppCompatTextView positionView,
            AppCompatTextView approveButton,
            AppCompatTextView denyButton,
            AppCompatTextView sign1Icon,
            AppCompatTextView sign2Icon,
            AppCompatTextView sign3Icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.updateDateView = updateDateView;
        this.nameView = nameView;
        this.nonFundLayout = nonFundLayout;
        this.fundLayout = fundLayout;
        this.titleView = titleView;
        this.statusView = statusView;
        this.investorTypeView = investorTypeView;
        this.requestReasonView = requestReasonView;
        this.companyView = companyView;
        this.positionView = positionView;
        this.approveButton = approveButton;
        this.denyButton = denyButton;
        this.sign1Icon = sign1Icon;
        this.sign2Icon = sign2Icon;
        this.sign3Icon = sign3Icon;
    }

    public abstract void setModel(@Nullable IrManagementModel model);

    @Nullable
    public IrManagementModel getModel() {
        return model;
    }

    public abstract void setHandler(@Nullable IrRequestViewModel handler);

    @Nullable
    public IrRequestViewModel getHandler() {
        return handler;
    }

    /** The handler under the name the request list adapter sets (setViewModel). */
    public void setViewModel(@Nullable IrRequestViewModel viewModel) {
        // Calls the abstract setHandler with the value unchanged, null included.
        setHandler(viewModel);
    }
}
