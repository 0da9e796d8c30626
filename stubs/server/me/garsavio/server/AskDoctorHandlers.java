/*
 * Part of the replacement of the app's servers: the requests of the ask-doctor screens
 * (Common/Activities/AskDoctor: asking a new question and adding to it, its photos and voice clips
 * (Common/net/FileUploader), a question's thread, the user's question history and its deletion,
 * the doctor's assessment, similar questions and related contents, the patient profiles a question
 * is asked for, the phone-consultation orders). Every reply is computed from the Store.
 *
 * The asker is the signed-in account of the calling device: the users row (AccountHandlers) whose
 * device_id is the request's device_id, as the login stores it.
 *
 * Tables read and written here:
 *   problems          id, username (the asker), ask (the question's text), answer? (the doctor's
 *                     reply in one text), title?, clinic_no?, clinic_title?, status? (the app's
 *                     letter: n new, a assigned, e, s, c replied and waiting for assessment, v,
 *                     d closed; default n), doc_type?, doc_id?, doc_name?, doc_title?, image?,
 *                     price?, created_time_ms?, is_viewed?, closed? (set with status d),
 *                     patient_id?  (shared with AccountHandlers and KnowledgeHandlers, whose rows
 *                     hold only ask/answer: such a thread is built from those two texts)
 *   problem_posts     problem_id, type ("p" the asker, "d" the doctor), content (the posts as the
 *                     app sends them: a JSON array of {"type":"text","text":...} /
 *                     {"type":"image"|"audio","file":...}), created_time_ms
 *   problem_assessments problem_id, username, star, remark
 *   patients          id, username, name, sex, birthday ("1990-3-5"), tag
 *   clinics           (StartScreens' table) clinic_no, clinic_name
 *   knowledge_diseases (KnowledgeHandlers' table) id, name, description?
 *   phone_orders      order_id, username, problem_id, problem_title?, doc_id, doc_name, doc_title?,
 *                     doc_image?, doc_hospital?, doc_department?, duration, cost (yuan), inquiry_time,
 *                     tel_no?, star?, status (i unpaid, d declined, c confirmed, t finished, other
 *                     scheduled), is_viewed?
 *   uploads           id, type ("image" | "audio"), data (the file's bytes); its path in a post is
 *                     upload/ID.jpg (.3gp for audio), served at /media/upload/ID.jpg and as its
 *                     thumbnail at /media/upload/s_ID.jpg (the same bytes)
 *
 * Refusals are plain text with an error status, which the screens show or read as a failure.
 */
