/*
 * Part of the replacement of the app's servers: the booking server's requests made by the
 * registration (guahao) screens beyond the home's lists that StartScreens answers: a hospital's
 * departments, a department's and a doctor's page and schedule, a slot's times, submitting,
 * listing, showing and cancelling orders, the doctor search and the identity check (the app's
 * fixed address InterFace/Verify_identity). Every reply is computed from the Store; submitting,
 * cancelling and the identity check write to it. All of these read and write GBK.
 *
 * Tables (besides StartScreens' hospitals and departments):
 *   departments      ksid, ks_name, yyid, kid; here also cname (the group the hospital lists it
 *                    under, "科室" when absent), intro, address, tel
 *   guahao_doctors   ys_id, ys_name, ys_zhichen, ys_goodat, avatar_url, yyid, ksid
 *   schedules        yyid, ksid, doc_id (absent for the department's general clinic), date
 *                    (yyyy-MM-dd), half (1 morning, 2 afternoon), count (numbers given out),
 *                    state? (2 not yet open, 3 no clinic; else computed: 1 open, 4 full),
 *                    times? (a map of time id -> text; without it a booking takes the next number)
 *   guahao_orders    written by /submit_order: schedule_id, yyid, ksid, doc_id, date, half,
 *                    time_id, time_text, number, code, patient_name, patient_sex, identity, mobile,
 *                    status (1 booked, 2 cancelled, 3 missed, 4 used); order_id is the row id
 *   guahao_patients  identity, name, mobile, password, forbidden? (written by the identity check
 *                    and by a first booking)
 *
 * The app names a schedule day by its 1-based column in the table it showed, i.e. the n-th date
 * of that department's (or doctor's) schedule in date order.
 */
package me.garsavio.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

final class GuahaoHandlers {

	private static final String GBK = StartScreens.GUAHAO_CHARSET;

	private GuahaoHandlers() {
	}

	static void register(QDHealthServer s) {
		s.handle(null, "/register_info/", GBK, GuahaoHandlers::registerInfo);
		s.handle(null, "/keshi_info/", GBK, GuahaoHandlers::departmentInfo);
		s.handle(null, "/doctor_info/", GBK, GuahaoHandlers::doctorInfo);
		s.handle(null, "/keshi_of_day/", GBK, GuahaoHandlers::departmentDay);
		s.handle(null, "/doctor_of_day/", GBK, GuahaoHandlers::doctorDay);
		s.handle("POST", "/submit_order", GBK, GuahaoHandlers::submitOrder);
		s.handle(null, "/order_history", GBK, GuahaoHandlers::orderHistory);
		s.handle(null, "/order/order_id/{id}/detail", GBK, GuahaoHandlers::orderDetail);
		s.handle("POST", "/cancel_order", GBK, GuahaoHandlers::cancelOrder);
		s.handle("POST", "/search_doctor", GBK, GuahaoHandlers::searchDoctor);
		s.handle("POST", "/InterFace/Verify_identity", GBK, GuahaoHandlers::verifyIdentity);
	}


	private static boolean empty(Object value) {
		return value == null || String.valueOf(value).isEmpty();
	}

	/** RegisterInfoRequest: the hospital and its departments grouped by cname, each with its experts. */
	static Object registerInfo(Call c) {
		String yyid = c.param("yyid", "");
		Map<String, Object> h = c.store.find("hospitals", "yy_id", yyid);
		if (h == null) {
			return new Reply(404, Store.row("error", "no such hospital"));
		}
		Map<String, List<Object>> groups = new LinkedHashMap<>();
		for (Map<String, Object> d : c.store.where("departments", "yyid", yyid)) {
			Map<String, Object> experts = new LinkedHashMap<>();
			for (Map<String, Object> doc : c.store.select("guahao_doctors",
					r -> Store.same(r.get("yyid"), yyid) && Store.same(r.get("ksid"), d.get("ksid")))) {
				experts.put(Store.text(doc.get("ys_id")), doc.get("ys_name"));
			}
			String group = empty(d.get("cname")) ? "科室" : Store.text(d.get("cname"));
			groups.computeIfAbsent(group, g -> new ArrayList<>()).add(
					Store.row("sub_cid", d.get("ksid"), "sub_cname", d.get("ks_name"), "experts", experts));
		}
		List<Object> clinics = new ArrayList<>();
		for (Map.Entry<String, List<Object>> g : groups.entrySet()) {
			clinics.add(Store.row("cname", g.getKey(), "sub_clinics", g.getValue()));
		}
		return Store.row("name", h.get("yy_name"), "address", h.get("yy_address"), "tel", h.get("yy_phone"),
				"clinics", clinics);
	}

