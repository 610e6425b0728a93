/*
 * Binds the home search section: a list of saved search keywords, a list of search cards, and a
 * search button whose style follows a per-keyword state from the view model. Three observables are
 * watched as local fields, each setting a dirty bit that executeBindings turns into view updates:
 * the keyword StateFlow, the search-card LiveData and the first keyword's state flow. Most views
 * show only while the keyword list is non-empty, and subtitleText then holds the first keyword,
 * which the search button's click sends to the view model. A second click target clears all
 * keywords through the handler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.search.SearchKeywordModel;
import com.lornera.wadiz.network.dto.vo.HomeSearchCard;
import com.lornera.wadiz.view.main.home.HomeViewModel;

import java.util.List;

import app.filter.ZenroTiaUseCase;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.search2.SearchHistory;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeSearchBinding extends HomeBinding2 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final com.google.android.material.button.MaterialButton searchButton = actionButton;

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.moreText, 8);
    sViewsWithIds.put(R.id.nestedScrollView, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final AppCompatTextView mboundView1;
  // listeners
  @NonNull
  private final View.OnClickListener mCallback3;
  @NonNull
  private final View.OnClickListener mCallback1;

  // 0x1 handler.keywords, 0x2 handler.searchCardsLive, 0x4 keyword alarm state,
  // 0x8 viewModel, 0x10 handler, 0x20 full rebind
  private long mDirtyFlags = -1L;


  public HomeSearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private HomeSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 3 is the number of observed local fields and matches cases 0 to 2 in
    // onFieldChange.
    super(bindingComponent, root, 3
        , (com.lornera.wadiz.view.main.main.NestedScrollableHost) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.bannerList.setTag(null);
    this.cardList.setTag(null);
    this.moreText.setTag(null);
    this.searchButton.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
    mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 lies inside every mask executeBindings tests against the stored flags (0x3f, 0x3d,
        // 0x32, 0x31, 0x20), so this one bit redoes the whole binding.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 106 sets the view model and id 28 the handler; other ids return false.
    if (106 == variableId) {
      setViewModel((com.lornera.wadiz.view.main.home.HomeViewModel) variable);
    }
    else if (28 == variableId) {
      setHandler((SearchHistory) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.lornera.wadiz.view.main.home.HomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }
  @Override
  public void setHandler(@Nullable SearchHistory Handler) {
    this.mHandler = Handler;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Each case reacts only to fieldId 0, a whole-value change, by setting its bit and returning
    // true so a rebind is scheduled; any other field id or local field id returns false.
    switch (localFieldId) {
      case 0 :
        // The casts depend on the registrations made in executeBindings: slot 0 holds the keyword
        // StateFlow, slot 1 the search-card LiveData and slot 2 the keyword state flow.
        return onChangeHandlerKeywords((StateFlow<List<SearchKeywordModel>>) object, fieldId);
      case 1 :
        return onChangeHandlerSearchCardsLive((LiveData<List<HomeSearchCard>>) object, fieldId);
      case 2 :
        return onChangeViewModelZenroTiaUseCaseObserveKeywordKeywordStringInputTrim((MutableStateFlow<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHandlerKeywords(StateFlow<List<SearchKeywordModel>> androidxDatabindingObservableHandlerKeywords, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHandlerSearchCardsLive(LiveData<List<HomeSearchCard>> androidxLifecycleH_2HandlerSearchCardsLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelZenroTiaUseCaseObserveKeywordKeywordStringInputTrim(MutableStateFlow<Boolean> androidxDatabindingObservableViewModelZenroTiaUseCaseObserveKeywordKeywordStringInputTrim, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeViewModel viewModel = mViewModel;
    SearchHistory handler = mHandler;
    List<SearchKeywordModel> handlerKeywordsValue = null;
    List<HomeSearchCard> handlerSearchCardsLiveValue = null;
    boolean handlerKeywordsEmpty = false;
    boolean handlerKeywordsNotEmpty = false;

    // The bits added below exist only in this local copy and are never written back: 0x40 or 0x80
    // records an empty or non-empty keyword list under mask 0x3d, and 0x100 or 0x200 does the same
    // under 0x31.
    if ((dirtyFlags & 0x3fL) != 0) {
      // 0x3d is every stored bit except 0x2, so a search-card change alone skips the keyword work.
      if ((dirtyFlags & 0x3dL) != 0) {
        StateFlow<List<SearchKeywordModel>> handlerKeywords = null;
        if (handler != null) {
          // read handler.keywords
          handlerKeywords = handler.getKeywords2();
        }
        // Registering again on each pass keeps local field 0 tied to the current handler's flow,
        // so changes to a new handler's keywords reach onChangeHandlerKeywords.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, handlerKeywords);

        if (handlerKeywords != null) {
          // read handler.keywords.getValue()
          handlerKeywordsValue = handlerKeywords.getValue();
        }

        // read handler.keywords.getValue().size()
        int handlerKeywordsSize = handlerKeywordsValue != null ? handlerKeywordsValue.size() : 0;
        // Example: keywords ["shoes"] give size 1, notEmpty true and empty false; an empty list
        // under mask 0x31 gives empty true and notEmpty false.
        handlerKeywordsEmpty = (dirtyFlags & 0x31L) != 0 && handlerKeywordsSize == 0;
        handlerKeywordsNotEmpty = handlerKeywordsSize > 0;
        if ((dirtyFlags & 0x3dL) != 0) {
          if (handlerKeywordsNotEmpty) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }
        if ((dirtyFlags & 0x31L) != 0) {
          dirtyFlags |= handlerKeywordsNotEmpty ? 0x200L : 0x100L;
        }
      }
      // Mask 0x32 covers a search-card change, a new handler and a full rebind; the LiveData
      // becomes local field 1.
      if ((dirtyFlags & 0x32L) != 0) {
        LiveData<List<HomeSearchCard>> handlerSearchCardsLive = null;
        if (handler != null) {
          // read handler.searchCardsLive
          handlerSearchCardsLive = handler.getSearchCardsLive();
        }
        updateLiveDataRegistration(1, handlerSearchCardsLive);

        if (handlerSearchCardsLive != null) {
          // read handler.searchCardsLive.getValue()
          handlerSearchCardsLiveValue = handlerSearchCardsLive.getValue();
        }
      }
    }

    java.lang.String keyword = null;
    // 0x80 and 0x200 are set only when the list has at least one item, so get(0) never runs on an
    // empty list.
    if ((dirtyFlags & 0x280L) != 0) {
      SearchKeywordModel firstKeyword = null;
      if (handlerKeywordsValue != null) {
        // read handler.keywords.getValue()[0]
        firstKeyword = handlerKeywordsValue.get(0);
      }
      if (firstKeyword != null) {
        // read handler.keywords.getValue()[0].getKeyword()
        keyword = firstKeyword.getKeyword();
      }
    }

    java.lang.Boolean zenroTiaStateValue = null;
    // 0x80 is set only for a non-empty list under 0x3d, so the state flow is looked up for the
    // first keyword read just above.
    if ((dirtyFlags & 0x80L) != 0) {
      ZenroTiaUseCase viewModelZenroTiaUseCase = null;
      if (viewModel != null) {
        // read viewModel.zenroTiaUseCase
        viewModelZenroTiaUseCase = viewModel.getZenroTiaUseCase();
      }

      MutableStateFlow<Boolean> zenroTiaState = null;
      if (viewModelZenroTiaUseCase != null) {
        // read viewModel.zenroTiaUseCase.observeKeyword(keyword)
        zenroTiaState = viewModelZenroTiaUseCase.observeKeyword(keyword);
      }
      // As local field 2, later changes to this flow reach onFieldChange case 2 and set bit 0x4.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 2, zenroTiaState);

      if (zenroTiaState != null) {
        zenroTiaStateValue = zenroTiaState.getValue();
      }
    }

    // safeUnbox turns a null state into false, and an empty keyword list forces false, so the
    // button gets the off style whenever there is no keyword.
    boolean zenroTiaOn = (dirtyFlags & 0x3dL) != 0
        ? (handlerKeywordsNotEmpty ? ViewDataBinding.safeUnbox(zenroTiaStateValue) : false)
        : false;

    // With an empty list the subtitle text becomes the no-keyword string even though subtitleText
    // is hidden then; the else branch's null is never shown, because the subtitle is set only
    // under 0x31.
    if ((dirtyFlags & 0x31L) != 0) {
      if (!handlerKeywordsNotEmpty) {
        keyword = subtitleText.getResources().getString(R.string.no_keyword_search_card);
      }
    }
    else {
      keyword = null;
    }

    // A view model or state change alone leaves these views unchanged. Example: one keyword shows
    // the title, subtitle, mboundView1, card list and search button and hides moreText; an empty
    // list reverses each of these.
    if ((dirtyFlags & 0x31L) != 0) {
      VisibilityBindingAdapter.setVisible(this.mboundView1, handlerKeywordsNotEmpty);
      ProjectListBindingAdapter.setItems(this.bannerList, handlerKeywordsValue, false, true);
      VisibilityBindingAdapter.setVisible(this.cardList, handlerKeywordsNotEmpty);
      VisibilityBindingAdapter.setVisible(this.moreText, handlerKeywordsEmpty);
      VisibilityBindingAdapter.setVisible(this.searchButton, handlerKeywordsNotEmpty);
      TextViewBindingAdapter.setText(this.subtitleText, keyword);
      VisibilityBindingAdapter.setVisible(this.subtitleText, handlerKeywordsNotEmpty);
      VisibilityBindingAdapter.setVisible(this.titleText, handlerKeywordsNotEmpty);
    }
    // The callbacks never change after construction, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x20L) != 0) {
      ViewExtensionsKt.setTraceClick(this.mboundView1, this.mCallback1, null, null);
      ViewExtensionsKt.setTraceClick(this.searchButton, this.mCallback3, null, null);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      ProjectListBindingAdapter.setItems(this.cardList, handlerSearchCardsLiveValue, true, false);
    }
    // This uses the same 0x3d mask as the keyword block, so the style is recomputed whenever the
    // keyword or its state may have changed.
    if ((dirtyFlags & 0x3dL) != 0) {
      ViewExtensionsKt.setZenroTiaStyle(this.searchButton, zenroTiaOn);
    }
  }

  // callback 1 clears the saved keywords, callback 2 searches the keyword shown in subtitleText
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackView) {
    // A sourceId other than 1 or 2 does nothing, and a null view model or handler also turns the
    // click into a no-op.
    if (sourceId != 1) {
      if (sourceId == 2) {
        HomeViewModel viewModel = mViewModel;
        if (viewModel != null) {
          AppCompatTextView subtitleText = this.subtitleText;
          if (subtitleText != null) {
            subtitleText.getText();
            if (this.subtitleText.getText() != null) {
              this.subtitleText.getText().toString();
              // The search button is visible only while the list is non-empty, and after a bind
              // pass subtitleText then holds the first keyword, so that keyword is searched.
              viewModel.searchKeyword(this.subtitleText.getText().toString());
            }
          }
        }
      }
    }
    else {
      SearchHistory handler = mHandler;
      if ((handler) != (null)) {
        handler.removeAllKeywords(null);
      }
    }
  }
}
