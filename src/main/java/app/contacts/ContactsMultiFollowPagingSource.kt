/*
 * Loads contact recommendations page by page for the paging library, keyed by the cursor string of
 * the last item seen. Each load maps the data source response into models stamped with the current
 * allChecked flag, and any exception becomes an error result.
 */
package app.contacts

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.model.contact.ContactsMultiFollowModel

class ContactsMultiFollowPagingSource(
    private val appDataSource: WadizAppDataSource
) : PagingSource<String, ContactsMultiFollowModel>() {
    /**
     * Copied into every model built by later loads; changing it does not alter pages already
     * loaded.
     */
    private var allChecked = true

    override suspend fun load(
        params: LoadParams<String>
    ): LoadResult<String, ContactsMultiFollowModel> {
        try {
            val requestParam = MultiFollowRequestParam(params.key)

            val response = appDataSource.getContactsRecommendation(
                requestParam.cursorId
            )

            val list = response.data.map {
                ContactsMultiFollowModel(
                    it.cursorId,
                    it.contactName,
                    it.nickName,
                    it.profileImageUrl,
                    it.userId,
                    allChecked
                )
            }

            // Paging runs forward only; an empty page gives a null next key, which ends further
            // loading.
            return LoadResult.Page(
                data = list,
                prevKey = null,
                nextKey = list.lastOrNull()?.cursorId
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, ContactsMultiFollowModel>): String? {
        // Without an anchor, the refresh load gets a null key.
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestItemToPosition(anchorPosition)
        return page?.cursorId
    }

    fun setAllChecked(allCheck: Boolean) {
        allChecked = allCheck
    }
}
