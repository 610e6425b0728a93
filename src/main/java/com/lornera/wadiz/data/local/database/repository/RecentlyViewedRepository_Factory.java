/*
 * Hands Dagger new RecentlyViewedRepository objects: get() asks the stored provider for an
 * AppDatabase each time and passes it to newInstance, which calls the constructor.
 */
package com.lornera.wadiz.data.local.database.repository;

import javax.inject.Provider;

import com.lornera.wadiz.data.local.database.AppDatabase;

import dagger.internal.Factory;

public final class RecentlyViewedRepository_Factory implements Factory<RecentlyViewedRepository> {
  private final Provider<AppDatabase> dbProvider;

  public RecentlyViewedRepository_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RecentlyViewedRepository get() {
    // The database is requested here rather than in the constructor, so the provider is only
    // invoked when a repository is actually needed.
    return newInstance(dbProvider.get());
  }

  public static RecentlyViewedRepository_Factory create(Provider<AppDatabase> dbProvider) {
    return new RecentlyViewedRepository_Factory(dbProvider);
  }

  public static RecentlyViewedRepository newInstance(AppDatabase db) {
    return new RecentlyViewedRepository(db);
  }
}
