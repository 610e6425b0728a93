/*
 * Applies remote-config overrides to the home quick-menu card. applyQuickMenuUpdates finds the
 * first QuickMenuType in the card list, and fetchQuickMenuConfig reads the quick-menu config.
 * replaceMenuItems then swaps matching entries in that card's menus list in place. Callers see the
 * change through the same list object, so nothing is returned.
 */
package home.usecase

import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.model.home.search.QuickMenuItem
import com.lornera.wadiz.network.dto.home.BaseCardType
import com.lornera.wadiz.network.dto.home.QuickMenuType
import com.lornera.wadiz.network.remoteconfig.RemoteQuickMenu
import timber.log.Timber

class QuickMenuUpdater(
    private val remoteRepository: RemoteConfigRepository,
    private val dataManager: DataManager
) {

    private fun fetchQuickMenuConfig() : List<RemoteQuickMenu>?
    {
        // Blocks the calling thread until the config emits. A null value or a null quickMenu
        // yields null, which makes replaceMenuItems do nothing.
        val quickMenuConfig = remoteRepository
            .getQuickMenuConfig()
            .blockingGet()
            .value
        val quickMenuConfigDto = quickMenuConfig ?: return null
        return quickMenuConfigDto.quickMenu
    }

    private fun resolveDefaultMenuItem(
        remote: RemoteQuickMenu
    ): QuickMenuItem? {
        return remote.default?.toQuickMenuItem()
    }

    private suspend fun replaceMenuItems(
        remoteQuickMenu: List<RemoteQuickMenu>?,
        menus: MutableList<QuickMenuItem>
    ) {
        remoteQuickMenu?.forEach { menu ->
            // needChangeTitle과 매칭되는 기존 메뉴 위치
            val idx = menus.indexOfFirst { it.title == menu.needChangeTitle }
            if (idx == -1) return@forEach
            // RemoteQuickMenu.default → QuickMenuItem 매핑
            menu.default?.let {
                try {
                    val defaultItem = resolveDefaultMenuItem(menu) ?: return@let
                    menus[idx] = defaultItem
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * QuickMenuType 을 찾아 내부 menus 리스트를 직접 교체합니다.
     */
    suspend fun applyQuickMenuUpdates(
        typeList: List<BaseCardType>
    ) {
        // 1) QuickMenuType 찾기
        val quickMenuType = typeList.firstOrNull { it is QuickMenuType } as? QuickMenuType
            ?: return

        // 2) Remote Config 조회
        val remotes = fetchQuickMenuConfig()

        // 3) 메뉴 아이템 교체 (menus 리스트 직접 변경)
        replaceMenuItems(
            remotes,
            quickMenuType.menus as MutableList<QuickMenuItem>
        )
    }

}
