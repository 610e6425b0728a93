/*
 * Chooses the intro to show. It requires the remote config entry to be on, fetches the intro JSON
 * from the CDN again, and keeps only priority entries whose image URL is in the repository's intro
 * URL set. It returns null when the config is missing or off, or when no entry matches. Otherwise
 * it builds an Intro from one random match and that match's cached file, or returns defaultIntro
 * when the file lookup gives null.
 */
package com.lornera.wadiz.view.intro

import com.lornera.wadiz.R
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizCDNDataSource
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.network.dto.intro.Intro
import timber.log.Timber

class GetIntroImageUseCase(
    private val repository: IntroRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val cdnDataSource: WadizCDNDataSource
) {
    /**
     * Fallback used only when a matched entry has no cached file; its 300 is already the
     * multiplied form.
     */
    val defaultIntro = Intro("#00CCCC", null, 300, R.drawable.ic_img_int_temp_logo_new, null)

    suspend fun getIntroData(): Intro? {
        // A null set counts as empty, so nothing matches and the result is null.
        val introUrlSet = repository.getIntroUrlSet() ?: setOf()
        val introDataList = remoteConfigRepository.getIntroDataList()

        if (introDataList == null || !introDataList.isOn) {
            Timber.d("getIntroData null")
            return null
        }

        val introJson = cdnDataSource.getIntroJson(introDataList.url)

        // Pick a random intro among the ones whose image is already cached
        return introJson.priorityDataList.filter { priorityData ->
            priorityData.imageUrl in introUrlSet
        }.randomOrNull()?.let { introData ->
            val introFile = introData.imageUrl?.let { url -> repository.getCachedFile(url) }
            if (introFile != null) {
                Intro(
                    introData.backgroundColor,
                    introFile,
                    (introData.seconds.toDouble() * 1000).toLong(),
                    imageName = introData.imageName
                )
            } else {
                defaultIntro
            }
        }
    }
}
