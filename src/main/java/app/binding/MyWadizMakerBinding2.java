/*
 * Drives a tabbed maker summary from a MyWadizMakerModel and a view model. The view model has
 * three observables, registered as local fields: a detail-visible flag (0), a tab-selection
 * callback (1) and the selected tab index (2). Setters and field-change handlers OR low bits into
 * one dirty mask. executeBindings reads and clears that mask, reads the observables, and works out
 * texts, icons, visibilities, list contents and list height from the selected index and the detail
 * flag. While it works, it ORs higher bits into its local copy of the mask to choose which values
 * later steps compute. Four click listeners lead into _internalCallbackOnClick, which opens URLs
 * or forwards the button click for the current tab.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lornera.wadiz.R;
import com.lornera.wadiz.model.mypage.MyPageMakerSubItemModel;
import com.lornera.wadiz.model.mypage.MyWadizMakerModel;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;
import com.lornera.wadiz.view.main.main.NestedScrollableHost;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the views held by MyWadizMakerBinding and sends their clicks to the view model. The
 * listener interface lets all four click sources reach one method.
 */
public class MyWadizMakerBinding2 extends MyWadizMakerBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 17 and 18 are found by layout id. The other bound views are found by tag, and the
     * constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 17);
        sViewsWithIds.put(R.id.scroll_host, 18);
    }

    /**
     * The one bound view this class keeps itself, from slot 15. It is visible unless tab 1 is
     * selected, and clicking it opens the fees link.
     */
    private final View mboundView6;

    private final View.OnClickListener mNoticeClickListener;

    private final View.OnClickListener mDetailClickListener;

    private final View.OnClickListener mFeesClickListener;

    private final View.OnClickListener mMoreClickListener;

    /**
     * Low bits: 0x1 detail flag, 0x2 tab callback field, 0x4 selected index, 0x8 model, 0x10 view
     * model, 0x20 full rebind. Larger bits appear only in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    public MyWadizMakerBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 19-slot array that the private constructor casts into typed views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private MyWadizMakerBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the number of observable fields this binding can register: local ids 0 to 2
        // used by onFieldChange and updateRegistration.
        super(bindingComponent, view, 3, (ConstraintLayout) bindings[7],
                (AppCompatImageView) bindings[8], (ConstraintLayout) bindings[0],
                (NestedScrollableHost) bindings[18],
                (RecyclerView) bindings[5],
                (TabLayout) bindings[1], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[9], (AppCompatImageView) bindings[13],
                (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[2],
                (View) bindings[6], (View) bindings[17], (View) bindings[16]);
        this.header.setTag(null);
        this.profileImage.setTag(null);
        this.mboundView6 = (View) bindings[15];
        this.mboundView6.setTag(null);
        this.content.setTag(null);
        this.list.setTag(null);
        this.tabs.setTag(null);
        this.summaryText.setTag(null);
        this.countText.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.infoText.setTag(null);
        this.ratingText.setTag(null);
        this.badge.setTag(null);
        this.titleLabel.setTag(null);
        this.subLabel.setTag(null);
        this.divider.setTag(null);
        this.dividerBottom.setTag(null);
        setRootTag(view);
        // listeners
        mNoticeClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        mDetailClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        mFeesClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 4);
        mMoreClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is included in every low mask that executeBindings tests, so the next pass
            // computes and writes everything.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These are the same ids that setModel and setViewModel pass to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (43 == variableId) {
            setModel((MyWadizMakerModel) variable);
        } else if (106 == variableId) {
            setViewModel((MyWadizMakerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the one the observable was registered under with updateRegistration.
        // Returning true tells the base class that a dirty bit was set and a rebind is due.
        switch (localFieldId) {
            case 0: {
                return onChangeBooleanField((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeItemsList((ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeSelectedIndex((ObservableInt) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeBooleanField(ObservableBoolean detailVisible, int fieldId) {
        // Only field id 0 marks the bit. Any other id leaves the mask unchanged and returns false,
        // and the same holds in the next two handlers.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemsList(ObservableField<Function1<Integer, Unit>> observableTabs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedIndex(ObservableInt selectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is included in the 0x3c and 0x3d masks, so titles, lists and the button title
     * refresh. It is left out of 0x34, so index-only visibilities and icons are not rewritten.
     */
    public void setModel(MyWadizMakerModel model) {
        this.maker = model;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is included in every low mask because every derived value starts from an observable
     * of the view model.
     */
    public void setViewModel(MyWadizMakerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies fields into locals first and returns without action when a needed
        // reference is null.
        switch (sourceId) {
            case 1: {
                MyWadizMakerViewModel viewModel = this.viewModel;
                MyWadizMakerModel model = this.maker;
                if (viewModel != null && model != null) {
                    ObservableInt viewModelSelectedIndex = viewModel.getSelectedIndex();
                    if (viewModelSelectedIndex != null) {
                        // Example: with tab 2 selected, the URL comes from model.getMoreLink(2).
                        // If the view model has no selectedIndex field, the click is ignored.
                        viewModel.openUrl(model.getMoreLink(viewModelSelectedIndex.get()));
                    }
                }
                break;
            }
            case 2: {
                MyWadizMakerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Opens the same fixed path whatever tab is selected and whether or not a
                    // model is set.
                    viewModel.openUrl("/web/wboard/newsBoardDetail/8492");
                }
                break;
            }
            case 3: {
                MyWadizMakerViewModel viewModel = this.viewModel;
                MyWadizMakerModel model = this.maker;
                if (viewModel != null) {
                    // The model is passed through unchecked and may be null here.
                    viewModel.onButtonClick(model);
                }
                break;
            }
            case 4: {
                MyWadizMakerViewModel viewModel = this.viewModel;
                MyWadizMakerModel model = this.maker;
                if (viewModel != null && model != null) {
                    ObservableInt viewModelSelectedIndex = viewModel.getSelectedIndex();
                    if (viewModelSelectedIndex != null) {
                        // Same checks as the more link, but the URL comes from getFeesLink for the
                        // current tab.
                        viewModel.openUrl(model.getFeesLink(viewModelSelectedIndex.get()));
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MyWadizMakerModel model = this.maker;
        MyWadizMakerViewModel viewModel = this.viewModel;
        // 0x3d holds every low bit except the tab-callback bit 0x2: the inputs that feed the
        // detail flag and the index.
        long viewModelFlags = dirtyFlags & 0x3dL;
        int selectedIndex = 0;
        ObservableInt viewModelSelectedIndex;
        boolean detailVisible;
        boolean selectedIndexZero;
        String titleLabelText;
        boolean selectedIndexNotZero;
        boolean selectedIndexNotThree;
        boolean buttonVisible;
        int listHeight;
        String buttonTitle;
        String title;
        String titleCount;
        boolean selectedIndexNotTwo;
        boolean selectedIndexNotOne;
        boolean selectedIndexTwo;
        Function1<Integer, Unit> tabSelectedListener;
        boolean detailHidden;
        if ((0x3fL & dirtyFlags) != 0L) {
            if (viewModelFlags != 0L) {
                ObservableBoolean viewModelDetailVisible;
                if (viewModel != null) {
                    // read viewModel.detailVisible
                    viewModelDetailVisible = viewModel.getDetailVisible();
                    // read viewModel.selectedIndex
                    viewModelSelectedIndex = viewModel.getSelectedIndex();
                } else {
                    viewModelDetailVisible = null;
                    viewModelSelectedIndex = null;
                }
                // Registering under ids 0 and 2 lets later set calls on these observables reach
                // onFieldChange. Passing null drops any earlier registration in that slot.
                updateRegistration(0, viewModelDetailVisible);
                updateRegistration(2, viewModelSelectedIndex);
                if (viewModelDetailVisible != null) {
                    detailVisible = viewModelDetailVisible.get();
                } else {
                    detailVisible = false;
                }
                if ((dirtyFlags & 0x35L) != 0L) {
                    // The branch bit recorded here is tested further down, when choosing which
                    // index-1 and name-text values to compute.
                    dirtyFlags |= detailVisible ? 8388608L : 4194304L;
                }
                if (viewModelSelectedIndex != null) {
                    selectedIndex = viewModelSelectedIndex.get();
                }
                detailHidden = !detailVisible;
                if ((dirtyFlags & 0x3dL) != 0L) {
                    // A hidden detail sets 0x20000, and the header is then forced visible further
                    // down. A shown detail sets 0x10000, which lets the header visibility come
                    // from model.isVisibleTabInfo.
                    if (detailHidden) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if (model != null) {
                    // The button title depends on both the tab and the detail flag, and is null
                    // when there is no model.
                    buttonTitle = model.getButtonTitle(selectedIndex, detailVisible);
                } else {
                    buttonTitle = null;
                }
                if ((dirtyFlags & 0x3cL) != 0L) {
                    selectedIndexZero = selectedIndex == 0;
                    if ((dirtyFlags & 0x34L) != 0L) {
                        // A non-zero index sets bits 0x40000000, 0x10000000 and 0x40000. These
                        // later decide the tab icon, the rating text and the count text between
                        // tab 1 and the other tabs.
                        dirtyFlags |= selectedIndexZero ? 2684880896L : 1342440448L;
                    }
                    if ((dirtyFlags & 0x3cL) != 0L) {
                        if (selectedIndexZero) {
                            // 0x200000 lets the funding items load for tab 0. 0x100000 makes the
                            // list come from the store or invest items instead.
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                    if (model != null) {
                        title = model.getTitle(selectedIndex);
                        titleCount = model.getTitleCount(selectedIndex);
                    } else {
                        title = null;
                        titleCount = null;
                    }
                    // Tab 0 uses the first title-label string and every other tab the second. The
                    // text is computed only under the 0x34 bits.
                    titleLabelText = (dirtyFlags & 0x34L) != 0L
                            ? selectedIndexZero ? titleLabel.getResources().getString(R.string.my_wadiz_maker_title_label_text) : titleLabel.getResources().getString(R.string.my_wadiz_maker_title_label_text_2)
                            : null;
                } else {
                    titleLabelText = null;
                    selectedIndexZero = false;
                    title = null;
                    titleCount = null;
                }
                // 0x34 leaves out the model bit, so these index-only values are recomputed only
                // when the index, the view model or everything changed.
                long selectionFlags = dirtyFlags & 0x34L;
                if (selectionFlags != 0L) {
                    selectedIndexNotZero = selectedIndex != 0;
                    selectedIndexNotThree = selectedIndex != 3;
                    selectedIndexNotOne = selectedIndex != 1;
                    selectedIndexTwo = selectedIndex == 2;
                    selectedIndexNotTwo = selectedIndex != 2;
                    if (selectionFlags != 0L) {
                        dirtyFlags |= selectedIndexNotThree ? 8192L : 4096L;
                    }
                    if ((dirtyFlags & 0x4000000L) != 0L) {
                        if (selectedIndexTwo) {
                            dirtyFlags |= 0x80L;
                        } else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                    if ((dirtyFlags & 0x100L) != 0L) {
                        if (selectedIndexTwo) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                    if ((dirtyFlags & 0x34L) != 0L) {
                        if (selectedIndexTwo) {
                            dirtyFlags |= 0x800000000L;
                        } else {
                            dirtyFlags |= 0x400000000L;
                        }
                    }
                    // The view model decides per tab whether the button view is shown. It is
                    // hidden when there is no view model.
                    buttonVisible = viewModel != null ? viewModel.isButtonVisible(selectedIndex) : false;
                    // List height in dp, passed to setHeightDp: 166 on tab 2 and 176 on every
                    // other tab.
                    listHeight = selectedIndexTwo ? 166 : 176;
                } else {
                    buttonVisible = false;
                    selectedIndexNotZero = false;
                    selectedIndexNotThree = false;
                    selectedIndexNotOne = false;
                    selectedIndexTwo = false;
                    selectedIndexNotTwo = false;
                    listHeight = 0;
                }
            } else {
                titleLabelText = null;
                buttonVisible = false;
                detailVisible = false;
                viewModelSelectedIndex = null;
                selectedIndexNotZero = false;
                selectedIndex = 0;
                selectedIndexNotThree = false;
                selectedIndexNotOne = false;
                detailHidden = false;
                buttonTitle = null;
                selectedIndexZero = false;
                title = null;
                titleCount = null;
                selectedIndexTwo = false;
                selectedIndexNotTwo = false;
                listHeight = 0;
            }
            // The tab callback is read only when its observable, the view model or everything
            // changed (0x32).
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableField<Function1<Integer, Unit>> viewModelObservableTabs;
                if (viewModel != null) {
                    // read viewModel.observableTabs
                    viewModelObservableTabs = viewModel.getObservableTabs();
                } else {
                    viewModelObservableTabs = null;
                }
                updateRegistration(1, viewModelObservableTabs);
                if (viewModelObservableTabs != null) {
                    tabSelectedListener = viewModelObservableTabs.get();
                } else {
                    tabSelectedListener = null;
                }
            } else {
                tabSelectedListener = null;
            }
        } else {
            titleLabelText = null;
            buttonVisible = false;
            detailVisible = false;
            viewModelSelectedIndex = null;
            tabSelectedListener = null;
            selectedIndexNotZero = false;
            selectedIndex = 0;
            selectedIndexNotThree = false;
            selectedIndexNotOne = false;
            selectedIndexZero = false;
            selectedIndexTwo = false;
            listHeight = 0;
            detailHidden = false;
            buttonTitle = null;
            title = null;
            titleCount = null;
            selectedIndexNotTwo = false;
        }
        // Funding items are fetched only when the index-0 branch set 0x200000; otherwise the value
        // is null.
        List makerFundingItems = (dirtyFlags & 0x210000L) != 0L && (dirtyFlags & 0x200000L) != 0L && model != null ? model.getFundingItems() : null;
        boolean headerVisible;
        boolean selectedIndexOne;
        Drawable drawable;
        // These bits come from the branch steps above. The index is read again and kept registered
        // under id 2 before the header and index-1 values are worked out.
        if ((dirtyFlags & 0x50952000L) != 0L) {
            if (viewModel != null) {
                viewModelSelectedIndex = viewModel.getSelectedIndex();
            }
            updateRegistration(2, viewModelSelectedIndex);
            if (viewModelSelectedIndex != null) {
                selectedIndex = viewModelSelectedIndex.get();
            }
            // The header visibility comes from the model only when the detail is shown (bit
            // 0x10000). Otherwise it starts false.
            headerVisible = (dirtyFlags & 0x10000L) != 0L && model != null ? model.isVisibleTabInfo(selectedIndex) : false;
            if ((dirtyFlags & 0x802000L) != 0L) {
                selectedIndexNotOne = selectedIndex != 1;
            }
            if ((dirtyFlags & 0x50140000L) != 0L) {
                selectedIndexOne = selectedIndex == 1;
                if ((dirtyFlags & 0x40000L) != 0L) {
                    if (selectedIndexOne) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x100000L) != 0L) {
                    dirtyFlags |= selectedIndexOne ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x10000000L) != 0L) {
                    if (selectedIndexOne) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x40000000L) != 0L) {
                    dirtyFlags |= selectedIndexOne ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0x40000000L) != 0L) {
                    // For a non-zero index, tab 1 gets the investing icon and the other tabs the
                    // funding icon. Tab 0 is given its own icon in the next step.
                    drawable = selectedIndexOne
                            ? AppCompatResources.getDrawable(profileImage.getContext(), R.drawable.ico_maker_investing_bh)
                            : AppCompatResources.getDrawable(profileImage.getContext(), R.drawable.ico_maker_funding_bh);
                } else {
                    drawable = null;
                }
            } else {
                drawable = null;
                selectedIndexOne = false;
            }
        } else {
            drawable = null;
            headerVisible = false;
            selectedIndexOne = false;
        }
        boolean titleLabelVisible;
        if ((dirtyFlags & 0x34L) != 0L) {
            // The title label shows only when the index is neither 3 nor 1. Example: index 2 gives
            // true, index 1 or 3 gives false.
            titleLabelVisible = selectedIndexNotThree ? selectedIndexNotOne : false;
            if (selectedIndexZero) {
                drawable = AppCompatResources.getDrawable(profileImage.getContext(), R.drawable.ico_maker_funding_216);
            }
        } else {
            drawable = null;
            titleLabelVisible = false;
        }
        if ((dirtyFlags & 0x3dL) != 0L) {
            // A hidden detail forces the header visible, overriding the model's per-tab answer.
            if (detailHidden) {
                headerVisible = true;
            }
        } else {
            headerVisible = false;
        }
        // The more-link text is visible only while the detail is shown and the tab is not 1.
        boolean nameTextVisible = (dirtyFlags & 0x35L) != 0L ? detailVisible ? selectedIndexNotOne : false : false;
        List makerMakeStore;
        List<MyPageMakerSubItemModel> makerInvestItems;
        // Tab 1 (bit 0x2000000) reads the store list. The other non-zero tabs (bit 0x1000000) read
        // the invest items, which replace the store list a few steps below.
        if ((dirtyFlags & 0x3000000L) != 0L) {
            makerMakeStore = (dirtyFlags & 0x2000000L) != 0L && model != null ? model.getMyMakeStore() : null;
            if ((dirtyFlags & 0x1000000L) != 0L && model != null) {
                makerInvestItems = model.getInvestItems();
            } else {
                makerInvestItems = null;
            }
        } else {
            makerInvestItems = null;
            makerMakeStore = null;
        }
        String ratingString;
        String countString;
        if ((dirtyFlags & 0x4000100L) != 0L) {
            selectedIndexTwo = selectedIndex == 2;
            if ((dirtyFlags & 0x4000000L) != 0L) {
                if (selectedIndexTwo) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                if (selectedIndexTwo) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                dirtyFlags |= selectedIndexTwo ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 0x4000000L) != 0L) {
                // Count and rating strings are layered. This step picks the tab-2 string or its
                // alternative. Then tab 1's strings replace them, and last tab 0's. Tab 3 keeps
                // the alternative pair.
                ratingString = ratingText.getResources().getString(selectedIndexTwo ? R.string.my_wadiz_maker_rating_string_text : R.string.my_wadiz_maker_rating_string_text_2);
            } else {
                ratingString = null;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                if (selectedIndexTwo) {
                    countString = countText.getResources().getString(R.string.my_wadiz_maker_count_string_text);
                } else {
                    countString = countText.getResources().getString(R.string.my_wadiz_maker_count_string_text_2);
                }
            } else {
                countString = null;
            }
        } else {
            countString = null;
            ratingString = null;
        }
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (selectedIndexOne) {
                countString = countText.getResources().getString(R.string.my_wadiz_maker_count_string_text_3);
            }
        } else {
            // Without the tab-1 branch bit, this clears any count string from the tab-2 step. Tab
            // 0 then gets its own count text at the 0x34 step.
            countString = null;
        }
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (!selectedIndexOne) {
                // Example: index 2 or 3 shows the invest items; index 1 keeps the store list.
                makerMakeStore = makerInvestItems;
            }
        } else {
            makerMakeStore = null;
        }
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if (selectedIndexOne) {
                ratingString = ratingText.getResources().getString(R.string.my_wadiz_maker_rating_string_text_3);
            }
        } else {
            ratingString = null;
        }
        long selectionBindFlags = dirtyFlags & 0x34L;
        if (selectionBindFlags != 0L) {
            if (selectedIndexZero) {
                countString = countText.getResources().getString(R.string.my_wadiz_maker_count_string_text_4);
            }
            if (selectedIndexZero) {
                ratingString = ratingText.getResources().getString(R.string.my_wadiz_maker_rating_string_text_4);
            }
        } else {
            countString = null;
            ratingString = null;
        }
        long itemsFlags = dirtyFlags & 0x3cL;
        // the funding tab shows the funding items, the other tabs their own lists
        List items = itemsFlags != 0L ? !selectedIndexZero ? makerMakeStore : makerFundingItems : null;
        // The header visibility and the button title are written on the detail, index, model, view
        // model or full-rebind bits.
        if ((dirtyFlags & 0x3dL) != 0L) {
            VisibilityBindingAdapter.setVisible(this.header, headerVisible);
            TextViewBindingAdapter.setText(this.subtitleText, buttonTitle);
        }
        if (selectionBindFlags != 0L) {
            // Every index-driven view is written together here, including the height of the list
            // and the count and rating texts.
            ImageViewBindingAdapter.setImageDrawable(this.profileImage, drawable);
            VisibilityBindingAdapter.setVisible(this.profileImage, selectedIndexNotTwo);
            VisibilityBindingAdapter.setVisible(this.mboundView6, selectedIndexNotOne);
            ViewExtensionsKt.setHeightDp(this.list, listHeight);
            VisibilityBindingAdapter.setVisible(this.summaryText, selectedIndexTwo);
            TextViewBindingAdapter.setText(this.countText, countString);
            VisibilityBindingAdapter.setVisible(this.subtitleText, buttonVisible);
            TextViewBindingAdapter.setText(this.ratingText, ratingString);
            VisibilityBindingAdapter.setVisible(this.badge, selectedIndexNotOne);
            TextViewBindingAdapter.setText(this.titleLabel, titleLabelText);
            VisibilityBindingAdapter.setVisible(this.titleLabel, titleLabelVisible);
            VisibilityBindingAdapter.setVisible(this.dividerBottom, selectedIndexNotZero);
        }
        if ((0x20L & dirtyFlags) != 0L) {
            // The listeners depend on no variable, so they are attached only on the full-rebind
            // bit.
            ViewExtensionsKt.setTraceClick(this.mboundView6, mFeesClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.summaryText, mNoticeClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.nameText, mMoreClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.subtitleText, mDetailClickListener, null, null);
        }
        if ((0x31L & dirtyFlags) != 0L) {
            // The detail flag turns on nested scrolling for the list and shows the info text and
            // sub label while hiding the divider. When the flag is off, all of these are reversed.
            ViewExtensionsKt.setNestedScrolling(this.list, detailVisible);
            VisibilityBindingAdapter.setVisible(this.infoText, detailVisible);
            VisibilityBindingAdapter.setVisible(this.subLabel, detailVisible);
            VisibilityBindingAdapter.setVisible(this.divider, detailHidden);
        }
        if (itemsFlags != 0L) {
            // The list items, info count and HTML title are written under 0x3c, so a new model or
            // index refreshes them.
            ProjectListBindingAdapter.setItems(this.list, items, false, false);
            TextViewBindingAdapter.setText(this.infoText, titleCount);
            ViewExtensionsKt.setHtmlText(this.subLabel, title);
        }
        if ((0x32L & dirtyFlags) != 0L) {
            // The tabs receive the callback held by the view model's observable field. The
            // callback is null when the view model or the field is missing.
            TabLayoutBindingAdapter.setTabs(this.tabs, tabSelectedListener);
        }
        if ((dirtyFlags & 0x35L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.nameText, nameTextVisible);
        }
    }
}
