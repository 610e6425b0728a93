package com.lornera.wadiz.model.video

import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse

/**
 * Data model for representing a horizontal video collection card in the UI.
 * This class is a subclass of [VideoCollectionModel], with the primary difference
 * being the view type (`HORIZONTAL`) to represent its layout.
 *
 * @property video The video data that this horizontal card is displaying (overrides [VideoCollectionModel.video]).
 */
data class VideoCollectionHorizontalModel(
    override val video: VideoYoutubeDataResponse
) : VideoCollectionModel(video, VideoCollectionEnum.HORIZONTAL.ordinal)
