/*
 * Holds the views of a contact and social section, a RecyclerView, seven text views and two header
 * Views, plus two binding variables: a HomeMoreViewModel and a MoreMenu. Setters for the variables
 * are abstract, so a subclass decides how storing a value triggers a rebind, while the getters
 * here only return the protected fields. The class also exposes second names for shared state:
 * recyclerView is the same RecyclerView object as recyclerHomeMoreSocial, and getMenu/setMenu
 * reach the same moreMenu as getMoreMenu/setMoreMenu.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lornera.wadiz.network.dto.MoreMenu;
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;

/** Generated-binding base for the layout that HomeMoreServiceBinding binds: its views and variables. */
public abstract class ContactBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerHomeMoreSocial;

    @NonNull
    public final AppCompatTextView emailText;

    @NonNull
    public final AppCompatTextView textHomeMoreServiceMakerHeader;

    @NonNull
    public final AppCompatTextView telText;

    @NonNull
    public final AppCompatTextView textHomeMoreServiceMakerDesc;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView textHomeMoreServiceInvestingDesc;

    @NonNull
    public final AppCompatTextView textHomeMoreServiceFundingDesc;

    @NonNull
    public final View viewHomeMoreServiceSocialHeader;

    @NonNull
    public final View viewHomeMoreServiceMakerHeader;

    /**
     * Read by getViewModel and written only through the subclass's setViewModel; this class never
     * assigns it.
     */
    @Nullable
    protected HomeMoreViewModel viewModel;

    @Nullable
    protected MoreMenu moreMenu;

    protected ContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerHomeMoreSocial,
            AppCompatTextView emailText,
            AppCompatTextView textHomeMoreServiceMakerHeader,
            AppCompatTextView telText,
            AppCompatTextView textHomeMoreServiceMakerDesc,
            AppCompatTextView titleText,
            AppCompatTextView textHomeMoreServiceInvestingDesc,
            AppCompatTextView textHomeMoreServiceFundingDesc,
            View viewHomeMoreServiceSocialHeader,
            View viewHomeMoreServiceMakerHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerHomeMoreSocial = recyclerHomeMoreSocial;
        // Assigned right after recyclerHomeMoreSocial, so both final fields refer to one view; an
        // adapter or layout manager set through either name applies to the same list.
        this.recyclerView = this.recyclerHomeMoreSocial;
        this.emailText = emailText;
        this.textHomeMoreServiceMakerHeader = textHomeMoreServiceMakerHeader;
        this.telText = telText;
        this.textHomeMoreServiceMakerDesc = textHomeMoreServiceMakerDesc;
        this.titleText = titleText;
        this.textHomeMoreServiceInvestingDesc = textHomeMoreServiceInvestingDesc;
        this.textHomeMoreServiceFundingDesc = textHomeMoreServiceFundingDesc;
        this.viewHomeMoreServiceSocialHeader = viewHomeMoreServiceSocialHeader;
        this.viewHomeMoreServiceMakerHeader = viewHomeMoreServiceMakerHeader;
    }

    public abstract void setViewModel(@Nullable HomeMoreViewModel viewModel);

    @Nullable
    public HomeMoreViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setMoreMenu(@Nullable MoreMenu moreMenu);

    @Nullable
    public MoreMenu getMoreMenu() {
        return moreMenu;
    }

    /** recyclerHomeMoreSocial under the id HomeMoreAdapter reads. */
    public final RecyclerView recyclerView;

    /** moreMenu under the name HomeMoreAdapter's contact row sets (`menu`). */
    @Nullable
    public MoreMenu getMenu() {
        return moreMenu;
    }

    /**
     * Delegates instead of writing moreMenu directly, so the subclass's change notification and
     * rebind run the same way as for setMoreMenu.
     */
    public void setMenu(@Nullable MoreMenu menu) {
        setMoreMenu(menu);
    }
}
