/*
 * On a product card click, sends openContents with the card's link URL, then traceEvent with its
 * click trace model, in that order.
 */
package homecard

import app.bridge.BridgeActions
import com.lornera.wadiz.model.home.CollectionCardModel

class ProductCardClickAction(
    private val uiEvent: (BridgeActions, Any?) -> Unit,
    private val model: CollectionCardModel
): () -> Unit {
    override fun invoke() {
        val action = BridgeActions
        uiEvent(action.openContents, model.dto.linkUrl)
        uiEvent(action.traceEvent, model.clickTraceModel)
    }
}
