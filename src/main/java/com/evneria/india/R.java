package com.evneria.india;

public final class R {

    public static final class style {

        public static final int AlertDialog_AppCompat = 0x7f0f0000;


        public static final int AlertDialog_AppCompat_Light = 0x7f0f0001;


        public static final int Animation_AppCompat_Dialog = 0x7f0f0002;


        public static final int Animation_AppCompat_DropDownUp = 0x7f0f0003;


        public static final int Animation_AppCompat_Tooltip = 0x7f0f0004;


        public static final int Animation_Design_BottomSheetDialog = 0x7f0f0005;


        public static final int AppBaseTheme = 0x7f0f0006;


        public static final int AppTheme = 0x7f0f0007;


        public static final int AppTheme_Translucent = 0x7f0f0008;


        public static final int AppTheme_TransparentStatus = 0x7f0f0009;


        public static final int Base_AlertDialog_AppCompat = 0x7f0f000a;


        public static final int Base_AlertDialog_AppCompat_Light = 0x7f0f000b;


        public static final int Base_Animation_AppCompat_Dialog = 0x7f0f000c;


        public static final int Base_Animation_AppCompat_DropDownUp = 0x7f0f000d;


        public static final int Base_Animation_AppCompat_Tooltip = 0x7f0f000e;


        public static final int Base_CardView = 0x7f0f000f;


        public static final int Base_DialogWindowTitle_AppCompat = 0x7f0f0010;


        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f0f0011;


        public static final int Base_TextAppearance_AppCompat = 0x7f0f0012;


        public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f0f0013;


        public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f0f0014;


        public static final int Base_TextAppearance_AppCompat_Button = 0x7f0f0015;


        public static final int Base_TextAppearance_AppCompat_Caption = 0x7f0f0016;


        public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f0f0017;


        public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f0f0018;


        public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f0f0019;


        public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f0f001a;


        public static final int Base_TextAppearance_AppCompat_Headline = 0x7f0f001b;


        public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f0f001c;


        public static final int Base_TextAppearance_AppCompat_Large = 0x7f0f001d;


        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f0f001e;


        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0f001f;


        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0f0020;


        public static final int Base_TextAppearance_AppCompat_Medium = 0x7f0f0021;


        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f0f0022;


        public static final int Base_TextAppearance_AppCompat_Menu = 0x7f0f0023;


        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f0f0024;


        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0f0025;


        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f0f0026;


        public static final int Base_TextAppearance_AppCompat_Small = 0x7f0f0027;


        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f0f0028;


        public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f0f0029;


        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f0f002a;


        public static final int Base_TextAppearance_AppCompat_Title = 0x7f0f002b;


        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f0f002c;


        public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f0f002d;


        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0f002e;


        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0f002f;


        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0f0030;


        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0f0031;


        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0f0032;


        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0f0033;


        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0f0034;


        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f0f0035;


        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f0f0036;


        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f0f0037;


        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f0f0038;


        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0f0039;


        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f0f003a;


        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0f003b;


        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0f003c;


        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f0f003d;


        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0f003e;


        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0f003f;


        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0f0040;


        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0f0041;


        public static final int Base_Theme_AppCompat = 0x7f0f0042;


        public static final int Base_Theme_AppCompat_CompactMenu = 0x7f0f0043;


        public static final int Base_Theme_AppCompat_Dialog = 0x7f0f0044;


        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f0f0045;


        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f0f0046;


        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f0f0047;


        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f0f0048;


        public static final int Base_Theme_AppCompat_Light = 0x7f0f0049;


        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f0f004a;


        public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f0f004b;


        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f0f004c;


        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f0f004d;


        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0f004e;


        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f0f004f;


        public static final int Base_ThemeOverlay_AppCompat = 0x7f0f0050;


        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f0f0051;


        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f0f0052;


        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0f0053;


        public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f0f0054;


        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f0f0055;


        public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f0f0056;


        public static final int Base_V11_Theme_AppCompat_Dialog = 0x7f0f0057;


        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x7f0f0058;


        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 0x7f0f0059;


        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x7f0f005a;


        public static final int Base_V12_Widget_AppCompat_EditText = 0x7f0f005b;


        public static final int Base_V14_Widget_Design_AppBarLayout = 0x7f0f005c;


        public static final int Base_V21_Theme_AppCompat = 0x7f0f005d;


        public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f0f005e;


        public static final int Base_V21_Theme_AppCompat_Light = 0x7f0f005f;


        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f0f0060;


        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f0f0061;


        public static final int Base_V21_Widget_Design_AppBarLayout = 0x7f0f0062;


        public static final int Base_V22_Theme_AppCompat = 0x7f0f0063;


