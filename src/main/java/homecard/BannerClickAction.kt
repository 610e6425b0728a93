package homecard

import com.lornera.wadiz.designsystem.UiEvent
import com.lornera.wadiz.network.dto.home.HomeCollectionCardModel

/**
 * Click handler for a collection banner. It sends openContents with the banner's link URL as the
 * payload.
 */
class BannerClickAction(
    private val uiEvent: (UiEvent, Any?) -> Unit,
    private val model: HomeCollectionCardModel
): () -> Unit {
    override fun invoke() {
        uiEvent(
            UiEvent.openContents(),
            model.linkUrl
        )
    }
}
