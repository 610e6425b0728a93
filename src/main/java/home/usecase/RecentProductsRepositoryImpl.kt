/*
 * Implements RecentProductsDataSource with the recently viewed manager and the related data
 * source, and keeps a private StateFlow of product DTOs that starts empty.
 */
package home.usecase

import com.lornera.wadiz.data.datasource.related.RelatedDataSource
import com.lornera.wadiz.data.local.database.RecentlyViewedManager
import com.lornera.wadiz.network.dto.home.BaseProductDto
import kotlinx.coroutines.flow.MutableStateFlow

class RecentProductsRepositoryImpl(
    private val repository: RecentlyViewedManager,
    private val dataSource: RelatedDataSource,
) : RecentProductsDataSource {

    private val _recentProducts = MutableStateFlow<List<BaseProductDto>>(emptyList())
}
