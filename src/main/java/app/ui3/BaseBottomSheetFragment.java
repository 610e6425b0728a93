/*
 * Base for bottom-sheet dialog fragments that gives each instance its own Hilt fragment component
 * and injects it once on attach. Both onAttach overloads wrap the host context through
 * FragmentComponentManager and then call inject, which casts generatedComponent to DialogInjector
 * and passes this instance to injectDialog. getContext and onGetLayoutInflater hand out the
 * wrapped context, and the default ViewModel factory goes through Hilt's fragment factory.
 */
package app.ui3;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Null before the first attach and never replaced afterward, so onAttach(Activity) can compare
     * each later host against the first.
     */
    private ContextWrapper baseContext;

    /**
     * True only when Hilt's getContext fix is disabled, and only ever set together with
     * baseContext; getContext then returns the cached wrapper even after detach.
     */
    private boolean contextReady;

    /**
     * Volatile so the unlocked read in componentManager sees a manager only once it is fully
     * built.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * androidx's onAttach(Context) also calls onAttach(Activity) when the host has an activity,
     * and both call inject; this flag lets only the first injection through.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in app.ui3 can extend this base.
     */
    BaseBottomSheetFragment() {}

    /**
     * The second onAttach of one attach finds the wrapper already built and keeps it.
     */
    private void ensureContextWrapper() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Created lazily once, guarded by componentLock.
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The recheck under componentLock keeps this to one call per instance when
                    // threads race.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((DialogInjector) generatedComponent()).injectDialog((CommonShareDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public Context getContext() {
        // Without the context fix, a detached fragment reports no context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds Hilt view models and defers all others to the superclass factory
        // given here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // The fragment needs its host before inject first builds the component.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone on the context from FragmentComponentManager.createContextWrapper rather
        // than the given inflater, so inflated views see that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so the first call also creates the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = baseContext;
        // The first attach passes with baseContext null; within that attach, onAttach(Context) has
        // already wrapped this activity so findActivity matches. Reattaching to a different
        // activity throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
