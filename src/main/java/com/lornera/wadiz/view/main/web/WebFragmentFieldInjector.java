package com.lornera.wadiz.view.main.web;

import dagger.Lazy;

import android.content.Context;

import app.kakao.KakaoUseCase;

import com.google.firebase.perf.metrics.Trace;
import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.repository.AuthRepository;

import app.web2.CookieStore2;
import app.filepicker.FileChooser;
import app.webview.download.JsDownloadBridge;
import app.platform.DeviceEnvironment;
import app.platform.PlayStoreLauncher;
import app.eventalarm.PushUpdater;
import app.web.PaymentWebBridge;
import web.usecase.InjectScrollListenerUseCase;
import app.webinterface.WebJsInterface;

/** Field injection helpers for {@link LinkPageWebFragment}. */
public final class WebFragmentFieldInjector {

    /**
     * Each method here only assigns one field on the fragment. Nothing is checked, so a null
     * argument is stored as given, and a second call replaces the earlier value.
     */
    public static void injectContext(LinkPageWebFragment fragment, Context context) {
        fragment.applicationContext = context;
    }

    public static void injectAuthRepository(
            LinkPageWebFragment fragment,
            Lazy<AuthRepository> authRepositoryProvider) {
        fragment.authRepositoryProvider = authRepositoryProvider;
    }

    public static void injectTokenProvider(
            LinkPageWebFragment fragment,
            Lazy<CookieStore2> cookieHelperProvider) {
        fragment.cookieHelperProvider = cookieHelperProvider;
    }

    public static void injectDataManager(
            LinkPageWebFragment fragment,
            Lazy<DataManager> dataManagerProvider) {
        fragment.dataManagerProvider = dataManagerProvider;
    }

    public static void injectPreferenceStore(
            LinkPageWebFragment fragment,
            Lazy<PushUpdater> eventAlarmProvider) {
        fragment.eventAlarmProvider = eventAlarmProvider;
    }

    public static void injectNavigator(
            LinkPageWebFragment fragment,
            Lazy<FileChooser> fileChooserProvider) {
        fragment.fileChooserProvider = fileChooserProvider;
    }

    public static void injectAnalytics(
            LinkPageWebFragment fragment,
            Lazy<JsDownloadBridge> investJsInterfaceProvider) {
        fragment.investJsInterfaceProvider = investJsInterfaceProvider;
    }

    public static void injectEventBus(
            LinkPageWebFragment fragment,
            Lazy<KakaoUseCase> kakaoUseCaseProvider) {
        fragment.kakaoUseCaseProvider = kakaoUseCaseProvider;
    }

    public static void injectViewModelFactory(
            LinkPageWebFragment fragment,
            Lazy<PlayStoreLauncher> playStoreProvider) {
        fragment.playStoreProvider = playStoreProvider;
    }

    public static void injectConfigProvider(
            LinkPageWebFragment fragment,
            Lazy<PaymentWebBridge> rewardJsInterfaceProvider) {
        fragment.rewardJsInterfaceProvider = rewardJsInterfaceProvider;
    }

    public static void injectImageLoader(
            LinkPageWebFragment fragment,
            Lazy<InjectScrollListenerUseCase> scrollInjectUrlsProvider) {
        fragment.scrollInjectUrlsProvider = scrollInjectUrlsProvider;
    }

    /**
     * Unlike the other setters, this takes the use case itself rather than a provider, so the
     * fragment keeps exactly the instance passed in.
     */
    public static void injectWebCallback(
            LinkPageWebFragment fragment,
            SessionExtensionUseCase sessionUseCase) {
        fragment.sessionUseCase = sessionUseCase;
    }

    public static void injectUrlResolver(
            LinkPageWebFragment fragment,
            Lazy<DeviceEnvironment> systemProvider) {
        fragment.systemProvider = systemProvider;
    }

    /**
     * The URL is stored as given, including null or empty. Calling this again overwrites the
     * previous URL.
     */
    public static void injectPendingUrl(LinkPageWebFragment fragment, String url) {
        fragment.url = url;
    }

    public static void injectLinkHandler(LinkPageWebFragment fragment,
                                         Lazy<WebJsInterface> webJsInterfaceProvider) {
        fragment.webJsInterfaceProvider = webJsInterfaceProvider;
    }

    /**
     * The fragment holds the same Trace reference the caller passed, so starting or stopping it on
     * either side affects one shared trace.
     */
    public static void injectPerformanceTrace(LinkPageWebFragment fragment, Trace webViewTrace) {
        fragment.webViewTrace = webViewTrace;
    }

}
