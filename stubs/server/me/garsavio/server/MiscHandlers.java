/*
 * Part of the replacement of the app's servers: the requests of the background pull services
 * (Common/Service: the push alert poll of NewsPullService, the new replies poll of
 * RepliesPullService, the push server's poll of PushNotifService, the update download of
 * APKDownloadService), the crash reports and the about screens reached from the user center (the
 * suggestion box, the recommended apps list, the FAQ, team and statement pages). Every reply is
 * computed from the Store.
 *
 * Tables read and written here:
 *   push_alerts            push_type ("NEWS" or "SHORT_NEWS"), title?, content, news_id (NEWS: a
 *                          news id) or info_channel_id (SHORT_NEWS), device_id? (absent: every
 *                          device). Each alert is handed to a device once, oldest first.
 *   push_alert_deliveries  alert_id, device_id              (written when an alert is handed out)
 *   push_settings          (StartScreens' table) device_id, news_push, short_news_push: a device
 *                          that switched a kind off gets no alert of that kind
 *   problems               id, username                      (whose problem it is)
 *   problem_posts          (AskDoctorHandlers' table) problem_id, type ("d" a doctor's reply),
 *                          created_time_ms? (epoch ms; a reply without it is listed on every poll,
 *                          the app drops what it has already counted)
 *   push_deliveries        problem_id, content_id (the number of doctor replies that the push
 *                          server handed out for the problem; written when it hands one out)
 *   feedback               source, rate, content, contact, client, version, device_id (written by
 *                          the suggestion screen)
 *   recommend_apps         title, text, info, image, url     (the recommended apps list)
 *   faqs                   question, answer                  (the FAQ page)
 *   team_members           name, role                        (the about-us page)
 *   app_releases           version, apk (the package's bytes as ISO-8859-1 text): the highest
 *                          version is the one downloaded
 *   crash_reports          crash_info (the posted JSON array of reports)
 *   statement_paragraphs   text                              (the statement page, in order)
 */
package me.garsavio.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.garsavio.Common.util.Crypto;

final class MiscHandlers {

	private MiscHandlers() {
	}

	static void register(QDHealthServer s) {
		s.handle("GET", "/api/alert/android_push/", "UTF-8", MiscHandlers::pushAlert);
		s.handle("GET", "/api/alert/android_push/problem_reply/", "UTF-8", MiscHandlers::problemReplies);
		s.handle("GET", "/push/", "UTF-8", MiscHandlers::push);
		s.handle("POST", "/feedback", "UTF-8", MiscHandlers::feedback);
		s.handle("GET", "/api/recommend_apps/android", "UTF-8", MiscHandlers::recommendApps);
		s.handle("GET", "/static/faq.html", "UTF-8", MiscHandlers::faqPage);
		s.handle("GET", "/aboutus", "UTF-8", MiscHandlers::teamPage);
		s.handle("GET", "/download/app/latest/", "ISO-8859-1", MiscHandlers::latestApk);
		s.handle("POST", "/api/crash_report/", "UTF-8", MiscHandlers::crashReport);
		s.handle("GET", "/webapp/qd_statement/", "UTF-8", MiscHandlers::statementPage);
	}

	/** Whether the device left this kind of alert switched on (absent settings: on). */
	private static boolean wanted(Store store, String device, String pushType) {
		Map<String, Object> settings = store.find("push_settings", "device_id", device);
		if (settings == null) {
			return true;
		}
		Object value = settings.get("SHORT_NEWS".equals(pushType) ? "short_news_push" : "news_push");
		return value == null || Store.flag(value);
	}

	/**
	 * PushAlertRequest: the oldest alert for this device that it has not been handed yet, as
	 * {"content", "title", "push_type", "news_id" | "info_channel_id"}; {"content": ""} when none.
	 */
	static Object pushAlert(Call c) {
		String device = c.deviceId();
		for (Map<String, Object> alert : c.store.rows("push_alerts")) {
			Object target = alert.get("device_id");
			if (target != null && !Store.same(target, device)) {
				continue;
			}
			Object id = alert.get("id");
			boolean handed = c.store.count("push_alert_deliveries",
					d -> Store.same(d.get("alert_id"), id) && Store.same(d.get("device_id"), device)) > 0;
			String type = String.valueOf(alert.get("push_type"));
			if (handed || !wanted(c.store, device, type)) {
				continue;
			}
			c.store.insert("push_alert_deliveries", "alert_id", id, "device_id", device);
			Map<String, Object> reply = Store.row("content", alert.get("content"), "title", alert.get("title"),
					"push_type", type);
			if ("NEWS".equals(type)) {
				reply.put("news_id", Store.number(alert.get("news_id")));
			} else if ("SHORT_NEWS".equals(type)) {
				reply.put("info_channel_id", Store.number(alert.get("info_channel_id")));
			}
			return reply;
		}
		return Store.row("content", "");
	}

