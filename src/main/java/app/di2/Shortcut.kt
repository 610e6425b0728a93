/*
 * Describes one launcher shortcut: string resource ids for its labels, an icon resource, a uri and
 * an intent action.
 */
package app.di2

import com.lornera.wadiz.R

data class Shortcut(
    val id: String,
    val shortLabelId: Int,
    val longLabelId: Int,
    val iconId: Int = R.drawable.ic_outline_layers_24,
    val uri: String,
    val action: String = "com.lornera.wadiz.SHORT_CUT"
)
