package com.lornera.wadiz.data.repository;

import javax.inject.Provider;

import com.lornera.wadiz.data.local.database.dao.RecentCategorySearchDao;

import dagger.internal.Factory;

/**
 * Builds RecentCategorySearchRepositoryImpl around a RecentCategorySearchDao from the injected
 * Provider.
 */
public final class RecentCategorySearchRepositoryImpl_Factory implements Factory<RecentCategorySearchRepositoryImpl> {
  private final Provider<RecentCategorySearchDao> daoProvider;

  public RecentCategorySearchRepositoryImpl_Factory(
      Provider<RecentCategorySearchDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RecentCategorySearchRepositoryImpl get() {
    // Each call re-fetches the DAO and wraps it in a new repository; any sharing of the DAO comes
    // from the Provider.
    return newInstance(daoProvider.get());
  }

  public static RecentCategorySearchRepositoryImpl_Factory create(
      Provider<RecentCategorySearchDao> daoProvider) {
    return new RecentCategorySearchRepositoryImpl_Factory(daoProvider);
  }

  public static RecentCategorySearchRepositoryImpl newInstance(RecentCategorySearchDao dao) {
    return new RecentCategorySearchRepositoryImpl(dao);
  }
}
