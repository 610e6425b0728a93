/*
 * Abstract, memberless join of the service injector with Hilt's service component interfaces.
 */
package app.di3;

import app.fcm.inject.ServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseDialogHost implements ServiceInjector, ServiceComponent, GeneratedComponent {
}
