package com.lornera.wadiz.data.repository;

import Jd.a_2;

import com.lornera.wadiz.data.local.database.dao.RecentCategorySearchDao;

import dagger.internal.Factory;

/**
 * Builds RecentCategorySearchRepositoryImpl around a RecentCategorySearchDao from the injected
 * a_2.
 */
public final class RecentCategorySearchRepositoryImpl_Factory implements Factory<RecentCategorySearchRepositoryImpl> {
  private final a_2<RecentCategorySearchDao> daoProvider;

  public RecentCategorySearchRepositoryImpl_Factory(
      a_2<RecentCategorySearchDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RecentCategorySearchRepositoryImpl get() {
    // Each call re-fetches the DAO and wraps it in a new repository; any sharing of the DAO comes
    // from the a_2.
    return newInstance(daoProvider.get());
  }

  public static RecentCategorySearchRepositoryImpl_Factory create(
      a_2<RecentCategorySearchDao> daoProvider) {
    return new RecentCategorySearchRepositoryImpl_Factory(daoProvider);
  }

  public static RecentCategorySearchRepositoryImpl newInstance(RecentCategorySearchDao dao) {
    return new RecentCategorySearchRepositoryImpl(dao);
  }
}
