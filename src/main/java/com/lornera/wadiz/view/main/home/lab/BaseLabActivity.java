package com.lornera.wadiz.view.main.home.lab;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.ui.base.LazyBindingView;

public abstract class BaseLabActivity<T extends ViewDataBinding> extends LazyBindingView<T> {

    private boolean injected6 = false;

    BaseLabActivity(int layoutRes) {
        super(layoutRes);
        // Registered in the constructor so the listener is in place before any context arrives.
        setupContextListener();
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new d.b_2() {
            @Override
            public void a(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    protected void injectActivity() {
        // The flag makes the listener and any direct call inject only once per instance.
        if (!injected6) {
            injected6 = true;
            ((LabActivityInjector) ((dd.c_2) dd.e_2.a(this))
                .x0()).inject((LabActivity) dd.e_2.a(this));
        }
    }
}
