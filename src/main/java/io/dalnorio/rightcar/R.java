package io.dalnorio.rightcar;

public final class R {

    public static final class font {
        public static int avenirnextcyr_bold = 0x7f090000;

        public static int avenirnextcyr_regular = 0x7f090001;

        public static int avenirnextcyr_semibold = 0x7f090002;

        public static int gotha_pro_bold = 0x7f090003;

        public static int gotha_pro_regular = 0x7f090004;

        public static int gotha_pro_semibold = 0x7f090005;

        public static int opensans_bold = 0x7f090006;

        public static int opensans_regular = 0x7f090007;

        public static int opensans_semibold = 0x7f090008;

        public static int roboto_bold = 0x7f090009;

        public static int roboto_medium = 0x7f09000a;

        public static int roboto_regular = 0x7f09000b;

        public static int rubik_bold = 0x7f09000c;

        public static int rubik_medium = 0x7f09000d;

        public static int rubik_regular = 0x7f09000e;

        private font() {}
    }

    public static final class id {
        public static int aboutBookingCard = 0x7f0a005a;

        public static int action = 0x7f0a007d;

        public static int actionApply = 0x7f0a007e;

        public static int actionClose = 0x7f0a007f;

        public static int actionFinish = 0x7f0a0080;

        public static int actionNext = 0x7f0a0081;

        public static int actionPrimaryBtn = 0x7f0a0082;

        public static int activityContent = 0x7f0a0095;

        public static int activity_update_text = 0x7f0a0097;

        public static int additionalButton = 0x7f0a0099;

        public static int additionalDescription = 0x7f0a009a;

        public static int additionalFunctionalItemImage = 0x7f0a009b;

        public static int additionalFunctionalItemName = 0x7f0a009c;

        public static int additionalHelpersLayout = 0x7f0a009d;

        public static int additionalHelpersMaxLayout = 0x7f0a009e;

        public static int additionalLayout = 0x7f0a009f;

        public static int addressCardView = 0x7f0a00a0;

        public static int addressLabel = 0x7f0a00a1;

        public static int addressValue = 0x7f0a00a2;

        public static int allFields = 0x7f0a00a8;

        public static int amount = 0x7f0a00aa;

        public static int amountLabel = 0x7f0a00ab;

        public static int amountValue = 0x7f0a00ac;

        public static int authCodeDescription = 0x7f0a00b4;

        public static int authResendCodeVariantAdditional = 0x7f0a00b5;

        public static int authResendCodeVariantMain = 0x7f0a00b6;

        public static int bankCardsListCard = 0x7f0a00bd;

        public static int bankCardsRv = 0x7f0a00be;

        public static int batteryIcon = 0x7f0a00c1;

        public static int batteryPercent = 0x7f0a00c2;

        public static int batteryView = 0x7f0a00c3;

        public static int benefitDescription = 0x7f0a00c6;

        public static int benefitTitle = 0x7f0a00c7;

        public static int blankResultBookings = 0x7f0a00c8;

        public static int blankResultIntervals = 0x7f0a00c9;

        public static int blankResultObjects = 0x7f0a00ca;

        public static int blankResultSlots = 0x7f0a00cb;

        public static int blankResultView = 0x7f0a00cc;

        public static int bonusDescription = 0x7f0a00ce;

        public static int bonusHistoryCard = 0x7f0a00cf;

        public static int bonusLabel = 0x7f0a00d0;

        public static int bonusesCardLayout = 0x7f0a00d1;

        public static int bonusesDescription = 0x7f0a00d2;

        public static int bonusesLabel = 0x7f0a00d3;

        public static int bonusesText = 0x7f0a00d4;

        public static int bonusesValue = 0x7f0a00d5;

        public static int bookingBtn = 0x7f0a00d6;

        public static int bookingInfoCard = 0x7f0a00d7;

        public static int bookingIntervalsLabel = 0x7f0a00d8;

        public static int bookingIntervalsRV = 0x7f0a00d9;

        public static int bookingObjectsRV = 0x7f0a00da;

        public static int bookingSearchSlider = 0x7f0a00db;

        public static int bookingSearchSliderLabel = 0x7f0a00dc;

