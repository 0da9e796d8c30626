/*
 * Part of the replacement of the app's servers: the clinic screens' requests (a clinic's questions
 * with its recommended doctors, its doctor lists, a doctor's home page with classic questions,
 * remarks and phone hours, a doctor's answered questions, the doctor recommends of a clinic, a
 * question's favor) and the doctor requests of the nearby screens (doctors near a place for a
 * disease, the doctors of a hospital's department, a doctor's detail). Every reply is computed
 * from the Store.
 *
 * Tables read and written here (seeded by tests or the start code through Store):
 *   doctors            (shared with KnowledgeHandlers) id, name, title, hospital_name,
 *                      department_name, good_at, image?, description?, clinical_hour?,
 *                      clinic_no? (the clinic the doctor answers in), clinic_title?,
 *                      hospital_id? (a map_hospitals id, for the doctor's address and position),
 *                      star?, is_good?, is_quick?, is_registerable?, qd_doctor_id?, qd_hospital_id?,
 *                      tel_price?, pro_price? (yuan; absent: -1, not offered), cost_text?, duration?
 *   problems           (shared with KnowledgeHandlers/AccountHandlers) id, ask, answer, clinic_no?,
 *                      doc_id? (the answering doctor), time?, tag? (the keywords of a clinic tag,
 *                      as the app sends them in query_tag),
 *                      is_answer_audio?, favor_num? (favors counted before the app's)
 *   problem_favors     problem_id, device_id                (written by the app's favor request)
 *   doctor_remarks     doc_id, star (1 to 5), remark, time
 *   doctor_hours       doc_id, date, weekday, date_str, time, available (one row per phone slot)
 *   doctor_recommends  clinic_no, query (the clinic's recommend keyword), doc_id, title, news_id
 *   map_hospitals      (MapHandlers' table) id, name, address, latitude, longitude
 *   map_departments    (MapHandlers' table) id, hospital_id, name
 */
