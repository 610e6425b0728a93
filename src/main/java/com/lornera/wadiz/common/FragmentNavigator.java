package com.lornera.wadiz.common;

import app.deeplink.CrashReporter;

import app.codes.Screen;

import app.setting.SettingCategory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragments are found and popped by the toString() of a Screen or SettingCategory. A lookup
 * matches only if the fragment was shown with that same string as its tag.
 */
public class FragmentNavigator {
    private final FragmentManager fragmentManager;

    public FragmentNavigator(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    // Applies the custom transition animations for the given mode; other modes keep the defaults.
    private void applyAnimation(FragmentTransaction transaction, int animationMode) {
        // showFragmentSimple depends on this: mode 0, negative modes and modes above 5 change
        // nothing.
        if (animationMode != 1) {
            if (animationMode != 2) {
                if (animationMode != 3) {
                    if (animationMode != 4) {
                        if (animationMode != 5) {
                            return;
                        }
                        // Mode 5 sets only the first and last values. The middle two are 0.
                        transaction.x(2130772001, 0, 0, 2130772003);
                        return;
                    }
                    transaction.x(2130772054, 2130772055, 2130772036, 2130772037);
                    return;
                }
                // Modes 1 and 3 use the same four values, with the pairs swapped.
                transaction.x(2130772046, 2130772049, 2130772039, 2130772043);
                return;
            }
            transaction.x(2130772040, 2130772044, 2130772047, 2130772050);
            return;
        }
        transaction.x(2130772039, 2130772043, 2130772046, 2130772049);
    }

    public int getBackStackEntryCount() {
        return this.fragmentManager.w0();
    }

    public Fragment getFragmentById(int viewId) {
        return this.fragmentManager.n0(viewId);
    }

    public Fragment getFragmentByScreen(Screen screen) {
        return this.fragmentManager.o0(screen.toString());
    }

    public Fragment getFragmentByTag(SettingCategory settingCategory) {
        return this.fragmentManager.o0(settingCategory.toString());
    }

    /**
     * Returns FALSE without popping when no fragment has that tag. The result is never null.
     */
    public Boolean popFragmentByTag(SettingCategory settingCategory) {
        if (this.fragmentManager.o0(settingCategory.toString()) != null) {
            this.fragmentManager.r1(settingCategory.toString(), 0);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Returns FALSE without popping when no fragment has that tag. The result is never null.
     */
    public Boolean popFragmentByScreen(Screen screen) {
        if (this.fragmentManager.o0(screen.toString()) != null) {
            this.fragmentManager.r1(screen.toString(), 0);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Any exception from building or committing is passed to CrashReporter and swallowed, so
     * callers get no sign of failure.
     */
    public void showFragment(int containerId, String tag, boolean addToBackStack, Fragment fragment, int animationMode) {
        try {
            FragmentTransaction transaction = this.fragmentManager.s();
            applyAnimation(transaction, animationMode);
            if (addToBackStack) {
                transaction.u(containerId, fragment, tag);
                transaction.h(tag);
            } else {
                // Without the back stack this branch calls c instead of u.
                transaction.c(containerId, fragment, tag);
            }
            transaction.k();
            this.fragmentManager.k0();
        } catch (Exception e) {
            CrashReporter.INSTANCE.recordException(e);
        }
    }

    public void showFragmentSimple(int containerId, String tag, boolean addToBackStack, Fragment fragment) {
        // Mode 0 matches no case in applyAnimation, so no custom transition is set.
        showFragmentTransition(containerId, tag, addToBackStack, fragment, 0);
    }

    /**
     * Unlike showFragment, only the k0 call is guarded, so errors while building the transaction
     * reach the caller. u is called whether or not addToBackStack is set.
     */
    public void showFragmentTransition(int containerId, String tag, boolean addToBackStack, Fragment fragment, int animationMode) {
        FragmentTransaction transaction = this.fragmentManager.s();
        applyAnimation(transaction, animationMode);
        transaction.u(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.h(tag);
        }
        transaction.k();
        try {
            this.fragmentManager.k0();
        } catch (Exception e) {
            // Errors here go to Timber, not CrashReporter.
            timber.log.Timber.e(e);
        }
    }
}