        public static int bookingText = 0x7f0a00dd;

        public static int bookingsLayoutCard = 0x7f0a00de;

        public static int bookingsViewAll = 0x7f0a00df;

        public static int boshSwitcher = 0x7f0a00e0;

        public static int bottomButtonsContainer = 0x7f0a00e2;

        public static int bottomDialogAction = 0x7f0a00e3;

        public static int bottomDialogActionClose = 0x7f0a00e4;

        public static int bottomDialogActionHideInstructions = 0x7f0a00e5;

        public static int bottomDialogBtnMain = 0x7f0a00e6;

        public static int bottomDialogClose = 0x7f0a00e7;

        public static int bottomDialogContent = 0x7f0a00e8;

        public static int bottomDialogReasons = 0x7f0a00e9;

        public static int bottomDialogTitle = 0x7f0a00ea;

        public static int bottomLayout = 0x7f0a00eb;

        public static int bottomSheet = 0x7f0a00ec;

        public static int bottom_container = 0x7f0a00ed;

        public static int bottom_dialog_action = 0x7f0a00ee;

        public static int bottom_dialog_btn_main = 0x7f0a00ef;

        public static int bottom_dialog_button_left = 0x7f0a00f0;

        public static int bottom_dialog_button_right = 0x7f0a00f1;

        public static int bottom_dialog_content = 0x7f0a00f2;

        public static int bottom_dialog_content_for_lock = 0x7f0a00f3;

        public static int bottom_dialog_illustration = 0x7f0a00f4;

        public static int bottom_dialog_title = 0x7f0a00f5;

        public static int bottom_dialog_two_buttons_layout = 0x7f0a00f6;

        public static int btnFilterLayout = 0x7f0a00fd;

        public static int btnGetSms = 0x7f0a00fe;

        public static int btnLocationLayout = 0x7f0a00ff;

        public static int btnObjectRegistrationStart = 0x7f0a0100;

        public static int btnObjectReserveStart = 0x7f0a0101;

        public static int btnObjectTariffConstructorStart = 0x7f0a0102;

        public static int btnParkingLayout = 0x7f0a0103;

        public static int button = 0x7f0a0104;

        public static int buttonsLayout = 0x7f0a0106;

        public static int camera = 0x7f0a0107;

        public static int cameraViewPort = 0x7f0a010a;

        public static int camera_preview = 0x7f0a010b;

        public static int camera_preview_card = 0x7f0a010c;

        public static int card = 0x7f0a010e;

        public static int cardLayout = 0x7f0a010f;

        public static int cardPhoto = 0x7f0a0110;

        public static int cardView = 0x7f0a0111;

        public static int card_for_support = 0x7f0a0113;

        public static int cardsTitle = 0x7f0a0114;

        public static int ccpFullNumber = 0x7f0a0115;

        public static int changeDateCardView = 0x7f0a011d;

        public static int checkbox_agreements = 0x7f0a011f;

        public static int checkboxesHelper = 0x7f0a0120;

        public static int checkboxesLabel = 0x7f0a0121;

        public static int checkboxesRV = 0x7f0a0122;

        public static int chevronImg = 0x7f0a0124;

        public static int chevronRight = 0x7f0a0125;

        public static int closeBtn = 0x7f0a012c;

        public static int clusterObjectsRv = 0x7f0a012e;

        public static int cluster_text = 0x7f0a012f;

        public static int codeInput = 0x7f0a0130;

        public static int commandIcon = 0x7f0a0134;

        public static int commandLayout = 0x7f0a0135;

        public static int commandName = 0x7f0a0136;

        public static int commandRV = 0x7f0a0137;

        public static int commandView = 0x7f0a0138;

        public static int commandsCard = 0x7f0a0139;

        public static int commentActionText = 0x7f0a013a;

        public static int comment_text_field = 0x7f0a013b;

        public static int commentsBlockLayout = 0x7f0a013c;

        public static int commonDescription = 0x7f0a013d;

        public static int commonPaidInfoLayout = 0x7f0a013e;

        public static int completedFields = 0x7f0a0140;

        public static int constructorMileageLabel = 0x7f0a0144;

        public static int constructorMileageRV = 0x7f0a0145;