        public static final int Base_V22_Theme_AppCompat_Light = 0x7f0f0064;


        public static final int Base_V23_Theme_AppCompat = 0x7f0f0065;


        public static final int Base_V23_Theme_AppCompat_Light = 0x7f0f0066;


        public static final int Base_V26_Theme_AppCompat = 0x7f0f0067;


        public static final int Base_V26_Theme_AppCompat_Light = 0x7f0f0068;


        public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f0f0069;


        public static final int Base_V26_Widget_Design_AppBarLayout = 0x7f0f006a;


        public static final int Base_V7_Theme_AppCompat = 0x7f0f006b;


        public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f0f006c;


        public static final int Base_V7_Theme_AppCompat_Light = 0x7f0f006d;


        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f0f006e;


        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f0f006f;


        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f0f0070;


        public static final int Base_V7_Widget_AppCompat_EditText = 0x7f0f0071;


        public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f0f0072;


        public static final int Base_Widget_AppCompat_ActionBar = 0x7f0f0073;


        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f0f0074;


        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f0f0075;


        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f0f0076;


        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f0f0077;


        public static final int Base_Widget_AppCompat_ActionButton = 0x7f0f0078;


        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f0f0079;


        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f0f007a;


        public static final int Base_Widget_AppCompat_ActionMode = 0x7f0f007b;


        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f0f007c;


        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f0f007d;


        public static final int Base_Widget_AppCompat_Button = 0x7f0f007e;


        public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f0f007f;


        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f0f0080;


        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0f0081;


        public static final int Base_Widget_AppCompat_Button_Colored = 0x7f0f0082;


        public static final int Base_Widget_AppCompat_Button_Small = 0x7f0f0083;


        public static final int Base_Widget_AppCompat_ButtonBar = 0x7f0f0084;


        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0f0085;


        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f0f0086;


        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f0f0087;


        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0f0088;


        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f0f0089;


        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f0f008a;


        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f0f008b;


        public static final int Base_Widget_AppCompat_EditText = 0x7f0f008c;


        public static final int Base_Widget_AppCompat_ImageButton = 0x7f0f008d;


        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f0f008e;


        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0f008f;


        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0f0090;


        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f0f0091;


        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0f0092;


        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f0f0093;


        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f0f0094;


        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0f0095;


        public static final int Base_Widget_AppCompat_ListMenuView = 0x7f0f0096;


        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f0f0097;


        public static final int Base_Widget_AppCompat_ListView = 0x7f0f0098;


        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f0f0099;


        public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f0f009a;


        public static final int Base_Widget_AppCompat_PopupMenu = 0x7f0f009b;


        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f0f009c;


        public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0f009d;


        public static final int Base_Widget_AppCompat_ProgressBar = 0x7f0f009e;


        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f0f009f;


        public static final int Base_Widget_AppCompat_RatingBar = 0x7f0f00a0;


        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f0f00a1;


        public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f0f00a2;


        public static final int Base_Widget_AppCompat_SearchView = 0x7f0f00a3;


        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f0f00a4;


        public static final int Base_Widget_AppCompat_SeekBar = 0x7f0f00a5;


        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f0f00a6;


        public static final int Base_Widget_AppCompat_Spinner = 0x7f0f00a7;


        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f0f00a8;


        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f0f00a9;


        public static final int Base_Widget_AppCompat_Toolbar = 0x7f0f00aa;


        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0f00ab;


        public static final int Base_Widget_Design_AppBarLayout = 0x7f0f00ac;


        public static final int Base_Widget_Design_TabLayout = 0x7f0f00ad;


        public static final int Button = 0x7f0f00ae;


        public static final int Button_AlertMeUpcomingModel = 0x7f0f00af;


        public static final int Button_Default = 0x7f0f00b0;


        public static final int Button_DefaultGreen = 0x7f0f00b1;


        public static final int Button_DefaultRed = 0x7f0f00b2;


        public static final int Button_DefaultWhite = 0x7f0f00b3;


        public static final int Button_DefaultWhiteInsurance = 0x7f0f00b4;


        public static final int Button_DialogResultButton = 0x7f0f00b5;


        public static final int Button_GreenWide = 0x7f0f00b6;


        public static final int Button_RedWide = 0x7f0f00b7;


        public static final int CardView = 0x7f0f00b8;


        public static final int CardView_ByPriceCard = 0x7f0f00b9;


        public static final int CardView_CompareCard = 0x7f0f00ba;


        public static final int CardView_Competitor = 0x7f0f00bb;


        public static final int CardView_Dark = 0x7f0f00bc;


        public static final int CardView_DefaultCard = 0x7f0f00bd;


