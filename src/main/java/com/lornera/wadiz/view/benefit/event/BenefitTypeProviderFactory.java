/*
 * Dagger factory that supplies a Kotlin Lazy of the benefit type list use case. Each get() reads
 * the server mode, the remote config repository and the benefit type data source from their
 * providers and passes them to BenefitEventFactory.fundingProvider. provideBenefitType takes the
 * same three values ready-made. A null result throws instead of being injected.
 */
package com.lornera.wadiz.view.benefit.event;

import app.deeplink.ServerEnvironment;

import app.benefit.promotion.BenefitTypeListUseCase;

import com.lornera.wadiz.data.datasource.benefit.BenefitTypeListDataSource;
import com.lornera.wadiz.data.repository.RemoteConfigRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Lazy;

public final class BenefitTypeProviderFactory implements Factory<Lazy<BenefitTypeListUseCase>> {
	/**
	 * The factory holds providers rather than values, so each get() reads all three again.
	 */
	private final Provider<ServerEnvironment.ServerMode> serverModeProvider;

	private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

	private final Provider<BenefitTypeListDataSource> benefitTypeDataSourceProvider;

	public BenefitTypeProviderFactory(Provider<ServerEnvironment.ServerMode> serverModeProvider,
			Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
			Provider<BenefitTypeListDataSource> benefitTypeDataSourceProvider) {
		this.serverModeProvider = serverModeProvider;
		this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
		this.benefitTypeDataSourceProvider = benefitTypeDataSourceProvider;
	}

	@Override
	public Lazy<BenefitTypeListUseCase> get() {
		// Arguments follow the order of provideBenefitType: server mode, then remote config
		// repository, then data source.
		return provideBenefitType(serverModeProvider.get(), remoteConfigRepositoryProvider.get(), benefitTypeDataSourceProvider.get());
	}

	public static Lazy<BenefitTypeListUseCase> provideBenefitType(ServerEnvironment.ServerMode serverMode,
			RemoteConfigRepository remoteConfigRepository,
			BenefitTypeListDataSource benefitTypeDataSource) {
		return Preconditions.checkNotNullFromProvides(BenefitEventFactory.INSTANCE.fundingProvider(serverMode, remoteConfigRepository, benefitTypeDataSource));
	}
}
