/*
 * Represents one maker project row in the my-page list. The row is identified by id and typed by
 * itemType. link() maps the type code to a studio or web detail path. diff() returns id as the
 * row's diff key.
 */
package com.lornera.wadiz.model.mypage

import app.ui.base.DiffableItem

class MyPageMakerSubItemModel(
    val id: Int,
    // 0은 펀딩, 1은 투자, 4는 스타트업, 5는 스토어
    val itemType: Int,
    val imageUri: String? = null,
    val title: String?,
    var percent: String? = null,
    val category: String? = null,
    var displayStatus: String? = null,
    var comingSoonDisplayStatus: String? = null,
    var description: String? = null,
    val projectStatus: Int? = null,
    val isWadizOnly: Boolean? = false,
    override val viewType: Int = VIEW_TYPE_DEFAULT
) : DiffableItem<Int> {

    /**
     * Any itemType other than the four T_ codes, such as 2, makes link() return null.
     */
    companion object {
        const val VIEW_TYPE_DEFAULT = 0
        const val VIEW_TYPE_STORE = 1

        const val T_FUNDING = 0
        const val T_INVEST = 1
        const val T_STARTUP = 4
        const val T_STORE = 5
    }

    fun imageUriIsNullOrEmpty() = imageUri.isNullOrEmpty()

    fun link(): String? {
        return when (itemType) {
            // For example, a funding item with id 42 links to "/studio/reward/42".
            T_FUNDING -> "/studio/reward/" + id
            T_INVEST -> "/studio/equity/" + id
            T_STARTUP -> "/web/wstartup/detail/" + id
            T_STORE -> "/web/store/detail/" + id
            else -> null
        }
    }

    override fun diff(): Int = id
}
