/*
 * Holds a search keyword and its position, and acts as a diffable list item, a Parcelable and a
 * search request that carries only the keyword.
 */
package com.lornera.wadiz.model.search

import android.os.Parcel
import android.os.Parcelable
import app.ui.base.DiffableItem
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource

open class SearchKeywordModel(
    open val keyword: String,
    open val position: Int,
    override val viewType: Int = 0,
) : DiffableItem<String> , Parcelable , SearchCardDataSource.SearchRequestParam {
    override fun toRequestParam(): SearchCardDataSource.RequestParams =
        SearchCardDataSource.RequestParams(keyword = keyword)

    override fun diff(): String {
        // Joins keyword and position with no separator, so keyword "a1" at position 2 and keyword
        // "a" at position 12 both give "a12".
        return "$keyword" + "$position"
    }

    /**
     * Reads keyword, position, then viewType, the same order writeToParcel writes them; changing
     * the order on one side garbles the restored fields.
     */
    constructor(parcel: Parcel) : this(
        keyword = parcel.readString()!! ,
        position = parcel.readInt() ,
        viewType = parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel , flags: Int) {
        dest.writeString(keyword)
        dest.writeInt(position)
        dest.writeInt(viewType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchKeywordModel> {
        override fun createFromParcel(parcel: Parcel): SearchKeywordModel {
            return SearchKeywordModel(parcel)
        }

        override fun newArray(size: Int): Array<SearchKeywordModel?> {
            return arrayOfNulls(size)
        }
    }

}
