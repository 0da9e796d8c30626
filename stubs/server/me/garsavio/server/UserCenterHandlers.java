/*
 * Part of the replacement of the app's servers: the requests of the user center's sub-screens that
 * no other area answers: the favourites tabs (favoured diseases, doctors, hospitals, questions and
 * news), the favourite sync that the app's favourite caches send while signed in, and the balance
 * refund application. Every reply is computed from the Store.
 *
 * The app keeps favourites on the device (one id list per kind) and, while signed in, sends the
 * whole list after each addition (POST .../?id=a|b) and each removal singly. A list screen asks
 * for the account's favourites when signed in (no id) and for the details of its own ids when not.
 * The account is PaymentHandlers.owner(): the username last signed in from the calling device,
 * else "device:" + its device_id.
 *
 * Tables read and written here:
 *   favorites           owner, kind ("condition" | "doctor" | "hospital" | "problem"), item_id (the
 *                       id as the app sends it; a disease id is "-12" for the symptom library's
 *                       disease 12, "12" for the bundled library's, any other text for the
 *                       disease39 pages)
 *   refund_requests     owner, phone_no, balance (the balance when applied), status ("pending")
 *   knowledge_diseases  (KnowledgeHandlers' table, read) id, name
 *   doctors             (ClinicHandlers' table, read) id, name, title, good_at, image?,
 *                       hospital_name, department_name, star?
 *   doctor_remarks      (ClinicHandlers' table, read) doc_id, star
 *   map_hospitals       (MapHandlers' table, read) id, name, grade, register_phone?
 *   problems            (read) id, ask, answer, doc_id?, time?, is_answer_audio?, favor_num?
 *   problem_favors      (ClinicHandlers' table, read) problem_id: counted into favor_num
 *   news                (StartScreens' table, read) id, title, digest, content?, image, mini_img,
 *                       date
 *   news_favors         (TabsaHandlers' table, read) news_id, device_id
 *   balances            (PaymentHandlers' table, read) owner, balance
 *
 * Register before MediaCenterHandlers: its "/api/news/{id}/" would otherwise take
 * "/api/news/favors/".
 */
