/*
 * Type that the generated component is cast to in ContactTestFragmentBase.
 */
package com.lornera.wadiz.view.contacts.test;

public interface ContactTestFragmentInjector {
  void injectContactTestFragment(ContactTestFragment fragment);
}
