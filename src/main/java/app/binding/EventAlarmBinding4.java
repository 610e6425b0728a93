/*
 * Abstract binding for an event alarm row: it keeps the root ConstraintLayout and a title text
 * view as final fields, and leaves a description model and a view model as nullable slots for a
 * concrete subclass to fill and bind into those views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.settings.eventalarm.EventAlarmDescriptionModel;
import com.lornera.wadiz.view.common.eventalarm.EventAlarmViewModel;

public abstract class EventAlarmBinding4 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Not set by the constructor, so both model slots start null.
     */
    @Nullable
    protected EventAlarmDescriptionModel descriptionModel;

    @Nullable
    protected EventAlarmViewModel mViewModel;

    /**
     * Each view is stored once in its final field and cannot be swapped later.
     */
    protected EventAlarmBinding4(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
