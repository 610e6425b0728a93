package com.lornera.wadiz.model.video

import com.lornera.wadiz.network.dto.ShortFormDataResponse

/**
 * Model class for representing a vertical video collection card in the UI.
 * This class is a specific type of [VideoCollectionModel], with the view type set to `VERTICAL`.
 *
 * @property video The video data associated with this vertical card, of type [ShortFormDataResponse].
 */
data class VideoCollectionVerticalModel(
    override val video: ShortFormDataResponse
) : VideoCollectionModel(video, VideoCollectionEnum.VERTICAL.ordinal)
