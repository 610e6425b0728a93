/*
 * Stores the Lazy Navigator unchanged in the sheet's open field.
 */
package app.ui3;

import dagger.Lazy;

import app.navigation.Navigator;

public final class ViewFieldSetter {

  public static void setOpen(ActivityResultBottomSheet instance, Lazy<Navigator> open) {
    instance.open = open;
  }
}