        public static int constructorTimesLabel = 0x7f0a0146;

        public static int constructorTimesRV = 0x7f0a0147;

        public static int contactLayout = 0x7f0a0149;

        public static int contactsRV = 0x7f0a014a;

        public static int container = 0x7f0a014b;

        public static int content = 0x7f0a014c;

        public static int contentLayout = 0x7f0a014d;

        public static int coordinator = 0x7f0a0150;

        public static int costValue = 0x7f0a0152;

        public static int count = 0x7f0a0153;

        public static int currentField = 0x7f0a0157;

        public static int currentRentSumTV = 0x7f0a0158;

        public static int customPhotosAddingCard = 0x7f0a015b;

        public static int dateLabel = 0x7f0a015e;

        public static int dateReset = 0x7f0a015f;

        public static int dateValue = 0x7f0a0160;

        public static int dayName = 0x7f0a0162;

        public static int debtLabel = 0x7f0a0164;

        public static int debtorDescription = 0x7f0a0165;

        public static int debtorKiller = 0x7f0a0166;

        public static int debtorLabel = 0x7f0a0167;

        public static int debtorPayAction = 0x7f0a0168;

        public static int debtorUnits = 0x7f0a0169;

        public static int debtorValue = 0x7f0a016a;

        public static int delete = 0x7f0a016f;

        public static int description = 0x7f0a0171;

        public static int descriptionBlock = 0x7f0a0172;

        public static int detailScroll = 0x7f0a0178;

        public static int dialogAction = 0x7f0a017a;

        public static int dialogButton = 0x7f0a017b;

        public static int dialogClose = 0x7f0a017c;

        public static int dialogContent = 0x7f0a017d;

        public static int dialogDescription = 0x7f0a017e;

        public static int dialogMiniImage = 0x7f0a017f;

        public static int dialogNotNowButton = 0x7f0a0180;

        public static int dialogSwipe = 0x7f0a0181;

        public static int dialogSwipeIcon = 0x7f0a0182;

        public static int dialogTitle = 0x7f0a0183;

        public static int dialog_layout = 0x7f0a0185;

        public static int dialog_swipe = 0x7f0a0186;

        public static int directions_root = 0x7f0a0189;

        public static int distanceValue = 0x7f0a018e;

        public static int dividerForRefund = 0x7f0a018f;

        public static int doNotShowAnyMoreAction = 0x7f0a0191;

        public static int documentsLayout = 0x7f0a0192;

        public static int documentsRV = 0x7f0a0193;

        public static int drawer_layout = 0x7f0a019e;

        public static int duration = 0x7f0a01a0;

        public static int emailCard = 0x7f0a01a9;

        public static int emptyFlow = 0x7f0a01ab;

        public static int emptyImage = 0x7f0a01ac;

        public static int emptyMessage = 0x7f0a01ad;

        public static int errorMessage = 0x7f0a01b3;

        public static int errorTitle = 0x7f0a01b4;

        public static int error_item_name = 0x7f0a01b5;

        public static int etNumber = 0x7f0a01b7;

        public static int expandable_layout = 0x7f0a01ba;

        public static int fill_parent = 0x7f0a01c4;

        public static int filterCommonLabel = 0x7f0a01c7;

        public static int filterModelsRV = 0x7f0a01ca;

        public static int filterRvCard = 0x7f0a01cb;

        public static int filterSelectorByModelBtn = 0x7f0a01cc;

        public static int filterTitleByModel = 0x7f0a01cd;

        public static int filters_dialog_layout = 0x7f0a01ce;

        public static int fineAddressLabel = 0x7f0a01cf;

        public static int fineAddressLayout = 0x7f0a01d0;

        public static int fineAddressValue = 0x7f0a01d1;

        public static int fineArticleDescriptionLabel = 0x7f0a01d2;

        public static int fineArticleDescriptionLayout = 0x7f0a01d3;

        public static int fineArticleDescriptionValue = 0x7f0a01d4;

        public static int fineArticleNumberLabel = 0x7f0a01d5;

        public static int fineArticleNumberLayout = 0x7f0a01d6;

        public static int fineArticleNumberValue = 0x7f0a01d7;

