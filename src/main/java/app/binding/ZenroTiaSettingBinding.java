package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel;

/**
 * Base of ZenroTiaSettingBindingImpl. That subclass binds the view model's alarm items into
 * recyclerView after each setViewModel call.
 */
public abstract class ZenroTiaSettingBinding extends ViewDataBinding {

  protected ZenroTiaSettingViewModel viewModel;
  public final RecyclerView recyclerView;

  protected ZenroTiaSettingBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(ZenroTiaSettingViewModel viewModel);

    public ZenroTiaSettingViewModel getViewModel() {
        return viewModel;
    }
}