        public static final int CardView_DefaultWide = 0x7f0f00be;


        public static final int CardView_Light = 0x7f0f00bf;


        public static final int CardView_NewsCard = 0x7f0f00c0;


        public static final int CardView_UpcomingCard = 0x7f0f00c1;


        public static final int CardView_Variant = 0x7f0f00c2;


        public static final int CardView_VideosCard = 0x7f0f00c3;


        public static final int CheckboxStyle = 0x7f0f00c4;


        public static final int CheckoutTheme = 0x7f0f00c5;


        public static final int DashboardTheme = 0x7f0f00c6;


        public static final int DatePicker = 0x7f0f00c7;


        public static final int DialogAnimation = 0x7f0f00c8;


        public static final int EditText = 0x7f0f00c9;


        public static final int EditText_Loan_Detail_Label = 0x7f0f00ca;


        public static final int EditText_OnRoadPriceDialog = 0x7f0f00cb;


        public static final int GreyAccentTheme = 0x7f0f00cc;


        public static final int ImageView = 0x7f0f00cd;


        public static final int ImageView_AddToComparison = 0x7f0f00ce;


        public static final int ImageView_Backdrop = 0x7f0f00cf;


        public static final int ImageView_BottomShadow = 0x7f0f00d0;


        public static final int ImageView_CardLogo = 0x7f0f00d1;


        public static final int ImageView_CompareBarCross = 0x7f0f00d2;


        public static final int ImageView_CompetitorLogo = 0x7f0f00d3;


        public static final int ImageView_Cross = 0x7f0f00d4;


        public static final int ImageView_DashBoardButtonImage = 0x7f0f00d5;


        public static final int ImageView_DrawerLogo = 0x7f0f00d6;


        public static final int ImageView_Gallery = 0x7f0f00d7;


        public static final int ImageView_GalleryPreview = 0x7f0f00d8;


        public static final int ImageView_IconBullet = 0x7f0f00d9;


        public static final int ImageView_MapPin = 0x7f0f00da;


        public static final int ImageView_SellCar = 0x7f0f00db;


        public static final int ImageView_UpcomingCarItemLogo = 0x7f0f00dc;


        public static final int LinearLayout = 0x7f0f00dd;


        public static final int LinearLayout_AvailableCarsContainer = 0x7f0f00de;


        public static final int LinearLayout_BaseFullScreenHorizontal = 0x7f0f00df;


        public static final int LinearLayout_BaseFullScreenVertical = 0x7f0f00e0;


        public static final int LinearLayout_CardContentWrapper = 0x7f0f00e1;


        public static final int LinearLayout_CompareBarControls = 0x7f0f00e2;


        public static final int LinearLayout_ComparisonDetailsCards = 0x7f0f00e3;


        public static final int LinearLayout_CompetitorsContent = 0x7f0f00e4;


        public static final int LinearLayout_ContactSellerDialog = 0x7f0f00e5;


        public static final int LinearLayout_DashBoardButton = 0x7f0f00e6;


        public static final int LinearLayout_DealerItem = 0x7f0f00e7;


        public static final int LinearLayout_DialogContainer = 0x7f0f00e8;


        public static final int LinearLayout_DrawerMenu = 0x7f0f00e9;


        public static final int LinearLayout_FinalPaddingContainer = 0x7f0f00ea;


        public static final int LinearLayout_HowItWorksClose = 0x7f0f00eb;


        public static final int LinearLayout_ProgressFooter = 0x7f0f00ec;


        public static final int LinearLayout_ProsAndCons = 0x7f0f00ed;


        public static final int LinearLayout_ReviewItemWrapper = 0x7f0f00ee;


        public static final int LinearLayout_SearchResultsCounter = 0x7f0f00ef;


        public static final int LinearLayout_SearchSelectorsWrapper = 0x7f0f00f0;


        public static final int LinearLayout_SellCarButton = 0x7f0f00f1;


        public static final int LinearLayout_SellCarButtons = 0x7f0f00f2;


        public static final int LinearLayout_SellCarTextFields = 0x7f0f00f3;


        public static final int LinearLayout_ThankYouDialog = 0x7f0f00f4;


        public static final int LinearLayout_UpcomingItemContent = 0x7f0f00f5;


        public static final int LinearLayout_UpcomingPriceWrapper = 0x7f0f00f6;


        public static final int LinearLayout_UpcomingSeeDetails = 0x7f0f00f7;


        public static final int LinearLayout_UsedCarHeaderMainSpecs = 0x7f0f00f8;


        public static final int LinearLayout_VariantDescriptionWrapper = 0x7f0f00f9;


        public static final int LinearLayout_VariantsContent = 0x7f0f00fa;


