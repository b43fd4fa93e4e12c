/*
 * Defines 412 public static final int constants, each an id that can be passed to Android resource
 * getters such as Resources.getDimension or getDimensionPixelSize; the number is not itself a
 * size. The class has no methods and no state. Callers read a field and give its value to the
 * platform, which returns the pixel value for the current display. The values run without gaps
 * from 0x7f070000 to 0x7f07019b, following the order of the field names, so they share the upper
 * half 0x7f07 and differ only in the lower half. Each field is a constant expression, so Java
 * copies its value into every class that reads it.
 */
package com.evneria.india;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance holds
 * nothing because every member is static. Callers read the fields through the class name. Each
 * field's value is copied into the reading class at build time, so changing a number here has no
 * effect on a caller built earlier until that caller is rebuilt. Being constants, the fields can
 * also serve as case labels in a switch over an int id.
 */
public final class R$dimen {
    /**
     * This is index 0. Subtracting the shared base 0x7f070000 from any field gives its position in
     * this list. Each field below is exactly one greater than the one above it, so no two values
     * are equal. The top byte 0x7f leaves the sign bit clear, so every value is a positive int
     * well below Integer.MAX_VALUE.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070000;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070001;
    public static final int abc_action_bar_default_height_material = 0x7f070002;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070003;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070004;
    public static final int abc_action_bar_elevation_material = 0x7f070005;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070006;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070007;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070008;
    /**
     * Worked index: 0x7f070009 minus 0x7f070000 is 9, so this is the tenth field. The count
     * continues in hex, so the next field is 0x7f07000a, index 10, not 0x7f070010, which is index
     * 16 further down.
     */
    public static final int abc_action_bar_progress_bar_size = 0x7f070009;
    public static final int abc_action_bar_stacked_max_height = 0x7f07000a;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
    public static final int abc_action_button_min_height_material = 0x7f07000e;
    public static final int abc_action_button_min_width_material = 0x7f07000f;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070010;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070011;
    public static final int abc_button_inset_horizontal_material = 0x7f070012;
    public static final int abc_button_inset_vertical_material = 0x7f070013;
    public static final int abc_button_padding_horizontal_material = 0x7f070014;
    public static final int abc_button_padding_vertical_material = 0x7f070015;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070016;
    /**
     * The name mixes capitals into the underscore style of its neighbours and is used as it
     * stands. It still sits in character order: abc_config sorts before abc_control because f
     * (0x66) comes before t (0x74). Its index is 0x17, that is 23.
     */
    public static final int abc_config_prefDialogWidth = 0x7f070017;
    public static final int abc_control_corner_material = 0x7f070018;
    public static final int abc_control_inset_material = 0x7f070019;
    public static final int abc_control_padding_material = 0x7f07001a;
    public static final int abc_dialog_fixed_height_major = 0x7f07001b;
    public static final int abc_dialog_fixed_height_minor = 0x7f07001c;
    public static final int abc_dialog_fixed_width_major = 0x7f07001d;
    public static final int abc_dialog_fixed_width_minor = 0x7f07001e;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f07001f;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070020;
    public static final int abc_dialog_min_width_major = 0x7f070021;
    public static final int abc_dialog_min_width_minor = 0x7f070022;
    public static final int abc_dialog_padding_material = 0x7f070023;
    public static final int abc_dialog_padding_top_material = 0x7f070024;
    public static final int abc_dialog_title_divider_material = 0x7f070025;
    public static final int abc_disabled_alpha_material_dark = 0x7f070026;
    public static final int abc_disabled_alpha_material_light = 0x7f070027;
    public static final int abc_dropdownitem_icon_width = 0x7f070028;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070029;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002a;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002b;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002c;
    public static final int abc_edit_text_inset_top_material = 0x7f07002d;
    public static final int abc_floating_window_z = 0x7f07002e;
    public static final int abc_list_item_padding_horizontal_material = 0x7f07002f;
    public static final int abc_panel_menu_list_width = 0x7f070030;
    public static final int abc_progress_bar_height_material = 0x7f070031;
    public static final int abc_search_view_preferred_height = 0x7f070032;
    public static final int abc_search_view_preferred_width = 0x7f070033;
    public static final int abc_seekbar_track_background_height_material = 0x7f070034;
    public static final int abc_seekbar_track_progress_height_material = 0x7f070035;
    public static final int abc_select_dialog_padding_start_material = 0x7f070036;
    /**
     * This is one of the 74 fields whose names start with abc_, which fill indices 0 through 0x49
     * (73) in one unbroken run. This one is at 0x37, that is 55.
     */
    public static final int abc_switch_padding = 0x7f070037;
    public static final int abc_text_size_body_1_material = 0x7f070038;
    public static final int abc_text_size_body_2_material = 0x7f070039;
    public static final int abc_text_size_button_material = 0x7f07003a;
    public static final int abc_text_size_caption_material = 0x7f07003b;
    public static final int abc_text_size_display_1_material = 0x7f07003c;
    public static final int abc_text_size_display_2_material = 0x7f07003d;
    public static final int abc_text_size_display_3_material = 0x7f07003e;
    public static final int abc_text_size_display_4_material = 0x7f07003f;
    public static final int abc_text_size_headline_material = 0x7f070040;
    public static final int abc_text_size_large_material = 0x7f070041;
    public static final int abc_text_size_medium_material = 0x7f070042;
    public static final int abc_text_size_menu_header_material = 0x7f070043;
    public static final int abc_text_size_menu_material = 0x7f070044;
    public static final int abc_text_size_small_material = 0x7f070045;
    public static final int abc_text_size_subhead_material = 0x7f070046;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070047;
    public static final int abc_text_size_title_material = 0x7f070048;
    public static final int abc_text_size_title_material_toolbar = 0x7f070049;
    /**
     * This is index 0x4a, that is 74, and the first field whose name lacks the abc_ prefix. Prefix
     * groups are not numbered separately: a name keeps its place in one shared ordering, so its
     * index depends on every name that sorts before it.
     */
    public static final int activity_horizontal_margin = 0x7f07004a;
    public static final int activity_preview_height = 0x7f07004b;
    public static final int activity_preview_min_height = 0x7f07004c;
    public static final int activity_vertical_margin = 0x7f07004d;
    /**
     * Reading any field here performs no lookup and cannot fail, because it only yields a stored
     * int. Only the later call into a Resources object touches resource data. That call needs a
     * Context or Resources instance, while the ids can be kept in static tables before any such
     * object exists.
     */
    public static final int add_to_calendar_text_size = 0x7f07004e;
    public static final int available_cars_bottom_padding = 0x7f07004f;
    public static final int available_cars_padding = 0x7f070050;
    public static final int available_item_price_bottom_padding = 0x7f070051;
    public static final int available_item_price_text_size = 0x7f070052;
    public static final int base_content_padding_large = 0x7f070053;
    public static final int base_dialog_height = 0x7f070054;
    public static final int base_dialog_width = 0x7f070055;
    public static final int base_padding_normal = 0x7f070056;
    public static final int booking_dialog_sub_title_text_size = 0x7f070057;
    public static final int booking_dialog_title_margin = 0x7f070058;
    public static final int booking_dialog_title_text_size = 0x7f070059;
    public static final int bottom_ellipsis_height = 0x7f07005a;
    public static final int bottom_shadow_height = 0x7f07005b;
    public static final int bottom_text_size = 0x7f07005c;
    /**
     * Each getter turns this id into a different number. getDimension returns a float in pixels.
     * getDimensionPixelSize rounds, and lifts any non-zero result below one pixel up to one.
     * getDimensionPixelOffset truncates. Worked example: a resource resolving to 7.6 px gives 7.6,
     * 8 and 7; one resolving to 0.3 px gives 0.3, 1 and 0. Code that computes a margin and code
     * that computes a view size from the same id can therefore disagree by a pixel.
     */
    public static final int button_height = 0x7f07005d;
    public static final int calendar_drawable_padding = 0x7f07005e;
    public static final int car_parallax_title_padding = 0x7f07005f;
    public static final int car_parallax_title_text_size = 0x7f070060;
    public static final int card_by_price_height = 0x7f070061;
    public static final int card_by_price_width = 0x7f070062;
    public static final int card_content_padding = 0x7f070063;
    public static final int card_content_text_size = 0x7f070064;
    public static final int card_corner_radius = 0x7f070065;
    public static final int card_elevation = 0x7f070066;
    public static final int card_height = 0x7f070067;
    public static final int card_logo_height = 0x7f070068;
    public static final int card_width = 0x7f070069;
    /**
     * This comes after card_width because, at the fifth character, underscore (0x5f) sorts before
     * v (0x76). As a result every card_ name precedes every cardview_ name. Its index is 0x6a,
     * that is 106.
     */
    public static final int cardview_compat_inset_shadow = 0x7f07006a;
    public static final int cardview_default_elevation = 0x7f07006b;
    public static final int cardview_default_radius = 0x7f07006c;
    public static final int circular_progress_border = 0x7f07006d;
    public static final int colors_scroll_shadow_width = 0x7f07006e;
    public static final int compare_bar_icon_size = 0x7f07006f;
    public static final int compare_car_bottom_content_height = 0x7f070070;
    public static final int compare_cross_size = 0x7f070071;
    public static final int comparison_bar_height = 0x7f070072;
    public static final int comparison_header_height = 0x7f070073;
    public static final int comparison_item_card_height = 0x7f070074;
    public static final int comparison_pinned_header_height = 0x7f070075;
    /**
     * compat_ names follow comparison_ names because, at the fifth character, r (0x72) precedes t
     * (0x74). competitor_ then follows compat_ because a precedes e at the fifth character. This
     * field is index 0x76, that is 118.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070076;
    public static final int compat_button_inset_vertical_material = 0x7f070077;
    public static final int compat_button_padding_horizontal_material = 0x7f070078;
    public static final int compat_button_padding_vertical_material = 0x7f070079;
    public static final int compat_control_corner_material = 0x7f07007a;
    public static final int competitor_card_height = 0x7f07007b;
    public static final int competitor_logo_height = 0x7f07007c;
    public static final int dashboard_content_padding = 0x7f07007d;
    public static final int dashboard_text_size = 0x7f07007e;
    public static final int dealer_mail_to_drawable_padding_l_r = 0x7f07007f;
    public static final int dealer_mail_to_drawable_padding_t_b = 0x7f070080;
    public static final int default_gap = 0x7f070081;
    public static final int default_padding_bottom = 0x7f070082;
    public static final int default_padding_top = 0x7f070083;
    /**
     * This starts a run of 38 fields with the design_ prefix, from 0x84 (132) through 0xa9 (169).
     * Worked count: 0xa9 minus 0x84 is 0x25, or 37, plus one for the first entry.
     */
    public static final int design_appbar_elevation = 0x7f070084;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070085;
    public static final int design_bottom_navigation_active_text_size = 0x7f070086;
    public static final int design_bottom_navigation_elevation = 0x7f070087;
    public static final int design_bottom_navigation_height = 0x7f070088;
    public static final int design_bottom_navigation_item_max_width = 0x7f070089;
    public static final int design_bottom_navigation_item_min_width = 0x7f07008a;
    public static final int design_bottom_navigation_margin = 0x7f07008b;
    public static final int design_bottom_navigation_shadow_height = 0x7f07008c;
    public static final int design_bottom_navigation_text_size = 0x7f07008d;
    public static final int design_bottom_sheet_modal_elevation = 0x7f07008e;
    public static final int design_bottom_sheet_peek_height_min = 0x7f07008f;
    public static final int design_fab_border_width = 0x7f070090;
    public static final int design_fab_elevation = 0x7f070091;
    public static final int design_fab_image_size = 0x7f070092;
    public static final int design_fab_size_mini = 0x7f070093;
    public static final int design_fab_size_normal = 0x7f070094;
    public static final int design_fab_translation_z_pressed = 0x7f070095;
    public static final int design_navigation_elevation = 0x7f070096;
    public static final int design_navigation_icon_padding = 0x7f070097;
    public static final int design_navigation_icon_size = 0x7f070098;
    public static final int design_navigation_max_width = 0x7f070099;
    public static final int design_navigation_padding_bottom = 0x7f07009a;
    public static final int design_navigation_separator_vertical_padding = 0x7f07009b;
    public static final int design_snackbar_action_inline_max_width = 0x7f07009c;
    public static final int design_snackbar_background_corner_radius = 0x7f07009d;
    public static final int design_snackbar_elevation = 0x7f07009e;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f07009f;
    public static final int design_snackbar_max_width = 0x7f0700a0;
    public static final int design_snackbar_min_width = 0x7f0700a1;
    public static final int design_snackbar_padding_horizontal = 0x7f0700a2;
    public static final int design_snackbar_padding_vertical = 0x7f0700a3;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0700a4;
    public static final int design_snackbar_text_size = 0x7f0700a5;
    public static final int design_tab_max_width = 0x7f0700a6;
    public static final int design_tab_scrollable_min_width = 0x7f0700a7;
    public static final int design_tab_text_size = 0x7f0700a8;
    public static final int design_tab_text_size_2line = 0x7f0700a9;
    /**
     * getDimension returns pixels whatever unit the resource is declared in.
     * TextView.setTextSize(float) reads its argument as sp, so a value read through an id like
     * this one should go to setTextSize(TypedValue.COMPLEX_UNIT_PX, value); otherwise the text is
     * scaled a second time. Index 0xaa, that is 170.
     */
    public static final int dialog_big_header_font_size = 0x7f0700aa;
    public static final int disabled_alpha_material_dark = 0x7f0700ab;
    public static final int disabled_alpha_material_light = 0x7f0700ac;
    public static final int divider_height = 0x7f0700ad;
    public static final int emi_amount_value_text_size = 0x7f0700ae;
    public static final int expanded_title_margin_end = 0x7f0700af;
    public static final int fastscroll_default_thickness = 0x7f0700b0;
    public static final int fastscroll_margin = 0x7f0700b1;
    public static final int fastscroll_minimum_range = 0x7f0700b2;
    public static final int feel_car_controls_height = 0x7f0700b3;
    public static final int final_screen_bottom_padding = 0x7f0700b4;
    public static final int floating_label_text_size = 0x7f0700b5;
    public static final int footer_progress_padding = 0x7f0700b6;
    public static final int gallery_navigation_image_height = 0x7f0700b7;
    public static final int gallery_navigation_image_width = 0x7f0700b8;
    public static final int gallery_navigation_recycler_bottom_margin = 0x7f0700b9;
    public static final int gallery_navigation_recycler_height = 0x7f0700ba;
    public static final int gallery_preview_height = 0x7f0700bb;
    public static final int gallery_preview_image_height = 0x7f0700bc;
    public static final int gallery_preview_image_width = 0x7f0700bd;
    public static final int gallery_view_height = 0x7f0700be;
    public static final int gallery_view_width = 0x7f0700bf;
    public static final int get_on_road_price_button_margin = 0x7f0700c0;
    public static final int highlight_alpha_material_colored = 0x7f0700c1;
    public static final int highlight_alpha_material_dark = 0x7f0700c2;
    public static final int highlight_alpha_material_light = 0x7f0700c3;
    public static final int hint_alpha_material_dark = 0x7f0700c4;
    public static final int hint_alpha_material_light = 0x7f0700c5;
    public static final int hint_pressed_alpha_material_dark = 0x7f0700c6;
    public static final int hint_pressed_alpha_material_light = 0x7f0700c7;
    public static final int how_it_works_margin_left = 0x7f0700c8;
    public static final int how_it_works_text_size = 0x7f0700c9;
    public static final int indicator_right_margin = 0x7f0700ca;
    public static final int indicator_size = 0x7f0700cb;
    public static final int indicators_additional_padding = 0x7f0700cc;
    public static final int inner_components_spacing = 0x7f0700cd;
    public static final int inner_padding_left = 0x7f0700ce;
    public static final int inner_padding_right = 0x7f0700cf;
    public static final int interior_button_size = 0x7f0700d0;
    /**
     * Resource getters do not check which class an id came from. Passing this dimension id to a
     * getter for another resource type, or passing 0, makes Android throw
     * Resources.NotFoundException rather than return a default. Callers that accept an optional id
     * need their own check before the lookup. Index 0xd1, that is 209.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700d1;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700d2;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700d3;
    public static final int key_feature_image_height = 0x7f0700d4;
    public static final int key_feature_title_margin = 0x7f0700d5;
    public static final int key_features_image_size = 0x7f0700d6;
    public static final int key_features_item_height = 0x7f0700d7;
    public static final int key_features_layout_height = 0x7f0700d8;
    public static final int key_features_text_size = 0x7f0700d9;
    public static final int large_dividing_margin = 0x7f0700da;
    public static final int large_title_text_size = 0x7f0700db;
    public static final int layout_shortcut_height = 0x7f0700dc;
    public static final int map_pin_image_size = 0x7f0700dd;
    /**
     * This starts a run of 36 md_ fields, from 0xde (222) through 0x101 (257).
     */
    public static final int md_action_corner_radius = 0x7f0700de;
    public static final int md_bg_corner_radius = 0x7f0700df;
    public static final int md_button_frame_vertical_padding = 0x7f0700e0;
    public static final int md_button_height = 0x7f0700e1;
    public static final int md_button_inset_horizontal = 0x7f0700e2;
    public static final int md_button_inset_vertical = 0x7f0700e3;
    public static final int md_button_min_width = 0x7f0700e4;
    public static final int md_button_padding_frame_side = 0x7f0700e5;
    public static final int md_button_padding_horizontal = 0x7f0700e6;
    public static final int md_button_padding_horizontal_internalexternal = 0x7f0700e7;
    public static final int md_button_padding_vertical = 0x7f0700e8;
    public static final int md_button_textpadding_horizontal = 0x7f0700e9;
    public static final int md_button_textsize = 0x7f0700ea;
    public static final int md_content_padding_bottom = 0x7f0700eb;
    public static final int md_content_padding_top = 0x7f0700ec;
    public static final int md_content_textsize = 0x7f0700ed;
    public static final int md_dialog_frame_margin = 0x7f0700ee;
    public static final int md_dialog_horizontal_margin = 0x7f0700ef;
    public static final int md_dialog_max_width = 0x7f0700f0;
    public static final int md_dialog_vertical_margin = 0x7f0700f1;
    public static final int md_divider_height = 0x7f0700f2;
    public static final int md_icon_margin = 0x7f0700f3;
    public static final int md_icon_max_size = 0x7f0700f4;
    public static final int md_listitem_control_margin = 0x7f0700f5;
    public static final int md_listitem_height = 0x7f0700f6;
    public static final int md_listitem_margin_left = 0x7f0700f7;
    public static final int md_listitem_textsize = 0x7f0700f8;
    public static final int md_listitem_vertical_margin = 0x7f0700f9;
    public static final int md_listitem_vertical_margin_choice = 0x7f0700fa;
    public static final int md_neutral_button_margin = 0x7f0700fb;
    public static final int md_notitle_vertical_padding = 0x7f0700fc;
    public static final int md_notitle_vertical_padding_more = 0x7f0700fd;
    public static final int md_simplelistitem_padding_top = 0x7f0700fe;
    public static final int md_title_frame_margin_bottom = 0x7f0700ff;
    public static final int md_title_frame_margin_bottom_less = 0x7f070100;
    public static final int md_title_textsize = 0x7f070101;
    /**
     * mdtp_ names come after all md_ names because, at the third character, underscore (0x5f)
     * sorts before t (0x74). The mdtp_ run holds 40 fields, from 0x102 (258) through 0x129 (297).
     */
    public static final int mdtp_ampm_label_size = 0x7f070102;
    public static final int mdtp_ampm_left_padding = 0x7f070103;
    public static final int mdtp_date_picker_component_width = 0x7f070104;
    public static final int mdtp_date_picker_header_height = 0x7f070105;
    public static final int mdtp_date_picker_header_text_size = 0x7f070106;
    public static final int mdtp_date_picker_view_animator_height = 0x7f070107;
    public static final int mdtp_day_number_select_circle_radius = 0x7f070108;
    public static final int mdtp_day_number_size = 0x7f070109;
    public static final int mdtp_dialog_height = 0x7f07010a;
    public static final int mdtp_done_button_height = 0x7f07010b;
    public static final int mdtp_done_label_size = 0x7f07010c;
    public static final int mdtp_extra_time_label_margin = 0x7f07010d;
    public static final int mdtp_footer_height = 0x7f07010e;
    public static final int mdtp_header_height = 0x7f07010f;
    public static final int mdtp_left_side_width = 0x7f070110;
    public static final int mdtp_material_button_height = 0x7f070111;
    public static final int mdtp_material_button_minwidth = 0x7f070112;
    public static final int mdtp_material_button_textpadding_horizontal = 0x7f070113;
    public static final int mdtp_material_button_textsize = 0x7f070114;
    public static final int mdtp_minimum_margin_sides = 0x7f070115;
    public static final int mdtp_minimum_margin_top_bottom = 0x7f070116;
    public static final int mdtp_month_day_label_text_size = 0x7f070117;
    public static final int mdtp_month_label_size = 0x7f070118;
    public static final int mdtp_month_list_item_header_height = 0x7f070119;
    public static final int mdtp_month_list_item_padding = 0x7f07011a;
    public static final int mdtp_month_list_item_size = 0x7f07011b;
    public static final int mdtp_month_select_circle_radius = 0x7f07011c;
    /**
     * The name is used as it stands. Its index is 0x11d, that is 285, which is 285 steps above the
     * base 0x7f070000.
     */
    public static final int mdtp_picker_dimen = 0x7f07011d;
    public static final int mdtp_selected_calendar_layout_height = 0x7f07011e;
    public static final int mdtp_selected_date_day_size = 0x7f07011f;
    public static final int mdtp_selected_date_height = 0x7f070120;
    public static final int mdtp_selected_date_month_size = 0x7f070121;
    public static final int mdtp_selected_date_year_size = 0x7f070122;
    public static final int mdtp_separator_padding = 0x7f070123;
    public static final int mdtp_time_label_right_padding = 0x7f070124;
    public static final int mdtp_time_label_size = 0x7f070125;
    public static final int mdtp_time_picker_header_text_size = 0x7f070126;
    public static final int mdtp_time_picker_height = 0x7f070127;
    public static final int mdtp_year_label_height = 0x7f070128;
    public static final int mdtp_year_label_text_size = 0x7f070129;
    /**
     * This starts a run of eight menu_ fields, from 0x12a (298) through 0x131 (305), and ends just
     * before model_ because e precedes o at the second character.
     */
    public static final int menu_block_separation_padding = 0x7f07012a;
    public static final int menu_drawer_width = 0x7f07012b;
    public static final int menu_item_child_left_padding = 0x7f07012c;
    public static final int menu_item_drawable_padding = 0x7f07012d;
    public static final int menu_item_left_padding = 0x7f07012e;
    public static final int menu_item_top_padding = 0x7f07012f;
    public static final int menu_text_size_large = 0x7f070130;
    public static final int menu_text_size_small = 0x7f070131;
    public static final int model_button_corner_radius = 0x7f070132;
    public static final int model_button_padding = 0x7f070133;
    public static final int model_button_width = 0x7f070134;
    public static final int model_color_circle_radius = 0x7f070135;
    public static final int model_color_item_size = 0x7f070136;
    public static final int model_colors_list_height = 0x7f070137;
    public static final int model_shortcut_button_height = 0x7f070138;
    public static final int model_text_margin = 0x7f070139;
    public static final int model_text_size_largest = 0x7f07013a;
    public static final int model_text_size_medium = 0x7f07013b;
    public static final int model_variant_compare_button_height = 0x7f07013c;
    public static final int more_brands_bottom_padding = 0x7f07013d;
    public static final int more_brands_drawable_padding = 0x7f07013e;
    public static final int new_car_card_height = 0x7f07013f;
    public static final int news_card_height = 0x7f070140;
    public static final int news_corner_radius = 0x7f070141;
    public static final int news_logo_height = 0x7f070142;
    public static final int news_title_text_size = 0x7f070143;
    public static final int notification_action_icon_size = 0x7f070144;
    public static final int notification_action_text_size = 0x7f070145;
    public static final int notification_big_circle_margin = 0x7f070146;
    public static final int notification_content_margin_start = 0x7f070147;
    public static final int notification_large_icon_height = 0x7f070148;
    public static final int notification_large_icon_width = 0x7f070149;
    public static final int notification_main_column_padding_top = 0x7f07014a;
    public static final int notification_media_narrow_margin = 0x7f07014b;
    public static final int notification_right_icon_size = 0x7f07014c;
    public static final int notification_right_side_padding_top = 0x7f07014d;
    public static final int notification_small_icon_background_padding = 0x7f07014e;
    public static final int notification_small_icon_size_as_large = 0x7f07014f;
    public static final int notification_subtext_size = 0x7f070150;
    public static final int notification_top_pad = 0x7f070151;
    public static final int notification_top_pad_large_text = 0x7f070152;
    public static final int on_road_price_divider_height = 0x7f070153;
    public static final int phone_prefix_padding = 0x7f070154;
    public static final int progress_indicator_large_height = 0x7f070155;
    public static final int progress_indicator_small_height = 0x7f070156;
    public static final int related_video_item_preview_height = 0x7f070157;
    public static final int related_video_item_width = 0x7f070158;
    public static final int related_videos_image_corner_radius = 0x7f070159;
    public static final int result_counter_height = 0x7f07015a;
    /**
     * Worked index: 0x7f07015b minus 0x7f070000 is 0x15b, that is 347.
     */
    public static final int rupee_sign_padding_right = 0x7f07015b;
    public static final int schedule_fragment_edit_text_margin_top = 0x7f07015c;
    public static final int schedule_fragment_edit_text_size = 0x7f07015d;
    public static final int schedule_fragment_large_text_size = 0x7f07015e;
    public static final int schedule_fragment_medium_large_text_size = 0x7f07015f;
    public static final int schedule_fragment_medium_text_size = 0x7f070160;
    public static final int schedule_fragment_price_text_margin_top = 0x7f070161;
    public static final int schedule_fragment_price_view_margin_bottom = 0x7f070162;
    public static final int schedule_fragment_small_text_size = 0x7f070163;
    public static final int search_filter_text_size = 0x7f070164;
    public static final int search_label_height = 0x7f070165;
    public static final int search_no_result_label_size = 0x7f070166;
    public static final int search_result_counter_radius = 0x7f070167;
    public static final int search_result_counter_text_size = 0x7f070168;
    public static final int search_result_counter_vertical_padding = 0x7f070169;
    public static final int search_screen_padding = 0x7f07016a;
    public static final int search_screen_small_padding = 0x7f07016b;
    public static final int selected_image_radius = 0x7f07016c;
    public static final int selector_radiobox_selected_boundary = 0x7f07016d;
    public static final int selector_radiobox_unselected_boundary = 0x7f07016e;
    public static final int sell_car_button_drawable_padding = 0x7f07016f;
    public static final int sell_car_button_side_margin = 0x7f070170;
    public static final int sell_car_message_header_margin = 0x7f070171;
    public static final int sell_car_message_header_text_size = 0x7f070172;
    /**
     * This follows sell_car_message_header_text_size because, at the fifth character, underscore
     * (0x5f) precedes e (0x65). Index 0x173, that is 371.
     */
    public static final int seller_button_margin = 0x7f070173;
    public static final int special_offer_item_padding = 0x7f070174;
    public static final int special_offer_text_size = 0x7f070175;
    public static final int special_offer_title_text_size = 0x7f070176;
    public static final int spinner_bottom_margin = 0x7f070177;
    public static final int spinner_drawable_padding = 0x7f070178;
    public static final int spinner_title_right_padding = 0x7f070179;
    /**
     * The id does not change with device configuration, since it is a fixed constant. The pixel
     * value the platform resolves for it can change, for example with screen density. A size read
     * through the id and kept across a configuration change can therefore be out of date, while
     * the id itself stays valid. Index 0x17a, that is 378.
     */
    public static final int stroke_width = 0x7f07017a;
    public static final int tab_bar_height = 0x7f07017b;
    public static final int test_drive_font_size = 0x7f07017c;
    public static final int test_drive_label_height = 0x7f07017d;
    public static final int test_drive_left_padding = 0x7f07017e;
    public static final int text_size_operating_city = 0x7f07017f;
    public static final int text_size_title_operating_city = 0x7f070180;
    public static final int thank_you_message_header_bottom_margin = 0x7f070181;
    public static final int thank_you_message_header_text_size = 0x7f070182;
    public static final int title_text_size = 0x7f070183;
    public static final int tooltip_corner_radius = 0x7f070184;
    public static final int tooltip_horizontal_padding = 0x7f070185;
    public static final int tooltip_margin = 0x7f070186;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070187;
    public static final int tooltip_precise_anchor_threshold = 0x7f070188;
    public static final int tooltip_vertical_padding = 0x7f070189;
    public static final int tooltip_y_offset_non_touch = 0x7f07018a;
    public static final int tooltip_y_offset_touch = 0x7f07018b;
    /**
     * The name is used as it stands. It sorts after every tooltip_ name because, at the third
     * character, o (0x6f) precedes p (0x70). Index 0x18c, that is 396.
     */
    public static final int top_shadow_heigh = 0x7f07018c;
    public static final int tutorial_card_height = 0x7f07018d;
    public static final int tutorial_cross_side_margin = 0x7f07018e;
    public static final int upcoming_card_corner_radius = 0x7f07018f;
    public static final int upcoming_card_width = 0x7f070190;
    public static final int upcoming_divider_height = 0x7f070191;
    public static final int upcoming_item_logo_height = 0x7f070192;
    public static final int upcoming_item_side_padding = 0x7f070193;
    public static final int upcoming_item_top_padding = 0x7f070194;
    /**
     * Worked index: 0x195, that is 405, the sixth field from the end of the list.
     */
    public static final int variant_card_width = 0x7f070195;
    public static final int variant_details_value_width = 0x7f070196;
    public static final int variants_pager_height = 0x7f070197;
    public static final int video_preview_height = 0x7f070198;
    public static final int videos_card_height = 0x7f070199;
    public static final int voucher_pager_height = 0x7f07019a;
    /**
     * This is the last and highest value: 0x19b above the base, that is index 411. The list
     * therefore holds 412 entries, from index 0 to index 411, and voucher_pager_height just above
     * it is one lower at 0x7f07019a.
     */
    public static final int voucher_pager_item_height = 0x7f07019b;
}
