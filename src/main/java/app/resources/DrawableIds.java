/*
 * Holds a fixed table of named int identifiers as public static final fields of one class, with no
 * methods and no mutable state. Most fields get their value from a constant initializer, while
 * nine are blank finals that receive theirs in the static initializer at the end, which runs once
 * when the class is first initialized. Read in declaration order, the values rise strictly from
 * 2131230779 to 2131231843, and no two fields share a value. The names run in ASCII order too, so
 * sorting by name and sorting by number give the same sequence.
 */
package app.resources;

/**
 * Declared final so it can't be subclassed; every member is a static field, so callers read each
 * value through the class name and never need an instance.
 */
public final class DrawableIds {
  /**
   * A final field with a constant initializer is a compile-time constant, so javac copies
   * 2131230779 into each class that reads it. After a value here changes, those classes keep the
   * old number until they are recompiled as well. Such a field may also serve as a switch case
   * label or an annotation element value.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230779;

  public static final int abc_action_bar_item_background_material = 2131230780;

  public static final int abc_btn_borderless_material = 2131230781;

  public static final int abc_btn_check_material = 2131230782;

  public static final int abc_btn_check_material_anim = 2131230783;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230784;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230785;

  public static final int abc_btn_colored_material = 2131230786;

  public static final int abc_btn_default_mtrl_shape = 2131230787;

  public static final int abc_btn_radio_material = 2131230788;

  public static final int abc_btn_radio_material_anim = 2131230789;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230790;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230791;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230792;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230793;

  public static final int abc_cab_background_internal_bg = 2131230794;

  public static final int abc_cab_background_top_material = 2131230795;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230796;

  public static final int abc_control_background_material = 2131230797;

  public static final int abc_dialog_material_background = 2131230798;

  public static final int abc_edit_text_material = 2131230799;

  public static final int abc_ic_ab_back_material = 2131230800;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230801;

  public static final int abc_ic_clear_material = 2131230802;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230803;

  public static final int abc_ic_go_search_api_material = 2131230804;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230805;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230806;

  public static final int abc_ic_menu_overflow_material = 2131230807;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230808;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230809;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230810;

  public static final int abc_ic_search_api_material = 2131230811;

  public static final int abc_ic_voice_search_api_material = 2131230812;

  public static final int abc_item_background_holo_dark = 2131230813;

  public static final int abc_item_background_holo_light = 2131230814;

  public static final int abc_list_divider_material = 2131230815;

  public static final int abc_list_divider_mtrl_alpha = 2131230816;

  public static final int abc_list_focused_holo = 2131230817;

  public static final int abc_list_longpressed_holo = 2131230818;

  public static final int abc_list_pressed_holo_dark = 2131230819;

  public static final int abc_list_pressed_holo_light = 2131230820;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230821;

  public static final int abc_list_selector_background_transition_holo_light = 2131230822;

  public static final int abc_list_selector_disabled_holo_dark = 2131230823;

  public static final int abc_list_selector_disabled_holo_light = 2131230824;

  public static final int abc_list_selector_holo_dark = 2131230825;

  public static final int abc_list_selector_holo_light = 2131230826;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230827;

  public static final int abc_popup_background_mtrl_mult = 2131230828;

  public static final int abc_ratingbar_indicator_material = 2131230829;

  public static final int abc_ratingbar_material = 2131230830;

  public static final int abc_ratingbar_small_material = 2131230831;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230832;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230833;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230834;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230835;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230836;

  public static final int abc_seekbar_thumb_material = 2131230837;

  public static final int abc_seekbar_tick_mark_material = 2131230838;

  public static final int abc_seekbar_track_material = 2131230839;

  public static final int abc_spinner_mtrl_am_alpha = 2131230840;

  public static final int abc_spinner_textfield_background_material = 2131230841;

  public static final int abc_star_black_48dp = 2131230842;

  public static final int abc_star_half_black_48dp = 2131230843;

  public static final int abc_switch_thumb_material = 2131230844;

  public static final int abc_switch_track_mtrl_alpha = 2131230845;

  public static final int abc_tab_indicator_material = 2131230846;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230847;

  public static final int abc_text_cursor_material = 2131230848;

  public static final int abc_text_select_handle_left_mtrl = 2131230849;

  public static final int abc_text_select_handle_middle_mtrl = 2131230850;

  public static final int abc_text_select_handle_right_mtrl = 2131230851;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230852;

  public static final int abc_textfield_default_mtrl_alpha = 2131230853;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230854;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230855;

  public static final int abc_textfield_search_material = 2131230856;

  /**
   * Closes a run of 79 fields whose values step by exactly one: 2131230779 plus 78 gives
   * 2131230857, one step per declaration from the top of the class to here.
   */
  public static final int abc_vector_test = 2131230857;

  /**
   * From here the values still rise with each declaration but not always by one; 2131230857 above
   * is followed by 2131230878, a step of 21.
   */
  public static final int avd_hide_password = 2131230878;

