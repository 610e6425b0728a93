/*
 * Holds nine controls of the store widget setting screen and the nullable StoreWidgetViewModel
 * they are bound to. The abstract setViewModel lets the subclass record the change and schedule a
 * rebind; getViewModel returns the field that setter writes.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.view.widget.StoreWidgetViewModel;

/** Generated-binding base of the store widget setting screen: its controls and the widget preview. */
public abstract class StoreProjectsBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView btnCreate;

    /**
     * btnLogin's visibility and rvStoreList's items are set by the subclass from the view model;
     * the other controls are stored without bound expressions.
     */
    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final RadioButton rbDarkTheme;

    @NonNull
    public final RadioGroup rgTheme;

    @NonNull
    public final RecyclerView rvStoreList;

    @NonNull
    public final SeekBar sbProgress;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final LinearLayout widgetPreview;

    /**
     * Written by the subclass's setViewModel; reading it through getViewModel does not trigger a
     * bind.
     */
    @Nullable
    protected StoreWidgetViewModel mViewModel;

    /**
     * Controls are passed by position; the subclass takes them from bindings slots 1 to 9 in this
     * same order.
     */
    protected StoreProjectsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnClose, TextView btnCreate, TextView btnLogin, RadioButton rbDarkTheme,
            RadioGroup rgTheme, RecyclerView rvStoreList, SeekBar sbProgress, TextView tvProgress,
            LinearLayout widgetPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnCreate = btnCreate;
        this.btnLogin = btnLogin;
        this.rbDarkTheme = rbDarkTheme;
        this.rgTheme = rgTheme;
        this.rvStoreList = rvStoreList;
        this.sbProgress = sbProgress;
        this.tvProgress = tvProgress;
        this.widgetPreview = widgetPreview;
    }

    public abstract void setViewModel(@Nullable StoreWidgetViewModel viewModel);

    @Nullable
    public StoreWidgetViewModel getViewModel() {
        return mViewModel;
    }
}
