/*
 * Static setters that write injected values straight into package-visible fields of
 * LinkPageWebFragment, one field per method, with no checks or other effects. Most values arrive
 * wrapped in dagger.Lazy, so a dependency is obtained only when the fragment calls get(), and Lazy
 * returns that same instance on later calls. The application context, session use case, url and
 * performance trace are stored directly. Each method writes a different field, so calling order
 * does not matter, and calling a method again replaces the earlier value.
 */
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
     * The context is stored as given; nothing here checks that it really is the application
     * context.
     */
    public static void injectApplicationContext(LinkPageWebFragment fragment, Context applicationContext) {
        fragment.applicationContext = applicationContext;
    }

    public static void injectAuthRepositoryProvider(
            LinkPageWebFragment fragment,
            Lazy<AuthRepository> authRepositoryProvider) {
        fragment.authRepositoryProvider = authRepositoryProvider;
    }

    public static void injectCookieHelperProvider(
            LinkPageWebFragment fragment,
            Lazy<CookieStore2> cookieHelperProvider) {
        fragment.cookieHelperProvider = cookieHelperProvider;
    }

    public static void injectDataManagerProvider(
            LinkPageWebFragment fragment,
            Lazy<DataManager> dataManagerProvider) {
        fragment.dataManagerProvider = dataManagerProvider;
    }

    public static void injectEventAlarmProvider(
            LinkPageWebFragment fragment,
            Lazy<PushUpdater> eventAlarmProvider) {
        fragment.eventAlarmProvider = eventAlarmProvider;
    }

    public static void injectFileChooserProvider(
            LinkPageWebFragment fragment,
            Lazy<FileChooser> fileChooserProvider) {
        fragment.fileChooserProvider = fileChooserProvider;
    }

    /**
     * Despite the method and field names, the stored value is a Lazy of JsDownloadBridge.
     */
    public static void injectInvestJsInterfaceProvider(
            LinkPageWebFragment fragment,
            Lazy<JsDownloadBridge> investJsInterfaceProvider) {
        fragment.investJsInterfaceProvider = investJsInterfaceProvider;
    }

    public static void injectKakaoUseCaseProvider(
            LinkPageWebFragment fragment,
            Lazy<KakaoUseCase> kakaoUseCaseProvider) {
        fragment.kakaoUseCaseProvider = kakaoUseCaseProvider;
    }

    public static void injectPlayStoreProvider(
            LinkPageWebFragment fragment,
            Lazy<PlayStoreLauncher> playStoreProvider) {
        fragment.playStoreProvider = playStoreProvider;
    }

    /**
     * Despite the method and field names, the stored value is a Lazy of PaymentWebBridge.
     */
    public static void injectRewardJsInterfaceProvider(
            LinkPageWebFragment fragment,
            Lazy<PaymentWebBridge> rewardJsInterfaceProvider) {
        fragment.rewardJsInterfaceProvider = rewardJsInterfaceProvider;
    }

    /**
     * The value is a Lazy of InjectScrollListenerUseCase, not a collection of URLs.
     */
    public static void injectScrollInjectUrlsProvider(
            LinkPageWebFragment fragment,
            Lazy<InjectScrollListenerUseCase> scrollInjectUrlsProvider) {
        fragment.scrollInjectUrlsProvider = scrollInjectUrlsProvider;
    }

    /**
     * Unlike most setters here, the use case arrives as a ready instance rather than a Lazy, so it
     * already exists at injection time.
     */
    public static void injectSessionUseCase(
            LinkPageWebFragment fragment,
            SessionExtensionUseCase sessionUseCase) {
        fragment.sessionUseCase = sessionUseCase;
    }

    public static void injectSystemProvider(
            LinkPageWebFragment fragment,
            Lazy<DeviceEnvironment> systemProvider) {
        fragment.systemProvider = systemProvider;
    }

    /**
     * The string is stored as passed, including null; no check happens here.
     */
    public static void injectUrl(LinkPageWebFragment fragment, String url) {
        fragment.url = url;
    }

    public static void injectWebJsInterfaceProvider(LinkPageWebFragment fragment,
                                         Lazy<WebJsInterface> webJsInterfaceProvider) {
        fragment.webJsInterfaceProvider = webJsInterfaceProvider;
    }

    /**
     * Only the Trace reference is stored; nothing in this method starts or stops it.
     */
    public static void injectWebViewTrace(LinkPageWebFragment fragment, Trace webViewTrace) {
        fragment.webViewTrace = webViewTrace;
    }

}
