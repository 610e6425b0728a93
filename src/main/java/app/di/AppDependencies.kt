/*
 * Declares the app-wide services a dependency container must expose as read-only properties: the
 * app data source, the Braze and tracer analytics interfaces, and four use-case or view-model
 * objects that screens obtain through this interface.
 */
package app.di

import app.filter.ContactSyncService
import app.filter.GetKakaoUserUseCase
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.view.benefit.BenefitDownloadSydaTraLottie
import com.lornera.wadiz.view.intro.DownloadIntroImage

/**
 * App Dependency Container Interface
 *
 * Aggregates top-level dependencies for the application.
 */
interface AppDependencies {
    val appDataSource: WadizAppDataSource
    val braze: BrazeInterface
    val tracer: TracerInterface

    val zenroTiaUseCase: GetKakaoUserUseCase
    val sessionRepository: ContactSyncService
    val introViewModel: DownloadIntroImage
    val benefitViewModel: BenefitDownloadSydaTraLottie
}
