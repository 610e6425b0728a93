package com.lornera.wadiz.view.startup.management;

import android.content.Context;

import contextaware.OnContextAvailableListener;

import androidx.databinding.ViewDataBinding;

import toolbar.ToolbarInjector;

import app.ui.base.LazyBindingView;

import components.GeneratedComponentHolder;
import components.UnsafeCasts;

public abstract class HiltStartupManageActivity<T extends ViewDataBinding> extends LazyBindingView<T> {
    private boolean injected = false;

    HiltStartupManageActivity(int contentLayoutId) {
        super(contentLayoutId);

        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((ToolbarInjector) ((GeneratedComponentHolder) UnsafeCasts.cast(this)).generatedComponent())
                    .injectStartupManageIrReqActivity((StartupManageIrReqActivity) UnsafeCasts.cast(
                            this));
        }
    }
}
