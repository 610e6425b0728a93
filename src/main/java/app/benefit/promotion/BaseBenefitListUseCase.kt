/*
 * Base for use cases that load benefit promotion lists and report analytics. Subclasses supply
 * url, title, the list loading and event tracking. This class turns page urls into JSON file urls
 * and posts click and impression traces through the bound UiEvents. bindLiveEventInterface must
 * run before the send methods, or their traces are skipped.
 */
package app.benefit.promotion

import android.net.Uri
import app.ui.base.UiEvents
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.network.dto.benefit.BenefitListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseBenefitListUseCase {
    /**
     * Set only through bindLiveEventInterface; while it is null, both send methods return without
     * posting.
     */
    protected var liveEventInterface: UiEvents? = null
        private set
    
    abstract val url: String?
    abstract val title: String?

    abstract suspend fun initData(url: String? = null): Result<List<BenefitListModel>>
    
    abstract suspend fun trackEvent(eventKey: String?, eventData: Any?)

    /** The list a subclass loads for a target url; by default the same load as initData. */
    open suspend fun fetchBenefitList(url: String?): Result<List<BenefitListModel>> = initData(url)

    /** The plain-call forms the subclasses use for the two url helpers below. */
    @JvmName("normalizePathOf")
    fun normalizePath(url: String): String? = url.normalizePath()

    /**
     * The JVM names are renamed because each extension below compiles to the same JVM signature as
     * its plain-call form, which would clash.
     */
    @JvmName("buildJsonUrlOf")
    fun buildJsonUrl(url: String): String = url.buildJsonUrl()

    fun String.normalizePath(): String? {
        // Only http(s) strings are parsed as a Uri; on a parse failure, or for relative input, the
        // text from the first ? on is cut off.
        return if (startsWith("https") || startsWith("http")) {
            runCatching { Uri.parse(this).path }.getOrElse { substringBefore("?") }
        } else {
            substringBefore("?")
        }
    }

    /**
     * URL을 JSON 파일 경로로 변환
     * uoo-99876/ -> .../app/uoo-99876.json
     */
    fun String.buildJsonUrl(): String {
        val folderName = normalizePath()?.replace("/", "-")?.removeSuffix("-")

        return "https://cdn3.app-cdn.example/app/$folderName.json"
    }

    fun bindLiveEventInterface(liveEventInterface: UiEvents) {
        this.liveEventInterface = liveEventInterface
    }

    /**
     * 클릭 이벤트 전송 (공통 로직)
     */
    suspend fun sendClickGaEvent(index: String) {
        // Nothing is sent unless both title and url are non-empty; the ?: fallbacks below only
        // satisfy the types of the open vals, which are read again.
        if (title.isNullOrEmpty() || url.isNullOrEmpty()) return
        
        // postTrace runs on the IO dispatcher, and the caller suspends until it returns.
        withContext(Dispatchers.IO) {
            // The title doubles as the category, and the clicked index goes in as the label.
            liveEventInterface?.postTrace(
                TraceModel(
                    gaTag = GaTag()
                        .title(title ?: "")
                        .url(url ?: "")
                        .category(title ?: "")
                        .action(EventActionType.Click.korean)
                        .label(index)
                )
            )
        }
    }

    /**
     * 노출 이벤트 전송 (공통 로직)
     */
    suspend fun sendImpression() {
        // Same guard as the click event; impressions carry no label.
        if (title.isNullOrEmpty() || url.isNullOrEmpty()) return
        
        withContext(Dispatchers.IO) {
            liveEventInterface?.postTrace(
                TraceModel(
                    gaTag = GaTag()
                        .title(title ?: "")
                        .url(url ?: "")
                        .category(title ?: "")
                        .action(EventActionType.Impression.korean)
                )
            )
        }
    }
}
