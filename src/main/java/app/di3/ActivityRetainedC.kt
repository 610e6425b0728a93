package app.di3

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * The activity-retained component: one per activity across configuration changes (Hilt's
 * ActivityRetainedComponentManager keeps it in a ViewModel). It owns the retained lifecycle that
 * the manager clears, and builds the activity components.
 */
class ActivityRetainedC(
    val app: AppComponent,
    val savedStateHandleHolder: SavedStateHandleHolder,
) : BaseMixin() {

    private val lifecycle: ActivityRetainedLifecycle =
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private var activity: Activity? = null
        override fun activity(activity: Activity) = apply { this.activity = activity }
        override fun build() = ActivityC(app, this@ActivityRetainedC, checkNotNull(activity))
    }
}
