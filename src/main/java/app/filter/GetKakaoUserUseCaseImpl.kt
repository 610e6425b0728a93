/*
 * Reports the data source's new-friends flag for Kakao. It returns false whenever loading the
 * preference or the remote call throws.
 */
package app.filter

import android.content.Context
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.data.local.WadizPreference

class GetKakaoUserUseCaseImpl(
    private val context: Context,
    private val dataSource: WadizAppDataSource,
    private val wadizPreference: WadizPreference
) : GetKakaoUserUseCase {
    override suspend fun hasNewFriends(): Boolean = runCatching {
        wadizPreference.loadIsLinkedKakao(context = context)
        dataSource.getKakaoHasUser().data
    }.getOrDefault(false)
}
