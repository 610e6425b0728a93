/*
 * Turns search data source category responses into models for the category screens. getCategory
 * maps each fetched item together with its position in the response. getServiceHomeCategory puts a
 * fixed leading entry in front of the fetched service-home categories and numbers them to match.
 * getServiceComingSoonCategory hands back the coming-soon response without mapping.
 */
package com.lornera.wadiz.data.datasource.search

import com.lornera.wadiz.model.category.CategoryModel
import com.lornera.wadiz.model.category.CategoryServiceHomeDTO
import com.lornera.wadiz.model.category.CategoryServiceHomeModel
import com.lornera.wadiz.model.category.CategoryServiceType

class CategoryRepository(val dataSource: SearchDataSource) {
    suspend fun getCategory(isAddTotalCategory:Boolean = true): List<CategoryModel> {
        // mapIndexed passes each item's position in the response, so the third category gets index
        // 2; isAddTotalCategory is forwarded unchanged to every item.
        return dataSource.getCategory().data.mapIndexed { i, it ->
            it.toCategoryModel(index = i, isAddTotalCategory = isAddTotalCategory)
        }
    }
    /**
     * Unlike the other two methods, this returns the DTO as received, with no conversion to
     * models.
     */
    suspend fun getServiceComingSoonCategory(): CategoryServiceHomeDTO {
        return dataSource.getCategoryServiceHome(CategoryServiceType.COMING_SOON)
    }
    suspend fun getServiceHomeCategory(serviceType: CategoryServiceType): List<CategoryServiceHomeModel> {
        // The "all" entry always comes first, the fetched categories follow from index 1
        val list = mutableListOf<CategoryServiceHomeModel>().apply {
            add(
                CategoryServiceHomeModel(
                    "",
                    "전체",
                    "",
                    "",
                    "",
                    null,
                    false,
                )
            )
        }
        val data = dataSource.getCategoryServiceHome(serviceType).data.map {
            it.toCategoryServiceHomeModel()
        }.apply {
            // Offset by one because slot 0 holds the fixed entry: the second fetched item gets
            // listIndex 2, which is its position in the returned list. The fixed entry's listIndex
            // is not set here.
            forEachIndexed { i, categoryServiceHomeModel ->
                categoryServiceHomeModel.listIndex = i + 1
            }
        }
        list.addAll(data)
        return list
    }
}
