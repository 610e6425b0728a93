/*
 * Binds a maker card: card model fields become the texts, visibility, margins, alpha and icons of
 * its labels and buttons. Clicks on the card and its three buttons go to the view model both as
 * actions and as trace events. The setters set dirty bits and request a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views they cover. The view
 * model's state flow is observed as local field 0, so a change to it sets bit 0x1 and reruns the
 * icon binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.model.mypage.MakerEventType;
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType;
import com.lornera.wadiz.network.dto.mypage.MyWadizMakerCardModel;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;

import kotlinx.coroutines.flow.StateFlow;

import java.util.List;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Silences the unchecked cast of the observed object to StateFlow<Boolean> in onFieldChange.
 */
@SuppressWarnings("unchecked")
public class MyWadizMakerCardBinding extends MakerCardDataBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only contextView is found by its id, at slot 15 of the 16-slot array; every other view
        // is found through its binding tag.
        sViewsWithIds.put(R.id.contextView, 15);
    }
    // views
    private final MaterialCardView cardView;
    // listeners
    private final View.OnClickListener button3ClickListener;
    /**
     * One click listener and one trace listener per clickable view; each forwards to this class
     * with its own source id.
     */
    private final View.OnClickListener button2ClickListener;
    private final TraceClickListener button3TraceListener;
    private final TraceClickListener button2TraceListener;
    private final View.OnClickListener buttonClickListener;
    private final View.OnClickListener cardClickListener;

    /**
     * Maps the inflated layout into a 16-slot array (indices 0 to 15) and hands it to the private
     * constructor.
     */
    public MyWadizMakerCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MyWadizMakerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots are cast and passed in the order the superclass constructor declares its
        // views; slot 1, the card view, is not among them and is kept here as cardView.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[12]
                , (MaterialButton) bindings[14]
                , (MaterialButton) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (ShapeableImageView) bindings[8]
                , (RecyclerView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (MaterialButton) bindings[3]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[5]
        );
        // Clears the binding tags that mapBindings used to locate each view, now that the views
        // are held in fields.
        this.button.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.layoutBottom.setTag(null);
        this.ivThumbnail.setTag(null);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.rv.setTag(null);
        this.tvFinalDate.setTag(null);
        this.tvGauge.setTag(null);
        this.tvLeftDate.setTag(null);
        this.tvNumber.setTag(null);
        this.tvSubtitle2.setTag(null);
        this.tvTitle2.setTag(null);
        this.tvType.setTag(null);
        this.vgState.setTag(null);
        setRootTag(root);
        // listeners
        this.button3ClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        this.button2ClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 7);
        this.button3TraceListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 4);
        this.button2TraceListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 8);
        this.buttonClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 5);
        this.cardClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        this.buttonTraceListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 6);
        this.cardTraceListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 2);
        // Sets only the full-rebind bit 0x8, which lies inside both the 0xa and 0xf masks, so the
        // first pass binds every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when the registered state flow emits; it marks bit 0x1 and
     * returns true so the runtime schedules a rebind. Any other field id is ignored and returns
     * false.
     */
    private boolean onStateChanged(StateFlow<Boolean> stateFlow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // New message button: opens the message link only when both models and the card's new
            // message are present.
            case 7: {
                MyWadizMakerViewModel viewModel = mViewModel;
                MyWadizMakerCardModel cardModel = mCardModel;
                if (viewModel != null && cardModel != null) {
                    BaseMakerCardType.NewMessage cardModelNewMessage = cardModel.getNewMessage();
                    if (cardModelNewMessage != null) {
                        viewModel.trackUrl(cardModelNewMessage.getLinkUrl());
                    }
                }
                break;
            }
            // First button, bound to button3. A dialog on the button takes precedence over its
            // link. Example: dialog null and isStoreProject true gives
            // trackEvent("SHOW_STORE_DIALOG", link). With isStoreProject false the link goes to
            // trackUrl instead.
            case 3: {
                MyWadizMakerCardModel cardModel = mCardModel;
                MyWadizMakerViewModel viewModel = mViewModel;
                if (cardModel != null) {
                    BaseMakerCardType.ButtonData cardModelGetFirstBtn = cardModel.getFirstBtn();
                    if (cardModelGetFirstBtn != null) {
                        BaseMakerCardType.ButtonActionDialog cardModelGetFirstBtnGetDialog = cardModelGetFirstBtn.getDialog();
                        if (cardModelGetFirstBtnGetDialog == null) {
                            if (cardModel.isStoreProject()) {
                                if (viewModel != null) {
                                    viewModel.trackEvent("SHOW_STORE_DIALOG", cardModelGetFirstBtn.getLinkUrl());
                                }
                            } else if (viewModel != null) {
                                viewModel.trackUrl(cardModelGetFirstBtn.getLinkUrl());
                            }
                        } else if (viewModel != null) {
                            viewModel.showCommentBottomDialog(cardModelGetFirstBtnGetDialog, cardModel);
                        }
                    }
                }
                break;
            }
            // Second button, bound to button; same rules as the first button, applied to
            // getSecondBtn.
            case 5: {
                MyWadizMakerCardModel cardModel = mCardModel;
                MyWadizMakerViewModel viewModel = mViewModel;
                if (cardModel != null) {
                    BaseMakerCardType.ButtonData cardModelGetSecondBtn = cardModel.getSecondBtn();
                    if (cardModelGetSecondBtn != null) {
                        BaseMakerCardType.ButtonActionDialog cardModelGetSecondBtnGetDialog = cardModelGetSecondBtn.getDialog();
                        if (cardModelGetSecondBtnGetDialog == null) {
                            if (cardModel.isStoreProject()) {
                                if (viewModel != null) {
                                    viewModel.trackEvent("SHOW_STORE_DIALOG", cardModelGetSecondBtn.getLinkUrl());
                                }
                            } else if (viewModel != null) {
                                viewModel.trackUrl(cardModelGetSecondBtn.getLinkUrl());
                            }
                        } else if (viewModel != null) {
                            viewModel.showCommentBottomDialog(cardModelGetSecondBtnGetDialog, cardModel);
                        }
                    }
                }
                break;
            }
            // Card click: the card name's link goes to trackEvent with "SHOW_STORE_DIALOG" for a
            // store project, or to trackUrl otherwise. Nothing happens when the card name or its
            // link is null.
            case 1: {
                MyWadizMakerCardModel cardModel = mCardModel;
                MyWadizMakerViewModel viewModel = mViewModel;
                if (cardModel != null) {
                    if (cardModel.isStoreProject()) {
                        if (viewModel != null) {
                            BaseMakerCardType.MyWadizCardName cardModelGetCardName = cardModel.getCardName();
                            if (cardModelGetCardName != null) {
                                BaseMakerCardType.CardLink cardModelGetCardNameGetLink = cardModelGetCardName.getLink();
                                if (cardModelGetCardNameGetLink != null) {
                                    viewModel.trackEvent("SHOW_STORE_DIALOG", cardModelGetCardNameGetLink.getLinkUrl());
                                }
                            }
                        }
                    } else if (viewModel != null) {
                        BaseMakerCardType.MyWadizCardName cardModelGetCardName = cardModel.getCardName();
                        if (cardModelGetCardName != null) {
                            BaseMakerCardType.CardLink cardModelGetCardNameGetLink = cardModelGetCardName.getLink();
                            if (cardModelGetCardNameGetLink != null) {
                                viewModel.trackUrl(cardModelGetCardNameGetLink.getLinkUrl());
                            }
                        }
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
        // dirty bits: 0x1 state flow, 0x2 card model, 0x4 view model, 0x8 full rebind
        MyWadizMakerCardModel cardModel = mCardModel;
        MyWadizMakerViewModel viewModel = mViewModel;
        // Mask 0xa is the card model bit 0x2 plus the full-rebind bit 0x8. A change of only the
        // view model (0x4) or of the state flow (0x1) skips all card texts and layout values.
        long dirtyFlags_0xa = dirtyFlags & 0xaL;
        BaseMakerCardType.ButtonData cardModelFirstBtn;
        BaseMakerCardType.ButtonData cardModelSecondBtn;
        String cardModelNewMessageText;
        boolean cardModelNewMessageJavaLangObjectNull;
        int layoutBottomColor;
        boolean cardModelSecondBtnJavaLangObjectNull;
        String cardModelMainDataType;
        String cardModelSubDataData;
        boolean cardModelIsStoreProject;
        List<BaseMakerCardType.BadgeData> cardModelBadgeList;
        String cardModelCardNameText;
        String cardModelContextText;
        boolean cardModelFirstBtnJavaLangObjectNull;
        int cardModelIsStoreProject024;
        String cardModelMainDataText;
        String cardModelFirstBtnBadgeText;
        boolean cardModelFirstBtnBadge;
        boolean cardModelFirstBtnEnabled;
        String cardModelFirstBtnText;
        Integer cardModelCardNameIconResId;
        String cardModelCardNameGetLinkLinkText;
        boolean cardModelSecondBtnEnabled;
        boolean cardModelSecondBtnBadge;
        String cardModelSecondBtnBadgeText;
        String cardModelSecondBtnText;
        String cardModelContextThumbnailUrl;
        float secondBtnAlpha;
        boolean cardModelCardNameGetLinkLinkTextJavaLangObjectNull;
        float firstBtnAlpha;
        int cardModelIsStoreProject016;
        if (dirtyFlags_0xa != 0L) {
            BaseMakerCardType.NewMessage cardModelNewMessage;
            BaseMakerCardType.AccumulateData cardModelMainData;
            BaseMakerCardType.AccumulateData cardModelSubData;
            BaseMakerCardType.MyWadizCardName cardModelCardName;
            BaseMakerCardType.ProjectData cardModelContext;
            // A null card model leaves every derived value null or false, which clears the texts
            // and hides the buttons and badges below.
            if (cardModel != null) {
                cardModelNewMessage = cardModel.getNewMessage();
                cardModelMainData = cardModel.getMainData();
                cardModelFirstBtn = cardModel.getFirstBtn();
                cardModelSubData = cardModel.getSubData();
                cardModelIsStoreProject = cardModel.isStoreProject();
                cardModelBadgeList = cardModel.getBadgeList();
                cardModelCardName = cardModel.getCardName();
                cardModelSecondBtn = cardModel.getSecondBtn();
                cardModelContext = cardModel.getContext();
            } else {
                cardModelIsStoreProject = false;
                cardModelNewMessage = null;
                cardModelMainData = null;
                cardModelFirstBtn = null;
                cardModelSubData = null;
                cardModelBadgeList = null;
                cardModelCardName = null;
                cardModelSecondBtn = null;
                cardModelContext = null;
            }
            if (dirtyFlags_0xa != 0L) {
                dirtyFlags |= cardModelIsStoreProject ? 10272L : 5136L;
            }
            cardModelNewMessageText = cardModelNewMessage != null ? cardModelNewMessage.getText() : null;
            cardModelNewMessageJavaLangObjectNull = cardModelNewMessage != null;
            cardModelFirstBtnJavaLangObjectNull = cardModelFirstBtn != null;
            // Store projects get zero horizontal card margins and zero bottom margin; others get
            // 16 and 24, passed to the dp margin helpers.
            cardModelIsStoreProject016 = cardModelIsStoreProject ? 0 : 16;
            cardModelIsStoreProject024 = cardModelIsStoreProject ? 0 : 24;
            // Store project: colour 0, which becomes a transparent ColorDrawable. Otherwise the
            // bottom area gets the resource colour.
            layoutBottomColor = cardModelIsStoreProject ? 0 : ViewDataBinding.getColorFromResource(this.layoutBottom, R.color.follow_button_button_text_color);
            cardModelSecondBtnJavaLangObjectNull = cardModelSecondBtn != null;
            if (cardModelMainData != null) {
                cardModelMainDataText = cardModelMainData.getText();
                cardModelMainDataType = cardModelMainData.getType();
            } else {
                cardModelMainDataType = null;
                cardModelMainDataText = null;
            }
            if (cardModelFirstBtn != null) {
                cardModelFirstBtnBadgeText = cardModelFirstBtn.getBadgeText();
                cardModelFirstBtnBadge = cardModelFirstBtn.isShowBadge();
                cardModelFirstBtnEnabled = cardModelFirstBtn.getEnabled();
                cardModelFirstBtnText = cardModelFirstBtn.getText();
            } else {
                cardModelFirstBtnBadge = false;
                cardModelFirstBtnEnabled = false;
                cardModelFirstBtnBadgeText = null;
                cardModelFirstBtnText = null;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= cardModelFirstBtnEnabled ? 0x80L : 0x40L;
            }
            cardModelSubDataData = cardModelSubData != null ? cardModelSubData.getData() : null;
            BaseMakerCardType.CardLink cardModelCardNameLink;
            if (cardModelCardName != null) {
                cardModelCardNameIconResId = cardModelCardName.getIconResId();
                cardModelCardNameLink = cardModelCardName.getLink();
                cardModelCardNameText = cardModelCardName.getText();
            } else {
                cardModelCardNameText = null;
                cardModelCardNameIconResId = null;
                cardModelCardNameLink = null;
            }
            if (cardModelSecondBtn != null) {
                cardModelSecondBtnEnabled = cardModelSecondBtn.getEnabled();
                cardModelSecondBtnBadge = cardModelSecondBtn.isShowBadge();
                cardModelSecondBtnBadgeText = cardModelSecondBtn.getBadgeText();
                cardModelSecondBtnText = cardModelSecondBtn.getText();
            } else {
                cardModelSecondBtnEnabled = false;
                cardModelSecondBtnBadge = false;
                cardModelSecondBtnBadgeText = null;
                cardModelSecondBtnText = null;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= cardModelSecondBtnEnabled ? 0x200L : 0x100L;
            }
            if (cardModelContext != null) {
                cardModelContextThumbnailUrl = cardModelContext.getThumbnailUrl();
                cardModelContextText = cardModelContext.getText();
            } else {
                cardModelContextText = null;
                cardModelContextThumbnailUrl = null;
            }
            secondBtnAlpha = 0.4F;
            // A disabled button is drawn at 0.4 alpha. Example: first button enabled and second
            // disabled give button3 1.0 and button 0.4. A missing button counts as disabled.
            firstBtnAlpha = cardModelFirstBtnEnabled ? 1.0F : 0.4F;
            if (cardModelSecondBtnEnabled) {
                secondBtnAlpha = 1.0F;
            }
            if (cardModelCardNameLink != null) {
                cardModelCardNameGetLinkLinkText = cardModelCardNameLink.getLinkText();
            } else {
                cardModelCardNameGetLinkLinkText = null;
            }
            // tvGauge is shown only when the card name has link text.
            cardModelCardNameGetLinkLinkTextJavaLangObjectNull = cardModelCardNameGetLinkLinkText != null;
        } else {
            // These defaults exist only for definite assignment: the 0xa block that would read
            // them is skipped in this branch.
            layoutBottomColor = 0;
            cardModelSecondBtnJavaLangObjectNull = false;
            cardModelNewMessageJavaLangObjectNull = false;
            cardModelIsStoreProject = false;
            cardModelFirstBtnJavaLangObjectNull = false;
            cardModelIsStoreProject016 = 0;
            cardModelIsStoreProject024 = 0;
            cardModelFirstBtnBadge = false;
            cardModelFirstBtnEnabled = false;
            cardModelSecondBtnEnabled = false;
            cardModelSecondBtnBadge = false;
            cardModelCardNameGetLinkLinkTextJavaLangObjectNull = false;
            secondBtnAlpha = 0.0F;
            firstBtnAlpha = 0.0F;
            cardModelNewMessageText = null;
            cardModelMainDataType = null;
            cardModelFirstBtn = null;
            cardModelSecondBtn = null;
            cardModelContextThumbnailUrl = null;
            cardModelSubDataData = null;
            cardModelBadgeList = null;
            cardModelCardNameText = null;
            cardModelContextText = null;
            cardModelMainDataText = null;
            cardModelFirstBtnBadgeText = null;
            cardModelFirstBtnText = null;
            cardModelCardNameIconResId = null;
            cardModelCardNameGetLinkLinkText = null;
            cardModelSecondBtnBadgeText = null;
            cardModelSecondBtnText = null;
        }
        // Any of the four bits (mask 0xf) rereads the view model's state flow. A new view model
        // therefore has its flow registered even when the card is unchanged.
        long dirtyFlags_0xf = dirtyFlags & 0xfL;
        boolean stateFlowValue;
        if (dirtyFlags_0xf != 0L) {
            StateFlow<Boolean> stateFlow;
            if (viewModel != null) {
                stateFlow = viewModel.getStateFlow();
            } else {
                stateFlow = null;
            }
            // Registers the flow as local field 0, replacing any earlier registration. Its later
            // emissions reach onFieldChange, and a null flow leaves nothing to observe.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
            // A null flow or null value unboxes to false, so icons stay visible when nothing is
            // observed.
            stateFlowValue = ViewDataBinding.safeUnbox(stateFlow != null ? stateFlow.getValue() : null);
            if (dirtyFlags_0xf != 0L) {
                // False adds 0x4000 and 0x10000, the bits that ask for the first and second button
                // icon ids below.
                if (stateFlowValue) {
                    dirtyFlags |= 0x28000L;
                } else {
                    dirtyFlags |= 0x14000L;
                }
            }
        } else {
            stateFlowValue = false;
        }
        Integer firstBtnIconResId;
        Integer secondBtnIconResId;
        // Icon ids are looked up only when the state is false. The button data is fetched again
        // from the card model because the 0xa block may have been skipped, leaving it null.
        if ((dirtyFlags & 0x14000L) != 0L) {
            if ((dirtyFlags & 0x4000L) != 0L) {
                if (cardModel != null) {
                    cardModelFirstBtn = cardModel.getFirstBtn();
                }
                if (cardModelFirstBtn != null) {
                    firstBtnIconResId = cardModelFirstBtn.getIconResId();
                } else {
                    firstBtnIconResId = null;
                }
            } else {
                firstBtnIconResId = null;
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                if (cardModel != null) {
                    cardModelSecondBtn = cardModel.getSecondBtn();
                }
                if (cardModelSecondBtn != null) {
                    secondBtnIconResId = cardModelSecondBtn.getIconResId();
                } else {
                    secondBtnIconResId = null;
                }
            } else {
                secondBtnIconResId = null;
            }
        } else {
            secondBtnIconResId = null;
            firstBtnIconResId = null;
        }
        long dirtyFlags_0xf2 = dirtyFlags & 0xfL;
        if (dirtyFlags_0xf2 != 0L) {
            // button icons are hidden while the state flow holds true
            if (stateFlowValue) {
                firstBtnIconResId = null;
            }
            if (stateFlowValue) {
                secondBtnIconResId = null;
            }
        } else {
            secondBtnIconResId = null;
            firstBtnIconResId = null;
        }
        // Every card-model-derived view update runs only when the card model or full-rebind bit
        // was set.
        if ((dirtyFlags & 0xaL) != 0L) {
            // The alpha calls are guarded by a platform check that they run on SDK 11 or later.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.button.setAlpha(secondBtnAlpha);
                this.button3.setAlpha(firstBtnAlpha);
            }
            this.button.setEnabled(cardModelSecondBtnEnabled);
            TextViewBindingAdapter.setText(this.button, cardModelSecondBtnText);
            // Each button is visible only when its button data exists; the new message button only
            // when a new message exists.
            VisibilityBindingAdapter.setVisibility(this.button, cardModelSecondBtnJavaLangObjectNull);
            VisibilityBindingAdapter.setVisibility(this.button2, cardModelNewMessageJavaLangObjectNull);
            // Sets button2's text from the message text with an underlined suffix taken from a
            // string resource.
            ViewExtensionsKt.setUnderlinedSuffix(this.button2, cardModelNewMessageText, this.button2.getResources().getString(R.string.my_wadiz_maker_card_button2_text));
            this.button3.setEnabled(cardModelFirstBtnEnabled);
            TextViewBindingAdapter.setText(this.button3, cardModelFirstBtnText);
            VisibilityBindingAdapter.setVisibility(this.button3, cardModelFirstBtnJavaLangObjectNull);
            ViewBindingAdapter.setBackground(this.layoutBottom, Converters.convertColorToDrawable(layoutBottomColor));
            ViewExtensionsKt.setBottomMarginDpWithContext(this.layoutBottom, cardModelIsStoreProject024);
            // The bottom layout fills its parent's height only for store projects.
            ViewExtensionsKt.setHeightMatchParent(this.layoutBottom, cardModelIsStoreProject);
            ViewExtensionsKt.loadImageWithOptions(this.ivThumbnail, cardModelContextThumbnailUrl, 0, 0, null, false, 0.0F, 0.0F, false, false);
            ViewExtensionsKt.setRightMarginDpWithContext(this.cardView, cardModelIsStoreProject016);
            ViewExtensionsKt.setLeftMarginDpWithContext(this.cardView, cardModelIsStoreProject016);
            // The card's badge list goes to the RecyclerView as its items.
            ProjectListBindingAdapter.setItems(this.rv, cardModelBadgeList, false, false);
            TextViewBindingAdapter.setText(this.tvFinalDate, cardModelSubDataData);
            TextViewBindingAdapter.setText(this.tvGauge, cardModelCardNameGetLinkLinkText);
            VisibilityBindingAdapter.setVisibility(this.tvGauge, cardModelCardNameGetLinkLinkTextJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.tvLeftDate, cardModelFirstBtnBadgeText);
            VisibilityBindingAdapter.setVisibility(this.tvLeftDate, cardModelFirstBtnBadge);
            TextViewBindingAdapter.setText(this.tvNumber, cardModelSecondBtnBadgeText);
            VisibilityBindingAdapter.setVisibility(this.tvNumber, cardModelSecondBtnBadge);
            TextViewBindingAdapter.setText(this.tvSubtitle2, cardModelCardNameText);
            // The card name icon resource becomes the start drawable of tvSubtitle2.
            ViewExtensionsKt.setDrawableStartRes(this.tvSubtitle2, cardModelCardNameIconResId, true);
            TextViewBindingAdapter.setText(this.tvTitle2, cardModelMainDataText);
            TextViewBindingAdapter.setText(this.tvType, cardModelContextText);
            TextViewBindingAdapter.setText(this.vgState, cardModelMainDataType);
        }
        // Icons are set on any 0xf pass, so a state flow change alone can clear or restore them
        // without touching the texts.
        if (dirtyFlags_0xf2 != 0L) {
            ViewExtensionsKt.setIconRes(this.button, secondBtnIconResId);
            ViewExtensionsKt.setIconRes(this.button3, firstBtnIconResId);
        }
        // Listeners are attached only on a full rebind, bit 0x8 from invalidateAll. They read the
        // models when clicked, so model changes need not reattach them.
        if ((dirtyFlags & 0x8L) != 0L) {
            ViewExtensionsKt.setTraceClick(this.button, this.buttonClickListener, this.buttonTraceListener, null);
            ViewExtensionsKt.setTraceClick(this.button2, this.button2ClickListener, this.button2TraceListener, null);
            ViewExtensionsKt.setTraceClick(this.button3, this.button3ClickListener, this.button3TraceListener, null);
            ViewExtensionsKt.setTraceClick(this.cardView, this.cardClickListener, this.cardTraceListener, null);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            setCardModel((MyWadizMakerCardModel) variable);
        } else if (106 == variableId) {
            setViewModel((MyWadizMakerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the card, marks bit 0x2, announces the change under id 43, then requests a rebind.
     */
    public void setCardModel(MyWadizMakerCardModel cardModel) {
        this.mCardModel = cardModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Marks bit 0x4, which lies outside the 0xa mask. A new view model therefore only re-registers
     * the state flow and rebinds the button icons.
     */
    public void setViewModel(MyWadizMakerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChanged((StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // button3 trace: uses the first button's own event type, and posts nothing when that
            // button is absent.
            case 4: {
                MyWadizMakerViewModel viewModel = mViewModel;
                MyWadizMakerCardModel cardModel = mCardModel;
                if (viewModel != null && cardModel != null) {
                    BaseMakerCardType.ButtonData cardModelGetFirstBtn = cardModel.getFirstBtn();
                    if (cardModelGetFirstBtn != null) {
                        viewModel.postTrace(cardModel.getTraceModel(cardModelGetFirstBtn.getEventType(), true));
                    }
                }
                break;
            }
            // button trace: uses the second button's event type.
            case 6: {
                MyWadizMakerViewModel viewModel = mViewModel;
                MyWadizMakerCardModel cardModel = mCardModel;
                if (viewModel != null && cardModel != null) {
                    BaseMakerCardType.ButtonData cardModelGetSecondBtn = cardModel.getSecondBtn();
                    if (cardModelGetSecondBtn != null) {
                        viewModel.postTrace(cardModel.getTraceModel(cardModelGetSecondBtn.getEventType(), true));
                    }
                }
                break;
            }
            // Card trace always uses the DASHBOARD event type, and button2's trace in case 8
            // always uses NEWS.
            case 2: {
                MyWadizMakerViewModel viewModel = mViewModel;
                MyWadizMakerCardModel cardModel = mCardModel;
                if (viewModel != null && cardModel != null) {
                    viewModel.postTrace(cardModel.getTraceModel(MakerEventType.DASHBOARD, true));
                }
                break;
            }
            case 8: {
                MyWadizMakerViewModel viewModel = mViewModel;
                MyWadizMakerCardModel cardModel = mCardModel;
                if (viewModel != null && cardModel != null) {
                    viewModel.postTrace(cardModel.getTraceModel(MakerEventType.NEWS, true));
                }
                break;
            }
        }
    }
    // Listeners
    private final TraceClickListener buttonTraceListener;
    /**
     * Final, and assigned in the constructor alongside the other listeners.
     */
    private final TraceClickListener cardTraceListener;
}
