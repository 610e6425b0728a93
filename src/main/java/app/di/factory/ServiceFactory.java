/*
 * Supplies ServiceInstance objects from three injected providers: get() asks each provider for its
 * current value, in config, dispatcher, logger order, and hands them to the static newInstance,
 * which calls the constructor directly. The factory keeps only the providers, so every get() call
 * builds a new ServiceInstance.
 */
package app.di.factory;

import javax.inject.Provider;

import app.config.ServiceConfig;
import app.logging.ServiceLogger;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ServiceFactory implements Factory<ServiceInstance> {
    private final Provider<ServiceConfig> firstProvider;
    private final Provider<CoroutineDispatcher> secondProvider;
    private final Provider<ServiceLogger> thirdProvider;

    public ServiceFactory(Provider<ServiceConfig> provider, Provider<CoroutineDispatcher> provider2, Provider<ServiceLogger> provider3) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static ServiceFactory create(Provider<ServiceConfig> provider, Provider<CoroutineDispatcher> provider2, Provider<ServiceLogger> provider3) {
        return new ServiceFactory(provider, provider2, provider3);
    }

    public static ServiceInstance newInstance(ServiceConfig serviceConfig, CoroutineDispatcher dispatcher, ServiceLogger serviceLogger) {
        return new ServiceInstance(serviceConfig, dispatcher, serviceLogger);
    }

    @Override
    public ServiceInstance get() {
        // Provider values are read at call time, not when the factory is created, so each instance
        // receives whatever the providers return at that moment.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
