/*
 * Section header model whose view type defaults to videoHeader's ordinal, 3, whatever its type
 * string.
 */
package com.lornera.wadiz.network.dto.video

data class VideoMainCardHeaderModel(
    override val index: Int,
    override val type: String,
    override val viewType: Int = VideoMainCardType.videoHeader.ordinal,
    val title: String?
) : VideoMainModel(index, type)
