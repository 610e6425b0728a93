/*
 * Binds one startup list card: the item model fills a logo, name, core message, sub-contents and
 * equity status label and decides which of them are visible. Setters store a variable, mark a
 * dirty bit and request a rebind; executeBindings snapshots and clears the bits and pushes only
 * what they cover. The view model and badge count never reach the views; the card's one click
 * listener reads them when it fires.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.startup.StartUpMainListModel;
import app.startup.StartUpMainViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StartUpMainListItemBinding extends StartUpBindingBase implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final AppCompatImageView logoImage = icon;
    private final AppCompatTextView nameView = titleText;
    private final AppCompatTextView coreMessageView = countText;
    private final AppCompatTextView investmentHopeView = labelText;
    private final AppCompatTextView subContentsView = subtitleText;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final CardView cardView;

    @NonNull
    private final AppCompatTextView statusView;

    @NonNull
    private final View.OnClickListener clickListener;
    /**
     * Bits: 1 item, 2 badge count, 4 handler, 8 full rebind; the all-ones start is narrowed to 8
     * by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public StartUpMainListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped, and the private constructor depends on the index order of the
        // resulting array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        StartUpMainListModel item = this.startUpItem;
        StartUpMainViewModel viewModel = this.handlerItem;
        Integer data = this.badgeCount;
        if (viewModel != null) {
            viewModel.onClickMainListItem(item, data);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets its
            // bit for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StartUpMainListModel item = this.startUpItem;
        boolean boolean8 = false;
        boolean booleanInvestmentHope = false;
        boolean booleanShowEquityStatus = false;
        String stringGetEquityStatus = null;
        String stringGetName = null;
        String stringGetSubContents = null;
        String stringGetLogoPhotoUrl = null;
        String stringGetCoreMessageString = null;
        int stringSubContentsLength = 0;
        boolean booleanCoreMessage = false;
        boolean booleanSubContents = false;
        int stringCoreMessageStringLength = 0;
        // mask 9 = item changed (1) or full rebind (8)
        long dirtyFlagsAnd = dirtyFlags & 9L;
        // A badge or handler change alone, flags 2 or 4, gives 0 here, so nothing is read or
        // pushed to the views.
        if (dirtyFlagsAnd != 0) {
            // With a null item every string stays null and every boolean false, and those values
            // are still pushed below.
            if (item != null) {
                stringGetEquityStatus = item.getEquityStatus();
                stringGetName = item.getName();
                booleanInvestmentHope = item.getInvestmentHope();
                booleanShowEquityStatus = item.showEquityStatus();
                stringGetCoreMessageString = item.getCoreMessageString();
                stringGetSubContents = item.getSubContents();
                stringGetLogoPhotoUrl = item.getLogoPhotoUrl();
            }

            // For example "Seed round" has length 10, so boolean2 and the core message flag become
            // true; a null or empty message gives 0 and both stay false.
            stringCoreMessageStringLength = stringGetCoreMessageString != null ? stringGetCoreMessageString.length() : 0;
            stringSubContentsLength = stringGetSubContents != null ? stringGetSubContents.length() : 0;
            boolean boolean2 = stringCoreMessageStringLength > 0;
            if (boolean2) {
                booleanCoreMessage = true;
            }

            boolean boolean4 = stringSubContentsLength > 0;
            if (boolean4) {
                booleanSubContents = true;
            }

            boolean8 = boolean2;
            if (dirtyFlagsAnd != 0L) {
                if (booleanCoreMessage) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if ((dirtyFlags & 9L) != 0) {
                if (booleanSubContents) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        }

        // All item-driven views update together: the logo through loadBorderedImage with a
        // placeholder drawable, two dimensions and a line colour, then text and visibility for
        // status, name, core message, investment hope and sub-contents.
        if ((9 & dirtyFlags) != 0) {
            ViewExtensionsKt.loadBorderedImage(this.logoImage, stringGetLogoPhotoUrl, AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.startup_logo_circle), this.logoImage.getResources().getDimension(R.dimen.size_40), this.logoImage.getResources().getDimension(R.dimen.size_szero_while), ViewDataBinding.getColorFromResource(this.logoImage, R.color.line));
            VisibilityBindingAdapter.setVisible(this.statusView, booleanShowEquityStatus);
            TextViewBindingAdapter.setText(this.statusView, stringGetEquityStatus);
            TextViewBindingAdapter.setText(this.nameView, stringGetName);
            TextViewBindingAdapter.setText(this.coreMessageView, stringGetCoreMessageString);
            VisibilityBindingAdapter.setVisible(this.coreMessageView, boolean8);
            VisibilityBindingAdapter.setVisible(this.investmentHopeView, booleanInvestmentHope);
            VisibilityBindingAdapter.setVisible(this.subContentsView, booleanSubContents);
            TextViewBindingAdapter.setText(this.subContentsView, stringGetSubContents);
        }
        // Attached only on a full rebind, after construction or invalidateAll, since the listener
        // reads the variables itself when clicked.
        if ((dirtyFlags & 8) != 0) ViewExtensionsKt.setTraceClick(this.cardView, clickListener, null, null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone makes the next pass both reload the item, through mask 9, and reattach
            // the click listener.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a value of the wrong type for a known id makes its cast throw
        // ClassCastException.
        switch (variableId) {
            case 60:
                setStartUpItem((StartUpMainListModel) variable);
                return true;
            case 69:
                setBadgeCount((Integer) variable);
                return true;
            case 106:
                setHandlerItem((StartUpMainViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setStartUpItem(@Nullable StartUpMainListModel startUpItem) {
        // The field is written before the bit is set, so a pass that sees bit 1 reads the new
        // item; notifyPropertyChanged uses the same id as setVariable.
        this.startUpItem = startUpItem;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(@Nullable Integer badgeCount) {
        // Bit 2 is never tested in executeBindings, so the new count only matters at the next
        // click.
        this.badgeCount = badgeCount;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setHandlerItem(@Nullable StartUpMainViewModel handlerItem) {
        // Like bit 2, bit 4 triggers no view update; the handler is read only when the card is
        // clicked.
        this.handlerItem = handlerItem;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private StartUpMainListItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Index 0, the card, and 6, the status text, are kept here; 1 to 5 go to the base class,
        // the last three out of index order.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4]);
        // Clears the tags mapBindings found each view by, before the root gets its own tag.
        this.logoImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.statusView = (AppCompatTextView) bindings[6];
        this.statusView.setTag(null);
        this.nameView.setTag(null);
        this.coreMessageView.setTag(null);
        this.investmentHopeView.setTag(null);
        this.subContentsView.setTag(null);

        setRootTag(root);
        // This binding is the listener's callback target with source id 1; it must exist before
        // invalidateAll schedules the pass that attaches it.
        clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 0x1);
        invalidateAll();
    }

}
