/*
 * Dagger bindings for the more screen: the injected Fragment is cast to LinkContract.Usecase, and
 * LinkContract becomes a LinkRouter wrapping it. The cast throws for any fragment that does not
 * implement Usecase.
 */
package com.lornera.wadiz.view.main.home.more

import androidx.fragment.app.Fragment
import app.browser.LinkContract
import app.browser.LinkRouter
import dagger.Module
import dagger.Provides

@Module
object HomeMoreModule {
    @Provides
    fun createOpenContents(usecase: LinkContract.Usecase): LinkContract {
        return LinkRouter(usecase)
    }

    @Provides
    fun asUseCase(fragment: Fragment): LinkContract.Usecase {
        return (fragment as LinkContract.Usecase)
    }
}
