/*
 * Abstract application-level aggregate: it implements ApplicationInjector, which BaseApplication
 * casts its component to, plus receiver, widget and app-dependency interfaces and Hilt's entry
 * points for the context-fix flag and for building activity-retained and service components. A
 * concrete subclass supplies every method.
 */
package app.di3;

import com.lornera.wadiz.common.ReceiverInjector;

import app.di.AppDependencies;

import app.hilt.receiver.CancelReceiverComponent;
import app.hilt.receiver.StoreMakerWidgetComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseSessionHost implements ApplicationInjector, ReceiverInjector, AppDependencies, CancelReceiverComponent, StoreMakerWidgetComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
