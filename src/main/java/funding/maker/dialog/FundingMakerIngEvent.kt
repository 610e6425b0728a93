/*
 * Names the click actions the maker dialog reports, typed as BridgeActions.
 */
package funding.maker.dialog

import app.bridge.BridgeActions

enum class FundingMakerIngEvent: BridgeActions {
    CLICK_CLOSE,
    CLICK_QUESTION_CARD,
    CLICK_CREATE_PROJECT
}
