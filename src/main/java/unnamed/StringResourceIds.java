/*
 * Declares named int identifiers as public static final constants, listed in ascending order with
 * no value used twice. Because each has a constant initializer, Java treats them as compile-time
 * constants and copies the literal into every class that reads one, so a value changed here
 * reaches those classes only after they are recompiled. The values fall into runs of consecutive
 * numbers broken by gaps, which the comments below trace.
 */
package unnamed;

public final class StringResourceIds {
    /**
     * The first run has twenty-seven consecutive values, 2131755019 through 2131755045, one per
     * line down to abc_toolbar_collapse_description.
     */
    public static final int abc_action_bar_home_description = 2131755019;

    public static final int abc_action_bar_up_description = 2131755020;

    public static final int abc_action_menu_overflow_description = 2131755021;

    public static final int abc_action_mode_done = 2131755022;

    public static final int abc_activity_chooser_view_see_all = 2131755023;

    public static final int abc_activitychooserview_choose_application = 2131755024;

    public static final int abc_capital_off = 2131755025;

    public static final int abc_capital_on = 2131755026;

    public static final int abc_menu_alt_shortcut_label = 2131755027;

    public static final int abc_menu_ctrl_shortcut_label = 2131755028;

    public static final int abc_menu_delete_shortcut_label = 2131755029;

    public static final int abc_menu_enter_shortcut_label = 2131755030;

    public static final int abc_menu_function_shortcut_label = 2131755031;

    public static final int abc_menu_meta_shortcut_label = 2131755032;

    public static final int abc_menu_shift_shortcut_label = 2131755033;

    public static final int abc_menu_space_shortcut_label = 2131755034;

    public static final int abc_menu_sym_shortcut_label = 2131755035;

    public static final int abc_prepend_shortcut_label = 2131755036;

    public static final int abc_search_hint = 2131755037;

    public static final int abc_searchview_description_clear = 2131755038;

    public static final int abc_searchview_description_query = 2131755039;

    public static final int abc_searchview_description_search = 2131755040;

    public static final int abc_searchview_description_submit = 2131755041;

    public static final int abc_searchview_description_voice = 2131755042;

    public static final int abc_shareactionprovider_share_with = 2131755043;

    public static final int abc_shareactionprovider_share_with_application = 2131755044;

    public static final int abc_toolbar_collapse_description = 2131755045;

    /**
     * The sequence jumps here from 2131755045 to 2131755051, so the five values in between have no
     * name in this class and an id cannot be reached by stepping one from its neighbour across
     * this point.
     */
    public static final int album = 2131755051;

    public static final int appbar_scrolling_view_behavior = 2131755053;

    /**
     * Gaps continue through this block: 2131755053 to 2131755060 skips six values, and 2131755063
     * then skips two more.
     */
    public static final int bottom_sheet_behavior = 2131755060;

    public static final int camera = 2131755063;

    /**
     * Five consecutive values, 2131755068 through 2131755072, run from here to
     * clear_text_end_icon_content_description.
     */
    public static final int character_counter_content_description = 2131755068;

    public static final int character_counter_overflowed_content_description = 2131755069;

    public static final int character_counter_pattern = 2131755070;

    public static final int chip_text = 2131755071;

    public static final int clear_text_end_icon_content_description = 2131755072;

    /**
     * done and done_all are adjacent at 2131755102 and 2131755103, after a gap of twenty-nine
     * values from 2131755072.
     */
    public static final int done = 2131755102;

    public static final int done_all = 2131755103;

    /**
     * 2131755107, 2131755109, 2131755112 and 2131755113 follow with small gaps, so neighbouring
     * names in this block are not always one apart.
     */
    public static final int error_icon_content_description = 2131755107;

    public static final int exposed_dropdown_menu_content_description = 2131755109;

    public static final int fab_transformation_scrim_behavior = 2131755112;

    public static final int fab_transformation_sheet_behavior = 2131755113;

