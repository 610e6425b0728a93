/*
 * Hooks Hilt member injection into the lifecycle of a data-binding fragment. Either onAttach
 * overload first wraps the host context for Hilt. Then inject fetches the generated component from
 * a FragmentComponentManager created on first use, casts it to ViewFragmentInjector and injects
 * this instance as an AttractInvestmentFragment. The overridden getContext and onGetLayoutInflater
 * return Hilt-wrapped contexts, and the default view-model factory is routed through Hilt.
 */
package app.hilt.view;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lornera.wadiz.view.base.BaseBindingFragment;


public abstract class InjectableViewFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManagerHolder  {
  private boolean disableGetContext;

  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Plain field read and written on attach; it turns the inject call from the second onAttach
   * overload into a no-op.
   */
  private boolean injected = false;

  /**
   * @see BaseBindingFragment#BaseBindingFragment(int layoutId)
   */
  InjectableViewFragment(int layoutId) {
    super(layoutId);
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      // Read once, when the wrapper is first built; it decides whether getContext returns null
      // after the base context is gone.
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Created at most once even under concurrent calls: the lock plus the second null check
          // stop two threads from both creating a manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager that is used in {@link #componentManager()}.
   * 
   * <p> Subclasses can override to provide custom component managers.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/* fragment = */ this);
  }

  /** Inject components in a Fragment if not already injected. */
  protected void inject() {
    if (!injected) {
      // Marked before injecting, so a thrown exception leaves the fragment uninjected for good.
      injected = true;
      ((ViewFragmentInjector) generatedComponent()).inject(UnsafeCasts.<AttractInvestmentFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so view models requested without an explicit factory go through
    // Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach( Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater( Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach( Activity activity) {
    super.onAttach(activity);
    // For the case where getContext() is called before onAttach(Context).
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null ||
                 FragmentComponentManager.findActivity(contextWrapper) == activity,
             "onAttach called multiple times with different Context! Hilt Fragments"
                 + " should not be retained.");
    // Runs after the activity check, so a wrapper made by an earlier getContext call is kept
    // rather than rebuilt.
    initContext();
    inject();
  }
}
