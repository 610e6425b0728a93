package com.lornera.wadiz.data.repository;

import Jd.a_2;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds OsContactRepositoryImpl from a Context obtained through the injected a_2.
 */
public final class OsContactRepositoryImpl_Factory implements Factory<OsContactRepositoryImpl> {
  private final a_2<Context> contextProvider;

  public OsContactRepositoryImpl_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OsContactRepositoryImpl get() {
    // The Context is fetched on every call; which kind of Context it is depends on that a_2.
    return newInstance(contextProvider.get());
  }

  public static OsContactRepositoryImpl_Factory create(a_2<Context> contextProvider) {
    return new OsContactRepositoryImpl_Factory(contextProvider);
  }

  public static OsContactRepositoryImpl newInstance(Context context) {
    return new OsContactRepositoryImpl(context);
  }
}
