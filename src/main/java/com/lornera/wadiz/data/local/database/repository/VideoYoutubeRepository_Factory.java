/*
 * Produces VideoYoutubeRepository objects for Dagger by pairing an AppDatabase provider with the
 * repository constructor: get() resolves the provider and delegates to newInstance.
 */
package com.lornera.wadiz.data.local.database.repository;

import javax.inject.Provider;

import com.lornera.wadiz.data.local.database.AppDatabase;

import dagger.internal.Factory;

public final class VideoYoutubeRepository_Factory implements Factory<VideoYoutubeRepository> {
  private final Provider<AppDatabase> dbProvider;

  public VideoYoutubeRepository_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public VideoYoutubeRepository get() {
    // Each call builds a separate repository, though all of them share one database if the
    // provider returns the same instance.
    return newInstance(dbProvider.get());
  }

  public static VideoYoutubeRepository_Factory create(Provider<AppDatabase> dbProvider) {
    return new VideoYoutubeRepository_Factory(dbProvider);
  }

  public static VideoYoutubeRepository newInstance(AppDatabase db) {
    return new VideoYoutubeRepository(db);
  }
}
