/*
 * Holds two composable image lambdas, a scroll-to-top arrow and an inquiry icon, each drawn from a
 * vector drawable resource.
 */
package app.compose.floating

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.lornera.wadiz.R

internal object FloatingButtonSingletons {
    val scrollTopContent: @Composable () -> Unit = {
        Image(imageVector = ImageVector.vectorResource(R.drawable.arrow_upward_24px), contentDescription = "scroll to top")
    }
    val inquiryContent = @Composable {
        Image(imageVector = ImageVector.vectorResource(R.drawable.ic_question), contentDescription = "문의하기",)
    }
}