package me.garsavio.server;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class AskDoctorHandlers {

	private AskDoctorHandlers() {
	}

	static void register(QDHealthServer s) {
		s.handle("POST", "/api/third_party/problem/creation/", "UTF-8", AskDoctorHandlers::createProblem);
		s.handle("POST", "/api/problem/creation/", "UTF-8", AskDoctorHandlers::createProblem);
		s.handle("POST", "/api/problem/{id}/content/creation/", "UTF-8", AskDoctorHandlers::appendContent);
		s.handle("GET", "/api/problem/{id}/detail/", "UTF-8", AskDoctorHandlers::detail);
		s.handle("GET", "/api/problem/", "UTF-8", AskDoctorHandlers::history);
		s.handle("POST", "/api/problem/{id}/deletion/", "UTF-8", AskDoctorHandlers::delete);
		s.handle("POST", "/api/problem/{id}/assess/", "UTF-8", AskDoctorHandlers::assess);
		s.handle("GET", "/api/similar_problems/", "UTF-8", AskDoctorHandlers::similarProblems);
		s.handle("GET", "/api/similar_content/", "UTF-8", AskDoctorHandlers::relatedContent);
		s.handle("GET", "/api/patient_profile/", "UTF-8", AskDoctorHandlers::patients);
		s.handle("POST", "/api/patient_profile/", "UTF-8", AskDoctorHandlers::savePatient);
		s.handle("DELETE", "/api/patient_profile/", "UTF-8", AskDoctorHandlers::deletePatient);
		s.handle("GET", "/api/clinic/user_order/", "UTF-8", AskDoctorHandlers::phoneOrders);
		// the file's bytes kept one char each
		s.handle("POST", "/files/upload/", "ISO-8859-1", AskDoctorHandlers::upload);
		s.handle("GET", "/media/upload/{file}", "ISO-8859-1", AskDoctorHandlers::media);
	}

	// ---------------------------------------------------------------- who asks

	/** The account signed in on the calling device, or null. */
	static String asker(Call c) {
		String device = c.deviceId();
		if (device.isEmpty()) {
			return null;
		}
		List<Map<String, Object>> users = c.store.select("users",
				u -> Store.same(u.get("device_id"), device) && Store.number(u.get("logins")) > 0);
		return users.isEmpty() ? null : String.valueOf(users.get(users.size() - 1).get("username"));
	}

	private static Object notSignedIn() {
		return new Reply(401, "请先登录");
	}

	private static Map<String, Object> ownProblem(Call c, String username) {
		Map<String, Object> p = c.store.find("problems", "id", c.param("id"));
		return p != null && Store.same(p.get("username"), username) ? p : null;
	}

	// ---------------------------------------------------------------- asking

	/**
	 * ProblemCreationRequest (title, content, clinic_no?, doc_type): a new question of the asker,
	 * its first posts stored as the asker's batch; the patient_meta entry names the patient.
	 * ClinicProblemCreateRequest (doc_id, clinic_no, no content) makes an empty question to that
	 * doctor, whose text the app adds after payment.
	 * ProblemCreateRequest (problem_id, doc_type) to the same path sets the kind of answer of a
	 * question already asked. Both reply {"id", "text"}, the text being the confirmation shown.
	 */
	static Object createProblem(Call c) {
		String username = asker(c);
		if (username == null) {
			return notSignedIn();
		}
		String existing = c.param("problem_id");
		if (existing != null && !existing.isEmpty()) {
			Map<String, Object> p = c.store.find("problems", "id", existing);
			if (p == null || !Store.same(p.get("username"), username)) {
				return new Reply(404, "问题不存在");
			}
			c.store.update("problems", r -> Store.same(r.get("id"), existing),
					Store.row("doc_type", c.param("doc_type", "n")));
			return Store.row("id", existing, "text", confirmation(c.store, p.get("clinic_no")));
		}
		String doctor = c.param("doc_id");
		List<Object> posts = postsOf(c.param("content", doctor == null ? "" : "[]"));
		if (posts == null) {
			return new Reply(400, "提问内容有误");
		}
		StringBuilder ask = new StringBuilder();
		Object patientId = null;
		List<Object> kept = new ArrayList<>();
		for (Object o : posts) {
			Map<?, ?> post = (Map<?, ?>) o;
			if ("patient_meta".equals(post.get("type"))) {
				patientId = post.get("id");
				continue;
			}
			if ("text".equals(post.get("type"))) {
				ask.append(ask.length() > 0 ? "\n" : "").append(post.get("text"));
			}
			kept.add(post);
		}
		if (kept.isEmpty() && doctor == null) {
			return new Reply(400, "请输入您的问题");
		}
		String clinic = c.param("clinic_no");
		long now = System.currentTimeMillis();
		long id = c.store.insert("problems", Store.row("username", username, "ask", ask.toString(),
				"title", c.param("title", ""), "clinic_no", clinic == null ? -1 : Store.number(clinic),
				"clinic_title", clinicName(c.store, clinic), "status", "n", "doc_type", c.param("doc_type", "n"),
				"created_time_ms", now, "patient_id", patientId, "is_viewed", true, "doc_id", doctor));
		c.store.insert("problem_posts", "problem_id", id, "type", "p", "content", Json.write(kept),
				"created_time_ms", now);
		return Store.row("id", String.valueOf(id), "text", confirmation(c.store, clinic));
	}

	private static String clinicName(Store store, Object clinicNo) {
		Map<String, Object> clinic = clinicNo == null ? null : store.find("clinics", "clinic_no", clinicNo);
		return clinic == null ? "" : String.valueOf(clinic.get("clinic_name"));
	}

	private static String confirmation(Store store, Object clinicNo) {
		String clinic = clinicName(store, clinicNo);
		return clinic.isEmpty() ? "您的问题已提交，医生会尽快为您解答"
				: "您的问题已提交到" + clinic + "，医生会尽快为您解答";
	}

	/** ProblemContentCreateRequest (content): more posts of the asker to an open question. */
	static Object appendContent(Call c) {
		String username = asker(c);
		if (username == null) {
			return notSignedIn();
		}
		Map<String, Object> p = ownProblem(c, username);
		if (p == null) {
			return new Reply(404, "问题不存在");
		}
		if ("d".equals(p.get("status"))) {
			return new Reply(400, "问题已关闭");
		}
		List<Object> posts = postsOf(c.param("content", ""));
		if (posts == null || posts.isEmpty()) {
			return new Reply(400, "请输入内容");
		}
		long contentId = c.store.insert("problem_posts", "problem_id", p.get("id"), "type", "p",
				"content", Json.write(posts), "created_time_ms", System.currentTimeMillis());
		return Store.row("content_id", contentId, "text", "补充内容已提交");
	}

	/** FileUploader (multipart: file, type): stores the file; the reply {"file"} is its path. */
	static Object upload(Call c) {
		String boundary = c.headers.getOrDefault("content-type", "").replaceAll(".*boundary=([^;]*).*", "$1");
		Map<String, String> parts = new LinkedHashMap<>();
		for (String part : c.body.split(Pattern.quote("--" + boundary))) {
			int name = part.indexOf("name=\"");
			int end = part.indexOf("\r\n\r\n");
			if (name >= 0 && end > name) {
				parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), part.substring(end + 4, part.length() - 2));
			}
		}
		if (parts.get("file") == null) {
			return new Reply(400, "no file");
		}
		long id = c.store.insert("uploads", "type", parts.get("type"),
				"data", parts.get("file").getBytes(StandardCharsets.ISO_8859_1));
		return Store.row("file", "upload/" + id + ("audio".equals(parts.get("type")) ? ".3gp" : ".jpg"));
	}

	/**
	 * ImageDownloader and the players (ApiConfig.getMediaPath / getThumbnailPath): an upload's
	 * stored bytes, in the thumbnail "s_" form too; 404 for an unknown file.
	 */
	static Object media(Call c) {
		Map<String, Object> upload = c.store.find("uploads", "id", c.param("file").replaceAll("^s_|\\..*$", ""));
		return upload == null ? new Reply(404, "") : new String((byte[]) upload.get("data"), StandardCharsets.ISO_8859_1);
	}

	// ---------------------------------------------------------------- reading

	/**
	 * ProblemDetailRequest: the thread as ProblemDetail reads it ({"problem", "content", doctor,
	 * is_mine}), the whole body URL-encoded twice (crypt=1) and the title once more inside.
	 */
	static Object detail(Call c) {
		Map<String, Object> p = c.store.find("problems", "id", c.param("id"));
		if (p == null) {
			return new Reply(404, "问题不存在");
		}
		String username = asker(c);
		List<Object> batches = new ArrayList<>();
		List<Map<String, Object>> posts = c.store.where("problem_posts", "problem_id", p.get("id"));
		posts.sort(Comparator.comparingLong(r -> Store.number(r.get("created_time_ms"))));
		if (posts.isEmpty()) {
			// a question seeded with its texts only
			long time = Store.number(p.get("created_time_ms"));
			batches.add(batch(p.get("id") + "-p", "p", textPosts(p.get("ask")), time));
			if (p.get("answer") != null && !String.valueOf(p.get("answer")).isEmpty()) {
				batches.add(batch(p.get("id") + "-d", "d", textPosts(p.get("answer")), time));
			}
		} else {
			for (Map<String, Object> r : posts) {
				batches.add(batch(String.valueOf(r.get("id")), String.valueOf(r.get("type")),
						String.valueOf(r.get("content")), Store.number(r.get("created_time_ms"))));
			}
		}
		String title = p.get("title") == null || String.valueOf(p.get("title")).isEmpty()
				? firstLine(p.get("ask")) : String.valueOf(p.get("title"));
		Map<String, Object> problem = Store.row("id", String.valueOf(p.get("id")),
				"clinic_no", Store.number(p.getOrDefault("clinic_no", -1)), "title", encode(encode(title)),
				"status", p.getOrDefault("status", "n"), "price", Store.number(p.get("price")),
				"favor_num", Store.number(p.get("favor_num")),
				"interactive_count", c.store.where("problem_posts", "problem_id", p.get("id")).size());
		Map<String, Object> out = Store.row("problem", problem, "content", batches,
				"image", p.get("image"), "doc_name", p.get("doc_name"), "doc_title", p.get("doc_title"),
				"doc_id", p.get("doc_id"), "is_mine", username != null && Store.same(p.get("username"), username));
		return encode(encode(Json.write(out)));
	}

	private static Map<String, Object> batch(String id, String type, String content, long time) {
		return Store.row("id", id, "type", type, "content", content, "created_time_ms", time);
	}

	private static String textPosts(Object text) {
		List<Object> posts = new ArrayList<>();
		posts.add(Store.row("type", "text", "text", text == null ? "" : String.valueOf(text)));
		return Json.write(posts);
	}

	private static String firstLine(Object text) {
		String s = text == null ? "" : String.valueOf(text);
		int nl = s.indexOf('\n');
		return nl < 0 ? s : s.substring(0, nl);
	}

	/**
	 * ProblemListRequest (start_num, limit): the asker's questions, newest first, as UserProblem
	 * reads them (title URL-encoded twice).
	 */
	static Object history(Call c) {
		String username = asker(c);
		if (username == null) {
			return notSignedIn();
		}
		List<Map<String, Object>> mine = c.store.where("problems", "username", username);
		mine.sort((a, b) -> Long.compare(Store.number(b.get("created_time_ms")), Store.number(a.get("created_time_ms"))));
		int start = Math.max(0, c.intParam("start_num", 0));
		int limit = Math.max(0, c.intParam("limit", 20));
		List<Object> out = new ArrayList<>();
		for (int i = start; i < mine.size() && i < start + limit; i++) {
			out.add(userProblem(mine.get(i)));
		}
		return out;
	}

	private static Map<String, Object> userProblem(Map<String, Object> p) {
		return Store.row("id", String.valueOf(p.get("id")), "status", p.getOrDefault("status", "n"),
				"created_time_ms", String.valueOf(Store.number(p.get("created_time_ms"))),
				"title", encode(encode(firstLine(p.get("ask")))), "clinic_no", Store.number(p.getOrDefault("clinic_no", 0)),
				"clinic_name", p.get("clinic_title"), "price", Store.number(p.get("price")),
				"doc_id", p.get("doc_id"), "doc_name", p.get("doc_name"), "doc_image", p.get("image"),
				"is_viewed", p.get("is_viewed") == null || Store.flag(p.get("is_viewed")));
	}

	/** ProblemDeletionRequest: removes one of the asker's questions and its posts. */
	static Object delete(Call c) {
		String username = asker(c);
		if (username == null) {
			return notSignedIn();
		}
		Map<String, Object> p = ownProblem(c, username);
		if (p == null) {
			return new Reply(404, "问题不存在");
		}
		Object id = p.get("id");
		c.store.delete("problems", r -> Store.same(r.get("id"), id));
		c.store.delete("problem_posts", r -> Store.same(r.get("problem_id"), id));
		return Store.row("success", true);
	}

	/**
	 * ProblemAssessRequest (star, remark): the asker's assessment of the answer, which closes the
	 * question; the reply is the question as UserProblem reads it.
	 */
	static Object assess(Call c) {
		String username = asker(c);
		if (username == null) {
			return notSignedIn();
		}
		Map<String, Object> p = ownProblem(c, username);
		if (p == null) {
			return new Reply(404, "问题不存在");
		}
		int star = c.intParam("star", 0);
		if (star < 1 || star > 5) {
			return new Reply(400, "请为医生打分");
		}
		Object id = p.get("id");
		c.store.delete("problem_assessments", r -> Store.same(r.get("problem_id"), id));
		c.store.insert("problem_assessments", "problem_id", id, "username", username, "star", star,
				"remark", c.param("remark", ""));
		c.store.update("problems", r -> Store.same(r.get("id"), id), Store.row("status", "d", "closed", true));
		return userProblem(c.store.find("problems", "id", id));
	}

	// ---------------------------------------------------------------- similar and related

	private static Set<String> pairs(Object text) {
		Set<String> out = new LinkedHashSet<>();
		String s = text == null ? "" : String.valueOf(text).replaceAll("[\\s\\p{Punct}，。？！、；：（）]", "");
		for (int i = 0; i + 2 <= s.length(); i++) {
			out.add(s.substring(i, i + 2));
		}
		return out;
	}

	/** Other questions sharing two-character words with this one's text, most shared first. */
	private static List<Map<String, Object>> similar(Store store, Map<String, Object> p) {
		Set<String> words = pairs(p.get("ask"));
		List<Map<String, Object>> found = new ArrayList<>();
		Map<Object, Integer> shared = new LinkedHashMap<>();
		for (Map<String, Object> r : store.rows("problems")) {
			if (Store.same(r.get("id"), p.get("id"))) {
				continue;
			}
			Set<String> theirs = pairs(r.get("ask"));
			theirs.retainAll(words);
			if (!theirs.isEmpty()) {
				shared.put(r.get("id"), theirs.size());
				found.add(r);
			}
		}
		found.sort((a, b) -> shared.get(b.get("id")) - shared.get(a.get("id")));
		return found;
	}

	private static Map<String, Object> similarRow(Map<String, Object> r) {
		return Store.row("problem_id", String.valueOf(r.get("id")), "ask", r.get("ask"),
				"answer", r.get("answer"), "clinic_title", r.get("clinic_title"), "doc_id", r.get("doc_id"),
				"doc_name", r.get("doc_name"), "image", r.get("image"), "doc_hospital", r.get("hospital_name"),
				"colllect_num", Store.number(r.get("favor_num")), "time", r.get("time"));
	}

	/** SimilarProblemsRequest (problem_id): the similar questions as SimilarProblem reads them. */
	static Object similarProblems(Call c) {
		Map<String, Object> p = c.store.find("problems", "id", c.param("problem_id"));
		if (p == null) {
			return new Reply(404, "问题不存在");
		}
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> r : similar(c.store, p)) {
			out.add(similarRow(r));
		}
		return out;
	}

	/**
	 * ProblemRelatedRequest (problem_id): the disease named in the question, and the two most
	 * similar questions, as ProblemRelatedInfo reads them.
	 */
	static Object relatedContent(Call c) {
		Map<String, Object> p = c.store.find("problems", "id", c.param("problem_id"));
		if (p == null) {
			return new Reply(404, "问题不存在");
		}
		Map<String, Object> out = new LinkedHashMap<>();
		String ask = p.get("ask") == null ? "" : String.valueOf(p.get("ask"));
		for (Map<String, Object> d : c.store.rows("knowledge_diseases")) {
			String name = String.valueOf(d.get("name"));
			if (!name.isEmpty() && ask.contains(name)) {
				out.put("disease", Store.row("id", Store.number(d.get("id")), "name", name,
						"digest", d.get("description")));
				break;
			}
		}
		List<Object> similar = new ArrayList<>();
		for (Map<String, Object> r : similar(c.store, p)) {
			if (similar.size() < 2) {
				similar.add(similarRow(r));
			}
		}
		out.put("similar_problems", similar);
		out.put("doctor_recommends", new ArrayList<>());
		return out;
	}

	// ---------------------------------------------------------------- patients

	private static Map<String, Object> patientRow(Map<String, Object> r) {
		return Store.row("id", Store.number(r.get("id")), "name", r.get("name"), "sex", r.get("sex"),
				"birthday", r.get("birthday"), "age", age(r.get("birthday")),
				"type", "yuer_child".equals(r.get("tag")) ? 3 : 1);
	}

	/** The age in whole years of a "year-month-day" birthday, as "N岁" ("" when unreadable). */
	static String age(Object birthday) {
		try {
			String[] p = String.valueOf(birthday).split("-");
			int y = Integer.parseInt(p[0].trim());
			int m = Integer.parseInt(p[1].trim());
			int d = Integer.parseInt(p[2].trim());
			Calendar now = Calendar.getInstance();
			int years = now.get(Calendar.YEAR) - y;
			int nm = now.get(Calendar.MONTH) + 1;
			if (nm < m || (nm == m && now.get(Calendar.DAY_OF_MONTH) < d)) {
				years--;
			}
			return Math.max(0, years) + "岁";
		} catch (RuntimeException e) {
			return "";
		}
	}

	/** PatientProfileListRequest: the asker's patient profiles. */
	static Object patients(Call c) {
		String username = asker(c);
		if (username == null) {
			return notSignedIn();
		}
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> r : c.store.where("patients", "username", username)) {
			out.add(patientRow(r));
		}
		return out;
	}

	/** PatientProfileRequest (id?, name, birthday, sex, tag): a new profile, or changes to one. */
	static Object savePatient(Call c) {
		String username = asker(c);
		if (username == null) {
			return notSignedIn();
		}
		String name = c.param("name", "").trim();
		if (name.isEmpty()) {
			return new Reply(400, "请输入昵称");
		}
		Map<String, Object> fields = Store.row("username", username, "name", name,
				"birthday", c.param("birthday", ""), "sex", c.param("sex", ""), "tag", c.param("tag", ""));
		String id = c.param("id");
		if (id != null && !id.isEmpty()) {
			Map<String, Object> old = c.store.find("patients", "id", id);
			if (old == null || !Store.same(old.get("username"), username)) {
				return new Reply(404, "就诊人不存在");
			}
			c.store.update("patients", r -> Store.same(r.get("id"), id), fields);
			return patientRow(c.store.find("patients", "id", id));
		}
		long newId = c.store.insert("patients", fields);
		return patientRow(c.store.find("patients", "id", newId));
	}

	/** PatientProfileRequest2 (id): removes one of the asker's profiles. */
	static Object deletePatient(Call c) {
		String username = asker(c);
		if (username == null) {
			return notSignedIn();
		}
		String id = c.param("id", "");
		int n = c.store.delete("patients", r -> Store.same(r.get("id"), id) && Store.same(r.get("username"), username));
		return n == 0 ? new Reply(404, "就诊人不存在") : Store.row("success", true);
	}

	// ---------------------------------------------------------------- phone orders

	/** PhoneOrderListRequest: the asker's phone-consultation orders, as PhoneOrder reads them. */
	static Object phoneOrders(Call c) {
		String username = asker(c);
		if (username == null) {
			return notSignedIn();
		}
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> r : c.store.where("phone_orders", "username", username)) {
			Map<String, Object> p = c.store.find("problems", "id", r.get("problem_id"));
			Object title = r.get("problem_title") != null ? r.get("problem_title") : p == null ? null : firstLine(p.get("ask"));
			out.add(Store.row("order_id", String.valueOf(r.get("order_id")), "problem_id", String.valueOf(r.get("problem_id")),
					"problem_title", title, "doc_id", r.get("doc_id"), "doc_name", r.get("doc_name"),
					"doc_title", r.get("doc_title"), "doc_image", r.get("doc_image"), "doc_hospital", r.get("doc_hospital"),
					"doc_department", r.get("doc_department"), "duration", Store.number(r.get("duration")),
					"cost", Store.number(r.get("cost")),
					"inquiry_time", r.get("inquiry_time"), "tel_no", r.get("tel_no"), "star", Store.number(r.get("star")),
					"status", r.get("status"), "is_viewed", Store.flag(r.get("is_viewed"))));
		}
		return out;
	}

	// ---------------------------------------------------------------- helpers

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The posts the app sends in a "content" parameter: a JSON array of flat objects, or null. */
	static List<Object> postsOf(String json) {
		try {
			Object v = new Reader(json).value();
			if (!(v instanceof List)) {
				return null;
			}
			for (Object o : (List<?>) v) {
				if (!(o instanceof Map)) {
					return null;
				}
			}
			@SuppressWarnings("unchecked")
			List<Object> list = (List<Object>) v;
			return list;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** A small JSON reader (the server needs only the JDK). */
	private static final class Reader {
		private final String s;
		private int i;

		Reader(String s) {
			this.s = s.trim();
		}

		private char peek() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
				i++;
			}
			if (i >= s.length()) {
				throw new IllegalArgumentException("end of JSON");
			}
			return s.charAt(i);
		}

		private void expect(char ch) {
			if (peek() != ch) {
				throw new IllegalArgumentException("expected " + ch + " at " + i);
			}
			i++;
		}

		Object value() {
			char ch = peek();
			if (ch == '{') {
				Map<String, Object> m = new LinkedHashMap<>();
				i++;
				if (peek() == '}') {
					i++;
					return m;
				}
				do {
					String k = string();
					expect(':');
					m.put(k, value());
				} while (more('}'));
				return m;
			}
			if (ch == '[') {
				List<Object> l = new ArrayList<>();
				i++;
				if (peek() == ']') {
					i++;
					return l;
				}
				do {
					l.add(value());
				} while (more(']'));
				return l;
			}
			if (ch == '"') {
				return string();
			}
			int start = i;
			while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) {
				i++;
			}
			String word = s.substring(start, i);
			if (word.equals("true") || word.equals("false")) {
				return Boolean.valueOf(word);
			}
			if (word.equals("null")) {
				return null;
			}
			if (word.matches("-?\\d+")) {
				return Long.valueOf(word);
			}
			return Double.valueOf(word);
		}

		private boolean more(char close) {
			char ch = peek();
			i++;
			if (ch == ',') {
				return true;
			}
			if (ch == close) {
				return false;
			}
			throw new IllegalArgumentException("unexpected " + ch + " at " + (i - 1));
		}

		private String string() {
			expect('"');
			StringBuilder out = new StringBuilder();
			while (true) {
				char ch = s.charAt(i++);
				if (ch == '"') {
					return out.toString();
				}
				if (ch != '\\') {
					out.append(ch);
					continue;
				}
				char e = s.charAt(i++);
				switch (e) {
				case 'n': out.append('\n'); break;
				case 't': out.append('\t'); break;
				case 'r': out.append('\r'); break;
				case 'b': out.append('\b'); break;
				case 'f': out.append('\f'); break;
				case 'u': out.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
				default: out.append(e);
				}
			}
		}
	}
}
