/*
 * Writes a dependency straight into a LabMainFragment field; nothing is validated, so null is
 * stored unchanged.
 */
package com.lornera.wadiz.view.main.home.lab;

import app.config.server.EnvironmentProvider;

public final class LabMainFragmentMembersInjector {

    /**
     * Sets LabMainFragment.hiddenMenu to the EnvironmentProvider.
     */
    public static void injectHiddenMenu(LabMainFragment instance, EnvironmentProvider hiddenMenu) {
        instance.hiddenMenu = hiddenMenu;
    }
}
