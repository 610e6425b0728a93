/*
 * Holds menu sections and a footer, with Parcelable written by hand so both pass through a Parcel
 * in a fixed order.
 */
package com.lornera.wadiz.network.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class More(
    val menus: List<MoreSectionMenus>,
    val footer: MoreFooter
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the menu count first so createFromParcel knows how many menus to read before the
     * footer.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(menus.size)
            menus.forEach { menu -> menu.writeToParcel(dest, flags) }
            footer.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<More> {
        override fun createFromParcel(parcel: Parcel): More = with(parcel) {
            // Reads in the same order as writeToParcel: count, each menu, then footer; changing
            // only one side breaks decoding.
            val menuCount = readInt()
            val menus = List(menuCount) {
                MoreSectionMenus.CREATOR.createFromParcel(parcel)
            }
            val footer = parcelableCreator<MoreFooter>().createFromParcel(parcel)
            More(
                menus = menus,
                footer = footer
            )
        }

        override fun newArray(size: Int): Array<More?> = arrayOfNulls(size)
    }
}
