/*
 * Builds a top-anchored snackbar holding a custom screenshot-share layout, shows it on request,
 * and on a button tap opens the system share chooser with the product URL. Construction only
 * prepares the snackbar; dismiss() is what displays it and logs an impression, while a tap shares
 * the link, logs a click and hides the snackbar. Both events go through trackShare, which labels
 * them by shareType and hands them to the injected tracer.
 */
package share.widget

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.ShareScreenshotBinding
import com.lornera.wadiz.R
import app.ext.appendQueryParam
import app.ext.dpToPxInt
import app.ext.toBundle
import com.google.android.material.snackbar.Snackbar
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.network.remoteconfig.ShareScreenshotDto

class ScreenshotShareBanner(
    private val anchorView: View, // Snackbar를 고정할 대상
    private val thumbnailPath: String,
    private val productUrl: String, // 공유할 URL
    private val shareType: String,
    private val tracer: TracerInterface, // 트레이서 주입
    private val remoteData: ShareScreenshotDto
) {
    private var snackbar: Snackbar? = null

    init {
        showSnackbar()
    }

    private fun showSnackbar() {
        snackbar = Snackbar.make(
            anchorView, "", 7000
        )

        // If the snackbar view is not the expected layout type, no custom content is added, but
        // the snackbar still exists and can still be shown.
        val layout = snackbar?.view as? Snackbar.SnackbarLayout ?: return
        val params = layout.layoutParams as? FrameLayout.LayoutParams
        params?.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        params?.width = FrameLayout.LayoutParams.MATCH_PARENT
        layout.removeAllViews() // 기존 기본 TextView 제거
        // Combined with the TOP gravity set above, this padding places the custom content 60 dp
        // below the snackbar's top edge.
        layout.setPadding(0, layout.dpToPxInt(60), 0, 0)
        layout.setBackgroundColor(ContextCompat.getColor(layout.context, android.R.color.transparent)) // 배경 투명하게

        // 직접 만든 XML 레이아웃을 Snackbar에 추가
        val binding = DataBindingUtil.inflate<ShareScreenshotBinding>(
            LayoutInflater.from(anchorView.context),
            R.layout.snackbar_screenshot_share, null,
            false
        )
        binding.setImageUrl(thumbnailPath)
        binding.setScreenshot(remoteData)
        // 클릭 이벤트 설정
        binding.actionButton.setOnClickListener {
            shareUrl() // URL 공유
            snackbar?.dismiss()
        }
        layout.addView(binding.root)
    }

    private fun trackShare(isClick:Boolean) {
        // Matching is exact and case-sensitive, so an unknown or differently cased shareType gets
        // the last, default label.
        val eventLabel = when(shareType){
            "store"->{
                "스토어"
            }
            "PREORDER"->{
                "프리오더"
            }
            "comingSoon"->{
                "오픈예정"
            }
            else ->{
                "펀딩"
            }
        }
        val traceModel = TraceModel(GaTag().apply {
            dt("$eventLabel 상세 페이지")
            dl(productUrl)
            ec("스크린샷_공유하기")
            ea(if(isClick) "클릭" else "노출")
            el(eventLabel)
        })
        // Only click events carry the extra model built from the remote data bundle; impressions
        // send just the tag.
        if (isClick) {
            traceModel.firebaseModel = FirebaseModel(
                "share_cta_select",
                remoteData.toBundle()
            )
        }
        tracer.tracking(traceModel)
    }
    private fun shareUrl() {
        // Any existing query is dropped first, so a URL ending in ?ref=a keeps only the part
        // before the question mark, and the appgrowth parameter is then appended to that.
        val urlOfferWithSource = productUrl.substringBefore("?").appendQueryParam("appgrowth", "screenshotshare")
        ShareCompat.IntentBuilder(anchorView.context).run {
            setType("text/plain") // 공유할 데이터의 타입 지정
            setChooserTitle("Share URL") // 공유 선택 화면의 제목 지정
            setText(urlOfferWithSource) // 공유할 URL
            startChooser()
        }
        trackShare(true)
    }

    /**
     * 액티비티가 살아 있으면 스낵바를 띄우고 노출을 기록합니다.
     */
    fun dismiss() {
        // A context that is not an activity, such as an application context, also skips both
        // showing and tracking.
        if (anchorView.context is Activity && !(anchorView.context as Activity).isDestroyed) {
            snackbar?.show()
            trackShare(false)
        }
    }
}
