package com.lornera.wadiz.view.main.home.lab;

import app.config.server.EnvironmentProvider;

public final class LabMainFragmentMembersInjector {

    /**
     * Sets LabMainFragment.hiddenMenu; the parameter named dependency holds the
     * EnvironmentProvider.
     */
    public static void injectDependency(LabMainFragment instance, EnvironmentProvider dependency) {
        instance.hiddenMenu = dependency;
    }
}
