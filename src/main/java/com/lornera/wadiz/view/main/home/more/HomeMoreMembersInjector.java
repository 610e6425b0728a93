package com.lornera.wadiz.view.main.home.more;

import app.browser.LinkContract;

import app.platform.DeviceEnvironment;

/**
 * Each method writes one fragment field directly with no null check.
 */
public final class HomeMoreMembersInjector {
    public static void injectOpenContentsInterface(HomeMoreFragment injectTarget, LinkContract openContentsInterface) {
        injectTarget.openContentsInterface = openContentsInterface;
    }
    public static void injectSystem(HomeMoreFragment injectTarget, DeviceEnvironment system) {
        injectTarget.system = system;
    }
}
