/*
 * Pairs raw tech and business-category string lists with display lists of common-code models. Any
 * of the four may be null.
 */
package com.lornera.wadiz.model.startup

class BusinessTechCategoryModel(
    val techList: List<String>? = null,
    val displayTechList: List<StartupBaseCommonCodeModel>? = null,
    val businessCategoryList: List<String>? = null,
    val displayBusinessCategoryList: List<StartupBaseCommonCodeModel>? = null
)