        public static int fineDateLabel = 0x7f0a01d8;

        public static int fineDateLayout = 0x7f0a01d9;

        public static int fineDateValue = 0x7f0a01da;

        public static int fineDescriptionLabel = 0x7f0a01db;

        public static int fineDescriptionLayout = 0x7f0a01dc;

        public static int fineDescriptionValue = 0x7f0a01dd;

        public static int fineDetailScroll = 0x7f0a01de;

        public static int fineInvoiceCard = 0x7f0a01df;

        public static int fineLabel = 0x7f0a01e0;

        public static int finishLabel = 0x7f0a01e1;

        public static int finishRentalDateValue = 0x7f0a01e2;

        public static int finishRentalTimeValue = 0x7f0a01e3;

        public static int firstCommand = 0x7f0a01e4;

        public static int fullContentLayout = 0x7f0a01f6;

        public static int gestureImage = 0x7f0a01f8;

        public static int goBackToList = 0x7f0a01fe;

        public static int goBackToObjectsListBtn = 0x7f0a01ff;

        public static int goToMapBtn = 0x7f0a0200;

        public static int guideContent = 0x7f0a0206;

        public static int guideLine40 = 0x7f0a0207;

        public static int guideLine70 = 0x7f0a0208;

        public static int guideTextContainer = 0x7f0a0209;

        public static int guideTitle = 0x7f0a020a;

        public static int guideVideo = 0x7f0a020b;

        public static int guidelineVertical = 0x7f0a020c;

        public static int guidelineVertical50 = 0x7f0a020d;

        public static int guidelineVertical70 = 0x7f0a020e;

        public static int guideline_vertical = 0x7f0a020f;

        public static int help_item = 0x7f0a0214;

        public static int help_item_chevron = 0x7f0a0215;

        public static int help_item_description = 0x7f0a0216;

        public static int help_item_title = 0x7f0a0217;

        public static int help_list = 0x7f0a0218;

        public static int help_trouble_title = 0x7f0a0219;

        public static int helper = 0x7f0a021a;

        public static int helperBackToBooking = 0x7f0a021b;

        public static int helperBackToRent = 0x7f0a021c;

        public static int helperDocuments = 0x7f0a021d;

        public static int helperIcon = 0x7f0a021e;

        public static int helperInstructions = 0x7f0a021f;

        public static int helperInsurance = 0x7f0a0220;

        public static int helperLayout = 0x7f0a0221;

        public static int helperMyBookings = 0x7f0a0222;

        public static int helperRentHistory = 0x7f0a0223;

        public static int helperSupport = 0x7f0a0224;

        public static int helperText = 0x7f0a0225;

        public static int helpersCard = 0x7f0a0226;

        public static int historyList = 0x7f0a022b;

        public static int hours_of_work_label = 0x7f0a022f;

        public static int hybrid = 0x7f0a023a;

        public static int icon = 0x7f0a023b;

        public static int iconDrawable = 0x7f0a023c;

        public static int image = 0x7f0a0242;

        public static int imageFilterLayout = 0x7f0a0243;

        public static int imageFullScreen = 0x7f0a0244;

        public static int imageFullScreenBackground = 0x7f0a0245;

        public static int imageParkingLayout = 0x7f0a0246;

        public static int imageSelected = 0x7f0a0247;

        public static int imagesBottomBarrier = 0x7f0a024a;

        public static int imagesLabel = 0x7f0a024b;

        public static int imagesRV = 0x7f0a024c;

        public static int images_gallery_view_layout = 0x7f0a024d;

        public static int innerCardRoot = 0x7f0a0253;

        public static int innerTopLayout = 0x7f0a0254;

        public static int inputTextView = 0x7f0a0255;

        public static int instructionPicture = 0x7f0a0257;

        public static int instructionText = 0x7f0a0258;

        public static int insuranceAction = 0x7f0a0259;

        public static int insuranceBoldLabel = 0x7f0a025a;

        public static int insuranceCard = 0x7f0a025b;

        public static int insuranceCheckMore = 0x7f0a025c;

        public static int insuranceCommonDescription = 0x7f0a025d;

        public static int insuranceCost = 0x7f0a025e;

