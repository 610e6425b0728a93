package com.lornera.wadiz.data.repository;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds OsContactRepositoryImpl from a Context obtained through the injected Provider.
 */
public final class OsContactRepositoryImpl_Factory implements Factory<OsContactRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public OsContactRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OsContactRepositoryImpl get() {
    // The Context is fetched on every call; which kind of Context it is depends on that Provider.
    return newInstance(contextProvider.get());
  }

  public static OsContactRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new OsContactRepositoryImpl_Factory(contextProvider);
  }

  public static OsContactRepositoryImpl newInstance(Context context) {
    return new OsContactRepositoryImpl(context);
  }
}