	/** The general clinic's schedule rows of a department (no doctor). */
	private static List<Map<String, Object>> departmentRows(Store store, String yyid, String ksid) {
		return store.select("schedules", r -> Store.same(r.get("yyid"), yyid) && Store.same(r.get("ksid"), ksid)
				&& empty(r.get("doc_id")));
	}

	/** A doctor's schedule rows at a hospital. */
	private static List<Map<String, Object>> doctorRows(Store store, String yyid, String docId) {
		return store.select("schedules", r -> Store.same(r.get("yyid"), yyid) && Store.same(r.get("doc_id"), docId));
	}

	/** The schedule's dates in order; the app's day index n is the n-th of them. */
	private static List<String> days(List<Map<String, Object>> rows) {
		TreeSet<String> dates = new TreeSet<>();
		for (Map<String, Object> r : rows) {
			dates.add(Store.text(r.get("date")));
		}
		return new ArrayList<>(dates);
	}

	/** The row of the day index (from 1) and half of the day, or null. */
	private static Map<String, Object> slot(List<Map<String, Object>> rows, int day, int half) {
		List<String> dates = days(rows);
		if (day < 1 || day > dates.size()) {
			return null;
		}
		for (Map<String, Object> r : rows) {
			if (Store.same(r.get("date"), dates.get(day - 1)) && Store.same(r.get("half"), half)) {
				return r;
			}
		}
		return null;
	}

	/** Orders holding a number of the slot (all but the cancelled ones). */
	private static int booked(Store store, Map<String, Object> slot) {
		return store.count("guahao_orders", o -> Store.same(o.get("schedule_id"), slot.get("id"))
				&& !Store.same(o.get("status"), 2));
	}

	private static int remain(Store store, Map<String, Object> slot) {
		return (int) Math.max(0, Store.number(slot.get("count")) - booked(store, slot));
	}

	/** {state: text} as GuahaoSchedule reads one half of a day. */
	private static Map<String, Object> halfState(Store store, Map<String, Object> slot) {
		int remain = remain(store, slot);
		int state = slot.get("state") != null ? (int) Store.number(slot.get("state")) : remain > 0 ? 1 : 4;
		String shown;
		switch (state) {
		case 1:
			shown = "余" + remain;
			break;
		case 2:
			shown = "未开放";
			break;
		case 4:
			shown = "已满";
			break;
		default:
			shown = "停诊";
			break;
		}
		return Store.row(String.valueOf(state), shown);
	}

	/** {"1": {date, morning_schedule, afternoon_schedule}, ...}, keyed by day index. */
	private static Map<String, Object> schedule(Store store, List<Map<String, Object>> rows) {
		Map<String, Object> out = new LinkedHashMap<>();
		List<String> dates = days(rows);
		for (int i = 0; i < dates.size(); i++) {
			Map<String, Object> day = Store.row("date", dates.get(i));
			Map<String, Object> morning = slot(rows, i + 1, 1);
			Map<String, Object> afternoon = slot(rows, i + 1, 2);
			if (morning != null) {
				day.put("morning_schedule", halfState(store, morning));
			}
			if (afternoon != null) {
				day.put("afternoon_schedule", halfState(store, afternoon));
			}
			out.put(String.valueOf(i + 1), day);
		}
		return out;
	}

	private static Map<String, Object> department(Store store, String yyid, String ksid) {
		return store.select("departments", r -> Store.same(r.get("yyid"), yyid) && Store.same(r.get("ksid"), ksid))
				.stream().findFirst().orElse(null);
	}

