/*
 * Holds fixed integer view ids for the styled toast layout and related widgets. Toasty passes
 * toast_icon and toast_text to findViewById on the inflated toast layout. These values must match
 * the ids the layout carries at runtime; otherwise the lookup returns null and setting the icon or
 * text fails afterwards.
 */
package lib.toast.styled;

// View ids of the toast library's resources
public final class ToastIds {
    /**
     * Each constant is a plain int, so a value that no longer matches its resource is not caught
     * when compiling; it shows up only when a view lookup fails.
     */
    public static final int action_bar = 2131361847;
    public static final int action_bar_activity_content = 2131361848;
    public static final int action_bar_container = 2131361849;
    public static final int action_bar_root = 2131361850;
    public static final int action_bar_spinner = 2131361851;
    public static final int action_bar_subtitle = 2131361852;
    public static final int action_bar_title = 2131361853;
    public static final int action_container = 2131361855;
    public static final int action_context_bar = 2131361856;
    public static final int action_divider = 2131361861;
    public static final int action_image = 2131361865;
    public static final int action_menu_divider = 2131361867;
    public static final int action_menu_presenter = 2131361868;
    public static final int action_mode_bar = 2131361869;
    public static final int action_mode_bar_stub = 2131361870;
    public static final int action_mode_close_button = 2131361871;
    public static final int action_text = 2131361889;
    public static final int actions = 2131361891;
    public static final int activity_chooser_view_content = 2131361892;
    public static final int add = 2131361893;
    public static final int alertTitle = 2131361908;
    public static final int async = 2131361922;
    public static final int blocking = 2131361939;
    public static final int bottom = 2131361941;
    public static final int buttonPanel = 2131362012;
    public static final int checkbox = 2131362046;
    public static final int chronometer = 2131362054;
    public static final int content = 2131362065;
    public static final int contentPanel = 2131362066;
    public static final int custom = 2131362074;
    public static final int customPanel = 2131362075;
    public static final int decor_content_parent = 2131362091;
    public static final int default_activity_button = 2131362092;
    public static final int edit_query = 2131362129;
    public static final int end = 2131362158;
    public static final int expand_activities_button = 2131362173;
    public static final int expanded_menu = 2131362174;
    public static final int forever = 2131362206;
    public static final int group_divider = 2131362218;
    public static final int home = 2131362231;
    public static final int icon = 2131362239;
    public static final int icon_group = 2131362240;
    public static final int image = 2131362246;
    public static final int info = 2131362264;
    public static final int italic = 2131362267;
    public static final int left = 2131362299;
    public static final int line1 = 2131362301;
    public static final int line3 = 2131362302;
    public static final int listMode = 2131362343;
    public static final int list_item = 2131362344;
    public static final int message = 2131362429;
    public static final int multiply = 2131362471;
    public static final int none = 2131362513;
    public static final int normal = 2131362514;
    public static final int notification_background = 2131362517;
    public static final int notification_main_column = 2131362518;
    public static final int notification_main_column_container = 2131362519;
    public static final int parentPanel = 2131362533;
    public static final int progress_circular = 2131362571;
    public static final int progress_horizontal = 2131362572;
    public static final int radio = 2131362579;
    public static final int right = 2131362620;
    public static final int right_icon = 2131362621;
    public static final int right_side = 2131362622;
    public static final int screen = 2131362643;
    public static final int scrollIndicatorDown = 2131362645;
    public static final int scrollIndicatorUp = 2131362646;
    public static final int scrollView = 2131362647;
    public static final int search_badge = 2131362650;
    public static final int search_bar = 2131362651;
    public static final int search_button = 2131362652;
    public static final int search_close_btn = 2131362653;
    public static final int search_edit_frame = 2131362654;
    public static final int search_go_btn = 2131362655;
    public static final int search_mag_icon = 2131362656;
    public static final int search_plate = 2131362657;
    public static final int search_src_text = 2131362658;
    public static final int search_voice_btn = 2131362659;
    public static final int select_dialog_listview = 2131362665;
    public static final int shortcut = 2131362672;
    public static final int spacer = 2131362704;
    public static final int split_action_bar = 2131362706;
    public static final int src_atop = 2131362710;
    public static final int src_in = 2131362711;
    public static final int src_over = 2131362712;
    public static final int start = 2131362714;
    public static final int submenuarrow = 2131362729;
    public static final int submit_area = 2131362731;
    public static final int tabMode = 2131362737;
    public static final int tag_transition_group = 2131362745;
    public static final int tag_unhandled_key_event_manager = 2131362746;
    public static final int tag_unhandled_key_listeners = 2131362747;
    public static final int text = 2131362755;
    public static final int text2 = 2131362756;
    public static final int textSpacerNoButtons = 2131362758;
    public static final int textSpacerNoTitle = 2131362759;
    public static final int time = 2131362777;
    public static final int title = 2131362779;
    public static final int titleDividerNoCustom = 2131362782;
    public static final int title_template = 2131362784;
    /**
     * Used by Toasty.custom to find the ImageView that shows the icon, or that is hidden when no
     * icon is wanted.
     */
    public static final int toast_icon = 2131362788;
    public static final int toast_root = 2131362789;
    /**
     * Used by Toasty.custom to find the TextView that receives the message, text colour, typeface
     * and size.
     */
    public static final int toast_text = 2131362790;
    public static final int top = 2131362799;
    public static final int topPanel = 2131362800;
    public static final int uniform = 2131362917;
    public static final int up = 2131362923;
    public static final int wrap_content = 2131362956;
}
