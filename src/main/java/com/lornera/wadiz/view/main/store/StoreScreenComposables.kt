/*
 * Holds reusable composable lambdas for items in the store home list. One is a skeleton
 * placeholder that fades in, and the other is an empty-state view for the store service type.
 */
package com.lornera.wadiz.view.main.store

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.rewards.StoreHomeSkeleton
import com.lornera.wadiz.model.rewards.ServiceType
import rewards.header.EmptyProjectInfo

object StoreScreenComposables {

    /**
     * Because visible is fixed to true, only the fade-in plays, and it never animates out.
     */
    val contentSkeleton: @Composable LazyItemScope.() -> Unit = {
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(),
            content = {
                StoreHomeSkeleton()
            })
    }

    val emptyContent: @Composable LazyItemScope.() -> Unit = {
        EmptyProjectInfo(serviceType = ServiceType.STORE)
    }
}
