/*
 * Draws the given count text on a pill-shaped background in the badge colours, placed wherever the
 * caller's modifier puts it.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tokens.BadgeColors

/** A small rounded badge with a count (already formatted, e.g. "99+"). */
@Composable
fun CountBadge(modifier: Modifier, text: String, colors: BadgeColors) {
    // Background comes before padding, so the colour also fills the 4 dp by 1 dp padding, and
    // RoundedCornerShape(50) rounds each end into a half circle.
    Text(
        text = text,
        color = colors.content,
        fontSize = 10.sp,
        modifier = modifier
            .background(colors.container, RoundedCornerShape(50))
            .padding(horizontal = 4.dp, vertical = 1.dp),
    )
}
