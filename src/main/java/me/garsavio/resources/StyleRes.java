package me.garsavio.resources;

/**
 * These are style ids with type byte 0x08. Fields are listed by name, but the ids follow another
 * order, so a name's position here says nothing about its value. For example, Garsavio40 =
 * 0x7f080045 (entry 69) sits below Garsavio40_ActionBar = 0x7f080048 and above Garsavio40_Activity =
 * 0x7f080046. Every value must come from the resource table; never derive one from alphabetical
 * neighbours.
 */
public final class StyleRes {
	public static int AnimationActivity = 0x7f080038;
	public static int Animations = 0x7f08002c;
	/**
	 * AppBaseTheme has entry index 0 (0x7f080000), so no style id here is zero either.
	 */
	public static int AppBaseTheme = 0x7f080000;
	public static int AppTheme = 0x7f080001;
	/**
	 * An underscore in a style field name stands for a dot in the resource's style name; for
	 * example, Garsavio40_Button is the id of the style named Garsavio40.Button. The field names
	 * therefore have to keep that mapping, or they stop matching the resource.
	 */
	public static int Garsavio = 0x7f08003b;
	/**
	 * The "Garsavio" and "Garsavio40" families each have their own ids, from 0x7f08003b and 0x7f080045
	 * onward. A style and its dotted children are separate resources, not offsets from the
	 * parent's id.
	 */
	public static int Garsavio40 = 0x7f080045;
	public static int Garsavio40_ActionBar = 0x7f080048;
	public static int Garsavio40_ActionBarBackButton = 0x7f080049;
	public static int Garsavio40_ActionBarButton = 0x7f08004a;
	public static int Garsavio40_ActionBarTitle = 0x7f08004b;
	public static int Garsavio40_Activity = 0x7f080046;
	public static int Garsavio40_Activity_Background = 0x7f080047;
	public static int Garsavio40_Button = 0x7f08004f;
	public static int Garsavio40_Button_DarkGray = 0x7f080052;
	public static int Garsavio40_Button_Gray = 0x7f080051;
	/**
	 * The H48 variants sit at indices 0x53 and 0x54, after both plain colour variants at 0x50 and
	 * 0x51 and after DarkGray at 0x52. Variants of one button are not grouped by id.
	 */
	public static int Garsavio40_Button_Gray_H48 = 0x7f080054;
	public static int Garsavio40_Button_Green = 0x7f080050;
	public static int Garsavio40_Button_Green_H48 = 0x7f080053;
	public static int Garsavio40_GroupedList = 0x7f080055;
	public static int Garsavio40_GroupedList_ListCell = 0x7f080059;
	public static int Garsavio40_GroupedList_ListCell_Lower = 0x7f08005c;
	public static int Garsavio40_GroupedList_ListCell_Middle = 0x7f08005d;
	public static int Garsavio40_GroupedList_ListCell_SectionTitle = 0x7f08005f;
	public static int Garsavio40_GroupedList_ListCell_Single = 0x7f08005a;
	public static int Garsavio40_GroupedList_ListCell_Upper = 0x7f08005b;
	public static int Garsavio40_GroupedList_ListDivider = 0x7f080057;
	public static int Garsavio40_GroupedList_ListDivider_SectionTitleDivider = 0x7f080058;
	public static int Garsavio40_GroupedList_ListView = 0x7f080056;
	public static int Garsavio40_GroupedList_ListView_Text = 0x7f08005e;
	public static int Garsavio40_GroupedList_SectionTitleDivider = 0x7f080060;
	public static int Garsavio40_ImageView = 0x7f08004c;
	public static int Garsavio40_ImageView_Portrait = 0x7f08004d;
	public static int Garsavio40_ImageView_Portrait_Small = 0x7f08004e;
	public static int Garsavio_Activity = 0x7f08003f;
	public static int Garsavio_Activity_Background = 0x7f080040;
	public static int Garsavio_CommonBackground = 0x7f08003e;
	public static int Garsavio_ListCell = 0x7f080041;
	public static int Garsavio_ListCell_Bkg1 = 0x7f080042;
	public static int Garsavio_ListCell_Bkg2 = 0x7f080043;
	public static int Garsavio_ListCell_Bkg3 = 0x7f080044;
	public static int Garsavio_NaviBar = 0x7f08003c;
	public static int Garsavio_NaviBar_Background = 0x7f08003d;
	public static int FullScreenDialog = 0x7f080032;
	public static int NotificationText = 0x7f080030;
	public static int NotificationTitle = 0x7f080031;
	public static int PupTopScreenDialog = 0x7f080037;
	/**
	 * QDTheme, cyDialogTheme and the two dialog animation styles are used as named. Their values
	 * follow the same type-0x08 rule as every other style.
	 */
	public static int QDTheme = 0x7f080004;
	public static int RatingBar = 0x7f08003a;
	public static int RatingBarDefinition = 0x7f080035;
	public static int SelectScreenDialog = 0x7f080033;
	/**
	 * In the TextAppearance family, size and colour variants are scattered across indices 0x09 to
	 * 0x2f. Only the name, not the id order, identifies a variant.
	 */
	public static int TextAppearance = 0x7f080009;
	public static int TextAppearance_HistoryList = 0x7f08002d;
	public static int TextAppearance_HistoryList_Status = 0x7f08002f;
	public static int TextAppearance_HistoryList_Time = 0x7f08002e;
	public static int TextAppearance_Huge = 0x7f08000d;
	public static int TextAppearance_Large = 0x7f08001d;
	public static int TextAppearance_Large_Black = 0x7f080022;
	public static int TextAppearance_Large_Blue = 0x7f080021;
	public static int TextAppearance_Large_Bold = 0x7f08001e;
	public static int TextAppearance_Large_Gray = 0x7f080020;
	public static int TextAppearance_Large_Linked = 0x7f080023;
	public static int TextAppearance_Large_White = 0x7f08001f;
	public static int TextAppearance_Larger = 0x7f080014;
	public static int TextAppearance_Larger_Black = 0x7f080015;
	public static int TextAppearance_Larger_Blue = 0x7f080018;
	public static int TextAppearance_Larger_Bold = 0x7f080019;
	public static int TextAppearance_Larger_Bold_Black = 0x7f08001a;
	public static int TextAppearance_Larger_Gray = 0x7f080017;
	public static int TextAppearance_Larger_Linked = 0x7f08001b;
	public static int TextAppearance_Larger_Linked_Blue = 0x7f08001c;
	public static int TextAppearance_Larger_White = 0x7f080016;
	public static int TextAppearance_Largest = 0x7f08000e;
	public static int TextAppearance_Largest_Bold = 0x7f08000f;
	public static int TextAppearance_Largest_Bold_Black = 0x7f080010;
	public static int TextAppearance_Largest_Linked = 0x7f080012;
	public static int TextAppearance_Largest_White = 0x7f080011;
	public static int TextAppearance_MoreLarger = 0x7f080013;
	public static int TextAppearance_Navigator = 0x7f08000a;
	public static int TextAppearance_Navigator_Button = 0x7f08000c;
	public static int TextAppearance_Navigator_Title = 0x7f08000b;
	public static int TextAppearance_Normal = 0x7f080024;
	public static int TextAppearance_Normal_Black = 0x7f080026;
	public static int TextAppearance_Normal_Bold = 0x7f080027;
	public static int TextAppearance_Normal_Dark = 0x7f080029;
	public static int TextAppearance_Normal_Grey = 0x7f080028;
	public static int TextAppearance_Normal_Linked = 0x7f08002b;
	public static int TextAppearance_Normal_White = 0x7f080025;
	public static int TextAppearance_Small = 0x7f08002a;
	public static int ThemeActivity = 0x7f080039;
	public static int Widget = 0x7f080006;
	public static int Widget_ListView = 0x7f080008;
	public static int Widget_ProgressBar = 0x7f080007;
	public static int Widget_TextView_ListFooter = 0x7f080003;
	public static int Widget_TextView_ListTitle = 0x7f080002;
	/**
	 * Fields with a lowercase first letter are still plain style ids. Java field naming has no
	 * effect on the resource they refer to.
	 */
	public static int cyDialogTheme = 0x7f080005;
	public static int dialogWindowBottomAnim = 0x7f080034;
	public static int dialogWindowTopAnim = 0x7f080036;
}
