/*
 * Holds a startup corporation's studio summary.
 */
package com.lornera.wadiz.model.startup

data class StartupStudioModel(
    val userId: Long,
    val corpNo: Long,
    val corpName: String,
    val logoPhotoUrl: String? = null,
    val irRequestCount: Int = 0
) {
    /**
     * Builds the studio path from corpNo, so 42 gives /studio/startup/42/.
     */
    fun makeStudioUrl(): String = String.format("/studio/startup/%1\$s/", corpNo)
}
