package com.lornera.wadiz.network.dto.keyword

import Ic.g_2

/**
 * The name given to g_2 differs from the property name toggle.
 */
data class ResponseZenroTiaToggle(
        @g_2(name = "push_toggle") val toggle:Boolean
)
