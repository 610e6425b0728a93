/*
 * Contract for early-bird list entries: each reports an integer view type.
 */
package com.lornera.wadiz.view.main.home.earlybird

interface EarlyBirdItem {
    val viewType: Int
}
