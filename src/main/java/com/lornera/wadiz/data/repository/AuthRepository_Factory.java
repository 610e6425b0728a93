package com.lornera.wadiz.data.repository;

import Jd.a_2;

import dagger.internal.Factory;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Builds AuthRepository around the AtomicReference supplied by the injected a_2.
 */
public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final a_2<AtomicReference<Long>> lastTokenFetchTimeProvider;

  public AuthRepository_Factory(a_2<AtomicReference<Long>> lastTokenFetchTimeProvider) {
    this.lastTokenFetchTimeProvider = lastTokenFetchTimeProvider;
  }

  @Override
  public AuthRepository get() {
    // The reference is fetched anew on every get(); whether repositories share one timestamp
    // depends on what that a_2 returns.
    return newInstance(lastTokenFetchTimeProvider.get());
  }

  public static AuthRepository_Factory create(
      a_2<AtomicReference<Long>> lastTokenFetchTimeProvider) {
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
