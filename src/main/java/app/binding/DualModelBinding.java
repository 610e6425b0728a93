/*
 * Abstract data-binding base that exposes no views, only two bindable variables: a
 * StartupExhibitionBanner and a StartUpMainViewModel, which a concrete subclass assigns and reads
 * when binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.startup.StartUpMainViewModel;
import app.startup.StartupExhibitionBanner;

public abstract class DualModelBinding extends ViewDataBinding {
    @Bindable
    protected StartupExhibitionBanner firstModel;
    @Bindable
    protected StartUpMainViewModel secondModel;

    protected DualModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
