/*
 * Converts a server response that groups display ads by slot code into home banner items grouped
 * by the same code. toBanners visits each map entry once and picks a branch by slot code. Each
 * branch builds models from an ad's url, link and copy fields, and the MW9 branch falls back to
 * strings from the injected resource provider. Slots with no ads and unrecognised codes yield null
 * and are dropped, so the result's keys are a subset of the input's.
 */
package app.home.banner

import com.lornera.wadiz.analytics.ContentsAnalytics
import com.lornera.wadiz.model.EventBannerModel
import com.lornera.wadiz.model.ImageBannerModel
import com.lornera.wadiz.model.MarketingImageBanner
import com.lornera.wadiz.model.NewsBannerModel
import com.lornera.wadiz.model.RecommendHeadUpBannerModel
import com.lornera.wadiz.network.dto.DisplayAd
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

// ── DisplayAdBannerMapper ─────────────────────────────────────────────────────
// 서버 DisplayAd 응답을 슬롯별 EarlyBirdItem 리스트로 변환한다.
// 비어 있는 슬롯과 MKB 등 처리하지 않는 슬롯은 결과에서 제외된다.
class DisplayAdBannerMapper(
    // MW9 배너 기본 문구용 리소스 (서버 문구가 없을 때 사용)
    private val resource: app.platform.ResourceProvider,
) : BannerMapper {

    override fun toBanners(adsMap: Map<String, List<DisplayAd>>): Map<String, List<EarlyBirdItem>> =
        adsMap.mapNotNull { (slotType, ads) ->
            val items = when (slotType) {

                // ── MAT 추천 HeadUp ──────────────────────────────────────
                // 첫 번째 항목만 사용.
                "MAT" -> {
                    // An empty list returns null from the lambda instead of an empty list, so the
                    // slot key is left out of the result. Only the first ad is read, and a missing
                    // main copy becomes an empty string.
                    if (ads.isEmpty()) return@mapNotNull null
                    val ad = ads[0]
                    listOf(RecommendHeadUpBannerModel(
                        url  = ad.content.link.url,
                        text = ad.content.copy?.main ?: "",
                    ))
                }

                // ── MCB 이미지 배너 ──────────────────────────────────────
                "MCB" -> {
                    // Only the first ad is used: the ad's own url becomes the image and its link
                    // url becomes the click target.
                    if (ads.isEmpty()) return@mapNotNull null
                    val ad = ads[0]
                    listOf(ImageBannerModel(image = ad.url, url = ad.content.link.url))
                }

                // ── ME1 이벤트 배너 ──────────────────────────────────────
                "ME1" -> {
                    if (ads.isEmpty()) return@mapNotNull null
                    // Unlike MAT and MCB, every ad becomes an EventBannerModel in input order,
                    // with no validity filter, and missing copy fields stay null.
                    ads.map { ad ->
                        EventBannerModel(
                            imageUrl  = ad.url,
                            deeplink  = ad.content.link.url,
                            mainText  = ad.content.copy?.main,
                            subText   = ad.content.copy?.sub,
                            textColor = ad.content.color,
                        )
                    }
                }

                // ── MM1 마케팅 이미지 배너 ───────────────────────────────
                // 유효한 항목 중 이미지형만 사용
                "MM1" -> {
                    if (ads.isEmpty()) return@mapNotNull null
                    // Invalid ads are removed first, and flatMap then drops non-image ads. If none
                    // survive, the slot is still kept with an empty list, because only the
                    // empty-input check returns null.
                    ads.filter { it.isValid }.flatMap { ad ->
                        if (ad.isImageType) {
                            listOf(
                                MarketingImageBanner(
                                    isAd      = ad.isAd,
                                    url       = ad.url,
                                    head      = ad.content.copy?.main,
                                    mainText  = ad.content.copy?.sub,
                                    btnText   = ad.content.link.text,
                                    deeplink  = ad.content.link.url,
                                )
                            )
                        } else {
                            emptyList()
                        }
                    }
                }

                // ── MNB 뉴스 배너 ────────────────────────────────────────
                // 앞에 heading 항목을 추가하고 최대 2개까지 사용
                // 항목이 하나면 첫 번째, 아니면 두 번째 항목을 펼친다
                "MNB" -> {
                    if (ads.isEmpty()) return@mapNotNull null
                    buildList {
                        // The heading entry always comes first with empty strings, so this slot's
                        // list holds two or three entries.
                        add(NewsBannerModel(
                            isHeading = true,
                            deeplink  = "",
                            title     = "",
                            sub       = "",
                            date      = "",
                        ))
                        // Example: with three ads the list is the heading, ads[0] collapsed with
                        // label MNB_0, then ads[1] expanded with label MNB_1, and ads[2] is
                        // dropped. With one ad, that ad sits at index 0 and is expanded.
                        val newsItems = ads.take(2)
                        val expandIndex = if (ads.size == 1) 0 else 1
                        newsItems.forEachIndexed { i, ad ->
                            add(NewsBannerModel(
                                isHeading  = false,
                                isExpanded = i == expandIndex,
                                deeplink   = ad.content.link.url,
                                title      = ad.content.copy?.main,
                                sub        = ad.content.copy?.sub,
                                date       = ad.content.copy?.type,
                                analytics  = ContentsAnalytics("contents_home_click", "MNB_$i"),
                            ))
                        }
                    }
                }

                // ── MW9 이미지 배너 ──────────────────────────────────────
                "MW9" -> {
                    // Only the first ad is used. A null copy, or a null main or sub, falls back to
                    // the provider's two string resources.
                    if (ads.isEmpty()) return@mapNotNull null
                    val ad = ads[0]
                    listOf(
                        ImageBannerModel(
                            image          = ad.url,
                            url            = ad.content.link.url,
                            btnText        = ad.content.link.text,
                            main           = ad.content.copy?.main ?: resource.getString(2131952214),
                            sub            = ad.content.copy?.sub ?: resource.getString(2131952215),
                            analyticsInterface = ContentsAnalytics("contents_home_click", "click_w9"),
                        )
                    )
                }

                else -> null // MKB 등 나머지 슬롯은 변환하지 않음
            }
            // The else branch also yields null, so unrecognised codes such as MKB are dropped
            // along with empty slots.
            items?.let { slotType to it }
        }.toMap()
}
