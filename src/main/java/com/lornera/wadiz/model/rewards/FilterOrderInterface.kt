/*
 * Contract for a sort option that exposes a request parameter and a display title.
 */
package com.lornera.wadiz.model.rewards

interface FilterOrderInterface {
    val param: String
    val title: String
}
