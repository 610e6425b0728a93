/*
 * Abstract data-binding base for a screen made of an app bar, an included toolbar binding and a
 * content frame; the constructor only stores these views, and each subclass decides how
 * setViewModel uses the viewModel field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import login.MainViewModel;

public abstract class ScreenBaseBinding extends ViewDataBinding {
	public final FrameLayout contentFrame;
	public final MainHomeBinding2 toolbar;
	protected MainViewModel viewModel;
	public final AppBarLayout appBar;

	protected ScreenBaseBinding(Object component, View view, int fileCount, FrameLayout frame, MainHomeBinding2 toolbar, AppBarLayout appBar) {
		super(component, view, fileCount);
		this.contentFrame = frame;
		this.toolbar = toolbar;
		this.appBar = appBar;
	}

	public abstract void setViewModel(MainViewModel viewModel);
}
