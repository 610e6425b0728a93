package app.hilt.fragment;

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
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseLiveEventFragment;
import app.ui.base.UiEvents;
import com.lornera.wadiz.analytics.TracerInterface;

/**
 * The Hilt base of the live-event fragments whose generated bases are not in the tree (LoginFragment,
 * WishListFragment, RecentProjectFragment, ContactSyncLoadingFragment, ContactsMultiFollowFragment, MyNewsFragment): a
 * component-backed context,
 * the Hilt view-model factory, and one injection on attach through LiveEventFragmentInjector. It also
 * gives BaseLiveEventFragment's members the names those fragments call them by.
 */
public abstract class HiltLiveEventFragment<VB extends ViewDataBinding> extends BaseLiveEventFragment<VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private boolean contextReady;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    protected HiltLiveEventFragment(int layoutResId) {
        super(layoutResId);
    }

    protected final dagger.Lazy<TracerInterface> getTracerProvider() {
        return getTracer();
    }

    protected final void bindViewModel(UiEvents viewModel) {
        bindLiveEvent(viewModel);
    }

    /** The string, or "" while the fragment is not attached. */
    protected final String getStringSafely(int resId) {
        return isAdded() ? getString(resId) : "";
    }

    protected final void showToastMessage(String message) {
        Activity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** String events the base does not handle itself (some screens override this name, some onLiveEvent). */
    protected void onEvent(String event, Object data) {
        onLiveEvent(event, data);
    }

    protected void onLiveEvent(String event, Object data) {
        handleEvent(event, data);
    }

    protected void handleEvent(String event, Object data) {
        onStringEvent(event, data);
    }

    /** Int events the base does not handle itself. */
    protected void handleEvent(int event, Object data) {
        onIntEvent(event, data);
    }

    /** The hook names SocialSettingsFragment overrides, last in each chain. */
    protected void onStringEvent(String event, Object data) {
    }

    protected void onIntEvent(int event, Object data) {
    }

    @Override
    protected void onCustomEvent(int event, Object data) {
        handleEvent(event, data);
    }

    @Override
    protected void onNewCustomEvent(String event, Object data) {
        onEvent(event, data);
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((LiveEventFragmentInjector) generatedComponent()).injectLiveEventFragment((HiltLiveEventFragment<?>) UnsafeCasts.unsafeCast(this));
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
