/*
 * Groups menus under an optional section title. It parcels the title string, then the menu count,
 * then each MoreMenu in turn. The list itself is non-null, so unlike MoreMenu's lists it has no
 * presence marker.
 */
package com.lornera.wadiz.network.dto

import android.os.Parcel
import android.os.Parcelable

data class MoreSectionMenus(
    val sectionTitle: String?,
    val sectionMenus: List<MoreMenu>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sectionTitle)
        // Readers rely on this count to know how many MoreMenu records follow.
        dest.writeInt(sectionMenus.size)
        for (menu in sectionMenus) menu.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MoreSectionMenus> {
        override fun createFromParcel(parcel: Parcel): MoreSectionMenus = MoreSectionMenus(
            sectionTitle = parcel.readString(),
            sectionMenus = mutableListOf<MoreMenu>().apply {
                val iterLength = parcel.readInt()
                var iterIndex = 0
                while (iterIndex != iterLength) {
                    add(MoreMenu.CREATOR.createFromParcel(parcel))
                    iterIndex++
                }
            }
        )

        override fun newArray(size: Int): Array<MoreSectionMenus?> = arrayOfNulls(size)
    }
}
