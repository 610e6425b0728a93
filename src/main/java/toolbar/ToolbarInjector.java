package toolbar;

import com.lornera.wadiz.view.startup.management.StartupManageIrReqActivity;

/**
 * Type that the component is cast to before filling a StartupManageIrReqActivity.
 */
public interface ToolbarInjector {
  void injectStartupManageIrReqActivity(StartupManageIrReqActivity target);
}
