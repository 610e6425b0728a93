/*
 * Keeps intro images on disk in step with a list of image URLs, and stores the URL set as JSON in
 * preferences. saveImageUrlList runs on the IO dispatcher: it downloads images for new URLs,
 * deletes files for dropped ones and rewrites the stored set. Disk file names are the URLs with
 * their slashes removed.
 */
package com.lornera.wadiz.view.intro

import android.content.Context
import app.cache.SplashCache
import com.lornera.wadiz.data.local.WadizPreference
import com.lornera.wadiz.network.dto.intro.IntroData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 인트로 이미지 캐시 및 URL 관리를 담당하는 저장소.
 */
class IntroRepository(
    private val preference: WadizPreference,
    private val introCacheUtils: SplashCache,
    private val context: Context,
) {
    /** 캐시 파일명 생성을 위해 슬래시를 제거한다. */
    private fun removeSlashes(url: String): String = url.replace("/", "")

    /**
     * Resets the splash directory and the stored intro data together.
     */
    private fun clearIntroCache() {
        introCacheUtils.clearSplashDirectory()
        preference.removeIntroData(context)
    }

    /** 이미지 URL에 해당하는 캐시 파일을 삭제한다. */
    private fun cacheImage(url: String): Result<Unit> = runCatching {
        introCacheUtils.deleteSplashFile(removeSlashes(url))
    }

    private fun readCachedImage(url: String) = introCacheUtils.downloadSplash(
        url = url,
        fileName = removeSlashes(url)
    )

    fun getCachedFile(url: String): File = introCacheUtils.getSplashFile(removeSlashes(url))

    /** 저장된 이미지 URL 집합을 불러온다. */
    fun getIntroUrlSet(): Set<String>? {
        val introUrlsString = preference.getIntroUrls(context)
        return if (introUrlsString.isNullOrEmpty()) {
            null
        } else {
            val moshi = Moshi
                .Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            val type = Set::class.java
            val adapter = moshi.adapter(type)
            // Moshi decodes with the raw Set type, so the elements are cast unchecked, and a
            // stored JSON null gives null here.
            adapter.fromJson(introUrlsString) as Set<String>?
        }
    }

    /** 신규 이미지 URL 목록을 저장하고 기존 URL 캐시를 갱신한다. */
    suspend fun saveImageUrlList(introList: List<IntroData>?): Result<Unit> =
        withContext(Dispatchers.IO) {
            // A null list or null image URLs give an empty set, and duplicate URLs collapse into
            // one.
            val newImageSet = introList?.mapNotNull { it.imageUrl }?.toSet().orEmpty()
            val introUrlsString = preference.getIntroUrls(context)
            val oldUrlSet = if (introUrlsString.isNullOrEmpty()) {
                emptySet()
            } else {
                val moshi = Moshi
                    .Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                val type = Set::class.java
                val adapter = moshi.adapter(type)
                adapter.fromJson(introUrlsString) as Set<String>? ?: emptySet()
            }
            // An empty new list or no stored set resets the whole cache first, and the diff below
            // still runs against oldUrlSet.
            if (newImageSet.isEmpty() || oldUrlSet.isEmpty()) {
                clearIntroCache()
            }
            val fileSet = oldUrlSet.toMutableSet()
            // The downloads start together through async in this withContext scope. The Result
            // returned after onFailure is what the caller receives, so a failure still reaches it.
            runCatching {
                // 새로 추가된 URL만 내려받는다.
                (newImageSet subtract oldUrlSet)
                    .map { url -> async { readCachedImage(url) } }
                    .awaitAll()
                    .forEach { result -> result.onSuccess { file -> fileSet.add(file) } }
                // 더 이상 쓰이지 않는 URL의 캐시는 삭제한다.
                (oldUrlSet subtract newImageSet).forEach { url ->
                    cacheImage(url).fold(onSuccess = { fileSet.remove(url) }, onFailure = {})
                }
                // Preferences are written only when the set changed. Example: with stored {a, b}
                // and new {b, c}, c is downloaded and a is deleted, so fileSet gains the
                // download's value and loses a.
                if (fileSet != oldUrlSet) {
                    val moshi = Moshi
                        .Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build()
                    val type = Set::class.java
                    val adapter = moshi.adapter(type)
                    val json = adapter.toJson(fileSet)
                    preference.setIntroUrls(context, json)
                }
            }.onFailure {
                Timber.e(it)
                clearIntroCache()
            }
        }
}
