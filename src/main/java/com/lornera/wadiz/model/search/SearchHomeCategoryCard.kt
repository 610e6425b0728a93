package com.lornera.wadiz.model.search

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.lornera.wadiz.model.cardconverter.ModelConvertible
import com.lornera.wadiz.model.category.CategoryModel
import com.lornera.wadiz.network.dto.category.CategoryInfoDTO

internal data class SearchHomeCategoryCard(override val index: Int, override val cardType: String, override val cardName: String, val categoryFilters: List<CategoryInfoDTO>): BaseSearchCard(index, cardType, cardName), Parcelable, ModelConvertible {
    /**
     * Built on first access, then reused; each model gets its list position as index, so the third
     * filter gets index 2.
     */
    val categoryModelList: List<CategoryModel> by lazy { categoryFilters.mapIndexed { index: Int, dto: CategoryInfoDTO -> dto.toCategoryModel(index = index, isAddTotalCategory = true) }}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel exactly, or the fields are read back shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.index)
        dest.writeString(this.cardType)
        dest.writeString(this.cardName)
        // The count goes before the DTOs so the reader knows how many to read back.
        dest.writeInt(this.categoryFilters.size)
        this.categoryFilters.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator: Parcelable.Creator<SearchHomeCategoryCard> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * [Parcelable.writeToParcel].
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(source: Parcel): SearchHomeCategoryCard {
            val index = source.readInt()
            val cardType = source.readString()
            val cardName = source.readString()
            // With a count of 3, exactly three DTOs are read back, one after another.
            val categoriesSize = source.readInt()
            val categoriesList = ArrayList<CategoryInfoDTO>(categoriesSize)
            for (categoryIndex in 0 until categoriesSize) {
                categoriesList.add(parcelableCreator<CategoryInfoDTO>().createFromParcel(source))
            }

            // return new instance
            return SearchHomeCategoryCard(index, cardType!!, cardName!!, categoriesList)
        }


        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<out SearchHomeCategoryCard?> {
            return arrayOfNulls<SearchHomeCategoryCard?>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHomeCategoryCard> = Creator()
    }
}
