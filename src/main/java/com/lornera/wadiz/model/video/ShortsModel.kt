package com.lornera.wadiz.model.video

import com.lornera.wadiz.network.dto.ShortFormDataResponse
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ShortsModel is used to represent a data structure for a Short-form video in the app's UI.
 * It contains relevant information such as the video title, thumbnail URL, etc.
 *
 * @property id The optional identifier of the video.
 * @property title The title of the short video.
 * @property youtubeId The YouTube ID of the video.
 * @property projects The associated project information.
 * @property thumbnailUrl The URL of the thumbnail for the video.
 * @property firstFrame The URL of the first frame image, derived from [youtubeId] by default.
 * */
data class ShortsModel(
    override val id: Long?,
    val dto: ShortFormDataResponse? = null,

    val title: String,
    val youtubeId: String,
    val projects: List<ShortsProjectCardModel>?,
    val thumbnailUrl: String?,
    val firstFrame: String? = "https://cdn3.video-cdn.example/app/thumbnail/${youtubeId}.jpg",
    override val personalCardType: PersonalCardType,
    val badgeUrl: String? = null,
    val collectionId: Long? = null,
) : BasePersonalCardInterface {

    /**
     * Declared in the body, so the data class equals, hashCode and copy ignore it; a copy gets a
     * new flow starting at false, and two equal models can hold different wish states.
     */
    override val isWishFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    companion object {
        fun mock(): ShortsModel {
            // Sample instance: firstFrame is given explicitly, replacing the youtubeId-derived
            // default, and dto is left null.
            return ShortsModel(
                id = 0L,
                title = "타이틀",
                youtubeId = "fdfd",
                projects = listOf(ShortsProjectCardModel("타이틀", "40005% 달성", "", "", "","",""), ),
                thumbnailUrl = null,
                firstFrame = "",
                badgeUrl = "",
                personalCardType = PersonalCardType.from("") ?: PersonalCardType.NONE,
                collectionId = 1L
            )
        }
    }
}
