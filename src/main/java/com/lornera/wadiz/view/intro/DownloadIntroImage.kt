/*
 * Loads the remote config's intro entry and, only when it is switched on, downloads the intro JSON
 * from the CDN and stores its downloadDataList through IntroRepository, all on the IO dispatcher.
 */
package com.lornera.wadiz.view.intro

import com.lornera.wadiz.data.datasource.wadizDataSource.WadizCDNDataSource
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadIntroImage(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val cdnDataSource: WadizCDNDataSource,
    private val introRepository: IntroRepository
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Any failure from config, CDN or saving is caught and dropped, so invoke() returns
            // normally.
            runCatching {
                // A null entry or isOn false means nothing is fetched or saved.
                remoteConfigRepository.getIntroDataList()?.also { introDataList ->
                    if (introDataList.isOn) {
                        cdnDataSource.getIntroJson(introDataList.url).apply {
                            introRepository.saveImageUrlList(downloadDataList)
                        }
                    }
                }
            }
        }
    }
}
