package app.ui.wish

import androidx.lifecycle.M_2
import com.lornera.wadiz.model.card.WishCommonCard
import ke.y_2

interface WishCardActions<T> {
    fun onItemSelected(item: T, position: Int?)
    fun onWishCardClick(item: WishCommonCard) {}
    fun onWishCardAction(item: WishCommonCard) {}
    fun onComposeToggled(isCompose: Boolean, id: Long) {}
    val aspectRatio: y_2<Float>
    val wideLayout: y_2<Boolean>
    val pageText: M_2<String>
    val isLoginFlow: y_2<Boolean>

    // Picks the wide layout flag and the card ratio from the given width
    fun updateAspectRatio(width: Float?) {
        // A null width changes nothing. Example: 320 gives 1:1, not wide; 400 gives 1.68, not
        // wide; 700 gives 1.68 and wide.
        width?.run {
            wideLayout.value = this > 600.0f
            if (this < 360.0f) {
                aspectRatio.value = 1.0f
                pageText.p("1:1")
            } else {
                aspectRatio.value = 1.68f
                pageText.p("168:100")
            }
        }
    }
}
