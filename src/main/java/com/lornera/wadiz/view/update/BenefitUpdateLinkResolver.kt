/*
 * Decides whether a link keeps its landing URL or becomes "/web/benefit/update/induce".
 * resolveLink reads a version from a remote-config map through findBenefitApiVersion.
 * resolveVersionUrl then compares that version with the required minimum through isVersionBelow,
 * which compares dot-separated numeric parts.
 */
package com.lornera.wadiz.view.update

import com.lornera.wadiz.data.repository.RemoteConfigRepository
import timber.log.Timber

class BenefitUpdateLinkResolver(
    private val remoteConfig: RemoteConfigRepository,
) : UpdateLinkResolver {

    override fun resolveLink(
        requiredMinVersion: String?,
        landingUrl: String,
    ): String {
        // Any exception during the lookup becomes null, and a null or empty version returns
        // landingUrl unchanged.
        val currentVersion = runCatching {
            findBenefitApiVersion()
        }.getOrNull()

        Timber.d("currentVersion benefitAPIVersion $currentVersion")

        if (currentVersion.isNullOrEmpty()) return landingUrl

        return resolveVersionUrl(
            currentVersion = currentVersion,
            requiredMinVersion = requiredMinVersion,
            landingUrl = landingUrl,
        )
    }

    fun resolveVersionUrl(
        currentVersion: String,
        requiredMinVersion: String?,
        landingUrl: String,
    ): String {
        if (requiredMinVersion == null) {
            return landingUrl
        }
        return if (isVersionBelow(
            currentVersion = currentVersion,
            requiredMinVersion = requiredMinVersion
        )) "/web/benefit/update/induce" else landingUrl
    }

    private fun isVersionBelow(
        currentVersion: String,
        requiredMinVersion: String,
    ): Boolean {
        return try {
            val requiredParts = requiredMinVersion.split(".")
            val currentParts = currentVersion.split(".")
            val maxLength = maxOf(requiredParts.size, currentParts.size)
            for (i in 0 until maxLength) {
                // Missing parts count as "0", so "1.2" against "1.2.0" gives false. Required "1.2"
                // against current "1.10" also gives false, because 2 < 10.
                val req = requiredParts.getOrElse(i) { "0" }.toInt()
                val cur = currentParts.getOrElse(i) { "0" }.toInt()
                if (req < cur) return false
                if (req > cur) return true
            }
            false
        } catch (e: Exception){
            e.printStackTrace()
            false
        }
    }

    private fun findBenefitApiVersion(): String? {
        val apiVersionObj = remoteConfig.benefitAPIVersionMap() ?: return null
        // Takes the last key, in the order keys() yields them, that is not above the fixed
        // "9.20.0". If no key qualifies, the result is "3".
        val remoteMinVersion = apiVersionObj.keys().asSequence()
            .toList()
            .lastOrNull { key ->
                !isVersionBelow(
                    currentVersion = "9.20.0",
                    requiredMinVersion = key
                )
            }
        return remoteMinVersion?.let { apiVersionObj.getString(it) } ?: "3"
    }
}
