/*
 * Static setters that write dependencies straight into a WadizApplication's fields, so injection
 * code outside that class can fill them without any accessor on the application.
 */
package app.di3;

import helper.ModuleHelper;

import com.lornera.wadiz.app.WadizApplication;
import com.lornera.wadiz.data.DataManager;

public final class AppInjectionSetter {

    public static void setDataManager(WadizApplication fragment, DataManager dataManager) {
        fragment.dataManager = dataManager;
    }

    public static void setTracker(WadizApplication fragment, ModuleHelper tracker) {
        fragment.moduleHelper = tracker;
    }

    public static void setSettings(WadizApplication fragment, AppInitializer settings) {
        fragment.wadizInitializer = settings;
    }
}
