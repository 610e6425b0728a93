package com.lornera.wadiz.data.repository;

import Jd.a_2;

import com.lornera.wadiz.data.datasource.platform.ZenroTiaDatasource;

import dagger.internal.Factory;

/**
 * Builds ZenroTiaRepository around a ZenroTiaDatasource from the injected a_2.
 */
public final class ZenroTiaRepository_Factory implements Factory<ZenroTiaRepository> {
  private final a_2<ZenroTiaDatasource> datasourceProvider;

  public ZenroTiaRepository_Factory(a_2<ZenroTiaDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public ZenroTiaRepository get() {
    // A new repository is made per call, and the datasource is re-fetched from the a_2 each time.
    return newInstance(datasourceProvider.get());
  }

  public static ZenroTiaRepository_Factory create(
      a_2<ZenroTiaDatasource> datasourceProvider) {
    return new ZenroTiaRepository_Factory(datasourceProvider);
  }

  public static ZenroTiaRepository newInstance(ZenroTiaDatasource datasource) {
    return new ZenroTiaRepository(datasource);
  }
}
