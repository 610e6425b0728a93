/*
 * Hilt base over WebPageFragment that hands out a component-aware ContextWrapper in place of the
 * raw context and injects itself once per instance. Both onAttach overloads build the wrapper and
 * then call injectOnce, which casts this to GeneratedComponentManagerHolder and its component to
 * FragmentInjector, so the concrete subclass must be a ReuseWebFragment supplying
 * generatedComponent.
 */
package app.view.hilt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lornera.wadiz.view.main.web.WebPageFragment;

/**
 * Hilt base that wraps the fragment context and injects dependencies once on attach.
 */
public abstract class HiltFragmentBase extends WebPageFragment {

    private ContextWrapper componentContext;

    private boolean contextReady;

    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextReady is true when the getContext fix is disabled; getContext then keeps
            // returning the wrapper even after the base context is gone.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private boolean injected20 = false;
    @Override
    protected void injectOnce() {
        if (!injected20) {
            // Both onAttach overloads can run for one attach; the flag makes the second injection
            // a no-op.
            injected20 = true;
            ((FragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((ReuseWebFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        ensureContextWrapper();

        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a wrapper built from it lets views inflated by this fragment
        // see the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Rejects a second attach to a different activity, since the cached wrapper stays bound to
        // the first one.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
