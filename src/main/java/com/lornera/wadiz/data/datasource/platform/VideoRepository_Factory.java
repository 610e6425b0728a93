/*
 * Supplies VideoRepository objects to Dagger. get() resolves a PlatformVideoDataSource, the type
 * PlatformVideoDataSource_Factory builds, and wraps it in a new VideoRepository via newInstance,
 * so the repository sits one layer above the video data source.
 */
package com.lornera.wadiz.data.datasource.platform;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoRepository_Factory implements Factory<VideoRepository> {
  private final Provider<PlatformVideoDataSource> dataSourceProvider;

  public VideoRepository_Factory(Provider<PlatformVideoDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public VideoRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static VideoRepository_Factory create(
      Provider<PlatformVideoDataSource> dataSourceProvider) {
    return new VideoRepository_Factory(dataSourceProvider);
  }

  public static VideoRepository newInstance(PlatformVideoDataSource dataSource) {
    return new VideoRepository(dataSource);
  }
}
