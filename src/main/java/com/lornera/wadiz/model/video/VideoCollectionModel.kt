package com.lornera.wadiz.model.video

import app.ui.base.DiffableItem
import com.lornera.wadiz.model.filter.DynamicFilterInterface
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse

/**
 * Base class for representing a video collection in the UI. This class implements [DiffableItem] to allow
 * comparison of objects for UI updates and [DynamicFilterInterface] for filtering functionalities based on
 * video content.
 * @property video The video data associated with this collection card.
 * @property viewType The ordinal of the [VideoCollectionEnum] used to display the video.
 */
open class VideoCollectionModel(
    open val video: VideoYoutubeDataResponse,
    override val viewType: Int
) : DiffableItem<String>, DynamicFilterInterface {

    /**
     * Represents the different types of video collection views.
     * - HORIZONTAL: The video is displayed horizontally.
     * - VERTICAL: The video is displayed vertically.
     */
    enum class VideoCollectionEnum {
        /**
         * viewType stores the ordinal, so reordering these entries changes each subclass's
         * viewType value.
         */
        HORIZONTAL,
        VERTICAL
    }

    override fun filterKeyword(keyword: String): Boolean {
        return video.filterKeyword(keyword)
    }

    override fun filterPrice(min: Int?, max: Int?): Boolean {
        return video.filterPrice(min, max)
    }

    /**
     * Key joins youtubeId, viewType and title, e.g. "abc", 1, "T" gives "abc1T", so one video
     * shown in both layouts yields distinct keys.
     */
    override fun diff(): String {
        return video.youtubeId + viewType + video.title
    }
}
