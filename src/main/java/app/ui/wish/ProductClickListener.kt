/*
 * Routes a generic list click to a typed handler. onItemClicked checks the item's runtime type and
 * calls onProductClicked, onSearchCardClicked or onCurationClicked with the non-null position.
 * Implementers must supply onProductClicked, while the other two handlers default to doing
 * nothing, so those clicks have no effect unless overridden.
 */
package app.ui.wish

import timber.log.Timber
import app.home.banner.RecentlyViewedModel
import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.vo.HomeSearchCard

interface ProductClickListener {
    fun onItemClicked(item: Any?, position: Int?, curationTitle: String?) {
        // A null position drops the click without dispatching or logging.
        position?.let {
            when (item) {
                is BaseProductDto -> {
                    onProductClicked(item, it, curationTitle)
                }

                is HomeSearchCard -> {
                    onSearchCardClicked(item, it)
                }

                is RecentlyViewedModel -> {
                    onCurationClicked(item, it)
                }

                else -> {
                    // Any other item type, null included, is only logged and never dispatched.
                    Timber.d("NOT FOUND DATA $item")
                }
            }
        }
    }

    /**
     * onItemClicked passes curationTitle through but never sets endFix, so endFix is null on that
     * path.
     */
    fun onProductClicked(
        item: BaseProductDto,
        position: Int,
        curationTitle: String?,
        endFix: String? = null
    )

    fun onCurationClicked(item: RecentlyViewedModel, position: Int) {}
    fun onSearchCardClicked(item: HomeSearchCard, position: Int) {}
}