        public static final int LinearLayoutProsAndConsWrapper = 0x7f0f00fb;


        public static final int ListView = 0x7f0f00fc;


        public static final int ListView_DrawerMenu = 0x7f0f00fd;


        public static final int MD_ActionButton = 0x7f0f00fe;


        public static final int MD_ActionButton_Text = 0x7f0f00ff;


        public static final int MD_ActionButtonStacked = 0x7f0f0100;


        public static final int MD_Dark = 0x7f0f0101;


        public static final int MD_Light = 0x7f0f0102;


        public static final int MD_WindowAnimation = 0x7f0f0103;


        public static final int MS_Loan = 0x7f0f0104;


        public static final int MyDialogTheme = 0x7f0f0105;


        public static final int Platform_AppCompat = 0x7f0f0106;


        public static final int Platform_AppCompat_Light = 0x7f0f0107;


        public static final int Platform_ThemeOverlay_AppCompat = 0x7f0f0108;


        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f0f0109;


        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f0f010a;


        public static final int Platform_V11_AppCompat = 0x7f0f010b;


        public static final int Platform_V11_AppCompat_Light = 0x7f0f010c;


        public static final int Platform_V14_AppCompat = 0x7f0f010d;


        public static final int Platform_V14_AppCompat_Light = 0x7f0f010e;


        public static final int Platform_V21_AppCompat = 0x7f0f010f;


        public static final int Platform_V21_AppCompat_Light = 0x7f0f0110;


        public static final int Platform_V25_AppCompat = 0x7f0f0111;


        public static final int Platform_V25_AppCompat_Light = 0x7f0f0112;


        public static final int Platform_Widget_AppCompat_Spinner = 0x7f0f0113;


        public static final int RadioButton = 0x7f0f0114;


        public static final int RadioButton_EmiCalc = 0x7f0f0115;


        public static final int RatingBar = 0x7f0f0116;


        public static final int RatingBar_Large = 0x7f0f0117;


        public static final int RatingBar_Small = 0x7f0f0118;


        public static final int RecyclerView = 0x7f0f0119;


        public static final int RecyclerView_GalleryPreview = 0x7f0f011a;


        public static final int RecyclerView_News = 0x7f0f011b;


        public static final int RelativeLayout = 0x7f0f011c;


        public static final int RelativeLayout_CompareBar = 0x7f0f011d;


        public static final int RelativeLayout_CompareCarScreenBottomContent = 0x7f0f011e;


        public static final int RelativeLayout_CompareCarsScreenBase = 0x7f0f011f;


        public static final int RelativeLayout_ComparisonBarCross = 0x7f0f0120;


        public static final int RelativeLayout_ComparisonDetailsCard = 0x7f0f0121;


        public static final int RelativeLayout_Cross = 0x7f0f0122;


        public static final int RelativeLayout_GalleryPreviewItemWrapper = 0x7f0f0123;


        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f0f0124;


        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f0f0125;


        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f0f0126;


        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f0f0127;


        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f0f0128;


        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f0f0129;


        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f0f012a;


        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f0f012b;


        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f0f012c;


        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f0f012d;


        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f0f012e;


        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f0f012f;


        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f0f0130;


        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f0f0131;


        public static final int SeekBar = 0x7f0f0132;


        public static final int SeekBar_Default = 0x7f0f0133;


        public static final int SeekBarAppTheme = 0x7f0f0134;


        public static final int Spinner_DefaultSelector = 0x7f0f0135;


        public static final int TabTextAppearance = 0x7f0f0136;


        public static final int TextAppearance_AppCompat = 0x7f0f0137;


        public static final int TextAppearance_AppCompat_Body1 = 0x7f0f0138;


        public static final int TextAppearance_AppCompat_Body2 = 0x7f0f0139;


        public static final int TextAppearance_AppCompat_Button = 0x7f0f013a;


        public static final int TextAppearance_AppCompat_Caption = 0x7f0f013b;


        public static final int TextAppearance_AppCompat_Display1 = 0x7f0f013c;


        public static final int TextAppearance_AppCompat_Display2 = 0x7f0f013d;


        public static final int TextAppearance_AppCompat_Display3 = 0x7f0f013e;


        public static final int TextAppearance_AppCompat_Display4 = 0x7f0f013f;


        public static final int TextAppearance_AppCompat_Headline = 0x7f0f0140;


        public static final int TextAppearance_AppCompat_Inverse = 0x7f0f0141;


        public static final int TextAppearance_AppCompat_Large = 0x7f0f0142;


        public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f0f0143;


        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0f0144;


        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0f0145;


        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0f0146;


        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0f0147;


        public static final int TextAppearance_AppCompat_Medium = 0x7f0f0148;


