/*
 * Concrete binding that renders a popular-keyword card made of a container, a title and a keyword
 * RecyclerView. setCard stores the card, marks bit 0x1 and requests a rebind. executeBindings then
 * reads the keyword list and card name, shows the container with a 32 dp bottom margin only when
 * there is at least one keyword, and pushes the list and title into their views. setViewModel only
 * stores its value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class SearchPopularCardBinding extends SearchHomePopularCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds the three views through their layout tags, as container
     * 0, title 1 and list 2; the constructor then clears those tags with setTag(null).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public SearchPopularCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchPopularCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it falls inside the 0x5 mask, so the next
                // executeBindings rereads the card.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 43 goes to setCard and id 106 to setViewModel; any other id returns false to tell the
        // caller it was not handled.
        if (43 == variableId) {
            setCard((com.lornera.wadiz.model.search.SearchHomePopularCard) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.lornera.wadiz.view.search.SearchActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable com.lornera.wadiz.model.search.SearchHomePopularCard Card) {
        this.card = Card;
        // Bit 0x1 marks the card as changed. Observers of property 43 are notified before the
        // rebind is requested.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * No dirty bit, notification or rebind request follows, and executeBindings never reads
     * viewModel, so changing it alone updates nothing on screen.
     */
    public void setViewModel(@Nullable com.lornera.wadiz.view.search.SearchActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during binding
            // sets bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // card
        com.lornera.wadiz.model.search.SearchHomePopularCard card = this.card;
        int itemsCount = 0;
        // card.keywords
        java.util.List<com.lornera.wadiz.model.search.SearchHomePopularCard.SearchKeyword> cardKeywords = null;
        // card.cardName
        java.lang.String cardCardName = null;
        // itemsCount > 0
        boolean itemsCountGt0 = false;
        // itemsCount > 0 ? 32 : 0
        int bottomMarginDp = 0;



        // Mask 0x5 covers the card bit and the refresh bit. Example: a card with three keywords
        // gives itemsCount 3, itemsCountGt0 true and a margin of 32. A null card or a null keyword
        // list gives 0, false and 0, and passes null to the list and the title.
        if ((dirtyFlags & 0x5L) != 0) {



                if (card != null) {
                    // read card.keywords
                    cardKeywords = card.getKeywords();
                    // read card.cardName
                    cardCardName = card.getCardName();
                }


                // read card.keywords.size()
                itemsCount = cardKeywords != null ? cardKeywords.size() : 0;


                // read itemsCount > 0
                itemsCountGt0 = (itemsCount) > (0);
            // The 0x10 and 0x8 branch bits are set only on the local copy, and nothing later tests
            // them.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemsCountGt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read itemsCount > 0 ? 32 : 0
                bottomMarginDp = itemsCountGt0 ? 32 : 0;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            ViewExtensionsKt.setBottomMarginDp(this.container, bottomMarginDp);
            VisibilityBindingAdapter.setVisible(this.container, itemsCountGt0);
            ProjectListBindingAdapter.setItems(this.recyclerView, cardKeywords, false, false);
            TextViewBindingAdapter.setText(this.titleText, cardCardName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