        public static int insuranceDocumentLink = 0x7f0a025f;

        public static int insuranceImageBenefitOne = 0x7f0a0260;

        public static int insuranceImageBenefitTwo = 0x7f0a0261;

        public static int insuranceLabel = 0x7f0a0262;

        public static int insuranceLogoImage = 0x7f0a0263;

        public static int insuranceMainInfoCard = 0x7f0a0264;

        public static int insurancePoliceLink = 0x7f0a0265;

        public static int insuranceSwitch = 0x7f0a0266;

        public static int insuranceTextBenefitOne = 0x7f0a0267;

        public static int insuranceTextBenefitTwo = 0x7f0a0268;

        public static int intervalAmountCurrency = 0x7f0a0269;

        public static int intervalAmountValue = 0x7f0a026a;

        public static int intervalLabel = 0x7f0a026b;

        public static int intervalName = 0x7f0a026c;

        public static int intervalValue = 0x7f0a026d;

        public static int invoiceAmount = 0x7f0a026f;

        public static int invoiceCreatedDate = 0x7f0a0270;

        public static int invoiceDateCreated = 0x7f0a0271;

        public static int invoiceDebt = 0x7f0a0272;

        public static int invoiceLabel = 0x7f0a0273;

        public static int invoicesRV = 0x7f0a0274;

        public static int itemImage = 0x7f0a0278;

        public static int itemName = 0x7f0a0279;

        public static int itemNameTV = 0x7f0a027a;

        public static int itemValueTV = 0x7f0a027b;

        public static int iv_bank_card_icon = 0x7f0a027d;

        public static int iv_bank_card_main = 0x7f0a027e;

        public static int iv_bank_card_menu = 0x7f0a027f;

        public static int iv_icon = 0x7f0a0280;

        public static int label = 0x7f0a0284;

        public static int labelDebtRed = 0x7f0a0285;

        public static int labelMarkerBicycle = 0x7f0a0286;

        public static int labelMarkerBoat = 0x7f0a0287;

        public static int labelMarkerCar = 0x7f0a0288;

        public static int labelMarkerCluster = 0x7f0a0289;

        public static int labelMarkerGeofences = 0x7f0a028a;

        public static int labelMarkerRoom = 0x7f0a028b;

        public static int labelMarkerScooter = 0x7f0a028c;

        public static int labelMarkerStation = 0x7f0a028d;

        public static int labelMarkersGarbage = 0x7f0a028e;

        public static int labelRight1 = 0x7f0a028f;

        public static int labelRight2 = 0x7f0a0290;

        public static int labelSecondary = 0x7f0a0291;

        public static int labelText = 0x7f0a0292;

        public static int labelWhite = 0x7f0a0293;

        public static int layout = 0x7f0a0295;

        public static int layoutBuy = 0x7f0a0296;

        public static int layoutEmpty = 0x7f0a0297;

        public static int layoutFull = 0x7f0a0298;

        public static int layoutMy = 0x7f0a0299;

        public static int loadTypeRV = 0x7f0a02a5;

        public static int lockTypeDummyRB = 0x7f0a02a6;

        public static int lockTypeElectricRB = 0x7f0a02a7;

        public static int lockTypeLabel = 0x7f0a02a8;

        public static int lockTypeMechanicRB = 0x7f0a02a9;

        public static int lockTypeRadioGroup = 0x7f0a02aa;

        public static int lockTypeStationRB = 0x7f0a02ab;

        public static int lockTypeVirtualStationRB = 0x7f0a02ac;

        public static int logo = 0x7f0a02ad;

        public static int logoImage = 0x7f0a02ae;

        public static int logout = 0x7f0a02af;

        public static int mainAction = 0x7f0a02b1;

        public static int mainBackground = 0x7f0a02b2;

        public static int mainBlock = 0x7f0a02b3;

        public static int main_background = 0x7f0a02b4;

        public static int manageAccount = 0x7f0a02b5;

        public static int mapBtnFindNearest = 0x7f0a02b6;

        public static int mapBtnFindQr = 0x7f0a02b7;

        public static int mapButtonsCard = 0x7f0a02b8;

        public static int mapMenuCard = 0x7f0a02b9;

