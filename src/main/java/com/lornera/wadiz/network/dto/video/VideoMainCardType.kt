/*
 * Constants whose names match JSON type labels and whose ordinals serve as view types.
 */
package com.lornera.wadiz.network.dto.video

enum class VideoMainCardType {
    videoHomeSydaTra,
    videoHomeCurationShorts,
    videoHomeCurationVideos,
    videoHeader
}