	/** DepartmentInfoRequest: DepartmentGuahaoInfo's keys, experts and register_paiqi. */
	static Object departmentInfo(Call c) {
		String yyid = c.param("hospital", "");
		String ksid = c.param("clinic", "");
		Map<String, Object> d = department(c.store, yyid, ksid);
		Map<String, Object> h = c.store.find("hospitals", "yy_id", yyid);
		if (d == null || h == null) {
			return new Reply(404, Store.row("error", "no such department"));
		}
		List<Object> experts = new ArrayList<>();
		for (Map<String, Object> doc : c.store.select("guahao_doctors",
				r -> Store.same(r.get("yyid"), yyid) && Store.same(r.get("ksid"), ksid))) {
			experts.add(Store.row("ys_id", doc.get("ys_id"), "ys_name", doc.get("ys_name"),
					"ys_zhichen", doc.get("ys_zhichen"), "ys_goodat", doc.get("ys_goodat"),
					"avatar_url", doc.get("avatar_url")));
		}
		return Store.row("clinic_name", d.get("ks_name"), "hospital_name", h.get("yy_name"),
				"address", empty(d.get("address")) ? h.get("yy_address") : d.get("address"),
				"tel", empty(d.get("tel")) ? h.get("yy_phone") : d.get("tel"),
				"clinic_intro", Store.text(d.get("intro")), "experts", experts,
				"register_paiqi", schedule(c.store, departmentRows(c.store, yyid, ksid)));
	}

	/** DoctorInfoRequest: GuahaoDoctorInfo's keys with the doctor's export_schedule. */
	static Object doctorInfo(Call c) {
		String yyid = c.param("hospital", "");
		String docId = c.param("doctor", "");
		Map<String, Object> doc = c.store.select("guahao_doctors",
				r -> Store.same(r.get("yyid"), yyid) && Store.same(r.get("ys_id"), docId)).stream().findFirst().orElse(null);
		if (doc == null) {
			return new Reply(404, Store.row("error", "no such doctor"));
		}
		Map<String, Object> h = c.store.find("hospitals", "yy_id", yyid);
		Map<String, Object> d = department(c.store, yyid, Store.text(doc.get("ksid")));
		return Store.row("doc_name", doc.get("ys_name"), "title", doc.get("ys_zhichen"),
				"clinic_name", d == null ? "" : d.get("ks_name"), "hospital_name", h == null ? "" : h.get("yy_name"),
				"professional", doc.get("ys_goodat"), "avatar_url", doc.get("avatar_url"),
				"export_schedule", schedule(c.store, doctorRows(c.store, yyid, docId)));
	}

	/** GuahaoTimeInDay's keys for one slot. */
	private static Object day(Call c, Map<String, Object> slot) {
		if (slot == null) {
			return new Reply(404, Store.row("error", "no such slot"));
		}
		Map<String, Object> h = c.store.find("hospitals", "yy_id", slot.get("yyid"));
		Map<String, Object> d = department(c.store, Store.text(slot.get("yyid")), Store.text(slot.get("ksid")));
		Map<String, Object> doc = empty(slot.get("doc_id")) ? null
				: c.store.find("guahao_doctors", "ys_id", slot.get("doc_id"));
		Map<String, Object> out = Store.row("hospital_name", h == null ? "" : h.get("yy_name"),
				"clinic_name", d == null ? "" : d.get("ks_name"),
				"count", Store.number(slot.get("count")), "remain", remain(c.store, slot),
				"current_num", booked(c.store, slot) + 1,
				"avatar_url", doc == null ? "" : doc.get("avatar_url"));
		if (slot.get("times") instanceof Map) {
			out.put("time_options", slot.get("times"));
		}
		return out;
	}

	/** DepartmentTimeRequest */
	static Object departmentDay(Call c) {
		return day(c, slot(departmentRows(c.store, c.param("hospital", ""), c.param("clinic", "")),
				c.intParam("date", 0), c.intParam("time", 0)));
	}

