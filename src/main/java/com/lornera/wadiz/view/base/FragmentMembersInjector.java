/*
 * Static setters that write dependencies straight into fields of a BaseWadizRxActivity: the app
 * data source, the data manager, two push tasks and the contact sync action. The push tasks and
 * the sync action arrive as Dagger Lazy wrappers, so each is built only when it is first read.
 */
package com.lornera.wadiz.view.base;

import com.lornera.wadiz.analytics.braze.task.TaskInterface;
import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource;

import app.filter.ContactSyncAction;

import dagger.Lazy;

public final class FragmentMembersInjector extends Object {
	public static void setAppDataSource(BaseWadizRxActivity instance,
			WadizAppDataSource appDataSource) {
		instance.appDataSource = appDataSource;
	}

	public static void setDataManager(BaseWadizRxActivity instance, DataManager dataManager) {
		instance.dataManager = dataManager;
	}

	public static void setPushDeviceTask(BaseWadizRxActivity instance,
			Lazy<TaskInterface> pushDeviceTask) {
		instance.pushDeviceTask = pushDeviceTask;
	}

	public static void setPushWadizAppTask(BaseWadizRxActivity instance,
			Lazy<TaskInterface> pushWadizAppTask) {
		instance.pushWadizAppTask = pushWadizAppTask;
	}

	public static void setSyncUseCase(BaseWadizRxActivity instance,
			Lazy<ContactSyncAction> syncUseCase) {
		instance.syncUseCase = syncUseCase;
	}
}
