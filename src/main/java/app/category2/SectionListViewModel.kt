/*
 * Declares the observable section list, the selected section and the call that selects one.
 */
package app.category2

import androidx.lifecycle.MutableLiveData

interface SectionListViewModel {
    val sections: MutableLiveData<List<CategoryItem>>
    val selectedSection: MutableLiveData<CategoryItem>

    fun selectSection(item: CategoryItem)
}
