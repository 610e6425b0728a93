/*
 * Feature switch whose isEnabled always returns true, with no state or input.
 */
package com.lornera.wadiz.view.common.createqr;

public final class QrCodeFlags {
  public static boolean isEnabled() {
    return true;
  }
}