	/** DoctorTimeRequest */
	static Object doctorDay(Call c) {
		return day(c, slot(doctorRows(c.store, c.param("hospital", ""), c.param("doc_id", "")),
				c.intParam("date", 0), c.intParam("time", 0)));
	}

	/** An order as GuahaoDetail reads it. */
	private static Map<String, Object> detail(Store store, Map<String, Object> o) {
		Map<String, Object> h = store.find("hospitals", "yy_id", o.get("yyid"));
		Map<String, Object> d = department(store, Store.text(o.get("yyid")), Store.text(o.get("ksid")));
		Map<String, Object> doc = empty(o.get("doc_id")) ? null : store.find("guahao_doctors", "ys_id", o.get("doc_id"));
		return Store.row("success", 1, "failure_msg", "", "status", Store.text(o.get("status")),
				"order_id", Store.text(o.get("id")), "code", o.get("code"),
				"hospital_name", h == null ? "" : h.get("yy_name"), "clinic_name", d == null ? "" : d.get("ks_name"),
				"expert_name", doc == null ? "" : doc.get("ys_name"),
				"date", o.get("date"), "time", o.get("time_text"), "number", Store.text(o.get("number")),
				"patient_name", o.get("patient_name"), "identify", o.get("identity"));
	}

	private static Map<String, Object> failure(int code, String message) {
		return Store.row("success", code, "failure_msg", message);
	}

	/**
	 * SubmitOrderRequest: books the slot (by time id, or the next number) for the identity. An
	 * identity booked before with a password needs that password (result 3); a full slot gives 4.
	 */
	static synchronized Object submitOrder(Call c) {
		String yyid = c.param("yyid", "");
		String ksid = c.param("ksid", "");
		String docId = c.param("doc_id", "");
		List<Map<String, Object>> rows = docId.isEmpty() ? departmentRows(c.store, yyid, ksid)
				: doctorRows(c.store, yyid, docId);
		Map<String, Object> slot = slot(rows, c.intParam("date", 0), c.intParam("time", 0));
		if (slot == null || slot.get("state") != null && Store.number(slot.get("state")) != 1) {
			return failure(5, "该时段不可预约");
		}
		String identity = c.param("identity", "").trim();
		if (!identity.matches("\\d{17}[\\dXx]")) {
			return failure(2, "身份证号码有误");
		}
		Map<String, Object> patient = c.store.find("guahao_patients", "identity", identity);
		if (patient != null && Store.flag(patient.get("forbidden"))) {
			return failure(5, "该身份证号已被暂停预约挂号");
		}
		if (patient != null && !empty(patient.get("password"))
				&& !Store.same(patient.get("password"), c.param("password", ""))) {
			return failure(3, "请输入挂号密码");
		}
		if (remain(c.store, slot) <= 0) {
			return failure(4, "号源已满");
		}
		String timeId = c.param("time_id", "");
		int number = booked(c.store, slot) + 1;
		String half = Store.same(slot.get("half"), 1) ? "上午" : "下午";
		String timeText;
		if (slot.get("times") instanceof Map) {
			Object option = ((Map<?, ?>) slot.get("times")).get(timeId);
			if (option == null) {
				return failure(5, "请选择就诊时间");
			}
			timeText = String.valueOf(option);
		} else {
			timeText = String.format(Locale.ROOT, "%s 第%d号", half, number);
		}
		if (patient == null) {
			c.store.insert("guahao_patients", "identity", identity, "name", c.param("patient_name", ""),
					"mobile", c.param("mobile", ""), "password", c.param("password", ""));
		}
		long id = c.store.insert("guahao_orders", Store.row("schedule_id", slot.get("id"), "yyid", yyid,
				"ksid", slot.get("ksid"), "doc_id", docId, "date", slot.get("date"), "half", slot.get("half"),
				"time_id", timeId, "time_text", timeText, "number", number,
				"patient_name", c.param("patient_name", ""), "patient_sex", c.param("patient_sex", ""),
				"identity", identity, "mobile", c.param("mobile", ""), "status", 1));
		// the code shown at the hospital window, made from the order id
		String code = String.format(Locale.ROOT, "%06d", (id * 7919 + 1000) % 1000000);
		c.store.update("guahao_orders", o -> Store.same(o.get("id"), id), Store.row("code", code));
		return detail(c.store, c.store.find("guahao_orders", "id", id));
	}