        public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f0f0149;


        public static final int TextAppearance_AppCompat_Menu = 0x7f0f014a;


        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0f014b;


        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0f014c;


        public static final int TextAppearance_AppCompat_Small = 0x7f0f014d;


        public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f0f014e;


        public static final int TextAppearance_AppCompat_Subhead = 0x7f0f014f;


        public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f0f0150;


        public static final int TextAppearance_AppCompat_Title = 0x7f0f0151;


        public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f0f0152;


        public static final int TextAppearance_AppCompat_Tooltip = 0x7f0f0153;


        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0f0154;


        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0f0155;


        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0f0156;


        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0f0157;


        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0f0158;


        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0f0159;


        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0f015a;


        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0f015b;


        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0f015c;


        public static final int TextAppearance_AppCompat_Widget_Button = 0x7f0f015d;


        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f0f015e;


        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f0f015f;


        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f0f0160;


        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0f0161;


        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f0f0162;


        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0f0163;


        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0f0164;


        public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f0f0165;


        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0f0166;


        public static final int TextAppearance_Compat_Notification = 0x7f0f0167;


        public static final int TextAppearance_Compat_Notification_Info = 0x7f0f0168;


        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0f0169;


        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0f016a;


        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0f016b;


        public static final int TextAppearance_Compat_Notification_Media = 0x7f0f016c;


        public static final int TextAppearance_Compat_Notification_Time = 0x7f0f016d;


        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0f016e;


        public static final int TextAppearance_Compat_Notification_Title = 0x7f0f016f;


        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0f0170;


        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f0f0171;


        public static final int TextAppearance_Design_Counter = 0x7f0f0172;


        public static final int TextAppearance_Design_Counter_Overflow = 0x7f0f0173;


        public static final int TextAppearance_Design_Error = 0x7f0f0174;


        public static final int TextAppearance_Design_Hint = 0x7f0f0175;


        public static final int TextAppearance_Design_Snackbar_Message = 0x7f0f0176;


        public static final int TextAppearance_Design_Tab = 0x7f0f0177;


        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0f0178;


        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0f0179;


        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0f017a;


        public static final int TextView = 0x7f0f017b;


        public static final int TextView_AddToCalendar = 0x7f0f017c;


        public static final int TextView_AvailableCarsTitle = 0x7f0f017d;


        public static final int TextView_Base = 0x7f0f017e;


        public static final int TextView_BaseWidth = 0x7f0f017f;


        public static final int TextView_BookingSubTitle = 0x7f0f0180;


        public static final int TextView_BookingTitle = 0x7f0f0181;


        public static final int TextView_CarCompareItemDescription = 0x7f0f0182;


        public static final int TextView_CardContent = 0x7f0f0183;


        public static final int TextView_CardContentByPrice = 0x7f0f0184;


        public static final int TextView_CompareCarDescription = 0x7f0f0185;


        public static final int TextView_ComparedWith = 0x7f0f0186;


        public static final int TextView_ComparisonDetailsTitle = 0x7f0f0187;


        public static final int TextView_ComparisonDetailsValue = 0x7f0f0188;


        public static final int TextView_ConfirmationEmail = 0x7f0f0189;


        public static final int TextView_DashboardItem = 0x7f0f018a;


        public static final int TextView_DealerDetailsRed = 0x7f0f018b;


        public static final int TextView_DealerTitle = 0x7f0f018c;


        public static final int TextView_DealersAddress = 0x7f0f018d;


        public static final int TextView_DealersSubTitle = 0x7f0f018e;


        public static final int TextView_DialogHeader = 0x7f0f018f;


        public static final int TextView_DialogSpinnerItem = 0x7f0f0190;


        public static final int TextView_DialogSpinnerTitle = 0x7f0f0191;


        public static final int TextView_DialogTitle = 0x7f0f0192;


        public static final int TextView_DialogValue = 0x7f0f0193;


        public static final int TextView_DrawerMenu = 0x7f0f0194;


        public static final int TextView_EmiAmountLargeValue = 0x7f0f0195;


        public static final int TextView_EmiCalcBottomValue = 0x7f0f0196;


        public static final int TextView_EmiCalcHeader = 0x7f0f0197;


        public static final int TextView_EmiValue = 0x7f0f0198;


        public static final int TextView_EmiValueOnRoadScreen = 0x7f0f0199;


        public static final int TextView_ExShowroom = 0x7f0f019a;


        public static final int TextView_FAQ_Answer_text = 0x7f0f019b;


        public static final int TextView_FAQ_Question_text = 0x7f0f019c;


        public static final int TextView_FeelCar = 0x7f0f019d;


