/*
 * Names five states: four kinds of error and one success, with no data attached.
 */
package com.lornera.wadiz.model.mypage

enum class MakerErrorState{
    PROFILE_ERROR,
    DASHBOARD_ERROR,
    ALL_ERROR,
    PROFILE_DASHBOARD_ERROR,
    SUCCESS
}
