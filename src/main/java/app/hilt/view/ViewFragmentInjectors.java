/*
 * Static helper that assigns a DataManager directly to an AttractInvestmentFragment's dataManager
 * field.
 */
package app.hilt.view;

import com.lornera.wadiz.data.DataManager;

public final class ViewFragmentInjectors {
  public static void injectDataManager(AttractInvestmentFragment fragment, DataManager dataManager) {
    fragment.dataManager = dataManager;
  }
}
