package com.lornera.wadiz.view.startup.modify;

import android.content.Context;

import contextaware.OnContextAvailableListener;

import androidx.databinding.ViewDataBinding;

import toolbar2.ModifyStartUpInjector;

import app.ui.base.LazyBindingView;

import components.GeneratedComponentHolder;
import components.UnsafeCasts;

public abstract class HiltModifyStartupActivity<T extends ViewDataBinding> extends LazyBindingView<T> {
    private boolean injected = false;

    HiltModifyStartupActivity(int contentLayoutId) {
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
            ((ModifyStartUpInjector) ((GeneratedComponentHolder) UnsafeCasts.cast(this)).generatedComponent())
                    .injectModifyStartUpActivity((ModifyStartUpActivity) UnsafeCasts.cast(
                            this));
        }
    }
}
