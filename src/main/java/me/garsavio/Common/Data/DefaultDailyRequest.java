/*
 * Supplies built-in fallback data: a clinic list made from fixed names and a news tab list made
 * from fixed key/name pairs. Each call returns a new list.
 */
package me.garsavio.Common.Data;

import java.util.ArrayList;

import me.garsavio.resources.DrawableIds;

/**
 * 默认科室信息
 * 
 */
public class DefaultDailyRequest {
	/**
	 * Drawable ids for clinic icons; the methods here do not read them.
	 */
	public static int[] clinicIcons = {

	DrawableIds.clinic_01_icon, DrawableIds.clinic_02_icon,
			DrawableIds.clinic_03_icon, DrawableIds.clinic_04_icon,
			DrawableIds.clinic_05_icon, DrawableIds.clinic_06_icon,
			DrawableIds.clinic_07_icon, DrawableIds.clinic_08_icon,
			DrawableIds.clinic_09_icon, DrawableIds.clinic_10_icon,
			DrawableIds.clinic_11_icon, DrawableIds.clinic_12_icon,
			DrawableIds.clinic_13_icon, DrawableIds.clinic_14_icon,
			DrawableIds.clinic_15_icon, DrawableIds.clinic_16_icon,
			DrawableIds.clinic_17_icon, DrawableIds.clinic_18_icon };

	private static String[] clinicNames = new String[] { "内科", "外科", "妇儿", "中医",
			"口腔", "耳鼻喉头颈", "眼科", "皮肤", "其他" };

	// 成对排列：tab 关键字, tab 名称
	private static final String[] NEWS_TABS = { "", "热点", "MYBJ", "孕期", "XLQX,LXXZ", "两性", "HYH", "红与黑" };

	public static ArrayList getDefaultClinic() {
		ArrayList list = new ArrayList();
		for (int ii = 0; ii < clinicNames.length; ii++) {
			// Ids run from 1 in name order, so the first name gets id 1 and the ninth gets 9. The
			// null tag list keeps ClinicInfo's empty default.
			ClinicInfo ci = new ClinicInfo(ii + 1, clinicNames[ii], "", "", "",
					"", null);
			list.add(ci);
		}
		return list;
	}

	/**
	 * 默认健康资讯tab列表。
	 * @return tab列表。
	 */
	public static ArrayList getDefaultNewsTabList() {

		ArrayList list = new ArrayList();

		// Steps two entries at a time, so the eight entries give four tabs; an odd array length
		// would push ii + 1 past the end.
		for (int ii = 0; ii < NEWS_TABS.length; ii = ii + 2) {
			NewsTab nt = new NewsTab(NEWS_TABS[ii], NEWS_TABS[ii + 1]);
			list.add(nt);
		}

		return list;
	}
}
