/*
 * Dagger factory that builds a WadizKakao from a Context, an Activity and a server mode. Each
 * get() reads one value from each of the three providers and passes them to newInstance, so the
 * factory keeps no WadizKakao of its own. The static create builds the factory, and the static
 * newInstance builds the object directly from ready values.
 */
package com.lornera.wadiz.sns.kakao;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;

public final class WadizKakao_Factory implements Factory<WadizKakao> {
	private final Provider<Context> contextProvider;

	private final Provider<Activity> activityProvider;

	private final Provider<ServerEnvironment.ServerMode> serverModeProvider;

	public WadizKakao_Factory(Provider<Context> contextProvider,
			Provider<Activity> activityProvider,
			Provider<ServerEnvironment.ServerMode> serverModeProvider) {
		this.contextProvider = contextProvider;
		this.activityProvider = activityProvider;
		this.serverModeProvider = serverModeProvider;
	}

	@Override
	public WadizKakao get() {
		// Providers are read in constructor order: context, then activity, then server mode.
		return newInstance(contextProvider.get(), activityProvider.get(), serverModeProvider.get());
	}

	public static WadizKakao_Factory create(Provider<Context> contextProvider,
			Provider<Activity> activityProvider,
			Provider<ServerEnvironment.ServerMode> serverModeProvider) {
		return new WadizKakao_Factory(contextProvider, activityProvider, serverModeProvider);
	}

	public static WadizKakao newInstance(Context context, Activity activity,
			ServerEnvironment.ServerMode serverMode) {
		return new WadizKakao(context, activity, serverMode);
	}
}
