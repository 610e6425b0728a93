/*
 * Static setters, one per HomeFragment field, that store each argument directly with no null
 * check, so a repeated call overwrites the previous value.
 */
package com.lornera.wadiz.view.main.home;

import com.lornera.wadiz.data.repository.RemoteConfigRepository;
import com.lornera.wadiz.model.home.search.QuickMenuItem;
import com.lornera.wadiz.network.dto.home.BaseCardType;

import app.decoration.SpaceItemDecoration;
import app.platform.DeviceEnvironment;
import app.platform.PlayStoreLauncher;

import app.ui.base.BindingListAdapter;
import app.ui.base.WadizListAdapter;

import tracking.SearchTracker;

/**
 * Each method assigns one field.
 */
public final class HomeFragmentFieldInjector {
  /**
   * Takes the same WadizListAdapter of BaseCardType type that HomeCardListProvider returns.
   */
  public static void injectAdapter(HomeFragment instance,
      WadizListAdapter<BaseCardType> adapter) {
    instance.adapter = adapter;
  }

  /**
   * Takes a SpaceItemDecoration, the type that ContextDependencyProvider builds from a Context.
   */
  public static void injectMarginItemDecoration(HomeFragment instance,
      SpaceItemDecoration marginItemDecoration) {
    instance.marginItemDecoration = marginItemDecoration;
  }

  public static void injectPlayStore(HomeFragment instance,
      PlayStoreLauncher playStore) {
    instance.playStore = playStore;
  }

  /**
   * Same BindingListAdapter of QuickMenuItem type that QuickMenuItemsProvider returns.
   */
  public static void injectQuickMenuAdapter(HomeFragment instance,
      BindingListAdapter<QuickMenuItem> quickMenuAdapter) {
    instance.quickMenuAdapter = quickMenuAdapter;
  }

  public static void injectRemoteConfigRepository(HomeFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectTracker(HomeFragment instance, SearchTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Shares the BindingListAdapter of BaseCardType type with BaseCardListProvider's return, but it
   * goes to skeletonAdapter, not adapter.
   */
  public static void injectSkeletonAdapter(HomeFragment instance,
      BindingListAdapter<BaseCardType> skeletonAdapter) {
    instance.skeletonAdapter = skeletonAdapter;
  }

  public static void injectSystem(HomeFragment instance, DeviceEnvironment system) {
    // The DeviceEnvironment is stored in system.
    instance.system = system;
  }
}
