package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.main.main.MainHomeViewModel;

/**
 * Abstract binding for R.layout.layout_event_collection_toolbar. The three view fields are set once in the
 * constructor and are never null. A concrete subclass supplies setViewModel and the rebinding
 * logic.
 */
public abstract class MainHomeFragmentBinding extends ViewDataBinding {

    protected MainHomeViewModel viewModel;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    protected MainHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, AppCompatImageView icon, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable MainHomeViewModel viewModel);

    @NonNull
    public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component from DataBindingUtil. That component may be null
        // when none was registered.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast holds only because inflateInternal builds the binding class registered for
        // layout_event_collection_toolbar. Inflating a different layout id here would throw ClassCastException.
        return ((MainHomeFragmentBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.layout_event_collection_toolbar, parent, attachToParent, component));
    }

    public MainHomeViewModel getViewModel() {
        return viewModel;
    }
}