  public static final int avd_show_password = 2131230879;

  public static final int btn_checkbox_checked_mtrl = 2131230940;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230941;

  public static final int btn_checkbox_unchecked_mtrl = 2131230942;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230943;

  public static final int btn_radio_off_mtrl = 2131230944;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230945;

  public static final int btn_radio_on_mtrl = 2131230946;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230947;

  /**
   * These nineteen fields form another run with steps of one: 2131231026 plus 18 gives 2131231044
   * at common_google_signin_btn_text_light_normal_background.
   */
  public static final int common_full_open_on_phone = 2131231026;

  public static final int common_google_signin_btn_icon_dark = 2131231027;

  public static final int common_google_signin_btn_icon_dark_focused = 2131231028;

  public static final int common_google_signin_btn_icon_dark_normal = 2131231029;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231030;

  public static final int common_google_signin_btn_icon_disabled = 2131231031;

  public static final int common_google_signin_btn_icon_light = 2131231032;

  public static final int common_google_signin_btn_icon_light_focused = 2131231033;

  public static final int common_google_signin_btn_icon_light_normal = 2131231034;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131231035;

  public static final int common_google_signin_btn_text_dark = 2131231036;

  public static final int common_google_signin_btn_text_dark_focused = 2131231037;

  public static final int common_google_signin_btn_text_dark_normal = 2131231038;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131231039;

  public static final int common_google_signin_btn_text_disabled = 2131231040;

  public static final int common_google_signin_btn_text_light = 2131231041;

  public static final int common_google_signin_btn_text_light_focused = 2131231042;

  public static final int common_google_signin_btn_text_light_normal = 2131231043;

  public static final int common_google_signin_btn_text_light_normal_background = 2131231044;

  public static final int design_fab_background = 2131231049;

  public static final int design_ic_visibility = 2131231050;

  public static final int design_ic_visibility_off = 2131231051;

  public static final int design_password_eye = 2131231052;

  public static final int design_snackbar_background = 2131231053;

  /**
   * Each of these two fields is one above the other, while the step from 2131231053 above is 20,
   * so adjacent names need not have adjacent values.
   */
  public static final int googleg_disabled_color_18 = 2131231073;

  public static final int googleg_standard_color_18 = 2131231074;

  /**
   * The three values from here on, 2131231157, 2131231231 and 2131231260, are far apart, yet each
   * is still larger than the one before.
   */
  public static final int ic_clock_black_24dp = 2131231157;

  public static final int ic_keyboard_black_24dp = 2131231231;

  public static final int ic_mtrl_checked_circle = 2131231260;

  public static final int ic_mtrl_chip_checked_black = 2131231261;

  public static final int ic_mtrl_chip_checked_circle = 2131231262;

  public static final int ic_mtrl_chip_close_circle = 2131231263;

  /**
   * Starts a run of ten fields ending at 2131231514 with material_ic_menu_arrow_up_black_24dp,
   * since 2131231505 plus 9 gives 2131231514.
   */
  public static final int material_cursor_drawable = 2131231505;

  public static final int material_ic_calendar_black_24dp = 2131231506;

  public static final int material_ic_clear_black_24dp = 2131231507;

  public static final int material_ic_edit_black_24dp = 2131231508;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231509;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231510;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231511;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231512;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231513;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231514;

  public static final int mtrl_dialog_background = 2131231537;

  public static final int mtrl_dropdown_arrow = 2131231538;

  public static final int mtrl_ic_arrow_drop_down = 2131231539;

  public static final int mtrl_ic_arrow_drop_up = 2131231540;

  public static final int mtrl_ic_cancel = 2131231541;

  public static final int mtrl_ic_error = 2131231545;

  public static final int mtrl_popupmenu_background = 2131231548;

  public static final int mtrl_tabs_default_indicator = 2131231562;

  public static final int navigation_empty_icon = 2131231567;

  public static final int notification_action_background = 2131231569;

  public static final int notification_bg = 2131231570;

  public static final int notification_bg_low = 2131231571;

  public static final int notification_bg_low_normal = 2131231572;

  public static final int notification_bg_low_pressed = 2131231573;

  public static final int notification_bg_normal = 2131231574;

  public static final int notification_bg_normal_pressed = 2131231575;

  public static final int notification_icon_background = 2131231576;

  public static final int notification_template_icon_bg = 2131231578;

  public static final int notification_template_icon_low_bg = 2131231579;

  public static final int notification_tile_bg = 2131231580;

  public static final int notify_panel_notification_icon_bg = 2131231582;

  /**
   * After 2131231582 above, this value is 205 higher, the largest step in the class, and ordering
   * still holds.
   */
  public static final int test_level_drawable = 2131231787;

  public static final int tooltip_frame_dark = 2131231789;

  public static final int tooltip_frame_light = 2131231790;

