/*
 * Fills one funding-experience list row from an item and sends its taps to a view model. setItem
 * and setViewModel store their value, mark a dirty bit and ask for a rebind. executeBindings later
 * takes those bits and pushes the derived text, visibility and photo into the views. The view
 * model is read only when a tap arrives, so changing it alone updates no view. The root layout and
 * the title view both run the same click action.
 */
package app.binding;

import com.lornera.wadiz.analytics.TraceClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.network.dto.benefit.ResponseFundingExperience;
import com.lornera.wadiz.view.benefit.event.experience.BenefitFundingExperienceViewModel;
import com.lornera.wadiz.view.benefit.event.experience.ExperienceItem;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class BenefitExperienceBinding extends BenefitFundingExperienceBinding3 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private final View.OnClickListener primaryClickListener;

    @Nullable
    private final View.OnClickListener secondaryClickListener;

    /**
     * Dirty bits are 0x1 for an item change, 0x2 for a view model change and 0x4 for a full
     * rebind. The field starts at all ones, so the binding counts as pending until invalidateAll
     * in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public BenefitExperienceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // mapBindings walks the inflated tree into an 8-slot array, with the root in slot 0. Both
        // lookup tables are null, so every slot is found by the views' binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));

    }

    private BenefitExperienceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6], (ImageView) bindings[3], (ShapeableImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5]);

        // Clearing the tags removes the binding markers mapBindings used, which leaves the tags
        // free.
        this.titleView.setTag(null);

        this.subtitleView.setTag(null);

        this.dateView.setTag(null);

        this.imageView.setTag(null);

        this.shapeImageView.setTag(null);

        setRootTag(root);

        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.labelView.setTag(null);

        this.valueView.setTag(null);

        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on. executeBindings
        // puts id 1 on the root layout and id 2 on the title view.
        primaryClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);

        secondaryClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // This assigns rather than ORs. 0x4 falls inside every mask that executeBindings
            // tests, so this bit alone rebinds every view.
            mDirtyFlags = 0x4L;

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

    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // 43 selects the item and 106 the view model. A value of the wrong type throws
        // ClassCastException at the cast. Any other id returns false, so the caller can tell that
        // nothing was set.
        if (43 == variableId) {

            setItem((ExperienceItem.FundingExperienceProject) variable);

        } else if (106 == variableId) {

            setViewModel((BenefitFundingExperienceViewModel) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void setItem(@Nullable ExperienceItem.FundingExperienceProject Item) {

        this.itemModel = Item;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(43);

        super.requestRebind();

    }

    public void setViewModel(@Nullable BenefitFundingExperienceViewModel ViewModel) {

        this.viewModel = ViewModel;

        synchronized (this) {

            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(106);

        super.requestRebind();

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        // The bits are copied and cleared under one lock. A setter that runs during binding
        // therefore marks fresh bits for the next pass instead of having them wiped.
        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        ExperienceItem.FundingExperienceProject item = this.itemModel;

        // This is nonzero when the item changed (0x1) or a full rebind is due (0x4). A change to
        // the view model alone (0x2) gives 0 here.
        long itemDirtyFlags = dirtyFlags & 0x5L;

        boolean imageVisible = false;

        String itemTags;

        boolean hasCategory;

        boolean hasTags;

        String categoryString;

        String projectTitle;

        String projectPhotoUrl;

        if (itemDirtyFlags != 0) {

            ResponseFundingExperience.Project itemProject;

            if (item != null) {

                // read item.tags

                itemTags = item.getTags();

                // read item.project

                itemProject = item.getProject();

            } else {

                itemProject = null;

                itemTags = null;

            }

            // The category counts as present unless the lookup chain ends in null. A null item,
            // project or campaign all leave categoryString null, so hasCategory becomes false.
            hasCategory = true;

            hasTags = itemTags != null;

            ResponseFundingExperience.Campaign projectCampaign;

            if (itemProject != null) {

                // read item.project.photoUrl

                projectPhotoUrl = itemProject.getPhotoUrl();

                // read item.project.title

                projectTitle = itemProject.getTitle();

                // read item.project.campaign

                projectCampaign = itemProject.getCampaign();

            } else {

                projectCampaign = null;

                projectPhotoUrl = null;

                projectTitle = null;

            }

            if (projectCampaign != null) {

                // read item.project.campaign.categoryString

                categoryString = projectCampaign.getCategoryString();

            } else {

                categoryString = null;

            }

            if (categoryString == null) {

                hasCategory = false;

            }

            if (itemDirtyFlags != 0) {

                if (hasCategory) {

                    dirtyFlags |= 0x10L;

                } else {

                    dirtyFlags |= 0x8L;

                }

            }

        } else {

            // When no item bits are dirty, defaults fill the locals, but the view block below is
            // skipped, so no view is overwritten.
            hasCategory = false;

            hasTags = false;

            categoryString = null;

            projectTitle = null;

            itemTags = null;

            projectPhotoUrl = null;

        }

        long bindDirtyFlags = dirtyFlags & 0x5L;

        // the image shows only when both the category and the tags are present
        if (bindDirtyFlags != 0 && hasCategory) {

            imageVisible = hasTags;

        }

        // The click listeners and the 8 dp corner radius depend on no variable, so they are
        // applied only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewExtensionsKt.setTraceClick(this.titleView, secondaryClickListener, (TraceClickListener) null, (Boolean) null);

            ViewExtensionsKt.setCornerRadiusDp(this.shapeImageView, 8);

            ViewExtensionsKt.setTraceClick(this.rootLayout, primaryClickListener, (TraceClickListener) null, (Boolean) null);

        }

        // Example: tags "a,b" and a campaign whose categoryString is "Food" show the subtitle
        // "Food", the image, the label and the value "a,b". With no campaign, the subtitle and the
        // image hide, while the label and the value still follow the tags.
        if (bindDirtyFlags != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, categoryString);

            VisibilityBindingAdapter.setVisible(this.subtitleView, hasCategory);

            TextViewBindingAdapter.setText(this.dateView, projectTitle);

            VisibilityBindingAdapter.setVisible(this.imageView, imageVisible);

            // projectPhotoUrl is null here when the item or its project is missing.
            ViewExtensionsKt.loadImageWithOptions(this.shapeImageView, projectPhotoUrl, 0, 0, null, false, 0.0F, 0.0F, false, false);

            VisibilityBindingAdapter.setVisible(this.labelView, hasTags);

            TextViewBindingAdapter.setText(this.valueView, itemTags);

            VisibilityBindingAdapter.setVisible(this.valueView, hasTags);

        }

    }

    @Override

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        switch (sourceId) {

            // A tap on the root layout passes the current item, which may be null, to the view
            // model. With no view model set, the tap is ignored.
            case 1: {

                BenefitFundingExperienceViewModel viewModel = this.viewModel;

                ExperienceItem.FundingExperienceProject itemModel = this.itemModel;

                if (viewModel != null) {

                    viewModel.onProjectClick(itemModel);

                }

                break;

            }

            // A tap on the title view runs the same action as a tap on the root.
            case 2: {

                BenefitFundingExperienceViewModel viewModel = this.viewModel;

                ExperienceItem.FundingExperienceProject itemModel = this.itemModel;

                if (viewModel != null) {

                    viewModel.onProjectClick(itemModel);

                }

                break;

            }

        }

    }

}
