/*
 * Web page fragment that takes its NestedScrollWebView from webViewLazy and wires the web view
 * model's events to page actions. onViewCreated assigns the web view before calling the
 * superclass, then observes the model's LiveData streams with the view lifecycle owner. It also
 * subscribes to finishEventSubject through RxJava. newInstance packs the url, the autoClose flag
 * and the floating button feature into the arguments.
 */
package com.lornera.wadiz.view.main.web

import android.os.Bundle
import android.view.View
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle
import com.lornera.wadiz.designsystem.data.dialog.ModalType
import com.lornera.wadiz.view.main.MainViewItem
import app.decoration.NestedScrollWebView
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

open class WebPageFragment : SearchWebFragment() {
    /**
     * Must be assigned before onViewCreated whenever webViewInterface is still null; otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var webViewLazy: Lazy<NestedScrollWebView>
    override var webViewInterface: NestedScrollWebView? = null

    /**
     * Shows an info dialog with the page title and URL followed by appendMessage. When the web
     * view is null, the literal text null appears in their place.
     */
    fun showDebugInfo(appendMessage: String) {
        this.webViewModel.showDesignSystemDialog(
            DialogDataModel(
                DialogStyle(ModalType.INFO, false),
                "웹 페이지 정보 - 디버그",
                "${this.webViewInterface?.title}\n\n${this.webViewInterface?.url}\n$appendMessage"
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Take the lazily provided web view only when none has been set yet
        if (webViewInterface == null) {
            webViewInterface = webViewLazy.value
        }

        // Runs only after the web view is assigned, so the superclass call sees webViewInterface
        // already set.
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
    }

    private fun observeViewModel() {
        Timber.d("[setObserver]")
        with(webViewModel) {
            observeCurrentUrl().observe(viewLifecycleOwner, ::handleOpenUrl)

            observeLoadUrl().observe(viewLifecycleOwner, ::handleRequestUrl)

            finishEvent.observe(viewLifecycleOwner, ::handleSetLoading)

            // Unlike the LiveData observers, this subscription is not bound to viewLifecycleOwner
            // and lasts until disposables is cleared. Errors go to handleError.
            disposables += finishEventSubject.subscribeOn(Schedulers.io()).subscribe(::handleReload, ::handleError)

            reloadEvent.observe(viewLifecycleOwner, ::handleClose)
            getFloatingEvent().observe(viewLifecycleOwner, ::handleRefresh)
        }
    }

    private fun handleOpenUrl(url: String?) {
        url?.let { webViewModel.initLoadUrl(it) }
    }

    private fun handleRequestUrl(url: String?) {
        url?.let {
            Timber.d("[requestUrl.observe] url: $it")
            // Passes the current page URL along with the requested one.
            webViewModel.loadUrlPreventSamePage(it, currentPageUrl)
        }
    }

    private fun handleSetLoading(any: Unit) {
        setClearHistory(true)
    }

    private fun handleReload(any: Unit) {
        webViewModel.initLoadUrl(currentPageUrl)
    }

    private fun handleClose(any: Unit) {
        reloadPage()
        closeWebView()
    }

    private fun handleRefresh(any: Unit) {
        resetWebSession()
    }

    private fun handleError(e: Throwable) {
        Timber.e(e)
    }

    companion object {
        fun newInstance(url: String, fabFEATURE: MainViewItem, autoClose: Boolean) =
            WebPageFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putBoolean("autoClose", autoClose)
                    putSerializable("fabFeature", fabFEATURE)
                }
            }
    }
}
