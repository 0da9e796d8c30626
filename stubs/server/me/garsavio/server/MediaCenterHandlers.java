/*
 * Part of the replacement of the app's servers: the requests of the news centre's screens that
 * StartScreens and TabsaHandlers do not answer (a news item's detail, its article and comment
 * pages, posting a comment, the contribute form and its posts, the Sina account registration after
 * a share) and of the tip channels (the course channel list, a channel's short news, its detail,
 * subscribing). Every reply is computed from the Store.
 *
 * Tables read and written here:
 *   news                 (StartScreens' table) id, title, digest, date, image, mini_img, source,
 *                        news_type, doctor_id, content?, need_comment?, share_num?,
 *                        store_url? and rating? (the product the detail's button opens)
 *   news_comments        news_id, device_id, content, comment_id (the comment replied to, "" for
 *                        none), date (written by the app; StartScreens counts them into each news)
 *   news_favors          (TabsaHandlers' table) news_id, device_id
 *   news_contributions   title, content, contact (written by the contribute form)
 *   weibo_registrations  news_id, sina_token, user_id, device_id, weibo_uid (the channel account
 *                        followed, "" after a news share; written by the app after a share)
 *   info_channels        id, name, image, type ("c" course), sub_type ("i", "p", "d" or ""),
 *                        digest?, intro?, large_image?, share_intro?, share_image?, is_new_online?,
 *                        weibo_uid? (the channel's Weibo account)
 *   short_news           channel_id, content, digest?, date? (newest first by date, then id)
 *   channel_subscriptions channel_id, device_id, course_channel_info (the dates the app sent)
 *   push_settings        (StartScreens' table) device_id, short_news_push (a channel's is_push)
 *
 * Register after the other areas: "/api/news/{id}/" would otherwise also take other handlers'
 * fixed three-segment paths under /api/news/.
 */
