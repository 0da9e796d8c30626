/*
 * Part of the replacement of the app's servers: a few rows for the README's start command, so that
 * each tab of the main screen has something to show. Tests seed their own rows instead.
 */
package me.garsavio.server;

import java.util.List;

public final class SampleData {

	private SampleData() {
	}

	public static void fill(Store s) {
		// the home page: the daily request's clinics
		s.insert("clinics", "clinic_no", 1, "clinic_name", "内科", "clinic_icon", "", "clinic_free_quota_info", "今日免费5次",
				"tag_keywords", List.of(), "doctor_recommends", List.of());
		s.insert("clinics", "clinic_no", 2, "clinic_name", "儿科", "clinic_icon", "", "clinic_free_quota_info", "今日免费3次",
				"tag_keywords", List.of(), "doctor_recommends", List.of());
		// the news tab
		s.insert("news", "id", 1, "title", "冬季流感高发，注意预防", "digest", "专家提醒勤洗手、多通风。", "date", "2026-12-13",
				"image", "", "mini_img", "", "source", "青岛健康", "news_type", "0");
		s.insert("news", "id", 2, "title", "青岛市立医院开通网上挂号", "digest", "市民可在手机上预约专家号。", "date", "2026-12-12",
				"image", "", "mini_img", "", "source", "青岛健康", "news_type", "0");
		// the registration tab
		s.insert("hospitals", "yy_id", "11", "yy_name", "青岛市立医院", "yy_phone", "0532-1", "yy_address", "胶州路1号",
				"grade", "7", "area", "2");
		s.insert("hospitals", "yy_id", "12", "yy_name", "青大附院", "yy_phone", "0532-2", "yy_address", "江苏路16号",
				"grade", "7", "area", "1");
		s.insert("departments", "ksid", "301", "ks_name", "心内科", "yyid", "11", "kid", "1");
		// the knowledge tab's searches and detail pages
		KnowledgeHandlers.sampleData(s);
	}
}
