/*
 * Declares no view references, only a bindable RecentFilterModel and RecentProjectDialogViewModel
 * in protected fields, with no setters or getters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.Bindable;

import com.lornera.wadiz.model.filter.RecentFilterModel;
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel;

public abstract class RecentProjectDialogBinding4 extends androidx.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected RecentFilterModel mFilter;
    @Bindable
    protected RecentProjectDialogViewModel mViewModel;

    protected RecentProjectDialogBinding4(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
