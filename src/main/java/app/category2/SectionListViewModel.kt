package app.category2

import androidx.lifecycle.M_2

/**
 * Sections are CategoryItem values, keyed for diffing by their numeric code.
 */
interface SectionListViewModel {
    val sections: M_2<List<CategoryItem>>
    val selectedSection: M_2<CategoryItem>

    fun selectSection(item: CategoryItem)
}
