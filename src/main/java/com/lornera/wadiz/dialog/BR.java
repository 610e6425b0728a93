/*
 * Assigns a fixed int id to each bindable name, from 0 to 109 with no gaps, in ASCII order of the
 * names, so that data binding can refer to variables and properties by number rather than by
 * string.
 */
package com.lornera.wadiz.dialog;

/**
 * Every field is a static final int set from a literal, so javac inlines each value into the code
 * that reads it; after a value changes, every class using it must be recompiled.
 */
public class BR {
  /**
   * The data binding library uses id 0 to mean that every property changed, so a notification with
   * it refreshes all bound expressions rather than one.
   */
  public static final int _all = 0;

  public static final int activityViewModel = 1;

  public static final int analyticsCollectionInterface = 2;

  public static final int analyticsContentsInterface = 3;

  public static final int analyticsInterface = 4;

  public static final int badgeConfig = 5;

  public static final int buttonText = 6;

  public static final int clickEvent = 7;

  public static final int clickInterface = 8;

  public static final int clickTraceModel = 9;

  public static final int code = 10;

  public static final int commingsoon = 11;

  public static final int content = 12;

  public static final int context = 13;

  public static final int corpInfo = 14;

  public static final int curationTitle = 15;

  public static final int data = 16;

  public static final int dialog = 17;

  public static final int dialogModel = 18;

  public static final int earlyProject = 19;

  public static final int errorInterface = 20;

  public static final int eventBanner = 21;

  public static final int exhibition = 22;

  public static final int expandableMenuInterface = 23;

  public static final int fabInterface = 24;

  /**
   * footer1, footer2 and footer3 are three separate names with consecutive ids 25 to 27; the
   * digits are part of each name, not an index.
   */
  public static final int footer1 = 25;

  public static final int footer2 = 26;

  public static final int footer3 = 27;

  public static final int history = 28;

  public static final int imageBanner = 29;

  public static final int imageBannerModel = 30;

  public static final int index = 31;

  /**
   * The is-prefixed names form one block, ids 32 to 42, because they sort together;
   * isVisibleRecent follows isVisible because it extends that name.
   */
  public static final int isAdd = 32;

  public static final int isDetail = 33;

  public static final int isHeader = 34;

  public static final int isHome = 35;

  public static final int isInitSkeleton = 36;

  public static final int isLargeScreen = 37;

  public static final int isLogin = 38;

  public static final int isProgress = 39;

  public static final int isUseNavController = 40;

  public static final int isVisible = 41;

  public static final int isVisibleRecent = 42;

  public static final int item = 43;

  public static final int label = 44;

  public static final int labels = 45;

  public static final int landingUrl = 46;

  public static final int listType = 47;

  public static final int liveEvent = 48;

  public static final int loginViewModel = 49;

  public static final int mainHomeViewModel = 50;

  public static final int makerClubIconUrl = 51;

  public static final int makerName = 52;

  public static final int makerViewModel = 53;

  public static final int marginTop = 54;

  public static final int marketingImageBanner = 55;

  public static final int member = 56;

  public static final int menu = 57;

  public static final int message = 58;

  public static final int mobileViewModel = 59;

  public static final int model = 60;

  public static final int moreMenu = 61;

  public static final int msg = 62;

  public static final int myPageViewModel = 63;

  public static final int needMargin = 64;

  public static final int negative = 65;

  public static final int newsBanner = 66;

  public static final int noticePopupVm = 67;

  public static final int onClickListener = 68;

  public static final int position = 69;

  public static final int positive = 70;

  /**
   * productEmpty1 and productEmpty2 hold ids 71 and 72 and are distinct names rather than an
   * indexed pair.
   */
  public static final int productEmpty1 = 71;

  public static final int productEmpty2 = 72;

  public static final int projectCondition = 73;

  public static final int projectSummary = 74;

  public static final int ratioInfo = 75;

  public static final int recentUseCase = 76;

  public static final int refreshInterface = 77;

  public static final int remoteData = 78;

  public static final int searchFilter = 79;

  public static final int selector = 80;

  public static final int showCategory = 81;

  public static final int showIcon = 82;

  public static final int snsContent = 83;

  public static final int snsIconResId = 84;

  public static final int snsIconUrl = 85;

  public static final int statusText = 86;

  public static final int supporterViewModel = 87;

  public static final int tabInterface = 88;

  public static final int text = 89;

  public static final int thumbnailPath = 90;

  public static final int title = 91;

  public static final int titleModel = 92;

  public static final int titleRes = 93;

  public static final int toolbar = 94;

  public static final int traceModel = 95;

  public static final int traceModels = 96;

  public static final int trend = 97;

  public static final int type = 98;

  public static final int uri = 99;

  public static final int url = 100;

  public static final int useCase = 101;

  /**
   * viewModel (102) and viewmodel (103) differ only in case and are two separate ids, so a binding
   * using one does not match the other; uppercase M sorts before lowercase m, which puts viewModel
   * first.
   */
  public static final int viewModel = 102;

  public static final int viewmodel = 103;

  public static final int visibleHomeIcon = 104;

  public static final int visibleSearchIcon = 105;

  /**
   * vm, id 106, is a third name alongside viewModel and viewmodel and binds separately from both.
   */
  public static final int vm = 106;

  public static final int youtubeId = 107;

  public static final int youtubePlayerController = 108;

  /**
   * youtubePlayerState holds the largest id, 109, so the table spans 110 values counting 0.
   */
  public static final int youtubePlayerState = 109;
}
