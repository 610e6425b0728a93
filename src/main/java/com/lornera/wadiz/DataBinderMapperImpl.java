/*
 * Turns an inflated layout root into the generated data-binding object for one of this module's
 * layouts. getDataBinder first maps the Android R.layout resource id to a dense internal id from 1
 * to 343 through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of seven helper switches by the
 * block of 50 that id falls in. The helper checks the root's tag against the expected
 * "layout/<name>_0" string and either constructs the binding or throws. A second overload covers
 * the four layouts bound from an array of roots, getLayoutId and convertBrIdToString answer
 * reverse lookups from two lazily built tables, and collectDependencies names the other mappers
 * loaded alongside this one.
 */
package com.lornera.wadiz;

import app.binding.AppBarFabBinding;
import app.binding.ComposeHostBinding2;
import app.binding.HomeBinding3;
import app.binding.ImagePickerBinding3;
import app.binding.LabFragmentBinding;
import app.binding.ToolbarFabBinding;
import app.binding.MainHomeBinding;
import app.binding.FragmentContainerBinding5;
import app.binding.ToolbarContainerBinding2;
import app.binding.PdfViewerBinding2;
import app.binding.PinchZoomBinding2;
import app.binding.FragmentContainerBinding7;
import app.binding.ActivityRequestAdminBindingImpl;
import app.binding.CoordinatorFragmentBindingImpl;
import app.binding.ToolbarContainerBinding;
import app.binding.MainTabBinding;
import app.binding.StoreProjectsBinding;
import app.binding.ShapeableImageBinding;
import app.binding.MakerCardDialogBinding;
import app.binding.DetailFormBinding;
import app.binding.DialogBinding2;
import app.binding.FeedReportDialogBinding;
import app.binding.MobileAuthBinding2;
import app.binding.FundingMakerHomeBinding2;
import app.binding.PushSettingDialogBinding2;
import app.binding.SearchInputBinding3;
import app.binding.PushSettingDialogBinding4;
import app.binding.FormBinding2;
import app.binding.ProductCardBinding;
import app.binding.QrReaderDialogBinding;
import app.binding.ActionRowBindingImpl;
import app.binding.BottomSheetBinding;
import app.binding.DatePickerBinding2;
import app.binding.VideoMoreBinding2;
import app.binding.TabsBindingImpl;
import app.binding.InvestmentHistoryItemBinding;
import app.binding.BenefitFundingExperienceBinding2;
import app.binding.BenefitHomeContentBindingImpl;
import app.binding.BenefitListBinding2;
import app.binding.BenefitServerDrivenUIBinding;
import app.binding.ChangeNicknameBinding2;
import app.binding.ChangePasswordBinding2;
import app.binding.ComposeViewBinding3;
import app.binding.ComposeViewBinding4;
import app.binding.FragmentContainerBinding2;
import app.binding.FragmentContainerBindingImpl;
import app.binding.EventAlarmBinding3;
import app.binding.FundingFragmentBinding;
import app.binding.FundingSoonBinding2;
import app.binding.EarlyBirdBinding4;
import app.binding.HomeExhibitionBinding;
import app.binding.ViewPagerBinding3;
import app.binding.HomeBinding5;
import app.binding.RecyclerLayoutBinding4;
import app.binding.ProductListItemBinding;
import app.binding.SwipeRefreshBinding;
import app.binding.RefreshListBindingImpl;
import app.binding.RecyclerLayoutBinding;
import app.binding.RefreshListBinding2;
import app.binding.WebPageBinding;
import app.binding.ZenroTiaSettingBindingImpl;
import app.binding.LabMainBinding;
import app.binding.EmptyStateBinding;
import app.binding.LabVibrateBinding;
import app.binding.MyPageFragmentBinding;
import app.binding.TabsCoordinatorBinding;
import app.binding.QrPreviewBinding;
import app.binding.MakerQrResultBinding;
import app.binding.MobileAuthFormBinding;
import app.binding.EditTextLayoutBinding;
import app.binding.CorpInfoFormBinding;
import app.binding.FormBinding;
import app.binding.ModifyCoreMessageFragmentBinding;
import app.binding.PageStatusBinding;
import app.binding.PitchingEditBinding;
import app.binding.FormFieldsBinding;
import app.binding.TeamMemberProfileBinding;
import app.binding.HomeMoreBinding7;
import app.binding.MyPageBindingImpl;
import app.binding.MyProfileBinding;
import app.binding.MyWadizMakerBinding9;
import app.binding.MyWadizMakerMainBinding;
import app.binding.MyPageSupporterBindingImpl;
import app.binding.ComposeViewBinding2;
import app.binding.PasswordConfirmationBinding2;
import app.binding.ViewPagerBinding2;
import app.binding.RecentProjectDialogBinding3;
import app.binding.AccountInputBinding;
import app.binding.ReuseWebViewContainerBinding2;
import app.binding.SwipeRefreshBinding3;
import app.binding.SwipeRefreshBinding4;
import app.binding.PreOrderBinding2;
import app.binding.SearchBinding;
import app.binding.SearchActivityBindingImpl;
import app.binding.SearchActivityBinding3;
import app.binding.SearchResultBinding2;
import app.binding.ComposeViewSecondBinding;
import app.binding.ScreenBinding;
import app.binding.ScrollListBinding;
import app.binding.StartupRegistrationBinding;
import app.binding.StoreBinding2;
import app.binding.UpdateInduceBinding2;
import app.binding.VideoCollectionBinding2;
import app.binding.VideoPlayDetailBinding;
import app.binding.VideoMainFragmentBinding;
import app.binding.VideoRecommendBottomSheetBindingImpl;
import app.binding.VideoShortsPlayBinding;
import app.binding.MyNewsBinding2;
import app.binding.WebViewBinding;
import app.binding.WishListBindingImpl;
import app.binding.ZenroTiaItemBinding2;
import app.binding.CardBinding;
import app.binding.MakerCardBadgeBinding;
import app.binding.ExperienceItemBinding2;
import app.binding.FollowButtonBinding;
import app.binding.ListItemBinding;
import app.binding.BenefitExperienceBinding;
import app.binding.BenefitHeaderBinding2;
import app.binding.BenefitHomeBinding3;
import app.binding.BenefitHomeBinding5;
import app.binding.BenefitHomeBinding7;
import app.binding.ShimmerItemBinding2;
import app.binding.BenefitHomeBinding8;
import app.binding.ProfileHeaderBinding;
import app.binding.CouponItemBinding;
import app.binding.BenefitPromotionItemBinding;
import app.binding.SectionTitleBinding;
import app.binding.SimpleContainerBinding;
import app.binding.ZenroTiaItemBinding4;
import app.binding.MakerBadgeBinding2;
import app.binding.SingleViewBinding;
import app.binding.EventAlarmChildSwitchBindingImpl;
import app.binding.EventAlarmMenuItemBinding;
import app.binding.EventAlarmDescriptionBinding;
import app.binding.EventAlarmSettingBinding;
import app.binding.EventAlarmSwitchBinding;
import app.binding.EventAlarmTitleBinding2;
import app.binding.EventBannerBinding2;
import app.binding.FilterItemBinding;
import app.binding.SkeletonListBinding;
import app.binding.ItemHeaderBinding;
import app.binding.FundingSkeletonBindingImpl;
import app.binding.InfoTextBinding;
import app.binding.FundingSoonSkeletonListBinding;
import app.binding.CurationProjectCardBinding;
import app.binding.ProjectCardBinding;
import app.binding.EarlyBirdSuperBinding2;
import app.binding.EarlyBirdButtonsBinding;
import app.binding.HomeEarlyBirdTitleBinding;
import app.binding.ExhibitionCardBinding;
import app.binding.ProjectItemBinding;
import app.binding.CurationFundingCardBinding2;
import app.binding.DividerCardBinding;
import app.binding.HomeCardLabelBinding2;
import app.binding.MoreContactMenuBinding;
import app.binding.MoreGridItemBinding;
import app.binding.ConstraintSingleViewBinding;
import app.binding.AnalyticsContentsBinding;
import app.binding.NewsBannerItemBinding;
import app.binding.ImageBannerBinding2;
import app.binding.CurationSimilarBinding;
import app.binding.ShimmerLayoutBinding;
import app.binding.TrendItemBinding;
import app.binding.ProductListBinding2;
import app.binding.IrPreviewBinding2;
import app.binding.ProjectImageBinding;
import app.binding.PopularKeywordItemBinding;
import app.binding.MarketingBannerBindingImpl;
import app.binding.InboxLastReadBinding2;
import app.binding.NewsInboxHeaderBinding;
import app.binding.KeywordSettingBinding;
import app.binding.MyPageMakerItemBinding;
import app.binding.MyPageSubItemBinding;
import app.binding.MyPageMakerItemBinding2;
import app.binding.CheerIndicatorBinding2;
import app.binding.TextItemBinding2;
import app.binding.ProjectObservableItemBinding;
import app.binding.QrTemplatePreviewBinding;
import app.binding.QrPreviewBinding3;
import app.binding.QuickMenuItemBinding;
import app.binding.QuickMenuItemBinding2;
import app.binding.RecentFilterItemBinding;
import app.binding.RecentProjectItemBinding3;
import app.binding.RecentFundingSoonItemBinding;
import app.binding.RecentProjectItemBinding4;
import app.binding.SearchKeywordBinding4;
import app.binding.RecentProjectItemBinding;
import app.binding.RecentProjectItemBinding2;
import app.binding.RecentVideoBinding;
import app.binding.AdminInvestmentTypeBinding;
import app.binding.RewardFilterBinding;
import app.binding.TitleSubtitleBinding;
import app.binding.SearchResultBannerCardBinding;
import app.binding.SearchKeywordBindingImpl;
import app.binding.SearchKeywordBinding2;
import app.binding.SearchResultItemBinding;
import app.binding.SearchTagBinding2;
import app.binding.SingleTextBinding;
import app.binding.CommonShareItemBinding;
import app.binding.IconRowBinding;
import app.binding.GridCellsBinding;
import app.binding.ImagePickerItemBinding;
import app.binding.IrPreviewBinding4;
import app.binding.ToggleCardBinding;
import app.binding.ItemCardBinding2;
import app.binding.TitleTextBinding2;
import app.binding.TitleSubtitleBinding3;
import app.binding.FundingSkeletonBinding2;
import app.binding.ConstraintGridBinding;
import app.binding.ProjectFooterBinding;
import app.binding.StoreProjectItemBinding;
import app.binding.VideoCollectionItemBinding2;
import app.binding.VideoCollectionItemBinding;
import app.binding.VideoMainKeyVisualBinding;
import app.binding.VideoYoutubeItemBinding;
import app.binding.VideoMainCardBinding2;
import app.binding.VideoDetailCardBinding;
import app.binding.VideoRecommendCardBinding;
import app.binding.RewardItemBinding;
import app.binding.ComingSoonBindingImpl;
import app.binding.StoreItemBinding;
import app.binding.VideoRecommendItemBinding;
import app.binding.ShortsProjectBinding;
import app.binding.MyPageMenuBinding2;
import app.binding.SideMenuBinding;
import app.binding.RecyclerLayoutBinding3;
import app.binding.FundingSoonCardBinding2;
import app.binding.ComingSoonCardBinding;
import app.binding.ComposeContainerBinding2;
import app.binding.CurationCardBinding2;
import app.binding.CurationEncoreCardBinding2;
import app.binding.StatusLabelBinding;
import app.binding.TextPairBinding;
import app.binding.StatusTextBinding;
import app.binding.MainHomeItemBinding;
import app.binding.MainHomeFragmentBinding2;
import app.binding.IrFaqItemBinding;
import app.binding.IrFaqItemBinding2;
import app.binding.BadgeBinding3;
import app.binding.FundingCardBinding;
import app.binding.WebViewBinding3;
import app.binding.TitleBinding2;
import app.binding.MoreMenuItemBinding;
import app.binding.HomeMoreItemBinding;
import app.binding.MoreGridBinding;
import app.binding.HomeMoreServiceBinding;
import app.binding.MoreMenuItemBinding2;
import app.binding.MoreSubMenuItemBinding;
import app.binding.HomeMoreSnsBinding;
import app.binding.SnsContentItemBinding;
import app.binding.MoreSubMenuItemBinding2;
import app.binding.HomeCardBinding2;
import app.binding.HomeSearchBinding;
import app.binding.RecyclerBinding;
import app.binding.IntroBannerBinding;
import app.binding.IrManagementBinding2;
import app.binding.IrManagementDetailBinding;
import app.binding.ContainerBinding4;
import app.binding.VisibilityBinding;
import app.binding.ZenroTiaListBinding;
import app.binding.ZenroTiaSettingBinding5;
import app.binding.KeywordRankingBinding;
import app.binding.ZenroTiaListBinding2;
import app.binding.SearchActivityBinding4;
import app.binding.RootLayoutBinding;
import app.binding.LabMainCountBinding;
import app.binding.CountTextBinding;
import app.binding.MyWadizBannerBinding2;
import app.binding.MyWadizTitleBinding2;
import app.binding.MyPageBinding2;
import app.binding.MyPageLogoutBinding;
import app.binding.MyWadizMakerBinding2;
import app.binding.MyWadizMenuItemBinding;
import app.binding.MyPageBinding5;
import app.binding.MyPageMenuBinding;
import app.binding.MyPageSubMenuItemBinding;
import app.binding.ContainerBinding3;
import app.binding.MakerBannerButtonBinding;
import app.binding.MakerDashboardTitleBinding;
import app.binding.MakerCurationCardBinding;
import app.binding.MyWadizMakerBinding6;
import app.binding.ErrorCardBinding2;
import app.binding.MyWadizMakerCardBinding;
import app.binding.MyWadizMakerPageBinding;
import app.binding.MakerDisclosureBinding;
import app.binding.RecentEditCardBinding;
import app.binding.SettingsSectionBinding;
import app.binding.MyWadizMakerProductsBinding;
import app.binding.StoreSummaryBadgeBinding;
import app.binding.ConsentToggleBinding;
import app.binding.MakerCardBinding;
import app.binding.LabCardBinding;
import app.binding.NoticePopupBinding2;
import app.binding.ProgressBarBinding;
import app.binding.ProjectConditionBinding2;
import app.binding.HomeHeadUpBinding;
import app.binding.QuickMenuBinding;
import app.binding.SearchKeywordsBindingImpl;
import app.binding.RewardCardBinding2;
import app.binding.RewardCardInfoBinding;
import app.binding.RewardCardBinding5;
import app.binding.SettingsItemBinding;
import app.binding.ComingSoonItemBinding;
import app.binding.SearchRecentBinding;
import app.binding.SearchPopularCardBinding;
import app.binding.SearchRecommendTagBinding2;
import app.binding.SimpleLayoutBinding2;
import app.binding.ObservableVisibilityBinding;
import app.binding.SingleButtonBinding;
import app.binding.SearchInputBinding2;
import app.binding.ActionItemBinding;
import app.binding.InvestmentHistoryItemBinding3;
import app.binding.CommonCodeItemBinding;
import app.binding.SettingsItemBinding2;
import app.binding.StartUpMainListItemBinding;
import app.binding.LinearContainerBinding;
import app.binding.StartUpListItemBinding;
import app.binding.ButtonTextBinding;
import app.binding.IndicatorPagerBinding;
import app.binding.StartupCodeBinding;
import app.binding.ContainerBinding2;
import app.binding.StartupSuccessPackageBinding;
import app.binding.MenuLabelBinding;
import app.binding.TeamMemberBindingImpl;
import app.binding.MenuRowBinding;
import app.binding.FilterTypeBinding;
import app.binding.StatusButtonBinding;
import app.binding.SimpleImageItemBinding;
import app.binding.TitleTextBinding;
import app.binding.RecyclerViewBinding;
import app.binding.VideoHorizontalBinding2;
import app.binding.VideoCardBinding3;
import app.binding.VideoCardHeaderBinding;
import app.binding.ShortsPlayBinding3;
import app.binding.ShortFormBinding2;
import app.binding.VideoShortsPlayItemBindingImpl;
import app.binding.VideoPlayControlsBinding2;
import app.binding.ShareScreenshotDataBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; all lookup state is static and written only in static initializers, so
 * every instance answers the same way. Adding a layout means adding a constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the helper whose block holds the new id, an
 * InnerLayoutIdLookup entry, and, for a multi-root layout, a case in the View[] overload as well.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of this module's layouts". Ids must stay dense and unique
   * because the helper is chosen by (id - 1) / 50, so id 1 gives (1 - 1) / 50 = 0 and lands in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYCOMMON = 1;

  private static final int LAYOUT_ACTIVITYCOMPOSE = 2;

  private static final int LAYOUT_ACTIVITYCONTENTS = 3;

  private static final int LAYOUT_ACTIVITYIMAGEPICKER = 4;

  private static final int LAYOUT_ACTIVITYLAB = 5;

  /**
   * The constant's spelling drops the underscores of activity_log_in; the tag compared against
   * later is built from the layout file name, not from this name.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMAKERQR = 8;

  private static final int LAYOUT_ACTIVITYMODIFYSTARTUP = 9;

  private static final int LAYOUT_ACTIVITYPDFVIEWER = 10;

  private static final int LAYOUT_ACTIVITYPINCHZOOMIMAGEVIEW = 11;

  private static final int LAYOUT_ACTIVITYRECENTPROJECT = 12;

  /**
   * Id 13 is one of the few in block 0 whose binding class carries an Impl suffix; the suffix
   * changes nothing in how this mapper builds it.
   */
  private static final int LAYOUT_ACTIVITYREQUESTADMIN = 13;

  private static final int LAYOUT_ACTIVITYSEARCH = 14;

  private static final int LAYOUT_ACTIVITYSTARTUPSUCCESSPACKAGE = 15;

  private static final int LAYOUT_ACTIVITYSTARTUPMANAGEIRREQ = 16;

  private static final int LAYOUT_ACTIVITYSTOREWIDGETSETTING = 17;

  /**
   * Dialog layouts take ids 18 to 34 and all stay in block 0, because (34 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGBENEFITCOMINGSOON = 18;

  private static final int LAYOUT_DIALOGBOTTOMSHEETMYWADIZCOMMENT = 19;

  private static final int LAYOUT_DIALOGBOTTOMSHEETREQMANAGE = 20;

  private static final int LAYOUT_DIALOGCOMMONBOTTOMSHEET = 21;

  private static final int LAYOUT_DIALOGFEEDREPORT = 22;

  private static final int LAYOUT_DIALOGFUNDINGSOONNOTIFICATIONBOTTOMSHEET = 23;

  private static final int LAYOUT_DIALOGHOMEMAKERFULLSCREEN = 24;

  private static final int LAYOUT_DIALOGINFORMATIONPUSHSETTING = 25;

  private static final int LAYOUT_DIALOGMANAGEREPLY = 26;

  private static final int LAYOUT_DIALOGMARKETINGPUSHSETTING = 27;

  private static final int LAYOUT_DIALOGMOBILEAUTH = 28;

  private static final int LAYOUT_DIALOGPRODUCTCARDBOTTOMSHEET = 29;

  private static final int LAYOUT_DIALOGQRREADER = 30;

  private static final int LAYOUT_DIALOGREQUESTRATE = 31;

  private static final int LAYOUT_DIALOGSHARE = 32;

  private static final int LAYOUT_DIALOGSPINNERDATEPICKER = 33;

  private static final int LAYOUT_DIALOGVIDEOMOREBOTTOMSHEET = 34;

  /**
   * Fragment layouts start at 35 and run to 109, so they are split across helpers 0, 1 and 2 by
   * the block rule rather than kept together.
   */
  private static final int LAYOUT_FRAGMENTACTIVITIESMAIN = 35;

  private static final int LAYOUT_FRAGMENTADDATTRACTINVESTMENT = 36;

  private static final int LAYOUT_FRAGMENTBENEFITFUNDINGEXPERIENCEGROUP = 37;

  private static final int LAYOUT_FRAGMENTBENEFITHOME = 38;

  private static final int LAYOUT_FRAGMENTBENEFITLIST = 39;

  private static final int LAYOUT_FRAGMENTBENEFITSERVERDRIVENUI = 40;

  private static final int LAYOUT_FRAGMENTCHANGENICKNAME = 41;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 42;

  private static final int LAYOUT_FRAGMENTCOMPOSE = 43;

  private static final int LAYOUT_FRAGMENTCONTACTSTEST = 44;

  private static final int LAYOUT_FRAGMENTEMPTYCONTAINER = 45;

  private static final int LAYOUT_FRAGMENTEMPTYDIALOGFRAGMENTCONTAINER = 46;

  private static final int LAYOUT_FRAGMENTEVENTALARM = 47;

  private static final int LAYOUT_FRAGMENTFUNDING = 48;

  private static final int LAYOUT_FRAGMENTFUNDINGSOON = 49;

  /**
   * Id 50 is the last id handled by helper 0: (50 - 1) / 50 = 49 / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTHOMEEARLYBIRD = 50;

  /**
   * Id 51 is the first id handled by helper 1: (51 - 1) / 50 = 1. Moving a layout across this
   * boundary means moving its case to the other helper too.
   */
  private static final int LAYOUT_FRAGMENTHOMEEXHIBITIONS = 51;

  private static final int LAYOUT_FRAGMENTHOMEMAIN = 52;

  private static final int LAYOUT_FRAGMENTHOMESEARCH = 53;

  private static final int LAYOUT_FRAGMENTINQUIRYATTRACTINVESTMENT = 54;

  private static final int LAYOUT_FRAGMENTINQUIRYTEAMMEMBER = 55;

  private static final int LAYOUT_FRAGMENTIRAPPROVED = 56;

  private static final int LAYOUT_FRAGMENTIRDENIED = 57;

  private static final int LAYOUT_FRAGMENTIRFAQ = 58;

  private static final int LAYOUT_FRAGMENTIRREQNEW = 59;

  private static final int LAYOUT_FRAGMENTJOINWEB = 60;

  private static final int LAYOUT_FRAGMENTKEYWORDALARMSETTING = 61;

  private static final int LAYOUT_FRAGMENTLAB = 62;

  private static final int LAYOUT_FRAGMENTLABLOTTIEPREVIEW = 63;

  private static final int LAYOUT_FRAGMENTLABVIBRATE = 64;

  private static final int LAYOUT_FRAGMENTLOGINNEW = 65;

  private static final int LAYOUT_FRAGMENTMAIN = 66;

  private static final int LAYOUT_FRAGMENTMAKERQRPREVIEW = 67;

  private static final int LAYOUT_FRAGMENTMAKERQRRESULT = 68;

  private static final int LAYOUT_FRAGMENTMOBILEAUTH = 69;

  private static final int LAYOUT_FRAGMENTMODIFYBUSINESSMODEL = 70;

  private static final int LAYOUT_FRAGMENTMODIFYCOMMONINFO = 71;

  private static final int LAYOUT_FRAGMENTMODIFYCORECOMPETENCE = 72;

  private static final int LAYOUT_FRAGMENTMODIFYCOREMESSAGE = 73;

  private static final int LAYOUT_FRAGMENTMODIFYIRINFO = 74;

  private static final int LAYOUT_FRAGMENTMODIFYPITCHINGURL = 75;

  private static final int LAYOUT_FRAGMENTMODIFYSERVICEDESC = 76;

  private static final int LAYOUT_FRAGMENTMODIFYTEAMMEMBER = 77;

  private static final int LAYOUT_FRAGMENTMORE = 78;

  private static final int LAYOUT_FRAGMENTMYPAGE = 79;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 80;

  private static final int LAYOUT_FRAGMENTMYWADIZMAKER = 81;

  private static final int LAYOUT_FRAGMENTMYWADIZMAKERMAIN = 82;

  private static final int LAYOUT_FRAGMENTMYWADIZSUPPORTER = 83;

  private static final int LAYOUT_FRAGMENTONLYCOMPOSE = 84;

  private static final int LAYOUT_FRAGMENTPASSWORDCONFIRMATION = 85;

  private static final int LAYOUT_FRAGMENTPULLTOMOVE = 86;

  private static final int LAYOUT_FRAGMENTRECENTPROJECT = 87;

  private static final int LAYOUT_FRAGMENTREGISTERPASSWORD = 88;

  private static final int LAYOUT_FRAGMENTREUSEWEBDIALOG = 89;

  private static final int LAYOUT_FRAGMENTREWARDCOLLECTION = 90;

  private static final int LAYOUT_FRAGMENTREWARDCOMINGSOONCOLLECTION = 91;

  private static final int LAYOUT_FRAGMENTREWARDSPREORDER = 92;

  private static final int LAYOUT_FRAGMENTSEARCHMAIN = 93;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTMAIN = 94;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTTAB = 95;

  private static final int LAYOUT_FRAGMENTSETTINGSOCIAL = 96;

  private static final int LAYOUT_FRAGMENTSETTINGS = 97;

  private static final int LAYOUT_FRAGMENTSTARTUPCATEGORY = 98;

  private static final int LAYOUT_FRAGMENTSTARTUPMAIN = 99;

  /**
   * Id 100 still belongs to helper 1, since 99 / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSTOREHOME = 100;

  /**
   * Id 101 starts helper 2's block, since 100 / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTUPDATEINDUCE = 101;

  private static final int LAYOUT_FRAGMENTVIDEOCOLLECTIONDIALOG = 102;

  private static final int LAYOUT_FRAGMENTVIDEODETAILPLAY = 103;

  private static final int LAYOUT_FRAGMENTVIDEOMAIN = 104;

  private static final int LAYOUT_FRAGMENTVIDEORECOMMENDDIALOG = 105;

  private static final int LAYOUT_FRAGMENTVIDEOSHORTSPLAY = 106;

  private static final int LAYOUT_FRAGMENTWADIZMYNEWS = 107;

  private static final int LAYOUT_FRAGMENTWEB = 108;

  private static final int LAYOUT_FRAGMENTWISHLIST = 109;

  /**
   * Item layouts run from 110 to 222 and so span helpers 2, 3 and 4.
   */
  private static final int LAYOUT_ITEMADDEDKEYWORD = 110;

  private static final int LAYOUT_ITEMADMINAPPROVEGUIDE = 111;

  private static final int LAYOUT_ITEMBADGE = 112;

  private static final int LAYOUT_ITEMBENEFITEXPERIENCEHEADERTITLE = 113;

  private static final int LAYOUT_ITEMBENEFITFUNDINGEXPERIENCECATEGORY = 114;

  private static final int LAYOUT_ITEMBENEFITFUNDINGEXPERIENCECATEGORYCURATION = 115;

  private static final int LAYOUT_ITEMBENEFITFUNDINGEXPERIENCELIST = 116;

  private static final int LAYOUT_ITEMBENEFITHEADERTITLE = 117;

  /**
   * The constant name and the layout it maps to differ: INTERNAL_LAYOUT_ID_LOOKUP pairs this id
   * with R.layout.item_benefit_home_sydatra, and the tag check uses that file name.
   */
  private static final int LAYOUT_ITEMBENEFITHOMEKEYVISUAL = 118;

  private static final int LAYOUT_ITEMBENEFITHOMELIST = 119;

  private static final int LAYOUT_ITEMBENEFITHOMEPOINT = 120;

  private static final int LAYOUT_ITEMBENEFITHOMESKELETONLIST = 121;

  private static final int LAYOUT_ITEMBENEFITHOMESUPPORTERCLUB = 122;

  private static final int LAYOUT_ITEMBENEFITLIMITEDCOUPONDETAILCONDITION = 123;

  private static final int LAYOUT_ITEMBENEFITLIMITEDCOUPONLIST = 124;

  private static final int LAYOUT_ITEMBENEFITPROMOTIONEVENTLIST = 125;

  private static final int LAYOUT_ITEMBENEFITSECTIONTITLE = 126;

  private static final int LAYOUT_ITEMCATEGORYCURATION = 127;

  private static final int LAYOUT_ITEMCHECKKEYWORD = 128;

  private static final int LAYOUT_ITEMCHEERINDICATOR = 129;

  private static final int LAYOUT_ITEMEMPTY = 130;

  private static final int LAYOUT_ITEMEVENTALARMCHILDSWITCH = 131;

  private static final int LAYOUT_ITEMEVENTALARMCOMMONMENU = 132;

  private static final int LAYOUT_ITEMEVENTALARMDESCRIPTION = 133;

  private static final int LAYOUT_ITEMEVENTALARMSETTING = 134;

  private static final int LAYOUT_ITEMEVENTALARMSWITCH = 135;

  private static final int LAYOUT_ITEMEVENTALARMTITLE = 136;

  private static final int LAYOUT_ITEMEVENTBANNER = 137;

  private static final int LAYOUT_ITEMFILTER = 138;

  private static final int LAYOUT_ITEMFUNDINGSKELETON = 139;

  private static final int LAYOUT_ITEMFUNDINGSKELETONLIST = 140;

  private static final int LAYOUT_ITEMFUNDINGSKELETONLISTSHIMMER = 141;

  private static final int LAYOUT_ITEMFUNDINGSOONSKELETONLIST = 142;

  private static final int LAYOUT_ITEMFUNDINGSOONSKELETONLISTSHIMMER = 143;

  private static final int LAYOUT_ITEMHOMECURATIONPROJECT = 144;

  private static final int LAYOUT_ITEMHOMEEARLYBIRDPROJECT = 145;

  private static final int LAYOUT_ITEMHOMEEARLYBIRDSUPER = 146;

  private static final int LAYOUT_ITEMHOMEEARLYBIRDSUPERFOOTER = 147;

  private static final int LAYOUT_ITEMHOMEEARLYBIRDTITLE = 148;

  private static final int LAYOUT_ITEMHOMEEXHIBITION = 149;

  /**
   * Id 150 closes helper 2's block: 149 / 50 = 2.
   */
  private static final int LAYOUT_ITEMHOMEEXHIBITIONLIST = 150;

  /**
   * Id 151 opens helper 3's block: 150 / 50 = 3.
   */
  private static final int LAYOUT_ITEMHOMEFUNDINGCURATION = 151;

  private static final int LAYOUT_ITEMHOMEFUNDINGPROJECTSKELETON = 152;

  private static final int LAYOUT_ITEMHOMELABEL = 153;

  private static final int LAYOUT_ITEMHOMEMORECONTACTMENU = 154;

  private static final int LAYOUT_ITEMHOMEMOREGRID = 155;

  private static final int LAYOUT_ITEMHOMEQUICKMENUSKELETON = 156;

  private static final int LAYOUT_ITEMHOMERECOMMENDIMAGEBANNER = 157;

  private static final int LAYOUT_ITEMHOMERECOMMENDNEWSBANNER = 158;

  private static final int LAYOUT_ITEMHOMERECOMMENDURLIMAGEBANNER = 159;

  private static final int LAYOUT_ITEMHOMESIMILARCURATION = 160;

  private static final int LAYOUT_ITEMHOMESKELETON = 161;

  private static final int LAYOUT_ITEMHOMETREND = 162;

  /**
   * Id 163's case builds ProductListBinding2; which class each id gets is fixed only by the case
   * label in its helper.
   */
  private static final int LAYOUT_ITEMHORIZONTALCURATIONPROJECT = 163;

  private static final int LAYOUT_ITEMIRPREVIEW = 164;

  private static final int LAYOUT_ITEMIRPREVIEWWITHZOOM = 165;

  private static final int LAYOUT_ITEMKEYWORDALARMPOPULAR = 166;

  private static final int LAYOUT_ITEMMARKETINGIMAGEBANNER = 167;

  private static final int LAYOUT_ITEMMYNEWSDATETITLE = 168;

  private static final int LAYOUT_ITEMMYNEWSHEADER = 169;

  private static final int LAYOUT_ITEMMYNEWSKEYWORDHEADER = 170;

  private static final int LAYOUT_ITEMMYPAGEMAKERTYPEDEFAULT = 171;

  private static final int LAYOUT_ITEMMYPAGEMAKERTYPESTARTUP = 172;

  private static final int LAYOUT_ITEMMYPAGEMAKERTYPESTORE = 173;

  private static final int LAYOUT_ITEMNEWCHEERINDICATOR = 174;

  private static final int LAYOUT_ITEMNORESULT = 175;

  private static final int LAYOUT_ITEMPROJECTSUMMARY = 176;

  private static final int LAYOUT_ITEMQRTEMPLATE = 177;

  private static final int LAYOUT_ITEMQRTEMPLATECATEGORY = 178;

  private static final int LAYOUT_ITEMQUICKMENU = 179;

  private static final int LAYOUT_ITEMQUICKMENUMOCK = 180;

  private static final int LAYOUT_ITEMRECENTFILTER = 181;

  private static final int LAYOUT_ITEMRECENTFUNDING = 182;

  private static final int LAYOUT_ITEMRECENTFUNDINGSOON = 183;

  private static final int LAYOUT_ITEMRECENTPROJECT = 184;

  private static final int LAYOUT_ITEMRECENTRANKING = 185;

  private static final int LAYOUT_ITEMRECENTSHORTS = 186;

  private static final int LAYOUT_ITEMRECENTSTORE = 187;

  private static final int LAYOUT_ITEMRECENTVIDEOLIST = 188;

  private static final int LAYOUT_ITEMREQUESTADMININVESTMENTTYPE = 189;

  private static final int LAYOUT_ITEMREWARDCOLLECTIONZEROINDEX = 190;

  private static final int LAYOUT_ITEMREWARDCOMINGSOONCOLLECTIONZEROINDEX = 191;

  private static final int LAYOUT_ITEMSEARCHBANNER = 192;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 193;

  private static final int LAYOUT_ITEMSEARCHPOPULAR = 194;

  private static final int LAYOUT_ITEMSEARCHRESULTVETICALLIST = 195;

  private static final int LAYOUT_ITEMSEARCHTAG = 196;

  private static final int LAYOUT_ITEMSERVERERRORPLSRETRY = 197;

  private static final int LAYOUT_ITEMSHARE = 198;

  private static final int LAYOUT_ITEMSKELETON = 199;

  /**
   * Id 200 closes helper 3's block: 199 / 50 = 3.
   */
  private static final int LAYOUT_ITEMSKELETONCATEGORY = 200;

  /**
   * Id 201 opens helper 4's block: 200 / 50 = 4.
   */
  private static final int LAYOUT_ITEMSQUAREIMAGEVIEW = 201;

  private static final int LAYOUT_ITEMSQUAREIRPREVIEW = 202;

  private static final int LAYOUT_ITEMSQUAREIRPREVIEWNOCONTENT = 203;

  private static final int LAYOUT_ITEMSTARTUPEXHIBITION = 204;

  private static final int LAYOUT_ITEMSTARTUPNORESULT = 205;

  private static final int LAYOUT_ITEMSTOREEMPTY = 206;

  private static final int LAYOUT_ITEMSTOREHOMESKELETON = 207;

  private static final int LAYOUT_ITEMSTOREHOMESKELETONCATEGORY = 208;

  private static final int LAYOUT_ITEMSTOREPRODUCTTAG = 209;

  private static final int LAYOUT_ITEMSTOREWIDGETLIST = 210;

  private static final int LAYOUT_ITEMVIDEOCOLLECTIONHORIZONTAL = 211;

  private static final int LAYOUT_ITEMVIDEOCOLLECTIONVERTICAL = 212;

  private static final int LAYOUT_ITEMVIDEOMAINKEYVISUAL = 213;

  private static final int LAYOUT_ITEMVIDEOMAINSHORTSHORIZONTAL = 214;

  private static final int LAYOUT_ITEMVIDEOMAINYOUTUBE = 215;

  private static final int LAYOUT_ITEMVIDEOPLAYDETAILPRODUCT = 216;

  private static final int LAYOUT_ITEMVIDEOPLAYDETAILRECOMMEND = 217;

  private static final int LAYOUT_ITEMVIDEOPLAYDETAILRECOMMENDFUNDINGORPREORDER = 218;

  private static final int LAYOUT_ITEMVIDEOPLAYDETAILRECOMMENDFUNDINGSOON = 219;

  private static final int LAYOUT_ITEMVIDEOPLAYDETAILRECOMMENDSTORE = 220;

  private static final int LAYOUT_ITEMVIDEORECOMMEND = 221;

  private static final int LAYOUT_ITEMVIDEOSHORTSMULTIPROJECTTHUMBNAIL = 222;

  /**
   * Layouts prefixed "layout_" take ids 223 to 336 and span helpers 4, 5 and 6.
   */
  private static final int LAYOUT_LAYOUTAPPPERMISSION = 223;

  /**
   * Id 224 is one of the four multi-root layouts; its binding is built from a View array in both
   * getDataBinder overloads.
   */
  private static final int LAYOUT_LAYOUTAPPBAR = 224;

  private static final int LAYOUT_LAYOUTBOTTOMSHEET = 225;

  private static final int LAYOUT_LAYOUTCOMMONCODEBANNERTYPE = 226;

  private static final int LAYOUT_LAYOUTCOMPOSEVIEW = 227;

  private static final int LAYOUT_LAYOUTCURATIONCOMMON = 228;

  private static final int LAYOUT_LAYOUTCURATIONENCORE = 229;

  private static final int LAYOUT_LAYOUTCUSTOMERRORTOAST = 230;

  private static final int LAYOUT_LAYOUTCUSTOMSNACKBAR = 231;

  private static final int LAYOUT_LAYOUTCUSTOMTAB = 232;

  private static final int LAYOUT_LAYOUTCUSTOMTOAST = 233;

  private static final int LAYOUT_LAYOUTEVENTCOLLECTIONTOOLBAR = 234;

  private static final int LAYOUT_LAYOUTFAB = 235;

  private static final int LAYOUT_LAYOUTFAQCONTENTITEM = 236;

  private static final int LAYOUT_LAYOUTFAQTITLEITEM = 237;

  private static final int LAYOUT_LAYOUTFUNDINGCOMMON = 238;

  private static final int LAYOUT_LAYOUTFUNDINGSOONCOMMON = 239;

  private static final int LAYOUT_LAYOUTGNBWEBTOOLBAR = 240;

  private static final int LAYOUT_LAYOUTHOMEMORECATEGORYHEADER = 241;

  private static final int LAYOUT_LAYOUTHOMEMOREEXPANDABLEMENU = 242;

  private static final int LAYOUT_LAYOUTHOMEMOREFOOTER = 243;

  private static final int LAYOUT_LAYOUTHOMEMOREGRIDMENU = 244;

  private static final int LAYOUT_LAYOUTHOMEMOREHEADER = 245;

  private static final int LAYOUT_LAYOUTHOMEMORESINGLEMENU = 246;

  private static final int LAYOUT_LAYOUTHOMEMORESUBCOMMONMENU = 247;

  private static final int LAYOUT_LAYOUTHOMEMORESUBSNSMENU = 248;

  private static final int LAYOUT_LAYOUTHOMEMORESUBSNSMENUITEM = 249;

  /**
   * Id 250 closes helper 4's block: 249 / 50 = 4.
   */
  private static final int LAYOUT_LAYOUTHOMEMORESUBTEXTWITHEMAILMENU = 250;

  /**
   * Id 251 opens helper 5's block (250 / 50 = 5) and is also a multi-root layout handled by the
   * View[] overload.
   */
  private static final int LAYOUT_LAYOUTHOMEPROJECTCONTENTS = 251;

  private static final int LAYOUT_LAYOUTHOMERECOMMENDSEARCHHISTORY = 252;

  private static final int LAYOUT_LAYOUTHORIZONTALRECYCLERVIEW = 253;

  private static final int LAYOUT_LAYOUTINTROEVENT = 254;

  private static final int LAYOUT_LAYOUTIRMANAGEREPLY = 255;

  private static final int LAYOUT_LAYOUTIRMANAGEREQUEST = 256;

  private static final int LAYOUT_LAYOUTIRMANAGEREQUESTGUIDE = 257;

  private static final int LAYOUT_LAYOUTITEMEMPTYFOOTER = 258;

  private static final int LAYOUT_LAYOUTKEYWORALARMSETTINGADDEDLIST = 259;

  private static final int LAYOUT_LAYOUTKEYWORALARMSETTINGINPUT = 260;

  private static final int LAYOUT_LAYOUTKEYWORALARMSETTINGRANKINGLIST = 261;

  private static final int LAYOUT_LAYOUTKEYWORALARMSETTINGRECENTLIST = 262;

  private static final int LAYOUT_LAYOUTKEYWORDALARMBUTTON = 263;

  private static final int LAYOUT_LAYOUTLABITEMCHECK = 264;

  private static final int LAYOUT_LAYOUTLABITEMTEXT = 265;

  private static final int LAYOUT_LAYOUTMYMENUCATEGORY = 266;

  private static final int LAYOUT_LAYOUTMYPAGEBANNER = 267;

  private static final int LAYOUT_LAYOUTMYPAGEBLACKTITLE = 268;

  private static final int LAYOUT_LAYOUTMYPAGEGRAYDECORATION = 269;

  private static final int LAYOUT_LAYOUTMYPAGELOGOUT = 270;

  private static final int LAYOUT_LAYOUTMYPAGEMAKER = 271;

  private static final int LAYOUT_LAYOUTMYPAGEMENU = 272;

  private static final int LAYOUT_LAYOUTMYPAGENOTICE = 273;

  private static final int LAYOUT_LAYOUTMYPAGESINGLETITLEMENU = 274;

  private static final int LAYOUT_LAYOUTMYPAGESUBMENU = 275;

  private static final int LAYOUT_LAYOUTMYPAGETRANSPARENTDECORATION = 276;

  private static final int LAYOUT_LAYOUTMYWADIZMAKERBANNER = 277;

  private static final int LAYOUT_LAYOUTMYWADIZMAKERDASHBOARDTITLE = 278;

  private static final int LAYOUT_LAYOUTMYWADIZMAKERENCORE = 279;

  private static final int LAYOUT_LAYOUTMYWADIZMAKERERROR = 280;

  private static final int LAYOUT_LAYOUTMYWADIZMAKERERRORCARD = 281;

  private static final int LAYOUT_LAYOUTMYWADIZMAKERINPROGRESSPROJECT = 282;

  private static final int LAYOUT_LAYOUTMYWADIZMAKERLOGIN = 283;

  private static final int LAYOUT_LAYOUTMYWADIZMAKERPROJECTOPENDISCLOSURE = 284;

  private static final int LAYOUT_LAYOUTMYWADIZMAKERRECENTEDIT = 285;

  private static final int LAYOUT_LAYOUTMYWADIZMAKERSKELETON = 286;

  private static final int LAYOUT_LAYOUTMYWADIZSTORECARDLIST = 287;

  private static final int LAYOUT_LAYOUTMYWADIZSTORESUMMARY = 288;

  private static final int LAYOUT_LAYOUTMYWADIZSUPPORTERSKELETON = 289;

  private static final int LAYOUT_LAYOUTMYWAIDZMAKERCHEERINDICATOR = 290;

  private static final int LAYOUT_LAYOUTNETWORKERROR = 291;

  private static final int LAYOUT_LAYOUTNOTICEPOPUP = 292;

  private static final int LAYOUT_LAYOUTPROGRESS = 293;

  private static final int LAYOUT_LAYOUTPROJECTCONDITION = 294;

  private static final int LAYOUT_LAYOUTQUICKMENU = 295;

  private static final int LAYOUT_LAYOUTQUICKMENUPAGE = 296;

  /**
   * Id 297 is a multi-root layout; its binding class is constructed from a View array in both
   * overloads.
   */
  private static final int LAYOUT_LAYOUTRECENTPROJECTEMPTY = 297;

  private static final int LAYOUT_LAYOUTREWARDCARDINFO = 298;

  private static final int LAYOUT_LAYOUTREWARDITEMCARD = 299;

  /**
   * Id 300 closes helper 5's block: 299 / 50 = 5.
   */
  private static final int LAYOUT_LAYOUTREWARDITEMLIST = 300;

  /**
   * Id 301 opens helper 6's block: 300 / 50 = 6. That block reaches up to id 350, so the six ids
   * added after 337 also fit in it.
   */
  private static final int LAYOUT_LAYOUTREWARDSEARCHFILTER = 301;

  private static final int LAYOUT_LAYOUTREWARDSOONITEM = 302;

  private static final int LAYOUT_LAYOUTSEARCHHISTORY = 303;

  private static final int LAYOUT_LAYOUTSEARCHPOPULAR = 304;

  private static final int LAYOUT_LAYOUTSEARCHTAGLIST = 305;

  private static final int LAYOUT_LAYOUTSERVERERROR = 306;

  private static final int LAYOUT_LAYOUTSKELETON = 307;

  private static final int LAYOUT_LAYOUTSTARTUPADDINVESTITEM = 308;

  private static final int LAYOUT_LAYOUTSTARTUPADDMEMBERITEM = 309;

  private static final int LAYOUT_LAYOUTSTARTUPADDEDELEMENT = 310;

  private static final int LAYOUT_LAYOUTSTARTUPATTRACTINVESTMENTITEM = 311;

  private static final int LAYOUT_LAYOUTSTARTUPCATEGORYITEM = 312;

  private static final int LAYOUT_LAYOUTSTARTUPFILTERCATEGORYITEM = 313;

  private static final int LAYOUT_LAYOUTSTARTUPMAINCONNECTLISTITEM = 314;

  private static final int LAYOUT_LAYOUTSTARTUPMAINEMPTYITEMLIST = 315;

  private static final int LAYOUT_LAYOUTSTARTUPMAINITEMLIST = 316;

  private static final int LAYOUT_LAYOUTSTARTUPMAINITEMREGISTER = 317;

  private static final int LAYOUT_LAYOUTSTARTUPMAINITEMZEROINDEX = 318;

  private static final int LAYOUT_LAYOUTSTARTUPSELECTEDFILTERCATEGORYITEM = 319;

  private static final int LAYOUT_LAYOUTSTARTUPSELECTEDFILTERHEADERITEM = 320;

  private static final int LAYOUT_LAYOUTSTARTUPSUCCESSPACKAGEITEM = 321;

  private static final int LAYOUT_LAYOUTSTARTUPSUCCESSPACKAGEITEMHEADER = 322;

  private static final int LAYOUT_LAYOUTSTARTUPTEAMMEMBERITEM = 323;

  private static final int LAYOUT_LAYOUTSUCCESSPACKAGEDESCITEM = 324;

  private static final int LAYOUT_LAYOUTTABITEMSM = 325;

  private static final int LAYOUT_LAYOUTTOOLBAR = 326;

  private static final int LAYOUT_LAYOUTTUTORIALCONTENTS = 327;

  private static final int LAYOUT_LAYOUTUNDERCONSTRUCTION = 328;

  private static final int LAYOUT_LAYOUTVERTICALRECYCLERVIEW = 329;

  private static final int LAYOUT_LAYOUTVIDEOMAINSHORTSHORIZONTAL = 330;

  private static final int LAYOUT_LAYOUTVIDEOMAINYOUTUBE = 331;

  private static final int LAYOUT_LAYOUTVIDEOMAINYOUTUBEHEADER = 332;

  private static final int LAYOUT_LAYOUTVIDEOSHORTSPLAY = 333;

  private static final int LAYOUT_LAYOUTVIDEOSHORTSPLAYCOMPOSE = 334;

  private static final int LAYOUT_LAYOUTVIDEOSHORTSPLAYMULTI = 335;

  /**
   * Id 336 is the last of the four multi-root layouts, each listed in the View[] overload's
   * switch.
   */
  private static final int LAYOUT_LAYOUTVIDEOYOUTUBEPLAYERCONTROLLER = 336;

  /**
   * Id 337 was the highest id before the six that follow, which matches the capacity of 337 given
   * to both lookup tables.
   */
  private static final int LAYOUT_SNACKBARSCREENSHOTSHARE = 337;

  // InboxViewTypes' three inbox rows (no variables; ConstraintSingleViewBinding).
  private static final int LAYOUT_ITEMMYNEWSINBOXUNSUBSCRIBED = 338;
  /**
   * Like 338, this id is bound by ConstraintSingleViewBinding, which also serves id 156 and id
   * 343; one class can back several layouts because each case builds it from its own root.
   */
  private static final int LAYOUT_ITEMMYNEWSINBOXEMPTYMESSAGE = 339;
  /**
   * Id 340 still falls in helper 6: (340 - 1) / 50 = 6.
   */
  private static final int LAYOUT_ITEMMYNEWSINBOXEMPTYREWARDUPDATE = 340;
  // The maker page's tab (MyWadizMakerMainFragment binds each tab view it inflates).
  private static final int LAYOUT_TABMAKERMAIN = 341;
  // The my-Wadiz screen (MyWadizActivity).
  private static final int LAYOUT_ACTIVITYMYWADIZ = 342;
  // BindingListAdapter's row for a view type without a layout of its own (no variables).
  private static final int LAYOUT_LAYOUTDUMMYIMPRESSION = 343;

  /**
   * Keyed by R.layout resource id, valued by internal id. It is filled once in the static block
   * below and only read afterwards, from both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  static {
    // 337 is only an initial capacity; SparseIntArray.put grows the arrays when the 343 entries
    // below exceed it. Keys are kept sorted, so get is a binary search whatever the order of these
    // puts.
    SparseIntArray tempArray = new SparseIntArray(337);
    // Each put pairs a resource id with its internal id. The value must equal the case label that
    // builds this layout's binding, or the lookup will reach the wrong case or throw.
    tempArray.put(R.layout.activity_common, LAYOUT_ACTIVITYCOMMON);
    tempArray.put(R.layout.activity_compose, LAYOUT_ACTIVITYCOMPOSE);
    tempArray.put(R.layout.activity_contents, LAYOUT_ACTIVITYCONTENTS);
    tempArray.put(R.layout.activity_image_picker, LAYOUT_ACTIVITYIMAGEPICKER);
    tempArray.put(R.layout.activity_lab, LAYOUT_ACTIVITYLAB);
    tempArray.put(R.layout.activity_log_in, LAYOUT_ACTIVITYLOGIN);
    tempArray.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    tempArray.put(R.layout.activity_maker_qr, LAYOUT_ACTIVITYMAKERQR);
    tempArray.put(R.layout.activity_modify_start_up, LAYOUT_ACTIVITYMODIFYSTARTUP);
    tempArray.put(R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
    tempArray.put(R.layout.activity_pinch_zoom_image_view, LAYOUT_ACTIVITYPINCHZOOMIMAGEVIEW);
    tempArray.put(R.layout.activity_recent_project, LAYOUT_ACTIVITYRECENTPROJECT);
    tempArray.put(R.layout.activity_request_admin, LAYOUT_ACTIVITYREQUESTADMIN);
    tempArray.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    tempArray.put(R.layout.activity_start_up_success_package, LAYOUT_ACTIVITYSTARTUPSUCCESSPACKAGE);
    tempArray.put(R.layout.activity_startup_manage_ir_req, LAYOUT_ACTIVITYSTARTUPMANAGEIRREQ);
    tempArray.put(R.layout.activity_store_widget_setting, LAYOUT_ACTIVITYSTOREWIDGETSETTING);
    tempArray.put(R.layout.dialog_benefit_coming_soon, LAYOUT_DIALOGBENEFITCOMINGSOON);
    tempArray.put(R.layout.dialog_bottom_sheet_mywadiz_comment, LAYOUT_DIALOGBOTTOMSHEETMYWADIZCOMMENT);
    tempArray.put(R.layout.dialog_bottom_sheet_req_manage, LAYOUT_DIALOGBOTTOMSHEETREQMANAGE);
    tempArray.put(R.layout.dialog_common_bottom_sheet, LAYOUT_DIALOGCOMMONBOTTOMSHEET);
    tempArray.put(R.layout.dialog_feed_report, LAYOUT_DIALOGFEEDREPORT);
    tempArray.put(R.layout.dialog_funding_soon_notification_bottom_sheet, LAYOUT_DIALOGFUNDINGSOONNOTIFICATIONBOTTOMSHEET);
    tempArray.put(R.layout.dialog_home_maker_full_screen, LAYOUT_DIALOGHOMEMAKERFULLSCREEN);
    tempArray.put(R.layout.dialog_information_push_setting, LAYOUT_DIALOGINFORMATIONPUSHSETTING);
    tempArray.put(R.layout.dialog_manage_reply, LAYOUT_DIALOGMANAGEREPLY);
    tempArray.put(R.layout.dialog_marketing_push_setting, LAYOUT_DIALOGMARKETINGPUSHSETTING);
    tempArray.put(R.layout.dialog_mobile_auth, LAYOUT_DIALOGMOBILEAUTH);
    tempArray.put(R.layout.dialog_product_card_bottom_sheet, LAYOUT_DIALOGPRODUCTCARDBOTTOMSHEET);
    tempArray.put(R.layout.dialog_qr_reader, LAYOUT_DIALOGQRREADER);
    tempArray.put(R.layout.dialog_request_rate, LAYOUT_DIALOGREQUESTRATE);
    tempArray.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    tempArray.put(R.layout.dialog_spinner_date_picker, LAYOUT_DIALOGSPINNERDATEPICKER);
    tempArray.put(R.layout.dialog_video_more_bottom_sheet, LAYOUT_DIALOGVIDEOMOREBOTTOMSHEET);
    // Puts are grouped by file prefix in name order, and internal ids were handed out in that same
    // order; the resource id values themselves need not follow it.
    tempArray.put(R.layout.fragment_activities_main, LAYOUT_FRAGMENTACTIVITIESMAIN);
    tempArray.put(R.layout.fragment_add_attract_investment, LAYOUT_FRAGMENTADDATTRACTINVESTMENT);
    tempArray.put(R.layout.fragment_benefit_funding_experience_group, LAYOUT_FRAGMENTBENEFITFUNDINGEXPERIENCEGROUP);
    tempArray.put(R.layout.fragment_benefit_home, LAYOUT_FRAGMENTBENEFITHOME);
    tempArray.put(R.layout.fragment_benefit_list, LAYOUT_FRAGMENTBENEFITLIST);
    tempArray.put(R.layout.fragment_benefit_server_driven_ui, LAYOUT_FRAGMENTBENEFITSERVERDRIVENUI);
    tempArray.put(R.layout.fragment_change_nickname, LAYOUT_FRAGMENTCHANGENICKNAME);
    tempArray.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    tempArray.put(R.layout.fragment_compose, LAYOUT_FRAGMENTCOMPOSE);
    tempArray.put(R.layout.fragment_contacts_test, LAYOUT_FRAGMENTCONTACTSTEST);
    tempArray.put(R.layout.fragment_empty_container, LAYOUT_FRAGMENTEMPTYCONTAINER);
    tempArray.put(R.layout.fragment_empty_dialog_fragment_container, LAYOUT_FRAGMENTEMPTYDIALOGFRAGMENTCONTAINER);
    tempArray.put(R.layout.fragment_event_alarm, LAYOUT_FRAGMENTEVENTALARM);
    tempArray.put(R.layout.fragment_funding, LAYOUT_FRAGMENTFUNDING);
    tempArray.put(R.layout.fragment_funding_soon, LAYOUT_FRAGMENTFUNDINGSOON);
    tempArray.put(R.layout.fragment_home_early_bird, LAYOUT_FRAGMENTHOMEEARLYBIRD);
    tempArray.put(R.layout.fragment_home_exhibitions, LAYOUT_FRAGMENTHOMEEXHIBITIONS);
    tempArray.put(R.layout.fragment_home_main, LAYOUT_FRAGMENTHOMEMAIN);
    tempArray.put(R.layout.fragment_home_search, LAYOUT_FRAGMENTHOMESEARCH);
    tempArray.put(R.layout.fragment_inquiry_attract_investment, LAYOUT_FRAGMENTINQUIRYATTRACTINVESTMENT);
    tempArray.put(R.layout.fragment_inquiry_team_member, LAYOUT_FRAGMENTINQUIRYTEAMMEMBER);
    tempArray.put(R.layout.fragment_ir_approved, LAYOUT_FRAGMENTIRAPPROVED);
    tempArray.put(R.layout.fragment_ir_denied, LAYOUT_FRAGMENTIRDENIED);
    tempArray.put(R.layout.fragment_ir_faq, LAYOUT_FRAGMENTIRFAQ);
    tempArray.put(R.layout.fragment_ir_req_new, LAYOUT_FRAGMENTIRREQNEW);
    tempArray.put(R.layout.fragment_join_web, LAYOUT_FRAGMENTJOINWEB);
    tempArray.put(R.layout.fragment_keyword_alarm_setting, LAYOUT_FRAGMENTKEYWORDALARMSETTING);
    tempArray.put(R.layout.fragment_lab, LAYOUT_FRAGMENTLAB);
    tempArray.put(R.layout.fragment_lab_lottie_pre_view, LAYOUT_FRAGMENTLABLOTTIEPREVIEW);
    tempArray.put(R.layout.fragment_lab_vibrate, LAYOUT_FRAGMENTLABVIBRATE);
    tempArray.put(R.layout.fragment_log_in_new, LAYOUT_FRAGMENTLOGINNEW);
    tempArray.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    tempArray.put(R.layout.fragment_maker_qr_preview, LAYOUT_FRAGMENTMAKERQRPREVIEW);
    tempArray.put(R.layout.fragment_maker_qr_result, LAYOUT_FRAGMENTMAKERQRRESULT);
    tempArray.put(R.layout.fragment_mobile_auth, LAYOUT_FRAGMENTMOBILEAUTH);
    tempArray.put(R.layout.fragment_modify_business_model, LAYOUT_FRAGMENTMODIFYBUSINESSMODEL);
    tempArray.put(R.layout.fragment_modify_common_info, LAYOUT_FRAGMENTMODIFYCOMMONINFO);
    tempArray.put(R.layout.fragment_modify_core_competence, LAYOUT_FRAGMENTMODIFYCORECOMPETENCE);
    tempArray.put(R.layout.fragment_modify_core_message, LAYOUT_FRAGMENTMODIFYCOREMESSAGE);
    tempArray.put(R.layout.fragment_modify_irinfo, LAYOUT_FRAGMENTMODIFYIRINFO);
    tempArray.put(R.layout.fragment_modify_pitching_url, LAYOUT_FRAGMENTMODIFYPITCHINGURL);
    tempArray.put(R.layout.fragment_modify_service_desc, LAYOUT_FRAGMENTMODIFYSERVICEDESC);
    tempArray.put(R.layout.fragment_modify_team_member, LAYOUT_FRAGMENTMODIFYTEAMMEMBER);
    tempArray.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    tempArray.put(R.layout.fragment_my_page, LAYOUT_FRAGMENTMYPAGE);
    tempArray.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    tempArray.put(R.layout.fragment_my_wadiz_maker, LAYOUT_FRAGMENTMYWADIZMAKER);
    tempArray.put(R.layout.fragment_my_wadiz_maker_main, LAYOUT_FRAGMENTMYWADIZMAKERMAIN);
    tempArray.put(R.layout.fragment_my_wadiz_supporter, LAYOUT_FRAGMENTMYWADIZSUPPORTER);
    tempArray.put(R.layout.fragment_only_compose, LAYOUT_FRAGMENTONLYCOMPOSE);
    tempArray.put(R.layout.fragment_password_confirmation, LAYOUT_FRAGMENTPASSWORDCONFIRMATION);
    tempArray.put(R.layout.fragment_pull_to_move, LAYOUT_FRAGMENTPULLTOMOVE);
    tempArray.put(R.layout.fragment_recent_project, LAYOUT_FRAGMENTRECENTPROJECT);
    tempArray.put(R.layout.fragment_register_password, LAYOUT_FRAGMENTREGISTERPASSWORD);
    tempArray.put(R.layout.fragment_reuse_web_dialog, LAYOUT_FRAGMENTREUSEWEBDIALOG);
    tempArray.put(R.layout.fragment_reward_collection, LAYOUT_FRAGMENTREWARDCOLLECTION);
    tempArray.put(R.layout.fragment_reward_comingsoon_collection, LAYOUT_FRAGMENTREWARDCOMINGSOONCOLLECTION);
    tempArray.put(R.layout.fragment_rewards_preorder, LAYOUT_FRAGMENTREWARDSPREORDER);
    tempArray.put(R.layout.fragment_search_main, LAYOUT_FRAGMENTSEARCHMAIN);
    tempArray.put(R.layout.fragment_search_result_main, LAYOUT_FRAGMENTSEARCHRESULTMAIN);
    tempArray.put(R.layout.fragment_search_result_tab, LAYOUT_FRAGMENTSEARCHRESULTTAB);
    tempArray.put(R.layout.fragment_setting_social, LAYOUT_FRAGMENTSETTINGSOCIAL);
    tempArray.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    tempArray.put(R.layout.fragment_startup_category, LAYOUT_FRAGMENTSTARTUPCATEGORY);
    tempArray.put(R.layout.fragment_startup_main, LAYOUT_FRAGMENTSTARTUPMAIN);
    tempArray.put(R.layout.fragment_store_home, LAYOUT_FRAGMENTSTOREHOME);
    tempArray.put(R.layout.fragment_update_induce, LAYOUT_FRAGMENTUPDATEINDUCE);
    tempArray.put(R.layout.fragment_video_collection_dialog, LAYOUT_FRAGMENTVIDEOCOLLECTIONDIALOG);
    tempArray.put(R.layout.fragment_video_detail_play, LAYOUT_FRAGMENTVIDEODETAILPLAY);
    tempArray.put(R.layout.fragment_video_main, LAYOUT_FRAGMENTVIDEOMAIN);
    tempArray.put(R.layout.fragment_video_recommend_dialog, LAYOUT_FRAGMENTVIDEORECOMMENDDIALOG);
    tempArray.put(R.layout.fragment_video_shorts_play, LAYOUT_FRAGMENTVIDEOSHORTSPLAY);
    tempArray.put(R.layout.fragment_wadiz_my_news, LAYOUT_FRAGMENTWADIZMYNEWS);
    tempArray.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    tempArray.put(R.layout.fragment_wish_list, LAYOUT_FRAGMENTWISHLIST);
    // Item layouts start here; every R.layout named in this block also needs a matching tag entry
    // in InnerLayoutIdLookup for getLayoutId to find it.
    tempArray.put(R.layout.item_added_keyword, LAYOUT_ITEMADDEDKEYWORD);
    tempArray.put(R.layout.item_admin_approve_guide, LAYOUT_ITEMADMINAPPROVEGUIDE);
    tempArray.put(R.layout.item_badge, LAYOUT_ITEMBADGE);
    tempArray.put(R.layout.item_benefit_experience_header_title, LAYOUT_ITEMBENEFITEXPERIENCEHEADERTITLE);
    tempArray.put(R.layout.item_benefit_funding_experience_category, LAYOUT_ITEMBENEFITFUNDINGEXPERIENCECATEGORY);
    tempArray.put(R.layout.item_benefit_funding_experience_category_curation, LAYOUT_ITEMBENEFITFUNDINGEXPERIENCECATEGORYCURATION);
    tempArray.put(R.layout.item_benefit_funding_experience_list, LAYOUT_ITEMBENEFITFUNDINGEXPERIENCELIST);
    tempArray.put(R.layout.item_benefit_header_title, LAYOUT_ITEMBENEFITHEADERTITLE);
    // The resource here is item_benefit_home_sydatra, but the internal id is the KEYVISUAL
    // constant; helper 2 checks for the tag "layout/item_benefit_home_sydatra_0".
    tempArray.put(R.layout.item_benefit_home_sydatra, LAYOUT_ITEMBENEFITHOMEKEYVISUAL);
    tempArray.put(R.layout.item_benefit_home_list, LAYOUT_ITEMBENEFITHOMELIST);
    tempArray.put(R.layout.item_benefit_home_point, LAYOUT_ITEMBENEFITHOMEPOINT);
    tempArray.put(R.layout.item_benefit_home_skeleton_list, LAYOUT_ITEMBENEFITHOMESKELETONLIST);
    tempArray.put(R.layout.item_benefit_home_supporter_club, LAYOUT_ITEMBENEFITHOMESUPPORTERCLUB);
    tempArray.put(R.layout.item_benefit_limited_coupon_detail_condition, LAYOUT_ITEMBENEFITLIMITEDCOUPONDETAILCONDITION);
    tempArray.put(R.layout.item_benefit_limited_coupon_list, LAYOUT_ITEMBENEFITLIMITEDCOUPONLIST);
    tempArray.put(R.layout.item_benefit_promotion_event_list, LAYOUT_ITEMBENEFITPROMOTIONEVENTLIST);
    tempArray.put(R.layout.item_benefit_section_title, LAYOUT_ITEMBENEFITSECTIONTITLE);
    tempArray.put(R.layout.item_category_curation, LAYOUT_ITEMCATEGORYCURATION);
    tempArray.put(R.layout.item_check_keyword, LAYOUT_ITEMCHECKKEYWORD);
    tempArray.put(R.layout.item_cheer_indicator, LAYOUT_ITEMCHEERINDICATOR);
    tempArray.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    tempArray.put(R.layout.item_event_alarm_child_switch, LAYOUT_ITEMEVENTALARMCHILDSWITCH);
    tempArray.put(R.layout.item_event_alarm_common_menu, LAYOUT_ITEMEVENTALARMCOMMONMENU);
    tempArray.put(R.layout.item_event_alarm_description, LAYOUT_ITEMEVENTALARMDESCRIPTION);
    tempArray.put(R.layout.item_event_alarm_setting, LAYOUT_ITEMEVENTALARMSETTING);
    tempArray.put(R.layout.item_event_alarm_switch, LAYOUT_ITEMEVENTALARMSWITCH);
    tempArray.put(R.layout.item_event_alarm_title, LAYOUT_ITEMEVENTALARMTITLE);
    tempArray.put(R.layout.item_event_banner, LAYOUT_ITEMEVENTBANNER);
    tempArray.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    tempArray.put(R.layout.item_funding_skeleton, LAYOUT_ITEMFUNDINGSKELETON);
    tempArray.put(R.layout.item_funding_skeleton_list, LAYOUT_ITEMFUNDINGSKELETONLIST);
    tempArray.put(R.layout.item_funding_skeleton_list_shimmer, LAYOUT_ITEMFUNDINGSKELETONLISTSHIMMER);
    tempArray.put(R.layout.item_funding_soon_skeleton_list, LAYOUT_ITEMFUNDINGSOONSKELETONLIST);
    tempArray.put(R.layout.item_funding_soon_skeleton_list_shimmer, LAYOUT_ITEMFUNDINGSOONSKELETONLISTSHIMMER);
    tempArray.put(R.layout.item_home_curation_project, LAYOUT_ITEMHOMECURATIONPROJECT);
    tempArray.put(R.layout.item_home_early_bird_project, LAYOUT_ITEMHOMEEARLYBIRDPROJECT);
    tempArray.put(R.layout.item_home_early_bird_super, LAYOUT_ITEMHOMEEARLYBIRDSUPER);
    tempArray.put(R.layout.item_home_early_bird_super_footer, LAYOUT_ITEMHOMEEARLYBIRDSUPERFOOTER);
    tempArray.put(R.layout.item_home_early_bird_title, LAYOUT_ITEMHOMEEARLYBIRDTITLE);
    tempArray.put(R.layout.item_home_exhibition, LAYOUT_ITEMHOMEEXHIBITION);
    tempArray.put(R.layout.item_home_exhibition_list, LAYOUT_ITEMHOMEEXHIBITIONLIST);
    tempArray.put(R.layout.item_home_funding_curation, LAYOUT_ITEMHOMEFUNDINGCURATION);
    tempArray.put(R.layout.item_home_funding_project_skeleton, LAYOUT_ITEMHOMEFUNDINGPROJECTSKELETON);
    tempArray.put(R.layout.item_home_label, LAYOUT_ITEMHOMELABEL);
    tempArray.put(R.layout.item_home_more_contact_menu, LAYOUT_ITEMHOMEMORECONTACTMENU);
    tempArray.put(R.layout.item_home_more_grid, LAYOUT_ITEMHOMEMOREGRID);
    tempArray.put(R.layout.item_home_quick_menu_skeleton, LAYOUT_ITEMHOMEQUICKMENUSKELETON);
    tempArray.put(R.layout.item_home_recommend_image_banner, LAYOUT_ITEMHOMERECOMMENDIMAGEBANNER);
    tempArray.put(R.layout.item_home_recommend_news_banner, LAYOUT_ITEMHOMERECOMMENDNEWSBANNER);
    tempArray.put(R.layout.item_home_recommend_url_image_banner, LAYOUT_ITEMHOMERECOMMENDURLIMAGEBANNER);
    tempArray.put(R.layout.item_home_similar_curation, LAYOUT_ITEMHOMESIMILARCURATION);
    tempArray.put(R.layout.item_home_skeleton, LAYOUT_ITEMHOMESKELETON);
    tempArray.put(R.layout.item_home_trend, LAYOUT_ITEMHOMETREND);
    tempArray.put(R.layout.item_horizontal_curation_project, LAYOUT_ITEMHORIZONTALCURATIONPROJECT);
    tempArray.put(R.layout.item_ir_preview, LAYOUT_ITEMIRPREVIEW);
    tempArray.put(R.layout.item_ir_preview_with_zoom, LAYOUT_ITEMIRPREVIEWWITHZOOM);
    tempArray.put(R.layout.item_keyword_alarm_popular, LAYOUT_ITEMKEYWORDALARMPOPULAR);
    tempArray.put(R.layout.item_marketing_image_banner, LAYOUT_ITEMMARKETINGIMAGEBANNER);
    tempArray.put(R.layout.item_my_news_date_title, LAYOUT_ITEMMYNEWSDATETITLE);
    tempArray.put(R.layout.item_my_news_header, LAYOUT_ITEMMYNEWSHEADER);
    tempArray.put(R.layout.item_my_news_keyword_header, LAYOUT_ITEMMYNEWSKEYWORDHEADER);
    tempArray.put(R.layout.item_mypage_maker_type_default, LAYOUT_ITEMMYPAGEMAKERTYPEDEFAULT);
    tempArray.put(R.layout.item_mypage_maker_type_startup, LAYOUT_ITEMMYPAGEMAKERTYPESTARTUP);
    tempArray.put(R.layout.item_mypage_maker_type_store, LAYOUT_ITEMMYPAGEMAKERTYPESTORE);
    tempArray.put(R.layout.item_new_cheer_indicator, LAYOUT_ITEMNEWCHEERINDICATOR);
    tempArray.put(R.layout.item_no_result, LAYOUT_ITEMNORESULT);
    tempArray.put(R.layout.item_project_summary, LAYOUT_ITEMPROJECTSUMMARY);
    tempArray.put(R.layout.item_qr_template, LAYOUT_ITEMQRTEMPLATE);
    tempArray.put(R.layout.item_qr_template_category, LAYOUT_ITEMQRTEMPLATECATEGORY);
    tempArray.put(R.layout.item_quick_menu, LAYOUT_ITEMQUICKMENU);
    tempArray.put(R.layout.item_quick_menu_mock, LAYOUT_ITEMQUICKMENUMOCK);
    tempArray.put(R.layout.item_recent_filter, LAYOUT_ITEMRECENTFILTER);
    tempArray.put(R.layout.item_recent_funding, LAYOUT_ITEMRECENTFUNDING);
    tempArray.put(R.layout.item_recent_funding_soon, LAYOUT_ITEMRECENTFUNDINGSOON);
    tempArray.put(R.layout.item_recent_project, LAYOUT_ITEMRECENTPROJECT);
    tempArray.put(R.layout.item_recent_ranking, LAYOUT_ITEMRECENTRANKING);
    tempArray.put(R.layout.item_recent_shorts, LAYOUT_ITEMRECENTSHORTS);
    tempArray.put(R.layout.item_recent_store, LAYOUT_ITEMRECENTSTORE);
    tempArray.put(R.layout.item_recent_video_list, LAYOUT_ITEMRECENTVIDEOLIST);
    tempArray.put(R.layout.item_request_admin_investment_type, LAYOUT_ITEMREQUESTADMININVESTMENTTYPE);
    tempArray.put(R.layout.item_reward_collection_zero_index, LAYOUT_ITEMREWARDCOLLECTIONZEROINDEX);
    tempArray.put(R.layout.item_reward_comingsoon_collection_zero_index, LAYOUT_ITEMREWARDCOMINGSOONCOLLECTIONZEROINDEX);
    tempArray.put(R.layout.item_search_banner, LAYOUT_ITEMSEARCHBANNER);
    tempArray.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    tempArray.put(R.layout.item_search_popular, LAYOUT_ITEMSEARCHPOPULAR);
    tempArray.put(R.layout.item_search_result_vetical_list, LAYOUT_ITEMSEARCHRESULTVETICALLIST);
    tempArray.put(R.layout.item_search_tag, LAYOUT_ITEMSEARCHTAG);
    tempArray.put(R.layout.item_server_error_pls_retry, LAYOUT_ITEMSERVERERRORPLSRETRY);
    tempArray.put(R.layout.item_share, LAYOUT_ITEMSHARE);
    tempArray.put(R.layout.item_skeleton, LAYOUT_ITEMSKELETON);
    tempArray.put(R.layout.item_skeleton_category, LAYOUT_ITEMSKELETONCATEGORY);
    tempArray.put(R.layout.item_square_image_view, LAYOUT_ITEMSQUAREIMAGEVIEW);
    tempArray.put(R.layout.item_square_ir_preview, LAYOUT_ITEMSQUAREIRPREVIEW);
    tempArray.put(R.layout.item_square_ir_preview_no_content, LAYOUT_ITEMSQUAREIRPREVIEWNOCONTENT);
    tempArray.put(R.layout.item_startup_exhibition, LAYOUT_ITEMSTARTUPEXHIBITION);
    tempArray.put(R.layout.item_startup_no_result, LAYOUT_ITEMSTARTUPNORESULT);
    tempArray.put(R.layout.item_store_empty, LAYOUT_ITEMSTOREEMPTY);
    tempArray.put(R.layout.item_store_home_skeleton, LAYOUT_ITEMSTOREHOMESKELETON);
    tempArray.put(R.layout.item_store_home_skeleton_category, LAYOUT_ITEMSTOREHOMESKELETONCATEGORY);
    tempArray.put(R.layout.item_store_product_tag, LAYOUT_ITEMSTOREPRODUCTTAG);
    tempArray.put(R.layout.item_store_widget_list, LAYOUT_ITEMSTOREWIDGETLIST);
    tempArray.put(R.layout.item_video_collection_horizontal, LAYOUT_ITEMVIDEOCOLLECTIONHORIZONTAL);
    tempArray.put(R.layout.item_video_collection_vertical, LAYOUT_ITEMVIDEOCOLLECTIONVERTICAL);
    tempArray.put(R.layout.item_video_main_key_visual, LAYOUT_ITEMVIDEOMAINKEYVISUAL);
    tempArray.put(R.layout.item_video_main_shorts_horizontal, LAYOUT_ITEMVIDEOMAINSHORTSHORIZONTAL);
    tempArray.put(R.layout.item_video_main_youtube, LAYOUT_ITEMVIDEOMAINYOUTUBE);
    tempArray.put(R.layout.item_video_play_detail_product, LAYOUT_ITEMVIDEOPLAYDETAILPRODUCT);
    tempArray.put(R.layout.item_video_play_detail_recommend, LAYOUT_ITEMVIDEOPLAYDETAILRECOMMEND);
    tempArray.put(R.layout.item_video_play_detail_recommend_funding_or_preorder, LAYOUT_ITEMVIDEOPLAYDETAILRECOMMENDFUNDINGORPREORDER);
    tempArray.put(R.layout.item_video_play_detail_recommend_funding_soon, LAYOUT_ITEMVIDEOPLAYDETAILRECOMMENDFUNDINGSOON);
    tempArray.put(R.layout.item_video_play_detail_recommend_store, LAYOUT_ITEMVIDEOPLAYDETAILRECOMMENDSTORE);
    tempArray.put(R.layout.item_video_recommend, LAYOUT_ITEMVIDEORECOMMEND);
    tempArray.put(R.layout.item_video_shorts_multi_project_thumbnail, LAYOUT_ITEMVIDEOSHORTSMULTIPROJECTTHUMBNAIL);
    // The layout_ prefix group begins with id 223; from here the group runs through helpers 4, 5
    // and 6.
    tempArray.put(R.layout.layout_app_permission, LAYOUT_LAYOUTAPPPERMISSION);
    tempArray.put(R.layout.layout_appbar, LAYOUT_LAYOUTAPPBAR);
    tempArray.put(R.layout.layout_bottom_sheet, LAYOUT_LAYOUTBOTTOMSHEET);
    tempArray.put(R.layout.layout_commoncode_banner_type, LAYOUT_LAYOUTCOMMONCODEBANNERTYPE);
    tempArray.put(R.layout.layout_compose_view, LAYOUT_LAYOUTCOMPOSEVIEW);
    tempArray.put(R.layout.layout_curation_common, LAYOUT_LAYOUTCURATIONCOMMON);
    tempArray.put(R.layout.layout_curation_encore, LAYOUT_LAYOUTCURATIONENCORE);
    tempArray.put(R.layout.layout_custom_error_toast, LAYOUT_LAYOUTCUSTOMERRORTOAST);
    tempArray.put(R.layout.layout_custom_snackbar, LAYOUT_LAYOUTCUSTOMSNACKBAR);
    tempArray.put(R.layout.layout_custom_tab, LAYOUT_LAYOUTCUSTOMTAB);
    tempArray.put(R.layout.layout_custom_toast, LAYOUT_LAYOUTCUSTOMTOAST);
    tempArray.put(R.layout.layout_event_collection_toolbar, LAYOUT_LAYOUTEVENTCOLLECTIONTOOLBAR);
    tempArray.put(R.layout.layout_fab, LAYOUT_LAYOUTFAB);
    tempArray.put(R.layout.layout_faq_content_item, LAYOUT_LAYOUTFAQCONTENTITEM);
    tempArray.put(R.layout.layout_faq_title_item, LAYOUT_LAYOUTFAQTITLEITEM);
    tempArray.put(R.layout.layout_funding_common, LAYOUT_LAYOUTFUNDINGCOMMON);
    tempArray.put(R.layout.layout_funding_soon_common, LAYOUT_LAYOUTFUNDINGSOONCOMMON);
    tempArray.put(R.layout.layout_gnb_web_toolbar, LAYOUT_LAYOUTGNBWEBTOOLBAR);
    tempArray.put(R.layout.layout_home_more_category_header, LAYOUT_LAYOUTHOMEMORECATEGORYHEADER);
    tempArray.put(R.layout.layout_home_more_expandable_menu, LAYOUT_LAYOUTHOMEMOREEXPANDABLEMENU);
    tempArray.put(R.layout.layout_home_more_footer, LAYOUT_LAYOUTHOMEMOREFOOTER);
    tempArray.put(R.layout.layout_home_more_grid_menu, LAYOUT_LAYOUTHOMEMOREGRIDMENU);
    tempArray.put(R.layout.layout_home_more_header, LAYOUT_LAYOUTHOMEMOREHEADER);
    tempArray.put(R.layout.layout_home_more_single_menu, LAYOUT_LAYOUTHOMEMORESINGLEMENU);
    tempArray.put(R.layout.layout_home_more_sub_common_menu, LAYOUT_LAYOUTHOMEMORESUBCOMMONMENU);
    tempArray.put(R.layout.layout_home_more_sub_sns_menu, LAYOUT_LAYOUTHOMEMORESUBSNSMENU);
    tempArray.put(R.layout.layout_home_more_sub_sns_menu_item, LAYOUT_LAYOUTHOMEMORESUBSNSMENUITEM);
    tempArray.put(R.layout.layout_home_more_sub_text_with_email_menu, LAYOUT_LAYOUTHOMEMORESUBTEXTWITHEMAILMENU);
    tempArray.put(R.layout.layout_home_project_contents, LAYOUT_LAYOUTHOMEPROJECTCONTENTS);
    tempArray.put(R.layout.layout_home_recommend_search_history, LAYOUT_LAYOUTHOMERECOMMENDSEARCHHISTORY);
    tempArray.put(R.layout.layout_horizontal_recyclerview, LAYOUT_LAYOUTHORIZONTALRECYCLERVIEW);
    tempArray.put(R.layout.layout_intro_event, LAYOUT_LAYOUTINTROEVENT);
    tempArray.put(R.layout.layout_ir_manage_reply, LAYOUT_LAYOUTIRMANAGEREPLY);
    tempArray.put(R.layout.layout_ir_manage_request, LAYOUT_LAYOUTIRMANAGEREQUEST);
    tempArray.put(R.layout.layout_ir_manage_request_guide, LAYOUT_LAYOUTIRMANAGEREQUESTGUIDE);
    tempArray.put(R.layout.layout_item_empty_footer, LAYOUT_LAYOUTITEMEMPTYFOOTER);
    // Four resource names here are spelled "keywor"; they must be kept as spelled, since tags and
    // R.layout fields are derived from the file names.
    tempArray.put(R.layout.layout_keywor_alarm_setting_added_list, LAYOUT_LAYOUTKEYWORALARMSETTINGADDEDLIST);
    tempArray.put(R.layout.layout_keywor_alarm_setting_input, LAYOUT_LAYOUTKEYWORALARMSETTINGINPUT);
    tempArray.put(R.layout.layout_keywor_alarm_setting_ranking_list, LAYOUT_LAYOUTKEYWORALARMSETTINGRANKINGLIST);
    tempArray.put(R.layout.layout_keywor_alarm_setting_recent_list, LAYOUT_LAYOUTKEYWORALARMSETTINGRECENTLIST);
    tempArray.put(R.layout.layout_keyword_alarm_button, LAYOUT_LAYOUTKEYWORDALARMBUTTON);
    tempArray.put(R.layout.layout_lab_item_check, LAYOUT_LAYOUTLABITEMCHECK);
    tempArray.put(R.layout.layout_lab_item_text, LAYOUT_LAYOUTLABITEMTEXT);
    tempArray.put(R.layout.layout_my_menu_category, LAYOUT_LAYOUTMYMENUCATEGORY);
    tempArray.put(R.layout.layout_mypage_banner, LAYOUT_LAYOUTMYPAGEBANNER);
    tempArray.put(R.layout.layout_mypage_black_title, LAYOUT_LAYOUTMYPAGEBLACKTITLE);
    tempArray.put(R.layout.layout_mypage_gray_decoration, LAYOUT_LAYOUTMYPAGEGRAYDECORATION);
    tempArray.put(R.layout.layout_mypage_logout, LAYOUT_LAYOUTMYPAGELOGOUT);
    tempArray.put(R.layout.layout_mypage_maker, LAYOUT_LAYOUTMYPAGEMAKER);
    tempArray.put(R.layout.layout_mypage_menu, LAYOUT_LAYOUTMYPAGEMENU);
    tempArray.put(R.layout.layout_mypage_notice, LAYOUT_LAYOUTMYPAGENOTICE);
    tempArray.put(R.layout.layout_mypage_single_title_menu, LAYOUT_LAYOUTMYPAGESINGLETITLEMENU);
    tempArray.put(R.layout.layout_mypage_sub_menu, LAYOUT_LAYOUTMYPAGESUBMENU);
    tempArray.put(R.layout.layout_mypage_transparent_decoration, LAYOUT_LAYOUTMYPAGETRANSPARENTDECORATION);
    tempArray.put(R.layout.layout_mywadiz_maker_banner, LAYOUT_LAYOUTMYWADIZMAKERBANNER);
    tempArray.put(R.layout.layout_mywadiz_maker_dashboard_title, LAYOUT_LAYOUTMYWADIZMAKERDASHBOARDTITLE);
    tempArray.put(R.layout.layout_mywadiz_maker_encore, LAYOUT_LAYOUTMYWADIZMAKERENCORE);
    tempArray.put(R.layout.layout_mywadiz_maker_error, LAYOUT_LAYOUTMYWADIZMAKERERROR);
    tempArray.put(R.layout.layout_mywadiz_maker_error_card, LAYOUT_LAYOUTMYWADIZMAKERERRORCARD);
    tempArray.put(R.layout.layout_mywadiz_maker_in_progress_project, LAYOUT_LAYOUTMYWADIZMAKERINPROGRESSPROJECT);
    tempArray.put(R.layout.layout_mywadiz_maker_login, LAYOUT_LAYOUTMYWADIZMAKERLOGIN);
    tempArray.put(R.layout.layout_mywadiz_maker_project_open_disclosure, LAYOUT_LAYOUTMYWADIZMAKERPROJECTOPENDISCLOSURE);
    tempArray.put(R.layout.layout_mywadiz_maker_recent_edit, LAYOUT_LAYOUTMYWADIZMAKERRECENTEDIT);
    tempArray.put(R.layout.layout_mywadiz_maker_skeleton, LAYOUT_LAYOUTMYWADIZMAKERSKELETON);
    tempArray.put(R.layout.layout_mywadiz_store_card_list, LAYOUT_LAYOUTMYWADIZSTORECARDLIST);
    tempArray.put(R.layout.layout_mywadiz_store_summary, LAYOUT_LAYOUTMYWADIZSTORESUMMARY);
    tempArray.put(R.layout.layout_mywadiz_supporter_skeleton, LAYOUT_LAYOUTMYWADIZSUPPORTERSKELETON);
    tempArray.put(R.layout.layout_mywaidz_maker_cheer_indicator, LAYOUT_LAYOUTMYWAIDZMAKERCHEERINDICATOR);
    tempArray.put(R.layout.layout_network_error, LAYOUT_LAYOUTNETWORKERROR);
    tempArray.put(R.layout.layout_notice_popup, LAYOUT_LAYOUTNOTICEPOPUP);
    tempArray.put(R.layout.layout_progress, LAYOUT_LAYOUTPROGRESS);
    tempArray.put(R.layout.layout_project_condition, LAYOUT_LAYOUTPROJECTCONDITION);
    tempArray.put(R.layout.layout_quick_menu, LAYOUT_LAYOUTQUICKMENU);
    tempArray.put(R.layout.layout_quick_menu_page, LAYOUT_LAYOUTQUICKMENUPAGE);
    tempArray.put(R.layout.layout_recent_project_empty, LAYOUT_LAYOUTRECENTPROJECTEMPTY);
    tempArray.put(R.layout.layout_reward_cardinfo, LAYOUT_LAYOUTREWARDCARDINFO);
    tempArray.put(R.layout.layout_reward_item_card, LAYOUT_LAYOUTREWARDITEMCARD);
    tempArray.put(R.layout.layout_reward_item_list, LAYOUT_LAYOUTREWARDITEMLIST);
    tempArray.put(R.layout.layout_reward_search_filter, LAYOUT_LAYOUTREWARDSEARCHFILTER);
    tempArray.put(R.layout.layout_reward_soon_item, LAYOUT_LAYOUTREWARDSOONITEM);
    tempArray.put(R.layout.layout_search_history, LAYOUT_LAYOUTSEARCHHISTORY);
    tempArray.put(R.layout.layout_search_popular, LAYOUT_LAYOUTSEARCHPOPULAR);
    tempArray.put(R.layout.layout_search_tag_list, LAYOUT_LAYOUTSEARCHTAGLIST);
    tempArray.put(R.layout.layout_server_error, LAYOUT_LAYOUTSERVERERROR);
    tempArray.put(R.layout.layout_skeleton, LAYOUT_LAYOUTSKELETON);
    tempArray.put(R.layout.layout_startup_add_invest_item, LAYOUT_LAYOUTSTARTUPADDINVESTITEM);
    tempArray.put(R.layout.layout_startup_add_member_item, LAYOUT_LAYOUTSTARTUPADDMEMBERITEM);
    tempArray.put(R.layout.layout_startup_added_element, LAYOUT_LAYOUTSTARTUPADDEDELEMENT);
    tempArray.put(R.layout.layout_startup_attract_investment_item, LAYOUT_LAYOUTSTARTUPATTRACTINVESTMENTITEM);
    tempArray.put(R.layout.layout_startup_category_item, LAYOUT_LAYOUTSTARTUPCATEGORYITEM);
    tempArray.put(R.layout.layout_startup_filter_category_item, LAYOUT_LAYOUTSTARTUPFILTERCATEGORYITEM);
    tempArray.put(R.layout.layout_startup_main_connect_list_item, LAYOUT_LAYOUTSTARTUPMAINCONNECTLISTITEM);
    tempArray.put(R.layout.layout_startup_main_empty_item_list, LAYOUT_LAYOUTSTARTUPMAINEMPTYITEMLIST);
    tempArray.put(R.layout.layout_startup_main_item_list, LAYOUT_LAYOUTSTARTUPMAINITEMLIST);
    tempArray.put(R.layout.layout_startup_main_item_register, LAYOUT_LAYOUTSTARTUPMAINITEMREGISTER);
    tempArray.put(R.layout.layout_startup_main_item_zero_index, LAYOUT_LAYOUTSTARTUPMAINITEMZEROINDEX);
    tempArray.put(R.layout.layout_startup_selected_filter_category_item, LAYOUT_LAYOUTSTARTUPSELECTEDFILTERCATEGORYITEM);
    tempArray.put(R.layout.layout_startup_selected_filter_header_item, LAYOUT_LAYOUTSTARTUPSELECTEDFILTERHEADERITEM);
    tempArray.put(R.layout.layout_startup_success_package_item, LAYOUT_LAYOUTSTARTUPSUCCESSPACKAGEITEM);
    tempArray.put(R.layout.layout_startup_success_package_item_header, LAYOUT_LAYOUTSTARTUPSUCCESSPACKAGEITEMHEADER);
    tempArray.put(R.layout.layout_startup_team_member_item, LAYOUT_LAYOUTSTARTUPTEAMMEMBERITEM);
    tempArray.put(R.layout.layout_success_package_desc_item, LAYOUT_LAYOUTSUCCESSPACKAGEDESCITEM);
    tempArray.put(R.layout.layout_tab_item_sm, LAYOUT_LAYOUTTABITEMSM);
    tempArray.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    tempArray.put(R.layout.layout_tutorial_contents, LAYOUT_LAYOUTTUTORIALCONTENTS);
    tempArray.put(R.layout.layout_under_construction, LAYOUT_LAYOUTUNDERCONSTRUCTION);
    tempArray.put(R.layout.layout_vertical_recyclerview, LAYOUT_LAYOUTVERTICALRECYCLERVIEW);
    tempArray.put(R.layout.layout_video_main_shorts_horizontal, LAYOUT_LAYOUTVIDEOMAINSHORTSHORIZONTAL);
    tempArray.put(R.layout.layout_video_main_youtube, LAYOUT_LAYOUTVIDEOMAINYOUTUBE);
    tempArray.put(R.layout.layout_video_main_youtube_header, LAYOUT_LAYOUTVIDEOMAINYOUTUBEHEADER);
    tempArray.put(R.layout.layout_video_shorts_play, LAYOUT_LAYOUTVIDEOSHORTSPLAY);
    tempArray.put(R.layout.layout_video_shorts_play_compose, LAYOUT_LAYOUTVIDEOSHORTSPLAYCOMPOSE);
    tempArray.put(R.layout.layout_video_shorts_play_multi, LAYOUT_LAYOUTVIDEOSHORTSPLAYMULTI);
    tempArray.put(R.layout.layout_video_youtube_player_controller, LAYOUT_LAYOUTVIDEOYOUTUBEPLAYERCONTROLLER);
    // The last put in name order, id 337; the six puts after it were appended out of name order
    // with the next free ids.
    tempArray.put(R.layout.snackbar_screenshot_share, LAYOUT_SNACKBARSCREENSHOTSHARE);
    // The appended ids 338 to 343 still respect the block rule; each has its case in
    // internalGetViewDataBinding6.
    tempArray.put(R.layout.item_mynews_inbox_unsubscribed, LAYOUT_ITEMMYNEWSINBOXUNSUBSCRIBED);
    tempArray.put(R.layout.item_mynews_inbox_empty_message, LAYOUT_ITEMMYNEWSINBOXEMPTYMESSAGE);
    tempArray.put(R.layout.item_mynews_inbox_empty_reward_update, LAYOUT_ITEMMYNEWSINBOXEMPTYREWARDUPDATE);
    // tab_maker_main maps to 341; its case builds a class taken from the binding package by
    // qualified name.
    tempArray.put(R.layout.tab_maker_main, LAYOUT_TABMAKERMAIN);
    tempArray.put(R.layout.activity_my_wadiz, LAYOUT_ACTIVITYMYWADIZ);
    // Id 343 is the largest internal id; any id above 350 would need a new helper and a new case
    // in getDataBinder's block switch.
    tempArray.put(R.layout.layout_dummy_impression, LAYOUT_LAYOUTDUMMYIMPRESSION);
    // The field is assigned only after every put has run, so it holds the fully built table.
    INTERNAL_LAYOUT_ID_LOOKUP = tempArray;
  }

  /**
   * Resolves internal ids 1 to 50: activity, dialog and the first fragment layouts. Each case
   * accepts only its own layout's "_0" tag and returns a newly built binding around the given
   * root. Any other tag, including one from a different layout, throws IllegalArgumentException
   * with the expected layout name and the tag received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switching on the dense internal id keeps every case label a constant of this class.
    switch(internalId) {
      // Id 1 reaches here because (1 - 1) / 50 = 0. This case pairs activity_common with
      // AppBarFabBinding; class names need not echo layout names, so this table is the one place
      // that pairs them.
      case  LAYOUT_ACTIVITYCOMMON: {
        // equals is called on the literal, so a tag of any type can be compared without a cast; a
        // non-String tag simply fails the match and reaches the throw.
        if ("layout/activity_common_0".equals(tag)) {
          return new AppBarFabBinding(component, view);
        }
        // Throwing rather than returning null means a root whose tag does not match fails at once
        // instead of yielding no binding; the message includes the tag that was actually found.
        throw new IllegalArgumentException("The tag for activity_common is invalid. Received: " + tag);
      }
      // Id 2 gives (2 - 1) / 50 = 0. A root inflated from another layout carries a different tag
      // and ends in the exception below.
      case  LAYOUT_ACTIVITYCOMPOSE: {
        if ("layout/activity_compose_0".equals(tag)) {
          return new ComposeHostBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compose is invalid. Received: " + tag);
      }
      // Id 3; activity_contents is bound by HomeBinding3, a name unrelated to the layout's.
      case  LAYOUT_ACTIVITYCONTENTS: {
        if ("layout/activity_contents_0".equals(tag)) {
          return new HomeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contents is invalid. Received: " + tag);
      }
      // Id 4; only the "_0" variant tag of activity_image_picker is accepted here.
      case  LAYOUT_ACTIVITYIMAGEPICKER: {
        if ("layout/activity_image_picker_0".equals(tag)) {
          return new ImagePickerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_picker is invalid. Received: " + tag);
      }
      // Id 5; activity_lab maps to LabFragmentBinding, so the binding class name does not reflect
      // whether the layout is used by an activity.
      case  LAYOUT_ACTIVITYLAB: {
        if ("layout/activity_lab_0".equals(tag)) {
          return new LabFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lab is invalid. Received: " + tag);
      }
      // Id 6; the tag uses the file name activity_log_in with its underscores, unlike the
      // constant's name.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_log_in_0".equals(tag)) {
          return new ToolbarFabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_in is invalid. Received: " + tag);
      }
      // Id 7; activity_main's root must carry "layout/activity_main_0" or this case throws.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Id 8 builds FragmentContainerBinding5; several numbered FragmentContainerBinding classes
      // exist, and each is tied to exactly one layout here.
      case  LAYOUT_ACTIVITYMAKERQR: {
        if ("layout/activity_maker_qr_0".equals(tag)) {
          return new FragmentContainerBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maker_qr is invalid. Received: " + tag);
      }
      // Id 9; the message names activity_modify_start_up, the file name, which helps tell it apart
      // from similarly named startup layouts.
      case  LAYOUT_ACTIVITYMODIFYSTARTUP: {
        if ("layout/activity_modify_start_up_0".equals(tag)) {
          return new ToolbarContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_start_up is invalid. Received: " + tag);
      }
      // Id 10; a new PdfViewerBinding2 is created on every call, since this mapper caches nothing.
      case  LAYOUT_ACTIVITYPDFVIEWER: {
        if ("layout/activity_pdf_viewer_0".equals(tag)) {
          return new PdfViewerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
      }
      // Id 11; the pinch-zoom activity layout is bound by PinchZoomBinding2.
      case  LAYOUT_ACTIVITYPINCHZOOMIMAGEVIEW: {
        if ("layout/activity_pinch_zoom_image_view_0".equals(tag)) {
          return new PinchZoomBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pinch_zoom_image_view is invalid. Received: " + tag);
      }
      // Id 12 builds FragmentContainerBinding7, distinct from the classes used for ids 8, 45 and
      // 46.
      case  LAYOUT_ACTIVITYRECENTPROJECT: {
        if ("layout/activity_recent_project_0".equals(tag)) {
          return new FragmentContainerBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recent_project is invalid. Received: " + tag);
      }
      // Id 13; the binding class is an Impl class, constructed the same way as the rest, with the
      // component and the single root.
      case  LAYOUT_ACTIVITYREQUESTADMIN: {
        if ("layout/activity_request_admin_0".equals(tag)) {
          return new ActivityRequestAdminBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_admin is invalid. Received: " + tag);
      }
      // Id 14; activity_search is bound by CoordinatorFragmentBindingImpl, not by any of the
      // Search-named binding classes used elsewhere.
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new CoordinatorFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      // Id 15; activity_start_up_success_package uses ToolbarContainerBinding, while id 9 uses
      // ToolbarContainerBinding2.
      case  LAYOUT_ACTIVITYSTARTUPSUCCESSPACKAGE: {
        if ("layout/activity_start_up_success_package_0".equals(tag)) {
          return new ToolbarContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_up_success_package is invalid. Received: " + tag);
      }
      // Id 16; the tag must name activity_startup_manage_ir_req exactly, with "startup" as one
      // word, unlike id 15's file.
      case  LAYOUT_ACTIVITYSTARTUPMANAGEIRREQ: {
        if ("layout/activity_startup_manage_ir_req_0".equals(tag)) {
          return new MainTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_startup_manage_ir_req is invalid. Received: " + tag);
      }
      // Id 17, the last activity layout in name order before the dialog layouts begin at 18.
      case  LAYOUT_ACTIVITYSTOREWIDGETSETTING: {
        if ("layout/activity_store_widget_setting_0".equals(tag)) {
          return new StoreProjectsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_widget_setting is invalid. Received: " + tag);
      }
      // Id 18, the first dialog layout; dialogs are matched by tag exactly like activities.
      case  LAYOUT_DIALOGBENEFITCOMINGSOON: {
        if ("layout/dialog_benefit_coming_soon_0".equals(tag)) {
          return new ShapeableImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_benefit_coming_soon is invalid. Received: " + tag);
      }
      // Id 19; the tag carries the "mywadiz" spelling of the file name.
      case  LAYOUT_DIALOGBOTTOMSHEETMYWADIZCOMMENT: {
        if ("layout/dialog_bottom_sheet_mywadiz_comment_0".equals(tag)) {
          return new MakerCardDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_mywadiz_comment is invalid. Received: " + tag);
      }
      // Id 20 builds DetailFormBinding for the req_manage bottom sheet.
      case  LAYOUT_DIALOGBOTTOMSHEETREQMANAGE: {
        if ("layout/dialog_bottom_sheet_req_manage_0".equals(tag)) {
          return new DetailFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_req_manage is invalid. Received: " + tag);
      }
      // Id 21; dialog_common_bottom_sheet is bound by DialogBinding2.
      case  LAYOUT_DIALOGCOMMONBOTTOMSHEET: {
        if ("layout/dialog_common_bottom_sheet_0".equals(tag)) {
          return new DialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 22; the feed report dialog's binding is FeedReportDialogBinding.
      case  LAYOUT_DIALOGFEEDREPORT: {
        if ("layout/dialog_feed_report_0".equals(tag)) {
          return new FeedReportDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feed_report is invalid. Received: " + tag);
      }
      // Id 23; this bottom sheet is bound by MobileAuthBinding2, while id 28 uses FormBinding2 and
      // id 69 MobileAuthFormBinding, so similar names do not imply the same layout.
      case  LAYOUT_DIALOGFUNDINGSOONNOTIFICATIONBOTTOMSHEET: {
        if ("layout/dialog_funding_soon_notification_bottom_sheet_0".equals(tag)) {
          return new MobileAuthBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_funding_soon_notification_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 24; the full-screen maker dialog maps to FundingMakerHomeBinding2.
      case  LAYOUT_DIALOGHOMEMAKERFULLSCREEN: {
        if ("layout/dialog_home_maker_full_screen_0".equals(tag)) {
          return new FundingMakerHomeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_maker_full_screen is invalid. Received: " + tag);
      }
      // Id 25 uses PushSettingDialogBinding2; id 27 uses PushSettingDialogBinding4 for the
      // marketing variant.
      case  LAYOUT_DIALOGINFORMATIONPUSHSETTING: {
        if ("layout/dialog_information_push_setting_0".equals(tag)) {
          return new PushSettingDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_information_push_setting is invalid. Received: " + tag);
      }
      // Id 26; dialog_manage_reply is bound by SearchInputBinding3.
      case  LAYOUT_DIALOGMANAGEREPLY: {
        if ("layout/dialog_manage_reply_0".equals(tag)) {
          return new SearchInputBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_manage_reply is invalid. Received: " + tag);
      }
      // Id 27; the marketing push dialog's tag differs from id 25's, so passing one root to the
      // other's id throws.
      case  LAYOUT_DIALOGMARKETINGPUSHSETTING: {
        if ("layout/dialog_marketing_push_setting_0".equals(tag)) {
          return new PushSettingDialogBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_marketing_push_setting is invalid. Received: " + tag);
      }
      // Id 28 builds FormBinding2 for the mobile auth dialog.
      case  LAYOUT_DIALOGMOBILEAUTH: {
        if ("layout/dialog_mobile_auth_0".equals(tag)) {
          return new FormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mobile_auth is invalid. Received: " + tag);
      }
      // Id 29; a mismatched tag produces a message naming dialog_product_card_bottom_sheet.
      case  LAYOUT_DIALOGPRODUCTCARDBOTTOMSHEET: {
        if ("layout/dialog_product_card_bottom_sheet_0".equals(tag)) {
          return new ProductCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_card_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 30; the QR reader dialog's binding is QrReaderDialogBinding.
      case  LAYOUT_DIALOGQRREADER: {
        if ("layout/dialog_qr_reader_0".equals(tag)) {
          return new QrReaderDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qr_reader is invalid. Received: " + tag);
      }
      // Id 31; dialog_request_rate is bound by ActionRowBindingImpl.
      case  LAYOUT_DIALOGREQUESTRATE: {
        if ("layout/dialog_request_rate_0".equals(tag)) {
          return new ActionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_request_rate is invalid. Received: " + tag);
      }
      // Id 32; dialog_share maps to BottomSheetBinding, not to one of the Dialog-named classes.
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new BottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      // Id 33; the spinner date picker dialog is bound by DatePickerBinding2.
      case  LAYOUT_DIALOGSPINNERDATEPICKER: {
        if ("layout/dialog_spinner_date_picker_0".equals(tag)) {
          return new DatePickerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_spinner_date_picker is invalid. Received: " + tag);
      }
      // Id 34, the last dialog layout; it is bound by VideoMoreBinding2.
      case  LAYOUT_DIALOGVIDEOMOREBOTTOMSHEET: {
        if ("layout/dialog_video_more_bottom_sheet_0".equals(tag)) {
          return new VideoMoreBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_more_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 35, the first fragment layout; (35 - 1) / 50 = 0 keeps it in helper 0.
      case  LAYOUT_FRAGMENTACTIVITIESMAIN: {
        if ("layout/fragment_activities_main_0".equals(tag)) {
          return new TabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activities_main is invalid. Received: " + tag);
      }
      // Id 36 builds InvestmentHistoryItemBinding, while id 311 uses
      // InvestmentHistoryItemBinding3.
      case  LAYOUT_FRAGMENTADDATTRACTINVESTMENT: {
        if ("layout/fragment_add_attract_investment_0".equals(tag)) {
          return new InvestmentHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_attract_investment is invalid. Received: " + tag);
      }
      // Id 37; the funding experience group fragment uses BenefitFundingExperienceBinding2.
      case  LAYOUT_FRAGMENTBENEFITFUNDINGEXPERIENCEGROUP: {
        if ("layout/fragment_benefit_funding_experience_group_0".equals(tag)) {
          return new BenefitFundingExperienceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_benefit_funding_experience_group is invalid. Received: " + tag);
      }
      // Id 38; fragment_benefit_home is bound by BenefitHomeContentBindingImpl, separate from the
      // numbered BenefitHomeBinding classes used for the item layouts.
      case  LAYOUT_FRAGMENTBENEFITHOME: {
        if ("layout/fragment_benefit_home_0".equals(tag)) {
          return new BenefitHomeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_benefit_home is invalid. Received: " + tag);
      }
      // Id 39 builds BenefitListBinding2.
      case  LAYOUT_FRAGMENTBENEFITLIST: {
        if ("layout/fragment_benefit_list_0".equals(tag)) {
          return new BenefitListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_benefit_list is invalid. Received: " + tag);
      }
      // Id 40; the tag for the server-driven UI fragment is compared in full, including "_ui".
      case  LAYOUT_FRAGMENTBENEFITSERVERDRIVENUI: {
        if ("layout/fragment_benefit_server_driven_ui_0".equals(tag)) {
          return new BenefitServerDrivenUIBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_benefit_server_driven_ui is invalid. Received: " + tag);
      }
      // Id 41; the change-nickname fragment's binding is ChangeNicknameBinding2.
      case  LAYOUT_FRAGMENTCHANGENICKNAME: {
        if ("layout/fragment_change_nickname_0".equals(tag)) {
          return new ChangeNicknameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_nickname is invalid. Received: " + tag);
      }
      // Id 42; the change-password fragment's binding is ChangePasswordBinding2.
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new ChangePasswordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      // Id 43 uses ComposeViewBinding3; ids 44, 84 and 96 use other ComposeView-named classes for
      // their own layouts.
      case  LAYOUT_FRAGMENTCOMPOSE: {
        if ("layout/fragment_compose_0".equals(tag)) {
          return new ComposeViewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_compose is invalid. Received: " + tag);
      }
      // Id 44; fragment_contacts_test is bound by ComposeViewBinding4.
      case  LAYOUT_FRAGMENTCONTACTSTEST: {
        if ("layout/fragment_contacts_test_0".equals(tag)) {
          return new ComposeViewBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contacts_test is invalid. Received: " + tag);
      }
      // Id 45 builds FragmentContainerBinding2 for the empty container fragment.
      case  LAYOUT_FRAGMENTEMPTYCONTAINER: {
        if ("layout/fragment_empty_container_0".equals(tag)) {
          return new FragmentContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty_container is invalid. Received: " + tag);
      }
      // Id 46; the empty dialog-fragment container maps to FragmentContainerBindingImpl.
      case  LAYOUT_FRAGMENTEMPTYDIALOGFRAGMENTCONTAINER: {
        if ("layout/fragment_empty_dialog_fragment_container_0".equals(tag)) {
          return new FragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty_dialog_fragment_container is invalid. Received: " + tag);
      }
      // Id 47; the event alarm fragment is bound by EventAlarmBinding3.
      case  LAYOUT_FRAGMENTEVENTALARM: {
        if ("layout/fragment_event_alarm_0".equals(tag)) {
          return new EventAlarmBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_alarm is invalid. Received: " + tag);
      }
      // Id 48; fragment_funding's binding is FundingFragmentBinding.
      case  LAYOUT_FRAGMENTFUNDING: {
        if ("layout/fragment_funding_0".equals(tag)) {
          return new FundingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_funding is invalid. Received: " + tag);
      }
      // Id 49 builds FundingSoonBinding2.
      case  LAYOUT_FRAGMENTFUNDINGSOON: {
        if ("layout/fragment_funding_soon_0".equals(tag)) {
          return new FundingSoonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_funding_soon is invalid. Received: " + tag);
      }
      // Id 50, the last case in this helper, since (50 - 1) / 50 = 0 and (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTHOMEEARLYBIRD: {
        if ("layout/fragment_home_early_bird_0".equals(tag)) {
          return new EarlyBirdBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_early_bird is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case above, so this null would come back only if the helper were
    // called with an id outside its block.
    return null;
  }

  /**
   * Resolves internal ids 51 to 100, fragment layouts from fragment_home_exhibitions through
   * fragment_store_home. The contract is the same as in helper 0: a matching "_0" tag yields a new
   * binding, and any other tag throws IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first in this block: (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTHOMEEXHIBITIONS: {
        if ("layout/fragment_home_exhibitions_0".equals(tag)) {
          return new HomeExhibitionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_exhibitions is invalid. Received: " + tag);
      }
      // Id 52; fragment_home_main is bound by ViewPagerBinding3, and id 86 uses ViewPagerBinding2.
      case  LAYOUT_FRAGMENTHOMEMAIN: {
        if ("layout/fragment_home_main_0".equals(tag)) {
          return new ViewPagerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_main is invalid. Received: " + tag);
      }
      // Id 53 builds HomeBinding5, while id 3 uses HomeBinding3.
      case  LAYOUT_FRAGMENTHOMESEARCH: {
        if ("layout/fragment_home_search_0".equals(tag)) {
          return new HomeBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_search is invalid. Received: " + tag);
      }
      // Id 54; the attract-investment inquiry fragment uses RecyclerLayoutBinding4.
      case  LAYOUT_FRAGMENTINQUIRYATTRACTINVESTMENT: {
        if ("layout/fragment_inquiry_attract_investment_0".equals(tag)) {
          return new RecyclerLayoutBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inquiry_attract_investment is invalid. Received: " + tag);
      }
      // Id 55; fragment_inquiry_team_member is bound by ProductListItemBinding.
      case  LAYOUT_FRAGMENTINQUIRYTEAMMEMBER: {
        if ("layout/fragment_inquiry_team_member_0".equals(tag)) {
          return new ProductListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inquiry_team_member is invalid. Received: " + tag);
      }
      // Id 56 builds SwipeRefreshBinding; ids 90 and 91 use SwipeRefreshBinding3 and
      // SwipeRefreshBinding4.
      case  LAYOUT_FRAGMENTIRAPPROVED: {
        if ("layout/fragment_ir_approved_0".equals(tag)) {
          return new SwipeRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ir_approved is invalid. Received: " + tag);
      }
      // Id 57; the IR denied fragment maps to RefreshListBindingImpl, and id 59 uses
      // RefreshListBinding2.
      case  LAYOUT_FRAGMENTIRDENIED: {
        if ("layout/fragment_ir_denied_0".equals(tag)) {
          return new RefreshListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ir_denied is invalid. Received: " + tag);
      }
      // Id 58; fragment_ir_faq is bound by RecyclerLayoutBinding.
      case  LAYOUT_FRAGMENTIRFAQ: {
        if ("layout/fragment_ir_faq_0".equals(tag)) {
          return new RecyclerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ir_faq is invalid. Received: " + tag);
      }
      // Id 59; the tag must be "layout/fragment_ir_req_new_0" exactly.
      case  LAYOUT_FRAGMENTIRREQNEW: {
        if ("layout/fragment_ir_req_new_0".equals(tag)) {
          return new RefreshListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ir_req_new is invalid. Received: " + tag);
      }
      // Id 60; fragment_join_web uses WebPageBinding, while id 108 uses WebViewBinding.
      case  LAYOUT_FRAGMENTJOINWEB: {
        if ("layout/fragment_join_web_0".equals(tag)) {
          return new WebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_join_web is invalid. Received: " + tag);
      }
      // Id 61 builds ZenroTiaSettingBindingImpl; other ZenroTia-named classes back the keyword
      // layouts at 110, 128, 259, 260 and 262.
      case  LAYOUT_FRAGMENTKEYWORDALARMSETTING: {
        if ("layout/fragment_keyword_alarm_setting_0".equals(tag)) {
          return new ZenroTiaSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keyword_alarm_setting is invalid. Received: " + tag);
      }
      // Id 62; a worked lookup: R.layout.fragment_lab maps to 62, (62 - 1) / 50 = 1 selects this
      // helper, and a matching tag yields LabMainBinding.
      case  LAYOUT_FRAGMENTLAB: {
        if ("layout/fragment_lab_0".equals(tag)) {
          return new LabMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lab is invalid. Received: " + tag);
      }
      // Id 63; the lottie preview fragment is bound by EmptyStateBinding.
      case  LAYOUT_FRAGMENTLABLOTTIEPREVIEW: {
        if ("layout/fragment_lab_lottie_pre_view_0".equals(tag)) {
          return new EmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lab_lottie_pre_view is invalid. Received: " + tag);
      }
      // Id 64; fragment_lab_vibrate's binding is LabVibrateBinding.
      case  LAYOUT_FRAGMENTLABVIBRATE: {
        if ("layout/fragment_lab_vibrate_0".equals(tag)) {
          return new LabVibrateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lab_vibrate is invalid. Received: " + tag);
      }
      // Id 65; fragment_log_in_new is bound by MyPageFragmentBinding.
      case  LAYOUT_FRAGMENTLOGINNEW: {
        if ("layout/fragment_log_in_new_0".equals(tag)) {
          return new MyPageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_log_in_new is invalid. Received: " + tag);
      }
      // Id 66; fragment_main maps to TabsCoordinatorBinding, while fragment_activities_main (id
      // 35) uses TabsBindingImpl.
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new TabsCoordinatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      // Id 67 uses QrPreviewBinding; id 178 uses QrPreviewBinding3.
      case  LAYOUT_FRAGMENTMAKERQRPREVIEW: {
        if ("layout/fragment_maker_qr_preview_0".equals(tag)) {
          return new QrPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maker_qr_preview is invalid. Received: " + tag);
      }
      // Id 68; the maker QR result fragment is bound by MakerQrResultBinding.
      case  LAYOUT_FRAGMENTMAKERQRRESULT: {
        if ("layout/fragment_maker_qr_result_0".equals(tag)) {
          return new MakerQrResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maker_qr_result is invalid. Received: " + tag);
      }
      // Id 69; fragment_mobile_auth uses MobileAuthFormBinding.
      case  LAYOUT_FRAGMENTMOBILEAUTH: {
        if ("layout/fragment_mobile_auth_0".equals(tag)) {
          return new MobileAuthFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_auth is invalid. Received: " + tag);
      }
      // Id 70; the business model edit fragment maps to EditTextLayoutBinding.
      case  LAYOUT_FRAGMENTMODIFYBUSINESSMODEL: {
        if ("layout/fragment_modify_business_model_0".equals(tag)) {
          return new EditTextLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_business_model is invalid. Received: " + tag);
      }
      // Id 71; fragment_modify_common_info is bound by CorpInfoFormBinding.
      case  LAYOUT_FRAGMENTMODIFYCOMMONINFO: {
        if ("layout/fragment_modify_common_info_0".equals(tag)) {
          return new CorpInfoFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_common_info is invalid. Received: " + tag);
      }
      // Id 72 builds FormBinding, while dialog_mobile_auth (id 28) uses FormBinding2.
      case  LAYOUT_FRAGMENTMODIFYCORECOMPETENCE: {
        if ("layout/fragment_modify_core_competence_0".equals(tag)) {
          return new FormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_core_competence is invalid. Received: " + tag);
      }
      // Id 73; fragment_modify_core_message's binding is ModifyCoreMessageFragmentBinding.
      case  LAYOUT_FRAGMENTMODIFYCOREMESSAGE: {
        if ("layout/fragment_modify_core_message_0".equals(tag)) {
          return new ModifyCoreMessageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_core_message is invalid. Received: " + tag);
      }
      // Id 74; the tag spells "irinfo" as one word, matching the file name fragment_modify_irinfo.
      case  LAYOUT_FRAGMENTMODIFYIRINFO: {
        if ("layout/fragment_modify_irinfo_0".equals(tag)) {
          return new PageStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_irinfo is invalid. Received: " + tag);
      }
      // Id 75; the pitching URL fragment uses PitchingEditBinding.
      case  LAYOUT_FRAGMENTMODIFYPITCHINGURL: {
        if ("layout/fragment_modify_pitching_url_0".equals(tag)) {
          return new PitchingEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_pitching_url is invalid. Received: " + tag);
      }
      // Id 76; fragment_modify_service_desc is bound by FormFieldsBinding.
      case  LAYOUT_FRAGMENTMODIFYSERVICEDESC: {
        if ("layout/fragment_modify_service_desc_0".equals(tag)) {
          return new FormFieldsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_service_desc is invalid. Received: " + tag);
      }
      // Id 77; the team member edit fragment maps to TeamMemberProfileBinding.
      case  LAYOUT_FRAGMENTMODIFYTEAMMEMBER: {
        if ("layout/fragment_modify_team_member_0".equals(tag)) {
          return new TeamMemberProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_team_member is invalid. Received: " + tag);
      }
      // Id 78; fragment_more's binding is HomeMoreBinding7.
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new HomeMoreBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      // Id 79 builds MyPageBindingImpl; the numbered MyPageBinding classes at 269 and 273 are
      // separate.
      case  LAYOUT_FRAGMENTMYPAGE: {
        if ("layout/fragment_my_page_0".equals(tag)) {
          return new MyPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
      }
      // Id 80; fragment_my_profile uses MyProfileBinding.
      case  LAYOUT_FRAGMENTMYPROFILE: {
        if ("layout/fragment_my_profile_0".equals(tag)) {
          return new MyProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
      }
      // Id 81 builds MyWadizMakerBinding9; other numbered MyWadizMakerBinding classes back ids 271
      // and 280.
      case  LAYOUT_FRAGMENTMYWADIZMAKER: {
        if ("layout/fragment_my_wadiz_maker_0".equals(tag)) {
          return new MyWadizMakerBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_wadiz_maker is invalid. Received: " + tag);
      }
      // Id 82; the maker main fragment maps to MyWadizMakerMainBinding.
      case  LAYOUT_FRAGMENTMYWADIZMAKERMAIN: {
        if ("layout/fragment_my_wadiz_maker_main_0".equals(tag)) {
          return new MyWadizMakerMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_wadiz_maker_main is invalid. Received: " + tag);
      }
      // Id 83; fragment_my_wadiz_supporter is bound by MyPageSupporterBindingImpl.
      case  LAYOUT_FRAGMENTMYWADIZSUPPORTER: {
        if ("layout/fragment_my_wadiz_supporter_0".equals(tag)) {
          return new MyPageSupporterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_wadiz_supporter is invalid. Received: " + tag);
      }
      // Id 84 uses ComposeViewBinding2 for fragment_only_compose.
      case  LAYOUT_FRAGMENTONLYCOMPOSE: {
        if ("layout/fragment_only_compose_0".equals(tag)) {
          return new ComposeViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_only_compose is invalid. Received: " + tag);
      }
      // Id 85; the password confirmation fragment uses PasswordConfirmationBinding2.
      case  LAYOUT_FRAGMENTPASSWORDCONFIRMATION: {
        if ("layout/fragment_password_confirmation_0".equals(tag)) {
          return new PasswordConfirmationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_confirmation is invalid. Received: " + tag);
      }
      // Id 86; fragment_pull_to_move is bound by ViewPagerBinding2.
      case  LAYOUT_FRAGMENTPULLTOMOVE: {
        if ("layout/fragment_pull_to_move_0".equals(tag)) {
          return new ViewPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pull_to_move is invalid. Received: " + tag);
      }
      // Id 87; fragment_recent_project uses RecentProjectDialogBinding3, separate from
      // activity_recent_project at id 12.
      case  LAYOUT_FRAGMENTRECENTPROJECT: {
        if ("layout/fragment_recent_project_0".equals(tag)) {
          return new RecentProjectDialogBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recent_project is invalid. Received: " + tag);
      }
      // Id 88; fragment_register_password maps to AccountInputBinding.
      case  LAYOUT_FRAGMENTREGISTERPASSWORD: {
        if ("layout/fragment_register_password_0".equals(tag)) {
          return new AccountInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_password is invalid. Received: " + tag);
      }
      // Id 89 builds ReuseWebViewContainerBinding2.
      case  LAYOUT_FRAGMENTREUSEWEBDIALOG: {
        if ("layout/fragment_reuse_web_dialog_0".equals(tag)) {
          return new ReuseWebViewContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reuse_web_dialog is invalid. Received: " + tag);
      }
      // Id 90; the reward collection fragment uses SwipeRefreshBinding3.
      case  LAYOUT_FRAGMENTREWARDCOLLECTION: {
        if ("layout/fragment_reward_collection_0".equals(tag)) {
          return new SwipeRefreshBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reward_collection is invalid. Received: " + tag);
      }
      // Id 91; the tag spells "comingsoon" as one word, as the file does.
      case  LAYOUT_FRAGMENTREWARDCOMINGSOONCOLLECTION: {
        if ("layout/fragment_reward_comingsoon_collection_0".equals(tag)) {
          return new SwipeRefreshBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reward_comingsoon_collection is invalid. Received: " + tag);
      }
      // Id 92; fragment_rewards_preorder is bound by PreOrderBinding2.
      case  LAYOUT_FRAGMENTREWARDSPREORDER: {
        if ("layout/fragment_rewards_preorder_0".equals(tag)) {
          return new PreOrderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards_preorder is invalid. Received: " + tag);
      }
      // Id 93; fragment_search_main maps to SearchActivityBindingImpl.
      case  LAYOUT_FRAGMENTSEARCHMAIN: {
        if ("layout/fragment_search_main_0".equals(tag)) {
          return new SearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_main is invalid. Received: " + tag);
      }
      // Id 94 builds SearchActivityBinding3; id 263 uses SearchActivityBinding4.
      case  LAYOUT_FRAGMENTSEARCHRESULTMAIN: {
        if ("layout/fragment_search_result_main_0".equals(tag)) {
          return new SearchActivityBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_main is invalid. Received: " + tag);
      }
      // Id 95; the search result tab fragment is bound by SearchResultBinding2.
      case  LAYOUT_FRAGMENTSEARCHRESULTTAB: {
        if ("layout/fragment_search_result_tab_0".equals(tag)) {
          return new SearchResultBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_tab is invalid. Received: " + tag);
      }
      // Id 96; fragment_setting_social uses ComposeViewSecondBinding.
      case  LAYOUT_FRAGMENTSETTINGSOCIAL: {
        if ("layout/fragment_setting_social_0".equals(tag)) {
          return new ComposeViewSecondBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_social is invalid. Received: " + tag);
      }
      // Id 97; fragment_settings' binding is ScreenBinding.
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new ScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      // Id 98; fragment_startup_category maps to ScrollListBinding.
      case  LAYOUT_FRAGMENTSTARTUPCATEGORY: {
        if ("layout/fragment_startup_category_0".equals(tag)) {
          return new ScrollListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_startup_category is invalid. Received: " + tag);
      }
      // Id 99; fragment_startup_main uses StartupRegistrationBinding.
      case  LAYOUT_FRAGMENTSTARTUPMAIN: {
        if ("layout/fragment_startup_main_0".equals(tag)) {
          return new StartupRegistrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_startup_main is invalid. Received: " + tag);
      }
      // Id 100 closes this block: (100 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTSTOREHOME: {
        if ("layout/fragment_store_home_0".equals(tag)) {
          return new StoreBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_home is invalid. Received: " + tag);
      }
    }
    // Each id from 51 to 100 has a case, so this null is reached only for an id outside the block.
    return null;
  }

  /**
   * Resolves internal ids 101 to 150: the remaining fragment layouts and the first item layouts,
   * up to item_home_exhibition_list. A matching tag yields a new binding, and a mismatched one
   * throws.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101 opens this block: (101 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTUPDATEINDUCE: {
        if ("layout/fragment_update_induce_0".equals(tag)) {
          return new UpdateInduceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_induce is invalid. Received: " + tag);
      }
      // Id 102; the video collection dialog fragment uses VideoCollectionBinding2.
      case  LAYOUT_FRAGMENTVIDEOCOLLECTIONDIALOG: {
        if ("layout/fragment_video_collection_dialog_0".equals(tag)) {
          return new VideoCollectionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_collection_dialog is invalid. Received: " + tag);
      }
      // Id 103; fragment_video_detail_play is bound by VideoPlayDetailBinding.
      case  LAYOUT_FRAGMENTVIDEODETAILPLAY: {
        if ("layout/fragment_video_detail_play_0".equals(tag)) {
          return new VideoPlayDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_detail_play is invalid. Received: " + tag);
      }
      // Id 104; the video main fragment maps to VideoMainFragmentBinding.
      case  LAYOUT_FRAGMENTVIDEOMAIN: {
        if ("layout/fragment_video_main_0".equals(tag)) {
          return new VideoMainFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_main is invalid. Received: " + tag);
      }
      // Id 105 builds VideoRecommendBottomSheetBindingImpl.
      case  LAYOUT_FRAGMENTVIDEORECOMMENDDIALOG: {
        if ("layout/fragment_video_recommend_dialog_0".equals(tag)) {
          return new VideoRecommendBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_recommend_dialog is invalid. Received: " + tag);
      }
      // Id 106 uses VideoShortsPlayBinding; the layout_video_shorts_play layouts at 333 to 335 use
      // other classes.
      case  LAYOUT_FRAGMENTVIDEOSHORTSPLAY: {
        if ("layout/fragment_video_shorts_play_0".equals(tag)) {
          return new VideoShortsPlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_shorts_play is invalid. Received: " + tag);
      }
      // Id 107; fragment_wadiz_my_news is bound by MyNewsBinding2.
      case  LAYOUT_FRAGMENTWADIZMYNEWS: {
        if ("layout/fragment_wadiz_my_news_0".equals(tag)) {
          return new MyNewsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wadiz_my_news is invalid. Received: " + tag);
      }
      // Id 108; fragment_web uses WebViewBinding, and id 240 uses WebViewBinding3.
      case  LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      // Id 109, the last fragment layout; it is bound by WishListBindingImpl.
      case  LAYOUT_FRAGMENTWISHLIST: {
        if ("layout/fragment_wish_list_0".equals(tag)) {
          return new WishListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wish_list is invalid. Received: " + tag);
      }
      // Id 110, the first item layout; item_added_keyword maps to ZenroTiaItemBinding2.
      case  LAYOUT_ITEMADDEDKEYWORD: {
        if ("layout/item_added_keyword_0".equals(tag)) {
          return new ZenroTiaItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_added_keyword is invalid. Received: " + tag);
      }
      // Id 111; the admin approve guide item uses CardBinding.
      case  LAYOUT_ITEMADMINAPPROVEGUIDE: {
        if ("layout/item_admin_approve_guide_0".equals(tag)) {
          return new CardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_admin_approve_guide is invalid. Received: " + tag);
      }
      // Id 112; item_badge is bound by MakerCardBadgeBinding.
      case  LAYOUT_ITEMBADGE: {
        if ("layout/item_badge_0".equals(tag)) {
          return new MakerCardBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_badge is invalid. Received: " + tag);
      }
      // Id 113 builds ExperienceItemBinding2.
      case  LAYOUT_ITEMBENEFITEXPERIENCEHEADERTITLE: {
        if ("layout/item_benefit_experience_header_title_0".equals(tag)) {
          return new ExperienceItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefit_experience_header_title is invalid. Received: " + tag);
      }
      // Id 114; the funding experience category item maps to FollowButtonBinding.
      case  LAYOUT_ITEMBENEFITFUNDINGEXPERIENCECATEGORY: {
        if ("layout/item_benefit_funding_experience_category_0".equals(tag)) {
          return new FollowButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefit_funding_experience_category is invalid. Received: " + tag);
      }
      // Id 115; its tag differs from id 114's only by "_curation", so each root must carry the
      // exact tag of its own file.
      case  LAYOUT_ITEMBENEFITFUNDINGEXPERIENCECATEGORYCURATION: {
        if ("layout/item_benefit_funding_experience_category_curation_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefit_funding_experience_category_curation is invalid. Received: " + tag);
      }
      // Id 116; the funding experience list item uses BenefitExperienceBinding.
      case  LAYOUT_ITEMBENEFITFUNDINGEXPERIENCELIST: {
        if ("layout/item_benefit_funding_experience_list_0".equals(tag)) {
          return new BenefitExperienceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefit_funding_experience_list is invalid. Received: " + tag);
      }
      // Id 117; item_benefit_header_title is bound by BenefitHeaderBinding2.
      case  LAYOUT_ITEMBENEFITHEADERTITLE: {
        if ("layout/item_benefit_header_title_0".equals(tag)) {
          return new BenefitHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefit_header_title is invalid. Received: " + tag);
      }
      // Id 118; the case label is the KEYVISUAL constant, but the tag compared and the error text
      // both use the file name item_benefit_home_sydatra.
      case  LAYOUT_ITEMBENEFITHOMEKEYVISUAL: {
        if ("layout/item_benefit_home_sydatra_0".equals(tag)) {
          return new BenefitHomeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefit_home_sydatra is invalid. Received: " + tag);
      }
      // Id 119 uses BenefitHomeBinding5; ids 118, 120 and 122 use BenefitHomeBinding3, 7 and 8.
      case  LAYOUT_ITEMBENEFITHOMELIST: {
        if ("layout/item_benefit_home_list_0".equals(tag)) {
          return new BenefitHomeBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefit_home_list is invalid. Received: " + tag);
      }
      // Id 120; item_benefit_home_point maps to BenefitHomeBinding7.
      case  LAYOUT_ITEMBENEFITHOMEPOINT: {
        if ("layout/item_benefit_home_point_0".equals(tag)) {
          return new BenefitHomeBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefit_home_point is invalid. Received: " + tag);
      }
      // Id 121; the skeleton list item uses ShimmerItemBinding2.
      case  LAYOUT_ITEMBENEFITHOMESKELETONLIST: {
        if ("layout/item_benefit_home_skeleton_list_0".equals(tag)) {
          return new ShimmerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefit_home_skeleton_list is invalid. Received: " + tag);
      }
      // Id 122 builds BenefitHomeBinding8 for the supporter club item.
      case  LAYOUT_ITEMBENEFITHOMESUPPORTERCLUB: {
        if ("layout/item_benefit_home_supporter_club_0".equals(tag)) {
          return new BenefitHomeBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefit_home_supporter_club is invalid. Received: " + tag);
      }
      // Id 123; the coupon detail condition item is bound by ProfileHeaderBinding.
      case  LAYOUT_ITEMBENEFITLIMITEDCOUPONDETAILCONDITION: {
        if ("layout/item_benefit_limited_coupon_detail_condition_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefit_limited_coupon_detail_condition is invalid. Received: " + tag);
      }
      // Id 124; item_benefit_limited_coupon_list uses CouponItemBinding.
      case  LAYOUT_ITEMBENEFITLIMITEDCOUPONLIST: {
        if ("layout/item_benefit_limited_coupon_list_0".equals(tag)) {
          return new CouponItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefit_limited_coupon_list is invalid. Received: " + tag);
      }
      // Id 125; the promotion event list item maps to BenefitPromotionItemBinding.
      case  LAYOUT_ITEMBENEFITPROMOTIONEVENTLIST: {
        if ("layout/item_benefit_promotion_event_list_0".equals(tag)) {
          return new BenefitPromotionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefit_promotion_event_list is invalid. Received: " + tag);
      }
      // Id 126; item_benefit_section_title is bound by SectionTitleBinding.
      case  LAYOUT_ITEMBENEFITSECTIONTITLE: {
        if ("layout/item_benefit_section_title_0".equals(tag)) {
          return new SectionTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefit_section_title is invalid. Received: " + tag);
      }
      // Id 127; item_category_curation uses SimpleContainerBinding.
      case  LAYOUT_ITEMCATEGORYCURATION: {
        if ("layout/item_category_curation_0".equals(tag)) {
          return new SimpleContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_curation is invalid. Received: " + tag);
      }
      // Id 128 builds ZenroTiaItemBinding4.
      case  LAYOUT_ITEMCHECKKEYWORD: {
        if ("layout/item_check_keyword_0".equals(tag)) {
          return new ZenroTiaItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_keyword is invalid. Received: " + tag);
      }
      // Id 129 uses MakerBadgeBinding2; the "new" cheer indicator at id 174 uses
      // CheerIndicatorBinding2.
      case  LAYOUT_ITEMCHEERINDICATOR: {
        if ("layout/item_cheer_indicator_0".equals(tag)) {
          return new MakerBadgeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cheer_indicator is invalid. Received: " + tag);
      }
      // Id 130; item_empty is bound by SingleViewBinding, a class separate from the
      // ConstraintSingleViewBinding used for ids 156 and 338 to 343.
      case  LAYOUT_ITEMEMPTY: {
        if ("layout/item_empty_0".equals(tag)) {
          return new SingleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
      }
      // Id 131; the child switch item maps to EventAlarmChildSwitchBindingImpl.
      case  LAYOUT_ITEMEVENTALARMCHILDSWITCH: {
        if ("layout/item_event_alarm_child_switch_0".equals(tag)) {
          return new EventAlarmChildSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_alarm_child_switch is invalid. Received: " + tag);
      }
      // Id 132 uses EventAlarmMenuItemBinding.
      case  LAYOUT_ITEMEVENTALARMCOMMONMENU: {
        if ("layout/item_event_alarm_common_menu_0".equals(tag)) {
          return new EventAlarmMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_alarm_common_menu is invalid. Received: " + tag);
      }
      // Id 133; item_event_alarm_description is bound by EventAlarmDescriptionBinding.
      case  LAYOUT_ITEMEVENTALARMDESCRIPTION: {
        if ("layout/item_event_alarm_description_0".equals(tag)) {
          return new EventAlarmDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_alarm_description is invalid. Received: " + tag);
      }
      // Id 134; the event alarm setting item maps to EventAlarmSettingBinding.
      case  LAYOUT_ITEMEVENTALARMSETTING: {
        if ("layout/item_event_alarm_setting_0".equals(tag)) {
          return new EventAlarmSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_alarm_setting is invalid. Received: " + tag);
      }
      // Id 135 builds EventAlarmSwitchBinding, a different class from id 131's.
      case  LAYOUT_ITEMEVENTALARMSWITCH: {
        if ("layout/item_event_alarm_switch_0".equals(tag)) {
          return new EventAlarmSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_alarm_switch is invalid. Received: " + tag);
      }
      // Id 136; item_event_alarm_title uses EventAlarmTitleBinding2.
      case  LAYOUT_ITEMEVENTALARMTITLE: {
        if ("layout/item_event_alarm_title_0".equals(tag)) {
          return new EventAlarmTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_alarm_title is invalid. Received: " + tag);
      }
      // Id 137; the event banner item is bound by EventBannerBinding2.
      case  LAYOUT_ITEMEVENTBANNER: {
        if ("layout/item_event_banner_0".equals(tag)) {
          return new EventBannerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_banner is invalid. Received: " + tag);
      }
      // Id 138; item_filter maps to FilterItemBinding.
      case  LAYOUT_ITEMFILTER: {
        if ("layout/item_filter_0".equals(tag)) {
          return new FilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      // Id 139; item_funding_skeleton uses SkeletonListBinding.
      case  LAYOUT_ITEMFUNDINGSKELETON: {
        if ("layout/item_funding_skeleton_0".equals(tag)) {
          return new SkeletonListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_funding_skeleton is invalid. Received: " + tag);
      }
      // Id 140; item_funding_skeleton_list is bound by ItemHeaderBinding.
      case  LAYOUT_ITEMFUNDINGSKELETONLIST: {
        if ("layout/item_funding_skeleton_list_0".equals(tag)) {
          return new ItemHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_funding_skeleton_list is invalid. Received: " + tag);
      }
      // Id 141 builds FundingSkeletonBindingImpl; id 207 uses FundingSkeletonBinding2.
      case  LAYOUT_ITEMFUNDINGSKELETONLISTSHIMMER: {
        if ("layout/item_funding_skeleton_list_shimmer_0".equals(tag)) {
          return new FundingSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_funding_skeleton_list_shimmer is invalid. Received: " + tag);
      }
      // Id 142; item_funding_soon_skeleton_list maps to InfoTextBinding.
      case  LAYOUT_ITEMFUNDINGSOONSKELETONLIST: {
        if ("layout/item_funding_soon_skeleton_list_0".equals(tag)) {
          return new InfoTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_funding_soon_skeleton_list is invalid. Received: " + tag);
      }
      // Id 143; the shimmer variant uses FundingSoonSkeletonListBinding, and its tag differs from
      // id 142's by "_shimmer".
      case  LAYOUT_ITEMFUNDINGSOONSKELETONLISTSHIMMER: {
        if ("layout/item_funding_soon_skeleton_list_shimmer_0".equals(tag)) {
          return new FundingSoonSkeletonListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_funding_soon_skeleton_list_shimmer is invalid. Received: " + tag);
      }
      // Id 144; item_home_curation_project is bound by CurationProjectCardBinding.
      case  LAYOUT_ITEMHOMECURATIONPROJECT: {
        if ("layout/item_home_curation_project_0".equals(tag)) {
          return new CurationProjectCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_curation_project is invalid. Received: " + tag);
      }
      // Id 145; the early bird project item uses ProjectCardBinding.
      case  LAYOUT_ITEMHOMEEARLYBIRDPROJECT: {
        if ("layout/item_home_early_bird_project_0".equals(tag)) {
          return new ProjectCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_early_bird_project is invalid. Received: " + tag);
      }
      // Id 146 builds EarlyBirdSuperBinding2.
      case  LAYOUT_ITEMHOMEEARLYBIRDSUPER: {
        if ("layout/item_home_early_bird_super_0".equals(tag)) {
          return new EarlyBirdSuperBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_early_bird_super is invalid. Received: " + tag);
      }
      // Id 147; the early bird super footer maps to EarlyBirdButtonsBinding.
      case  LAYOUT_ITEMHOMEEARLYBIRDSUPERFOOTER: {
        if ("layout/item_home_early_bird_super_footer_0".equals(tag)) {
          return new EarlyBirdButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_early_bird_super_footer is invalid. Received: " + tag);
      }
      // Id 148; item_home_early_bird_title uses HomeEarlyBirdTitleBinding.
      case  LAYOUT_ITEMHOMEEARLYBIRDTITLE: {
        if ("layout/item_home_early_bird_title_0".equals(tag)) {
          return new HomeEarlyBirdTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_early_bird_title is invalid. Received: " + tag);
      }
      // Id 149; item_home_exhibition is bound by ExhibitionCardBinding.
      case  LAYOUT_ITEMHOMEEXHIBITION: {
        if ("layout/item_home_exhibition_0".equals(tag)) {
          return new ExhibitionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_exhibition is invalid. Received: " + tag);
      }
      // Id 150 closes the block: (150 - 1) / 50 = 2, and 151 moves to helper 3.
      case  LAYOUT_ITEMHOMEEXHIBITIONLIST: {
        if ("layout/item_home_exhibition_list_0".equals(tag)) {
          return new ProjectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_exhibition_list is invalid. Received: " + tag);
      }
    }
    // Every id from 101 to 150 has a case above, so this null would come back only for an id
    // outside the block.
    return null;
  }

  /**
   * Resolves internal ids 151 to 200, item layouts from item_home_funding_curation to
   * item_skeleton_category. The tag contract matches the other helpers: an exact "_0" tag builds
   * the binding, and anything else throws.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 151 opens this block: (151 - 1) / 50 = 3.
      case  LAYOUT_ITEMHOMEFUNDINGCURATION: {
        if ("layout/item_home_funding_curation_0".equals(tag)) {
          return new CurationFundingCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_funding_curation is invalid. Received: " + tag);
      }
      // Id 152; the funding project skeleton item uses DividerCardBinding.
      case  LAYOUT_ITEMHOMEFUNDINGPROJECTSKELETON: {
        if ("layout/item_home_funding_project_skeleton_0".equals(tag)) {
          return new DividerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_funding_project_skeleton is invalid. Received: " + tag);
      }
      // Id 153; item_home_label is bound by HomeCardLabelBinding2.
      case  LAYOUT_ITEMHOMELABEL: {
        if ("layout/item_home_label_0".equals(tag)) {
          return new HomeCardLabelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_label is invalid. Received: " + tag);
      }
      // Id 154; the home-more contact menu item maps to MoreContactMenuBinding.
      case  LAYOUT_ITEMHOMEMORECONTACTMENU: {
        if ("layout/item_home_more_contact_menu_0".equals(tag)) {
          return new MoreContactMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_more_contact_menu is invalid. Received: " + tag);
      }
      // Id 155 builds MoreGridItemBinding; id 244 uses MoreGridBinding.
      case  LAYOUT_ITEMHOMEMOREGRID: {
        if ("layout/item_home_more_grid_0".equals(tag)) {
          return new MoreGridItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_more_grid is invalid. Received: " + tag);
      }
      // Id 156; ConstraintSingleViewBinding built here is the same class that ids 338, 339, 340
      // and 343 build in helper 6.
      case  LAYOUT_ITEMHOMEQUICKMENUSKELETON: {
        if ("layout/item_home_quick_menu_skeleton_0".equals(tag)) {
          return new ConstraintSingleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_quick_menu_skeleton is invalid. Received: " + tag);
      }
      // Id 157; the recommend image banner item uses AnalyticsContentsBinding.
      case  LAYOUT_ITEMHOMERECOMMENDIMAGEBANNER: {
        if ("layout/item_home_recommend_image_banner_0".equals(tag)) {
          return new AnalyticsContentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_image_banner is invalid. Received: " + tag);
      }
      // Id 158; the news banner item is bound by NewsBannerItemBinding.
      case  LAYOUT_ITEMHOMERECOMMENDNEWSBANNER: {
        if ("layout/item_home_recommend_news_banner_0".equals(tag)) {
          return new NewsBannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_news_banner is invalid. Received: " + tag);
      }
      // Id 159; the URL image banner item maps to ImageBannerBinding2, not to the class used for
      // id 157.
      case  LAYOUT_ITEMHOMERECOMMENDURLIMAGEBANNER: {
        if ("layout/item_home_recommend_url_image_banner_0".equals(tag)) {
          return new ImageBannerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_url_image_banner is invalid. Received: " + tag);
      }
      // Id 160; item_home_similar_curation uses CurationSimilarBinding.
      case  LAYOUT_ITEMHOMESIMILARCURATION: {
        if ("layout/item_home_similar_curation_0".equals(tag)) {
          return new CurationSimilarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_similar_curation is invalid. Received: " + tag);
      }
      // Id 161; item_home_skeleton is bound by ShimmerLayoutBinding.
      case  LAYOUT_ITEMHOMESKELETON: {
        if ("layout/item_home_skeleton_0".equals(tag)) {
          return new ShimmerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_skeleton is invalid. Received: " + tag);
      }
      // Id 162; item_home_trend maps to TrendItemBinding.
      case  LAYOUT_ITEMHOMETREND: {
        if ("layout/item_home_trend_0".equals(tag)) {
          return new TrendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_trend is invalid. Received: " + tag);
      }
      // Id 163; the horizontal curation project item uses ProductListBinding2.
      case  LAYOUT_ITEMHORIZONTALCURATIONPROJECT: {
        if ("layout/item_horizontal_curation_project_0".equals(tag)) {
          return new ProductListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_curation_project is invalid. Received: " + tag);
      }
      // Id 164 builds IrPreviewBinding2; the square IR preview at 202 uses IrPreviewBinding4.
      case  LAYOUT_ITEMIRPREVIEW: {
        if ("layout/item_ir_preview_0".equals(tag)) {
          return new IrPreviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ir_preview is invalid. Received: " + tag);
      }
      // Id 165; the zoomable IR preview maps to ProjectImageBinding.
      case  LAYOUT_ITEMIRPREVIEWWITHZOOM: {
        if ("layout/item_ir_preview_with_zoom_0".equals(tag)) {
          return new ProjectImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ir_preview_with_zoom is invalid. Received: " + tag);
      }
      // Id 166; the popular keyword alarm item uses PopularKeywordItemBinding.
      case  LAYOUT_ITEMKEYWORDALARMPOPULAR: {
        if ("layout/item_keyword_alarm_popular_0".equals(tag)) {
          return new PopularKeywordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_keyword_alarm_popular is invalid. Received: " + tag);
      }
      // Id 167; item_marketing_image_banner is bound by MarketingBannerBindingImpl.
      case  LAYOUT_ITEMMARKETINGIMAGEBANNER: {
        if ("layout/item_marketing_image_banner_0".equals(tag)) {
          return new MarketingBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_marketing_image_banner is invalid. Received: " + tag);
      }
      // Id 168; the date title item uses InboxLastReadBinding2.
      case  LAYOUT_ITEMMYNEWSDATETITLE: {
        if ("layout/item_my_news_date_title_0".equals(tag)) {
          return new InboxLastReadBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_news_date_title is invalid. Received: " + tag);
      }
      // Id 169; item_my_news_header maps to NewsInboxHeaderBinding.
      case  LAYOUT_ITEMMYNEWSHEADER: {
        if ("layout/item_my_news_header_0".equals(tag)) {
          return new NewsInboxHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_news_header is invalid. Received: " + tag);
      }
      // Id 170; the keyword header item is bound by KeywordSettingBinding.
      case  LAYOUT_ITEMMYNEWSKEYWORDHEADER: {
        if ("layout/item_my_news_keyword_header_0".equals(tag)) {
          return new KeywordSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_news_keyword_header is invalid. Received: " + tag);
      }
      // Id 171 builds MyPageMakerItemBinding for the default maker type.
      case  LAYOUT_ITEMMYPAGEMAKERTYPEDEFAULT: {
        if ("layout/item_mypage_maker_type_default_0".equals(tag)) {
          return new MyPageMakerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mypage_maker_type_default is invalid. Received: " + tag);
      }
      // Id 172; the startup maker type item uses MyPageSubItemBinding.
      case  LAYOUT_ITEMMYPAGEMAKERTYPESTARTUP: {
        if ("layout/item_mypage_maker_type_startup_0".equals(tag)) {
          return new MyPageSubItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mypage_maker_type_startup is invalid. Received: " + tag);
      }
      // Id 173; the store maker type item maps to MyPageMakerItemBinding2.
      case  LAYOUT_ITEMMYPAGEMAKERTYPESTORE: {
        if ("layout/item_mypage_maker_type_store_0".equals(tag)) {
          return new MyPageMakerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mypage_maker_type_store is invalid. Received: " + tag);
      }
      // Id 174; item_new_cheer_indicator is bound by CheerIndicatorBinding2.
      case  LAYOUT_ITEMNEWCHEERINDICATOR: {
        if ("layout/item_new_cheer_indicator_0".equals(tag)) {
          return new CheerIndicatorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_cheer_indicator is invalid. Received: " + tag);
      }
      // Id 175; item_no_result uses TextItemBinding2, while the startup no-result item at 205 uses
      // TitleTextBinding2.
      case  LAYOUT_ITEMNORESULT: {
        if ("layout/item_no_result_0".equals(tag)) {
          return new TextItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_result is invalid. Received: " + tag);
      }
      // Id 176; item_project_summary maps to ProjectObservableItemBinding.
      case  LAYOUT_ITEMPROJECTSUMMARY: {
        if ("layout/item_project_summary_0".equals(tag)) {
          return new ProjectObservableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project_summary is invalid. Received: " + tag);
      }
      // Id 177; item_qr_template is bound by QrTemplatePreviewBinding.
      case  LAYOUT_ITEMQRTEMPLATE: {
        if ("layout/item_qr_template_0".equals(tag)) {
          return new QrTemplatePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qr_template is invalid. Received: " + tag);
      }
      // Id 178 builds QrPreviewBinding3 for the template category item.
      case  LAYOUT_ITEMQRTEMPLATECATEGORY: {
        if ("layout/item_qr_template_category_0".equals(tag)) {
          return new QrPreviewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qr_template_category is invalid. Received: " + tag);
      }
      // Id 179 uses QuickMenuItemBinding; the mock variant at 180 uses QuickMenuItemBinding2.
      case  LAYOUT_ITEMQUICKMENU: {
        if ("layout/item_quick_menu_0".equals(tag)) {
          return new QuickMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_menu is invalid. Received: " + tag);
      }
      // Id 180; its tag differs from id 179's only by "_mock".
      case  LAYOUT_ITEMQUICKMENUMOCK: {
        if ("layout/item_quick_menu_mock_0".equals(tag)) {
          return new QuickMenuItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_menu_mock is invalid. Received: " + tag);
      }
      // Id 181; item_recent_filter is bound by RecentFilterItemBinding.
      case  LAYOUT_ITEMRECENTFILTER: {
        if ("layout/item_recent_filter_0".equals(tag)) {
          return new RecentFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_filter is invalid. Received: " + tag);
      }
      // Id 182; item_recent_funding uses RecentProjectItemBinding3.
      case  LAYOUT_ITEMRECENTFUNDING: {
        if ("layout/item_recent_funding_0".equals(tag)) {
          return new RecentProjectItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_funding is invalid. Received: " + tag);
      }
      // Id 183; the recent funding-soon item maps to RecentFundingSoonItemBinding.
      case  LAYOUT_ITEMRECENTFUNDINGSOON: {
        if ("layout/item_recent_funding_soon_0".equals(tag)) {
          return new RecentFundingSoonItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_funding_soon is invalid. Received: " + tag);
      }
      // Id 184 builds RecentProjectItemBinding4; ids 186 and 187 use the unnumbered and 2 classes.
      case  LAYOUT_ITEMRECENTPROJECT: {
        if ("layout/item_recent_project_0".equals(tag)) {
          return new RecentProjectItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_project is invalid. Received: " + tag);
      }
      // Id 185; item_recent_ranking is bound by SearchKeywordBinding4.
      case  LAYOUT_ITEMRECENTRANKING: {
        if ("layout/item_recent_ranking_0".equals(tag)) {
          return new SearchKeywordBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_ranking is invalid. Received: " + tag);
      }
      // Id 186; item_recent_shorts uses RecentProjectItemBinding.
      case  LAYOUT_ITEMRECENTSHORTS: {
        if ("layout/item_recent_shorts_0".equals(tag)) {
          return new RecentProjectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_shorts is invalid. Received: " + tag);
      }
      // Id 187; item_recent_store maps to RecentProjectItemBinding2.
      case  LAYOUT_ITEMRECENTSTORE: {
        if ("layout/item_recent_store_0".equals(tag)) {
          return new RecentProjectItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_store is invalid. Received: " + tag);
      }
      // Id 188; the recent video list item uses RecentVideoBinding.
      case  LAYOUT_ITEMRECENTVIDEOLIST: {
        if ("layout/item_recent_video_list_0".equals(tag)) {
          return new RecentVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_video_list is invalid. Received: " + tag);
      }
      // Id 189; the admin investment type item is bound by AdminInvestmentTypeBinding.
      case  LAYOUT_ITEMREQUESTADMININVESTMENTTYPE: {
        if ("layout/item_request_admin_investment_type_0".equals(tag)) {
          return new AdminInvestmentTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_request_admin_investment_type is invalid. Received: " + tag);
      }
      // Id 190; the reward collection zero-index item uses RewardFilterBinding.
      case  LAYOUT_ITEMREWARDCOLLECTIONZEROINDEX: {
        if ("layout/item_reward_collection_zero_index_0".equals(tag)) {
          return new RewardFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_collection_zero_index is invalid. Received: " + tag);
      }
      // Id 191; the coming-soon zero-index item maps to TitleSubtitleBinding, and id 206 uses
      // TitleSubtitleBinding3.
      case  LAYOUT_ITEMREWARDCOMINGSOONCOLLECTIONZEROINDEX: {
        if ("layout/item_reward_comingsoon_collection_zero_index_0".equals(tag)) {
          return new TitleSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_comingsoon_collection_zero_index is invalid. Received: " + tag);
      }
      // Id 192; item_search_banner is bound by SearchResultBannerCardBinding.
      case  LAYOUT_ITEMSEARCHBANNER: {
        if ("layout/item_search_banner_0".equals(tag)) {
          return new SearchResultBannerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_banner is invalid. Received: " + tag);
      }
      // Id 193 builds SearchKeywordBindingImpl; ids 185 and 194 use other SearchKeywordBinding
      // classes.
      case  LAYOUT_ITEMSEARCHHISTORY: {
        if ("layout/item_search_history_0".equals(tag)) {
          return new SearchKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      // Id 194; item_search_popular uses SearchKeywordBinding2.
      case  LAYOUT_ITEMSEARCHPOPULAR: {
        if ("layout/item_search_popular_0".equals(tag)) {
          return new SearchKeywordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_popular is invalid. Received: " + tag);
      }
      // Id 195; the tag spells "vetical" as the file does, so it must not be corrected here alone.
      case  LAYOUT_ITEMSEARCHRESULTVETICALLIST: {
        if ("layout/item_search_result_vetical_list_0".equals(tag)) {
          return new SearchResultItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_vetical_list is invalid. Received: " + tag);
      }
      // Id 196; item_search_tag maps to SearchTagBinding2.
      case  LAYOUT_ITEMSEARCHTAG: {
        if ("layout/item_search_tag_0".equals(tag)) {
          return new SearchTagBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_tag is invalid. Received: " + tag);
      }
      // Id 197; the server error retry item is bound by SingleTextBinding.
      case  LAYOUT_ITEMSERVERERRORPLSRETRY: {
        if ("layout/item_server_error_pls_retry_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_server_error_pls_retry is invalid. Received: " + tag);
      }
      // Id 198; item_share uses CommonShareItemBinding.
      case  LAYOUT_ITEMSHARE: {
        if ("layout/item_share_0".equals(tag)) {
          return new CommonShareItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
      }
      // Id 199; item_skeleton maps to IconRowBinding.
      case  LAYOUT_ITEMSKELETON: {
        if ("layout/item_skeleton_0".equals(tag)) {
          return new IconRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_skeleton is invalid. Received: " + tag);
      }
      // Id 200, the last of this block: (200 - 1) / 50 = 3.
      case  LAYOUT_ITEMSKELETONCATEGORY: {
        if ("layout/item_skeleton_category_0".equals(tag)) {
          return new GridCellsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_skeleton_category is invalid. Received: " + tag);
      }
    }
    // Ids 151 to 200 all have cases, so this null is reached only if an id outside the block
    // arrives.
    return null;
  }

  /**
   * Resolves internal ids 201 to 250: the last item layouts and the first layout_ files, up to the
   * home-more menus. It is the only helper in which a single-root call builds a binding from a
   * one-element View array, for layout_appbar.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 201 opens this block: (201 - 1) / 50 = 4.
      case  LAYOUT_ITEMSQUAREIMAGEVIEW: {
        if ("layout/item_square_image_view_0".equals(tag)) {
          return new ImagePickerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_square_image_view is invalid. Received: " + tag);
      }
      // Id 202; the square IR preview item uses IrPreviewBinding4.
      case  LAYOUT_ITEMSQUAREIRPREVIEW: {
        if ("layout/item_square_ir_preview_0".equals(tag)) {
          return new IrPreviewBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_square_ir_preview is invalid. Received: " + tag);
      }
      // Id 203; the no-content variant maps to ToggleCardBinding, and its tag differs from id
      // 202's by "_no_content".
      case  LAYOUT_ITEMSQUAREIRPREVIEWNOCONTENT: {
        if ("layout/item_square_ir_preview_no_content_0".equals(tag)) {
          return new ToggleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_square_ir_preview_no_content is invalid. Received: " + tag);
      }
      // Id 204; item_startup_exhibition is bound by ItemCardBinding2.
      case  LAYOUT_ITEMSTARTUPEXHIBITION: {
        if ("layout/item_startup_exhibition_0".equals(tag)) {
          return new ItemCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_startup_exhibition is invalid. Received: " + tag);
      }
      // Id 205 builds TitleTextBinding2; layout_under_construction at 328 uses TitleTextBinding.
      case  LAYOUT_ITEMSTARTUPNORESULT: {
        if ("layout/item_startup_no_result_0".equals(tag)) {
          return new TitleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_startup_no_result is invalid. Received: " + tag);
      }
      // Id 206; item_store_empty uses TitleSubtitleBinding3.
      case  LAYOUT_ITEMSTOREEMPTY: {
        if ("layout/item_store_empty_0".equals(tag)) {
          return new TitleSubtitleBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_empty is invalid. Received: " + tag);
      }
      // Id 207; the store home skeleton maps to FundingSkeletonBinding2.
      case  LAYOUT_ITEMSTOREHOMESKELETON: {
        if ("layout/item_store_home_skeleton_0".equals(tag)) {
          return new FundingSkeletonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_home_skeleton is invalid. Received: " + tag);
      }
      // Id 208; the store home skeleton category item is bound by ConstraintGridBinding.
      case  LAYOUT_ITEMSTOREHOMESKELETONCATEGORY: {
        if ("layout/item_store_home_skeleton_category_0".equals(tag)) {
          return new ConstraintGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_home_skeleton_category is invalid. Received: " + tag);
      }
      // Id 209; item_store_product_tag uses ProjectFooterBinding.
      case  LAYOUT_ITEMSTOREPRODUCTTAG: {
        if ("layout/item_store_product_tag_0".equals(tag)) {
          return new ProjectFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_product_tag is invalid. Received: " + tag);
      }
      // Id 210; the store widget list item maps to StoreProjectItemBinding.
      case  LAYOUT_ITEMSTOREWIDGETLIST: {
        if ("layout/item_store_widget_list_0".equals(tag)) {
          return new StoreProjectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_widget_list is invalid. Received: " + tag);
      }
      // Id 211 builds VideoCollectionItemBinding2; the vertical variant at 212 uses
      // VideoCollectionItemBinding.
      case  LAYOUT_ITEMVIDEOCOLLECTIONHORIZONTAL: {
        if ("layout/item_video_collection_horizontal_0".equals(tag)) {
          return new VideoCollectionItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_collection_horizontal is invalid. Received: " + tag);
      }
      // Id 212; its tag differs from id 211's by "vertical" in place of "horizontal".
      case  LAYOUT_ITEMVIDEOCOLLECTIONVERTICAL: {
        if ("layout/item_video_collection_vertical_0".equals(tag)) {
          return new VideoCollectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_collection_vertical is invalid. Received: " + tag);
      }
      // Id 213; item_video_main_key_visual is bound by VideoMainKeyVisualBinding.
      case  LAYOUT_ITEMVIDEOMAINKEYVISUAL: {
        if ("layout/item_video_main_key_visual_0".equals(tag)) {
          return new VideoMainKeyVisualBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_main_key_visual is invalid. Received: " + tag);
      }
      // Id 214; the shorts horizontal item uses VideoYoutubeItemBinding, while the YouTube item at
      // 215 uses VideoMainCardBinding2.
      case  LAYOUT_ITEMVIDEOMAINSHORTSHORIZONTAL: {
        if ("layout/item_video_main_shorts_horizontal_0".equals(tag)) {
          return new VideoYoutubeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_main_shorts_horizontal is invalid. Received: " + tag);
      }
      // Id 215; item_video_main_youtube maps to VideoMainCardBinding2.
      case  LAYOUT_ITEMVIDEOMAINYOUTUBE: {
        if ("layout/item_video_main_youtube_0".equals(tag)) {
          return new VideoMainCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_main_youtube is invalid. Received: " + tag);
      }
      // Id 216; the detail product item is bound by VideoDetailCardBinding.
      case  LAYOUT_ITEMVIDEOPLAYDETAILPRODUCT: {
        if ("layout/item_video_play_detail_product_0".equals(tag)) {
          return new VideoDetailCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_play_detail_product is invalid. Received: " + tag);
      }
      // Id 217; item_video_play_detail_recommend uses VideoRecommendCardBinding.
      case  LAYOUT_ITEMVIDEOPLAYDETAILRECOMMEND: {
        if ("layout/item_video_play_detail_recommend_0".equals(tag)) {
          return new VideoRecommendCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_play_detail_recommend is invalid. Received: " + tag);
      }
      // Id 218; the funding-or-preorder recommend item maps to RewardItemBinding.
      case  LAYOUT_ITEMVIDEOPLAYDETAILRECOMMENDFUNDINGORPREORDER: {
        if ("layout/item_video_play_detail_recommend_funding_or_preorder_0".equals(tag)) {
          return new RewardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_play_detail_recommend_funding_or_preorder is invalid. Received: " + tag);
      }
      // Id 219 builds ComingSoonBindingImpl.
      case  LAYOUT_ITEMVIDEOPLAYDETAILRECOMMENDFUNDINGSOON: {
        if ("layout/item_video_play_detail_recommend_funding_soon_0".equals(tag)) {
          return new ComingSoonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_play_detail_recommend_funding_soon is invalid. Received: " + tag);
      }
      // Id 220; the store recommend item is bound by StoreItemBinding.
      case  LAYOUT_ITEMVIDEOPLAYDETAILRECOMMENDSTORE: {
        if ("layout/item_video_play_detail_recommend_store_0".equals(tag)) {
          return new StoreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_play_detail_recommend_store is invalid. Received: " + tag);
      }
      // Id 221; item_video_recommend uses VideoRecommendItemBinding, separate from id 217's class.
      case  LAYOUT_ITEMVIDEORECOMMEND: {
        if ("layout/item_video_recommend_0".equals(tag)) {
          return new VideoRecommendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_recommend is invalid. Received: " + tag);
      }
      // Id 222, the last item layout; it maps to ShortsProjectBinding.
      case  LAYOUT_ITEMVIDEOSHORTSMULTIPROJECTTHUMBNAIL: {
        if ("layout/item_video_shorts_multi_project_thumbnail_0".equals(tag)) {
          return new ShortsProjectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_shorts_multi_project_thumbnail is invalid. Received: " + tag);
      }
      // Id 223, the first layout_ file; layout_app_permission is bound by MyPageMenuBinding2.
      case  LAYOUT_LAYOUTAPPPERMISSION: {
        if ("layout/layout_app_permission_0".equals(tag)) {
          return new MyPageMenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_permission is invalid. Received: " + tag);
      }
      // Id 224 is multi-root, so even with one root the view is wrapped in a one-element array to
      // reach SideMenuBinding's View[] constructor; the View[] overload builds the same class from
      // the full array.
      case  LAYOUT_LAYOUTAPPBAR: {
        if ("layout/layout_appbar_0".equals(tag)) {
          return new SideMenuBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_appbar is invalid. Received: " + tag);
      }
      // Id 225; layout_bottom_sheet uses RecyclerLayoutBinding3.
      case  LAYOUT_LAYOUTBOTTOMSHEET: {
        if ("layout/layout_bottom_sheet_0".equals(tag)) {
          return new RecyclerLayoutBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 226; the commoncode banner type layout maps to ComingSoonCardBinding.
      case  LAYOUT_LAYOUTCOMMONCODEBANNERTYPE: {
        if ("layout/layout_commoncode_banner_type_0".equals(tag)) {
          return new ComingSoonCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_commoncode_banner_type is invalid. Received: " + tag);
      }
      // Id 227; layout_compose_view is bound by ComposeContainerBinding2.
      case  LAYOUT_LAYOUTCOMPOSEVIEW: {
        if ("layout/layout_compose_view_0".equals(tag)) {
          return new ComposeContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_compose_view is invalid. Received: " + tag);
      }
      // Id 228 builds CurationCardBinding2; the encore variant at 229 uses
      // CurationEncoreCardBinding2.
      case  LAYOUT_LAYOUTCURATIONCOMMON: {
        if ("layout/layout_curation_common_0".equals(tag)) {
          return new CurationCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_curation_common is invalid. Received: " + tag);
      }
      // Id 229; layout_curation_encore's tag is checked independently of id 228's.
      case  LAYOUT_LAYOUTCURATIONENCORE: {
        if ("layout/layout_curation_encore_0".equals(tag)) {
          return new CurationEncoreCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_curation_encore is invalid. Received: " + tag);
      }
      // Id 230; the custom error toast uses StatusLabelBinding, while the plain toast at 233 uses
      // StatusTextBinding.
      case  LAYOUT_LAYOUTCUSTOMERRORTOAST: {
        if ("layout/layout_custom_error_toast_0".equals(tag)) {
          return new StatusLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_error_toast is invalid. Received: " + tag);
      }
      // Id 231; layout_custom_snackbar maps to TextPairBinding.
      case  LAYOUT_LAYOUTCUSTOMSNACKBAR: {
        if ("layout/layout_custom_snackbar_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_snackbar is invalid. Received: " + tag);
      }
      // Id 232; the custom tab layout is bound by BadgeBinding3.
      case  LAYOUT_LAYOUTCUSTOMTAB: {
        if ("layout/layout_custom_tab_0".equals(tag)) {
          return new BadgeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_tab is invalid. Received: " + tag);
      }
      // Id 233; layout_custom_toast uses StatusTextBinding.
      case  LAYOUT_LAYOUTCUSTOMTOAST: {
        if ("layout/layout_custom_toast_0".equals(tag)) {
          return new StatusTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_toast is invalid. Received: " + tag);
      }
      // Id 234; the event collection toolbar maps to MainHomeItemBinding.
      case  LAYOUT_LAYOUTEVENTCOLLECTIONTOOLBAR: {
        if ("layout/layout_event_collection_toolbar_0".equals(tag)) {
          return new MainHomeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_collection_toolbar is invalid. Received: " + tag);
      }
      // Id 235, a worked lookup: R.layout.layout_fab gives 235, and (235 - 1) / 50 = 4 routes it
      // here, where its tag yields MainHomeFragmentBinding2.
      case  LAYOUT_LAYOUTFAB: {
        if ("layout/layout_fab_0".equals(tag)) {
          return new MainHomeFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fab is invalid. Received: " + tag);
      }
      // Id 236; the FAQ content item uses IrFaqItemBinding, and the title item at 237 uses
      // IrFaqItemBinding2.
      case  LAYOUT_LAYOUTFAQCONTENTITEM: {
        if ("layout/layout_faq_content_item_0".equals(tag)) {
          return new IrFaqItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_faq_content_item is invalid. Received: " + tag);
      }
      // Id 237; layout_faq_title_item maps to IrFaqItemBinding2.
      case  LAYOUT_LAYOUTFAQTITLEITEM: {
        if ("layout/layout_faq_title_item_0".equals(tag)) {
          return new IrFaqItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_faq_title_item is invalid. Received: " + tag);
      }
      // Id 238; layout_funding_common is bound by FundingCardBinding.
      case  LAYOUT_LAYOUTFUNDINGCOMMON: {
        if ("layout/layout_funding_common_0".equals(tag)) {
          return new FundingCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_funding_common is invalid. Received: " + tag);
      }
      // Id 239 builds FundingSoonCardBinding2.
      case  LAYOUT_LAYOUTFUNDINGSOONCOMMON: {
        if ("layout/layout_funding_soon_common_0".equals(tag)) {
          return new FundingSoonCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_funding_soon_common is invalid. Received: " + tag);
      }
      // Id 240; the GNB web toolbar uses WebViewBinding3.
      case  LAYOUT_LAYOUTGNBWEBTOOLBAR: {
        if ("layout/layout_gnb_web_toolbar_0".equals(tag)) {
          return new WebViewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gnb_web_toolbar is invalid. Received: " + tag);
      }
      // Id 241; the home-more category header maps to TitleBinding2.
      case  LAYOUT_LAYOUTHOMEMORECATEGORYHEADER: {
        if ("layout/layout_home_more_category_header_0".equals(tag)) {
          return new TitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_more_category_header is invalid. Received: " + tag);
      }
      // Id 242; the expandable menu uses MoreMenuItemBinding, and the single menu at 246 uses
      // MoreMenuItemBinding2.
      case  LAYOUT_LAYOUTHOMEMOREEXPANDABLEMENU: {
        if ("layout/layout_home_more_expandable_menu_0".equals(tag)) {
          return new MoreMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_more_expandable_menu is invalid. Received: " + tag);
      }
      // Id 243; layout_home_more_footer is bound by HomeMoreItemBinding.
      case  LAYOUT_LAYOUTHOMEMOREFOOTER: {
        if ("layout/layout_home_more_footer_0".equals(tag)) {
          return new HomeMoreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_more_footer is invalid. Received: " + tag);
      }
      // Id 244; the home-more grid menu maps to MoreGridBinding.
      case  LAYOUT_LAYOUTHOMEMOREGRIDMENU: {
        if ("layout/layout_home_more_grid_menu_0".equals(tag)) {
          return new MoreGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_more_grid_menu is invalid. Received: " + tag);
      }
      // Id 245; layout_home_more_header uses HomeMoreServiceBinding.
      case  LAYOUT_LAYOUTHOMEMOREHEADER: {
        if ("layout/layout_home_more_header_0".equals(tag)) {
          return new HomeMoreServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_more_header is invalid. Received: " + tag);
      }
      // Id 246 builds MoreMenuItemBinding2.
      case  LAYOUT_LAYOUTHOMEMORESINGLEMENU: {
        if ("layout/layout_home_more_single_menu_0".equals(tag)) {
          return new MoreMenuItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_more_single_menu is invalid. Received: " + tag);
      }
      // Id 247; the sub common menu is bound by MoreSubMenuItemBinding, and id 250 uses
      // MoreSubMenuItemBinding2.
      case  LAYOUT_LAYOUTHOMEMORESUBCOMMONMENU: {
        if ("layout/layout_home_more_sub_common_menu_0".equals(tag)) {
          return new MoreSubMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_more_sub_common_menu is invalid. Received: " + tag);
      }
      // Id 248; the SNS sub menu uses HomeMoreSnsBinding.
      case  LAYOUT_LAYOUTHOMEMORESUBSNSMENU: {
        if ("layout/layout_home_more_sub_sns_menu_0".equals(tag)) {
          return new HomeMoreSnsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_more_sub_sns_menu is invalid. Received: " + tag);
      }
      // Id 249; the SNS sub menu item maps to SnsContentItemBinding, and its tag adds "_item" to
      // id 248's.
      case  LAYOUT_LAYOUTHOMEMORESUBSNSMENUITEM: {
        if ("layout/layout_home_more_sub_sns_menu_item_0".equals(tag)) {
          return new SnsContentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_more_sub_sns_menu_item is invalid. Received: " + tag);
      }
      // Id 250 closes this block: (250 - 1) / 50 = 4.
      case  LAYOUT_LAYOUTHOMEMORESUBTEXTWITHEMAILMENU: {
        if ("layout/layout_home_more_sub_text_with_email_menu_0".equals(tag)) {
          return new MoreSubMenuItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_more_sub_text_with_email_menu is invalid. Received: " + tag);
      }
    }
    // Ids 201 to 250 all have cases, so this null would come back only for an id outside the
    // block.
    return null;
  }

  /**
   * Resolves internal ids 251 to 300, the layout_ files from layout_home_project_contents to
   * layout_reward_item_list. Two of its cases, 251 and 297, are multi-root and wrap the single
   * root in a one-element array.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 251, the first of this block ((251 - 1) / 50 = 5), is multi-root; HomeCardBinding2 is
      // built from a one-element array here and from the full array in the View[] overload.
      case  LAYOUT_LAYOUTHOMEPROJECTCONTENTS: {
        if ("layout/layout_home_project_contents_0".equals(tag)) {
          return new HomeCardBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_home_project_contents is invalid. Received: " + tag);
      }
      // Id 252; the recommend search history layout uses HomeSearchBinding.
      case  LAYOUT_LAYOUTHOMERECOMMENDSEARCHHISTORY: {
        if ("layout/layout_home_recommend_search_history_0".equals(tag)) {
          return new HomeSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_recommend_search_history is invalid. Received: " + tag);
      }
      // Id 253; layout_horizontal_recyclerview maps to RecyclerBinding, and the vertical one at
      // 329 uses RecyclerViewBinding.
      case  LAYOUT_LAYOUTHORIZONTALRECYCLERVIEW: {
        if ("layout/layout_horizontal_recyclerview_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_recyclerview is invalid. Received: " + tag);
      }
      // Id 254; layout_intro_event is bound by IntroBannerBinding.
      case  LAYOUT_LAYOUTINTROEVENT: {
        if ("layout/layout_intro_event_0".equals(tag)) {
          return new IntroBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_intro_event is invalid. Received: " + tag);
      }
      // Id 255 builds IrManagementBinding2; the request layout at 256 uses
      // IrManagementDetailBinding.
      case  LAYOUT_LAYOUTIRMANAGEREPLY: {
        if ("layout/layout_ir_manage_reply_0".equals(tag)) {
          return new IrManagementBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ir_manage_reply is invalid. Received: " + tag);
      }
      // Id 256; layout_ir_manage_request maps to IrManagementDetailBinding.
      case  LAYOUT_LAYOUTIRMANAGEREQUEST: {
        if ("layout/layout_ir_manage_request_0".equals(tag)) {
          return new IrManagementDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ir_manage_request is invalid. Received: " + tag);
      }
      // Id 257; the request guide uses ContainerBinding4, and its tag adds "_guide" to id 256's.
      case  LAYOUT_LAYOUTIRMANAGEREQUESTGUIDE: {
        if ("layout/layout_ir_manage_request_guide_0".equals(tag)) {
          return new ContainerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ir_manage_request_guide is invalid. Received: " + tag);
      }
      // Id 258; the empty footer layout is bound by VisibilityBinding.
      case  LAYOUT_LAYOUTITEMEMPTYFOOTER: {
        if ("layout/layout_item_empty_footer_0".equals(tag)) {
          return new VisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_empty_footer is invalid. Received: " + tag);
      }
      // Id 259; the "keywor" spelling in this tag follows the file name and must match it.
      case  LAYOUT_LAYOUTKEYWORALARMSETTINGADDEDLIST: {
        if ("layout/layout_keywor_alarm_setting_added_list_0".equals(tag)) {
          return new ZenroTiaListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_keywor_alarm_setting_added_list is invalid. Received: " + tag);
      }
      // Id 260 uses ZenroTiaSettingBinding5 for the keyword alarm input layout.
      case  LAYOUT_LAYOUTKEYWORALARMSETTINGINPUT: {
        if ("layout/layout_keywor_alarm_setting_input_0".equals(tag)) {
          return new ZenroTiaSettingBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_keywor_alarm_setting_input is invalid. Received: " + tag);
      }
      // Id 261; the ranking list layout maps to KeywordRankingBinding.
      case  LAYOUT_LAYOUTKEYWORALARMSETTINGRANKINGLIST: {
        if ("layout/layout_keywor_alarm_setting_ranking_list_0".equals(tag)) {
          return new KeywordRankingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_keywor_alarm_setting_ranking_list is invalid. Received: " + tag);
      }
      // Id 262 builds ZenroTiaListBinding2; the added list at 259 uses ZenroTiaListBinding.
      case  LAYOUT_LAYOUTKEYWORALARMSETTINGRECENTLIST: {
        if ("layout/layout_keywor_alarm_setting_recent_list_0".equals(tag)) {
          return new ZenroTiaListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_keywor_alarm_setting_recent_list is invalid. Received: " + tag);
      }
      // Id 263; layout_keyword_alarm_button, spelled "keyword" in full unlike ids 259 to 262, is
      // bound by SearchActivityBinding4.
      case  LAYOUT_LAYOUTKEYWORDALARMBUTTON: {
        if ("layout/layout_keyword_alarm_button_0".equals(tag)) {
          return new SearchActivityBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_keyword_alarm_button is invalid. Received: " + tag);
      }
      // Id 264; the lab check item uses RootLayoutBinding.
      case  LAYOUT_LAYOUTLABITEMCHECK: {
        if ("layout/layout_lab_item_check_0".equals(tag)) {
          return new RootLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lab_item_check is invalid. Received: " + tag);
      }
      // Id 265; the lab text item maps to LabMainCountBinding.
      case  LAYOUT_LAYOUTLABITEMTEXT: {
        if ("layout/layout_lab_item_text_0".equals(tag)) {
          return new LabMainCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lab_item_text is invalid. Received: " + tag);
      }
      // Id 266; layout_my_menu_category is bound by CountTextBinding.
      case  LAYOUT_LAYOUTMYMENUCATEGORY: {
        if ("layout/layout_my_menu_category_0".equals(tag)) {
          return new CountTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_menu_category is invalid. Received: " + tag);
      }
      // Id 267; the mypage banner uses MyWadizBannerBinding2.
      case  LAYOUT_LAYOUTMYPAGEBANNER: {
        if ("layout/layout_mypage_banner_0".equals(tag)) {
          return new MyWadizBannerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mypage_banner is invalid. Received: " + tag);
      }
      // Id 268; the black title layout maps to MyWadizTitleBinding2.
      case  LAYOUT_LAYOUTMYPAGEBLACKTITLE: {
        if ("layout/layout_mypage_black_title_0".equals(tag)) {
          return new MyWadizTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mypage_black_title is invalid. Received: " + tag);
      }
      // Id 269; the gray decoration uses MyPageBinding2, while the transparent decoration at 276
      // uses ContainerBinding3.
      case  LAYOUT_LAYOUTMYPAGEGRAYDECORATION: {
        if ("layout/layout_mypage_gray_decoration_0".equals(tag)) {
          return new MyPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mypage_gray_decoration is invalid. Received: " + tag);
      }
      // Id 270; layout_mypage_logout is bound by MyPageLogoutBinding.
      case  LAYOUT_LAYOUTMYPAGELOGOUT: {
        if ("layout/layout_mypage_logout_0".equals(tag)) {
          return new MyPageLogoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mypage_logout is invalid. Received: " + tag);
      }
      // Id 271 builds MyWadizMakerBinding2.
      case  LAYOUT_LAYOUTMYPAGEMAKER: {
        if ("layout/layout_mypage_maker_0".equals(tag)) {
          return new MyWadizMakerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mypage_maker is invalid. Received: " + tag);
      }
      // Id 272; layout_mypage_menu uses MyWadizMenuItemBinding, not the MyPageMenuBinding classes
      // used for ids 223 and 274.
      case  LAYOUT_LAYOUTMYPAGEMENU: {
        if ("layout/layout_mypage_menu_0".equals(tag)) {
          return new MyWadizMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mypage_menu is invalid. Received: " + tag);
      }
      // Id 273; the mypage notice maps to MyPageBinding5.
      case  LAYOUT_LAYOUTMYPAGENOTICE: {
        if ("layout/layout_mypage_notice_0".equals(tag)) {
          return new MyPageBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mypage_notice is invalid. Received: " + tag);
      }
      // Id 274; the single title menu is bound by MyPageMenuBinding.
      case  LAYOUT_LAYOUTMYPAGESINGLETITLEMENU: {
        if ("layout/layout_mypage_single_title_menu_0".equals(tag)) {
          return new MyPageMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mypage_single_title_menu is invalid. Received: " + tag);
      }
      // Id 275; the sub menu uses MyPageSubMenuItemBinding.
      case  LAYOUT_LAYOUTMYPAGESUBMENU: {
        if ("layout/layout_mypage_sub_menu_0".equals(tag)) {
          return new MyPageSubMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mypage_sub_menu is invalid. Received: " + tag);
      }
      // Id 276; layout_mypage_transparent_decoration maps to ContainerBinding3.
      case  LAYOUT_LAYOUTMYPAGETRANSPARENTDECORATION: {
        if ("layout/layout_mypage_transparent_decoration_0".equals(tag)) {
          return new ContainerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mypage_transparent_decoration is invalid. Received: " + tag);
      }
      // Id 277; the maker banner is bound by MakerBannerButtonBinding.
      case  LAYOUT_LAYOUTMYWADIZMAKERBANNER: {
        if ("layout/layout_mywadiz_maker_banner_0".equals(tag)) {
          return new MakerBannerButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mywadiz_maker_banner is invalid. Received: " + tag);
      }
      // Id 278; the dashboard title uses MakerDashboardTitleBinding.
      case  LAYOUT_LAYOUTMYWADIZMAKERDASHBOARDTITLE: {
        if ("layout/layout_mywadiz_maker_dashboard_title_0".equals(tag)) {
          return new MakerDashboardTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mywadiz_maker_dashboard_title is invalid. Received: " + tag);
      }
      // Id 279; the maker encore layout maps to MakerCurationCardBinding.
      case  LAYOUT_LAYOUTMYWADIZMAKERENCORE: {
        if ("layout/layout_mywadiz_maker_encore_0".equals(tag)) {
          return new MakerCurationCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mywadiz_maker_encore is invalid. Received: " + tag);
      }
      // Id 280 builds MyWadizMakerBinding6; the error card at 281 uses ErrorCardBinding2.
      case  LAYOUT_LAYOUTMYWADIZMAKERERROR: {
        if ("layout/layout_mywadiz_maker_error_0".equals(tag)) {
          return new MyWadizMakerBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mywadiz_maker_error is invalid. Received: " + tag);
      }
      // Id 281; its tag adds "_card" to id 280's, so each root must carry its own exact tag.
      case  LAYOUT_LAYOUTMYWADIZMAKERERRORCARD: {
        if ("layout/layout_mywadiz_maker_error_card_0".equals(tag)) {
          return new ErrorCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mywadiz_maker_error_card is invalid. Received: " + tag);
      }
      // Id 282; the in-progress project layout is bound by MyWadizMakerCardBinding.
      case  LAYOUT_LAYOUTMYWADIZMAKERINPROGRESSPROJECT: {
        if ("layout/layout_mywadiz_maker_in_progress_project_0".equals(tag)) {
          return new MyWadizMakerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mywadiz_maker_in_progress_project is invalid. Received: " + tag);
      }
      // Id 283; the maker login layout uses MyWadizMakerPageBinding.
      case  LAYOUT_LAYOUTMYWADIZMAKERLOGIN: {
        if ("layout/layout_mywadiz_maker_login_0".equals(tag)) {
          return new MyWadizMakerPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mywadiz_maker_login is invalid. Received: " + tag);
      }
      // Id 284; the open disclosure layout maps to MakerDisclosureBinding.
      case  LAYOUT_LAYOUTMYWADIZMAKERPROJECTOPENDISCLOSURE: {
        if ("layout/layout_mywadiz_maker_project_open_disclosure_0".equals(tag)) {
          return new MakerDisclosureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mywadiz_maker_project_open_disclosure is invalid. Received: " + tag);
      }
      // Id 285; the recent edit layout is bound by RecentEditCardBinding.
      case  LAYOUT_LAYOUTMYWADIZMAKERRECENTEDIT: {
        if ("layout/layout_mywadiz_maker_recent_edit_0".equals(tag)) {
          return new RecentEditCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mywadiz_maker_recent_edit is invalid. Received: " + tag);
      }
      // Id 286; the maker skeleton uses SettingsSectionBinding.
      case  LAYOUT_LAYOUTMYWADIZMAKERSKELETON: {
        if ("layout/layout_mywadiz_maker_skeleton_0".equals(tag)) {
          return new SettingsSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mywadiz_maker_skeleton is invalid. Received: " + tag);
      }
      // Id 287; the store card list maps to MyWadizMakerProductsBinding.
      case  LAYOUT_LAYOUTMYWADIZSTORECARDLIST: {
        if ("layout/layout_mywadiz_store_card_list_0".equals(tag)) {
          return new MyWadizMakerProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mywadiz_store_card_list is invalid. Received: " + tag);
      }
      // Id 288; the store summary is bound by StoreSummaryBadgeBinding.
      case  LAYOUT_LAYOUTMYWADIZSTORESUMMARY: {
        if ("layout/layout_mywadiz_store_summary_0".equals(tag)) {
          return new StoreSummaryBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mywadiz_store_summary is invalid. Received: " + tag);
      }
      // Id 289; the supporter skeleton uses ConsentToggleBinding.
      case  LAYOUT_LAYOUTMYWADIZSUPPORTERSKELETON: {
        if ("layout/layout_mywadiz_supporter_skeleton_0".equals(tag)) {
          return new ConsentToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mywadiz_supporter_skeleton is invalid. Received: " + tag);
      }
      // Id 290; the tag keeps the "mywaidz" spelling of the file name, so it differs from the
      // "mywadiz" layouts around it.
      case  LAYOUT_LAYOUTMYWAIDZMAKERCHEERINDICATOR: {
        if ("layout/layout_mywaidz_maker_cheer_indicator_0".equals(tag)) {
          return new MakerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mywaidz_maker_cheer_indicator is invalid. Received: " + tag);
      }
      // Id 291; layout_network_error maps to LabCardBinding, and layout_server_error at 306 uses
      // SimpleLayoutBinding2.
      case  LAYOUT_LAYOUTNETWORKERROR: {
        if ("layout/layout_network_error_0".equals(tag)) {
          return new LabCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_network_error is invalid. Received: " + tag);
      }
      // Id 292; the notice popup is bound by NoticePopupBinding2.
      case  LAYOUT_LAYOUTNOTICEPOPUP: {
        if ("layout/layout_notice_popup_0".equals(tag)) {
          return new NoticePopupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notice_popup is invalid. Received: " + tag);
      }
      // Id 293; layout_progress uses ProgressBarBinding.
      case  LAYOUT_LAYOUTPROGRESS: {
        if ("layout/layout_progress_0".equals(tag)) {
          return new ProgressBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_progress is invalid. Received: " + tag);
      }
      // Id 294; the project condition layout maps to ProjectConditionBinding2.
      case  LAYOUT_LAYOUTPROJECTCONDITION: {
        if ("layout/layout_project_condition_0".equals(tag)) {
          return new ProjectConditionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_project_condition is invalid. Received: " + tag);
      }
      // Id 295 builds HomeHeadUpBinding; the quick menu page at 296 uses QuickMenuBinding.
      case  LAYOUT_LAYOUTQUICKMENU: {
        if ("layout/layout_quick_menu_0".equals(tag)) {
          return new HomeHeadUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_menu is invalid. Received: " + tag);
      }
      // Id 296; layout_quick_menu_page is bound by QuickMenuBinding.
      case  LAYOUT_LAYOUTQUICKMENUPAGE: {
        if ("layout/layout_quick_menu_page_0".equals(tag)) {
          return new QuickMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_menu_page is invalid. Received: " + tag);
      }
      // Id 297 is multi-root: SearchKeywordsBindingImpl takes a View array, so the single root is
      // wrapped here, and the View[] overload passes the full array.
      case  LAYOUT_LAYOUTRECENTPROJECTEMPTY: {
        if ("layout/layout_recent_project_empty_0".equals(tag)) {
          return new SearchKeywordsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_recent_project_empty is invalid. Received: " + tag);
      }
      // Id 298 uses RewardCardBinding2; the names cross over, since id 299 uses
      // RewardCardInfoBinding.
      case  LAYOUT_LAYOUTREWARDCARDINFO: {
        if ("layout/layout_reward_cardinfo_0".equals(tag)) {
          return new RewardCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_cardinfo is invalid. Received: " + tag);
      }
      // Id 299; layout_reward_item_card maps to RewardCardInfoBinding.
      case  LAYOUT_LAYOUTREWARDITEMCARD: {
        if ("layout/layout_reward_item_card_0".equals(tag)) {
          return new RewardCardInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_item_card is invalid. Received: " + tag);
      }
      // Id 300 closes this block: (300 - 1) / 50 = 5.
      case  LAYOUT_LAYOUTREWARDITEMLIST: {
        if ("layout/layout_reward_item_list_0".equals(tag)) {
          return new RewardCardBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_item_list is invalid. Received: " + tag);
      }
    }
    // Every id from 251 to 300 has a case above, so this null would come back only for an id
    // outside the block.
    return null;
  }

  /**
   * Resolves internal ids 301 to 343: the remaining layout_ files, snackbar_screenshot_share, and
   * the six appended layouts. The block would reach id 350, so new ids up to 350 belong here,
   * while ids above that need a new helper.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 301 opens this block: (301 - 1) / 50 = 6.
      case  LAYOUT_LAYOUTREWARDSEARCHFILTER: {
        if ("layout/layout_reward_search_filter_0".equals(tag)) {
          return new SettingsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_search_filter is invalid. Received: " + tag);
      }
      // Id 302; layout_reward_soon_item is bound by ComingSoonItemBinding.
      case  LAYOUT_LAYOUTREWARDSOONITEM: {
        if ("layout/layout_reward_soon_item_0".equals(tag)) {
          return new ComingSoonItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_soon_item is invalid. Received: " + tag);
      }
      // Id 303; layout_search_history uses SearchRecentBinding, while the item at 193 uses
      // SearchKeywordBindingImpl.
      case  LAYOUT_LAYOUTSEARCHHISTORY: {
        if ("layout/layout_search_history_0".equals(tag)) {
          return new SearchRecentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_history is invalid. Received: " + tag);
      }
      // Id 304; the search popular layout maps to SearchPopularCardBinding.
      case  LAYOUT_LAYOUTSEARCHPOPULAR: {
        if ("layout/layout_search_popular_0".equals(tag)) {
          return new SearchPopularCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_popular is invalid. Received: " + tag);
      }
      // Id 305; the search tag list is bound by SearchRecommendTagBinding2.
      case  LAYOUT_LAYOUTSEARCHTAGLIST: {
        if ("layout/layout_search_tag_list_0".equals(tag)) {
          return new SearchRecommendTagBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_tag_list is invalid. Received: " + tag);
      }
      // Id 306; layout_server_error uses SimpleLayoutBinding2.
      case  LAYOUT_LAYOUTSERVERERROR: {
        if ("layout/layout_server_error_0".equals(tag)) {
          return new SimpleLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_server_error is invalid. Received: " + tag);
      }
      // Id 307; layout_skeleton maps to ObservableVisibilityBinding.
      case  LAYOUT_LAYOUTSKELETON: {
        if ("layout/layout_skeleton_0".equals(tag)) {
          return new ObservableVisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_skeleton is invalid. Received: " + tag);
      }
      // Id 308; the add-invest item is bound by SingleButtonBinding.
      case  LAYOUT_LAYOUTSTARTUPADDINVESTITEM: {
        if ("layout/layout_startup_add_invest_item_0".equals(tag)) {
          return new SingleButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_startup_add_invest_item is invalid. Received: " + tag);
      }
      // Id 309; the add-member item uses SearchInputBinding2, and dialog_manage_reply at 26 uses
      // SearchInputBinding3.
      case  LAYOUT_LAYOUTSTARTUPADDMEMBERITEM: {
        if ("layout/layout_startup_add_member_item_0".equals(tag)) {
          return new SearchInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_startup_add_member_item is invalid. Received: " + tag);
      }
      // Id 310; layout_startup_added_element maps to ActionItemBinding.
      case  LAYOUT_LAYOUTSTARTUPADDEDELEMENT: {
        if ("layout/layout_startup_added_element_0".equals(tag)) {
          return new ActionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_startup_added_element is invalid. Received: " + tag);
      }
      // Id 311; the attract investment item uses InvestmentHistoryItemBinding3.
      case  LAYOUT_LAYOUTSTARTUPATTRACTINVESTMENTITEM: {
        if ("layout/layout_startup_attract_investment_item_0".equals(tag)) {
          return new InvestmentHistoryItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_startup_attract_investment_item is invalid. Received: " + tag);
      }
      // Id 312; the startup category item is bound by CommonCodeItemBinding.
      case  LAYOUT_LAYOUTSTARTUPCATEGORYITEM: {
        if ("layout/layout_startup_category_item_0".equals(tag)) {
          return new CommonCodeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_startup_category_item is invalid. Received: " + tag);
      }
      // Id 313; the filter category item uses SettingsItemBinding2, and id 301 uses
      // SettingsItemBinding.
      case  LAYOUT_LAYOUTSTARTUPFILTERCATEGORYITEM: {
        if ("layout/layout_startup_filter_category_item_0".equals(tag)) {
          return new SettingsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_startup_filter_category_item is invalid. Received: " + tag);
      }
      // Id 314; the connect list item maps to StartUpMainListItemBinding.
      case  LAYOUT_LAYOUTSTARTUPMAINCONNECTLISTITEM: {
        if ("layout/layout_startup_main_connect_list_item_0".equals(tag)) {
          return new StartUpMainListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_startup_main_connect_list_item is invalid. Received: " + tag);
      }
      // Id 315; the empty item list is bound by LinearContainerBinding.
      case  LAYOUT_LAYOUTSTARTUPMAINEMPTYITEMLIST: {
        if ("layout/layout_startup_main_empty_item_list_0".equals(tag)) {
          return new LinearContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_startup_main_empty_item_list is invalid. Received: " + tag);
      }
      // Id 316; layout_startup_main_item_list uses StartUpListItemBinding.
      case  LAYOUT_LAYOUTSTARTUPMAINITEMLIST: {
        if ("layout/layout_startup_main_item_list_0".equals(tag)) {
          return new StartUpListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_startup_main_item_list is invalid. Received: " + tag);
      }
      // Id 317; the register item maps to ButtonTextBinding.
      case  LAYOUT_LAYOUTSTARTUPMAINITEMREGISTER: {
        if ("layout/layout_startup_main_item_register_0".equals(tag)) {
          return new ButtonTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_startup_main_item_register is invalid. Received: " + tag);
      }
      // Id 318; the zero-index item is bound by IndicatorPagerBinding.
      case  LAYOUT_LAYOUTSTARTUPMAINITEMZEROINDEX: {
        if ("layout/layout_startup_main_item_zero_index_0".equals(tag)) {
          return new IndicatorPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_startup_main_item_zero_index is invalid. Received: " + tag);
      }
      // Id 319; the selected filter category item uses StartupCodeBinding.
      case  LAYOUT_LAYOUTSTARTUPSELECTEDFILTERCATEGORYITEM: {
        if ("layout/layout_startup_selected_filter_category_item_0".equals(tag)) {
          return new StartupCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_startup_selected_filter_category_item is invalid. Received: " + tag);
      }
      // Id 320; the selected filter header maps to ContainerBinding2.
      case  LAYOUT_LAYOUTSTARTUPSELECTEDFILTERHEADERITEM: {
        if ("layout/layout_startup_selected_filter_header_item_0".equals(tag)) {
          return new ContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_startup_selected_filter_header_item is invalid. Received: " + tag);
      }
      // Id 321; the success package item is bound by StartupSuccessPackageBinding.
      case  LAYOUT_LAYOUTSTARTUPSUCCESSPACKAGEITEM: {
        if ("layout/layout_startup_success_package_item_0".equals(tag)) {
          return new StartupSuccessPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_startup_success_package_item is invalid. Received: " + tag);
      }
      // Id 322; its tag adds "_header" to id 321's, and it builds MenuLabelBinding.
      case  LAYOUT_LAYOUTSTARTUPSUCCESSPACKAGEITEMHEADER: {
        if ("layout/layout_startup_success_package_item_header_0".equals(tag)) {
          return new MenuLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_startup_success_package_item_header is invalid. Received: " + tag);
      }
      // Id 323; the team member item uses TeamMemberBindingImpl, separate from the
      // TeamMemberProfileBinding built for id 77.
      case  LAYOUT_LAYOUTSTARTUPTEAMMEMBERITEM: {
        if ("layout/layout_startup_team_member_item_0".equals(tag)) {
          return new TeamMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_startup_team_member_item is invalid. Received: " + tag);
      }
      // Id 324; the success package description item maps to MenuRowBinding.
      case  LAYOUT_LAYOUTSUCCESSPACKAGEDESCITEM: {
        if ("layout/layout_success_package_desc_item_0".equals(tag)) {
          return new MenuRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_success_package_desc_item is invalid. Received: " + tag);
      }
      // Id 325; layout_tab_item_sm is bound by FilterTypeBinding.
      case  LAYOUT_LAYOUTTABITEMSM: {
        if ("layout/layout_tab_item_sm_0".equals(tag)) {
          return new FilterTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_item_sm is invalid. Received: " + tag);
      }
      // Id 326; layout_toolbar uses StatusButtonBinding.
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new StatusButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      // Id 327; the tutorial contents layout maps to SimpleImageItemBinding.
      case  LAYOUT_LAYOUTTUTORIALCONTENTS: {
        if ("layout/layout_tutorial_contents_0".equals(tag)) {
          return new SimpleImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tutorial_contents is invalid. Received: " + tag);
      }
      // Id 328; layout_under_construction is bound by TitleTextBinding.
      case  LAYOUT_LAYOUTUNDERCONSTRUCTION: {
        if ("layout/layout_under_construction_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_under_construction is invalid. Received: " + tag);
      }
      // Id 329; the vertical recyclerview uses RecyclerViewBinding.
      case  LAYOUT_LAYOUTVERTICALRECYCLERVIEW: {
        if ("layout/layout_vertical_recyclerview_0".equals(tag)) {
          return new RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vertical_recyclerview is invalid. Received: " + tag);
      }
      // Id 330 builds VideoHorizontalBinding2, while the item layout with the matching name at 214
      // uses VideoYoutubeItemBinding.
      case  LAYOUT_LAYOUTVIDEOMAINSHORTSHORIZONTAL: {
        if ("layout/layout_video_main_shorts_horizontal_0".equals(tag)) {
          return new VideoHorizontalBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_main_shorts_horizontal is invalid. Received: " + tag);
      }
      // Id 331; layout_video_main_youtube maps to VideoCardBinding3.
      case  LAYOUT_LAYOUTVIDEOMAINYOUTUBE: {
        if ("layout/layout_video_main_youtube_0".equals(tag)) {
          return new VideoCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_main_youtube is invalid. Received: " + tag);
      }
      // Id 332; its tag adds "_header" to id 331's, and it builds VideoCardHeaderBinding.
      case  LAYOUT_LAYOUTVIDEOMAINYOUTUBEHEADER: {
        if ("layout/layout_video_main_youtube_header_0".equals(tag)) {
          return new VideoCardHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_main_youtube_header is invalid. Received: " + tag);
      }
      // Id 333; layout_video_shorts_play is bound by ShortsPlayBinding3.
      case  LAYOUT_LAYOUTVIDEOSHORTSPLAY: {
        if ("layout/layout_video_shorts_play_0".equals(tag)) {
          return new ShortsPlayBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_shorts_play is invalid. Received: " + tag);
      }
      // Id 334; the compose variant uses ShortFormBinding2.
      case  LAYOUT_LAYOUTVIDEOSHORTSPLAYCOMPOSE: {
        if ("layout/layout_video_shorts_play_compose_0".equals(tag)) {
          return new ShortFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_shorts_play_compose is invalid. Received: " + tag);
      }
      // Id 335; the multi variant maps to VideoShortsPlayItemBindingImpl.
      case  LAYOUT_LAYOUTVIDEOSHORTSPLAYMULTI: {
        if ("layout/layout_video_shorts_play_multi_0".equals(tag)) {
          return new VideoShortsPlayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_shorts_play_multi is invalid. Received: " + tag);
      }
      // Id 336 is multi-root; the single root is wrapped in a one-element array for
      // VideoPlayControlsBinding2's View[] constructor.
      case  LAYOUT_LAYOUTVIDEOYOUTUBEPLAYERCONTROLLER: {
        if ("layout/layout_video_youtube_player_controller_0".equals(tag)) {
          return new VideoPlayControlsBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_video_youtube_player_controller is invalid. Received: " + tag);
      }
      // Id 337, the last id before the appended layouts; snackbar_screenshot_share is bound by
      // ShareScreenshotDataBinding.
      case  LAYOUT_SNACKBARSCREENSHOTSHARE: {
        if ("layout/snackbar_screenshot_share_0".equals(tag)) {
          return new ShareScreenshotDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for snackbar_screenshot_share is invalid. Received: " + tag);
      }
      // Id 338; each of the three inbox cases checks its own tag even though all three build the
      // same class.
      case  LAYOUT_ITEMMYNEWSINBOXUNSUBSCRIBED: {
        if ("layout/item_mynews_inbox_unsubscribed_0".equals(tag)) {
          return new ConstraintSingleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mynews_inbox_unsubscribed is invalid. Received: " + tag);
      }
      // Id 339; a root inflated from id 338's file would carry the wrong tag and throw here.
      case  LAYOUT_ITEMMYNEWSINBOXEMPTYMESSAGE: {
        if ("layout/item_mynews_inbox_empty_message_0".equals(tag)) {
          return new ConstraintSingleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mynews_inbox_empty_message is invalid. Received: " + tag);
      }
      // Id 340, the third inbox row, is bound by the same class as ids 338 and 339.
      case  LAYOUT_ITEMMYNEWSINBOXEMPTYREWARDUPDATE: {
        if ("layout/item_mynews_inbox_empty_reward_update_0".equals(tag)) {
          return new ConstraintSingleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mynews_inbox_empty_reward_update is invalid. Received: " + tag);
      }
      // Id 341; the binding class is named with its package prefix, binding.TabCountBindingImpl,
      // because it is not among this file's imports.
      case  LAYOUT_TABMAKERMAIN: {
        if ("layout/tab_maker_main_0".equals(tag)) {
          return new binding.TabCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_maker_main is invalid. Received: " + tag);
      }
      // Id 342; ActivityMyWadizBindingImpl is written with its full app.binding package name
      // because the import list does not name it.
      case  LAYOUT_ACTIVITYMYWADIZ: {
        if ("layout/activity_my_wadiz_0".equals(tag)) {
          return new app.binding.ActivityMyWadizBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wadiz is invalid. Received: " + tag);
      }
      // Id 343, the highest internal id: (343 - 1) / 50 = 6 keeps it in this helper.
      case  LAYOUT_LAYOUTDUMMYIMPRESSION: {
        if ("layout/layout_dummy_impression_0".equals(tag)) {
          return new ConstraintSingleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dummy_impression is invalid. Received: " + tag);
      }
    }
    // Every id from 301 to 343 has a case, so this null would come back only for an id outside
    // those.
    return null;
  }

  /**
   * Binds a single inflated root. It returns null when the layout is not one of this module's,
   * throws RuntimeException when the root has no tag, and throws IllegalArgumentException when the
   * tag names another layout or variant.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that is not in the table, such as a layout
    // owned by another module, and that 0 fails the check below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be this module's, so roots of foreign
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      // A missing tag is reported separately from a wrong one: this throws RuntimeException before
      // any helper runs, while a mismatched tag throws IllegalArgumentException inside the helper.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper covers a block of 50 internal layout ids
      switch ((localizedLayoutId - 1) / 50) {
        // Integer division sends ids 1 to 50 to case 0, 51 to 100 to case 1, and so on; for
        // example, id 101 gives 100 / 50 = 2.
        case 0:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        case 1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        case 2:
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        case 3:
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        case 4:
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        case 5:
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        case 6:
          // Case 6 covers ids 301 to 350. An id of 351 or more would give 7, match no case and
          // fall through to null, so such ids need a new helper and case.
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
      }
    }
    // Null here means the layout is not this module's, which leaves it to other mappers such as
    // those listed by collectDependencies.
    return null;
  }

  /**
   * Binds a layout whose root is a list of views rather than one view. Only the four multi-root
   * layouts are handled; any other layout of this module returns null from this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] read
    // below in bounds.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining roots are passed to the binding
      // unchecked.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch uses the internal id directly rather than the block number, since only four
      // cases exist.
      switch (localizedLayoutId) {
        case LAYOUT_LAYOUTAPPBAR: {
          if ("layout/layout_appbar_0".equals(tag)) {
            // Same class as in helper 4, but given every root instead of a one-element array.
            return new SideMenuBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_appbar is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTHOMEPROJECTCONTENTS: {
          if ("layout/layout_home_project_contents_0".equals(tag)) {
            // Matches helper 5's case for id 251, but passes the full array of roots.
            return new HomeCardBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_home_project_contents is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTRECENTPROJECTEMPTY: {
          if ("layout/layout_recent_project_empty_0".equals(tag)) {
            // The full array goes to SearchKeywordsBindingImpl; helper 5 wraps a lone root
            // instead.
            return new SearchKeywordsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_recent_project_empty is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTVIDEOYOUTUBEPLAYERCONTROLLER: {
          if ("layout/layout_video_youtube_player_controller_0".equals(tag)) {
            // Passes all roots to VideoPlayControlsBinding2, while the single-view path wraps one.
            return new VideoPlayControlsBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_video_youtube_player_controller is invalid. Received: " + tag);
        }
      }
    }
    // Reached both for layouts not in the table and for owned layouts that are not multi-root.
    return null;
  }

  /**
   * Maps a root tag such as "layout/fragment_web_0" back to its R.layout id. This is the reverse
   * of the tag checks in the helpers and covers the same 343 tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null means InnerLayoutIdLookup is never touched, so its table is not
    // built for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup and runs its static block, so the table is
    // built lazily on first use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry. An unknown tag, a non-"_0" variant or a
    // foreign layout's tag gives 0, which Android never uses as a resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR variable id to its name. Ids outside 0 to 109 find no entry and come back as null,
   * since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup, whose static block builds the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that the data binding runtime loads alongside this one, so layouts and
   * BR ids they own can be resolved through them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below; a new list and new mapper objects are
    // created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The dialog module's mapper, a class of the same name in the com.lornera.wadiz.dialog
    // package; its fully qualified name keeps it apart from this class.
    result.add(new com.lornera.wadiz.dialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class: its table is built by its own static initializer the first time
   * convertBrIdToString reads sKeys, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * 110 entries are put below, for ids 0 to 109, so the capacity fits exactly and put never has
     * to grow the arrays.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(110);

    static {
      // Id 0 is the name "_all"; every other name follows in ascending character order, so ids
      // track name order.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityViewModel");
      sKeys.put(2, "analyticsCollectionInterface");
      sKeys.put(3, "analyticsContentsInterface");
      sKeys.put(4, "analyticsInterface");
      sKeys.put(5, "badgeConfig");
      sKeys.put(6, "buttonText");
      sKeys.put(7, "clickEvent");
      sKeys.put(8, "clickInterface");
      sKeys.put(9, "clickTraceModel");
      sKeys.put(10, "code");
      sKeys.put(11, "commingsoon");
      sKeys.put(12, "content");
      sKeys.put(13, "context");
      sKeys.put(14, "corpInfo");
      sKeys.put(15, "curationTitle");
      sKeys.put(16, "data");
      sKeys.put(17, "dialog");
      sKeys.put(18, "dialogModel");
      sKeys.put(19, "earlyProject");
      sKeys.put(20, "errorInterface");
      sKeys.put(21, "eventBanner");
      sKeys.put(22, "exhibition");
      sKeys.put(23, "expandableMenuInterface");
      sKeys.put(24, "fabInterface");
      sKeys.put(25, "footer1");
      sKeys.put(26, "footer2");
      sKeys.put(27, "footer3");
      sKeys.put(28, "history");
      sKeys.put(29, "imageBanner");
      sKeys.put(30, "imageBannerModel");
      sKeys.put(31, "index");
      sKeys.put(32, "isAdd");
      sKeys.put(33, "isDetail");
      sKeys.put(34, "isHeader");
      sKeys.put(35, "isHome");
      sKeys.put(36, "isInitSkeleton");
      sKeys.put(37, "isLargeScreen");
      sKeys.put(38, "isLogin");
      sKeys.put(39, "isProgress");
      sKeys.put(40, "isUseNavController");
      sKeys.put(41, "isVisible");
      sKeys.put(42, "isVisibleRecent");
      sKeys.put(43, "item");
      sKeys.put(44, "label");
      sKeys.put(45, "labels");
      sKeys.put(46, "landingUrl");
      sKeys.put(47, "listType");
      sKeys.put(48, "liveEvent");
      sKeys.put(49, "loginViewModel");
      // "mainHomeViewModel" and "makerViewModel" both get ids, since names are listed whether or
      // not they end in ViewModel.
      sKeys.put(50, "mainHomeViewModel");
      sKeys.put(51, "makerClubIconUrl");
      sKeys.put(52, "makerName");
      sKeys.put(53, "makerViewModel");
      sKeys.put(54, "marginTop");
      sKeys.put(55, "marketingImageBanner");
      sKeys.put(56, "member");
      sKeys.put(57, "menu");
      sKeys.put(58, "message");
      sKeys.put(59, "mobileViewModel");
      sKeys.put(60, "model");
      sKeys.put(61, "moreMenu");
      sKeys.put(62, "msg");
      sKeys.put(63, "myPageViewModel");
      sKeys.put(64, "needMargin");
      sKeys.put(65, "negative");
      sKeys.put(66, "newsBanner");
      sKeys.put(67, "noticePopupVm");
      sKeys.put(68, "onClickListener");
      sKeys.put(69, "position");
      sKeys.put(70, "positive");
      sKeys.put(71, "productEmpty1");
      sKeys.put(72, "productEmpty2");
      sKeys.put(73, "projectCondition");
      sKeys.put(74, "projectSummary");
      sKeys.put(75, "ratioInfo");
      sKeys.put(76, "recentUseCase");
      sKeys.put(77, "refreshInterface");
      sKeys.put(78, "remoteData");
      sKeys.put(79, "searchFilter");
      sKeys.put(80, "selector");
      sKeys.put(81, "showCategory");
      sKeys.put(82, "showIcon");
      sKeys.put(83, "snsContent");
      sKeys.put(84, "snsIconResId");
      sKeys.put(85, "snsIconUrl");
      sKeys.put(86, "statusText");
      sKeys.put(87, "supporterViewModel");
      sKeys.put(88, "tabInterface");
      sKeys.put(89, "text");
      sKeys.put(90, "thumbnailPath");
      sKeys.put(91, "title");
      sKeys.put(92, "titleModel");
      sKeys.put(93, "titleRes");
      sKeys.put(94, "toolbar");
      sKeys.put(95, "traceModel");
      sKeys.put(96, "traceModels");
      sKeys.put(97, "trend");
      sKeys.put(98, "type");
      sKeys.put(99, "uri");
      sKeys.put(100, "url");
      sKeys.put(101, "useCase");
      // "viewModel" (102) and "viewmodel" (103) differ only in case and are separate keys with
      // separate ids; uppercase sorts before lowercase, which puts 102 first.
      sKeys.put(102, "viewModel");
      sKeys.put(103, "viewmodel");
      sKeys.put(104, "visibleHomeIcon");
      sKeys.put(105, "visibleSearchIcon");
      sKeys.put(106, "vm");
      sKeys.put(107, "youtubeId");
      sKeys.put(108, "youtubePlayerController");
      sKeys.put(109, "youtubePlayerState");
    }
  }

  /**
   * A holder class whose static initializer builds the tag-to-resource map the first time
   * getLayoutId needs it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 337 is an initial capacity; HashMap resizes as the 343 puts below exceed its threshold, so
     * lookups stay correct.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(337);

    static {
      sKeys.put("layout/activity_common_0", R.layout.activity_common);
      sKeys.put("layout/activity_compose_0", R.layout.activity_compose);
      sKeys.put("layout/activity_contents_0", R.layout.activity_contents);
      sKeys.put("layout/activity_image_picker_0", R.layout.activity_image_picker);
      sKeys.put("layout/activity_lab_0", R.layout.activity_lab);
      sKeys.put("layout/activity_log_in_0", R.layout.activity_log_in);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_maker_qr_0", R.layout.activity_maker_qr);
      sKeys.put("layout/activity_modify_start_up_0", R.layout.activity_modify_start_up);
      sKeys.put("layout/activity_pdf_viewer_0", R.layout.activity_pdf_viewer);
      sKeys.put("layout/activity_pinch_zoom_image_view_0", R.layout.activity_pinch_zoom_image_view);
      sKeys.put("layout/activity_recent_project_0", R.layout.activity_recent_project);
      sKeys.put("layout/activity_request_admin_0", R.layout.activity_request_admin);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_start_up_success_package_0", R.layout.activity_start_up_success_package);
      sKeys.put("layout/activity_startup_manage_ir_req_0", R.layout.activity_startup_manage_ir_req);
      sKeys.put("layout/activity_store_widget_setting_0", R.layout.activity_store_widget_setting);
      sKeys.put("layout/dialog_benefit_coming_soon_0", R.layout.dialog_benefit_coming_soon);
      sKeys.put("layout/dialog_bottom_sheet_mywadiz_comment_0", R.layout.dialog_bottom_sheet_mywadiz_comment);
      sKeys.put("layout/dialog_bottom_sheet_req_manage_0", R.layout.dialog_bottom_sheet_req_manage);
      sKeys.put("layout/dialog_common_bottom_sheet_0", R.layout.dialog_common_bottom_sheet);
      sKeys.put("layout/dialog_feed_report_0", R.layout.dialog_feed_report);
      sKeys.put("layout/dialog_funding_soon_notification_bottom_sheet_0", R.layout.dialog_funding_soon_notification_bottom_sheet);
      sKeys.put("layout/dialog_home_maker_full_screen_0", R.layout.dialog_home_maker_full_screen);
      sKeys.put("layout/dialog_information_push_setting_0", R.layout.dialog_information_push_setting);
      sKeys.put("layout/dialog_manage_reply_0", R.layout.dialog_manage_reply);
      sKeys.put("layout/dialog_marketing_push_setting_0", R.layout.dialog_marketing_push_setting);
      sKeys.put("layout/dialog_mobile_auth_0", R.layout.dialog_mobile_auth);
      sKeys.put("layout/dialog_product_card_bottom_sheet_0", R.layout.dialog_product_card_bottom_sheet);
      sKeys.put("layout/dialog_qr_reader_0", R.layout.dialog_qr_reader);
      sKeys.put("layout/dialog_request_rate_0", R.layout.dialog_request_rate);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_spinner_date_picker_0", R.layout.dialog_spinner_date_picker);
      sKeys.put("layout/dialog_video_more_bottom_sheet_0", R.layout.dialog_video_more_bottom_sheet);
      sKeys.put("layout/fragment_activities_main_0", R.layout.fragment_activities_main);
      sKeys.put("layout/fragment_add_attract_investment_0", R.layout.fragment_add_attract_investment);
      sKeys.put("layout/fragment_benefit_funding_experience_group_0", R.layout.fragment_benefit_funding_experience_group);
      sKeys.put("layout/fragment_benefit_home_0", R.layout.fragment_benefit_home);
      sKeys.put("layout/fragment_benefit_list_0", R.layout.fragment_benefit_list);
      sKeys.put("layout/fragment_benefit_server_driven_ui_0", R.layout.fragment_benefit_server_driven_ui);
      sKeys.put("layout/fragment_change_nickname_0", R.layout.fragment_change_nickname);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_compose_0", R.layout.fragment_compose);
      sKeys.put("layout/fragment_contacts_test_0", R.layout.fragment_contacts_test);
      sKeys.put("layout/fragment_empty_container_0", R.layout.fragment_empty_container);
      sKeys.put("layout/fragment_empty_dialog_fragment_container_0", R.layout.fragment_empty_dialog_fragment_container);
      sKeys.put("layout/fragment_event_alarm_0", R.layout.fragment_event_alarm);
      sKeys.put("layout/fragment_funding_0", R.layout.fragment_funding);
      sKeys.put("layout/fragment_funding_soon_0", R.layout.fragment_funding_soon);
      sKeys.put("layout/fragment_home_early_bird_0", R.layout.fragment_home_early_bird);
      sKeys.put("layout/fragment_home_exhibitions_0", R.layout.fragment_home_exhibitions);
      sKeys.put("layout/fragment_home_main_0", R.layout.fragment_home_main);
      sKeys.put("layout/fragment_home_search_0", R.layout.fragment_home_search);
      sKeys.put("layout/fragment_inquiry_attract_investment_0", R.layout.fragment_inquiry_attract_investment);
      sKeys.put("layout/fragment_inquiry_team_member_0", R.layout.fragment_inquiry_team_member);
      sKeys.put("layout/fragment_ir_approved_0", R.layout.fragment_ir_approved);
      sKeys.put("layout/fragment_ir_denied_0", R.layout.fragment_ir_denied);
      sKeys.put("layout/fragment_ir_faq_0", R.layout.fragment_ir_faq);
      sKeys.put("layout/fragment_ir_req_new_0", R.layout.fragment_ir_req_new);
      sKeys.put("layout/fragment_join_web_0", R.layout.fragment_join_web);
      sKeys.put("layout/fragment_keyword_alarm_setting_0", R.layout.fragment_keyword_alarm_setting);
      sKeys.put("layout/fragment_lab_0", R.layout.fragment_lab);
      sKeys.put("layout/fragment_lab_lottie_pre_view_0", R.layout.fragment_lab_lottie_pre_view);
      sKeys.put("layout/fragment_lab_vibrate_0", R.layout.fragment_lab_vibrate);
      sKeys.put("layout/fragment_log_in_new_0", R.layout.fragment_log_in_new);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_maker_qr_preview_0", R.layout.fragment_maker_qr_preview);
      sKeys.put("layout/fragment_maker_qr_result_0", R.layout.fragment_maker_qr_result);
      sKeys.put("layout/fragment_mobile_auth_0", R.layout.fragment_mobile_auth);
      sKeys.put("layout/fragment_modify_business_model_0", R.layout.fragment_modify_business_model);
      sKeys.put("layout/fragment_modify_common_info_0", R.layout.fragment_modify_common_info);
      sKeys.put("layout/fragment_modify_core_competence_0", R.layout.fragment_modify_core_competence);
      sKeys.put("layout/fragment_modify_core_message_0", R.layout.fragment_modify_core_message);
      sKeys.put("layout/fragment_modify_irinfo_0", R.layout.fragment_modify_irinfo);
      sKeys.put("layout/fragment_modify_pitching_url_0", R.layout.fragment_modify_pitching_url);
      sKeys.put("layout/fragment_modify_service_desc_0", R.layout.fragment_modify_service_desc);
      sKeys.put("layout/fragment_modify_team_member_0", R.layout.fragment_modify_team_member);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_my_page_0", R.layout.fragment_my_page);
      sKeys.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_my_wadiz_maker_0", R.layout.fragment_my_wadiz_maker);
      sKeys.put("layout/fragment_my_wadiz_maker_main_0", R.layout.fragment_my_wadiz_maker_main);
      sKeys.put("layout/fragment_my_wadiz_supporter_0", R.layout.fragment_my_wadiz_supporter);
      sKeys.put("layout/fragment_only_compose_0", R.layout.fragment_only_compose);
      sKeys.put("layout/fragment_password_confirmation_0", R.layout.fragment_password_confirmation);
      sKeys.put("layout/fragment_pull_to_move_0", R.layout.fragment_pull_to_move);
      sKeys.put("layout/fragment_recent_project_0", R.layout.fragment_recent_project);
      sKeys.put("layout/fragment_register_password_0", R.layout.fragment_register_password);
      sKeys.put("layout/fragment_reuse_web_dialog_0", R.layout.fragment_reuse_web_dialog);
      sKeys.put("layout/fragment_reward_collection_0", R.layout.fragment_reward_collection);
      sKeys.put("layout/fragment_reward_comingsoon_collection_0", R.layout.fragment_reward_comingsoon_collection);
      sKeys.put("layout/fragment_rewards_preorder_0", R.layout.fragment_rewards_preorder);
      sKeys.put("layout/fragment_search_main_0", R.layout.fragment_search_main);
      sKeys.put("layout/fragment_search_result_main_0", R.layout.fragment_search_result_main);
      sKeys.put("layout/fragment_search_result_tab_0", R.layout.fragment_search_result_tab);
      sKeys.put("layout/fragment_setting_social_0", R.layout.fragment_setting_social);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_startup_category_0", R.layout.fragment_startup_category);
      sKeys.put("layout/fragment_startup_main_0", R.layout.fragment_startup_main);
      sKeys.put("layout/fragment_store_home_0", R.layout.fragment_store_home);
      sKeys.put("layout/fragment_update_induce_0", R.layout.fragment_update_induce);
      sKeys.put("layout/fragment_video_collection_dialog_0", R.layout.fragment_video_collection_dialog);
      sKeys.put("layout/fragment_video_detail_play_0", R.layout.fragment_video_detail_play);
      sKeys.put("layout/fragment_video_main_0", R.layout.fragment_video_main);
      sKeys.put("layout/fragment_video_recommend_dialog_0", R.layout.fragment_video_recommend_dialog);
      sKeys.put("layout/fragment_video_shorts_play_0", R.layout.fragment_video_shorts_play);
      sKeys.put("layout/fragment_wadiz_my_news_0", R.layout.fragment_wadiz_my_news);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/fragment_wish_list_0", R.layout.fragment_wish_list);
      sKeys.put("layout/item_added_keyword_0", R.layout.item_added_keyword);
      sKeys.put("layout/item_admin_approve_guide_0", R.layout.item_admin_approve_guide);
      sKeys.put("layout/item_badge_0", R.layout.item_badge);
      sKeys.put("layout/item_benefit_experience_header_title_0", R.layout.item_benefit_experience_header_title);
      sKeys.put("layout/item_benefit_funding_experience_category_0", R.layout.item_benefit_funding_experience_category);
      sKeys.put("layout/item_benefit_funding_experience_category_curation_0", R.layout.item_benefit_funding_experience_category_curation);
      sKeys.put("layout/item_benefit_funding_experience_list_0", R.layout.item_benefit_funding_experience_list);
      sKeys.put("layout/item_benefit_header_title_0", R.layout.item_benefit_header_title);
      // The key uses the file name item_benefit_home_sydatra, and the value is its R.layout id;
      // the KEYVISUAL constant name appears nowhere in this map.
      sKeys.put("layout/item_benefit_home_sydatra_0", R.layout.item_benefit_home_sydatra);
      sKeys.put("layout/item_benefit_home_list_0", R.layout.item_benefit_home_list);
      sKeys.put("layout/item_benefit_home_point_0", R.layout.item_benefit_home_point);
      sKeys.put("layout/item_benefit_home_skeleton_list_0", R.layout.item_benefit_home_skeleton_list);
      sKeys.put("layout/item_benefit_home_supporter_club_0", R.layout.item_benefit_home_supporter_club);
      sKeys.put("layout/item_benefit_limited_coupon_detail_condition_0", R.layout.item_benefit_limited_coupon_detail_condition);
      sKeys.put("layout/item_benefit_limited_coupon_list_0", R.layout.item_benefit_limited_coupon_list);
      sKeys.put("layout/item_benefit_promotion_event_list_0", R.layout.item_benefit_promotion_event_list);
      sKeys.put("layout/item_benefit_section_title_0", R.layout.item_benefit_section_title);
      sKeys.put("layout/item_category_curation_0", R.layout.item_category_curation);
      sKeys.put("layout/item_check_keyword_0", R.layout.item_check_keyword);
      sKeys.put("layout/item_cheer_indicator_0", R.layout.item_cheer_indicator);
      sKeys.put("layout/item_empty_0", R.layout.item_empty);
      sKeys.put("layout/item_event_alarm_child_switch_0", R.layout.item_event_alarm_child_switch);
      sKeys.put("layout/item_event_alarm_common_menu_0", R.layout.item_event_alarm_common_menu);
      sKeys.put("layout/item_event_alarm_description_0", R.layout.item_event_alarm_description);
      sKeys.put("layout/item_event_alarm_setting_0", R.layout.item_event_alarm_setting);
      sKeys.put("layout/item_event_alarm_switch_0", R.layout.item_event_alarm_switch);
      sKeys.put("layout/item_event_alarm_title_0", R.layout.item_event_alarm_title);
      sKeys.put("layout/item_event_banner_0", R.layout.item_event_banner);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_funding_skeleton_0", R.layout.item_funding_skeleton);
      sKeys.put("layout/item_funding_skeleton_list_0", R.layout.item_funding_skeleton_list);
      sKeys.put("layout/item_funding_skeleton_list_shimmer_0", R.layout.item_funding_skeleton_list_shimmer);
      sKeys.put("layout/item_funding_soon_skeleton_list_0", R.layout.item_funding_soon_skeleton_list);
      sKeys.put("layout/item_funding_soon_skeleton_list_shimmer_0", R.layout.item_funding_soon_skeleton_list_shimmer);
      sKeys.put("layout/item_home_curation_project_0", R.layout.item_home_curation_project);
      sKeys.put("layout/item_home_early_bird_project_0", R.layout.item_home_early_bird_project);
      sKeys.put("layout/item_home_early_bird_super_0", R.layout.item_home_early_bird_super);
      sKeys.put("layout/item_home_early_bird_super_footer_0", R.layout.item_home_early_bird_super_footer);
      sKeys.put("layout/item_home_early_bird_title_0", R.layout.item_home_early_bird_title);
      sKeys.put("layout/item_home_exhibition_0", R.layout.item_home_exhibition);
      sKeys.put("layout/item_home_exhibition_list_0", R.layout.item_home_exhibition_list);
      sKeys.put("layout/item_home_funding_curation_0", R.layout.item_home_funding_curation);
      sKeys.put("layout/item_home_funding_project_skeleton_0", R.layout.item_home_funding_project_skeleton);
      sKeys.put("layout/item_home_label_0", R.layout.item_home_label);
      sKeys.put("layout/item_home_more_contact_menu_0", R.layout.item_home_more_contact_menu);
      sKeys.put("layout/item_home_more_grid_0", R.layout.item_home_more_grid);
      sKeys.put("layout/item_home_quick_menu_skeleton_0", R.layout.item_home_quick_menu_skeleton);
      sKeys.put("layout/item_home_recommend_image_banner_0", R.layout.item_home_recommend_image_banner);
      sKeys.put("layout/item_home_recommend_news_banner_0", R.layout.item_home_recommend_news_banner);
      sKeys.put("layout/item_home_recommend_url_image_banner_0", R.layout.item_home_recommend_url_image_banner);
      sKeys.put("layout/item_home_similar_curation_0", R.layout.item_home_similar_curation);
      sKeys.put("layout/item_home_skeleton_0", R.layout.item_home_skeleton);
      sKeys.put("layout/item_home_trend_0", R.layout.item_home_trend);
      sKeys.put("layout/item_horizontal_curation_project_0", R.layout.item_horizontal_curation_project);
      sKeys.put("layout/item_ir_preview_0", R.layout.item_ir_preview);
      sKeys.put("layout/item_ir_preview_with_zoom_0", R.layout.item_ir_preview_with_zoom);
      sKeys.put("layout/item_keyword_alarm_popular_0", R.layout.item_keyword_alarm_popular);
      sKeys.put("layout/item_marketing_image_banner_0", R.layout.item_marketing_image_banner);
      sKeys.put("layout/item_my_news_date_title_0", R.layout.item_my_news_date_title);
      sKeys.put("layout/item_my_news_header_0", R.layout.item_my_news_header);
      sKeys.put("layout/item_my_news_keyword_header_0", R.layout.item_my_news_keyword_header);
      sKeys.put("layout/item_mypage_maker_type_default_0", R.layout.item_mypage_maker_type_default);
      sKeys.put("layout/item_mypage_maker_type_startup_0", R.layout.item_mypage_maker_type_startup);
      sKeys.put("layout/item_mypage_maker_type_store_0", R.layout.item_mypage_maker_type_store);
      sKeys.put("layout/item_new_cheer_indicator_0", R.layout.item_new_cheer_indicator);
      sKeys.put("layout/item_no_result_0", R.layout.item_no_result);
      sKeys.put("layout/item_project_summary_0", R.layout.item_project_summary);
      sKeys.put("layout/item_qr_template_0", R.layout.item_qr_template);
      sKeys.put("layout/item_qr_template_category_0", R.layout.item_qr_template_category);
      sKeys.put("layout/item_quick_menu_0", R.layout.item_quick_menu);
      sKeys.put("layout/item_quick_menu_mock_0", R.layout.item_quick_menu_mock);
      sKeys.put("layout/item_recent_filter_0", R.layout.item_recent_filter);
      sKeys.put("layout/item_recent_funding_0", R.layout.item_recent_funding);
      sKeys.put("layout/item_recent_funding_soon_0", R.layout.item_recent_funding_soon);
      sKeys.put("layout/item_recent_project_0", R.layout.item_recent_project);
      sKeys.put("layout/item_recent_ranking_0", R.layout.item_recent_ranking);
      sKeys.put("layout/item_recent_shorts_0", R.layout.item_recent_shorts);
      sKeys.put("layout/item_recent_store_0", R.layout.item_recent_store);
      sKeys.put("layout/item_recent_video_list_0", R.layout.item_recent_video_list);
      sKeys.put("layout/item_request_admin_investment_type_0", R.layout.item_request_admin_investment_type);
      sKeys.put("layout/item_reward_collection_zero_index_0", R.layout.item_reward_collection_zero_index);
      sKeys.put("layout/item_reward_comingsoon_collection_zero_index_0", R.layout.item_reward_comingsoon_collection_zero_index);
      sKeys.put("layout/item_search_banner_0", R.layout.item_search_banner);
      sKeys.put("layout/item_search_history_0", R.layout.item_search_history);
      sKeys.put("layout/item_search_popular_0", R.layout.item_search_popular);
      sKeys.put("layout/item_search_result_vetical_list_0", R.layout.item_search_result_vetical_list);
      sKeys.put("layout/item_search_tag_0", R.layout.item_search_tag);
      sKeys.put("layout/item_server_error_pls_retry_0", R.layout.item_server_error_pls_retry);
      sKeys.put("layout/item_share_0", R.layout.item_share);
      sKeys.put("layout/item_skeleton_0", R.layout.item_skeleton);
      sKeys.put("layout/item_skeleton_category_0", R.layout.item_skeleton_category);
      sKeys.put("layout/item_square_image_view_0", R.layout.item_square_image_view);
      sKeys.put("layout/item_square_ir_preview_0", R.layout.item_square_ir_preview);
      sKeys.put("layout/item_square_ir_preview_no_content_0", R.layout.item_square_ir_preview_no_content);
      sKeys.put("layout/item_startup_exhibition_0", R.layout.item_startup_exhibition);
      sKeys.put("layout/item_startup_no_result_0", R.layout.item_startup_no_result);
      sKeys.put("layout/item_store_empty_0", R.layout.item_store_empty);
      sKeys.put("layout/item_store_home_skeleton_0", R.layout.item_store_home_skeleton);
      sKeys.put("layout/item_store_home_skeleton_category_0", R.layout.item_store_home_skeleton_category);
      sKeys.put("layout/item_store_product_tag_0", R.layout.item_store_product_tag);
      sKeys.put("layout/item_store_widget_list_0", R.layout.item_store_widget_list);
      sKeys.put("layout/item_video_collection_horizontal_0", R.layout.item_video_collection_horizontal);
      sKeys.put("layout/item_video_collection_vertical_0", R.layout.item_video_collection_vertical);
      sKeys.put("layout/item_video_main_key_visual_0", R.layout.item_video_main_key_visual);
      sKeys.put("layout/item_video_main_shorts_horizontal_0", R.layout.item_video_main_shorts_horizontal);
      sKeys.put("layout/item_video_main_youtube_0", R.layout.item_video_main_youtube);
      sKeys.put("layout/item_video_play_detail_product_0", R.layout.item_video_play_detail_product);
      sKeys.put("layout/item_video_play_detail_recommend_0", R.layout.item_video_play_detail_recommend);
      sKeys.put("layout/item_video_play_detail_recommend_funding_or_preorder_0", R.layout.item_video_play_detail_recommend_funding_or_preorder);
      sKeys.put("layout/item_video_play_detail_recommend_funding_soon_0", R.layout.item_video_play_detail_recommend_funding_soon);
      sKeys.put("layout/item_video_play_detail_recommend_store_0", R.layout.item_video_play_detail_recommend_store);
      sKeys.put("layout/item_video_recommend_0", R.layout.item_video_recommend);
      sKeys.put("layout/item_video_shorts_multi_project_thumbnail_0", R.layout.item_video_shorts_multi_project_thumbnail);
      sKeys.put("layout/layout_app_permission_0", R.layout.layout_app_permission);
      // layout_appbar is reachable by tag like any other layout, even though binding it goes
      // through View[] constructors.
      sKeys.put("layout/layout_appbar_0", R.layout.layout_appbar);
      sKeys.put("layout/layout_bottom_sheet_0", R.layout.layout_bottom_sheet);
      sKeys.put("layout/layout_commoncode_banner_type_0", R.layout.layout_commoncode_banner_type);
      sKeys.put("layout/layout_compose_view_0", R.layout.layout_compose_view);
      sKeys.put("layout/layout_curation_common_0", R.layout.layout_curation_common);
      sKeys.put("layout/layout_curation_encore_0", R.layout.layout_curation_encore);
      sKeys.put("layout/layout_custom_error_toast_0", R.layout.layout_custom_error_toast);
      sKeys.put("layout/layout_custom_snackbar_0", R.layout.layout_custom_snackbar);
      sKeys.put("layout/layout_custom_tab_0", R.layout.layout_custom_tab);
      sKeys.put("layout/layout_custom_toast_0", R.layout.layout_custom_toast);
      sKeys.put("layout/layout_event_collection_toolbar_0", R.layout.layout_event_collection_toolbar);
      sKeys.put("layout/layout_fab_0", R.layout.layout_fab);
      sKeys.put("layout/layout_faq_content_item_0", R.layout.layout_faq_content_item);
      sKeys.put("layout/layout_faq_title_item_0", R.layout.layout_faq_title_item);
      sKeys.put("layout/layout_funding_common_0", R.layout.layout_funding_common);
      sKeys.put("layout/layout_funding_soon_common_0", R.layout.layout_funding_soon_common);
      sKeys.put("layout/layout_gnb_web_toolbar_0", R.layout.layout_gnb_web_toolbar);
      sKeys.put("layout/layout_home_more_category_header_0", R.layout.layout_home_more_category_header);
      sKeys.put("layout/layout_home_more_expandable_menu_0", R.layout.layout_home_more_expandable_menu);
      sKeys.put("layout/layout_home_more_footer_0", R.layout.layout_home_more_footer);
      sKeys.put("layout/layout_home_more_grid_menu_0", R.layout.layout_home_more_grid_menu);
      sKeys.put("layout/layout_home_more_header_0", R.layout.layout_home_more_header);
      sKeys.put("layout/layout_home_more_single_menu_0", R.layout.layout_home_more_single_menu);
      sKeys.put("layout/layout_home_more_sub_common_menu_0", R.layout.layout_home_more_sub_common_menu);
      sKeys.put("layout/layout_home_more_sub_sns_menu_0", R.layout.layout_home_more_sub_sns_menu);
      sKeys.put("layout/layout_home_more_sub_sns_menu_item_0", R.layout.layout_home_more_sub_sns_menu_item);
      sKeys.put("layout/layout_home_more_sub_text_with_email_menu_0", R.layout.layout_home_more_sub_text_with_email_menu);
      sKeys.put("layout/layout_home_project_contents_0", R.layout.layout_home_project_contents);
      sKeys.put("layout/layout_home_recommend_search_history_0", R.layout.layout_home_recommend_search_history);
      sKeys.put("layout/layout_horizontal_recyclerview_0", R.layout.layout_horizontal_recyclerview);
      sKeys.put("layout/layout_intro_event_0", R.layout.layout_intro_event);
      sKeys.put("layout/layout_ir_manage_reply_0", R.layout.layout_ir_manage_reply);
      sKeys.put("layout/layout_ir_manage_request_0", R.layout.layout_ir_manage_request);
      sKeys.put("layout/layout_ir_manage_request_guide_0", R.layout.layout_ir_manage_request_guide);
      sKeys.put("layout/layout_item_empty_footer_0", R.layout.layout_item_empty_footer);
      // The "keywor" spelling in these four keys must match the tags checked in helper 5, or
      // getLayoutId returns 0 for them.
      sKeys.put("layout/layout_keywor_alarm_setting_added_list_0", R.layout.layout_keywor_alarm_setting_added_list);
      sKeys.put("layout/layout_keywor_alarm_setting_input_0", R.layout.layout_keywor_alarm_setting_input);
      sKeys.put("layout/layout_keywor_alarm_setting_ranking_list_0", R.layout.layout_keywor_alarm_setting_ranking_list);
      sKeys.put("layout/layout_keywor_alarm_setting_recent_list_0", R.layout.layout_keywor_alarm_setting_recent_list);
      sKeys.put("layout/layout_keyword_alarm_button_0", R.layout.layout_keyword_alarm_button);
      sKeys.put("layout/layout_lab_item_check_0", R.layout.layout_lab_item_check);
      sKeys.put("layout/layout_lab_item_text_0", R.layout.layout_lab_item_text);
      sKeys.put("layout/layout_my_menu_category_0", R.layout.layout_my_menu_category);
      sKeys.put("layout/layout_mypage_banner_0", R.layout.layout_mypage_banner);
      sKeys.put("layout/layout_mypage_black_title_0", R.layout.layout_mypage_black_title);
      sKeys.put("layout/layout_mypage_gray_decoration_0", R.layout.layout_mypage_gray_decoration);
      sKeys.put("layout/layout_mypage_logout_0", R.layout.layout_mypage_logout);
      sKeys.put("layout/layout_mypage_maker_0", R.layout.layout_mypage_maker);
      sKeys.put("layout/layout_mypage_menu_0", R.layout.layout_mypage_menu);
      sKeys.put("layout/layout_mypage_notice_0", R.layout.layout_mypage_notice);
      sKeys.put("layout/layout_mypage_single_title_menu_0", R.layout.layout_mypage_single_title_menu);
      sKeys.put("layout/layout_mypage_sub_menu_0", R.layout.layout_mypage_sub_menu);
      sKeys.put("layout/layout_mypage_transparent_decoration_0", R.layout.layout_mypage_transparent_decoration);
      sKeys.put("layout/layout_mywadiz_maker_banner_0", R.layout.layout_mywadiz_maker_banner);
      sKeys.put("layout/layout_mywadiz_maker_dashboard_title_0", R.layout.layout_mywadiz_maker_dashboard_title);
      sKeys.put("layout/layout_mywadiz_maker_encore_0", R.layout.layout_mywadiz_maker_encore);
      sKeys.put("layout/layout_mywadiz_maker_error_0", R.layout.layout_mywadiz_maker_error);
      sKeys.put("layout/layout_mywadiz_maker_error_card_0", R.layout.layout_mywadiz_maker_error_card);
      sKeys.put("layout/layout_mywadiz_maker_in_progress_project_0", R.layout.layout_mywadiz_maker_in_progress_project);
      sKeys.put("layout/layout_mywadiz_maker_login_0", R.layout.layout_mywadiz_maker_login);
      sKeys.put("layout/layout_mywadiz_maker_project_open_disclosure_0", R.layout.layout_mywadiz_maker_project_open_disclosure);
      sKeys.put("layout/layout_mywadiz_maker_recent_edit_0", R.layout.layout_mywadiz_maker_recent_edit);
      sKeys.put("layout/layout_mywadiz_maker_skeleton_0", R.layout.layout_mywadiz_maker_skeleton);
      sKeys.put("layout/layout_mywadiz_store_card_list_0", R.layout.layout_mywadiz_store_card_list);
      sKeys.put("layout/layout_mywadiz_store_summary_0", R.layout.layout_mywadiz_store_summary);
      sKeys.put("layout/layout_mywadiz_supporter_skeleton_0", R.layout.layout_mywadiz_supporter_skeleton);
      sKeys.put("layout/layout_mywaidz_maker_cheer_indicator_0", R.layout.layout_mywaidz_maker_cheer_indicator);
      sKeys.put("layout/layout_network_error_0", R.layout.layout_network_error);
      sKeys.put("layout/layout_notice_popup_0", R.layout.layout_notice_popup);
      sKeys.put("layout/layout_progress_0", R.layout.layout_progress);
      sKeys.put("layout/layout_project_condition_0", R.layout.layout_project_condition);
      sKeys.put("layout/layout_quick_menu_0", R.layout.layout_quick_menu);
      sKeys.put("layout/layout_quick_menu_page_0", R.layout.layout_quick_menu_page);
      sKeys.put("layout/layout_recent_project_empty_0", R.layout.layout_recent_project_empty);
      sKeys.put("layout/layout_reward_cardinfo_0", R.layout.layout_reward_cardinfo);
      sKeys.put("layout/layout_reward_item_card_0", R.layout.layout_reward_item_card);
      sKeys.put("layout/layout_reward_item_list_0", R.layout.layout_reward_item_list);
      sKeys.put("layout/layout_reward_search_filter_0", R.layout.layout_reward_search_filter);
      sKeys.put("layout/layout_reward_soon_item_0", R.layout.layout_reward_soon_item);
      sKeys.put("layout/layout_search_history_0", R.layout.layout_search_history);
      sKeys.put("layout/layout_search_popular_0", R.layout.layout_search_popular);
      sKeys.put("layout/layout_search_tag_list_0", R.layout.layout_search_tag_list);
      sKeys.put("layout/layout_server_error_0", R.layout.layout_server_error);
      sKeys.put("layout/layout_skeleton_0", R.layout.layout_skeleton);
      sKeys.put("layout/layout_startup_add_invest_item_0", R.layout.layout_startup_add_invest_item);
      sKeys.put("layout/layout_startup_add_member_item_0", R.layout.layout_startup_add_member_item);
      sKeys.put("layout/layout_startup_added_element_0", R.layout.layout_startup_added_element);
      sKeys.put("layout/layout_startup_attract_investment_item_0", R.layout.layout_startup_attract_investment_item);
      sKeys.put("layout/layout_startup_category_item_0", R.layout.layout_startup_category_item);
      sKeys.put("layout/layout_startup_filter_category_item_0", R.layout.layout_startup_filter_category_item);
      sKeys.put("layout/layout_startup_main_connect_list_item_0", R.layout.layout_startup_main_connect_list_item);
      sKeys.put("layout/layout_startup_main_empty_item_list_0", R.layout.layout_startup_main_empty_item_list);
      sKeys.put("layout/layout_startup_main_item_list_0", R.layout.layout_startup_main_item_list);
      sKeys.put("layout/layout_startup_main_item_register_0", R.layout.layout_startup_main_item_register);
      sKeys.put("layout/layout_startup_main_item_zero_index_0", R.layout.layout_startup_main_item_zero_index);
      sKeys.put("layout/layout_startup_selected_filter_category_item_0", R.layout.layout_startup_selected_filter_category_item);
      sKeys.put("layout/layout_startup_selected_filter_header_item_0", R.layout.layout_startup_selected_filter_header_item);
      sKeys.put("layout/layout_startup_success_package_item_0", R.layout.layout_startup_success_package_item);
      sKeys.put("layout/layout_startup_success_package_item_header_0", R.layout.layout_startup_success_package_item_header);
      sKeys.put("layout/layout_startup_team_member_item_0", R.layout.layout_startup_team_member_item);
      sKeys.put("layout/layout_success_package_desc_item_0", R.layout.layout_success_package_desc_item);
      sKeys.put("layout/layout_tab_item_sm_0", R.layout.layout_tab_item_sm);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/layout_tutorial_contents_0", R.layout.layout_tutorial_contents);
      sKeys.put("layout/layout_under_construction_0", R.layout.layout_under_construction);
      sKeys.put("layout/layout_vertical_recyclerview_0", R.layout.layout_vertical_recyclerview);
      sKeys.put("layout/layout_video_main_shorts_horizontal_0", R.layout.layout_video_main_shorts_horizontal);
      sKeys.put("layout/layout_video_main_youtube_0", R.layout.layout_video_main_youtube);
      sKeys.put("layout/layout_video_main_youtube_header_0", R.layout.layout_video_main_youtube_header);
      sKeys.put("layout/layout_video_shorts_play_0", R.layout.layout_video_shorts_play);
      sKeys.put("layout/layout_video_shorts_play_compose_0", R.layout.layout_video_shorts_play_compose);
      sKeys.put("layout/layout_video_shorts_play_multi_0", R.layout.layout_video_shorts_play_multi);
      sKeys.put("layout/layout_video_youtube_player_controller_0", R.layout.layout_video_youtube_player_controller);
      // The last entry in name order; the six below were appended later, matching the ids 338 to
      // 343 added in the other tables.
      sKeys.put("layout/snackbar_screenshot_share_0", R.layout.snackbar_screenshot_share);
      // Each appended tag here must agree with the string its case checks in
      // internalGetViewDataBinding6; a mismatch would let getLayoutId and getDataBinder disagree
      // about the same root.
      sKeys.put("layout/item_mynews_inbox_unsubscribed_0", R.layout.item_mynews_inbox_unsubscribed);
      sKeys.put("layout/item_mynews_inbox_empty_message_0", R.layout.item_mynews_inbox_empty_message);
      sKeys.put("layout/item_mynews_inbox_empty_reward_update_0", R.layout.item_mynews_inbox_empty_reward_update);
      sKeys.put("layout/tab_maker_main_0", R.layout.tab_maker_main);
      sKeys.put("layout/activity_my_wadiz_0", R.layout.activity_my_wadiz);
      // The last put; its resource id maps back through INTERNAL_LAYOUT_ID_LOOKUP to internal id
      // 343.
      sKeys.put("layout/layout_dummy_impression_0", R.layout.layout_dummy_impression);
    }
  }
}
