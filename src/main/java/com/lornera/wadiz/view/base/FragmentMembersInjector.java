package com.lornera.wadiz.view.base;

import com.lornera.wadiz.analytics.braze.task.TaskInterface;
import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource;

import app.filter.ContactSyncAction;

import dagger.Lazy;

/**
 * Each setter writes one BaseWadizRxActivity field directly, so those fields must stay visible in
 * this package.
 */
public final class FragmentMembersInjector extends Object {
	public static void setWadizAppDataSource(BaseWadizRxActivity instance,
			WadizAppDataSource appDataSource) {
		instance.appDataSource = appDataSource;
	}

	public static void setDataManager(BaseWadizRxActivity instance, DataManager dataManager) {
		instance.dataManager = dataManager;
	}

	public static void setTaskInterfaceProvider(BaseWadizRxActivity instance,
			Lazy<TaskInterface> taskInterfaceProvider) {
		// These Lazy wrappers defer creating each dependency until its first get().
		instance.pushDeviceTask = taskInterfaceProvider;
	}

	public static void setSecondaryTaskProvider(BaseWadizRxActivity instance,
			Lazy<TaskInterface> secondaryTaskProvider) {
		instance.pushWadizAppTask = secondaryTaskProvider;
	}

	public static void setAnalyticsProvider(BaseWadizRxActivity instance,
			Lazy<ContactSyncAction> analyticsProvider) {
		instance.syncUseCase = analyticsProvider;
	}
}
