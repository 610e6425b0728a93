package app.home.banner

import com.lornera.wadiz.analytics.AnalyticsInterface
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

// ── ImageBannerItem ───────────────────────────────────────────────────────────
// 홈 이미지 배너 항목 (EarlyBirdItem 구현체)
data class ImageBannerItem(
    val imageRes: Int,                        // 이미지 리소스 ID
    val mainRes: Int,                         // 메인 텍스트 리소스 ID
    val subRes: Int,                          // 서브 텍스트 리소스 ID
    val btnTextRes: Int,                      // 버튼 텍스트 리소스 ID
    val btnColorRes: Int,                     // 버튼 색상 리소스 ID
    val backgroundColor: Int?,                // 배경색
    val url: String,                          // 클릭 시 이동 URL
    private val analyticsInterface: AnalyticsInterface? = null, // GA 이벤트 추적
) : EarlyBirdItem {

    /**
     * This is outside the primary constructor, so equals, hashCode and copy ignore it, and a copy
     * starts at 0.
     */
    override var viewType: Int = 0

    /**
     * This replaces the generated text with the ImageBanner label. It still prints every
     * constructor value, including the private analyticsInterface.
     */
    override fun toString(): String =
        "ImageBanner(image=$imageRes, main=$mainRes, sub=$subRes, btnText=$btnTextRes, btnColor=$btnColorRes" +
            ", backgroundColor=$backgroundColor, url=$url, analyticsInterface=$analyticsInterface)"
}
