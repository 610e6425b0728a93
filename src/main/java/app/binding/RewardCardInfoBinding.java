/*
 * Binds a reward card row from a RewardCardInfo: a thumbnail, a title, a text shown for advertised
 * cards, and an included RewardCardBinding. Only the card and the full-rebind bit change views.
 * The other four variables (state listener, UiEvents, analytics, trace) are stored and read only
 * when the root is clicked. A plain click posts the trace through the UiEvents object, and the
 * analytics click hands the card and analytics object to the state listener. No observables are
 * registered, so rebinds come only from the setters or invalidateAll. Every pass also runs the
 * included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapter.reward.ProjectAnalyticsListener;

import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.AnalyticsClickListener;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.network.dto.vo.RewardCardInfo;

import app.ui.base.UiEvents;

public class RewardCardInfoBinding extends RewardCardBinding3 implements com.lornera.wadiz.generated.callback.AnalyticsClickListener.Listener, com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final AppCompatImageView rewardCardImage = thumbnail;
    private final AppCompatTextView tvProjectTitle = title;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(6) matches the 6 slots of mapBindings. The include sits under the root
        // at index 0 and lands in slot 4, and badge has an id but no expression, so it takes slot
        // 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"layout_reward_cardinfo"}
            , new int[] {4}
            , new int[] {R.layout.layout_reward_cardinfo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.badge, 5);
    }
    private final ConstraintLayout mboundView0;
    private final AppCompatTextView mboundView2;
    /**
     * mboundView1 holds the included binding from slot 4, not a view from slot 1.
     */
    private final RewardCardBinding mboundView1;
    private final View.OnClickListener mCallback12;
    private final AnalyticsClickListener mCallback11;
    // bits 0-4: rewardCard, rewardCardState, viewModel, analytics, trace; bit 5: full rebind
    private long mDirtyFlags = -1L;

    public RewardCardInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private RewardCardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (ImageView) bindings[5]
            , (AppCompatTextView) bindings[3]
            );
        this.rewardCardImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RewardCardBinding) bindings[4];
        // Registers the include as a child, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvProjectTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback12 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        this.mCallback11 = new com.lornera.wadiz.generated.callback.AnalyticsClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }

        // The include is invalidated too, so the first pass binds it completely.
        mboundView1.invalidateAll();
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include counts as pending here, because executeBindings runs the
        // child as well.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id not listed returns false, which tells the caller this layout has no such
        // variable.
        if (43 == variableId) {
            setRewardCard((RewardCardInfo) variable);
        }
        else if (106 == variableId) {
            setRewardCardState((ProjectAnalyticsListener<RewardCardInfo>) variable);
        }
        else if (48 == variableId) {
            setViewModel((UiEvents) variable);
        }
        else if (4 == variableId) {
            setAnalytics((AnalyticsInterface) variable);
        }
        else if (95 == variableId) {
            setTrace((TraceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardCard(RewardCardInfo RewardCard) {
        this.rewardCard = RewardCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setRewardCardState(ProjectAnalyticsListener<RewardCardInfo> RewardCardState) {
        this.rewardCardState = RewardCardState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setViewModel(UiEvents ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setAnalytics(AnalyticsInterface Analytics) {
        this.analytics = Analytics;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTrace(TraceModel Trace) {
        this.trace = Trace;
        synchronized(this) {
            // Bits 1 to 4 fall outside masks 0x21 and 0x20. Example: setTrace sets 0x10, and the
            // next pass only calls executeBindingsOn for the include.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardCardInfo rewardCard = this.rewardCard;
        Boolean rewardCardAdvertisement = null;
        String rewardCardPhotoUrl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxRewardCardAdvertisement = false;
        boolean rewardCardIsCloseDeadLine = false;


        // Mask 0x21 means a new reward card or a full rebind.
        if ((dirtyFlags & 0x21L) != 0) {



                // With a null card the URL and advertisement stay null and isCloseDeadLine stays
                // false.
                if (rewardCard != null) {
                    // read rewardCard.isCloseDeadLine
                    rewardCardIsCloseDeadLine = rewardCard.isCloseDeadLine();
                    // read rewardCard.photoUrl
                    rewardCardPhotoUrl = rewardCard.getPhotoUrl();
                    // read rewardCard.advertisement
                    rewardCardAdvertisement = rewardCard.getAdvertisement();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(rewardCard.advertisement)
                androidxDatabindingViewDataBindingSafeUnboxRewardCardAdvertisement = ViewDataBinding.safeUnbox(rewardCardAdvertisement);
        }
        // safeUnbox turns a null advertisement into false, which hides mboundView2. tvProjectTitle
        // is shown only when isCloseDeadLine is true.
        if ((dirtyFlags & 0x21L) != 0) {
            ViewExtensionsKt.loadImageWithOptions(this.rewardCardImage, rewardCardPhotoUrl, 0, 0, null, false, 0f, 0f, false, false);
            // The child only records the card here; executeBindingsOn at the end of this pass
            // applies it.
            this.mboundView1.setRewardCard(rewardCard);
            VisibilityBindingAdapter.setVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxRewardCardAdvertisement);
            VisibilityBindingAdapter.setVisible(this.tvProjectTitle, rewardCardIsCloseDeadLine);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full rebind. Both callbacks read the stored fields when clicked,
            // so later setter calls need no reattachment.
            ViewExtensionsKt.setAnalyticsClick(this.mboundView0, mCallback12, mCallback11, null);
            // The included card is set to unselected once per full rebind and is never changed
            // again here.
            this.mboundView1.setSelected(Boolean.FALSE);
        }
        executeBindingsOn(mboundView1);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        UiEvents viewModel = this.viewModel;
        // trace
        TraceModel trace = this.trace;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The trace is passed as stored and may be null; only a missing viewModel stops the post.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.postTrace(trace);
        }
    }
    @Override
    public final void _internalCallbackOnAnalyticsClick(int sourceId, View view) {
        // The card and analytics object are read at click time and may be null; only a missing
        // state listener stops the call.
        if (rewardCardState != null) {
            // read rewardCardState
            ProjectAnalyticsListener<RewardCardInfo> rewardCardState = this.rewardCardState;
            // read rewardCard
            RewardCardInfo rewardCard = this.rewardCard;
            // read analytics
            AnalyticsInterface analytics = this.analytics;

            rewardCardState.bindProject(rewardCard, analytics);
        }
    }
}
