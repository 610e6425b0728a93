package app.ui.wish

import androidx.lifecycle.MutableLiveData
import com.lornera.wadiz.model.card.WishCommonCard
import kotlinx.coroutines.flow.MutableStateFlow

interface WishCardActions<T> {
    fun onItemSelected(item: T, position: Int?)
    fun onWishCardClick(item: WishCommonCard) {}
    fun onWishCardAction(item: WishCommonCard) {}
    fun onComposeToggled(isCompose: Boolean, id: Long) {}
    /** The notification (remind me) button of a coming-soon card. */
    fun clickNotification(item: WishCommonCard?) {}
    val aspectRatio: MutableStateFlow<Float>
    val wideLayout: MutableStateFlow<Boolean>
    val pageText: MutableLiveData<String>
    val isLoginFlow: MutableStateFlow<Boolean>

    // Picks the wide layout flag and the card ratio from the given width
    fun updateAspectRatio(width: Float?) {
        // A null width changes nothing. Example: 320 gives 1:1, not wide; 400 gives 1.68, not
        // wide; 700 gives 1.68 and wide.
        width?.run {
            wideLayout.value = this > 600.0f
            if (this < 360.0f) {
                aspectRatio.value = 1.0f
                pageText.value = "1:1"
            } else {
                aspectRatio.value = 1.68f
                pageText.value = "168:100"
            }
        }
    }
}