        public static final int TextView_GetOnRoadPriceCompetitor = 0x7f0f019e;


        public static final int TextView_HowItWorks = 0x7f0f019f;


        public static final int TextView_LookingForward = 0x7f0f01a0;


        public static final int TextView_ModelExpandedText = 0x7f0f01a1;


        public static final int TextView_ModelLac = 0x7f0f01a2;


        public static final int TextView_ModelMinuses = 0x7f0f01a3;


        public static final int TextView_ModelPluses = 0x7f0f01a4;


        public static final int TextView_ModelPrice = 0x7f0f01a5;


        public static final int TextView_ModelRupeeSign = 0x7f0f01a6;


        public static final int TextView_ModelTitle = 0x7f0f01a7;


        public static final int TextView_NewsDescription = 0x7f0f01a8;


        public static final int TextView_NewsHeader = 0x7f0f01a9;


        public static final int TextView_NewsLearnMore = 0x7f0f01aa;


        public static final int TextView_NewsTitle = 0x7f0f01ab;


        public static final int TextView_OnRoadPriceHeader = 0x7f0f01ac;


        public static final int TextView_OnRoadPriceTableValue = 0x7f0f01ad;


        public static final int TextView_OnRoadPriceTableValueTitle = 0x7f0f01ae;


        public static final int TextView_OperatingCityTitle = 0x7f0f01af;


        public static final int TextView_PhonePrefix = 0x7f0f01b0;


        public static final int TextView_PinnedComparisonDetails = 0x7f0f01b1;


        public static final int TextView_QuickFacts = 0x7f0f01b2;


        public static final int TextView_QuickFactsSubtitle = 0x7f0f01b3;


        public static final int TextView_QuickFactsValue = 0x7f0f01b4;


        public static final int TextView_RatingCounter = 0x7f0f01b5;


        public static final int TextView_RedButton = 0x7f0f01b6;


        public static final int TextView_RelatedVideosHeader = 0x7f0f01b8;


        public static final int TextView_RelatedVideoTitle = 0x7f0f01b7;


        public static final int TextView_ReviewAuthor = 0x7f0f01b9;


        public static final int TextView_ReviewCounter = 0x7f0f01ba;


        public static final int TextView_ReviewDetailsRatingDescription = 0x7f0f01bb;


        public static final int TextView_ReviewPros = 0x7f0f01bc;


        public static final int TextView_RupeeSign = 0x7f0f01bd;


        public static final int TextView_SearchEmptyText = 0x7f0f01be;


        public static final int TextView_SearchResultCounter = 0x7f0f01bf;


        public static final int TextView_SearchResults = 0x7f0f01c0;


        public static final int TextView_SearchSpinnerItem = 0x7f0f01c1;


        public static final int TextView_SearchSpinnerTitle = 0x7f0f01c2;


        public static final int TextView_SellCarAutocomplete = 0x7f0f01c3;


        public static final int TextView_SellCarButton = 0x7f0f01c4;


        public static final int TextView_SellCarEdit = 0x7f0f01c5;


        public static final int TextView_SellCarTitle = 0x7f0f01c6;


        public static final int TextView_ShowMoreBrands = 0x7f0f01c7;


        public static final int TextView_Snapshot = 0x7f0f01c8;


        public static final int TextView_SnapshotDescription = 0x7f0f01c9;


        public static final int TextView_SpecialOfferText = 0x7f0f01ca;


        public static final int TextView_SpecialOfferTitle = 0x7f0f01cb;


        public static final int TextView_TestDrive = 0x7f0f01cc;


        public static final int TextView_ThankYouDescription = 0x7f0f01cd;


        public static final int TextView_TransparentExpandedText = 0x7f0f01ce;


        public static final int TextView_TutorialTitle = 0x7f0f01cf;


        public static final int TextView_UpcomingExpectedDate = 0x7f0f01d0;


        public static final int TextView_UpcomingItemDate = 0x7f0f01d1;


        public static final int TextView_UpcomingItemPrice = 0x7f0f01d2;


        public static final int TextView_UpcomingItemTitle = 0x7f0f01d3;


        public static final int TextView_UpcomingSeeDetails = 0x7f0f01d4;


        public static final int TextView_UsedItemSpecTitle = 0x7f0f01d5;


        public static final int TextView_UsedMainSpecLabel = 0x7f0f01d6;


        public static final int TextView_UsedMainSpecValue = 0x7f0f01d7;


        public static final int TextView_VariantDescription = 0x7f0f01d8;


        public static final int TextView_VariantDescriptionFull = 0x7f0f01d9;


        public static final int TextView_VariantDetailGroupHeader = 0x7f0f01da;


        public static final int TextView_VariantDetailsItemTitle = 0x7f0f01db;


