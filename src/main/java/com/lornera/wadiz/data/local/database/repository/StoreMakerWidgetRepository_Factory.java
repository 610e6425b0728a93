/*
 * Lets Dagger build StoreMakerWidgetRepository objects from an AppDatabase provider: create()
 * wraps the provider, and each get() fetches a database and constructs a new repository through
 * newInstance.
 */
package com.lornera.wadiz.data.local.database.repository;

import javax.inject.Provider;

import com.lornera.wadiz.data.local.database.AppDatabase;

import dagger.internal.Factory;

public final class StoreMakerWidgetRepository_Factory implements Factory<StoreMakerWidgetRepository> {
  private final Provider<AppDatabase> dbProvider;

  public StoreMakerWidgetRepository_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public StoreMakerWidgetRepository get() {
    return newInstance(dbProvider.get());
  }

  public static StoreMakerWidgetRepository_Factory create(Provider<AppDatabase> dbProvider) {
    return new StoreMakerWidgetRepository_Factory(dbProvider);
  }

  /**
   * Static entry point that can also be called directly when a database is already in hand, with
   * no provider involved.
   */
  public static StoreMakerWidgetRepository newInstance(AppDatabase db) {
    return new StoreMakerWidgetRepository(db);
  }
}
