package com.lornera.wadiz.data.datasource.benefit

import app.deeplink.ServerEnvironment

import com.lornera.wadiz.data.remote.BaseWadizAPIProvider

import com.squareup.moshi.Moshi

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import com.lornera.wadiz.server_driven_ui.component.base.ServerBaseViewComponent
import com.lornera.wadiz.server_driven_ui.component.base.serverDrivenUiTypeMap

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.lornera.wadiz.server_driven_ui.component.ServerUnknownType

import okhttp3.OkHttpClient

class BenefitServerDrivenProvider(serverMode: ServerEnvironment.ServerMode) : BaseWadizAPIProvider() {
    override fun provideOkHttpClient(): OkHttpClient = makeOkHttpClient { }

    /**
     * Moshi tries factories in the order they are added, so this polymorphic factory must precede
     * KotlinJsonAdapterFactory to claim ServerBaseViewComponent. Each withSubtype returns a new factory, so
     * only the fold's result holds every registry entry.
     */
    private val moshi: Moshi =
        Moshi.Builder()
            .add(
                // Each registered element type is mapped to its "type" label; unknown labels fall back to the default value
                serverDrivenUiTypeMap.entries
                    .fold(PolymorphicJsonAdapterFactory.of(ServerBaseViewComponent::class.java, "type")) { factory, (key, type) ->
                        factory.withSubtype(type, key)
                    }
                    .withDefaultValue(ServerUnknownType("", null))
            )
            .add(
                KotlinJsonAdapterFactory()
            )
            .build()

    val instance: BenefitServerDrivenInterface = makeRetrofit(baseUrl = serverMode.baseUrl, moshi = moshi).create(BenefitServerDrivenInterface::class.java)
}
