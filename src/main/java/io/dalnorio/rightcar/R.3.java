package io.dalnorio.rightcar;

public final class R {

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
  }
}