        public static final int TextView_VariantDetailsValue = 0x7f0f01dc;


        public static final int TextView_VariantFuelInfo = 0x7f0f01dd;


        public static final int TextView_VariantPrice = 0x7f0f01de;


        public static final int TextView_VariantReviewSubTitle = 0x7f0f01df;


        public static final int TextView_VariantReviewTitle = 0x7f0f01e0;


        public static final int TextView_VariantTitle = 0x7f0f01e1;


        public static final int TextView_VideoDetailsTitle = 0x7f0f01e2;


        public static final int Theme_AppCompat = 0x7f0f01e3;


        public static final int Theme_AppCompat_CompactMenu = 0x7f0f01e4;


        public static final int Theme_AppCompat_DayNight = 0x7f0f01e5;


        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f0f01e6;


        public static final int Theme_AppCompat_DayNight_Dialog = 0x7f0f01e7;


        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f0f01e8;


        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f0f01e9;


        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f0f01ea;


        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f0f01eb;


        public static final int Theme_AppCompat_Dialog = 0x7f0f01ec;


        public static final int Theme_AppCompat_Dialog_Alert = 0x7f0f01ed;


        public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f0f01ee;


        public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0f01ef;


        public static final int Theme_AppCompat_Light = 0x7f0f01f0;


        public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0f01f1;


        public static final int Theme_AppCompat_Light_Dialog = 0x7f0f01f2;


        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f0f01f3;


        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0f01f4;


        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0f01f5;


        public static final int Theme_AppCompat_Light_NoActionBar = 0x7f0f01f6;


        public static final int Theme_AppCompat_NoActionBar = 0x7f0f01f7;


        public static final int Theme_Design = 0x7f0f01f8;


        public static final int Theme_Design_BottomSheetDialog = 0x7f0f01f9;


        public static final int Theme_Design_Light = 0x7f0f01fa;


        public static final int Theme_Design_Light_BottomSheetDialog = 0x7f0f01fb;


        public static final int Theme_Design_Light_NoActionBar = 0x7f0f01fc;


        public static final int Theme_Design_NoActionBar = 0x7f0f01fd;


        public static final int Theme_Dialog = 0x7f0f0206;


        public static final int Theme_IAPTheme = 0x7f0f01fe;


        public static final int ThemeOverlay_AppCompat = 0x7f0f01ff;


        public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f0f0200;


        public static final int ThemeOverlay_AppCompat_Dark = 0x7f0f0201;


        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0f0202;


        public static final int ThemeOverlay_AppCompat_Dialog = 0x7f0f0203;


        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f0f0204;


        public static final int ThemeOverlay_AppCompat_Light = 0x7f0f0205;


        public static final int Toolbar = 0x7f0f0207;


        public static final int Toolbar_TitleText = 0x7f0f0208;


        public static final int UsedMainSpec = 0x7f0f0209;


        public static final int View = 0x7f0f020a;


        public static final int View_Base = 0x7f0f020b;


        public static final int View_Divider = 0x7f0f020c;


        public static final int View_FinalScreenDivider = 0x7f0f020d;


        public static final int View_OnRoadPriceDivider = 0x7f0f020e;


        public static final int View_ReviewDetailsDivider = 0x7f0f020f;


        public static final int View_SearchDivider = 0x7f0f0210;


        public static final int View_SellCarDivider = 0x7f0f0211;


        public static final int View_ToolbarShadow = 0x7f0f0212;


        public static final int View_UpcomingItemDivider = 0x7f0f0213;


        public static final int View_WideWrappedHeight = 0x7f0f0214;


        public static final int View_WrappedView = 0x7f0f0215;


        public static final int WebView = 0x7f0f0216;


        public static final int WebView_News = 0x7f0f0217;


        public static final int Widget_AppCompat_ActionBar = 0x7f0f0218;


        public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0f0219;


        public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0f021a;


        public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0f021b;


        public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0f021c;


        public static final int Widget_AppCompat_ActionButton = 0x7f0f021d;


        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0f021e;


        public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0f021f;


        public static final int Widget_AppCompat_ActionMode = 0x7f0f0220;


        public static final int Widget_AppCompat_ActivityChooserView = 0x7f0f0221;


        public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0f0222;


        public static final int Widget_AppCompat_Button = 0x7f0f0223;


        public static final int Widget_AppCompat_Button_Borderless = 0x7f0f0224;


        public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f0f0225;


        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0f0226;


        public static final int Widget_AppCompat_Button_Colored = 0x7f0f0227;


        public static final int Widget_AppCompat_Button_Small = 0x7f0f0228;


        public static final int Widget_AppCompat_ButtonBar = 0x7f0f0229;


        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0f022a;


