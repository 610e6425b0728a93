/*
 * Turns a click on a collection banner into one openContents bridge event that carries the
 * collection's link URL.
 */
package homecard

import app.bridge.BridgeActions
import com.lornera.wadiz.network.dto.home.HomeCollectionCardModel

class BannerClickAction(
    private val uiEvent: (BridgeActions, Any?) -> Unit,
    private val model: HomeCollectionCardModel
): () -> Unit {
    override fun invoke() {
        uiEvent(
            BridgeActions.openContents,
            model.linkUrl
        )
    }
}
