/*
 * Connects OkHttp's CookieJar to WebCookieManager, so cookies are both read and written through
 * its getCookie2 and setCookie2 methods. loadForRequest reads through get, which returns at most
 * one Cookie header. saveFromResponse turns OkHttp cookies into Set-Cookie strings and writes them
 * through put. The java.net CookieManager parent supplies no store here, and getCookieStore
 * throws.
 */
package com.lornera.wadiz.data.remote

import app.web2.WebCookieManager
import timber.log.Timber
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.io.IOException
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import java.net.URI

class WadizCookieManagerProxy : CookieManager(null, CookiePolicy.ACCEPT_ALL),
		CookieJar {

	private val cookieHelper by lazy {
		WebCookieManager.getInstance()
	}

	override fun get(
			uri: URI?, requestHeaders: Map<String,
							List<String>>?,
	): Map<String, List<String>> {
		// Null arguments are rejected here, while put simply ignores them.
		if (uri == null || requestHeaders == null) {
			throw IllegalArgumentException("Argument is null")
		}
		val surl = uri.toString()
		val res: MutableMap<String, List<String>> = HashMap()
		cookieHelper.getCookie2(surl)?.let {
			res.put("Cookie", listOf(it))
		}
		return res
	}

	override fun getCookieStore(): CookieStore {
		throw UnsupportedOperationException()
	}

	override fun loadForRequest(url: HttpUrl): List<Cookie> {
		val cookiesList: MutableList<Cookie> = ArrayList()
		try {
			val cookiesHeader = get(
					url.toUri(),
					HashMap(),
			)
			// Each header value is split on ';' and each token is parsed on its own against url.
			// Tokens that Cookie.parse rejects are dropped, so a missing cookie string gives an
			// empty list.
			cookiesHeader.values.forEach { headers ->
				headers.forEach { header ->
					header.split(";".toRegex()).forEach { token ->
						Cookie.parse(url, token)?.let {
							cookiesList.add(it)
						}
					}
				}
			}
		} catch (e: IOException) {
			Timber.e("error making cookie!")
		}
		return cookiesList
	}

	override fun put(
			uri: URI?, responseHeaders: Map<String,
							List<String>>?,
	) {
		if (uri == null || responseHeaders == null) {
			return
		}
		val surl = uri.toString()
		for (headerKey in responseHeaders.keys) {
			// Only Set-Cookie and Set-Cookie2 keys are forwarded, in any letter case. Each of
			// their values goes to setCookie2 for the same URL string.
			if ((headerKey.equals("Set-Cookie2", ignoreCase = true) || headerKey.equals(
							"Set-Cookie",
							ignoreCase = true
					)
					)
			) {
				responseHeaders.get(headerKey)?.forEach { cookie ->
					cookieHelper.setCookie2(surl, cookie)
				}
			}
		}
	}

	override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
		val res: MutableMap<String, List<String>> = HashMap()
		val tempCookieList: MutableList<String> = ArrayList()
		cookies.forEach { cookie ->
			tempCookieList.add(cookie.toString())
		}
		// The cookies are wrapped as one Set-Cookie header so that put's key filter accepts them.
		res.put("Set-Cookie", tempCookieList)
		try {
			put(url.toUri(), res)
		} catch (e: IOException) {
			Timber.e("Error adding cookies through okhttp")
		}
	}
}
