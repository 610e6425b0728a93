/*
 * Drives a home screen's floating buttons and title from a fab state object and a home view model.
 * Four observables occupy local fields 0 to 3: a top-visibility int, a hidden-state LiveData, the
 * view model's fake-drag StateFlow and an alpha float. Each of them sets its own dirty bit when it
 * changes, while setViewModel, setUiState and invalidateAll set 0x80, 0x100 and 0x200.
 * executeBindings reads only the values whose masks are hit, re-registers those observables and
 * updates just the affected views. All four button clicks funnel into _internalCallbackOnClick and
 * on to the fab state object.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.main.main.MainHomeViewModel;

import app.fab.FabInterface;
import home.usecase.HomeRecentUseCase;
import kotlinx.coroutines.flow.MutableStateFlow;

public class MainHomeFragmentBinding2 extends MainHomeBinding2 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      // banner_layout is located by id and placed at index 7, the RelativeLayout handed to the
      // superclass.
      sViewsWithIds.put(R.id.banner_layout, 7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final View.OnClickListener onPlusClickListener;

  @NonNull
  private final View.OnClickListener onListClickListener;

  @NonNull
  private final View.OnClickListener onSearchClickListener;

  @NonNull
  private final View.OnClickListener onMenuClickListener;

  /**
   * Bits 0x1 to 0x8 mark the four observables, 0x80 the view model, 0x100 the fab state and 0x200
   * a full refresh. During a pass, 0x400/0x800 record a false/true hidden state and 0x1000/0x2000
   * a null/non-null view model.
   */
  private long dirtyFlags = -1L;

  public MainHomeFragmentBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MainHomeFragmentBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four local observable slots, matching the ids 0 to 3 handled in onFieldChange.
    super(bindingComponent, root, 4
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
        , (com.lornera.wadiz.common.widget.CounterFab) bindings[6]
        , (com.lornera.wadiz.common.widget.CounterFab) bindings[4]
        , (android.widget.RelativeLayout) bindings[7]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // Clearing each tag removes the marker mapBindings used to locate the view.
    this.fabTop.setTag(null);
    this.counterFabNotice.setTag(null);
    this.counterFabChat.setTag(null);
    this.fabScrollTop.setTag(null);
    this.fabWrite.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    onPlusClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 4);
    onListClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
    onSearchClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
    onMenuClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
    // This runs after the listeners exist because the 0x200 pass it schedules attaches them to the
    // buttons.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (33 == variableId) {
      setShowBadge((java.lang.Boolean) variable);
    }
    else if (76 == variableId) {
      setMenuState((home.usecase.HomeRecentUseCase) variable);
    }
    else if (42 == variableId) {
      setShowFab((java.lang.Boolean) variable);
    }
    else if (50 == variableId) {
      setViewModel((com.lornera.wadiz.view.main.main.MainHomeViewModel) variable);
    }
    else if (24 == variableId) {
      setUiState((app.fab.FabInterface) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowBadge(@Nullable Boolean showBadge) {
    this.showBadge = showBadge;
  }

  @Override
  public void setMenuState(@Nullable HomeRecentUseCase menuState) {
    this.menuState = menuState;
  }

  @Override
  public void setShowFab(@Nullable Boolean showFab) {
    this.showFab = showFab;
  }

  @Override
  public void setViewModel(@Nullable MainHomeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public void setUiState(@Nullable FabInterface uiState) {
    this.uiState = uiState;
    synchronized(this) {
      // 0x100 is in the masks for top visibility, hidden state and alpha, so all three observables
      // are re-read and re-registered from the new object.
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x200 is part of every input mask tested in executeBindings, so the pass it schedules
      // recomputes every view and also runs the one-time button setup.
      dirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot used when the observable was registered in executeBindings; a true
    // result means the binding needs a rebind.
    switch (localFieldId) {
      case 0 :
        return onTopVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onHiddenStateChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onFakeDragVisibleChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onAlphaChanged((androidx.databinding.ObservableFloat) object, fieldId);
    }
    return false;
  }
  private boolean onTopVisibilityChanged(androidx.databinding.ObservableInt TopVisibility, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean onHiddenStateChanged(androidx.lifecycle.LiveData<java.lang.Boolean> HiddenState, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    return true;
  }
  private boolean onFakeDragVisibleChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> FakeDragVisible, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    return true;
  }
  private boolean onAlphaChanged(androidx.databinding.ObservableFloat Alpha, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    return true;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    app.fab.FabInterface uiState = this.uiState;
    // sourceId is the id each listener received in the constructor. counterFabNotice sends 4
    // (showFab), counterFabChat sends 3 (reset), fabScrollTop sends 2 (hideFab) and fabWrite sends
    // 1 (release). A null uiState makes every click do nothing.
    switch(sourceId) {
      case 4: {
        if (uiState != null) {
          uiState.showFab();
        }
        break;
      }
      case 3: {
        if (uiState != null) {
          uiState.reset();
        }
        break;
      }
      case 2: {
        if (uiState != null) {
          uiState.hideFab();
        }
        break;
      }
      case 1: {
        if (uiState != null) {
          uiState.release();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.lornera.wadiz.view.main.main.MainHomeViewModel viewModel = this.viewModel;
    app.fab.FabInterface uiState = this.uiState;
    boolean viewModelJavaLangObjectNull = false;
    int topVisibilityGet = 0;
    boolean safeUnboxHiddenStateValue = false;
    float alphaGet = 0f;
    java.lang.Boolean viewModelGetFakeDragVisibleValue = null;
    boolean safeUnboxFakeDragVisible = false;

    // 0x284 covers the view model, its fake-drag flow and a full refresh. The null check here is
    // reused below and chooses the 0x2000 or 0x1000 branch bit.
    if ((dirtyFlags & 0x284L) != 0) {
      viewModelJavaLangObjectNull = viewModel != null;
      if ((dirtyFlags & 0xa84L) != 0) {
        if (viewModelJavaLangObjectNull) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
      }
    }
    // 0x38f gathers every bit involving uiState's three observables, so a single test skips all
    // three reads when none of them changed.
    if ((dirtyFlags & 0x38fL) != 0) {
      if ((dirtyFlags & 0x301L) != 0) {
        ObservableInt uiStateTopVisibility = (uiState != null) ? (uiState.getTopVisibility()) : (null);
        updateRegistration(0, uiStateTopVisibility);
        if (uiStateTopVisibility != null) {
          topVisibilityGet = uiStateTopVisibility.get();
        }
      }
      long hiddenStateFlags = dirtyFlags & 0x386L;
      if (hiddenStateFlags != 0) {
        androidx.lifecycle.LiveData<java.lang.Boolean> uiStateHiddenState = (uiState != null) ? (uiState.getHiddenState()) : (null);
        updateLiveDataRegistration(1, uiStateHiddenState);
        // safeUnbox turns a null LiveData value into false, so a missing uiState or an unset
        // LiveData counts as not hidden.
        safeUnboxHiddenStateValue = safeUnbox((uiStateHiddenState != null) ? (uiStateHiddenState.getValue()) : (null));
        // 0x800 records a true hidden state; the block below needs it to decide whether the
        // fake-drag flag must be read for the title.
        if (hiddenStateFlags != 0) {
          if (safeUnboxHiddenStateValue) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }
      }
      if ((dirtyFlags & 0x308L) != 0) {
        ObservableFloat uiStateAlpha = (uiState != null) ? (uiState.getAlpha()) : (null);
        updateRegistration(3, uiStateAlpha);
        if (uiStateAlpha != null) {
          alphaGet = uiStateAlpha.get();
        }
      }
    }
    // For example, if only the LiveData fires (flags 0x2) and its value is true, 0x800 is set
    // above. The view model check then sets 0x2000, the fake-drag value is read, and the title
    // shows only if that value is also true.
    if ((dirtyFlags & 0x800L) != 0) {
      viewModelJavaLangObjectNull = viewModel != null;
      if ((dirtyFlags & 0xa84L) != 0) {
        if (viewModelJavaLangObjectNull) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
      }
    }
    if ((dirtyFlags & 0x2000L) != 0) {
      MutableStateFlow<Boolean> viewModelGetFakeDragVisible = (viewModel != null) ? (viewModel.getFakeDragVisible()) : (null);
      ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelGetFakeDragVisible);
      if (viewModelGetFakeDragVisible != null) {
        viewModelGetFakeDragVisibleValue = viewModelGetFakeDragVisible.getValue();
      }
    }
    if ((dirtyFlags & 0xa84L) != 0) {
      // A null view model yields false without touching the flow value.
      safeUnboxFakeDragVisible = safeUnbox(Boolean.valueOf(viewModelJavaLangObjectNull ? viewModelGetFakeDragVisibleValue.booleanValue() : false));
    }
    long hiddenStateFlags = dirtyFlags & 0x386L;
    // The conditional binds last and reads as (bits hit && hidden) ? fakeDrag : false, so the
    // title is visible only when both flags are true.
    boolean titleTextVisible = hiddenStateFlags != 0 && safeUnboxHiddenStateValue ? safeUnboxFakeDragVisible : false;

    // This runs only on a full refresh: every fab starts hidden and the four final click listeners
    // are attached once.
    if ((dirtyFlags & 0x200L) != 0) {
      ViewExtensionsKt.setFabShown(this.fabTop, false);
      ViewExtensionsKt.setFabShown(this.counterFabNotice, false);
      ViewExtensionsKt.setTraceClick(this.counterFabNotice, this.onPlusClickListener, null, null);
      ViewExtensionsKt.setTraceClick(this.counterFabChat, this.onSearchClickListener, null, null);
      ViewExtensionsKt.setFabShown(this.fabScrollTop, false);
      ViewExtensionsKt.setTraceClick(this.fabScrollTop, this.onListClickListener, null, null);
      ViewExtensionsKt.setFabShown(this.fabWrite, false);
      ViewExtensionsKt.setTraceClick(this.fabWrite, this.onMenuClickListener, null, null);
    }
    if ((dirtyFlags & 0x301L) != 0) {
      // The top-visibility int becomes the notice fab's count.
      ViewExtensionsKt.setFabCount(this.counterFabNotice, topVisibilityGet);
    }
    if ((dirtyFlags & 0x284L) != 0) {
      // counterFabChat is shown when the view model exists and its fake-drag flag is true.
      ViewExtensionsKt.setFabShown(this.counterFabChat, safeUnboxFakeDragVisible);
    }
    if ((dirtyFlags & 0x308L) != 0) {
      // The alpha float is passed to setBottomMargin on the root layout.
      ViewExtensionsKt.setBottomMargin(this.rootLayout, alphaGet);
    }
    if (hiddenStateFlags != 0) {
      VisibilityBindingAdapter.setVisibility(this.titleText, titleTextVisible);
    }
  }
}
