/*
 * Builds a text view like its base class, then may replace the shown text by using text as a
 * format pattern filled with an integer from the extra bundle. If either reading the integer or
 * formatting fails, the base text stays.
 */
package server.component

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import model.Action
import model.Gravity
import model.Margin

class ServerFormattedTextComponent : ServerTextComponent() {
    override var action: Action? = null
    override var text: String? = null
    /**
     * These overrides are non-null. When the data omits them, the defaults match the base class
     * fallbacks of WRAP_CONTENT and 14.
     */
    override var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override var textColor: String? = null
    override var fontStyle: String? = null
    override var textSize: Int = 14
    override val gravity: Gravity? = null
    override var lineSpacing: Int? = null
    override val margin: Margin? = null
    private var argumentKey: String? = null

    override fun createView(context: Context, extra: Bundle?): TextView {
        val view = super.createView(context, extra)
        // Bundle.getInt returns 0 for a missing key, so amount is null only when extra is null or
        // the call throws; a bundle without the key formats with 0.
        val amount = runCatching { extra?.getInt(argumentKey) }
            .getOrNull()
        if (amount != null) {
            val pattern = text
            // A null text makes the !! throw inside runCatching, as does a pattern that does not
            // fit an integer; both leave the base text. Example: "%d items" with 3 gives "3
            // items".
            val formatted = runCatching { String.format(pattern!!, amount) }.getOrNull()
            formatted?.let { view.text = it }
        }
        return view
    }
}
