/*
 * Contract that HiltSessionActivity casts its generated component to for injecting
 * SessionNotFoundActivity.
 */
package com.lornera.wadiz.view.session;

public interface SessionNotFoundInjector {
  void injectSessionNotFoundActivity(SessionNotFoundActivity unsafeCastedActivity);
}
