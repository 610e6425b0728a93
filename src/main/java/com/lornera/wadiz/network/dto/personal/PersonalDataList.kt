/*
 * Holds four PersonalData lists, and only preorders may be null.
 */
package com.lornera.wadiz.network.dto.personal

data class PersonalDataList(
    val fundings: List<PersonalData>,
    val stores: List<PersonalData>,
    val comingSoons: List<PersonalData>,
    val preorders: List<PersonalData>?
)
