/*
 * Shows a 20 dp radio-style icon whose drawable switches between the on and off images depending
 * on selected.
 */
package belvenor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lornera.wadiz.R

@Composable
fun RecentCardSelected(selected: Boolean = false, modifier: Modifier = Modifier) {
    // size(20.dp) is added to the end of the caller's modifier, so callers can add to it while the
    // icon keeps its size.
    Image(
        painter = painterResource(
            id = if (selected) R.drawable.btn_radio_on else R.drawable.btn_radio_off
        ),
        contentDescription = "최근본 선택 아이콘",
        modifier = modifier.size(20.dp)
    )
}
