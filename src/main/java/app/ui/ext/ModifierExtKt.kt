/*
 * Applies a modifier chain inside composition only when a condition holds.
 */
package app.ui.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun Modifier.thenInternal(
    condition: Boolean,
    ifTrue: (@Composable Modifier.() -> Modifier)? = null,
    ifFalse: (@Composable Modifier.() -> Modifier)? = null,
): Modifier = when {
    // The chosen block runs on a fresh Modifier and is chained onto the receiver; a missing block
    // returns the receiver unchanged, as thenOnTrue gets when the condition is false.
    condition -> ifTrue?.let { then(it(Modifier)) }
    else -> ifFalse?.let { then(it(Modifier)) }
} ?: this

@Composable
fun Modifier.thenOnTrue(
    condition: Boolean,
    block: @Composable Modifier.() -> Modifier,
): Modifier = thenInternal(condition, block)
