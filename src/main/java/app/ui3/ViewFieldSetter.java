package app.ui3;

import Sc.a_2;

import app.navigation.Navigator;

public final class ViewFieldSetter {

  /**
   * Overwrites the instance's open field with the given value.
   */
  public static void setOpen(ActivityResultBottomSheet instance, a_2<Navigator> open) {
    instance.open = open;
  }
}
