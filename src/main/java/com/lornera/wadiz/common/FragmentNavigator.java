/*
 * Wraps one FragmentManager to swap, look up and pop fragments by tag, where tags come from Screen
 * or SettingCategory values through toString. showFragment guards the whole transaction and
 * reports failures to CrashReporter. showFragmentTransition, which showFragmentSimple calls with
 * mode 0, always replaces and guards only the final flush. Both run applyAnimation first, then
 * commit and call executePendingTransactions, so the change is applied before they return. Lookups
 * and pops find a fragment only if it was added under the same toString tag.
 */
package com.lornera.wadiz.common;

import app.deeplink.CrashReporter;

import app.codes.Screen;

import app.setting.SettingCategory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentNavigator {
    private final FragmentManager fragmentManager;

    public FragmentNavigator(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    // Applies the custom transition animations for the given mode; other modes keep the defaults.
    private void applyAnimation(FragmentTransaction transaction, int animationMode) {
        // Each non-matching check descends one level, so mode 5 lands on the innermost call and
        // mode 1 falls through to the last line of the method.
        if (animationMode != 1) {
            if (animationMode != 2) {
                if (animationMode != 3) {
                    if (animationMode != 4) {
                        if (animationMode != 5) {
                            return;
                        }
                        // Mode 5 slides in from the bottom on enter and out to the bottom on pop;
                        // the 0 in the exit and pop-enter slots means no custom animation there.
                        transaction.setCustomAnimations(com.lornera.wadiz.R.anim.slide_in_bottom, 0, 0, com.lornera.wadiz.R.anim.slide_out_bottom);
                        return;
                    }
                    // Mode 4 fades in both directions, for forward navigation and for pops.
                    transaction.setCustomAnimations(com.lornera.wadiz.R.anim.fadein, com.lornera.wadiz.R.anim.fadeout, com.lornera.wadiz.R.anim.fadein, com.lornera.wadiz.R.anim.fadeout);
                    return;
                }
                transaction.setCustomAnimations(com.lornera.wadiz.R.anim.slide_in_left, com.lornera.wadiz.R.anim.anim_slide_out_right, com.lornera.wadiz.R.anim.anim_slide_in_right, com.lornera.wadiz.R.anim.anim_slide_out_left);
                return;
            }
            transaction.setCustomAnimations(com.lornera.wadiz.R.anim.slide_in_right_half, com.lornera.wadiz.R.anim.slide_out_left, com.lornera.wadiz.R.anim.slide_in_left, com.lornera.wadiz.R.anim.slide_out_right_half);
            return;
        }
        transaction.setCustomAnimations(com.lornera.wadiz.R.anim.anim_slide_in_right, com.lornera.wadiz.R.anim.anim_slide_out_left, com.lornera.wadiz.R.anim.slide_in_left, com.lornera.wadiz.R.anim.anim_slide_out_right);
    }

    public int getBackStackEntryCount() {
        return this.fragmentManager.getBackStackEntryCount();
    }

    public Fragment getFragmentById(int viewId) {
        return this.fragmentManager.findFragmentById(viewId);
    }

    public Fragment getFragmentByScreen(Screen screen) {
        // Returns null when no fragment was added with this screen's toString as its tag.
        return this.fragmentManager.findFragmentByTag(screen.toString());
    }

    public Fragment getFragmentByTag(SettingCategory settingCategory) {
        return this.fragmentManager.findFragmentByTag(settingCategory.toString());
    }

    /**
     * Returns TRUE whenever a fragment with the tag exists at the moment of the check. This holds
     * even if no back stack entry carries that name, such as a fragment shown through showFragment
     * without addToBackStack.
     */
    public Boolean popFragmentByTag(SettingCategory settingCategory) {
        if (this.fragmentManager.findFragmentByTag(settingCategory.toString()) != null) {
            // Flag 0, not POP_BACK_STACK_INCLUSIVE, pops the entries above the named one and keeps
            // that entry. The pop is queued rather than run immediately.
            this.fragmentManager.popBackStack(settingCategory.toString(), 0);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public Boolean popFragmentByScreen(Screen screen) {
        if (this.fragmentManager.findFragmentByTag(screen.toString()) != null) {
            this.fragmentManager.popBackStack(screen.toString(), 0);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Everything from beginTransaction to executePendingTransactions is inside the try. Any
     * failure is recorded by CrashReporter and swallowed, and the caller gets no signal.
     */
    public void showFragment(int containerId, String tag, boolean addToBackStack, Fragment fragment, int animationMode) {
        try {
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            applyAnimation(transaction, animationMode);
            if (addToBackStack) {
                // replace removes the fragments currently in containerId before adding this one.
                // Naming the back stack entry with the same tag is what lets popFragmentByTag and
                // popFragmentByScreen match it later.
                transaction.replace(containerId, fragment, tag);
                transaction.addToBackStack(tag);
            } else {
                // Without the back stack this branch calls add instead of replace.
                transaction.add(containerId, fragment, tag);
            }
            // commit throws IllegalStateException once the manager has saved its state, and the
            // catch below absorbs it. The following flush makes a tag lookup right after this call
            // see the new fragment.
            transaction.commit();
            this.fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            CrashReporter.INSTANCE.recordException(e);
        }
    }

    public void showFragmentSimple(int containerId, String tag, boolean addToBackStack, Fragment fragment) {
        // Mode 0 matches none of applyAnimation's cases, so the transaction keeps the default
        // animations.
        showFragmentTransition(containerId, tag, addToBackStack, fragment, 0);
    }

    /**
     * Unlike showFragment, only the executePendingTransactions call is guarded, so errors while building the transaction
     * reach the caller. replace is called whether or not addToBackStack is set.
     */
    public void showFragmentTransition(int containerId, String tag, boolean addToBackStack, Fragment fragment, int animationMode) {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        applyAnimation(transaction, animationMode);
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // An exception from commit, such as IllegalStateException after state is saved, is outside
        // the try and reaches the caller.
        transaction.commit();
        try {
            this.fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            // Errors here go to Timber, not CrashReporter.
            timber.log.Timber.e(e);
        }
    }
}
