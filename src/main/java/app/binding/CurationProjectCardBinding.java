/*
 * Binds a curation card to a layout holding an icon, a project list, a title and a subtitle. It is
 * driven by one CurationProjectCardType variable and by the show-tooltip StateFlow of that card's
 * tooltip object. Setters and flow changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, derives the view values from the card,
 * and pushes only the values whose bits changed. The icon and the subtitle both route clicks to
 * clickTooltip on the card's tooltip object.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.home.BaseProductDto;
import com.lornera.wadiz.network.dto.home.CurationProjectCardType;
import com.lornera.wadiz.network.dto.home.TooltipImpl;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public class CurationProjectCardBinding extends CurationCardBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root layout, whose visibility and height follow whether the card has any projects.
     */
    private final ConstraintLayout mboundView0;

    private final View.OnClickListener tooltipClickListener;

    private final View.OnClickListener iconClickListener;

    /**
     * Bit set of pending changes: 0x1 tooltip flow, 0x2 card, 0x4 initial binding. Higher bits are
     * used only inside executeBindings to pick title branches. It starts at all ones, but the
     * constructor's invalidateAll call replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CurationProjectCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects five views from root into an array at indexes 0 to 4, which the
        // private constructor casts into the inherited view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CurationProjectCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the number of observable fields this binding watches, matching the
        // single StateFlow registered at local field id 0.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        tooltipClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        iconClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replacing the bits with 0x4 marks everything for binding, so the next pass recomputes
        // all values and also attaches the click listeners, which happens only under 0x4.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 43 is accepted; any other id returns false so the caller knows this
        // layout does not hold that variable.
        if (43 == variableId) {
            setCurationProjectCard((CurationProjectCardType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the card and marks 0x2, so the next pass re-reads title, projects and tooltip; no
     * view changes until executeBindings runs.
     */
    public void setCurationProjectCard(CurationProjectCardType CurationProjectCard) {
        this.mCardType = CurationProjectCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowTooltipFlowChanged((StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 so the next pass refreshes only the icon drawable and the subtitle visibility;
     * returning true tells the base class a rebind is needed.
     */
    private boolean onShowTooltipFlowChanged(StateFlow<Boolean> showTooltipFlow, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a setter called during binding sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CurationProjectCardType cardType = mCardType;
        List<BaseProductDto> cardTypeProjects;
        String cardTypeTitle;
        boolean cardTypeTitleStartsWith;
        boolean projectsEmpty;
        boolean projectsNotEmpty;
        boolean showTooltip;
        Drawable tooltipIcon;
        String cardTypeTooltip;
        boolean hasTooltip;

        // 0x1: tooltip flow, 0x2: card, 0x4: initial binding
        if ((dirtyFlags & 0x7L) != 0L) {
            // Title, projects and tooltip are derived only when the card or initial bit is set. A
            // flow-only change takes the else branch and leaves them null or false, which never
            // reaches the views because text and list are pushed under the same 0x6 mask.
            long cardTypeFlags = dirtyFlags & 0x6L;
            if (cardTypeFlags != 0L) {
                if (cardType != null) {
                    cardTypeProjects = cardType.getProjects();
                    cardTypeTitle = cardType.getTitle();
                    cardTypeTooltip = cardType.getTooltip();
                } else {
                    cardTypeTitle = null;
                    cardTypeProjects = null;
                    cardTypeTooltip = null;
                }
                int cardTypeProjectsSize;
                if (cardTypeProjects != null) {
                    cardTypeProjectsSize = cardTypeProjects.size();
                } else {
                    cardTypeProjectsSize = 0;
                }
                // A null tooltip string hides the icon, and a null card has no tooltip either.
                hasTooltip = cardTypeTooltip != null;
                if (cardTypeTitle != null) {
                    cardTypeTitleStartsWith = cardTypeTitle.startsWith("#");
                } else {
                    cardTypeTitleStartsWith = false;
                }
                // Titles starting with '#' take the split-title path (0x10), all others the plain
                // path (0x8); for example "#Hot" sets 0x10 and "Weekly" sets 0x8.
                if (cardTypeFlags != 0L) {
                    if (cardTypeTitleStartsWith) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // A null project list counts as size 0, so it hides the card just like an empty
                // one.
                projectsEmpty = cardTypeProjectsSize == 0;
                projectsNotEmpty = cardTypeProjectsSize > 0;
            } else {
                projectsEmpty = false;
                cardTypeTitleStartsWith = false;
                projectsNotEmpty = false;
                hasTooltip = false;
                cardTypeTitle = null;
                cardTypeProjects = null;
                cardTypeTooltip = null;
            }
            TooltipImpl cardTypeTooltipImpl;
            if (cardType != null) {
                cardTypeTooltipImpl = cardType.getTooltipImpl();
            } else {
                cardTypeTooltipImpl = null;
            }
            StateFlow<Boolean> cardTypeTooltipImplShowTooltipFlow;
            if (cardTypeTooltipImpl != null) {
                cardTypeTooltipImplShowTooltipFlow = cardTypeTooltipImpl.isShowTooltipFlow();
            } else {
                cardTypeTooltipImplShowTooltipFlow = null;
            }
            // Registering on every pass keeps the watched flow in step with the current tooltip
            // object; passing null when there is none drops the earlier registration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, cardTypeTooltipImplShowTooltipFlow);
            // safeUnbox turns a missing flow or a null value into false, so no tooltip means the
            // second icon drawable and a hidden subtitle.
            showTooltip = ViewDataBinding.safeUnbox(cardTypeTooltipImplShowTooltipFlow != null ? cardTypeTooltipImplShowTooltipFlow.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= showTooltip ? 0x40L : 0x20L;
            }
            tooltipIcon = AppCompatResources.getDrawable(imageView.getContext(), showTooltip ? R.drawable.curation_funding_card_tooltip_drawable_icon : R.drawable.curation_funding_card_tooltip_drawable_icon_2);
        }
        else {
            cardTypeTitle = null;
            projectsEmpty = false;
            cardTypeProjects = null;
            cardTypeTitleStartsWith = false;
            projectsNotEmpty = false;
            showTooltip = false;
            tooltipIcon = null;
            cardTypeTooltip = null;
            hasTooltip = false;
        }

        // 0x8: title without '#', 0x10: title with '#'
        List<String> cardTypeSplitTitle;
        boolean hasSplitTitle;
        if ((dirtyFlags & 0x18L) != 0L) {
            if ((dirtyFlags & 0x8L) != 0L && cardType != null) {
                cardTypeTitle = cardType.getTitle();
            }
            long splitTitleFlags = dirtyFlags & 0x10L;
            if (splitTitleFlags != 0L) {
                if (cardType != null) {
                    cardTypeSplitTitle = cardType.getSplitTitle();
                } else {
                    cardTypeSplitTitle = null;
                }
                // A split title needs more than one part. For example, a split list of ["Hot",
                // "Pick"] has size 2, sets 0x100, and both parts feed the formatted string
                // resource; one part or none sets 0x80 instead.
                hasSplitTitle = (cardTypeSplitTitle != null ? cardTypeSplitTitle.size() : 0) > 1;
                if (splitTitleFlags != 0L) {
                    if (hasSplitTitle) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                hasSplitTitle = false;
                cardTypeSplitTitle = null;
            }
        } else {
            hasSplitTitle = false;
            cardTypeSplitTitle = null;
        }

        // On the 0x80 path the raw title is read again, so it can stand in for the formatted one
        // below.
        if ((dirtyFlags & 0x80L) != 0L && cardType != null) {
            cardTypeTitle = cardType.getTitle();
        }

        String formattedTitle;
        if ((dirtyFlags & 0x100L) != 0L) {
            String firstTitlePart;
            String secondTitlePart;
            if (cardTypeSplitTitle != null) {
                // Index 1 exists here because 0x100 is set only when the split list has more than
                // one entry.
                firstTitlePart = cardTypeSplitTitle.get(0);
                secondTitlePart = cardTypeSplitTitle.get(1);
            } else {
                firstTitlePart = null;
                secondTitlePart = null;
            }
            formattedTitle = titleText.getResources().getString(R.string.curation_funding_card_formatted_title_text, firstTitlePart, secondTitlePart);
        } else {
            formattedTitle = null;
        }

        // Outside the split-title path formattedTitle is dropped. On that path a title with a
        // single part falls back to the raw title, so "#Hot" is shown unchanged.
        if ((dirtyFlags & 0x10L) != 0L) {
            if (!hasSplitTitle) {
                formattedTitle = cardTypeTitle;
            }
        } else {
            formattedTitle = null;
        }

        long bindFlags = dirtyFlags & 0x6L;
        if (bindFlags != 0L) {
            // Only '#' titles are replaced by formattedTitle; others keep the raw title. With
            // neither card nor initial bit set, the title is nulled but never pushed.
            if (cardTypeTitleStartsWith) {
                cardTypeTitle = formattedTitle;
            }
        } else {
            cardTypeTitle = null;
        }

        // Icon drawable and subtitle visibility follow showTooltip on every pass, including
        // flow-only changes, while the icon's own visibility waits for a card change.
        if ((dirtyFlags & 0x7L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(imageView, tooltipIcon);
            VisibilityBindingAdapter.setVisible(subtitleText, showTooltip);
        }
        if (bindFlags != 0L) {
            VisibilityBindingAdapter.setVisible(imageView, hasTooltip);
            VisibilityBindingAdapter.setVisible(mboundView0, projectsNotEmpty);
            ViewExtensionsKt.setHeightZero(mboundView0, projectsEmpty);
            ProjectListBindingAdapter.setItems(recyclerView, cardTypeProjects, false, true);
            TextViewBindingAdapter.setText(titleText, cardTypeTitle);
            TextViewBindingAdapter.setText(subtitleText, cardTypeTooltip);
        }
        // Click listeners are attached only on the initial pass; they read mCardType when clicked,
        // so later card changes need no new listeners.
        if ((dirtyFlags & 0x4L) != 0L) {
            ViewExtensionsKt.setTraceClick(imageView, iconClickListener, null, null);
            ViewExtensionsKt.setTraceClick(subtitleText, tooltipClickListener, null, null);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        TooltipImpl cardTypeTooltipImpl;
        // The card is read at click time; with no card or no tooltip object the click does
        // nothing.
        CurationProjectCardType cardType = mCardType;

        switch(sourceId) {
            case 1: {
                if (cardType != null) {
                    cardTypeTooltipImpl = cardType.getTooltipImpl();

                    if (cardTypeTooltipImpl != null) {
                        cardTypeTooltipImpl.clickTooltip();
                    }
                }
                break;
            }
            case 2: {
                if (cardType != null) {
                    cardTypeTooltipImpl = cardType.getTooltipImpl();

                    if (cardTypeTooltipImpl != null) {
                        cardTypeTooltipImpl.clickTooltip();
                    }
                }
                break;
            }
        }
    }
}
