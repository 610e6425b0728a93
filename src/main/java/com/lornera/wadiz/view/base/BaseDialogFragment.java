/*
 * Base fragment that offers message dialogs, a disposable container created on first use that
 * lasts until onDestroyView, and string lookup through the application context. Dialogs are built
 * at once but shown later by a main-looper post, and only while the host activity can still show
 * them.
 */
package com.lornera.wadiz.view.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.codes.CodeType;
import app.ui3.CommonDialog2;

import timber.log.Timber;

import com.lornera.wadiz.app.WadizApplication;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseDialogFragment extends Fragment {
	private CompositeDisposable disposables = null;

	public BaseDialogFragment() {
		super();
	}

	public BaseDialogFragment(int id) {
		super(id);
	}

	/**
	 * The dialog shows only while the activity is not finishing, not destroyed and has window
	 * focus; a null or empty title leaves the title unset.
	 */
	private static void showDialogIfActive(String title, CommonDialog2 dialog, Activity activity) {
		if (!TextUtils.isEmpty(title)) {
			dialog.setTitleText(title);
		}
		if (!activity.isFinishing() && activity.hasWindowFocus() && !activity.isDestroyed()) {
			dialog.show();
		}
	}

	public CommonDialog2 showMessageDialog(String message) {
		return createDialogWithTitle(null, message);
	}

	protected CodeType findStyleByName(String name) {
		CodeType[] codeTypes = CodeType.values();
		for (CodeType it : codeTypes) {
			// The first exact code match wins, and a name that matches no code falls back to
			// SIMPLE.
			if (it.getCode().compareTo(name) == 0) {
				return it;
			}
		}
		return CodeType.SIMPLE;
	}

	public CompositeDisposable getDisposables() {
		if (disposables == null) {
			disposables = new CompositeDisposable();
		}
		return disposables;
	}

	protected final String getStringById(int resId) {
		return WadizApplication.getAppContext().getString(resId);
	}

	protected boolean isActivityAlive() {
		Activity activity = getActivity();
		return activity != null && !activity.isFinishing();
	}

	@Override
	public void onDestroyView() {
		if (disposables != null) {
			Timber.i("[onDestroyView] this: " + this + " disposable clear");
			// The container is disposed and the field nulled, so a recreated view gets a new
			// container from getDisposables.
			disposables.dispose();
			disposables = null;
		}
		super.onDestroyView();
	}

	public CommonDialog2 createDialogWithResId(int resId) {
		return createDialogWithTitle(null, getStringById(resId));
	}

	public CommonDialog2 createDialogWithTitle(String title, String message) {
		Activity activity = getActivity();
		CommonDialog2 dialog = new CommonDialog2(activity, false, message);
		if (activity != null && !activity.isFinishing()) {
			// Even with zero delay the show runs on a later main-thread turn, after the caller
			// already holds the returned dialog.
			new Handler(Looper.getMainLooper()).postDelayed(() -> showDialogIfActive(title, dialog, activity), 0L);
		}
		return dialog;
	}

}
