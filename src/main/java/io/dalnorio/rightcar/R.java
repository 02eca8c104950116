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

        public static int markerScooterMuscle = 0x7f0a02f8;
        public static int markerScooterMuscleSelected = 0x7f0a02f9;
        public static int markerScooterMuscleWithLabel = 0x7f0a02fa;
        public static int markerStation = 0x7f0a02fb;
        public static int markerStationSelected = 0x7f0a02fc;
        public static int markerStationSlots = 0x7f0a02fd;
        public static int markerStationSlotsSelected = 0x7f0a02fe;
        public static int match_parent = 0x7f0a0301;
        public static int menuHeaderLayout = 0x7f0a0317;
        public static int menuHeaderLogo = 0x7f0a0318;
        public static int menuHeaderUserName = 0x7f0a0319;
        public static int menuItemLabel = 0x7f0a031a;
        public static int menuRecyclerView = 0x7f0a031b;
        public static int messageText = 0x7f0a031d;
        public static int miniGalleryLayout = 0x7f0a0320;
        public static int modelHelperText = 0x7f0a0321;
        public static int modelImage = 0x7f0a0322;
        public static int modelImageView = 0x7f0a0323;
        public static int modelInfoButton = 0x7f0a0324;
        public static int modelInfoCard = 0x7f0a0325;
        public static int modelLabel = 0x7f0a0326;
        public static int modelName = 0x7f0a0327;
        public static int modelSelectCheckbox = 0x7f0a0328;
        public static int modelValue = 0x7f0a0329;
        public static int myBookingsLabel = 0x7f0a034a;
        public static int myBookingsRV = 0x7f0a034b;
        public static int nav_view = 0x7f0a034c;
        public static int nestedScroll = 0x7f0a0354;
        public static int nextStepButton = 0x7f0a0356;
        public static int noFields = 0x7f0a0357;
        public static int none = 0x7f0a0359;
        public static int normal = 0x7f0a035a;
        public static int numberLabel = 0x7f0a035f;
        public static int numberValue = 0x7f0a0360;
        public static int objectCommandImage = 0x7f0a0361;
        public static int objectCommandText = 0x7f0a0362;
        public static int objectGetDirectionInfoAddress = 0x7f0a0363;
        public static int objectGetDirectionInfoCard = 0x7f0a0364;
        public static int objectGetDirectionInfoCardRoot = 0x7f0a0365;
        public static int objectGetDirectionInfoChevron = 0x7f0a0366;
        public static int objectGetDirectionInfoLabel = 0x7f0a0367;
        public static int objectImage = 0x7f0a0368;
        public static int objectInfoBtnActionPrimary = 0x7f0a0369;
        public static int objectInfoBtnActionSecondary = 0x7f0a036a;
        public static int objectInfoImage = 0x7f0a036b;
        public static int objectInfoSharingView = 0x7f0a036c;
        public static int objectMechanicLockCodeText = 0x7f0a036d;
        public static int objectMechanicLockInfoCard = 0x7f0a036e;
        public static int objectOpenLockCommandCard = 0x7f0a036f;
        public static int objectRentStateDebtorCard = 0x7f0a0370;
        public static int objectRentStateObjectCard = 0x7f0a0371;
        public static int objectRentStateRatedBtnLayout = 0x7f0a0372;
        public static int objectTariffInfoCard = 0x7f0a0373;
        public static int objectsCount = 0x7f0a0374;
        public static int office_address = 0x7f0a0376;
        public static int office_address_label = 0x7f0a0377;
        public static int office_content = 0x7f0a0378;
        public static int office_phone = 0x7f0a0379;
        public static int office_phone_label = 0x7f0a037a;
        public static int office_title = 0x7f0a037b;
        public static int openInstructionsActivity = 0x7f0a037d;
        public static int otherCard = 0x7f0a038c;
        public static int packetAmount = 0x7f0a0390;
        public static int packetCost = 0x7f0a0391;
        public static int packetCostSingle = 0x7f0a0392;
        public static int packetLabel = 0x7f0a0393;
        public static int paidAmountLabel = 0x7f0a0394;
        public static int paidAmountValue = 0x7f0a0395;
        public static int paidByAccountLabel = 0x7f0a0396;
        public static int paidByAccountValue = 0x7f0a0397;
        public static int paidByAmountLabel = 0x7f0a0398;
        public static int paidByBonusesLabel = 0x7f0a0399;
        public static int paidByBonusesValue = 0x7f0a039a;
        public static int paidByCardLabel = 0x7f0a039b;
        public static int paidByCardValue = 0x7f0a039c;
        public static int paidByInfoLayout = 0x7f0a039d;
        public static int paidByTitleLabel = 0x7f0a039e;
        public static int paidByWalletLabel = 0x7f0a039f;
        public static int paidByWalletValue = 0x7f0a03a0;
        public static int parametersRV = 0x7f0a03a2;
        public static int paymentsAmountLabel = 0x7f0a03aa;
        public static int paymentsHistoryList = 0x7f0a03ab;
        public static int paymentsMethodLabel = 0x7f0a03ac;
        public static int phoneCard = 0x7f0a03b0;
        public static int photoImage = 0x7f0a03b1;
        public static int photo_image = 0x7f0a03b2;
        public static int photo_title = 0x7f0a03b3;
        public static int photosAddingView = 0x7f0a03b4;
        public static int pictureResultIV = 0x7f0a03b6;
        public static int poweredBy = 0x7f0a03bb;
        public static int primaryButton = 0x7f0a03be;
        public static int primary_button = 0x7f0a03bf;
        public static int profileLogo = 0x7f0a03c0;
        public static int profileUserName = 0x7f0a03c1;
        public static int progressBar = 0x7f0a03c2;
        public static int progress_bar = 0x7f0a03c3;
        public static int progress_text = 0x7f0a03c6;
        public static int promoCodeCardLayout = 0x7f0a03c7;
        public static int promoCodeText = 0x7f0a03c8;
        public static int qr_code = 0x7f0a03c9;
        public static int qr_flash_icon = 0x7f0a03ca;
        public static int qr_input = 0x7f0a03cb;
        public static int qr_picture = 0x7f0a03cc;
        public static int ratedStateGoTakenBtn = 0x7f0a03ce;
        public static int ratedStateRentCompleteBnt = 0x7f0a03cf;
        public static int recycler = 0x7f0a03d2;
        public static int recyclerView = 0x7f0a03d3;
        public static int recyclerViewMultiRent = 0x7f0a03d4;
        public static int recyclerViewSubscriptions = 0x7f0a03d5;
        public static int recycler_view = 0x7f0a03d7;
        public static int referralLinksCardLayout = 0x7f0a03d8;
        public static int referralLinksCopyImage = 0x7f0a03d9;
        public static int referralLinksDescription = 0x7f0a03da;
        public static int referralLinksLabel = 0x7f0a03db;
        public static int referralLinksShareLink = 0x7f0a03dc;
        public static int referralLinksStatisticTotalAmountLabel = 0x7f0a03dd;
        public static int referralLinksStatisticTotalAmountValue = 0x7f0a03de;
        public static int referralLinksStatisticUsersCountLabel = 0x7f0a03df;
        public static int referralLinksStatisticUsersCountValue = 0x7f0a03e0;
        public static int referralLinksValue = 0x7f0a03e1;
        public static int refundLabel = 0x7f0a03e2;
        public static int refundValue = 0x7f0a03e3;
        public static int refund_button_action = 0x7f0a03e4;
        public static int refund_info_content_balance = 0x7f0a03e5;
        public static int refund_info_content_text = 0x7f0a03e6;
        public static int regionBtn = 0x7f0a03e7;
        public static int regionLabel = 0x7f0a03e8;
        public static int registrationRecycler = 0x7f0a03e9;
        public static int registrationRegionButton = 0x7f0a03ea;
        public static int registrationRegionLabel = 0x7f0a03eb;
        public static int registrationSendDocumentsButton = 0x7f0a03ec;
        public static int registration_space = 0x7f0a03ed;
        public static int rentInfoLayout = 0x7f0a03ee;
        public static int rentalAdditionalBlock = 0x7f0a03ef;
        public static int rentalDebtorKiller = 0x7f0a03f0;
        public static int rentalFullAmount = 0x7f0a03f1;
        public static int rentalInsuranceBlock = 0x7f0a03f2;
        public static int rentalInvoicesBlock = 0x7f0a03f3;
        public static int rentalInvoicesMaterialCard = 0x7f0a03f4;
        public static int rentalInvoicesRV = 0x7f0a03f5;
        public static int rentalRatedHelperCard = 0x7f0a03f6;
        public static int rentalRatedHelperDescription = 0x7f0a03f7;
        public static int rentalRatedHelperLabel = 0x7f0a03f8;
        public static int rentalRatedSpace = 0x7f0a03f9;
        public static int rentalStartFinishInfoBlock = 0x7f0a03fa;
        public static int rentalStateTimerTakenView = 0x7f0a03fb;
        public static int rentalStateTimerView = 0x7f0a03fc;
        public static int rentalStatisticAmountLabel = 0x7f0a03fd;
        public static int rentalStatisticAmountValue = 0x7f0a03fe;
        public static int rentalStatisticDebtorLabel = 0x7f0a03ff;
        public static int rentalStatisticDebtorValue = 0x7f0a0400;
        public static int rentalStatisticMaterialCard = 0x7f0a0401;
        public static int rentalTotalDistanceDivider = 0x7f0a0402;
        public static int rentalTotalDistanceLabel = 0x7f0a0403;
        public static int rentalTotalDistanceValue = 0x7f0a0404;
        public static int rentalTotalDurationDivider = 0x7f0a0405;
        public static int rentalTotalDurationLabel = 0x7f0a0406;
        public static int rentalTotalDurationValue = 0x7f0a0407;
        public static int rentedMainCommandBnt = 0x7f0a0408;
        public static int rentedParkStateButtonsBarrier = 0x7f0a0409;
        public static int rentedParkStateGoTakenBnt = 0x7f0a040a;
        public static int rentedParkStateRentCompleteBnt = 0x7f0a040b;
        public static int rentedTakenStateButtonsBarrier = 0x7f0a040c;
        public static int rentedTakenStateGoParkBnt = 0x7f0a040d;
        public static int rentedTakenStateRentCompleteBnt = 0x7f0a040e;
        public static int reserveBtn = 0x7f0a0410;
        public static int reservedStateButtonsBarrier = 0x7f0a0411;
        public static int reservedStateCancelReserveBnt = 0x7f0a0412;
        public static int reservedStateCommandLightBtn = 0x7f0a0413;
        public static int reservedStateDescriptionTV = 0x7f0a0414;
        public static int reservedStateGoRentBnt = 0x7f0a0415;
        public static int reservedStateHoldDescription = 0x7f0a0416;
        public static int reservedStateNameTV = 0x7f0a0417;
        public static int reservedStateTimerTV = 0x7f0a0418;
        public static int retakePhotoBtn = 0x7f0a0419;
        public static int retryButton = 0x7f0a041a;
        public static int retryFlow = 0x7f0a041b;
        public static int retryMessage = 0x7f0a041c;
        public static int retryMessageTitle = 0x7f0a041d;
        public static int root = 0x7f0a0426;
        public static int rootCard = 0x7f0a0427;
        public static int routeByAddressCard = 0x7f0a0429;
        public static int routeByAddressCardAddress = 0x7f0a042a;
        public static int routeByAddressCardChevronImage = 0x7f0a042b;
        public static int routeByAddressCardInnerRoot = 0x7f0a042c;
        public static int routeByAddressCardLabel = 0x7f0a042d;
        public static int rv_agreements = 0x7f0a0431;
        public static int rv_help = 0x7f0a0432;
        public static int satellite = 0x7f0a0433;
        public static int searchAction = 0x7f0a043e;
        public static int searchBtn = 0x7f0a043f;
        public static int searchLabel = 0x7f0a0440;
        public static int searchLayoutCard = 0x7f0a0441;
        public static int searchMaterialCard = 0x7f0a0442;
        public static int secondCommand = 0x7f0a044d;
        public static int secondary_button = 0x7f0a044e;
        public static int selectIntervalLabel = 0x7f0a044f;
        public static int selectIntervalRV = 0x7f0a0450;
        public static int selectSlotLabel = 0x7f0a0451;
        public static int selectSlotRV = 0x7f0a0452;
        public static int sendEmailButton = 0x7f0a0456;
        public static int sendPhotoBtn = 0x7f0a0457;
        public static int sendPromoCodeButton = 0x7f0a0458;
        public static int separatorName = 0x7f0a0459;
        public static int sharingBtn = 0x7f0a045a;
        public static int sharingText = 0x7f0a045b;
        public static int showMoreCommandsBtn = 0x7f0a045f;
        public static int skipButton = 0x7f0a0462;
        public static int socialLayout = 0x7f0a0469;
        public static int socialRV = 0x7f0a046a;
        public static int splash_screen_logo = 0x7f0a0470;
        public static int splash_screen_surface = 0x7f0a0471;
        public static int startDateCard = 0x7f0a047d;
        public static int startDateValue = 0x7f0a047e;
        public static int startLabel = 0x7f0a0480;
        public static int startRentalDateValue = 0x7f0a0481;
        public static int startRentalTimeValue = 0x7f0a0482;
        public static int stateHelper = 0x7f0a0485;
        public static int stateName = 0x7f0a0486;
        public static int statesManagerButton = 0x7f0a0487;
        public static int stationInfoIcon = 0x7f0a048a;
        public static int stationNumberLabel = 0x7f0a048b;
        public static int stationObjectsCountLabel = 0x7f0a048c;
        public static int station_count_text = 0x7f0a048d;
        public static int station_root_iv = 0x7f0a048e;
        public static int statusCard = 0x7f0a048f;
        public static int statusLabel = 0x7f0a0490;
        public static int subscriptionActiveLayout = 0x7f0a0496;
        public static int subscriptionAdditionDescription = 0x7f0a0497;
        public static int subscriptionAmount = 0x7f0a0498;
        public static int subscriptionBenefitFirst = 0x7f0a0499;
        public static int subscriptionBenefitSecond = 0x7f0a049a;
        public static int subscriptionBenefitsLabel = 0x7f0a049b;
        public static int subscriptionBuyButton = 0x7f0a049c;
        public static int subscriptionBuyConfirmButton = 0x7f0a049d;
        public static int subscriptionChevron = 0x7f0a049e;
        public static int subscriptionContentLayout = 0x7f0a049f;
        public static int subscriptionCostDivider = 0x7f0a04a0;
        public static int subscriptionCostLabel = 0x7f0a04a1;
        public static int subscriptionCostValue = 0x7f0a04a2;
        public static int subscriptionDurationDivider = 0x7f0a04a3;
        public static int subscriptionDurationLabel = 0x7f0a04a4;
        public static int subscriptionDurationValue = 0x7f0a04a5;
        public static int subscriptionForBuyLayout = 0x7f0a04a6;
        public static int subscriptionInfoLayout = 0x7f0a04a7;
        public static int subscriptionLabel = 0x7f0a04a8;
        public static int subscriptionNameDivider = 0x7f0a04a9;
        public static int subscriptionNameLabel = 0x7f0a04aa;
        public static int subscriptionNameValue = 0x7f0a04ab;
        public static int subscriptionNextPaymentDateDivider = 0x7f0a04ac;
        public static int subscriptionNextPaymentDateLabel = 0x7f0a04ad;
        public static int subscriptionNextPaymentDateValue = 0x7f0a04ae;
        public static int subscriptionProlongationActivateButton = 0x7f0a04af;
        public static int subscriptionProlongationCancelButton = 0x7f0a04b0;
        public static int subscriptionProlongationDialogCancelButton = 0x7f0a04b1;
        public static int subscriptionRentStartAmountCard = 0x7f0a04b2;
        public static int subscriptionRentStartAmountInnerCard = 0x7f0a04b3;
        public static int subscriptionRentStartAmountLabel = 0x7f0a04b4;
        public static int subscriptionRentStartAmountValue = 0x7f0a04b5;
        public static int subscriptionTrialPeriodValidityDivider = 0x7f0a04b6;
        public static int subscriptionTrialPeriodValidityLabel = 0x7f0a04b7;
        public static int subscriptionTrialPeriodValidityValue = 0x7f0a04b8;
        public static int swipe = 0x7f0a04bc;
        public static int swipeIcon = 0x7f0a04bd;
        public static int swipeRefresh = 0x7f0a04be;
        public static int swipeSubscription = 0x7f0a04bf;
        public static int swipe_refresh = 0x7f0a04c0;
        public static int takePicture = 0x7f0a04cf;
        public static int tariffBenefitsRV = 0x7f0a04d1;
        public static int tariffConstructorSomeDescriptionCard = 0x7f0a04d2;
        public static int tariffConstructorSomeDescriptionText = 0x7f0a04d3;
        public static int tariffDetailsRV = 0x7f0a04d4;
        public static int tariffFreeReserveDescription = 0x7f0a04d5;
        public static int tariffFullAmount = 0x7f0a04d6;
        public static int tariffInfoCard = 0x7f0a04d7;
        public static int tariffInfoIcon = 0x7f0a04d8;
        public static int tariffLabel = 0x7f0a04d9;
        public static int tariffName = 0x7f0a04da;
        public static int tariffOverrunDescription = 0x7f0a04db;
        public static int tariffTitle = 0x7f0a04dc;
        public static int tariffsLabel = 0x7f0a04dd;
        public static int tariffsRV = 0x7f0a04de;
        public static int tariffs_dialog_layout = 0x7f0a04df;
        public static int terrain = 0x7f0a04e0;
        public static int text = 0x7f0a04e1;
        public static int textAreaET = 0x7f0a04e3;
        public static int textAreaTIL = 0x7f0a04e4;
        public static int textDescriptionTop = 0x7f0a04e5;
        public static int textLine1 = 0x7f0a04e7;
        public static int textLine2 = 0x7f0a04e8;
        public static int theBestChoiceIcon = 0x7f0a04fd;
        public static int timeDateEndLabel = 0x7f0a04ff;
        public static int timeDateEndValue = 0x7f0a0500;
        public static int timeDateStartLabel = 0x7f0a0501;
        public static int timeDateStartValue = 0x7f0a0502;
        public static int timeOfWork = 0x7f0a0503;
        public static int timeStartEndCard = 0x7f0a0504;
        public static int timeStartEndValue = 0x7f0a0505;
        public static int timerCardView = 0x7f0a0506;
        public static int timerForResendCode = 0x7f0a0507;
        public static int timerLabel = 0x7f0a0508;
        public static int timerValue = 0x7f0a0509;
        public static int title = 0x7f0a050a;
        public static int titleCard = 0x7f0a050b;
        public static int titleInsurance = 0x7f0a050d;
        public static int titleInvoices = 0x7f0a050e;
        public static int toolbar = 0x7f0a0511;
        public static int toolbarBackArrowLeft = 0x7f0a0512;
        public static int toolbarInfoBtn = 0x7f0a0513;
        public static int toolbarLoaderRight = 0x7f0a0514;
        public static int toolbarLogin = 0x7f0a0515;
        public static int toolbarMain = 0x7f0a0516;
        public static int toolbarMenuBtn = 0x7f0a0517;
        public static int toolbarTitle = 0x7f0a0518;
        public static int toolbarTitleCenter = 0x7f0a0519;
        public static int toolbarView = 0x7f0a051a;
        public static int toolbar_inner = 0x7f0a051b;
        public static int toolbar_main = 0x7f0a051c;
        public static int topLayout = 0x7f0a051e;
        public static int torchChangeMode = 0x7f0a0521;
        public static int totalAmountLabel = 0x7f0a0522;
        public static int totalAmountValue = 0x7f0a0523;
        public static int tvAcceptanceWithDocs = 0x7f0a0530;
        public static int tvInputPhoneHelper = 0x7f0a0531;
        public static int tv_bank_card_name = 0x7f0a0532;
        public static int tv_bank_card_valid_until = 0x7f0a0533;
        public static int tv_text = 0x7f0a0534;
        public static int units = 0x7f0a0537;
        public static int unitsOfTariffCost = 0x7f0a0538;
        public static int update_app = 0x7f0a053b;
        public static int value = 0x7f0a053d;
        public static int valueOfTariffCost = 0x7f0a053e;
        public static int valueOfTariffCostPrefix = 0x7f0a053f;
        public static int valueSecondary = 0x7f0a0540;
        public static int valueText = 0x7f0a0541;
        public static int vehicleBicycleRB = 0x7f0a0542;
        public static int vehicleBoatRB = 0x7f0a0543;
        public static int vehicleIcon = 0x7f0a0544;
        public static int vehicleNumber = 0x7f0a0545;
        public static int vehicleScooterRB = 0x7f0a0546;
        public static int vehicleTypeLabel = 0x7f0a0547;
        public static int vehicleTypeRadioGroup = 0x7f0a0548;
        public static int versionApp = 0x7f0a0549;
        public static int viewBookingInvoiceCard = 0x7f0a054b;
        public static int viewPager = 0x7f0a054c;
        public static int viewPager2 = 0x7f0a054d;
        public static int viewUserCommentCard = 0x7f0a054e;
        public static int walletAutoFillUpDescriptionAdditional = 0x7f0a0556;
        public static int walletAutoPayDescription = 0x7f0a0557;
        public static int walletAutoPayMaterialCard = 0x7f0a0558;
        public static int walletAutoPaySwitch = 0x7f0a0559;
        public static int walletAutoPayTitle = 0x7f0a055a;
        public static int walletBalanceButtonAdd = 0x7f0a055b;
        public static int walletBalanceMaterialCard = 0x7f0a055c;
        public static int walletBalanceTitle = 0x7f0a055d;
        public static int walletDebtInfoAmountLabel = 0x7f0a055e;
        public static int walletDebtInfoAmountValue = 0x7f0a055f;
        public static int walletDebtInfoGoToFinesCard = 0x7f0a0560;
        public static int walletDebtInfoGoToFinesLabel = 0x7f0a0561;
        public static int walletDebtInfoGoToRentalsCard = 0x7f0a0562;
        public static int walletDebtInfoGoToRentalsLabel = 0x7f0a0563;
        public static int walletDebtInfoHelper = 0x7f0a0564;
        public static int walletPacketsRv = 0x7f0a0565;
        public static int walletPaymentsCard = 0x7f0a0566;
        public static int walletPaymentsCardsTitle = 0x7f0a0567;
        public static int walletPaymentsMaterialCard = 0x7f0a0568;
        public static int walletRefundMaterialCard = 0x7f0a0569;
        public static int walletRefundTitle = 0x7f0a056a;
        public static int webView = 0x7f0a056b;
        public static int web_pdf_view = 0x7f0a056c;
        public static int web_view = 0x7f0a056d;
        public static int webview = 0x7f0a056e;
        public static int wormDotsIndicator = 0x7f0a0574;
        public static int wrap_content = 0x7f0a0577;

        private id() {}
    }


  public static final class integer {
    private integer() {}

    public static int how_to_use_activity_content_pictures_count=0x7f0b000a;

    public static int how_to_use_activity_content_videos_count=0x7f0b000b;

    public static int rent_start_instructions_bicycle_dummy_lock_count=0x7f0b0046;

    public static int rent_start_instructions_bicycle_electric_lock_count=0x7f0b0047;

    public static int rent_start_instructions_bicycle_mechanic_lock_count=0x7f0b0048;

    public static int rent_start_instructions_bicycle_station_lock_count=0x7f0b0049;

    public static int rent_start_instructions_bicycle_station_virtual_lock_count=0x7f0b004a;

    public static int rent_start_instructions_boat_dummy_lock_count=0x7f0b004b;

    public static int rent_start_instructions_boat_electric_lock_count=0x7f0b004c;

    public static int rent_start_instructions_boat_mechanic_lock_count=0x7f0b004d;

    public static int rent_start_instructions_boat_station_lock_count=0x7f0b004e;

    public static int rent_start_instructions_boat_station_virtual_lock_count=0x7f0b004f;

    public static int rent_start_instructions_booking_count=0x7f0b0050;

    public static int rent_start_instructions_scooter_dummy_lock_count=0x7f0b0051;

    public static int rent_start_instructions_scooter_electric_lock_count=0x7f0b0052;

    public static int rent_start_instructions_scooter_mechanic_lock_count=0x7f0b0053;

    public static int rent_start_instructions_scooter_station_lock_count=0x7f0b0054;

    public static int rent_start_instructions_scooter_station_virtual_lock_count=0x7f0b0055;

    public static int rent_stop_instructions_bicycle_dummy_lock_count=0x7f0b0056;

    public static int rent_stop_instructions_bicycle_electric_lock_count=0x7f0b0057;

    public static int rent_stop_instructions_bicycle_mechanic_lock_count=0x7f0b0058;

    public static int rent_stop_instructions_bicycle_station_lock_count=0x7f0b0059;

    public static int rent_stop_instructions_bicycle_station_virtual_lock_count=0x7f0b005a;

    public static int rent_stop_instructions_boat_dummy_lock_count=0x7f0b005b;

    public static int rent_stop_instructions_boat_electric_lock_count=0x7f0b005c;

    public static int rent_stop_instructions_boat_mechanic_lock_count=0x7f0b005d;

    public static int rent_stop_instructions_boat_station_lock_count=0x7f0b005e;

    public static int rent_stop_instructions_boat_station_virtual_lock_count=0x7f0b005f;

    public static int rent_stop_instructions_booking_count=0x7f0b0060;

    public static int rent_stop_instructions_scooter_dummy_lock_count=0x7f0b0061;

    public static int rent_stop_instructions_scooter_electric_lock_count=0x7f0b0062;

    public static int rent_stop_instructions_scooter_mechanic_lock_count=0x7f0b0063;

    public static int rent_stop_instructions_scooter_station_lock_count=0x7f0b0064;

    public static int rent_stop_instructions_scooter_station_virtual_lock_count=0x7f0b0065;

    public static int reserve_agreements_count=0x7f0b0066;
  }

  public static final class layout {
    private layout() {}

    public static int activity_base=0x7f0d001c;

    public static int activity_base_full_screen=0x7f0d001d;

    public static int activity_bosh_history=0x7f0d001e;

    public static int activity_design_test=0x7f0d001f;

    public static int activity_instructions_debug=0x7f0d0021;

    public static int activity_localization=0x7f0d0022;

    public static int activity_main_booking=0x7f0d0023;

    public static int activity_main_cars=0x7f0d0024;

    public static int activity_main_scooter=0x7f0d0025;

    public static int activity_server_technic_error=0x7f0d0026;

    public static int activity_splash_screen=0x7f0d0027;

    public static int activity_update_app=0x7f0d0028;

    public static int agreement_item=0x7f0d0029;

    public static int bank_card_item=0x7f0d002d;

    public static int bank_cards_empty=0x7f0d002e;

    public static int bank_cards_full=0x7f0d002f;

    public static int bottom_error_item=0x7f0d0030;

    public static int bottom_sheet_fragment_agreements=0x7f0d0031;

    public static int bottom_sheet_fragment_banner=0x7f0d0032;

    public static int bottom_sheet_fragment_banner_with_image=0x7f0d0033;

    public static int bottom_sheet_fragment_booking_cancel_confirm=0x7f0d0034;

    public static int bottom_sheet_fragment_booking_create_result=0x7f0d0035;

    public static int bottom_sheet_fragment_booking_finish_confirm=0x7f0d0036;

    public static int bottom_sheet_fragment_booking_finish_result=0x7f0d0037;

    public static int bottom_sheet_fragment_cluster_objects=0x7f0d0038;

    public static int bottom_sheet_fragment_command_sender=0x7f0d0039;

    public static int bottom_sheet_fragment_debtor=0x7f0d003a;

    public static int bottom_sheet_fragment_documents=0x7f0d003b;

    public static int bottom_sheet_fragment_edit_comment=0x7f0d003c;

    public static int bottom_sheet_fragment_error_invoices=0x7f0d003d;

    public static int bottom_sheet_fragment_error_network=0x7f0d003e;

    public static int bottom_sheet_fragment_error_object_not_found=0x7f0d003f;

    public static int bottom_sheet_fragment_error_payments=0x7f0d0040;

    public static int bottom_sheet_fragment_error_registration_need=0x7f0d0041;

    public static int bottom_sheet_fragment_error_undefined_reasons=0x7f0d0042;

    public static int bottom_sheet_fragment_error_wallet_account=0x7f0d0043;

    public static int bottom_sheet_fragment_error_wallet_auto_fill_up=0x7f0d0044;

    public static int bottom_sheet_fragment_filter_models=0x7f0d0045;

    public static int bottom_sheet_fragment_instructions_hide=0x7f0d0046;

    public static int bottom_sheet_fragment_kick_sharing_rent_pre_finish=0x7f0d0047;

    public static int bottom_sheet_fragment_location=0x7f0d0048;

    public static int bottom_sheet_fragment_model_info=0x7f0d0049;

    public static int bottom_sheet_fragment_office_info=0x7f0d004a;

    public static int bottom_sheet_fragment_qr_input=0x7f0d004b;

    public static int bottom_sheet_fragment_rent_result=0x7f0d004c;

    public static int bottom_sheet_fragment_rental_full_info=0x7f0d004d;

    public static int bottom_sheet_fragment_station_objects=0x7f0d004e;

    public static int bottom_sheet_fragment_subscription_confirm_buy=0x7f0d004f;

    public static int bottom_sheet_fragment_subscription_confirm_prolongation_cancel=0x7f0d0050;

    public static int bottom_sheet_fragment_support=0x7f0d0051;

    public static int bottom_sheet_fragment_tariff_full_info=0x7f0d0052;

    public static int bottom_sheet_fragment_tariff_warning=0x7f0d0053;

    public static int bottom_sheet_fragment_tit_des_pho_rou_info=0x7f0d0054;

    public static int bottom_sheet_fragment_window_info=0x7f0d0055;

    public static int bottom_sheet_layout_rented_car=0x7f0d0056;

    public static int bottom_sheet_layout_rented_kick=0x7f0d0057;

    public static int bottom_sheet_layout_select_car=0x7f0d0058;

    public static int bottom_sheet_layout_select_kick=0x7f0d0059;

    public static int bottom_sheet_webview=0x7f0d005a;

    public static int button_go_back_to_objects_list=0x7f0d005d;

    public static int commands_popup_item=0x7f0d0062;

    public static int commands_popup_recycler_view_card=0x7f0d0063;

    public static int custom_battery=0x7f0d0064;

    public static int custom_helper_button_view=0x7f0d0066;

    public static int custom_photos_adding_view=0x7f0d0067;

    public static int default_input_text_with_clear=0x7f0d0068;

    public static int dialog_alert_default=0x7f0d0078;

    public static int dialog_custom_input=0x7f0d0079;

    public static int dialog_data_center=0x7f0d007a;

    public static int dialog_data_fullscreen=0x7f0d007b;

    public static int dialog_please_waiting=0x7f0d007c;

    public static int dialog_server_notification_subscription=0x7f0d007d;

    public static int dialog_subscription_buy_success=0x7f0d007e;

    public static int dialog_wallet_packet_pay_success=0x7f0d007f;

    public static int document_only_title_item=0x7f0d0080;

    public static int document_only_title_layout=0x7f0d0081;

    public static int fragment_about_service=0x7f0d0084;

    public static int fragment_bank_card_adding=0x7f0d0085;

    public static int fragment_bank_cards=0x7f0d0086;

    public static int fragment_bonuses=0x7f0d0087;

    public static int fragment_bonuses_list=0x7f0d0088;

    public static int fragment_booking_create=0x7f0d0089;

    public static int fragment_booking_main=0x7f0d008a;

    public static int fragment_booking_rental=0x7f0d008b;

    public static int fragment_booking_rental_stop_photos=0x7f0d008c;

    public static int fragment_booking_search=0x7f0d008d;

    public static int fragment_booking_search_map=0x7f0d008e;

    public static int fragment_camera_kick_sharing_finish=0x7f0d008f;

    public static int fragment_camera_simple=0x7f0d0090;

    public static int fragment_change_email=0x7f0d0091;

    public static int fragment_common_instructions=0x7f0d0092;

    public static int fragment_common_instructions_rent_start=0x7f0d0093;

    public static int fragment_faq=0x7f0d0094;

    public static int fragment_fine_inner_detail=0x7f0d0095;

    public static int fragment_fine_outer_detail=0x7f0d0096;

    public static int fragment_fines_list=0x7f0d0097;

    public static int fragment_full_screen_gallery=0x7f0d0098;

    public static int fragment_help=0x7f0d0099;

    public static int fragment_history_bookings_list=0x7f0d009a;

    public static int fragment_history_push_notification_detail=0x7f0d009b;

    public static int fragment_history_push_notifications_list=0x7f0d009c;

    public static int fragment_how_to_use=0x7f0d009d;

    public static int fragment_instructions_screen=0x7f0d009e;

    public static int fragment_insurance_pre_reserve=0x7f0d009f;

    public static int fragment_insurance_rental_current=0x7f0d00a0;

    public static int fragment_insurance_rental_history=0x7f0d00a1;

    public static int fragment_login_code=0x7f0d00a2;

    public static int fragment_login_phone=0x7f0d00a3;

    public static int fragment_map_carsharing_rent=0x7f0d00a4;

    public static int fragment_map_scooter_multi_rent=0x7f0d00a5;

    public static int fragment_object_rent_inspection=0x7f0d00a6;

    public static int fragment_object_rent_stop_photos=0x7f0d00a7;

    public static int fragment_profile=0x7f0d00a8;

    public static int fragment_profile_management=0x7f0d00a9;

    public static int fragment_qr_scanner_scooter=0x7f0d00aa;

    public static int fragment_reader_offline_webview=0x7f0d00ab;

    public static int fragment_reader_webview=0x7f0d00ac;

    public static int fragment_refund=0x7f0d00ad;

    public static int fragment_registration=0x7f0d00ae;

    public static int fragment_rental_detail=0x7f0d00af;

    public static int fragment_rental_invoice_detail=0x7f0d00b0;

    public static int fragment_rental_invoices_list=0x7f0d00b1;

    public static int fragment_rental_list=0x7f0d00b2;

    public static int fragment_subscription=0x7f0d00b3;

    public static int fragment_tariff_constructor=0x7f0d00b4;

    public static int fragment_wallet=0x7f0d00b5;

    public static int guide_view_picture_fragment=0x7f0d00b6;

    public static int guide_view_video_fragment=0x7f0d00b7;

    public static int help_item_layout=0x7f0d00b8;

    public static int help_title_layout=0x7f0d00b9;

    public static int inspection_badge_item=0x7f0d00be;

    public static int inspection_image_item=0x7f0d00bf;

    public static int inspection_photo_item=0x7f0d00c0;

    public static int instruction_scooter_item=0x7f0d00c1;

    public static int item_additional_functions=0x7f0d00c2;

    public static int item_bonus_short=0x7f0d00c3;

    public static int item_booking_interval=0x7f0d00c4;

    public static int item_booking_interval_with_amount=0x7f0d00c5;

    public static int item_booking_slot=0x7f0d00c6;

    public static int item_cluster_objects_list=0x7f0d00c7;

    public static int item_command_mini_info=0x7f0d00c8;

    public static int item_command_mini_info_booking=0x7f0d00c9;

    public static int item_contacts_icon=0x7f0d00ca;

    public static int item_document_with_chevron=0x7f0d00cb;

    public static int item_filter_model_view=0x7f0d00cc;

    public static int item_history_separator=0x7f0d00cd;

    public static int item_invoice_from_rental_list=0x7f0d00ce;

    public static int item_invoice_load_state_footer_view=0x7f0d00cf;

    public static int item_language_changer=0x7f0d00d0;

    public static int item_map_vehicle_type_button=0x7f0d00d1;

    public static int item_material_card_for_block=0x7f0d00d2;

    public static int item_menu_simple=0x7f0d00d3;

    public static int item_menu_subsriber=0x7f0d00d4;

    public static int item_model_parameter=0x7f0d00d5;

    public static int item_multi_rent_add_more=0x7f0d00d6;

    public static int item_multi_rent_title=0x7f0d00d7;

    public static int item_object_card_parameter_battery=0x7f0d00d8;

    public static int item_object_card_parameter_text_with_drawable=0x7f0d00d9;

    public static int item_object_full_screen_info_image_vp=0x7f0d00da;

    public static int item_object_info_image_vp=0x7f0d00db;

    public static int item_profile_registration=0x7f0d00dc;

    public static int item_push_history_load_type_info=0x7f0d00dd;

    public static int item_rental_detail_full_info=0x7f0d00de;

    public static int item_rental_details_invoice_item=0x7f0d00df;

    public static int item_rental_details_invoice_result=0x7f0d00e0;

    public static int item_rental_details_invoice_title=0x7f0d00e1;

    public static int item_rental_start_finish_data_with_time=0x7f0d00e2;

    public static int item_subscription_benefit=0x7f0d00e3;

    public static int item_subscription_packet_mini_info=0x7f0d00e4;

    public static int item_support=0x7f0d00e5;

    public static int item_tariff_constructor_time_view=0x7f0d00e6;

    public static int item_tariff_info_benefit_view=0x7f0d00e7;

    public static int item_tariff_info_detail_view=0x7f0d00e8;

    public static int item_tariff_mini_info_detail_view=0x7f0d00e9;

    public static int item_tariff_mini_info_new=0x7f0d00ea;

    public static int item_wallet_packet_info=0x7f0d00eb;

    public static int marker_cluster_layout=0x7f0d00f5;

    public static int marker_cluster_layout_selected=0x7f0d00f6;

    public static int marker_duration_label=0x7f0d00f7;

    public static int marker_station_with_objects_layout=0x7f0d00f8;

    public static int marker_station_with_objects_layout_selected=0x7f0d00f9;

    public static int marker_station_with_slots_layout=0x7f0d00fa;

    public static int marker_station_with_slots_layout_selected=0x7f0d00fb;

    public static int marker_with_label_layout=0x7f0d00fc;

    public static int mini_gallery_layout=0x7f0d010b;

    public static int mini_gallery_layout_new=0x7f0d010c;

    public static int nav_header_main=0x7f0d012d;

    public static int object_selected_info_subscription_active=0x7f0d0134;

    public static int object_selected_info_subscription_for_buy=0x7f0d0135;

    public static int office_data_map_item_new=0x7f0d0136;

    public static int office_time_of_work_item_new=0x7f0d0137;

    public static int registration_photo_item=0x7f0d0138;

    public static int registration_region_item=0x7f0d0139;

    public static int registration_text_area_item_single=0x7f0d013a;

    public static int registration_title_item=0x7f0d013b;

    public static int rent_state_debtor_error_card=0x7f0d013c;

    public static int rent_state_reserved_block_for_kick_sharing=0x7f0d013d;

    public static int rental_additional_block_helpers_booking_rental=0x7f0d013e;

    public static int rental_additional_block_helpers_booking_rental_stop=0x7f0d013f;

    public static int rental_additional_block_helpers_for_car_sharing=0x7f0d0140;

    public static int rental_additional_block_helpers_for_kick_sharing=0x7f0d0141;

    public static int rental_additional_block_helpers_for_kick_sharing_max=0x7f0d0142;

    public static int rental_additional_block_helpers_help_bookings=0x7f0d0143;

    public static int rental_inspection_additional_block_helpers_for_car_sharing=0x7f0d0144;

    public static int rental_result_additional_block_helpers=0x7f0d0145;

    public static int rental_stop_additional_block_helpers_for_car_sharing=0x7f0d0146;

    public static int rental_tariff_mini_info_with_rv_details=0x7f0d0147;

    public static int rented_layout_car_sharing=0x7f0d0148;

    public static int rented_layout_kick_sharing=0x7f0d0149;

    public static int rv_empty_results_base=0x7f0d014a;

    public static int subscription_buy=0x7f0d014f;

    public static int subscription_my=0x7f0d0150;

    public static int toolbar_inner_layout=0x7f0d0152;

    public static int toolbar_simple_layout=0x7f0d0153;

    public static int toolbar_with_appbar_layout=0x7f0d0154;

    public static int view_address_card=0x7f0d0155;

    public static int view_blank_result=0x7f0d0156;

    public static int view_booking_about_booking=0x7f0d0157;

    public static int view_booking_invoice_info=0x7f0d0158;

    public static int view_bosh_switcher_layout=0x7f0d0159;

    public static int view_history_booking_item_card=0x7f0d015a;

    public static int view_history_item_card=0x7f0d015b;

    public static int view_label_value_chevron_card_primary=0x7f0d015c;

    public static int view_label_value_chevron_card_secondary=0x7f0d015d;

    public static int view_object_info_custom=0x7f0d015e;

    public static int view_rent_state_timer_info=0x7f0d015f;

    public static int view_rent_state_timer_info_taken_park=0x7f0d0160;

    public static int view_toolbar_booking_main=0x7f0d0161;

    public static int view_toolbar_simple=0x7f0d0162;

    public static int view_user_comment_card=0x7f0d0163;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0f0000;

    public static int ic_launcher_foreground=0x7f0f0001;

    public static int ic_launcher_round=0x7f0f0002;
  }

  public static final class plurals {
    private plurals() {}

    public static int booking_capacity_plural=0x7f100000;

    public static int booking_search_result_objects_plural=0x7f100001;

    public static int referral_bonuses_plural=0x7f100003;

    public static int referral_friends_plural=0x7f100004;

    public static int station_objects_plural=0x7f100005;

    public static int station_slots_plural=0x7f100006;

    public static int subscription_buy_trial_period_plural=0x7f100007;
  }

  public static final class raw {
    private raw() {}

    public static int how_to_use_video_01=0x7f11002f;

    public static int how_to_use_video_02=0x7f110030;

    public static int how_to_use_video_03=0x7f110031;

    public static int how_to_use_video_04=0x7f110032;

    public static int how_to_use_video_05=0x7f110033;

    public static int how_to_use_video_06=0x7f110034;

    public static int how_to_use_video_07=0x7f110035;

    public static int how_to_use_video_08=0x7f110036;

    public static int how_to_use_video_09=0x7f110037;

    public static int how_to_use_video_10=0x7f110038;

    public static int map_style_hms_json=0x7f11003a;

    public static int map_style_json=0x7f11003b;

    public static int russian_trusted_root_ca=0x7f11003c;

    public static int russian_trusted_sub_ca=0x7f11003d;

    public static int splash_video=0x7f11003e;
  }

  public static final class string {
    public static int about_service_contact_label=0x7f12001b;

    public static int about_service_documents_label=0x7f12001c;

    public static int about_service_social_label=0x7f12001d;

    public static int about_service_title=0x7f12001e;

    public static int action_act_continue=0x7f12001f;

    public static int action_cancel=0x7f120020;

    public static int action_close=0x7f120021;

    public static int action_continue=0x7f120022;

    public static int action_go_back_to_objects_list=0x7f120023;

    public static int action_no=0x7f120024;

    public static int action_ok=0x7f120025;

    public static int action_quit=0x7f120026;

    public static int action_registration_required_start=0x7f120027;

    public static int action_registration_start=0x7f120028;

    public static int action_rent_finish=0x7f120029;

    public static int action_reserve_object=0x7f12002a;

    public static int action_reset=0x7f12002b;

    public static int action_search=0x7f12002c;

    public static int action_search_object=0x7f12002d;

    public static int action_search_object_by_qr=0x7f12002e;

    public static int action_show_free_objects=0x7f12002f;

    public static int action_show_personal_objects=0x7f120030;

    public static int action_tariff_constructor_start=0x7f120031;

    public static int action_update=0x7f120032;

    public static int action_yes=0x7f120033;

    public static int app_metrica_analytics_api_key=0x7f120035;

    public static int app_name=0x7f120036;

    public static int application_not_found=0x7f120038;

    public static int auth_code_call_variant_button=0x7f120039;

    public static int auth_code_resend_text_timer_pattern=0x7f12003a;

    public static int auth_code_sms_variant_button=0x7f12003b;

    public static int bank_card_delete_dialog_negative=0x7f12003c;

    public static int bank_card_delete_dialog_positive=0x7f12003d;

    public static int bank_card_delete_dialog_title=0x7f12003e;

    public static int bank_card_expired_pattern=0x7f12003f;

    public static int bank_card_menu_delete=0x7f120040;

    public static int bank_card_menu_set_main=0x7f120041;

    public static int bank_card_name_pattern=0x7f120042;

    public static int bank_cards_add_card_btn=0x7f120043;

    public static int bank_cards_empty_add_card_btn_skip=0x7f120044;

    public static int bank_cards_empty_text1=0x7f120045;

    public static int bank_cards_empty_text2=0x7f120046;

        public static int scrolling_behavior = 2131886990;
        public static int select_browser = 2131886996;
        public static int select_region_title = 2131886998;
        public static int server_notification_subscription_dialog_button_main_text = 2131887000;
        public static int server_notification_subscription_dialog_button_not_now_text = 2131887001;
        public static int server_technic_error_action = 2131887002;
        public static int server_technic_error_content = 2131887003;
        public static int server_technic_error_title = 2131887004;
        public static int shared_preferences_name = 2131887005;
        public static int station_info_directions_label = 2131887014;
        public static int subscription_active_amount_label = 2131887016;
        public static int subscription_active_next_payment_date_label = 2131887017;
        public static int subscription_active_prolongation_activate_button_text = 2131887018;
        public static int subscription_active_prolongation_cancel_button_text = 2131887019;
        public static int subscription_active_title_label = 2131887020;
        public static int subscription_active_trial_period_validity_label = 2131887021;
        public static int subscription_active_validity_label = 2131887022;
        public static int subscription_after_activate_prolongation_dialog_success_text = 2131887023;
        public static int rental_label_total_amount_pattern = 2131886989;
        public static int title_bank_card_adding = 2131887079;
        public static int title_activity_main = 2131887078;
        public static int wallet_toolbar_title = 2131887095;
        public static int wallet_refund_title = 2131887094;
        public static int wallet_payments_card_title = 2131887093;
        public static int wallet_debt_info_helper = 2131887092;
        public static int wallet_debt_info_go_to_rental_history = 2131887091;
        public static int wallet_debt_info_go_to_fines = 2131887090;
        public static int wallet_debt_info_amount_label = 2131887089;
        public static int wallet_balance_title_pattern = 2131887088;
        public static int wallet_balance_packet_bonuses_pattern = 2131887087;
        public static int wallet_balance_add_pattern = 2131887086;
        public static int wallet_after_packet_pay_success_dialog_title = 2131887085;
        public static int uri_pattern = 2131887084;
        public static int update_app_link_pattern_another = 2131887083;
        public static int update_app_link_pattern = 2131887082;
        public static int time_variant_seconds_pattern = 2131887077;
        public static int time_variant_seconds = 2131887076;
        public static int time_variant_months_pattern = 2131887075;
        public static int time_variant_months = 2131887074;
        public static int time_variant_minutes_pattern = 2131887073;
        public static int time_variant_minutes_and_seconds_pattern = 2131887072;
        public static int time_variant_minutes = 2131887071;
        public static int time_variant_hours_pattern = 2131887070;
        public static int time_variant_hours_minutes_pattern = 2131887069;
        public static int time_variant_hours = 2131887068;
        public static int time_variant_days_pattern = 2131887067;
        public static int time_variant_days_hours_pattern = 2131887066;
        public static int time_variant_days = 2131887065;
        public static int tariff_rent_packet_pattern = 2131887063;
        public static int tariff_full_info_screen_title_pattern = 2131887062;
        public static int tariff_full_info_screen_details_rental_taken_label = 2131887061;
        public static int tariff_full_info_screen_details_rental_start_label = 2131887060;
        public static int tariff_full_info_screen_details_rental_reserved_label = 2131887059;
        public static int tariff_full_info_screen_details_rental_park_label = 2131887058;
        public static int tariff_full_info_screen_details_packet_duration_label = 2131887057;
        public static int tariff_full_info_screen_details_packet_amount_label = 2131887056;
        public static int tariff_full_info_screen_details_minutes_trip_amount_after_packet_label = 2131887055;
        public static int tariff_full_info_screen_details_mileage_limit_packet_label = 2131887054;
        public static int tariff_full_info_screen_details_mileage_limit_minutes_label = 2131887053;
        public static int tariff_full_info_screen_details_mileage_limit_amount_label = 2131887052;
        public static int tariff_full_info_screen_details_hold_label = 2131887051;
        public static int tariff_constructor_screen_packet_times_label = 2131887050;
        public static int tariff_constructor_screen_packet_mileages_label = 2131887049;
        public static int tariff_constructor_screen_overrun_amount_pattern = 2131887048;
        public static int tariff_constructor_screen_free_reserve_description_pattern = 2131887047;
        public static int tariff_constructor_screen_constructor_logic_description = 2131887046;
        public static int tariff_car_info_pattern = 2131887045;
        public static int subscription_toolbar_text = 2131887042;
        public static int subscription_prolongation_cancel_confirm_title_text = 2131887041;
        public static int subscription_prolongation_cancel_confirm_description_text = 2131887040;
        public static int subscription_prolongation_cancel_confirm_button_cancel_prolongation_text = 2131887039;
        public static int subscription_prolongation_cancel_confirm_button_cancel_dialog_text = 2131887038;
        public static int subscription_prolongation_cancel_confirm_benefits_label = 2131887037;
        public static int subscription_prolongation_cancel_confirm_benefits_item_second_pattern = 2131887036;
        public static int subscription_prolongation_cancel_confirm_benefits_item_first = 2131887035;
        public static int subscription_map_button_text = 2131887034;
        public static int subscription_for_buy_rental_start_amount_label = 2131887033;
        public static int subscription_buy_confirm_title_text = 2131887032;
        public static int subscription_buy_confirm_description_text = 2131887031;
        public static int subscription_buy_confirm_button_buy_text = 2131887030;
        public static int subscription_after_prolongation_cancel_dialog_title_text = 2131887029;
        public static int subscription_after_prolongation_cancel_dialog_content_text = 2131887028;
        public static int subscription_after_prolongation_cancel_dialog_button_text = 2131887027;
        public static int subscription_after_buy_dialog_title_text = 2131887026;
        public static int subscription_after_buy_dialog_content_pattern_text = 2131887025;
        public static int subscription_after_buy_dialog_button_text = 2131887024;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131951627;
        public static int AppTheme_NoActionBar = 2131951628;
        public static int AppTheme_NoActionBar_CameraActivityNew = 2131951629;
        public static int AppTheme_NoActionBar_DefaultActivityTheme = 2131951630;
        public static int AppTheme_NoActionBar_HowToUseActivity = 2131951631;
        public static int AppTheme_NoActionBar_LoginScreenTheme = 2131951632;
        public static int AppTheme_NoActionBar_SplashScreenTheme = 2131951633;
        public static int BookingMaterialCard = 2131951911;
        public static int BookingMaterialCard_Background = 2131951912;
        public static int BookingMaterialCard_White = 2131951913;
        public static int BottomErrorDialogTextContentStyle = 2131951914;
        public static int BottomErrorDialogTextTitleStyle = 2131951915;
        public static int BottomSheetDialog = 2131951916;
        public static int BottomSheetDialog_Background = 2131951917;
        public static int CheckBoxStyleMaterial = 2131951921;
        public static int DefaultAppTheme = 2131951922;
        public static int DrawerArrowStyle = 2131951924;
        public static int ImageButtonRippleStyle = 2131951929;
        public static int KickObjectSelectedMaterialCardViewBackground = 2131951930;
        public static int KickObjectSelectedMaterialCardViewWhite = 2131951931;
        public static int LoginPhoneScreen = 2131951932;
        public static int LoginPhoneScreen_AcceptanceDocumentsTextView = 2131951933;
        public static int LoginPhoneScreen_BackgroundImageView = 2131951934;
        public static int LoginPhoneScreen_CountryCodePicker = 2131951935;
        public static int LoginPhoneScreen_HelperTitleTextView = 2131951936;
        public static int LoginPhoneScreen_LogoImageView = 2131951937;
        public static int LoginPhoneScreen_MaterialButtonMain = 2131951938;
        public static int LoginPhoneScreen_NumberEditText = 2131951939;
        public static int LoginSmsScreen = 2131951940;
        public static int LoginSmsScreen_BackgroundImageView = 2131951941;
        public static int LoginSmsScreen_LinePinField = 2131951942;
        public static int MainFontBold = 2131951943;
        public static int MainFontBold_Dark14 = 2131951944;
        public static int MainFontBold_Dark18 = 2131951945;
        public static int MainFontBold_Dark22 = 2131951946;
        public static int MainFontBold_Dark28 = 2131951947;
        public static int MainFontBold_Dark32 = 2131951948;
        public static int MainFontBold_Dark40 = 2131951949;
        public static int MainFontBold_Dark54 = 2131951950;
        public static int MainFontBold_White14 = 2131951951;
        public static int MainFontRegular = 2131951952;
        public static int MainFontRegular_Dark10 = 2131951953;
        public static int MainFontRegular_Dark12 = 2131951954;
        public static int MainFontRegular_Dark14 = 2131951955;
        public static int MainFontRegular_Dark16 = 2131951956;
        public static int MainFontRegular_Dark18 = 2131951957;
        public static int MainFontRegular_Dark20 = 2131951958;
        public static int MainFontRegular_Dark22 = 2131951959;
        public static int MainFontRegular_Dark24 = 2131951960;
        public static int MainFontRegular_Dark40 = 2131951961;
        public static int MainFontRegular_Dark48 = 2131951962;
        public static int MainFontRegular_Dark54 = 2131951963;
        public static int MainFontRegular_Error12 = 2131951964;
        public static int MainFontRegular_Error14 = 2131951965;
        public static int MainFontRegular_Error16 = 2131951966;
        public static int MainFontRegular_Gray12 = 2131951967;
        public static int MainFontRegular_Gray14 = 2131951968;
        public static int MainFontRegular_Gray16 = 2131951969;
        public static int MainFontRegular_Gray18 = 2131951970;
        public static int MainFontRegular_Link14 = 2131951971;
        public static int MainFontRegular_Link16 = 2131951972;
        public static int MainFontRegular_White10 = 2131951973;
        public static int MainFontRegular_White12 = 2131951974;
        public static int MainFontRegular_White14 = 2131951975;
        public static int MainFontRegular_White16 = 2131951976;
        public static int MainFontRegular_White32 = 2131951977;
        public static int MainFontRegular_White48 = 2131951978;
        public static int MainFontSemiBold = 2131951979;
        public static int MainFontSemiBold_Dark10 = 2131951980;
        public static int MainFontSemiBold_Dark12 = 2131951981;
        public static int MainFontSemiBold_Dark14 = 2131951982;
        public static int MainFontSemiBold_Dark16 = 2131951983;
        public static int MainFontSemiBold_Dark18 = 2131951984;
        public static int MainFontSemiBold_Dark20 = 2131951985;
        public static int MainFontSemiBold_Dark22 = 2131951986;
        public static int MainFontSemiBold_Dark28 = 2131951987;
        public static int MainFontSemiBold_Dark32 = 2131951988;
        public static int MainFontSemiBold_Gray14 = 2131951989;
        public static int MainFontSemiBold_Gray16 = 2131951990;
        public static int MainFontSemiBold_Gray18 = 2131951991;
        public static int MainFontSemiBold_Gray20 = 2131951992;
        public static int MainFontSemiBold_Link18 = 2131951993;
        public static int MainFontSemiBold_Link20 = 2131951994;
        public static int MainFontSemiBold_Red20 = 2131951995;
        public static int MainFontSemiBold_White10 = 2131951996;
        public static int MainFontSemiBold_White14 = 2131951997;
        public static int MainFontSemiBold_White16 = 2131951998;
        public static int MainFontSemiBold_White18 = 2131951999;
        public static int MainFontSemiBold_White20 = 2131952000;
        public static int MainFontSemiBold_White28 = 2131952001;
        public static int MainFontSemiBold_White32 = 2131952002;
        public static int MapButtonCardView = 2131952003;
        public static int MapButtonInnerImageView24 = 2131952004;
        public static int MapButtonMaterialCardView = 2131952005;
        public static int MaterialButtonMain = 2131952026;
        public static int MaterialButtonMain_Subscription = 2131952027;
        public static int MaterialButtonMain_WithIcon = 2131952028;
        public static int MaterialButtonMain_WithoutPadding = 2131952029;
        public static int MaterialButtonRentComplete = 2131952030;
        public static int MaterialButtonSecondary = 2131952031;
        public static int MaterialButtonSecondary_Dangerous = 2131952032;
        public static int MaterialButtonSecondary_MainCommand = 2131952033;
        public static int MaterialButtonSecondary_Regions = 2131952034;
        public static int MaterialButtonSecondary_WithoutPadding = 2131952035;
        public static int MaterialButtonText = 2131952036;
        public static int MaterialButtonText_AccentLinks = 2131952037;
        public static int MaterialButtonText_AccentLinksSlim = 2131952038;
        public static int MaterialButtonText_Gray = 2131952039;
        public static int MaterialCalendarTheme = 2131952040;
        public static int MaterialCardNewTheme = 2131952041;
        public static int MaterialCardNewTheme_Background10 = 2131952042;
        public static int MaterialCardNewTheme_Background24 = 2131952043;
        public static int MaterialCardNewTheme_White10 = 2131952044;
        public static int MaterialCardNewTheme_White12 = 2131952045;
        public static int MaterialCardNewTheme_White24 = 2131952046;
        public static int MaterialOutlinedButtonWithIconCommand = 2131952047;
        public static int MaterialRangeSlider = 2131952048;
        public static int MaterialTextInputFilled = 2131952049;
        public static int MaterialTextInputFilled_WithClear = 2131952050;
        public static int MaterialTextInputOutlined = 2131952051;
        public static int MaterialTextInputOutlinedMultiLine = 2131952054;
        public static int MaterialTextInputOutlinedMultiLine_WithClear = 2131952055;
        public static int MaterialTextInputOutlined_WithClear = 2131952052;
        public static int MaterialTextInputOutlined_WithClear_MultiLine = 2131952053;
        public static int RecyclerViewLinearStyle = 2131952070;
        public static int ShapeAppearance_MyApp_LargeComponent = 2131952131;
        public static int ShapeAppearance_MyApp_MediumComponent = 2131952132;
        public static int ShapeAppearance_MyApp_SmallComponent = 2131952133;
        public static int SwitchColorActivated = 2131952153;
        public static int ThemeOverlay_AppTheme_ProgressBar = 2131952389;
        public static int ThemeOverlay_AppTheme_TextInputEditText = 2131952390;
        public static int ToolbarBookingMain = 2131952496;
        public static int ToolbarSimple = 2131952497;
        public static int ToolbarSimple_Bottom24 = 2131952498;
        public static int ToolbarSimple_WithAppBar = 2131952499;
        public static int ToolbarTitle = 2131952500;
        public static int bottomSheetStyleWrapperBackground24 = 2131952888;
        public static int bottomSheetStyleWrapperWhite24 = 2131952889;

        private style() {}
    }

    public static final class styleable {
        public static int AspectRationImageButton_aspectRatio = 0;
        public static int AspectRationImageView_aspectRatio = 0;
        public static int BlankResultView_isIconVisible = 0;
        public static int BlankResultView_text = 1;
        public static int CustomMarkerWithLabel_markerImageRes = 0;
        public static int CustomMarkerWithLabel_markerLabelText = 1;
        public static int HelperButtonView_helperImageRes = 0;
        public static int HelperButtonView_helperTextRes = 1;
        public static int LinePinField_bottomTextPaddingDp = 0;
        public static int MapView_liteModeEnabled = 0;
        public static int MapView_someMapType = 1;
        public static int MaterialCardAboutBooking_amountValueText = 0;
        public static int MaterialCardAboutBooking_dateTimeEndValueText = 1;
        public static int MaterialCardAboutBooking_dateTimeStartValueText = 2;
        public static int MaterialCardAboutBooking_intervalValueText = 3;
        public static int MaterialCardAboutBooking_modelValueText = 4;
        public static int MaterialCardAboutBooking_numberValueText = 5;
        public static int MaterialCardAddress_addressLabelText = 0;
        public static int MaterialCardAddress_addressValueText = 1;
        public static int MaterialCardPrimary_isChevronVisible = 0;
        public static int MaterialCardPrimary_labelText = 1;
        public static int MaterialCardPrimary_valueText = 2;
        public static int MaterialCardSecondary_isChevronVisible = 0;
        public static int MaterialCardSecondary_labelText = 1;
        public static int MaterialCardSecondary_valueText = 2;
        public static int PinField_distanceInBetween = 0;
        public static int PinField_fieldBgColor = 1;
        public static int PinField_fieldColor = 2;
        public static int PinField_highlightColor = 3;
        public static int PinField_highlightEnabled = 4;
        public static int PinField_highlightSingleFieldMode = 5;
        public static int PinField_highlightType = 6;
        public static int PinField_isCursorEnabled = 7;
        public static int PinField_isCustomBackground = 8;
        public static int PinField_lineThickness = 9;
        public static int PinField_noOfFields = 10;
        public static int RentalStateTimerTakenParkView_distanceValue = 0;
        public static int RentalStateTimerTakenParkView_isRentalStateHelperShows = 1;
        public static int RentalStateTimerTakenParkView_rentalStateHelperValue = 2;
        public static int RentalStateTimerTakenParkView_rentalStateNameValue = 3;
        public static int RentalStateTimerTakenParkView_timerValue = 4;
        public static int RentalStateTimerView_isCommandShows = 0;
        public static int RentalStateTimerView_isTimerRed = 1;
        public static int RentalStateTimerView_rentalStateHelperValue = 2;
        public static int RentalStateTimerView_rentalStateNameValue = 3;
        public static int RentalStateTimerView_timerValue = 4;
        public static int ToolbarView_isBackVisible = 0;
        public static int ToolbarView_isInfoVisible = 1;
        public static int ToolbarView_isProgressVisible = 2;
        public static int ToolbarView_titleCenterText = 3;
        public static int ToolbarView_titleStartText = 4;
        public static int ViewBoShSwitcher_isBookingActive = 0;
        public static int ViewBookingInvoiceCard_paidByBonusesValue = 0;
        public static int ViewBookingInvoiceCard_paidByCardValue = 1;
        public static int ViewBookingInvoiceCard_paidByWalletValue = 2;
        public static int ViewBookingInvoiceCard_paidTotalValue = 3;
        public static int ViewBookingInvoiceCard_refundValue = 4;
        public static int[] AspectRationImageButton = new int[]{2130968638};
        public static int[] AspectRationImageView = new int[]{2130968638};
        public static int[] BlankResultView = new int[]{2130969290, 2130969810};
        public static int[] CustomMarkerWithLabel = new int[]{2130969461, 2130969462};
        public static int[] HelperButtonView = new int[]{2130969233, 2130969236};
        public static int[] LinePinField = new int[]{2130968702};
        public static int[] MapView = new int[]{2130969449, 2130969724};
        public static int[] MaterialCardAboutBooking = new int[]{2130968628, 2130969043, 2130969044, 2130969283, 2130969538, 2130969589};
        public static int[] MaterialCardAddress = new int[]{2130968615, 2130968616};
        public static int[] MaterialCardPrimary = new int[]{2130969286, 2130969336, 2130969957};
        public static int[] MaterialCardSecondary = new int[]{2130969286, 2130969336, 2130969957};
        public static int[] PinField = new int[]{2130969061, 2130969171, 2130969172, 2130969244, 2130969245, 2130969246, 2130969247, 2130969288, 2130969289, 2130969431, 2130969587};
        public static int[] RentalStateTimerTakenParkView = new int[]{2130969062, 2130969297, 2130969662, 2130969663, 2130969888};
        public static int[] RentalStateTimerView = new int[]{2130969287, 2130969298, 2130969662, 2130969663, 2130969888};
        public static int[] ToolbarView = new int[]{2130969284, 2130969291, 2130969296, 2130969893, 2130969904};
        public static int[] ViewBoShSwitcher = new int[]{2130969285};
        public static int[] ViewBookingInvoiceCard = new int[]{2130969610, 2130969611, 2130969612, 2130969613, 2130969656};
        public static int[] ViewUserCommentCard = new int[]{};

        private styleable() {}
    }

    public static final class xml {
        public static int image_path = 2132082689;
        public static int network_security_config = 2132082691;

        private xml() {}
    }
}