package me.garsavio.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ClinicHandlers {

	private ClinicHandlers() {
	}

	static void register(QDHealthServer s) {
		s.handle("GET", "/api/third_party/clinic/{clinic}/problems/", "UTF-8", ClinicHandlers::clinicProblems);
		s.handle("GET", "/api/third_party/clinic/{clinic}/doctors/", "UTF-8", ClinicHandlers::clinicDoctors);
		s.handle("GET", "/api/clinic/{clinic}/doctor/", "UTF-8", ClinicHandlers::clinicDoctors);
		s.handle("GET", "/api/clinic/doctor/{id}/detail/", "UTF-8", ClinicHandlers::doctorHome);
		s.handle("GET", "/api/clinic/doctor_recommends/", "UTF-8", ClinicHandlers::doctorRecommends);
		s.handle("GET", "/api/clinic/problem/", "UTF-8", ClinicHandlers::problems);
		s.handle("POST", "/api/clinic/problem/{id}/favor/", "UTF-8", ClinicHandlers::favor);
		// the search before the {id} pattern of the same length
		s.handle("GET", "/api/doctor/search", "UTF-8", ClinicHandlers::doctorSearch);
		s.handle("GET", "/api/doctor/d/{department}", "UTF-8", ClinicHandlers::departmentDoctors);
		s.handle("GET", "/api/doctor/{id}", "UTF-8", ClinicHandlers::doctorDetail);
	}

	/**
	 * ClinicProblemsRequest: {"problems": a page of the clinic's questions, newest first,
	 * "doctors": the clinic's doctors, best rated first (the app keeps two)}.
	 */
	static Object clinicProblems(Call c) {
		String clinic = c.param("clinic");
		List<Map<String, Object>> problems = c.store.where("problems", "clinic_no", clinic);
		problems.sort(Comparator.comparingLong((Map<String, Object> p) -> Store.number(p.get("id"))).reversed());
		List<Object> page = new ArrayList<>();
		for (Map<String, Object> p : page(problems, c.intParam("start_num", 0), c.intParam("count", 20))) {
			page.add(problem(c, p));
		}
		List<Map<String, Object>> doctors = c.store.where("doctors", "clinic_no", clinic);
		doctors.sort(Comparator.comparingDouble((Map<String, Object> d) -> stars(c.store, d)).reversed());
		List<Object> doctorsJson = new ArrayList<>();
		for (Map<String, Object> d : doctors) {
			doctorsJson.add(clinicDoctor(c.store, d));
		}
		return Store.row("problems", page, "doctors", doctorsJson);
	}

	/**
	 * ClinicDoctorsRequest / ClinicDoctorListRequest: a page of the clinic's doctors as a JSON
	 * array; doc_type "g" keeps the good ones, "q" the quick ones, anything else ("n") all of them.
	 */
	static Object clinicDoctors(Call c) {
		String type = c.param("doc_type", "n");
		List<Map<String, Object>> doctors = c.store.select("doctors",
				d -> Store.same(d.get("clinic_no"), c.param("clinic"))
						&& (!"g".equals(type) || Store.flag(d.get("is_good")))
						&& (!"q".equals(type) || Store.flag(d.get("is_quick"))));
		int count = c.intParam("count", c.intParam("limit", 20));
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> d : page(doctors, c.intParam("start_num", 0), count)) {
			out.add(clinicDoctor(c.store, d));
		}
		return out;
	}

	/** ClinicDoctorDetailRequest: the doctor's home page (ClinicDoctorDetail's keys); 404 if unknown. */
	static Object doctorHome(Call c) {
		Map<String, Object> d = c.store.find("doctors", "id", c.param("id"));
		if (d == null) {
			return new Reply(404, Store.row("error_msg", "no such doctor"));
		}
		Object id = d.get("id");
		List<Map<String, Object>> remarks = c.store.where("doctor_remarks", "doc_id", id);
		Map<String, Object> out = Store.row("name", Store.text(d.get("name")), "title", Store.text(d.get("title")),
				"image", Store.text(d.get("image")), "hospital", hospitalName(c.store, d),
				"department", Store.text(d.get("department_name")), "good_at", Store.text(d.get("good_at")),
				"star", stars(c.store, d), "assess_num", remarks.size(),
				"favor_num", favors(c.store, c.store.where("problems", "doc_id", id)),
				"reply_num", c.store.where("problems", "doc_id", id).size(),
				"tel_price", price(d.get("tel_price")), "pro_price", price(d.get("pro_price")),
				"cost", d.get("cost_text"), "cost_text", d.get("cost_text"), "duration", d.get("duration"),
				"is_good", Store.flag(d.get("is_good")), "is_quick", Store.flag(d.get("is_quick")));
		if (d.get("clinic_no") != null) {
			out.put("clinic_no", Store.number(d.get("clinic_no")));
		}
		// phone hours grouped by day, in the order they were stored
		Map<String, Map<String, Object>> days = new LinkedHashMap<>();
		for (Map<String, Object> h : c.store.where("doctor_hours", "doc_id", id)) {
			String date = Store.text(h.get("date"));
			Map<String, Object> day = days.computeIfAbsent(date, k -> Store.row("date", date,
					"weekday", Store.text(h.get("weekday")), "date_str", Store.text(h.get("date_str")), "hour", new ArrayList<>()));
			@SuppressWarnings("unchecked")
			List<Object> slots = (List<Object>) day.get("hour");
			slots.add(Store.row("time", Store.text(h.get("time")), "available", Store.flag(h.get("available")) ? 1 : 0));
		}
		out.put("inquiry_hour", new ArrayList<>(days.values()));
		// classic questions: the doctor's answers, most favored first
		List<Map<String, Object>> answered = c.store.where("problems", "doc_id", id);
		answered.sort(Comparator.comparingLong((Map<String, Object> p) -> favors(c.store, List.of(p))).reversed());
		List<Object> classic = new ArrayList<>();
		for (Map<String, Object> p : answered) {
			classic.add(Store.row("id", String.valueOf(p.get("id")), "ask", Store.text(p.get("ask")),
					"answer", Store.text(p.get("answer")), "favor_num", favors(c.store, List.of(p)),
					"time", Store.text(p.get("time"))));
		}
		out.put("classic_pro", classic);
		// the remarks, newest first, and how many gave each number of stars
		List<Object> starList = new ArrayList<>();
		for (int star = 5; star >= 1; star--) {
			int stars = star;
			starList.add(Store.row("star", star, "number",
					remarks.stream().filter(r -> Math.round(Store.decimal(r.get("star"))) == stars).count()));
		}
		out.put("star_list", starList);
		List<Object> remarkList = new ArrayList<>();
		for (int i = remarks.size() - 1; i >= 0; i--) {
			Map<String, Object> r = remarks.get(i);
			remarkList.add(Store.row("id", Store.number(r.get("id")), "star", Store.decimal(r.get("star")),
					"remark", Store.text(r.get("remark")), "time", Store.text(r.get("time"))));
		}
		out.put("remark_list", remarkList);
		return out;
	}

	/**
	 * ClinicProblemListRequest / ClinicProblemSearchRequest: a page of the questions of a doctor
	 * (doc_id) or a clinic (clinic_no, with query_tag its tag keyword when not empty); type 4 puts
	 * the most favored first, any other type the newest.
	 */
	static Object problems(Call c) {
		String doctor = c.param("doc_id");
		String clinic = c.param("clinic_no");
		String tag = c.param("query_tag", "");
		List<Map<String, Object>> rows = c.store.select("problems",
				p -> (doctor != null ? Store.same(p.get("doc_id"), doctor) : Store.same(p.get("clinic_no"), clinic))
						&& (tag.isEmpty() || Store.same(p.get("tag"), tag)));
		Comparator<Map<String, Object>> newest = Comparator.comparingLong(p -> Store.number(p.get("id")));
		if (c.intParam("type", 0) == 4) {
			rows.sort(Comparator.comparingLong((Map<String, Object> p) -> favors(c.store, List.of(p)))
					.thenComparing(newest).reversed());
		} else {
			rows.sort(newest.reversed());
		}
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> p : page(rows, c.intParam("start_num", 0), c.intParam("count", 20))) {
			out.add(problem(c, p));
		}
		return out;
	}

	/** ClinicProblemFavorRequest: the question becomes this device's favorite once. */
	static Object favor(Call c) {
		String id = c.param("id");
		if (c.store.find("problems", "id", id) == null) {
			return new Reply(404, Store.row("success", false, "error_msg", "no such problem"));
		}
		String device = c.deviceId();
		if (c.store.count("problem_favors",
				f -> Store.same(f.get("problem_id"), id) && Store.same(f.get("device_id"), device)) == 0) {
			c.store.insert("problem_favors", "problem_id", id, "device_id", device);
		}
		return Store.row("success", true, "favor_num", favors(c.store, c.store.where("problems", "id", id)));
	}

	/** DoctorRecommendsRequest: a page of the clinic's recommends under the keyword (query). */
	static Object doctorRecommends(Call c) {
		String query = c.param("query", "");
		List<Map<String, Object>> rows = c.store.select("doctor_recommends",
				r -> Store.same(r.get("clinic_no"), c.param("clinic_no")) && (query.isEmpty() || Store.same(r.get("query"), query)));
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> r : page(rows, c.intParam("start_num", 0), c.intParam("count", 20))) {
			Map<String, Object> d = c.store.find("doctors", "id", r.get("doc_id"));
			Map<String, Object> json = Store.row("doc_id", Store.text(r.get("doc_id")), "title", Store.text(r.get("title")),
					"news_id", Store.number(r.get("news_id")));
			if (d != null) {
				json.put("doc_name", Store.text(d.get("name")));
				json.put("doc_title", Store.text(d.get("title")));
				json.put("doc_image", Store.text(d.get("image")));
				json.put("hospital", Store.text(d.get("hospital_name")));
				json.put("is_garsavio_doctor", Store.flag(d.get("is_garsavio_doctor")) || d.get("clinic_no") != null);
			}
			out.add(json);
		}
		return out;
	}

	/**
	 * DoctorSearchRequest (q, la latitude, lo longitude): {"result_set": the doctors whose hospital
	 * has a position and who match the query (good at, name, department or hospital), nearest
	 * first, with their distance in metres}.
	 */
	static Object doctorSearch(Call c) {
		String q = c.param("q", "").toLowerCase(Locale.ROOT);
		double la = Store.decimal(c.param("la"));
		double lo = Store.decimal(c.param("lo"));
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> d : c.store.rows("doctors")) {
			Map<String, Object> h = d.get("hospital_id") == null ? null : c.store.find("map_hospitals", "id", d.get("hospital_id"));
			if (h == null || h.get("latitude") == null || h.get("longitude") == null) {
				continue;
			}
			if (!q.isEmpty() && !(contains(d.get("good_at"), q) || contains(d.get("name"), q)
					|| contains(d.get("department_name"), q) || contains(hospitalName(c.store, d), q))) {
				continue;
			}
			out.add(Store.row("id", String.valueOf(d.get("id")), "name", Store.text(d.get("name")),
					"title", Store.text(d.get("title")), "good_at", Store.text(d.get("good_at")),
					"department_name", Store.text(d.get("department_name")), "hospital_name", hospitalName(c.store, d),
					"dist", MapHandlers.distance(la, lo, Store.decimal(h.get("latitude")), Store.decimal(h.get("longitude")))));
		}
		out.sort(Comparator.comparingDouble(m -> (Double) m.get("dist")));
		return Store.row("result_set", out);
	}

	/**
	 * DoctorListRequest: the doctors of a hospital's department (a map_departments id: the doctors
	 * of its hospital with its name as department_name) as a JSON array.
	 */
	static Object departmentDoctors(Call c) {
		List<Object> out = new ArrayList<>();
		Map<String, Object> dept = c.store.find("map_departments", "id", c.param("department"));
		for (Map<String, Object> d : c.store.select("doctors", x -> dept != null
				&& Store.same(x.get("hospital_id"), dept.get("hospital_id")) && Store.same(x.get("department_name"), dept.get("name")))) {
			out.add(Store.row("id", String.valueOf(d.get("id")), "name", Store.text(d.get("name")),
					"title", Store.text(d.get("title"))));
		}
		return out;
	}

	/** DoctorDetailRequest / DoctorDetailByIdRequest: one doctor with the hospital; 404 if unknown. */
	static Object doctorDetail(Call c) {
		Map<String, Object> d = c.store.find("doctors", "id", c.param("id"));
		if (d == null) {
			return new Reply(404, Store.row("error_msg", "no such doctor"));
		}
		Map<String, Object> h = d.get("hospital_id") == null ? null : c.store.find("map_hospitals", "id", d.get("hospital_id"));
		Map<String, Object> hospital = Store.row("name", hospitalName(c.store, d),
				"address", h == null ? "" : Store.text(h.get("address")));
		if (h != null) {
			hospital.put("id", String.valueOf(h.get("id")));
		}
		return Store.row("id", String.valueOf(d.get("id")), "name", Store.text(d.get("name")), "title", Store.text(d.get("title")),
				"image", Store.text(d.get("image")), "department_name", Store.text(d.get("department_name")),
				"good_at", Store.text(d.get("good_at")), "description", Store.text(d.get("description")),
				"clinical_hour", Store.text(d.get("clinical_hour")), "hospital", hospital);
	}

	/** A clinic doctor in ClinicDoctor's (and QDClinicDoctor's) keys. */
	private static Map<String, Object> clinicDoctor(Store store, Map<String, Object> d) {
		Object id = d.get("id");
		List<Map<String, Object>> answered = store.where("problems", "doc_id", id);
		return Store.row("id", String.valueOf(id), "name", Store.text(d.get("name")), "title", Store.text(d.get("title")),
				"clinic_title", Store.text(d.get("clinic_title")), "department", Store.text(d.get("department_name")),
				"hospital", hospitalName(store, d), "good_at", Store.text(d.get("good_at")), "image", Store.text(d.get("image")),
				"star", stars(store, d), "assess_num", store.where("doctor_remarks", "doc_id", id).size(),
				"reply_num", answered.size(), "favor_num", favors(store, answered),
				"is_good", Store.flag(d.get("is_good")), "is_quick", Store.flag(d.get("is_quick")),
				"is_registerable", Store.flag(d.get("is_registerable")),
				"qd_doctor_id", d.get("qd_doctor_id") == null ? null : String.valueOf(d.get("qd_doctor_id")),
				"qd_hospital_id", d.get("qd_hospital_id") == null ? null : String.valueOf(d.get("qd_hospital_id")));
	}

	/** A question in ClinicProblem's keys, with its doctor's name, title, hospital and portrait. */
	private static Map<String, Object> problem(Call c, Map<String, Object> p) {
		String id = String.valueOf(p.get("id"));
		Map<String, Object> json = Store.row("problem_id", id, "ask", Store.text(p.get("ask")),
				"answer", Store.text(p.get("answer")), "time", Store.text(p.get("time")),
				"favor_num", favors(c.store, List.of(p)),
				"is_favor", c.store.count("problem_favors",
						f -> Store.same(f.get("problem_id"), id) && Store.same(f.get("device_id"), c.deviceId())) > 0,
				"is_answer_audio", Store.flag(p.get("is_answer_audio")));
		Map<String, Object> d = p.get("doc_id") == null ? null : c.store.find("doctors", "id", p.get("doc_id"));
		if (d != null) {
			json.put("doc_id", String.valueOf(d.get("id")));
			json.put("doc_name", Store.text(d.get("name")));
			json.put("clinic_title", Store.text(d.get("clinic_title")).isEmpty() ? Store.text(d.get("title")) : Store.text(d.get("clinic_title")));
			json.put("hospital", hospitalName(c.store, d));
			json.put("image", Store.text(d.get("image")));
		}
		return json;
	}

	/** The favors of the questions: those counted before plus the devices' favor marks. */
	private static long favors(Store store, List<Map<String, Object>> problems) {
		long n = 0;
		for (Map<String, Object> p : problems) {
			n += Store.number(p.get("favor_num")) + store.where("problem_favors", "problem_id", p.get("id")).size();
		}
		return n;
	}

	/** The mean of the doctor's remark stars; without remarks the stored star, else 4.5. */
	private static double stars(Store store, Map<String, Object> d) {
		List<Map<String, Object>> remarks = store.where("doctor_remarks", "doc_id", d.get("id"));
		if (remarks.isEmpty()) {
			return d.get("star") == null ? 4.5 : Store.decimal(d.get("star"));
		}
		double sum = 0;
		for (Map<String, Object> r : remarks) {
			sum += Store.decimal(r.get("star"));
		}
		return Math.round(sum / remarks.size() * 10) / 10.0;
	}

	private static String hospitalName(Store store, Map<String, Object> d) {
		if (d.get("hospital_name") != null) {
			return Store.text(d.get("hospital_name"));
		}
		Map<String, Object> h = d.get("hospital_id") == null ? null : store.find("map_hospitals", "id", d.get("hospital_id"));
		return h == null ? "" : Store.text(h.get("name"));
	}

	private static long price(Object value) {
		return value == null ? -1 : Store.number(value);
	}

	private static <T> List<T> page(List<T> rows, int start, int count) {
		int from = Math.max(0, Math.min(start, rows.size()));
		return rows.subList(from, Math.max(from, Math.min(rows.size(), from + Math.max(0, count))));
	}

	private static boolean contains(Object value, String q) {
		return value != null && String.valueOf(value).toLowerCase(Locale.ROOT).contains(q);
	}


}
