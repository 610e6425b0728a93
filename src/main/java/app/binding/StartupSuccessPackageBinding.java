/*
 * Data binding for a package card. setPackageModel and setAdapter each store their variable, set a
 * dirty bit and request a rebind. executeBindings later copies the package's texts, icon and price
 * label into the views and feeds the adapter's packageAvailable flag into the title's enabled
 * state. The dirty bits, guarded by the object's monitor, decide which blocks run, and the
 * ObservableBoolean registered in slot 0 feeds changes back through onFieldChange. The title's
 * click listener is attached once, on the full pass that invalidateAll starts.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.BR;
import com.lornera.wadiz.R;
import androidx.databinding.adapters.TextViewBindingAdapter;


/**
 * Binds a StartupSuccessPackageModel and a TalnoTecViewModel to a package card. The title's
 * one click listener hands the current package to the adapter.
 */
public class StartupSuccessPackageBinding extends StartupSuccessBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to their slot in the bindings array;
     * mapBindings finds them by id in the inflated tree.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 8 to 13 follow the tagged views in slots 0 to 7, so the 14 slots passed to
        // mapBindings cover every view this binding references.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.packageListGuidelineStart, 8);
        sViewsWithIds.put(R.id.packageListGuidelineEnd, 9);
        sViewsWithIds.put(R.id.packageListTextContainer, 10);
        sViewsWithIds.put(R.id.packageListTextLabelContainer, 11);
        sViewsWithIds.put(R.id.startupSuccessSummaryLabel, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView priceText;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks root and fills a 14-slot array, which the private
     * constructor unpacks by index.
     */
    public StartupSuccessPackageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StartupSuccessPackageBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks, matching the single slot 0
        // that updateRegistration uses for packageAvailable.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.lornera.wadiz.view.custom.LockableRecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[12]
            );
        // Setting each tag to null clears the marker that mapBindings matched on, leaving these
        // view tags free.
        this.title.setTag(null);
        this.icon.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.nameText.setTag(null);
        this.priceText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.priceText.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // listeners
        clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Construction ends with flag 0x8 set and a rebind requested, so the first executeBindings
        // runs every branch even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 alone selects every block in executeBindings,
                // because each mask tested there (0xa, 0xd, 0x8) contains that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1L, so this reports pending work even before the
            // constructor's invalidateAll narrows it to 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable ids are the same ones the setters pass to notifyPropertyChanged; an unknown
        // id leaves both fields untouched and returns false.
        if (60 == variableId) {
            setPackageModel((com.lornera.wadiz.model.startup.StartupSuccessPackageModel) variable);
        }
        else if (106 == variableId) {
            setAdapter((talnotec.TalnoTecViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackageModel(@Nullable com.lornera.wadiz.model.startup.StartupSuccessPackageModel PackageModel) {
        this.packageModel = PackageModel;
        synchronized(this) {
            // Flag 0x2 falls under mask 0xa, so the package texts, icon and original-price label
            // refresh on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        // requestRebind only schedules the pass, so setting both variables in a row produces one
        // executeBindings with flags 0x6.
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable talnotec.TalnoTecViewModel Adapter) {
            this.adapter = Adapter;
        synchronized(this) {
            // Flag 0x4 falls under mask 0xd, so a new adapter re-registers packageAvailable and
            // recomputes the title's enabled state without touching the package texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, and updateRegistration in executeBindings registers it; any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlag(androidx.databinding.ObservableBoolean ViewModelFlag, int fieldId) {
        // Only a whole-value change (BR._all) of the ObservableBoolean sets flag 0x1; returning
        // true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and reset under the lock and the work runs outside it, so a setter
        // running meanwhile sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one packageModel and one adapter even if a setter
        // replaces a field midway.
        com.lornera.wadiz.model.startup.StartupSuccessPackageModel packageModel = this.packageModel;
        talnotec.TalnoTecViewModel adapter = this.adapter;
        java.lang.String titleString = null;
        java.lang.String iconImagePackage = null;
        java.lang.String subTitlePackage = null;
        java.lang.String nameTextPackage = null;
        java.lang.String priceTextPackage = null;
        java.lang.Long priceLongPackage = null;
        boolean adapterViewModelPackageAvailableGet = false;
        boolean adapterViewModelPackageAvailableGet1 = false;
        androidx.databinding.ObservableBoolean adapterViewModelPackageAvailable = null;
        boolean datePrice0 = false;
        java.lang.String label1Package = null;

        if ((dirtyFlags & 0xaL) != 0) {



                // With a null packageModel every string stays null, and the price below unboxes to
                // 0.
                if (packageModel != null) {
                    // read package.image
                    iconImagePackage = packageModel.getImage();
                    // read package.subTitle
                    subTitlePackage = packageModel.getSubTitle();
                    // read package.name
                    nameTextPackage = packageModel.getName();
                    // read package.originalPrice
                    priceLongPackage = packageModel.getOriginalPrice();
                    // read package.priceString
                    priceTextPackage = packageModel.getPriceString();
                    // read package.title
                    titleString = packageModel.getTitle();
                }


                // read safeUnbox(package.originalPrice)
                long priceLongPackageLong = androidx.databinding.ViewDataBinding.safeUnbox(priceLongPackage);
                // read package.originalPrice > 0
                datePrice0 = (priceLongPackageLong) > (0);
                // read NumberFormat.getInstance()
                java.text.NumberFormat numberFormatInstance = java.text.NumberFormat.getInstance();
                // read @string/startup_success_label_original_price
                java.lang.String label2InstanceGetResourcesGetStringStartupSuccessLabelOriginalPrice0 = this.label1.getResources().getString(R.string.startup_success_label_original_price, numberFormatInstance.format(priceLongPackageLong));

                // Worked case: an originalPrice of 12000 goes through the default-locale
                // NumberFormat (12,000 in an English locale) into the original-price string; with
                // 0 or null the text is still built, but label1 is hidden because datePrice0 is
                // false.
                label1Package = label2InstanceGetResourcesGetStringStartupSuccessLabelOriginalPrice0;
        }
        if ((dirtyFlags & 0xdL) != 0) {



                // A null adapter leaves the observable null, and updateRegistration then drops any
                // earlier listener on slot 0.
                if (adapter != null) {
                    // read adapter.packageAvailable
                    adapterViewModelPackageAvailable = adapter.getPackageAvailable();
                }
                // Registering slot 0 lets a later set() on packageAvailable reach onFieldChange,
                // which sets flag 0x1 so this block runs again.
                updateRegistration(0, adapterViewModelPackageAvailable);


                // A missing observable leaves the value false, so the negated value handed to the
                // title is true.
                if (adapterViewModelPackageAvailable != null) {
                    // read adapter.packageAvailable.get()
                    adapterViewModelPackageAvailableGet = adapterViewModelPackageAvailable.get();
                }
                // read !adapter.packageAvailable.get()
                adapterViewModelPackageAvailableGet1 = !adapterViewModelPackageAvailableGet;
        }
        // Uses the same mask as the computation above, so the title only receives a value computed
        // in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewExtensionsKt.setEnabledState(this.title, adapterViewModelPackageAvailableGet1);
        }
        // Only invalidateAll sets flag 0x8, so the click listener is attached on the full pass and
        // not when a variable changes.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewExtensionsKt.setTraceClick(this.title, this.clickListener, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // All package views update together; every value here is null or false when
            // packageModel is null.
            ViewExtensionsKt.loadResourceByName(this.icon, iconImagePackage, 0);
            TextViewBindingAdapter.setText(this.nameText, nameTextPackage);
            TextViewBindingAdapter.setText(this.priceText, priceTextPackage);
            VisibilityBindingAdapter.setVisible(this.label1, datePrice0);
            TextViewBindingAdapter.setText(this.label1, label1Package);
            TextViewBindingAdapter.setText(this.label2, subTitlePackage);
            TextViewBindingAdapter.setText(this.label3, titleString);
        }
    }
    /**
     * Reached through clickListener with source id 1, the only callback this binding creates, so
     * sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // packageModel
        com.lornera.wadiz.model.startup.StartupSuccessPackageModel packageModel = this.packageModel;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        talnotec.TalnoTecViewModel adapter = this.adapter;



        // Fields are read at click time, so the dialog gets the package bound most recently; with
        // no adapter the click does nothing, while a null packageModel is still passed on.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {



            adapter.showPackageDialog(packageModel);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): adapter.packageAvailable
        flag 1 (0x2L): packageModel
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