	/**
	 * ProblemRepliesRequest: {"time", "replies": [{"problem_id", "content_id"}]}. A problem of the
	 * user is listed when a doctor replied after last_time (the "time" of the previous answer);
	 * content_id is the number of doctor replies it has, which the app compares with the number it
	 * has seen.
	 */
	static Object problemReplies(Call c) {
		String username = c.param("username", "");
		long now = System.currentTimeMillis();
		long since;
		try {
			since = Long.parseLong(c.param("last_time", "0").trim());
		} catch (NumberFormatException e) {
			since = 0;
		}
		List<Map<String, Object>> replies = new ArrayList<>();
		if (!username.isEmpty()) {
			for (Map<String, Object> problem : c.store.where("problems", "username", username)) {
				Object pid = problem.get("id");
				List<Map<String, Object>> answers = doctorReplies(c.store, pid);
				boolean fresh = false;
				for (Map<String, Object> answer : answers) {
					Object created = answer.get("created_time_ms");
					if (created == null || Store.number(created) > since) {
						fresh = true;
					}
				}
				if (fresh) {
					replies.add(Store.row("problem_id", Store.number(pid), "content_id", answers.size()));
				}
			}
		}
		return Store.row("time", String.valueOf(now), "replies", replies);
	}

	/** The doctor's replies in a problem's thread, as AskDoctorHandlers stores them. */
	private static List<Map<String, Object>> doctorReplies(Store store, Object pid) {
		return store.select("problem_posts", p -> Store.same(p.get("problem_id"), pid) && "d".equals(p.get("type")));
	}

	/**
	 * PushFetchTask (userId, the login name): the first problem of the user with doctor replies
	 * that the push server has not handed out, encrypted with the app's own Crypto (its key pair):
	 * {"push_type": 1, "problem_id", "content_id" (its number of doctor replies), "push_msg"};
	 * 304 when there is none.
	 */
	static Object push(Call c) {
		for (Map<String, Object> problem : c.store.where("problems", "username", c.param("userId", ""))) {
			Object pid = problem.get("id");
			int replies = doctorReplies(c.store, pid).size();
			if (replies > 0 && c.store.count("push_deliveries",
					d -> Store.same(d.get("problem_id"), pid) && Store.number(d.get("content_id")) >= replies) == 0) {
				c.store.insert("push_deliveries", "problem_id", pid, "content_id", replies);
				return Crypto.encrypt(Json.write(Store.row("push_type", 1, "problem_id", Store.number(pid),
						"content_id", replies, "push_msg", "您的提问有新回复")));
			}
		}
		return new Reply(304, "");
	}

	/** FeedbackRequest: stores the suggestion with its satisfaction rate. */
	static Object feedback(Call c) {
		long id = c.store.insert("feedback", "source", c.param("source", ""), "rate", c.intParam("rate", -1),
				"content", c.param("content", ""), "contact", c.param("contact", ""),
				"client", c.param("client", ""), "version", c.param("version", ""), "device_id", c.deviceId());
		return Store.row("success", true, "id", id);
	}

	/** DownloadTask: the package of the highest version stored, 404 when there is none. */
	static Object latestApk(Call c) {
		Map<String, Object> latest = null;
		for (Map<String, Object> release : c.store.rows("app_releases")) {
			if (latest == null || Store.text(release.get("version")).compareTo(Store.text(latest.get("version"))) > 0) {
				latest = release;
			}
		}
		return latest == null ? new Reply(404, "") : Store.text(latest.get("apk"));
	}

	/** CrashReportTask: stores the posted reports. */
	static Object crashReport(Call c) {
		c.store.insert("crash_reports", "crash_info", c.param("crash_info", ""));
		return Store.row("success", true);
	}

	/** RecommendAppsRequest: a JSON array of {"title", "text", "info", "image", "url"}. */
	static Object recommendApps(Call c) {
		List<Map<String, Object>> apps = new ArrayList<>();
		for (Map<String, Object> app : c.store.rows("recommend_apps")) {
			apps.add(Store.row("title", Store.text(app.get("title")), "text", Store.text(app.get("text")),
					"info", Store.text(app.get("info")), "image", Store.text(app.get("image")), "url", Store.text(app.get("url"))));
		}
		return apps;
	}

	/** The FAQ screen's page: each question with its answer. */
	static Object faqPage(Call c) {
		StringBuilder body = new StringBuilder("<h3>常见问题</h3>");
		for (Map<String, Object> faq : c.store.rows("faqs")) {
			body.append("<p><b>").append(html(faq.get("question"))).append("</b><br/>")
					.append(html(faq.get("answer"))).append("</p>");
		}
		return page("常见问题", body);
	}

	/** The team screen's page: the members and their roles. */
	static Object teamPage(Call c) {
		StringBuilder body = new StringBuilder("<h3>我们的团队</h3><ul>");
		for (Map<String, Object> member : c.store.rows("team_members")) {
			body.append("<li>").append(html(member.get("name"))).append(" ").append(html(member.get("role")))
					.append("</li>");
		}
		return page("我们的团队", body.append("</ul>"));
	}

	/** The user center's statement page: its paragraphs. */
	static Object statementPage(Call c) {
		StringBuilder body = new StringBuilder("<h3>免责声明</h3>");
		for (Map<String, Object> paragraph : c.store.rows("statement_paragraphs")) {
			body.append("<p>").append(html(paragraph.get("text"))).append("</p>");
		}
		return page("免责声明", body);
	}

	private static String page(String title, StringBuilder body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
				+ body + "</body></html>";
	}


	private static String html(Object value) {
		return Store.text(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