	/** OrderHistoryRequest: {"orders": [...]} of the identity, newest first, page from 1. */
	static Object orderHistory(Call c) {
		String identity = c.param("identify", "");
		List<Map<String, Object>> rows = identity.isEmpty() ? new ArrayList<>()
				: c.store.where("guahao_orders", "identity", identity);
		rows.sort((a, b) -> Long.compare(Store.number(b.get("id")), Store.number(a.get("id"))));
		int count = c.intParam("count", 20);
		int from = Math.max(0, (c.intParam("page", 1) - 1) * count);
		List<Object> out = new ArrayList<>();
		for (int i = from; i < rows.size() && i < from + count; i++) {
			out.add(detail(c.store, rows.get(i)));
		}
		return Store.row("orders", out);
	}

	/** OrderDetailRequest */
	static Object orderDetail(Call c) {
		Map<String, Object> o = c.store.find("guahao_orders", "id", c.param("id"));
		return o == null ? new Reply(404, failure(5, "订单不存在")) : detail(c.store, o);
	}

	/** CancelOrderTask: a booked order whose code matches becomes cancelled. */
	static synchronized Object cancelOrder(Call c) {
		Map<String, Object> o = c.store.find("guahao_orders", "id", c.param("order_id", ""));
		if (o == null || !Store.same(o.get("code"), c.param("invite_code", ""))) {
			return failure(0, "订单不存在");
		}
		if (!Store.same(o.get("status"), 1)) {
			return failure(0, "该预约不能取消");
		}
		c.store.update("guahao_orders", r -> Store.same(r.get("id"), o.get("id")), Store.row("status", 2));
		return Store.row("success", 1);
	}

	/** SearchDoctorRequest: experts whose name, skills or hospital contain the keyword. */
	static Object searchDoctor(Call c) {
		String keyword = c.param("keyword", "").trim();
		List<Object> out = new ArrayList<>();
		if (!keyword.isEmpty()) {
			for (Map<String, Object> doc : c.store.rows("guahao_doctors")) {
				Map<String, Object> h = c.store.find("hospitals", "yy_id", doc.get("yyid"));
				if (Store.text(doc.get("ys_name")).contains(keyword) || Store.text(doc.get("ys_goodat")).contains(keyword)
						|| h != null && Store.text(h.get("yy_name")).contains(keyword)) {
					out.add(Store.row("doc_id", doc.get("ys_id"), "doc_name", doc.get("ys_name"),
							"title", doc.get("ys_zhichen"), "professional", doc.get("ys_goodat"),
							"avatar_url", doc.get("avatar_url"), "hospital_id", doc.get("yyid")));
				}
			}
		}
		return Store.row("experts", out);
	}

	/**
	 * VerifyIdentityRequest: 1 a new identity is recorded with this password, 3 a known identity's
	 * password matches (or it has none yet), 2 the password is wrong, 4 the identity is barred.
	 */
	static synchronized Object verifyIdentity(Call c) {
		String identity = c.param("identity", "").trim();
		String password = c.param("password", "");
		Map<String, Object> patient = c.store.find("guahao_patients", "identity", identity);
		if (patient == null) {
			c.store.insert("guahao_patients", "identity", identity, "name", c.param("name", ""),
					"mobile", c.param("mobile", ""), "password", password);
			return Store.row("success", 1);
		}
		if (Store.flag(patient.get("forbidden"))) {
			return failure(4, "该身份证号已被暂停预约挂号");
		}
		if (empty(patient.get("password")) || Store.same(patient.get("password"), password)) {
			if (empty(patient.get("password"))) {
				c.store.update("guahao_patients", r -> Store.same(r.get("identity"), identity),
						Store.row("password", password));
			}
			return Store.row("success", 3);
		}
		return failure(2, "挂号密码不正确");
	}
}
