/*
 * Binds a layout whose list shows the popular keywords held by a settings view model. Setters and
 * change callbacks OR bits into dirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits, re-registers the view model's keyword
 * StateFlow as local field 0 and pushes its current list into the recycler view. A new value
 * emitted by that flow comes back through onFieldChange, which sets bit 0x1 so the next pass reads
 * the new list.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.PopularKeyword;
import com.lornera.wadiz.model.alarm.keyword.KeywordRankingListModel;
import com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public class KeywordRankingBinding extends ZenroTiaSettingBinding6 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.recyclerView, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8; bit 0x1
   * marks a keyword-flow change, 0x2 a new view model and 0x8 a full refresh.
   */
  private long dirtyFlags = -1L;

  public KeywordRankingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private KeywordRankingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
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
    if (106 == variableId) {
      setViewModel((com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel) variable);
    }
    else if (43 == variableId) {
      setKeywordRanking((com.lornera.wadiz.model.alarm.keyword.KeywordRankingListModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setKeywordRanking(@Nullable KeywordRankingListModel keywordRanking) {
    this.rankingListModel = keywordRanking;
  }

  public void setViewModel(@Nullable ZenroTiaSettingViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 falls inside the 0xb mask tested in executeBindings, so the next pass re-registers
      // the flow of the new view model.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so other pending bits are dropped; 0x8 alone is enough because it
      // is inside the 0xb mask that guards all the work.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onPopularKeywordsChanged((kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.lornera.wadiz.model.PopularKeyword>>) object, fieldId);
    }
    return false;
  }
  private boolean onPopularKeywordsChanged(kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.lornera.wadiz.model.PopularKeyword>> PopularKeywords, int fieldId) {
    // Only notifications with field id 0 mark the binding dirty; any other id returns false and
    // requests no rebind.
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Reading and clearing the flags in one locked step means a change arriving during this pass
    // sets fresh bits and schedules another pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel viewModel = this.viewModel;
    // 0xb is 0x1 | 0x2 | 0x8. For example, after setViewModel the flags are 0x2, and 0x2 & 0xb is
    // nonzero, so the flow is re-registered and the list is re-applied.
    long viewModelFlags = dirtyFlags & 0xbL;
    List<PopularKeyword> popularKeywordsFlowValue = null;
    if (viewModelFlags != 0) {
      MutableStateFlow<List<PopularKeyword>> popularKeywordsFlow = (viewModel != null) ? (viewModel.getPopularKeywordsFlow()) : (null);
      // A null view model yields a null flow here, which replaces the registration at slot 0, so
      // the old flow stops marking this binding dirty.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, popularKeywordsFlow);
      if (popularKeywordsFlow != null) {
        popularKeywordsFlowValue = popularKeywordsFlow.getValue();
      }
    }
    if (viewModelFlags != 0) {
      ProjectListBindingAdapter.setItems(recyclerView, popularKeywordsFlowValue, false, false);
    }
  }
}
