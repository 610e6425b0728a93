/*
 * Three plain states, DEFAULT, ING and END, with no behaviour.
 */
package com.lornera.wadiz.analytics

enum class WadiModelGA4ForTestState {
    DEFAULT,
    ING,
    END
}