        public static int mapMenuLayout = 0x7f0a02ba;

        public static int mapRegions = 0x7f0a02bb;

        public static int mapSubscriptionButton = 0x7f0a02bc;

        public static int mapVehicleScooterCard = 0x7f0a02bd;

        public static int mapVehiclesCard = 0x7f0a02be;

        public static int mapVehiclesLayout = 0x7f0a02bf;

        public static int mapVehiclesRecyclerView = 0x7f0a02c0;

        public static int mapView = 0x7f0a02c1;

        public static int mapZoomButtonsView = 0x7f0a02c2;

        public static int mapZoomIn = 0x7f0a02c3;

        public static int mapZoomOut = 0x7f0a02c4;

        public static int map_fragment = 0x7f0a02c5;

        public static int markerBicycleFar = 0x7f0a02c6;

        public static int markerBicycleFull = 0x7f0a02c7;

        public static int markerBicycleFullSelected = 0x7f0a02c8;

        public static int markerBicycleFullWithLabel = 0x7f0a02c9;

        public static int markerBicycleLow = 0x7f0a02ca;

        public static int markerBicycleLowSelected = 0x7f0a02cb;

        public static int markerBicycleLowTest1 = 0x7f0a02cc;

        public static int markerBicycleLowTest2 = 0x7f0a02cd;

        public static int markerBicycleLowTest3 = 0x7f0a02ce;

        public static int markerBicycleLowWithLabel = 0x7f0a02cf;

        public static int markerBicycleMiddle = 0x7f0a02d0;

        public static int markerBicycleMiddleSelected = 0x7f0a02d1;

        public static int markerBicycleMiddleTest1 = 0x7f0a02d2;

        public static int markerBicycleMiddleTest2 = 0x7f0a02d3;

        public static int markerBicycleMiddleWithLabel = 0x7f0a02d4;

        public static int markerBicycleMuscle = 0x7f0a02d5;

        public static int markerBicycleMuscleSelected = 0x7f0a02d6;

        public static int markerBicycleMuscleTest1 = 0x7f0a02d7;

        public static int markerBicycleMuscleTest2 = 0x7f0a02d8;

        public static int markerBicycleMuscleWithLabel = 0x7f0a02d9;

        public static int markerBoat = 0x7f0a02da;

        public static int markerBoatSelected = 0x7f0a02db;

        public static int markerBoatWithLabel = 0x7f0a02dc;

        public static int markerCar = 0x7f0a02dd;

        public static int markerCarSelected = 0x7f0a02de;

        public static int markerCarWithLabel = 0x7f0a02df;

        public static int markerCarWithLongLabel = 0x7f0a02e0;

        public static int markerCluster = 0x7f0a02e1;

        public static int markerClusterFar = 0x7f0a02e2;

        public static int markerClusterSelected = 0x7f0a02e3;

        public static int markerClusterTest = 0x7f0a02e4;

        public static int markerGeofenceFillingStation = 0x7f0a02e5;

        public static int markerGeofenceParking = 0x7f0a02e6;

        public static int markerIcon = 0x7f0a02e7;

        public static int markerLabel = 0x7f0a02e8;

        public static int markerLabelContainer = 0x7f0a02e9;

        public static int markerRoom = 0x7f0a02ea;

        public static int markerRoomSelected = 0x7f0a02eb;

        public static int markerRoomWithLabel = 0x7f0a02ec;

        public static int markerRoomWithLongLabel = 0x7f0a02ed;

        public static int markerScooterAtDistance = 0x7f0a02ee;

        public static int markerScooterFull = 0x7f0a02ef;

        public static int markerScooterFullSelected = 0x7f0a02f0;

        public static int markerScooterFullWithLabel = 0x7f0a02f1;

        public static int markerScooterLow = 0x7f0a02f2;

        public static int markerScooterLowSelected = 0x7f0a02f3;

        public static int markerScooterLowWithLabel = 0x7f0a02f4;

        public static int markerScooterMiddle = 0x7f0a02f5;

        public static int markerScooterMiddleSelected = 0x7f0a02f6;

        public static int markerScooterMiddleWithLabel = 0x7f0a02f7;
    }

}
