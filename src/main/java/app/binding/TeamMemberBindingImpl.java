/*
 * Binds a TeamMemberModel and a TeamMemberPresenter to a team member row. The row shows name,
 * position and role texts, a circular profile image, a badge for the viewer's own entry, and a bio
 * text whose visibility and wording depend on the member's type and admin role. Only setMember and
 * full invalidation change views, through bits 0x2 and 0x4 of mDirtyFlags; the presenter is read
 * only when a view is clicked. Three click listeners are built once in the constructor, attached
 * only on full invalidation, and each routes through _internalCallbackOnClick by a fixed source
 * id.
 */
package app.binding;

import app.teammember.TeamMemberPresenter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.startup.TeamMemberAdminType;
import com.lornera.wadiz.model.startup.TeamMemberModel;
import com.lornera.wadiz.model.startup.TeamMemberType;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class TeamMemberBindingImpl extends TeamMemberBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final AppCompatTextView detailButton = linkText;
    /**
     * Like detailButton, this initializer runs after the super constructor returns, so countText
     * is already assigned when it is read.
     */
    private final AppCompatTextView addButton = countText;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids put layout_decoration and ivOptions into slots 9 and 10, and the other slots
        // come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_decoration, 9);
        sViewsWithIds.put(R.id.ivOptions, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView mineBadge;
    // listeners
    @Nullable
    private final View.OnClickListener detailClickListener;
    @Nullable
    private final View.OnClickListener editClickListener;
    @Nullable
    private final View.OnClickListener addClickListener;

    public TeamMemberBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eleven slots, 0 to 10; slot 0 is the root layout and slot 2 the own-entry
        // badge, both kept only in this class.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TeamMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[8]
            , (AppCompatImageView) bindings[10]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        this.detailButton.setTag(null);
        this.addButton.setTag(null);
        this.bioText.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mineBadge = (AppCompatTextView) bindings[2];
        this.mineBadge.setTag(null);
        this.nameText.setTag(null);
        this.roleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        detailClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        // Each listener carries the source id that picks its case in _internalCallbackOnClick: 3
        // for detail, 1 for edit and 2 for add.
        editClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        addClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        // This runs after the listeners exist, so the pass it requests attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches click listeners and is also inside mask 0x6,
                // so the first pass binds both the member fields and the listeners.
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
        // Id 106 routes to setMemberAction and 56 to setMember; other ids return false.
        if (106 == variableId) {
            setMemberAction((TeamMemberPresenter) variable);
        }
        else if (56 == variableId) {
            setMember((TeamMemberModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberAction(@Nullable TeamMemberPresenter MemberAction) {
        this.memberAction = MemberAction;
        synchronized(this) {
            // No block in executeBindings tests 0x1. The listeners read memberAction at click
            // time, so a new presenter takes effect without redrawing views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setMember(@Nullable TeamMemberModel Member) {
        this.member = Member;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass re-reads every member field and
            // rebinds the bio, the image, the badge and the three texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered with this binding, so changes reach it only through the
        // setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the setters' lock, so a bit set meanwhile is handled
        // in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bioTextString = null;
        java.lang.Boolean memberIsMine = null;
        TeamMemberType memberMemberType = null;
        TeamMemberAdminType memberTeamAdminType = null;
        java.lang.String memberRole = null;
        java.lang.String memberPosition = null;
        java.lang.String memberName = null;
        java.lang.String memberProfilePhotoUrl = null;
        boolean memberTeamAdminTypeNONE = false;
        boolean memberMemberTypeWADIZ = false;
        boolean safeUnboxMemberIsMine = false;
        TeamMemberModel member = this.member;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null member every read is skipped: both type checks and the unboxed
                // isMine come out false, and the bio uses the second string.
                if (member != null) {
                    // read member.profilePhotoUrl
                    memberProfilePhotoUrl = member.getProfilePhotoUrl();
                    // read member.memberType
                    memberMemberType = member.getMemberType();
                    // read member.teamAdminType
                    memberTeamAdminType = member.getTeamAdminType();
                    // read member.isMine
                    memberIsMine = member.isMine();
                    // read member.role
                    memberRole = member.getRole();
                    // read member.position
                    memberPosition = member.getPosition();
                    // read member.name
                    memberName = member.getName();
                }


                // read member.memberType == TeamMemberType.WADIZ
                memberMemberTypeWADIZ = (memberMemberType) == (TeamMemberType.WADIZ);
                // read member.teamAdminType == TeamMemberAdminType.NONE
                memberTeamAdminTypeNONE = (memberTeamAdminType) == (TeamMemberAdminType.NONE);
                // read member.isMine.booleanValue()
                safeUnboxMemberIsMine = androidx.databinding.ViewDataBinding.safeUnbox(memberIsMine);
                if((dirtyFlags & 0x6L) != 0) {
                    if(memberTeamAdminTypeNONE) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // the text depends on whether the member has no admin role
                bioTextString = this.bioText.getResources().getString(memberTeamAdminTypeNONE ? R.string.team_member_bio_text_string_text : R.string.team_member_bio_text_string_text_2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, memberType WADIZ with teamAdminType NONE shows bioText with the first
            // string. WADIZ with any other admin type, or null, shows it with the second. Any
            // other memberType passes false to setVisible.
            VisibilityBindingAdapter.setVisible(this.bioText, memberMemberTypeWADIZ);
            TextViewBindingAdapter.setText(this.bioText, bioTextString);
            // loadCircleImage is called again on every member change, even when the URL is
            // unchanged.
            ViewExtensionsKt.loadCircleImage(this.icon, memberProfilePhotoUrl, null);
            VisibilityBindingAdapter.setVisible(this.mineBadge, safeUnboxMemberIsMine);
            TextViewBindingAdapter.setText(this.nameText, memberName);
            // roleText shows position and statusText shows role, following the getters rather than
            // the view names.
            TextViewBindingAdapter.setText(this.roleText, memberPosition);
            TextViewBindingAdapter.setText(this.statusText, memberRole);
        }
        // The listeners are final and never replaced, so they are attached only on full
        // invalidation; the edit listener goes on bioText.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewExtensionsKt.setTraceClick(this.detailButton, this.detailClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.addButton, this.addClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.bioText, this.editClickListener, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // In every case a null memberAction makes the click do nothing, while member is passed on
        // as it is, null included.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // member
                TeamMemberModel member = this.member;
                // memberAction
                TeamMemberPresenter memberAction = this.memberAction;
                // memberAction.showMemberDetail(member)
                boolean memberActionNotNull = false;



                memberActionNotNull = (memberAction) != (null);
                if (memberActionNotNull) {


                    // The member passed is the value held at click time, not the one from the last
                    // binding pass.
                    memberAction.showMemberDetail(member);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // member
                TeamMemberModel member = this.member;
                // memberAction
                TeamMemberPresenter memberAction = this.memberAction;
                // memberAction.showMemberEdit(member)
                boolean memberActionNotNull = false;



                memberActionNotNull = (memberAction) != (null);
                if (memberActionNotNull) {


                    // This is reached from the bioText click, the only view given
                    // editClickListener.
                    memberAction.showMemberEdit(member);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // member
                TeamMemberModel member = this.member;
                // memberAction
                TeamMemberPresenter memberAction = this.memberAction;
                // memberAction.addMember("", member)
                boolean memberActionNotNull = false;



                memberActionNotNull = (memberAction) != (null);
                if (memberActionNotNull) {


                    // This is reached from addButton, which is the base class's countText view.
                    memberAction.addMember("", member);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
