/*
 * Builds a list adapter that picks each VideoCollectionModel's row layout by type, mapping the
 * HORIZONTAL and VERTICAL enum ordinals to their own item layouts; each call returns a new
 * adapter.
 */
package video.recommend

import app.ui.base.BindingListAdapter
import com.lornera.wadiz.R
import com.lornera.wadiz.model.video.VideoCollectionModel

class VideoCollectionConfig {
    fun getLayoutConfig(): BindingListAdapter<VideoCollectionModel> {
        return BindingListAdapter(
            mapOf(
                VideoCollectionModel.VideoCollectionEnum.HORIZONTAL.ordinal to R.layout.item_video_collection_horizontal,
                VideoCollectionModel.VideoCollectionEnum.VERTICAL.ordinal to R.layout.item_video_collection_vertical,
            ),
        )
    }

    companion object
}
