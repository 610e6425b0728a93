/*
 * Builds RelatedDataSource objects for Dagger by resolving a RelatedProvider and passing it to the
 * constructor through newInstance.
 */
package com.lornera.wadiz.data.datasource.related;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RelatedDataSource_Factory implements Factory<RelatedDataSource> {
  private final Provider<RelatedProvider> providerWrapperProvider;

  public RelatedDataSource_Factory(Provider<RelatedProvider> providerWrapperProvider) {
    this.providerWrapperProvider = providerWrapperProvider;
  }

  @Override
  public RelatedDataSource get() {
    // Each call resolves the dependency again and constructs a new RelatedDataSource; several
    // instances share one RelatedProvider only if providerWrapperProvider returns a shared object.
    return newInstance(providerWrapperProvider.get());
  }

  public static RelatedDataSource_Factory create(
      Provider<RelatedProvider> providerWrapperProvider) {
    return new RelatedDataSource_Factory(providerWrapperProvider);
  }

  public static RelatedDataSource newInstance(RelatedProvider providerWrapper) {
    return new RelatedDataSource(providerWrapper);
  }
}
