/*
 * Base of the video main list, where each item's type string picks its subclass during JSON
 * decoding and, by matching a VideoMainCardType name, its view type.
 */
package com.lornera.wadiz.network.dto.video

import app.ui.base.DiffableItem
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

open class VideoMainModel(
    open val index: Int,
    open val type: String,
    // Falls back to -1 when the type matches no known card type
    override val viewType: Int = VideoMainCardType.values().find { it.name == type }?.ordinal ?: -1
) : DiffableItem<String> {

    // Joins index and type, so 2 and "videoHeader" give "2_videoHeader" and items with equal
    // indexes but different types stay distinct.
    override fun diff(): String {
        return "${index}_${type}"
    }

    companion object {
        private val types = listOf(
            VideoHorizontalModel::class.java to VideoMainCardType.videoHomeSydaTra.name,
            VideoCardModel::class.java to VideoMainCardType.videoHomeCurationVideos.name,
            VideoHorizontalModel::class.java to VideoMainCardType.videoHomeCurationShorts.name,
        )

        fun createMoshi(): Moshi {
            // Builds a factory keyed on the JSON "type" field; each withSubtype call returns a new
            // factory, which is why the variable is reassigned.
            var factory = PolymorphicJsonAdapterFactory.of(VideoMainModel::class.java, "type")
            for ((type, name) in types) {
                factory = factory.withSubtype(type, name)
            }

            return Moshi.Builder()
                .add(factory.withDefaultValue(UnknownTypeModel(-1, "UnknownType")))
                .add(KotlinJsonAdapterFactory())
                .build()
        }
    }
}
