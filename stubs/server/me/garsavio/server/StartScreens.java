/*
 * Part of the replacement of the app's servers: the requests the start screens make (launch
 * config, daily request, badges, the news lists, the user center's push switches, the guahao
 * home's hospital and department lists). Every reply is computed from the Store.
 *
 * Tables and settings read here (seeded by tests or the start code through Store):
 *   launch_images   image_url, id?, type?          setting "force_daily_request" (boolean)
 *   clinics         clinic_no, clinic_name, clinic_icon, ... (ClinicInfo's keys)
 *   condition_channels, news_tabs                  rows as their beans read them
 *   index_images    id, type, image_url (the first row is the home page's index_image)
 *   settings "daily.<key>"                         any other top-level key of the daily request
 *   notices         device_id?, kind (reply|inquiry|info_channel|alert_news), read
 *   news            title, digest, date, image, mini_img, source, news_type, doctor_id, app?, ...
 *   news_comments / news_favors                    news_id, device_id (counted into each news)
 *   push_settings   device_id, news_push, doctor_push, short_news_push (written by the app)
 *   hospitals       yy_id, yy_name, yy_phone, yy_address, grade, area
 *   departments     ksid, ks_name, yyid (a hospital's yy_id), kid (department kind)
 */
package me.garsavio.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class StartScreens {

	/** The booking server (QDHealthApp.getBaseUrl()) reads and writes GBK. */
	static final String GUAHAO_CHARSET = "GBK";

	private StartScreens() {
	}

	static void register(QDHealthServer s) {
		s.handle("/api/launch_request/", StartScreens::launch);
		s.handle("/api/daily_request/", StartScreens::daily);
		s.handle("/api/get_badge/", StartScreens::badges);
		s.handle("/api/info_channel/third_party_news/", StartScreens::thirdPartyNews);
		s.handle("/api/news/", StartScreens::newsList);
		s.handle("/api/user_push_info/", StartScreens::pushInfo);
		s.handle(null, "/get_registrable_hospitals", GUAHAO_CHARSET, StartScreens::hospitals);
		s.handle(null, "/get_registerable_clinics/", GUAHAO_CHARSET, StartScreens::departments);
	}

	/** LaunchRequest: {"index_image_list": [{image_url, id, type}], "force_daily_request": bool} */
	static Object launch(Call c) {
		List<Object> images = new ArrayList<>();
		for (Map<String, Object> r : c.store.rows("launch_images")) {
			Map<String, Object> image = Store.row("image_url", r.get("image_url"), "id", String.valueOf(r.get("id")));
			if (r.get("type") != null) {
				image.put("type", r.get("type"));
			}
			images.add(image);
		}
		return Store.row("index_image_list", images,
				"force_daily_request", Store.flag(c.store.get("force_daily_request", false)));
	}

	/** DailyRequestRequest: DailyRequestData's keys (clinic_list always present). */
	static Object daily(Call c) {
		Map<String, Object> out = new LinkedHashMap<>(c.store.settings("daily."));
		out.put("clinic_list", withoutIds(c.store.rows("clinics"), "clinic_no"));
		out.put("condition_channel_list", c.store.rows("condition_channels"));
		out.put("news_tabs", c.store.rows("news_tabs"));
		List<Map<String, Object>> index = c.store.rows("index_images");
		if (!index.isEmpty()) {
			out.put("index_image", index.get(0));
		}
		return out;
	}

	/** Rows of a table whose own key is the given field: the store's "id" is left out. */
	private static List<Map<String, Object>> withoutIds(List<Map<String, Object>> rows, String ownKey) {
		for (Map<String, Object> r : rows) {
			if (r.containsKey(ownKey)) {
				r.remove("id");
			}
		}
		return rows;
	}

	/** BadgeRequest: unread notices of this device (or of every device) counted by kind. */
	static Object badges(Call c) {
		String device = c.deviceId();
		Map<String, Object> out = new LinkedHashMap<>();
		String[][] kinds = { { "reply", "reply_num" }, { "inquiry", "inquiry_num" },
				{ "info_channel", "info_channel_num" }, { "alert_news", "alert_news_num" } };
		for (String[] kind : kinds) {
			out.put(kind[1], c.store.count("notices", r -> Store.same(r.get("kind"), kind[0])
					&& !Store.flag(r.get("read"))
					&& (r.get("device_id") == null || Store.same(r.get("device_id"), device))));
		}
		return out;
	}

	/** A news row as MediaCenterNews reads it, with counts and is_favor computed from the store. */
	private static Map<String, Object> news(Store store, Map<String, Object> r, String device) {
		Map<String, Object> n = new LinkedHashMap<>(r);
		Object id = r.get("id");
		n.put("news_id", id);
		n.put("comment_num", store.where("news_comments", "news_id", id).size());
		int favors = store.where("news_favors", "news_id", id).size();
		n.put("favor_num", favors);
		n.put("is_favor", store.count("news_favors",
				f -> Store.same(f.get("news_id"), id) && Store.same(f.get("device_id"), device)) > 0);
		return n;
	}

	private static List<Object> page(List<Map<String, Object>> rows, int start, int count, Store store, String device) {
		List<Object> out = new ArrayList<>();
		for (int i = Math.max(0, start); i < rows.size() && out.size() < count; i++) {
			out.add(news(store, rows.get(i), device));
		}
		return out;
	}

	/** Newest first: by "date" text when both have one, then by id. */
	private static final Comparator<Map<String, Object>> NEWEST = (a, b) -> {
		String da = String.valueOf(a.getOrDefault("date", ""));
		String db = String.valueOf(b.getOrDefault("date", ""));
		int byDate = db.compareTo(da);
		return byDate != 0 ? byDate : Long.compare(Store.number(b.get("id")), Store.number(a.get("id")));
	};

	/** MediaCenterNewsRequest: a JSON array of the app's news, newest first, from start_num. */
	static Object thirdPartyNews(Call c) {
		String app = c.param("app");
		List<Map<String, Object>> rows = c.store.select("news",
				r -> r.get("app") == null || app == null || Store.same(r.get("app"), app));
		rows.sort(NEWEST);
		return page(rows, c.intParam("start_num", 0), c.intParam("count", 20), c.store, c.deviceId());
	}

	/** NewsListRequest: news of the listed types (all when empty); sort 1 newest, 0 most favored. */
	static Object newsList(Call c) {
		Set<String> types = new HashSet<>();
		for (String t : c.param("news_types", "").split(",")) {
			if (!t.trim().isEmpty()) {
				types.add(t.trim());
			}
		}
		List<Map<String, Object>> rows = c.store.select("news",
				r -> types.isEmpty() || types.contains(String.valueOf(r.getOrDefault("news_type", "0"))));
		rows.sort(NEWEST);
		if (c.intParam("sort", 1) == 0) {
			rows.sort(Comparator.comparingInt((Map<String, Object> r) ->
					c.store.where("news_favors", "news_id", r.get("id")).size()).reversed());
		}
		return page(rows, c.intParam("start_num", 0), c.intParam("count", 20), c.store, c.deviceId());
	}

	private static final List<String> PUSH_FIELDS = Arrays.asList("news_push", "doctor_push", "short_news_push");

	/**
	 * PushSettingsRequest (GET) reads this device's switches; UserPushInfoRequest (POST type d|n|s,
	 * push 0|1) sets one and gets all three back. A device never seen has every switch on.
	 */
	static Object pushInfo(Call c) {
		String device = c.deviceId();
		Map<String, Object> row = c.store.find("push_settings", "device_id", device);
		if (row == null) {
			row = Store.row("device_id", device, "news_push", true, "doctor_push", true, "short_news_push", true);
			if (c.isPost()) {
				c.store.insert("push_settings", row);
			}
		}
		if (c.isPost()) {
			String field;
			switch (c.param("type", "")) {
			case "d":
				field = "doctor_push";
				break;
			case "n":
				field = "news_push";
				break;
			case "s":
				field = "short_news_push";
				break;
			default:
				return new Reply(400, Store.row("error", "unknown type"));
			}
			c.store.update("push_settings", r -> Store.same(r.get("device_id"), device),
					Store.row(field, "1".equals(c.param("push"))));
			row = c.store.find("push_settings", "device_id", device);
		}
		Map<String, Object> out = new LinkedHashMap<>();
		for (String f : PUSH_FIELDS) {
			out.put(f, Store.flag(row.get(f)));
		}
		return out;
	}

	/** RegistrableHospitalsRequest: {"hospitals": [...]} filtered by grade and area, page from 1. */
	static Object hospitals(Call c) {
		String grade = c.param("grade", "");
		String area = c.param("area", "");
		List<Map<String, Object>> rows = c.store.select("hospitals",
				r -> (grade.isEmpty() || Store.same(r.get("grade"), grade))
						&& (area.isEmpty() || Store.same(r.get("area"), area)));
		int count = c.intParam("count", 20);
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> r : slice(rows, c.intParam("page", 1), count)) {
			out.add(Store.row("yy_id", r.get("yy_id"), "yy_name", r.get("yy_name"),
					"yy_phone", r.get("yy_phone"), "yy_address", r.get("yy_address")));
		}
		return Store.row("hospitals", out);
	}

	/** RegisterableDepartmentsRequest: {"clinics": [...]} of kind kid, each with its hospital. */
	static Object departments(Call c) {
		String kid = c.param("kid", "");
		List<Map<String, Object>> rows = c.store.select("departments",
				r -> kid.isEmpty() || Store.same(r.get("kid"), kid));
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> r : slice(rows, c.intParam("page", 1), c.intParam("size", 20))) {
			Map<String, Object> h = c.store.find("hospitals", "yy_id", r.get("yyid"));
			Map<String, Object> d = Store.row("yyid", r.get("yyid"), "ksid", r.get("ksid"), "ks_name", r.get("ks_name"));
			if (h != null) {
				d.put("yy_id", h.get("yy_id"));
				d.put("yy_name", h.get("yy_name"));
				d.put("yy_tel", h.get("yy_phone"));
				d.put("yy_address", h.get("yy_address"));
			}
			out.add(d);
		}
		return Store.row("clinics", out);
	}

	/** Page (from 1) of size rows. */
	private static List<Map<String, Object>> slice(List<Map<String, Object>> rows, int page, int size) {
		int from = Math.max(0, (page - 1) * size);
		int to = Math.min(rows.size(), from + Math.max(0, size));
		return from >= to ? new ArrayList<>() : rows.subList(from, to);
	}
}
