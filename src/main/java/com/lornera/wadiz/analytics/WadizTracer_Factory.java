/*
 * Assembles WadizTracer for Dagger from seven dependencies: data access, remote config, the Braze
 * wrapper, an analytics tracker, Firebase Analytics, the server mode and a Firebase event sender.
 * The constructor and create only store the providers, so nothing is resolved until get runs. get
 * then resolves all seven and passes them to newInstance, which calls the WadizTracer constructor
 * directly. newInstance can also be called by hand when the values are already available,
 * bypassing the providers.
 */
package com.lornera.wadiz.analytics;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import analytics.AnalyticsTracker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.repository.RemoteConfigRepository;
import com.lornera.wadiz.view.main.web.FirebaseSendEvent;

import dagger.internal.Factory;

public final class WadizTracer_Factory implements Factory<WadizTracer> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<BrazeInterface> brazeInterfaceProvider;

  /**
   * Supplies the AnalyticsTracker that becomes the fourth WadizTracer constructor argument.
   */
  private final Provider<AnalyticsTracker> googleAnalyticsHelperProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ServerEnvironment.ServerMode> serverModeProvider;

  private final Provider<FirebaseSendEvent> firebaseSendEventProvider;

  public WadizTracer_Factory(Provider<DataManager> dataManagerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<BrazeInterface> brazeInterfaceProvider,
      Provider<AnalyticsTracker> googleAnalyticsHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ServerEnvironment.ServerMode> serverModeProvider,
      Provider<FirebaseSendEvent> firebaseSendEventProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.brazeInterfaceProvider = brazeInterfaceProvider;
    this.googleAnalyticsHelperProvider = googleAnalyticsHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.serverModeProvider = serverModeProvider;
    this.firebaseSendEventProvider = firebaseSendEventProvider;
  }

  @Override
  public WadizTracer get() {
    // Java evaluates the arguments left to right, so the providers are resolved in parameter
    // order. Any side effects of resolving them happen in that sequence, and each call builds a
    // new WadizTracer.
    return newInstance(dataManagerProvider.get(), remoteConfigRepositoryProvider.get(), brazeInterfaceProvider.get(), googleAnalyticsHelperProvider.get(), firebaseAnalyticsProvider.get(), serverModeProvider.get(), firebaseSendEventProvider.get());
  }

  public static WadizTracer_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<BrazeInterface> brazeInterfaceProvider,
      Provider<AnalyticsTracker> googleAnalyticsHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ServerEnvironment.ServerMode> serverModeProvider,
      Provider<FirebaseSendEvent> firebaseSendEventProvider) {
    return new WadizTracer_Factory(dataManagerProvider, remoteConfigRepositoryProvider, brazeInterfaceProvider, googleAnalyticsHelperProvider, firebaseAnalyticsProvider, serverModeProvider, firebaseSendEventProvider);
  }

  /**
   * Passes the seven values straight to the WadizTracer constructor in the same order. A change to
   * that constructor's parameters needs matching changes here, in get, in create and in the
   * fields.
   */
  public static WadizTracer newInstance(DataManager dataManager,
      RemoteConfigRepository remoteConfigRepository, BrazeInterface brazeInterface,
      AnalyticsTracker googleAnalyticsHelper, FirebaseAnalytics firebaseAnalytics,
      ServerEnvironment.ServerMode serverMode, FirebaseSendEvent firebaseSendEvent) {
    return new WadizTracer(dataManager, remoteConfigRepository, brazeInterface, googleAnalyticsHelper, firebaseAnalytics, serverMode, firebaseSendEvent);
  }
}
