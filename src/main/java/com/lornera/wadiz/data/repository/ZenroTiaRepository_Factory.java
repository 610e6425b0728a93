package com.lornera.wadiz.data.repository;

import javax.inject.Provider;

import com.lornera.wadiz.data.datasource.platform.ZenroTiaDatasource;

import dagger.internal.Factory;

/**
 * Builds ZenroTiaRepository around a ZenroTiaDatasource from the injected Provider.
 */
public final class ZenroTiaRepository_Factory implements Factory<ZenroTiaRepository> {
  private final Provider<ZenroTiaDatasource> datasourceProvider;

  public ZenroTiaRepository_Factory(Provider<ZenroTiaDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public ZenroTiaRepository get() {
    // A new repository is made per call, and the datasource is re-fetched from the Provider each time.
    return newInstance(datasourceProvider.get());
  }

  public static ZenroTiaRepository_Factory create(
      Provider<ZenroTiaDatasource> datasourceProvider) {
    return new ZenroTiaRepository_Factory(datasourceProvider);
  }

  public static ZenroTiaRepository newInstance(ZenroTiaDatasource datasource) {
    return new ZenroTiaRepository(datasource);
  }
}
