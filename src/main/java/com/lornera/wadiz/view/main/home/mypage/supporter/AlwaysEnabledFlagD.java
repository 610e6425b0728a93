/*
 * Exposes a flag check; isEnabled returns true in every case.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter;

public final class AlwaysEnabledFlagD {
    public static boolean isEnabled() {
        return true;
    }
}
