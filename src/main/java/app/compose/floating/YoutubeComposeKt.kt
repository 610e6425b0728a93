/*
 * Embeds a shared YouTube WebView in Compose and asks its controller to play the video at the
 * given index. Nothing is shown when either the view or the controller is null.
 */
package app.compose.floating

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.lornera.wadiz.view.video.YoutubeShortsWebView
import kotlinx.coroutines.launch
import video.PlayerState
import video.YoutubePlayerController

@Composable
fun YoutubeComponent(modifier : Modifier = Modifier, index : Int, controller: YoutubePlayerController?, view: YoutubeShortsWebView?) {
    val scope = rememberCoroutineScope()
    if(view != null && controller != null) {
            // The view instance is passed in rather than created here, so it is first detached
            // from any previous parent, because a view can have only one parent.
            AndroidView(
                factory = { context ->
                    // 기존 부모에서 제거
                    (view.parent as? ViewGroup)?.removeView(view)

                    scope.launch {
                        // Reloads a player in the error state before playback is requested.
                        if(controller.getPlayerState() == PlayerState.ERROR) {
                            controller.reload()
                        }
                        controller.playVideoAt(index)
                    }
                    view
                },
                modifier = modifier
                    .fillMaxWidth(),
                onRelease = {
                }
            )
        }
}
