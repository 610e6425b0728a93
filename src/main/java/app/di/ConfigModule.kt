package app.di

import androidx.paging.PagedList

/**
 * Configuration Module
 *
 * Contains configuration objects for the application.
 * These are typically simple factory functions without Context dependencies.
 */
object ConfigModule {
    /**
     * PagedList configuration for reward list
     */
    fun provideConfig(): PagedList.Config =
        PagedList.Config.Builder()
            .setInitialLoadSizeHint(20)
            .setPageSize(20)
            .setPrefetchDistance(20)
            .setEnablePlaceholders(true)
            .setMaxSize(Int.MAX_VALUE)
            .build()

}
