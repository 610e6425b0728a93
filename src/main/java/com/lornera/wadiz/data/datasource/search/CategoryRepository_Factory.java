/*
 * Builds CategoryRepository objects for Dagger, each backed by a SearchDataSource resolved from
 * the injected provider.
 */
package com.lornera.wadiz.data.datasource.search;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CategoryRepository_Factory implements Factory<CategoryRepository> {
  private final Provider<SearchDataSource> dataSourceProvider;

  public CategoryRepository_Factory(Provider<SearchDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CategoryRepository get() {
    // A new CategoryRepository is made on each call; it shares a SearchDataSource with other
    // consumers only if dataSourceProvider returns a shared instance.
    return newInstance(dataSourceProvider.get());
  }

  public static CategoryRepository_Factory create(Provider<SearchDataSource> dataSourceProvider) {
    return new CategoryRepository_Factory(dataSourceProvider);
  }

  public static CategoryRepository newInstance(SearchDataSource dataSource) {
    return new CategoryRepository(dataSource);
  }
}
