/*
 * Binds a home early-bird card to a HomeEarlyBirdSuperModel. The model's image URL goes to the
 * image view and its title to one text view, while its preOrder, reward and schedule values pick
 * the headline and schedule strings for the other two. Each of the five setters stores its
 * variable and ORs in a bit, but only a model change or a full rebind (mask 0x24) rewrites the
 * views; the other variables are read only at click time. On the first pass the root gets a plain
 * click listener that posts the trace through the presenter and an analytics listener that opens
 * the analytics contents page for the model.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.base.UiEvents;

import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.AnalyticsClickListener;
import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.model.HomeEarlyBirdSuperModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implementing both generated Listener interfaces lets the analytics wrapper (id 1) and the click
 * wrapper (id 2) call back into this binding.
 */
public class EarlyBirdSuperBinding2 extends EarlyBirdSuperBinding implements com.lornera.wadiz.generated.callback.AnalyticsClickListener.Listener, com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final AppCompatTextView titleAddon = action;
    private final AppCompatTextView titleAddon2 = subtitle;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container has no binding expression, so it is found by id and placed in slot 5 of
        // the 6-slot array.
        sViewsWithIds.put(R.id.container, 5);
    }

    /**
     * Pending-change bits: 0x1 analyticsContents, 0x2 presenter, 0x4 earlyBirdSuper, 0x8
     * analytics, 0x10 trace, 0x20 full rebind. Bits from 0x40 up are set only on the local copy
     * inside executeBindings. The constructor's invalidateAll replaces the -1 start with 0x20.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout root;

    private final AnalyticsClickListener analyticsClickListener;

    private final View.OnClickListener clickListener;

    public EarlyBirdSuperBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EarlyBirdSuperBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange never has work. Slot 0 is the root, kept here;
        // slot 1 is the image, slots 2 to 4 are text views and slot 5 is the container.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.image.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.title.setTag(null);
        this.titleAddon.setTag(null);
        this.titleAddon2.setTag(null);
        setRootTag(root);
        // listeners
        analyticsClickListener = new com.lornera.wadiz.generated.callback.AnalyticsClickListener(this, 1);
        clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        // Must follow the listener setup, since the first pass attaches both listeners to the
        // root.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked, because only the id 2 wrapper reaches this method. Presenter
        // and trace are read once into locals so the null check and the call use the same
        // presenter, and trace is passed even when null.
        UiEvents presenter = this.presenter;
        TraceModel trace = this.trace;
        if (presenter != null) {
            // presenter.postTrace(trace)
            presenter.postTrace(trace);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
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
        // Any unknown id returns false and stores nothing.
        if (3 == variableId) {
            setAnalyticsContents((AnalyticsContentsInterface) variable);
        }
        else if (48 == variableId) {
            setPresenter((UiEvents) variable);
        }
        else if (11 == variableId) {
            setEarlyBirdSuper((HomeEarlyBirdSuperModel) variable);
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
    public void setAnalyticsContents(@Nullable AnalyticsContentsInterface AnalyticsContents) {
        this.analyticsContents = AnalyticsContents;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable UiEvents Presenter) {
        // Like 0x1, bit 0x2 writes no views; the presenter is read when the root is clicked.
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setEarlyBirdSuper(@Nullable HomeEarlyBirdSuperModel EarlyBirdSuper) {
        // 0x4 is part of the 0x24 mask, so a new model, or null, rewrites the image and all three
        // texts on the next pass.
        this.earlyBirdSuper = EarlyBirdSuper;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setAnalytics(@Nullable AnalyticsInterface Analytics) {
        // Read only by the analytics click; bit 0x8 changes no views.
        this.analytics = Analytics;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTrace(@Nullable TraceModel Trace) {
        // Read only by the plain click; bit 0x10 changes no views.
        this.trace = Trace;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are copied and cleared under the lock, so setters that run during binding schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeEarlyBirdSuperModel earlyBirdSuper = this.earlyBirdSuper;
        // 0x24 is the model bit 0x4 plus the full-rebind bit 0x20.
        long earlyBirdSuperDirtyFlags = dirtyFlags & 0x24L;
        boolean earlyBirdSuperIsPreOrder;
        boolean earlyBirdSuperScheduleNotNull;
        String earlyBirdSuperTitle;
        String earlyBirdSuperImage;
        String earlyBirdSuperSchedule;

        if (earlyBirdSuperDirtyFlags != 0) {
            if (earlyBirdSuper != null) {
                // read earlyBirdSuper.preOrder
                earlyBirdSuperIsPreOrder = earlyBirdSuper.isPreOrder();
                // read earlyBirdSuper.title
                earlyBirdSuperTitle = earlyBirdSuper.getTitle();
                // read earlyBirdSuper.image
                earlyBirdSuperImage = earlyBirdSuper.getImage();
                // read earlyBirdSuper.schedule
                earlyBirdSuperSchedule = earlyBirdSuper.getSchedule();
            } else {
                // With no model the card still rebinds. The headline falls back to
                // R.string.early_bird_super_string_id_text_2, the schedule line to
                // R.string.early_bird_super_schedule_text_2, and the image and title text get null.
                earlyBirdSuperTitle = null;
                earlyBirdSuperImage = null;
                earlyBirdSuperSchedule = null;
                earlyBirdSuperIsPreOrder = false;
            }
            // 0x800 marks a pre-order card and 0x400 any other; only 0x400 leads on to reading
            // reward.
            if (earlyBirdSuperDirtyFlags != 0) {
                if (earlyBirdSuperIsPreOrder) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read earlyBirdSuper.schedule != null
            earlyBirdSuperScheduleNotNull = earlyBirdSuperSchedule != null;
            // 0x80 marks a present schedule, which selects the formatted schedule string below,
            // and 0x40 marks a missing one.
            if ((dirtyFlags & 0x24L) != 0) {
                if (earlyBirdSuperScheduleNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        } else {
            // These defaults are never shown, since the texts are written under the same 0x24
            // mask.
            earlyBirdSuperTitle = null;
            earlyBirdSuperSchedule = null;
            earlyBirdSuperImage = null;
            earlyBirdSuperScheduleNotNull = false;
            earlyBirdSuperIsPreOrder = false;
        }

        // reward is read only for a card that is not pre-order, because a pre-order headline
        // ignores it.
        long rewardDirtyFlags = dirtyFlags & 0x400L;
        String titleText;
        if (rewardDirtyFlags != 0) {
            boolean earlyBirdSuperIsReward;
            if (earlyBirdSuper != null) {
                // read earlyBirdSuper.reward
                earlyBirdSuperIsReward = earlyBirdSuper.isReward();
            } else {
                earlyBirdSuperIsReward = false;
            }
            if (rewardDirtyFlags != 0) {
                // 0x200 marks a reward card and 0x100 any other.
                dirtyFlags |= earlyBirdSuperIsReward ? 0x200L : 0x100L;
            }
            Resources resources;
            int stringId;
            if (earlyBirdSuperIsReward) {
                resources = this.title.getResources();
                stringId = R.string.early_bird_super_string_id_text;
            } else {
                resources = this.title.getResources();
                stringId = R.string.early_bird_super_string_id_text_2;
            }
            // Both branches take title's resources; only the string id differs.
            titleText = resources.getString(stringId);
        } else {
            titleText = null;
        }
        // Example: preOrder false, reward true and a schedule present set 0x400, 0x200 and 0x80.
        // The headline becomes R.string.early_bird_super_string_id_text and the schedule line
        // becomes R.string.early_bird_super_schedule_text formatted with the schedule.
        String scheduleText = (dirtyFlags & 0x80L) != 0 ? this.titleAddon.getResources().getString(R.string.early_bird_super_schedule_text, earlyBirdSuperSchedule) : null;
        long textDirtyFlags = dirtyFlags & 0x24L;
        if (textDirtyFlags != 0) {
            // A missing schedule replaces the formatted line with 2131952111. A preOrder card
            // always uses R.string.early_bird_super_title_text_4, whatever reward says.
            if (!earlyBirdSuperScheduleNotNull) {
                scheduleText = this.titleAddon.getResources().getString(R.string.early_bird_super_schedule_text_2);
            }
            if (earlyBirdSuperIsPreOrder) {
                titleText = this.title.getResources().getString(R.string.early_bird_super_title_text_4);
            }
        } else {
            // Outside a model or full rebind both strings are null, and the views keep their old
            // text because the writes below use the same mask.
            titleText = null;
            scheduleText = null;
        }

        if (textDirtyFlags != 0) {
            // The image loads from the model's URL, null when there is no model, with fixed
            // default arguments; all three texts are written in the same block so they change
            // together.
            ViewExtensionsKt.loadImageWithOptions(this.image, earlyBirdSuperImage, 0, 0, null, false, 0.0F, 0.0F, false, false);
            TextViewBindingAdapter.setText(this.title, titleText);
            TextViewBindingAdapter.setText(this.titleAddon, scheduleText);
            TextViewBindingAdapter.setText(this.titleAddon2, earlyBirdSuperTitle);
        }
        // Listeners are attached only in the full rebind and read the current fields when clicked,
        // so later setters need no reattach.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewExtensionsKt.setAnalyticsClick(this.root, this.clickListener, this.analyticsClickListener, null);
        }
    }

    @Override
    public final void _internalCallbackOnAnalyticsClick(int sourceId, View view) {
            // sourceId is not checked, because only the id 1 wrapper reaches here. analytics and
            // the model may be null and are passed through; without analyticsContents a click does
            // nothing.
            AnalyticsContentsInterface analyticsContents = this.analyticsContents;
            AnalyticsInterface analytics = this.analytics;
            HomeEarlyBirdSuperModel earlyBirdSuper = this.earlyBirdSuper;
            if (analyticsContents != null) {
                // analyticsContents.openAnalyticsContentsPageWithCampaignId(analytics, earlyBirdSuper)
                analyticsContents.openAnalyticsContentsPageWithCampaignId(analytics, earlyBirdSuper);
            }
    }
}
