package app.di.factory;

import Jd.a_2;

import app.config.ServiceConfig;
import app.logging.ServiceLogger;

import ed.c_2;

import he.I_2;

/**
 * Unscoped factory: every get() builds a new ServiceInstance from fresh provider values.
 */
public final class ServiceFactory implements c_2<ServiceInstance> {
    private final a_2<ServiceConfig> firstProvider;
    private final a_2<I_2> secondProvider;
    private final a_2<ServiceLogger> thirdProvider;

    public ServiceFactory(a_2<ServiceConfig> provider, a_2<I_2> provider2, a_2<ServiceLogger> provider3) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static ServiceFactory create(a_2<ServiceConfig> provider, a_2<I_2> provider2, a_2<ServiceLogger> provider3) {
        return new ServiceFactory(provider, provider2, provider3);
    }

    /**
     * Builds an instance directly from values, without providers.
     */
    public static ServiceInstance newInstance(ServiceConfig serviceConfig, I_2 dispatcher, ServiceLogger serviceLogger) {
        return new ServiceInstance(serviceConfig, dispatcher, serviceLogger);
    }

    @Override
    public ServiceInstance get() {
        // Order must match newInstance: config, dispatcher, logger.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