        public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f0f022b;


        public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f0f022c;


        public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f0f022d;


        public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f0f022e;


        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0f022f;


        public static final int Widget_AppCompat_EditText = 0x7f0f0230;


        public static final int Widget_AppCompat_ImageButton = 0x7f0f0231;


        public static final int Widget_AppCompat_Light_ActionBar = 0x7f0f0232;


        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0f0233;


        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0f0234;


        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0f0235;


        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0f0236;


        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0f0237;


        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0f0238;


        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0f0239;


        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0f023a;


        public static final int Widget_AppCompat_Light_ActionButton = 0x7f0f023b;


        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0f023c;


        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0f023d;


        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0f023e;


        public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0f023f;


        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0f0240;


        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0f0241;


        public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0f0242;


        public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0f0243;


        public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0f0244;


        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0f0245;


        public static final int Widget_AppCompat_Light_SearchView = 0x7f0f0246;


        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0f0247;


        public static final int Widget_AppCompat_ListMenuView = 0x7f0f0248;


        public static final int Widget_AppCompat_ListPopupWindow = 0x7f0f0249;


        public static final int Widget_AppCompat_ListView = 0x7f0f024a;


        public static final int Widget_AppCompat_ListView_DropDown = 0x7f0f024b;


        public static final int Widget_AppCompat_ListView_Menu = 0x7f0f024c;


        public static final int Widget_AppCompat_PopupMenu = 0x7f0f024d;


        public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f0f024e;


        public static final int Widget_AppCompat_PopupWindow = 0x7f0f024f;


        public static final int Widget_AppCompat_ProgressBar = 0x7f0f0250;


        public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0f0251;


        public static final int Widget_AppCompat_RatingBar = 0x7f0f0252;


        public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f0f0253;


        public static final int Widget_AppCompat_RatingBar_Small = 0x7f0f0254;


        public static final int Widget_AppCompat_SearchView = 0x7f0f0255;


        public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f0f0256;


        public static final int Widget_AppCompat_SeekBar = 0x7f0f0257;


        public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f0f0258;


        public static final int Widget_AppCompat_Spinner = 0x7f0f0259;


        public static final int Widget_AppCompat_Spinner_DropDown = 0x7f0f025a;


        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0f025b;


        public static final int Widget_AppCompat_Spinner_Underlined = 0x7f0f025c;


        public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f0f025d;


        public static final int Widget_AppCompat_Toolbar = 0x7f0f025e;


        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0f025f;


        public static final int Widget_Compat_NotificationActionContainer = 0x7f0f0260;


        public static final int Widget_Compat_NotificationActionText = 0x7f0f0261;


        public static final int Widget_Design_AppBarLayout = 0x7f0f0262;


        public static final int Widget_Design_BottomNavigationView = 0x7f0f0263;


        public static final int Widget_Design_BottomSheet_Modal = 0x7f0f0264;


        public static final int Widget_Design_CollapsingToolbar = 0x7f0f0265;


        public static final int Widget_Design_CoordinatorLayout = 0x7f0f0266;


        public static final int Widget_Design_FloatingActionButton = 0x7f0f0267;


        public static final int Widget_Design_NavigationView = 0x7f0f0268;


        public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f0f0269;


        public static final int Widget_Design_Snackbar = 0x7f0f026a;


        public static final int Widget_Design_TabLayout = 0x7f0f026b;


        public static final int Widget_Design_TextInputLayout = 0x7f0f026c;


        public static final int Widget_MaterialProgressBar_ProgressBar = 0x7f0f026d;


        public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal = 0x7f0f026e;


        public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding = 0x7f0f026f;


        public static final int Widget_MaterialProgressBar_ProgressBar_Large = 0x7f0f0270;


        public static final int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding = 0x7f0f0271;


        public static final int Widget_MaterialProgressBar_ProgressBar_NoPadding = 0x7f0f0272;


        public static final int Widget_MaterialProgressBar_ProgressBar_Small = 0x7f0f0273;


        public static final int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding = 0x7f0f0274;


        public static final int Widget_MyApp_HeaderBar_Spinner = 0x7f0f0275;


        public static final int mdtp_ActionButton = 0x7f0f0276;


        public static final int mdtp_ActionButton_Text = 0x7f0f0277;


        public static final int mdtp_ampm_label = 0x7f0f0278;


        public static final int mdtp_day_of_week_label_condensed = 0x7f0f0279;


        public static final int mdtp_done_button_light = 0x7f0f027a;


        public static final int mdtp_time_label = 0x7f0f027b;


        public static final int mdtp_time_label_thin = 0x7f0f027c;
    }
}
