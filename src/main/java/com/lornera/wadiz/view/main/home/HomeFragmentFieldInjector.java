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
 * Each method assigns one field; go by the field it sets, not by the method name.
 */
public final class HomeFragmentFieldInjector {
  public static void injectCardSource(HomeFragment instance,
      WadizListAdapter<BaseCardType> instance2) {
    instance.adapter = instance2;
  }

  public static void injectUrlHandler(HomeFragment instance,
      SpaceItemDecoration dependency) {
    // Stores the spacing decoration in marginItemDecoration.
    instance.marginItemDecoration = dependency;
  }

  public static void injectFeatureFlags(HomeFragment instance,
      PlayStoreLauncher dependency) {
    // Stores the PlayStoreLauncher in playStore.
    instance.playStore = dependency;
  }

  public static void injectQuickMenuSource(HomeFragment instance,
      BindingListAdapter<QuickMenuItem> instance2) {
    instance.quickMenuAdapter = instance2;
  }

  public static void injectRemoteConfig(HomeFragment instance,
      RemoteConfigRepository dependency) {
    instance.remoteConfigRepository = dependency;
  }

  public static void injectTracker(HomeFragment instance, SearchTracker dependency) {
    instance.tracker = dependency;
  }

  public static void injectBaseCardSource(HomeFragment instance,
      BindingListAdapter<BaseCardType> instance2) {
    // The base card adapter goes to skeletonAdapter, kept apart from adapter.
    instance.skeletonAdapter = instance2;
  }

  public static void injectLinkHandler(HomeFragment instance, DeviceEnvironment dependency) {
    // The DeviceEnvironment is stored in navigator.
    instance.navigator = dependency;
  }
}