package me.garsavio.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class UserCenterHandlers {

	private UserCenterHandlers() {
	}

	static void register(QDHealthServer s) {
		s.handle("GET", "/api/favor/condition/", "UTF-8", c -> list(c, "condition"));
		s.handle("GET", "/api/favor/doctor/", "UTF-8", c -> list(c, "doctor"));
		s.handle("GET", "/api/favor/hospital/", "UTF-8", c -> list(c, "hospital"));
		s.handle("GET", "/api/problem/collect/", "UTF-8", c -> list(c, "problem"));
		s.handle("POST", "/api/favor/condition/", "UTF-8", c -> add(c, "condition"));
		s.handle("POST", "/api/favor/doctor/", "UTF-8", c -> add(c, "doctor"));
		s.handle("POST", "/api/favor/hospital/", "UTF-8", c -> add(c, "hospital"));
		s.handle("POST", "/api/problem/collect/", "UTF-8", c -> add(c, "problem"));
		s.handle("DELETE", "/api/favor/condition/{id}", "UTF-8", c -> remove(c, "condition"));
		s.handle("DELETE", "/api/favor/doctor/{id}", "UTF-8", c -> remove(c, "doctor"));
		s.handle("DELETE", "/api/favor/hospital/{id}", "UTF-8", c -> remove(c, "hospital"));
		s.handle("POST", "/api/problem/{id}/collect/", "UTF-8", UserCenterHandlers::collectProblem);
		s.handle("GET", "/api/news/favors/", "UTF-8", UserCenterHandlers::favoredNews);
		s.handle("POST", "/api/clinic/balance_refund_request/", "UTF-8", UserCenterHandlers::refund);
	}

	/** The "|"-separated ids of the id parameter, in order, without blanks and repeats. */
	private static List<String> ids(Call c) {
		Set<String> out = new LinkedHashSet<>();
		for (String id : c.param("id", "").split("\\|")) {
			if (!id.trim().isEmpty()) {
				out.add(id.trim());
			}
		}
		return new ArrayList<>(out);
	}

	private static List<String> favorites(Store store, String owner, String kind) {
		List<String> out = new ArrayList<>();
		for (Map<String, Object> f : store.select("favorites",
				r -> Store.same(r.get("owner"), owner) && Store.same(r.get("kind"), kind))) {
			out.add(String.valueOf(f.get("item_id")));
		}
		return out;
	}

	/**
	 * FavoredConditionRequest, FavoredDoctorRequest, FavorHospitalRequest, CollectedProblemsRequest:
	 * the given ids' entries (a guest's device list), else the account's favourites, newest first.
	 * Ids that name nothing are left out. Questions page by start_num/count when both are given.
	 */
	static Object list(Call c, String kind) {
		List<String> ids = ids(c);
		if (c.param("id") == null) {
			ids = favorites(c.store, PaymentHandlers.owner(c), kind);
			java.util.Collections.reverse(ids);
		}
		List<Object> out = new ArrayList<>();
		for (String id : ids) {
			Object entry = entry(c, kind, id);
			if (entry != null) {
				out.add(entry);
			}
		}
		int start = c.intParam("start_num", -1);
		int count = c.intParam("count", -1);
		if (start >= 0 && count > 0) {
			int from = Math.min(start, out.size());
			out = out.subList(from, Math.min(out.size(), from + count));
		}
		return out;
	}

	private static Object entry(Call c, String kind, String id) {
		switch (kind) {
		case "condition":
			return condition(c.store, id);
		case "doctor":
			return doctor(c.store, id);
		case "hospital":
			Map<String, Object> h = c.store.find("map_hospitals", "id", id);
			return h == null ? null : Arrays.asList(id, Store.text(h.get("name")), Store.text(h.get("grade")),
					!Store.text(h.get("register_phone")).isEmpty());
		default:
			Map<String, Object> p = c.store.find("problems", "id", id);
			return p == null ? null : problem(c.store, p);
		}
	}

	/** [id, name]: an id that is a number goes out as a number (its sign tells the library). */
	private static Object condition(Store store, String id) {
		Long number = null;
		try {
			number = Long.valueOf(id);
		} catch (NumberFormatException e) {
			// a disease39 id stays text
		}
		Map<String, Object> d = store.find("knowledge_diseases", "id", number == null ? id : String.valueOf(Math.abs(number)));
		if (d == null) {
			return null;
		}
		return Arrays.asList(number == null ? id : number, Store.text(d.get("name")));
	}

	/** [id, name, title, good at, replies, favourites, image, hospital, department, star, remarks]. */
	private static Object doctor(Store store, String id) {
		Map<String, Object> d = store.find("doctors", "id", id);
		if (d == null) {
			return null;
		}
		List<Map<String, Object>> remarks = store.where("doctor_remarks", "doc_id", id);
		long star = d.get("star") == null ? 0 : Math.round(Double.parseDouble(String.valueOf(d.get("star"))));
		if (!remarks.isEmpty()) {
			long sum = 0;
			for (Map<String, Object> r : remarks) {
				sum += Store.number(r.get("star"));
			}
			star = Math.round((double) sum / remarks.size());
		}
		long favors = store.count("favorites", r -> Store.same(r.get("kind"), "doctor") && Store.same(r.get("item_id"), id));
		return Arrays.asList(id, Store.text(d.get("name")), Store.text(d.get("title")), Store.text(d.get("good_at")),
				store.where("problems", "doc_id", id).size(), favors, Store.text(d.get("image")),
				Store.text(d.get("hospital_name")), Store.text(d.get("department_name")), star, remarks.size());
	}

	/** A question in ClinicProblem's keys, with its doctor's name and hospital. */
	private static Map<String, Object> problem(Store store, Map<String, Object> p) {
		String id = String.valueOf(p.get("id"));
		long favors = Store.number(p.get("favor_num")) + store.where("problem_favors", "problem_id", id).size()
				+ store.count("favorites", r -> Store.same(r.get("kind"), "problem") && Store.same(r.get("item_id"), id));
		Map<String, Object> json = Store.row("problem_id", id, "ask", Store.text(p.get("ask")), "answer", Store.text(p.get("answer")),
				"time", Store.text(p.get("time")), "favor_num", favors, "is_favor", true,
				"is_answer_audio", Store.flag(p.get("is_answer_audio")));
		Map<String, Object> d = p.get("doc_id") == null ? null : store.find("doctors", "id", p.get("doc_id"));
		if (d != null) {
			json.put("doc_id", String.valueOf(d.get("id")));
			json.put("doc_name", Store.text(d.get("name")));
			json.put("clinic_title", Store.text(d.get("title")));
			json.put("hospital", Store.text(d.get("hospital_name")));
			json.put("image", Store.text(d.get("image")));
		}
		return json;
	}

	/** FavorListRequest: the device's whole list of that kind; each id not yet kept is added. */
	static synchronized Object add(Call c, String kind) {
		String owner = PaymentHandlers.owner(c);
		List<String> kept = favorites(c.store, owner, kind);
		for (String id : ids(c)) {
			if (!kept.contains(id)) {
				c.store.insert("favorites", "owner", owner, "kind", kind, "item_id", id);
				kept.add(id);
			}
		}
		return Store.row("success", true, "count", kept.size());
	}

	/** FavorDeleteRequest: the favourite is no longer kept. */
	static Object remove(Call c, String kind) {
		String owner = PaymentHandlers.owner(c);
		String id = c.param("id");
		int n = c.store.delete("favorites", r -> Store.same(r.get("owner"), owner) && Store.same(r.get("kind"), kind)
				&& Store.same(r.get("item_id"), id));
		return Store.row("success", n > 0);
	}

	/** ProblemCollectRequest: with cancel=1 the question is no longer collected, else it is added. */
	static Object collectProblem(Call c) {
		if ("1".equals(c.param("cancel"))) {
			return remove(c, "problem");
		}
		String owner = PaymentHandlers.owner(c);
		String id = c.param("id");
		if (!favorites(c.store, owner, "problem").contains(id)) {
			c.store.insert("favorites", "owner", owner, "kind", "problem", "item_id", id);
		}
		return Store.row("success", true);
	}

	/** FavorNewsRequest: a page of the news this device favoured, the last favoured first. */
	static Object favoredNews(Call c) {
		List<Map<String, Object>> marks = c.store.where("news_favors", "device_id", c.deviceId());
		java.util.Collections.reverse(marks);
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> f : marks) {
			Map<String, Object> n = c.store.find("news", "id", f.get("news_id"));
			if (n != null) {
				out.add(Store.row("id", Store.number(n.get("id")), "title", Store.text(n.get("title")),
						"digest", Store.text(n.get("digest")), "content", Store.text(n.get("content")),
						"image", Store.text(n.get("image")), "mini_img", Store.text(n.get("mini_img")), "date", Store.text(n.get("date"))));
			}
		}
		int start = Math.max(0, c.intParam("start_num", 0));
		int count = c.intParam("count", out.size());
		int from = Math.min(start, out.size());
		return out.subList(from, count <= 0 ? out.size() : Math.min(out.size(), from + count));
	}

	/**
	 * BalanceRefundRequest (phone_no): the application is stored for the staff to check with the
	 * caller ({"success": 1}); one open application per account, a repeat updates its phone. Refused
	 * ({"success": 0}) without a phone number or without a balance to refund.
	 */
	static synchronized Object refund(Call c) {
		String owner = PaymentHandlers.owner(c);
		String phone = c.param("phone_no", "").trim();
		long balance = PaymentHandlers.balanceOf(c.store, owner);
		if (phone.isEmpty() || balance <= 0) {
			return Store.row("success", 0, "error_msg", phone.isEmpty() ? "请输入手机号码" : "账户余额为0");
		}
		if (c.store.update("refund_requests", r -> Store.same(r.get("owner"), owner) && Store.same(r.get("status"), "pending"),
				Store.row("phone_no", phone, "balance", balance)) == 0) {
			c.store.insert("refund_requests", "owner", owner, "phone_no", phone, "balance", balance, "status", "pending");
		}
		return Store.row("success", 1);
	}

}
