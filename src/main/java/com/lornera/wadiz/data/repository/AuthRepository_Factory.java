package com.lornera.wadiz.data.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Builds AuthRepository around the AtomicReference supplied by the injected Provider.
 */
public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AtomicReference<Long>> lastTokenFetchTimeProvider;

  public AuthRepository_Factory(Provider<AtomicReference<Long>> lastTokenFetchTimeProvider) {
    this.lastTokenFetchTimeProvider = lastTokenFetchTimeProvider;
  }

  @Override
  public AuthRepository get() {
    // The reference is fetched anew on every get(); whether repositories share one timestamp
    // depends on what that Provider returns.
    return newInstance(lastTokenFetchTimeProvider.get());
  }

  public static AuthRepository_Factory create(
      Provider<AtomicReference<Long>> lastTokenFetchTimeProvider) {
    return new AuthRepository_Factory(lastTokenFetchTimeProvider);
  }

  /**
   * Passes the AtomicReference through as is; this factory neither creates nor resets the stored
   * Long.
   */
  public static AuthRepository newInstance(AtomicReference<Long> lastTokenFetchTime) {
    return new AuthRepository(lastTokenFetchTime);
  }
}
