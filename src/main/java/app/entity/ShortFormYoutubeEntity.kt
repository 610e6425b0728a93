package app.entity

/**
 * 숏폼에 사용되는 YoutubeId
 */
data class ShortFormYoutubeEntity(
    var youtubeId: String,
    var modifiedAt: Long = System.currentTimeMillis(),
    var watchPercent: Int,
    var productId: Long?,
    var productType: String?,
    var productTitle: String?,
    var productThumbnail: String?
)
