/*
 * Exposes one shared WadizCookieManagerProxy, created on first access under lazy's synchronized
 * default.
 */
@file:JvmName("WadizAppAPIProviderKt")

package com.lornera.wadiz.data.remote

val sharedCookie: WadizCookieManagerProxy by lazy { return@lazy WadizCookieManagerProxy() }