package me.garsavio.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaCenterHandlers {

	private MediaCenterHandlers() {
	}

	static void register(QDHealthServer s) {
		s.handle("POST", "/api/news/reg_weibo_info/", "UTF-8", MediaCenterHandlers::registerWeibo);
		s.handle("GET", "/api/news/hyh_contribute/", "UTF-8", MediaCenterHandlers::contributePage);
		s.handle("POST", "/api/news/hyh_contribute/", "UTF-8", MediaCenterHandlers::contribute);
		s.handle("GET", "/api/news/all_user_comment/", "UTF-8", MediaCenterHandlers::userComments);
		s.handle("GET", "/api/news/{id}/", "UTF-8", MediaCenterHandlers::newsDetail);
		s.handle("GET", "/api/news/{id}/wap/", "UTF-8", MediaCenterHandlers::newsPage);
		s.handle("GET", "/api/news/{id}/all_comments/", "UTF-8", MediaCenterHandlers::commentsPage);
		s.handle("POST", "/api/news/{id}/add_comment/", "UTF-8", MediaCenterHandlers::addComment);
		s.handle("GET", "/api/info_channel/course/list/", "UTF-8", MediaCenterHandlers::courseChannels);
		s.handle("GET", "/api/info_channel/{id}/short_news/", "UTF-8", MediaCenterHandlers::channelShortNews);
		s.handle("GET", "/api/info_channel/{id}/detail/", "UTF-8", MediaCenterHandlers::channelDetail);
		s.handle("POST", "/api/info_channel/{id}/subscribe/", "UTF-8", MediaCenterHandlers::subscribe);
	}

	private static Map<String, Object> newsRow(Call c) {
		String id = c.param("id");
		return id != null && id.matches("\\d+") ? c.store.find("news", "id", id) : null;
	}

	private static Reply noSuch(String what) {
		return new Reply(404, Store.row("error", "no such " + what));
	}


	/** NewsDetailFetchRequest: the news as MediaCenterNews reads it, counts from the store. */
	static Object newsDetail(Call c) {
		Map<String, Object> r = newsRow(c);
		if (r == null) {
			return noSuch("news");
		}
		Object id = r.get("id");
		String device = c.deviceId();
		Map<String, Object> n = new LinkedHashMap<>(r);
		n.remove("content");
		n.put("comment_num", c.store.where("news_comments", "news_id", id).size());
		n.put("favor_num", c.store.where("news_favors", "news_id", id).size());
		n.put("is_favor", c.store.count("news_favors",
				f -> Store.same(f.get("news_id"), id) && Store.same(f.get("device_id"), device)) > 0);
		n.put("need_comment", Store.flag(r.get("need_comment")));
		n.put("share_num", Store.number(r.get("share_num")));
		n.remove("store_url");
		n.remove("rating");
		if (r.get("store_url") != null) {
			n.put("product", Store.row("store_url", r.get("store_url"), "rating", Store.text(r.get("rating"))));
		}
		return n;
	}

	/** AddComment (NewsCommentRequest): stores the comment; {"is_success": bool}. */
	static Object addComment(Call c) {
		Map<String, Object> r = newsRow(c);
		String content = c.param("content", "").trim();
		if (r == null || content.isEmpty()) {
			return Store.row("is_success", false);
		}
		String parent = c.param("comment_id", "");
		if (!parent.isEmpty() && c.store.count("news_comments",
				m -> Store.same(m.get("id"), parent) && Store.same(m.get("news_id"), r.get("id"))) == 0) {
			return Store.row("is_success", false);
		}
		c.store.insert("news_comments", "news_id", r.get("id"), "device_id", c.deviceId(), "content", content,
				"comment_id", parent, "date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
		return Store.row("is_success", true);
	}

	private static String escape(Object value) {
		return Store.text(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String page(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>"
				+ body + "</body></html>";
	}

	/** The news article page the detail screen's web view loads. */
	static Object newsPage(Call c) {
		Map<String, Object> r = newsRow(c);
		if (r == null) {
			return noSuch("news");
		}
		StringBuilder b = new StringBuilder();
		b.append("<h1>").append(escape(r.get("title"))).append("</h1>");
		b.append("<p>").append(escape(r.get("source"))).append(' ').append(escape(r.get("date"))).append("</p>");
		b.append("<div>").append(escape(r.get("content") != null ? r.get("content") : r.get("digest"))).append("</div>");
		if (Store.flag(r.get("need_comment"))) {
			int n = c.store.where("news_comments", "news_id", r.get("id")).size();
			b.append("<a href=\"/api/news/").append(r.get("id")).append("/all_comments/\">")
					.append(n).append("条评论</a>");
		}
		b.append(" <a href=\"/api/news/hyh_contribute/\">我要投稿</a>");
		return page(Store.text(r.get("title")), b.toString());
	}

	/** The contribute screen's form; it posts to its own address. */
	static Object contributePage(Call c) {
		return page("我要投稿", "<form method=\"post\" action=\"/api/news/hyh_contribute/\">"
				+ "<p>标题 <input name=\"title\"/></p><p><textarea name=\"content\"></textarea></p>"
				+ "<p>联系方式 <input name=\"contact\"/></p><input type=\"submit\" value=\"投稿\"/></form>");
	}

	/** A posted contribution is stored; without content the form is shown again. */
	static Object contribute(Call c) {
		String content = c.param("content", "").trim();
		if (content.isEmpty()) {
			return contributePage(c);
		}
		String title = c.param("title", "").trim();
		c.store.insert("news_contributions", "title", title, "content", content, "contact", c.param("contact", "").trim());
		return page("我要投稿", "<p>投稿成功：" + escape(title) + "</p>");
	}

	private static void comment(StringBuilder b, Map<String, Object> m) {
		b.append("<li><p>").append(escape(m.get("content"))).append("</p><span>").append(escape(m.get("date")))
				.append("</span> <a href=\"/api/news/").append(m.get("news_id")).append("/comments/")
				.append(m.get("id")).append("/\">回复</a></li>");
	}

	/** A news item's comments, oldest first; each links to its reply input. */
	static Object commentsPage(Call c) {
		Map<String, Object> r = newsRow(c);
		if (r == null) {
			return noSuch("news");
		}
		StringBuilder b = new StringBuilder("<ul>");
		for (Map<String, Object> m : c.store.where("news_comments", "news_id", r.get("id"))) {
			comment(b, m);
		}
		return page("评论", b.append("</ul>").toString());
	}

	/** The comments this device wrote (the user center's replies page), each under its news. */
	static Object userComments(Call c) {
		StringBuilder b = new StringBuilder("<ul>");
		for (Map<String, Object> m : c.store.where("news_comments", "device_id", c.deviceId())) {
			Map<String, Object> n = c.store.find("news", "id", m.get("news_id"));
			b.append("<li><a href=\"/api/news/").append(m.get("news_id")).append("/wap/\">")
					.append(escape(n == null ? "" : n.get("title"))).append("</a></li>");
			comment(b, m);
		}
		return page("评论回复", b.append("</ul>").toString());
	}

	/** WeiboRegisterRequest: keeps the Sina account shared with, and a channel's account followed. */
	static Object registerWeibo(Call c) {
		c.store.insert("weibo_registrations", "news_id", c.param("news_id", "0"),
				"sina_token", c.param("sina_token", ""), "user_id", c.param("user_id", ""),
				"device_id", c.deviceId(), "weibo_uid", c.param("weibo_uid", ""));
		return Store.row("success", true);
	}

	private static boolean subscribed(Store store, Object channelId, String device) {
		return store.count("channel_subscriptions",
				s -> Store.same(s.get("channel_id"), channelId) && Store.same(s.get("device_id"), device)) > 0;
	}

	/** A channel's short news, newest first. */
	private static List<Map<String, Object>> shortNews(Store store, Object channelId) {
		List<Map<String, Object>> rows = store.where("short_news", "channel_id", channelId);
		rows.sort(Comparator.comparing((Map<String, Object> r) -> Store.text(r.get("date")))
				.thenComparingLong(r -> Store.number(r.get("id"))).reversed());
		return rows;
	}

	private static Map<String, Object> channelHeader(Store store, Map<String, Object> ch, String device) {
		return Store.row("info_channel_id", ch.get("id"), "info_channel_name", Store.text(ch.get("name")),
				"info_channel_image", Store.text(ch.get("image")), "info_channel_type", Store.text(ch.get("type")),
				"info_channel_sub_type", Store.text(ch.get("sub_type")), "info_channel_digest", Store.text(ch.get("digest")),
				"is_new_online", Store.flag(ch.get("is_new_online")),
				"is_subscribe", subscribed(store, ch.get("id"), device));
	}

	/**
	 * CourseChannelRequest: every course channel (type "c") with its newest short news (empty when
	 * it has none yet) and whether this device subscribes to it.
	 */
	static Object courseChannels(Call c) {
		String device = c.deviceId();
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> ch : c.store.where("info_channels", "type", "c")) {
			List<Map<String, Object>> news = shortNews(c.store, ch.get("id"));
			Map<String, Object> latest = news.isEmpty() ? Store.row("id", 0, "raw_content", "")
					: Store.row("id", news.get(0).get("id"), "raw_content", Store.text(news.get(0).get("content")));
			out.add(Store.row("short_news", latest, "info_channel", channelHeader(c.store, ch, device)));
		}
		return out;
	}

	/** ChannelShortNewsRequest: the channel's header and its short news. */
	static Object channelShortNews(Call c) {
		Map<String, Object> ch = c.store.find("info_channels", "id", c.param("id"));
		if (ch == null) {
			return noSuch("channel");
		}
		Map<String, Object> header = channelHeader(c.store, ch, c.deviceId());
		header.put("subscribe_num", c.store.where("channel_subscriptions", "channel_id", ch.get("id")).size());
		List<Object> list = new ArrayList<>();
		for (Map<String, Object> n : shortNews(c.store, ch.get("id"))) {
			Map<String, Object> item = Store.row("id", n.get("id"), "content", Store.text(n.get("content")),
					"raw_content", Store.text(n.get("content")));
			if (n.get("digest") != null) {
				item.put("digest", n.get("digest"));
			}
			list.add(item);
		}
		return Store.row("info_channel", header, "short_news_list", list);
	}

	/** A string value of the flat JSON object the app sent as course_channel_info, or "". */
	private static String dateOf(Object json, String key) {
		Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(Store.text(json));
		return m.find() ? m.group(1) : "";
	}

	/**
	 * InfoChannelDetailRequest: the channel, this device's subscription and push switch, the
	 * channel's Weibo account and whether this device follows it already.
	 */
	static Object channelDetail(Call c) {
		Map<String, Object> ch = c.store.find("info_channels", "id", c.param("id"));
		if (ch == null) {
			return noSuch("channel");
		}
		String device = c.deviceId();
		String weibo = Store.text(ch.get("weibo_uid"));
		Map<String, Object> push = c.store.find("push_settings", "device_id", device);
		Map<String, Object> info = channelHeader(c.store, ch, device);
		info.remove("is_new_online");
		info.remove("is_subscribe");
		info.put("large_image", Store.text(ch.get("large_image")));
		for (Map<String, Object> s : c.store.where("channel_subscriptions", "channel_id", ch.get("id"))) {
			if (Store.same(s.get("device_id"), device)) {
				for (String key : new String[] { "child_birth_date", "menses_date", "confinement_date" }) {
					info.put(key, dateOf(s.get("course_channel_info"), key));
				}
			}
		}
		Map<String, Object> out = Store.row("name", Store.text(ch.get("name")), "intro", Store.text(ch.get("intro")),
				"image", Store.text(ch.get("image")), "share_intro", Store.text(ch.get("share_intro")),
				"share_image", Store.text(ch.get("share_image")),
				"is_sub", subscribed(c.store, ch.get("id"), device),
				"is_push", push == null || Store.flag(push.get("short_news_push")),
				"weibo_uid", weibo, "weibo_followed", !weibo.isEmpty() && c.store.count("weibo_registrations",
						w -> Store.same(w.get("weibo_uid"), weibo) && Store.same(w.get("device_id"), device)) > 0,
				"info_channel", info);
		List<Map<String, Object>> news = shortNews(c.store, ch.get("id"));
		if (!news.isEmpty()) {
			out.put("short_news", Store.row("id", news.get(0).get("id"), "raw_content", Store.text(news.get(0).get("content"))));
		}
		return out;
	}

	/** InfoChannelSubscribeRequest: subscribe 1 adds this device's subscription, 0 removes it. */
	static Object subscribe(Call c) {
		Map<String, Object> ch = c.store.find("info_channels", "id", c.param("id"));
		String device = c.deviceId();
		if (ch == null || device.isEmpty()) {
			return Store.row("success", false);
		}
		Object id = ch.get("id");
		c.store.delete("channel_subscriptions",
				s -> Store.same(s.get("channel_id"), id) && Store.same(s.get("device_id"), device));
		if ("1".equals(c.param("subscribe"))) {
			c.store.insert("channel_subscriptions", "channel_id", id, "device_id", device,
					"course_channel_info", c.param("course_channel_info", ""));
		}
		return Store.row("success", true);
	}
}
