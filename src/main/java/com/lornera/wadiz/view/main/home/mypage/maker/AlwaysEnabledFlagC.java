/*
 * Exposes a flag check; isEnabled returns true with no condition.
 */
package com.lornera.wadiz.view.main.home.mypage.maker;

public final class AlwaysEnabledFlagC {
    public static boolean isEnabled() {
        return true;
    }
}
