/*
 * Maps drawable names to Android resource ids with type byte 0x06 as public static int fields; the
 * ids run without gaps from 0x7f060000 to 0x7f060013, one per field.
 */
package me.garsavio.resources;

public final class DrawableRes {
	public static int androidpn = 0x7f060000;
	public static int avt_f_back_map = 0x7f060001;
	public static int avt_f_map = 0x7f060002;
	public static int avt_male_back_map = 0x7f060003;
	public static int avt_male_map = 0x7f060004;
	public static int checkup = 0x7f060005;
	public static int drug = 0x7f060006;
	/**
	 * For n from 0 to 9, part_n is 0x7f060007 plus n; for example, part_3 is 0x7f06000a.
	 */
	public static int part_0 = 0x7f060007;
	public static int part_1 = 0x7f060008;
	public static int part_2 = 0x7f060009;
	public static int part_3 = 0x7f06000a;
	public static int part_4 = 0x7f06000b;
	public static int part_5 = 0x7f06000c;
	public static int part_6 = 0x7f06000d;
	public static int part_7 = 0x7f06000e;
	public static int part_8 = 0x7f06000f;
	public static int part_9 = 0x7f060010;
	public static int release_build = 0x7f060011;
	public static int weekly_selected = 0x7f060012;
	public static int weibo_share = 0x7f060013;
}