    /**
     * Three consecutive values, 2131755135 to 2131755137, end at image.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131755135;

    public static final int icon_content_description = 2131755136;

    public static final int image = 2131755137;

    /**
     * Nine consecutive values start here, from 2131755168 for msg_error through 2131755176 for
     * mtrl_chip_close_icon_content_description, crossing from the msg_ names into the mtrl_ names.
     */
    public static final int msg_error = 2131755168;

    public static final int msg_full_image = 2131755169;

    public static final int msg_loading_image = 2131755170;

    public static final int msg_minimum_image = 2131755171;

    public static final int msg_no_image = 2131755172;

    public static final int msg_no_selected = 2131755173;

    public static final int msg_permission = 2131755174;

    public static final int mtrl_badge_numberless_content_description = 2131755175;

    public static final int mtrl_chip_close_icon_content_description = 2131755176;

    /**
     * 2131755177 is skipped; from 2131755178 a run of thirty-two consecutive values reaches
     * 2131755209 at mtrl_picker_toggle_to_year_selection.
     */
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755178;

    /**
     * Within this run each id is the one above plus one, for example mtrl_picker_a11y_next_month
     * is 2131755178 + 1 = 2131755179.
     */
    public static final int mtrl_picker_a11y_next_month = 2131755179;

    public static final int mtrl_picker_a11y_prev_month = 2131755180;

    public static final int mtrl_picker_announce_current_selection = 2131755181;

    public static final int mtrl_picker_cancel = 2131755182;

    public static final int mtrl_picker_confirm = 2131755183;

    public static final int mtrl_picker_date_header_selected = 2131755184;

    public static final int mtrl_picker_date_header_title = 2131755185;

    public static final int mtrl_picker_date_header_unselected = 2131755186;

    public static final int mtrl_picker_day_of_week_column_header = 2131755187;

    public static final int mtrl_picker_invalid_format = 2131755188;

    public static final int mtrl_picker_invalid_format_example = 2131755189;

    public static final int mtrl_picker_invalid_format_use = 2131755190;

    public static final int mtrl_picker_invalid_range = 2131755191;

    public static final int mtrl_picker_navigate_to_year_description = 2131755192;

    public static final int mtrl_picker_out_of_range = 2131755193;

    public static final int mtrl_picker_range_header_only_end_selected = 2131755194;

    public static final int mtrl_picker_range_header_only_start_selected = 2131755195;

    public static final int mtrl_picker_range_header_selected = 2131755196;

    public static final int mtrl_picker_range_header_title = 2131755197;

    public static final int mtrl_picker_range_header_unselected = 2131755198;

    public static final int mtrl_picker_save = 2131755199;

    public static final int mtrl_picker_text_input_date_hint = 2131755200;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755201;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755202;

    public static final int mtrl_picker_text_input_day_abbr = 2131755203;

    public static final int mtrl_picker_text_input_month_abbr = 2131755204;

    public static final int mtrl_picker_text_input_year_abbr = 2131755205;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755206;

    public static final int mtrl_picker_toggle_to_day_selection = 2131755207;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755208;

    public static final int mtrl_picker_toggle_to_year_selection = 2131755209;

    /**
     * After a gap from 2131755209, five consecutive values run 2131755217 through 2131755221.
     */
    public static final int password_toggle_content_description = 2131755217;

    public static final int path_password_eye = 2131755218;

    public static final int path_password_eye_mask_strike_through = 2131755219;

    public static final int path_password_eye_mask_visible = 2131755220;

    public static final int path_password_strike_through = 2131755221;

    /**
     * The last four values are sparse, 2131755237, 2131755242, 2131755245 and 2131755252, and
     * 2131755252 is the largest value in the class.
     */
    public static final int search_menu_title = 2131755237;

    public static final int status_bar_notification_info_overflow = 2131755242;

    public static final int str_all_view = 2131755245;

    public static final int title_toolbar = 2131755252;
}