  /**
   * A blank final with no initializer here; it takes 2131231800 in the static initializer below,
   * which keeps it between 2131231790 above and 2131231801 below. It is not a compile-time
   * constant, so readers fetch it from this class at run time, reading it triggers class
   * initialization, and it can't be used as a switch case label or annotation element.
   */
  public static final int zma_default_notification_icon;

  /**
   * Starts a run with steps of one that reaches 2131231826 at
   * zuia_image_cell_message_outbound_shape_single, twenty-six fields in all.
   */
  public static final int zuia_animation_loading_juggle = 2131231801;

  public static final int zuia_animation_typing_indicator = 2131231802;

  public static final int zuia_attachment_button_background = 2131231803;

  public static final int zuia_avatar_circular_background = 2131231804;

  public static final int zuia_avatar_default = 2131231805;

  public static final int zuia_conversation_avatar_default = 2131231806;

  public static final int zuia_conversations_unread_messages_cell_shape = 2131231807;

  public static final int zuia_cursor_background = 2131231808;

  public static final int zuia_ic_arrow_back = 2131231809;

  public static final int zuia_ic_attach = 2131231810;

  public static final int zuia_ic_camera = 2131231811;

  public static final int zuia_ic_carousel_button_circle = 2131231812;

  public static final int zuia_ic_carousel_button_ripple = 2131231813;

  public static final int zuia_ic_carousel_cell_action_disabled = 2131231814;

  public static final int zuia_ic_carousel_cell_action_ripple = 2131231815;

  public static final int zuia_ic_carousel_cell_action_ripple_bottom = 2131231816;

  public static final int zuia_ic_carousel_cell_border_shape = 2131231817;

  public static final int zuia_ic_carousel_next_arrow = 2131231818;

  public static final int zuia_ic_carousel_prev_arrow = 2131231819;

  public static final int zuia_ic_file = 2131231820;

  public static final int zuia_ic_gallery = 2131231821;

  public static final int zuia_ic_send = 2131231822;

  public static final int zuia_image_cell_message_inbound_shape_middle = 2131231823;

  public static final int zuia_image_cell_message_inbound_shape_single = 2131231824;

  public static final int zuia_image_cell_message_outbound_shape_middle = 2131231825;

  public static final int zuia_image_cell_message_outbound_shape_single = 2131231826;

  /**
   * The eight blank finals from here to zuia_message_cell_outbound_shape_top get 2131231827
   * through 2131231834 in the static initializer, exactly the values between 2131231826 above and
   * 2131231835 below, so the steps of one continue unbroken from 2131231801 to 2131231843 across
   * both ways of assigning.
   */
  public static final int zuia_message_cell_inbound_shape_bottom;

  public static final int zuia_message_cell_inbound_shape_middle;

  public static final int zuia_message_cell_inbound_shape_single;

  public static final int zuia_message_cell_inbound_shape_top;

  public static final int zuia_message_cell_outbound_shape_bottom;

  public static final int zuia_message_cell_outbound_shape_middle;

  public static final int zuia_message_cell_outbound_shape_single;

  public static final int zuia_message_cell_outbound_shape_top;

  /**
   * Last run, nine fields from 2131231835 to 2131231843; the final value is the largest in the
   * class and, like every other, is positive and far below Integer.MAX_VALUE, 2147483647.
   */
  public static final int zuia_message_status_inbound = 2131231835;

  public static final int zuia_message_status_outbound_failed = 2131231836;

  public static final int zuia_message_status_outbound_sending = 2131231837;

  public static final int zuia_message_status_outbound_sent = 2131231838;

  public static final int zuia_quick_reply_option_background = 2131231839;

  public static final int zuia_reload_icon = 2131231840;

  public static final int zuia_retry_image = 2131231841;

  public static final int zuia_skeleton_loader_inbound = 2131231842;

  public static final int zuia_skeleton_loader_outbound = 2131231843;

  static {
    // Runs once, during class initialization, and assigns each of the nine blank finals exactly
    // once. Java rejects the class if a blank static final is left unassigned or assigned twice,
    // so each such field above has one matching line here and no more. Until this block finishes,
    // code running inside initialization could observe these nine as 0.
    zma_default_notification_icon = 2131231800;
    // The assignments follow declaration order, but none reads another field, so reordering these
    // lines changes no value.
    zuia_message_cell_inbound_shape_bottom = 2131231827;
    zuia_message_cell_inbound_shape_middle = 2131231828;
    zuia_message_cell_inbound_shape_single = 2131231829;
    zuia_message_cell_inbound_shape_top = 2131231830;
    zuia_message_cell_outbound_shape_bottom = 2131231831;
    zuia_message_cell_outbound_shape_middle = 2131231832;
    zuia_message_cell_outbound_shape_single = 2131231833;
    // Ends the assignments with 2131231834, one below zuia_message_status_inbound, which keeps the
    // strict rise across the whole class.
    zuia_message_cell_outbound_shape_top = 2131231834;
  }
}
