package banner

import androidx.lifecycle.MutableLiveData

/**
 * A screen with key-visual (SydaTra) banners: the banners it shows and what a tap on one does.
 */
interface SydaTraBannerListener<T> {
    val sydaTraBanners: MutableLiveData<List<T>>

    fun onSydaTraClicked(item: T)
}
