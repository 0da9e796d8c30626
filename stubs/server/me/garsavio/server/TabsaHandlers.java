/*
 * Part of the replacement of the app's servers: the requests of the news tab and the user center
 * tab that StartScreens does not answer (a news item's favor switch, the invite code screen that
 * the user center opens). Every reply is computed from the Store.
 *
 * Tables read and written here:
 *   news_favors     news_id, device_id              (also counted by StartScreens into each news)
 *   invite_codes    device_id, code                 (one code per device, made on first request)
 *   promotions      device_id, channel              (the invite code a device entered)
 */
package me.garsavio.server;

import java.util.Locale;
import java.util.Map;

final class TabsaHandlers {

	private TabsaHandlers() {
	}

	static void register(QDHealthServer s) {
		s.handle("POST", "/api/news/{id}/favor/", "UTF-8", TabsaHandlers::favor);
		s.handle("POST", "/api/news/{id}/unfavor/", "UTF-8", TabsaHandlers::unfavor);
		s.handle("GET", "/api/qingdao/invite/code", "UTF-8", TabsaHandlers::inviteCode);
		s.handle("POST", "/api/v4/promotion/channel", "UTF-8", TabsaHandlers::promotionChannel);
	}

	private static boolean isFavor(Store store, String newsId, String device) {
		return store.count("news_favors",
				f -> Store.same(f.get("news_id"), newsId) && Store.same(f.get("device_id"), device)) > 0;
	}

	/** NewsFavorRequest (favor): marks the news as this device's favorite once. */
	static Object favor(Call c) {
		String newsId = c.param("id");
		String device = c.deviceId();
		if (c.store.find("news", "id", newsId) == null) {
			return new Reply(404, Store.row("success", false, "error_msg", "no such news"));
		}
		if (!isFavor(c.store, newsId, device)) {
			c.store.insert("news_favors", "news_id", newsId, "device_id", device);
		}
		return favorState(c, newsId, device);
	}

	/** NewsFavorRequest (unfavor): removes this device's favorite mark. */
	static Object unfavor(Call c) {
		String newsId = c.param("id");
		String device = c.deviceId();
		c.store.delete("news_favors",
				f -> Store.same(f.get("news_id"), newsId) && Store.same(f.get("device_id"), device));
		return favorState(c, newsId, device);
	}

	private static Object favorState(Call c, String newsId, String device) {
		return Store.row("success", true, "is_favor", isFavor(c.store, newsId, device),
				"favor_num", c.store.where("news_favors", "news_id", newsId).size());
	}

	/** The device's invite code, made from its row id the first time it is asked for. */
	private static String codeOf(Store store, String device) {
		Map<String, Object> row = store.find("invite_codes", "device_id", device);
		if (row == null) {
			long id = store.insert("invite_codes", "device_id", device);
			String code = String.format(Locale.ROOT, "QD%06d", id);
			store.update("invite_codes", r -> Store.same(r.get("device_id"), device), Store.row("code", code));
			return code;
		}
		return String.valueOf(row.get("code"));
	}

	/**
	 * InviteCodeRequest: {"code", "invite_msg"}; the screen opens invite_msg as the page to share,
	 * so it is the address of the invite page for this code on the server that answered.
	 */
	static Object inviteCode(Call c) {
		String code = codeOf(c.store, c.deviceId());
		String host = c.headers.get("host");
		String page = (host == null ? "" : "http://" + host) + "/webapp/invite/?code=" + code;
		return Store.row("code", code, "invite_msg", page);
	}

	/**
	 * PromotionChannelRequest: the invite code another user gave (channel). It counts once per
	 * device, must be a code the server handed out, and not the device's own. A refusal has an
	 * error status, which the app reads as a failure (its parser takes any body).
	 */
	static Object promotionChannel(Call c) {
		String device = c.deviceId();
		String channel = c.param("channel", "").trim();
		Map<String, Object> owner = c.store.find("invite_codes", "code", channel);
		if (owner == null) {
			return new Reply(404, Store.row("success", false, "error_msg", "邀请码不存在"));
		}
		if (Store.same(owner.get("device_id"), device)) {
			return new Reply(400, Store.row("success", false, "error_msg", "不能输入自己的邀请码"));
		}
		if (c.store.find("promotions", "device_id", device) != null) {
			return new Reply(400, Store.row("success", false, "error_msg", "已经输入过邀请码"));
		}
		c.store.insert("promotions", "device_id", device, "channel", channel);
		return Store.row("success", true);
	}
}
