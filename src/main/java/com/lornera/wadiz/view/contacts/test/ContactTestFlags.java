/*
 * Feature switch whose isEnabled always returns true, with no state or input.
 */
package com.lornera.wadiz.view.contacts.test;

public final class ContactTestFlags {
  public static boolean isEnabled() {
    return true;
  }
}
