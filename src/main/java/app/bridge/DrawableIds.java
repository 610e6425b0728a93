/*
 * Holds drawable resource ids as int fields on one final class, with no methods and no instance
 * state. Most fields are initialized with a literal on their declaration. Ten are blank finals
 * that the static block at the end of the class assigns, so they act differently when other code
 * compiles against them. All values share the upper half 0x7f08, are distinct, and rise in
 * declaration order, with gaps between them. Callers only read the fields, and no call order is
 * needed beyond the class being initialized before its blank finals are first read.
 */
package app.bridge;

/** Drawable resource ids. */
public final class DrawableIds {
    /**
     * A final primitive with a literal initializer is a compile-time constant, so javac copies
     * 0x7f08003b into every class that reads it. Changing the value here does nothing for callers
     * until they are recompiled. The same holds for every field below that has an initializer.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08003b;
    public static final int abc_action_bar_item_background_material = 0x7f08003c;
    public static final int abc_btn_borderless_material = 0x7f08003d;
    public static final int abc_btn_check_material = 0x7f08003e;
    public static final int abc_btn_check_material_anim = 0x7f08003f;
    /**
     * The two ids here differ by one (0x7f080040 and 0x7f080041), but a near name does not always
     * mean the next value. Look up each field by name and never compute one id from another.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080040;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080041;
    public static final int abc_btn_colored_material = 0x7f080042;
    public static final int abc_btn_default_mtrl_shape = 0x7f080043;
    public static final int abc_btn_radio_material = 0x7f080044;
    public static final int abc_btn_radio_material_anim = 0x7f080045;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080046;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080047;
    /**
     * These two ids are also consecutive, 0x7f080048 then 0x7f080049, though their name suffixes
     * jump from 00001 to 00012. Values follow declaration order, not the digits in the name.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080048;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080049;
    public static final int abc_cab_background_internal_bg = 0x7f08004a;
    public static final int abc_cab_background_top_material = 0x7f08004b;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08004c;
    public static final int abc_control_background_material = 0x7f08004d;
    public static final int abc_dialog_material_background = 0x7f08004e;
    public static final int abc_edit_text_material = 0x7f08004f;
    public static final int abc_ic_ab_back_material = 0x7f080050;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080051;
    public static final int abc_ic_clear_material = 0x7f080052;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080053;
    public static final int abc_ic_go_search_api_material = 0x7f080054;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080055;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080056;
    public static final int abc_ic_menu_overflow_material = 0x7f080057;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080058;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080059;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08005a;
    public static final int abc_ic_search_api_material = 0x7f08005b;
    public static final int abc_ic_voice_search_api_material = 0x7f08005c;
    public static final int abc_item_background_holo_dark = 0x7f08005d;
    public static final int abc_item_background_holo_light = 0x7f08005e;
    public static final int abc_list_divider_material = 0x7f08005f;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080060;
    public static final int abc_list_focused_holo = 0x7f080061;
    public static final int abc_list_longpressed_holo = 0x7f080062;
    public static final int abc_list_pressed_holo_dark = 0x7f080063;
    public static final int abc_list_pressed_holo_light = 0x7f080064;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080065;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080066;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080067;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080068;
    public static final int abc_list_selector_holo_dark = 0x7f080069;
    public static final int abc_list_selector_holo_light = 0x7f08006a;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08006b;
    public static final int abc_popup_background_mtrl_mult = 0x7f08006c;
    public static final int abc_ratingbar_indicator_material = 0x7f08006d;
    public static final int abc_ratingbar_material = 0x7f08006e;
    public static final int abc_ratingbar_small_material = 0x7f08006f;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080070;
    /**
     * Again consecutive (0x7f080071, 0x7f080072) while the name suffixes go 000 to 005. Loops or
     * offsets built on the suffix would reach the wrong field.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080071;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080072;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080073;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080074;
    public static final int abc_seekbar_thumb_material = 0x7f080075;
    public static final int abc_seekbar_tick_mark_material = 0x7f080076;
    public static final int abc_seekbar_track_material = 0x7f080077;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080078;
    public static final int abc_spinner_textfield_background_material = 0x7f080079;
    public static final int abc_star_black_48dp = 0x7f08007a;
    public static final int abc_star_half_black_48dp = 0x7f08007b;
    public static final int abc_switch_thumb_material = 0x7f08007c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08007d;
    public static final int abc_tab_indicator_material = 0x7f08007e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08007f;
    public static final int abc_text_cursor_material = 0x7f080080;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080081;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080082;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080083;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080084;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080085;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080086;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080087;
    public static final int abc_textfield_search_material = 0x7f080088;
    /**
     * The last id of the first contiguous run, which starts at 0x7f08003b and ends at 0x7f080089
     * with no gaps.
     */
    public static final int abc_vector_test = 0x7f080089;
    /**
     * The values jump from 0x7f080089 to 0x7f080096 here, so ids are not dense. Code that checks a
     * range or indexes an array by id offset must allow for missing values.
     */
    public static final int artwork_illust_point = 0x7f080096;
    public static final int artwork_illust_solution = 0x7f080097;
    /**
     * This is a blank final with no initializer. It gets its value, 0x7f080098, only in the static
     * block, and the compiler needs exactly one assignment there. Removing that assignment or
     * adding a second one is a compile error.
     */
    public static final int artwork_illust_wadelivery;
    /**
     * This is another blank final, assigned 0x7f08009c in the static block. Reads of it from other
     * classes go through the field at run time, so they see the value from this class's
     * initializer and not one copied in at compile time.
     */
    public static final int artwork_logo_wadiz_only_horizontal_white;
    /**
     * This line returns to a literal initializer. Its value 0x7f08009d follows straight after the
     * blank final above, so declaration order still matches value order across both kinds of
     * field.
     */
    public static final int artwork_logo_wadiz_video_logotype = 0x7f08009d;
    public static final int avd_hide_password = 0x7f08009e;
    public static final int avd_show_password = 0x7f08009f;
    /**
     * The values jump from 0x7f08009f to 0x7f0800dc. The four checkbox ids and four radio ids that
     * follow are consecutive.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800dc;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800dd;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800de;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800df;
    public static final int btn_radio_off_mtrl = 0x7f0800e0;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e1;
    public static final int btn_radio_on_mtrl = 0x7f0800e2;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e3;
    /**
     * The next gap runs from 0x7f0800e3 to 0x7f080149, and the five design ids after it are
     * contiguous.
     */
    public static final int design_fab_background = 0x7f080149;
    public static final int design_ic_visibility = 0x7f08014a;
    public static final int design_ic_visibility_off = 0x7f08014b;
    public static final int design_password_eye = 0x7f08014c;
    public static final int design_snackbar_background = 0x7f08014d;
    public static final int ic_arrow_back_black_24 = 0x7f080179;
    public static final int ic_call_answer = 0x7f080198;
    public static final int ic_call_answer_low = 0x7f080199;
    public static final int ic_call_answer_video = 0x7f08019a;
    public static final int ic_call_answer_video_low = 0x7f08019b;
    public static final int ic_call_decline = 0x7f08019c;
    public static final int ic_call_decline_low = 0x7f08019d;
    public static final int ic_camera_outline = 0x7f08019f;
    /**
     * This is a blank final assigned 0x7f0801a8 in the static block. Unlike the constant fields
     * nearby, it cannot be a switch case label or an annotation element value, because neither one
     * accepts a non-constant expression.
     */
    public static final int ic_check;
    /**
     * This is a blank final set to 0x7f0801ac in the static block. ic_chevron_right on the next
     * line is a true constant, so the two behave differently in a switch even though their names
     * look like a pair.
     */
    public static final int ic_chevron_down;
    public static final int ic_chevron_right = 0x7f0801ae;
    /**
     * This is a blank final set to 0x7f0801b1 in the static block, between the constant
     * ic_chevron_right (0x7f0801ae) and ic_clear_black_24 (0x7f0801b4).
     */
    public static final int ic_chevron_up;
    public static final int ic_clear_black_24 = 0x7f0801b4;
    public static final int ic_clock_black_24dp = 0x7f0801b5;
    /**
     * This is a blank final set to 0x7f0801b6. It sits directly after ic_clock_black_24dp
     * (0x7f0801b5), so the run stays ordered.
     */
    public static final int ic_close;
    public static final int ic_explore = 0x7f0801cb;
    public static final int ic_explore_unselected = 0x7f0801cc;
    public static final int ic_group_outline = 0x7f0801e6;
    public static final int ic_image_outline = 0x7f0801f5;
    /**
     * This is a blank final set to 0x7f0801f7 in the static block. It is the only such field
     * between ic_image_outline and ic_keyboard_black_24dp.
     */
    public static final int ic_info;
    public static final int ic_keyboard_black_24dp = 0x7f0801ff;
    public static final int ic_m3_chip_check = 0x7f08020f;
    public static final int ic_m3_chip_checked_circle = 0x7f080210;
    public static final int ic_m3_chip_close = 0x7f080211;
    public static final int ic_maker_academy = 0x7f080212;
    public static final int ic_mode_edit_outline = 0x7f08021a;
    public static final int ic_mtrl_checked_circle = 0x7f08021c;
    public static final int ic_mtrl_chip_checked_black = 0x7f08021d;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08021e;
    public static final int ic_mtrl_chip_close_circle = 0x7f08021f;
    public static final int ic_notification_on_outline = 0x7f080239;
    /**
     * This is a blank final set to 0x7f080276. The next value, ic_school, is 0x7f08027a.
     */
    public static final int ic_refresh;
    public static final int ic_school = 0x7f08027a;
    /**
     * This is a blank final set to 0x7f08027b. It sits between the constants ic_school
     * (0x7f08027a) and ic_search_black_24 (0x7f08027c), one id from each.
     */
    public static final int ic_search;
    public static final int ic_search_black_24 = 0x7f08027c;
    /**
     * This is the last blank final declared, set to 0x7f08029b in the static block. The constants
     * resume on the next line at 0x7f080306.
     */
    public static final int ic_temporary_error;
    /**
     * This starts a run of contiguous ids, 0x7f080306 through 0x7f08031a. It stays unbroken even
     * where the name prefix changes from m3 to material.
     */
    public static final int m3_appbar_background = 0x7f080306;
    public static final int m3_avd_hide_password = 0x7f080307;
    public static final int m3_avd_show_password = 0x7f080308;
    public static final int m3_password_eye = 0x7f080309;
    public static final int m3_popupmenu_background_overlay = 0x7f08030a;
    public static final int m3_radiobutton_ripple = 0x7f08030b;
    public static final int m3_selection_control_ripple = 0x7f08030c;
    public static final int m3_tabs_background = 0x7f08030d;
    public static final int m3_tabs_line_indicator = 0x7f08030e;
    public static final int m3_tabs_rounded_line_indicator = 0x7f08030f;
    public static final int m3_tabs_transparent_background = 0x7f080310;
    public static final int material_cursor_drawable = 0x7f080311;
    public static final int material_ic_calendar_black_24dp = 0x7f080312;
    public static final int material_ic_clear_black_24dp = 0x7f080313;
    public static final int material_ic_edit_black_24dp = 0x7f080314;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080315;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080316;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080317;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080318;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080319;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08031a;
    /**
     * This run goes from 0x7f080326 to 0x7f08034a with no gaps. It covers the checkbox,
     * switch-thumb and tabs ids below.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f080326;
    public static final int mtrl_checkbox_button = 0x7f080327;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080328;
    public static final int mtrl_checkbox_button_icon = 0x7f080329;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08032a;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08032b;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08032c;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08032d;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08032e;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08032f;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080330;
    public static final int mtrl_dialog_background = 0x7f080331;
    public static final int mtrl_dropdown_arrow = 0x7f080332;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080333;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080334;
    public static final int mtrl_ic_cancel = 0x7f080335;
    public static final int mtrl_ic_check_mark = 0x7f080336;
    public static final int mtrl_ic_checkbox_checked = 0x7f080337;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f080338;
    public static final int mtrl_ic_error = 0x7f080339;
    public static final int mtrl_ic_indeterminate = 0x7f08033a;
    public static final int mtrl_navigation_bar_item_background = 0x7f08033b;
    public static final int mtrl_popupmenu_background = 0x7f08033c;
    public static final int mtrl_popupmenu_background_overlay = 0x7f08033d;
    public static final int mtrl_switch_thumb = 0x7f08033e;
    public static final int mtrl_switch_thumb_checked = 0x7f08033f;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f080340;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080341;
    public static final int mtrl_switch_thumb_pressed = 0x7f080342;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f080343;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080344;
    public static final int mtrl_switch_thumb_unchecked = 0x7f080345;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080346;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080347;
    public static final int mtrl_switch_track = 0x7f080348;
    public static final int mtrl_switch_track_decoration = 0x7f080349;
    public static final int mtrl_tabs_default_indicator = 0x7f08034a;
    /**
     * There are gaps on both sides of this id: it comes after 0x7f08034a and before 0x7f080351.
     */
    public static final int navigation_empty_icon = 0x7f08034f;
    public static final int notification_action_background = 0x7f080351;
    public static final int notification_bg = 0x7f080352;
    public static final int notification_bg_low = 0x7f080353;
    public static final int notification_bg_low_normal = 0x7f080354;
    public static final int notification_bg_low_pressed = 0x7f080355;
    public static final int notification_bg_normal = 0x7f080356;
    public static final int notification_bg_normal_pressed = 0x7f080357;
    public static final int notification_icon_background = 0x7f080358;
    public static final int notification_oversize_large_icon_bg = 0x7f080359;
    public static final int notification_template_icon_bg = 0x7f08035a;
    public static final int notification_template_icon_low_bg = 0x7f08035b;
    public static final int notification_tile_bg = 0x7f08035c;
    public static final int notify_panel_notification_icon_bg = 0x7f08035e;
    /**
     * The values jump from 0x7f08035e to 0x7f0803ce and then to 0x7f0803e4. These are the widest
     * steps in the class.
     */
    public static final int shape_round_corner_16_solid_grey_100 = 0x7f0803ce;
    public static final int shape_round_corner_4_solid_grey_100 = 0x7f0803e4;
    public static final int template_mode_edit = 0x7f080429;
    /**
     * Its value is 0x7f08042b, which is two above template_mode_edit (0x7f080429), so one value is
     * skipped.
     */
    public static final int test_level_drawable = 0x7f08042b;
    public static final int tooltip_frame_dark = 0x7f08042d;
    /**
     * This is the highest id declared, at 0x7f08042e. Any new field added after it with a literal
     * keeps the rise in value only if its id is larger.
     */
    public static final int tooltip_frame_light = 0x7f08042e;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The static block runs once, when the class is initialized on first active use. Reading
        // one of these blank finals from another class triggers that run, but reading a constant
        // field does not, because its value was already inlined. Each statement assigns one of the
        // ten blank finals declared above, and the order of assignments does not matter.
        artwork_illust_wadelivery = 0x7f080098;
        artwork_logo_wadiz_only_horizontal_white = 0x7f08009c;
        ic_check = 0x7f0801a8;
        ic_chevron_down = 0x7f0801ac;
        ic_chevron_up = 0x7f0801b1;
        ic_close = 0x7f0801b6;
        ic_info = 0x7f0801f7;
        ic_refresh = 0x7f080276;
        ic_search = 0x7f08027b;
        // Once this last assignment runs, every blank final in the class has its value. Any field
        // declared without an initializer needs its own line in this block, or the class fails to
        // compile.
        ic_temporary_error = 0x7f08029b;
    }
}
