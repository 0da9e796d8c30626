/*
 * Part of the replacement of the app's servers: the requests of the knowledge tab's screens (the
 * general search, the possible diseases of a set of symptoms, a disease's detail, its images and
 * its questions, a drug's and a checkup's detail, the wiki page's favor). Every reply is computed
 * from the Store.
 *
 * Tables read here (seeded by tests or the start code through Store; sampleData() writes a small
 * set that matches the app's bundled symptom, drug and checkup databases):
 *   knowledge_diseases   id, name, alias?, category? (shown under the name in the possible
 *                        diseases), description, symptom_description, etiology, test, cure, food,
 *                        prevention, attention, specialty ("科室A | 科室B")
 *   knowledge_symptoms   id (the symptom's sid in the bundled database), name, alias?
 *   disease_symptoms     disease_id (a knowledge_diseases id), symptom_id (a knowledge_symptoms id)
 *                        gender? (1 female, 2 male as the app sends it; absent: both),
 *                        min_age?, max_age? (years; absent: any age)
 *   disease_images       disease_id, source (the image address), width, height
 *   knowledge_drugs      id, name (chinese_name), alias?, effects, pharmacology, interaction,
 *                        chemicals, side_effect, contrindiction, storage, precautions, price
 *   knowledge_checkups   id, name, alias?, introduct, normal_value, clinic_guide, notice, process,
 *                        price
 *   doctors              id, name, title, hospital_name, department_name, good_at,
 *                        is_garsavio_doctor?
 *   map_hospitals        (MapHandlers' table) id, name, alias?, grade, register_phone?
 *   news                 (StartScreens' table) id, title, digest, content?, image, mini_img
 *   problems             id, ask, answer, doc_name?, doc_id?, clinic_title?, hospital_name?,
 *                        image?, time?, is_answer_audio?, favor_num?
 *   pedia_favors         pedia_id, device_id (written by the wiki page's favor button)
 */
package me.garsavio.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class KnowledgeHandlers {

	/** How many results of one type a search returns; the count tells how many there are. */
	static final int SEARCH_PAGE = 20;

	private KnowledgeHandlers() {
	}

	public static void register(QDHealthServer s) {
		s.handle("GET", "/api/search/", "UTF-8", KnowledgeHandlers::search);
		s.handle("GET", "/namcs/api_symptoms/{ids}/", "UTF-8", KnowledgeHandlers::possibleDiseases);
		s.handle("GET", "/namcs/api_condition/{id}/", "UTF-8", KnowledgeHandlers::diseaseDetail);
		s.handle("GET", "/api/disease_detail/{id}/", "UTF-8", KnowledgeHandlers::diseaseDetail2);
		s.handle("GET", "/api/disease_images/{id}", "UTF-8", KnowledgeHandlers::diseaseImages);
		s.handle("GET", "/api/problem/search", "UTF-8", KnowledgeHandlers::searchProblems);
		s.handle("GET", "/api/drugdetail/{id}/", "UTF-8", KnowledgeHandlers::drugDetail);
		s.handle("GET", "/api/checkup/{id}/", "UTF-8", KnowledgeHandlers::checkupDetail);
		s.handle(null, "/api/v4/pedia/favor/", "UTF-8", KnowledgeHandlers::pediaFavor);
	}

	// ---------------------------------------------------------------- search

	/** One search type: the table it reads, the fields it matches, and how a row is written. */
	private interface Writer {
		Map<String, Object> write(Map<String, Object> row);
	}

	private static final class SearchType {
		final String table;
		final List<String> fields;
		final Writer writer;

		SearchType(String table, Writer writer, String... fields) {
			this.table = table;
			this.fields = Arrays.asList(fields);
			this.writer = writer;
		}
	}

	private static final Map<String, SearchType> TYPES = new LinkedHashMap<>();

	static {
		TYPES.put("doctor", new SearchType("doctors", r -> Store.row("id", r.get("id"), "name", r.get("name"),
				"title", r.get("title"), "hospital_name", r.get("hospital_name"),
				"department_name", r.get("department_name"), "good_at", r.get("good_at"),
				"is_garsavio_doctor", Store.flag(r.get("is_garsavio_doctor"))),
				"name", "good_at", "department_name", "hospital_name"));
		TYPES.put("disease", new SearchType("knowledge_diseases", r -> Store.row("id", r.get("id"),
				"name", r.get("name"), "alias", r.get("alias")), "name", "alias"));
		TYPES.put("symptom", new SearchType("knowledge_symptoms", r -> Store.row("id", r.get("id"),
				"name", r.get("name"), "alias", r.get("alias")), "name", "alias"));
		TYPES.put("problem", new SearchType("problems", r -> Store.row("problem_id", r.get("id"),
				"ask", r.get("ask"), "answer", r.get("answer"), "doc_name", r.get("doc_name"),
				"doc_id", r.get("doc_id"), "clinic_title", r.get("clinic_title"),
				"hospital_name", r.get("hospital_name"), "image", r.get("image"), "time", r.get("time"),
				"is_answer_audio", Store.flag(r.get("is_answer_audio")), "favor_num", r.get("favor_num")),
				"ask", "answer"));
		TYPES.put("news", new SearchType("news", r -> Store.row("id", r.get("id"), "title", r.get("title"),
				"digest", r.get("digest"), "content", r.get("content"), "image", r.get("image"),
				"mini_img", r.get("mini_img")), "title", "digest", "content"));
		TYPES.put("hospital", new SearchType("map_hospitals", r -> Store.row("id", r.get("id"),
				"name", r.get("name"), "alias", r.get("alias"), "grade", r.get("grade"),
				"hasRegisterPhone", r.get("register_phone") != null && !String.valueOf(r.get("register_phone")).isEmpty()),
				"name", "alias"));
		TYPES.put("checkup", new SearchType("knowledge_checkups", r -> Store.row("id", r.get("id"),
				"name", r.get("name")), "name", "alias"));
		TYPES.put("drug", new SearchType("knowledge_drugs", r -> Store.row("id", r.get("id"),
				"name", r.get("name")), "name", "alias"));
	}

	private static boolean matches(Map<String, Object> row, List<String> fields, String q) {
		for (String f : fields) {
			Object v = row.get(f);
			if (v != null && String.valueOf(v).toLowerCase(Locale.ROOT).contains(q)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * KnowledgeSearchRequest / KnowledgeSearchWithMarkRequest (type, q): one entry per searched
	 * type {"type", "count", "result_set"}; "all" searches every type. A row matches when one of
	 * its type's fields contains the words (case ignored); an empty query matches nothing.
	 */
	static Object search(Call c) {
		String type = c.param("type", "all");
		String q = c.param("q", "").trim().toLowerCase(Locale.ROOT);
		List<Object> out = new ArrayList<>();
		for (Map.Entry<String, SearchType> e : TYPES.entrySet()) {
			if (!"all".equals(type) && !e.getKey().equals(type)) {
				continue;
			}
			SearchType t = e.getValue();
			List<Map<String, Object>> found = q.isEmpty() ? new ArrayList<>()
					: c.store.select(t.table, r -> matches(r, t.fields, q));
			List<Object> set = new ArrayList<>();
			for (int i = 0; i < found.size() && i < SEARCH_PAGE; i++) {
				set.add(t.writer.write(found.get(i)));
			}
			out.add(Store.row("type", e.getKey(), "count", found.size(), "result_set", set));
		}
		return out;
	}

	// ---------------------------------------------------------------- symptoms

	private static boolean fits(Map<String, Object> link, int gender, int age) {
		if (link.get("gender") != null && gender > 0 && Store.number(link.get("gender")) != gender) {
			return false;
		}
		if (age >= 0 && link.get("min_age") != null && age < Store.number(link.get("min_age"))) {
			return false;
		}
		return !(age >= 0 && link.get("max_age") != null && age > Store.number(link.get("max_age")));
	}

	/**
	 * SymptomsRequest (/namcs/api_symptoms/3,7/?gender=&age=): the diseases that have any of the
	 * symptoms, for that gender and age (-1 any), as [id, name, category, probability], most
	 * likely first; a disease's probability is the share of its symptoms and the asked ones that
	 * the two have in common. other_symptoms: the other symptoms of those diseases, to add next.
	 */
	static Object possibleDiseases(Call c) {
		Set<String> asked = new LinkedHashSet<>();
		for (String id : c.param("ids", "").split(",")) {
			if (!id.trim().isEmpty()) {
				asked.add(id.trim());
			}
		}
		int gender = c.intParam("gender", 0);
		int age = c.intParam("age", -1);
		List<Object[]> scored = new ArrayList<>();
		Set<String> others = new LinkedHashSet<>();
		for (Map<String, Object> disease : c.store.rows("knowledge_diseases")) {
			Set<String> has = new LinkedHashSet<>();
			for (Map<String, Object> link : c.store.where("disease_symptoms", "disease_id", disease.get("id"))) {
				if (fits(link, gender, age)) {
					has.add(String.valueOf(link.get("symptom_id")));
				}
			}
			Set<String> common = new LinkedHashSet<>(has);
			common.retainAll(asked);
			if (common.isEmpty()) {
				continue;
			}
			Set<String> union = new LinkedHashSet<>(has);
			union.addAll(asked);
			scored.add(new Object[] { disease, (double) common.size() / union.size() });
			for (String s : has) {
				if (!asked.contains(s)) {
					others.add(s);
				}
			}
		}
		scored.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
		List<Object> conditions = new ArrayList<>();
		for (Object[] s : scored) {
			@SuppressWarnings("unchecked")
			Map<String, Object> d = (Map<String, Object>) s[0];
			conditions.add(Arrays.asList(String.valueOf(d.get("id")), d.get("name"),
					d.get("category") == null ? "" : d.get("category"), s[1]));
		}
		List<Object> otherIds = new ArrayList<>();
		for (String s : others) {
			otherIds.add(Store.number(s));
		}
		return Store.row("condition_list", conditions, "other_symptoms", otherIds);
	}

	// ---------------------------------------------------------------- details

	private static final List<String> DISEASE_FIELDS = Arrays.asList("name", "alias", "description",
			"symptom_description", "etiology", "test", "cure", "food", "prevention", "attention", "specialty");

	private static Map<String, Object> disease(Call c) {
		return c.store.find("knowledge_diseases", "id", c.param("id"));
	}

	/** DiseaseDetailRequest: {"error": 0, id, name, ...} or {"error": 1} for an unknown id. */
	static Object diseaseDetail(Call c) {
		Map<String, Object> d = disease(c);
		if (d == null) {
			return Store.row("error", 1);
		}
		Map<String, Object> out = Store.row("error", 0, "id", d.get("id"));
		for (String f : DISEASE_FIELDS) {
			out.put(f, d.get(f));
		}
		return out;
	}

	/** DiseaseDetailRequest2: the same fields, without the error flag. */
	static Object diseaseDetail2(Call c) {
		Map<String, Object> d = disease(c);
		if (d == null) {
			return new Reply(404, Store.row("error", "no such disease"));
		}
		Map<String, Object> out = Store.row("id", d.get("id"));
		for (String f : DISEASE_FIELDS) {
			out.put(f, d.get(f));
		}
		return out;
	}

	/** DiseaseImagesRequest: [{id, source, width, height}] of the disease. */
	static Object diseaseImages(Call c) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> img : c.store.where("disease_images", "disease_id", c.param("id"))) {
			out.add(Store.row("id", String.valueOf(img.get("id")), "source", img.get("source"),
					"width", Store.number(img.get("width")), "height", Store.number(img.get("height"))));
		}
		return out;
	}

	/** SearchProblemsRequest (q): the questions whose text or answer holds the words. */
	static Object searchProblems(Call c) {
		String q = c.param("q", "").trim().toLowerCase(Locale.ROOT);
		SearchType t = TYPES.get("problem");
		List<Object> out = new ArrayList<>();
		if (!q.isEmpty()) {
			for (Map<String, Object> r : c.store.select(t.table, r -> matches(r, t.fields, q))) {
				out.add(t.writer.write(r));
			}
		}
		return out;
	}

	/** DrugDetailRequest: the drug's fields under the keys DrugDetailInfo reads. */
	static Object drugDetail(Call c) {
		Map<String, Object> d = c.store.find("knowledge_drugs", "id", c.param("id"));
		if (d == null) {
			return new Reply(404, Store.row("error", "no such drug"));
		}
		return Store.row("chinese_name", d.get("name"), "alias", d.get("alias"), "effects", d.get("effects"),
				"pharmacology", d.get("pharmacology"), "interaction", d.get("interaction"),
				"chemicals", d.get("chemicals"), "side_effect", d.get("side_effect"),
				"contrindiction", d.get("contrindiction"), "storage", d.get("storage"),
				"precautions", d.get("precautions"), "price", d.get("price"));
	}

	/** CheckupRequest: the checkup's fields under the keys ExamItem reads. */
	static Object checkupDetail(Call c) {
		Map<String, Object> d = c.store.find("knowledge_checkups", "id", c.param("id"));
		if (d == null) {
			return new Reply(404, Store.row("error", "no such checkup"));
		}
		return Store.row("name", d.get("name"), "alias", d.get("alias"), "introduct", d.get("introduct"),
				"normal_value", d.get("normal_value"), "clinic_guide", d.get("clinic_guide"),
				"notice", d.get("notice"), "process", d.get("process"), "price", d.get("price"));
	}

	/**
	 * The wiki page's favor (pedia_id, device_id): a POST makes the article this device's favorite
	 * once, {"success"}; a GET tells whether it is, {"is_favor"}.
	 */
	static Object pediaFavor(Call c) {
		String pedia = c.param("pedia_id", "");
		String device = c.deviceId();
		boolean favored = c.store.count("pedia_favors",
				f -> Store.same(f.get("pedia_id"), pedia) && Store.same(f.get("device_id"), device)) > 0;
		if (!c.isPost()) {
			return Store.row("is_favor", favored);
		}
		if (!favored) {
			c.store.insert("pedia_favors", "pedia_id", pedia, "device_id", device);
		}
		return Store.row("success", true);
	}

	// ---------------------------------------------------------------- sample data

	/**
	 * A small set of knowledge rows whose ids and names match the app's bundled databases (the
	 * symptom sids, the drug and checkup ids), for the start command and tests that want the
	 * knowledge screens filled.
	 */
	public static void sampleData(Store s) {
		String[][] symptoms = { { "1", "头痛" }, { "2", "头晕" }, { "3", "发热" }, { "4", "咳嗽" }, { "5", "咽痛" },
				{ "6", "胸痛" }, { "7", "腹痛" }, { "8", "腹泻" }, { "9", "恶心" }, { "10", "腰痛" }, { "12", "肩痛" },
				{ "14", "手麻" }, { "19", "流涕" }, { "24", "乏力" }, { "25", "颈部僵硬" } };
		for (String[] sy : symptoms) {
			s.insert("knowledge_symptoms", "id", Long.parseLong(sy[0]), "name", sy[1]);
		}
		Object[][] diseases = {
				{ 1L, "感冒", "呼吸内科", "由病毒引起的上呼吸道感染，常见鼻塞、流涕、咽痛。", "呼吸内科 | 全科", new int[] { 19, 5, 4, 3, 1, 24 } },
				{ 2L, "偏头痛", "神经内科", "反复发作的一侧或双侧搏动性头痛。", "神经内科", new int[] { 1, 2, 9 } },
				{ 3L, "急性胃肠炎", "消化内科", "胃肠黏膜的急性炎症。", "消化内科", new int[] { 7, 8, 9, 3 } },
				{ 4L, "腰肌劳损", "骨科", "腰部肌肉及其附着点的慢性损伤。", "骨科 | 康复科", new int[] { 10 } },
				{ 5L, "颈椎病", "骨科", "颈椎退行性改变引起的一组症状。", "骨科", new int[] { 25, 12, 14, 2, 1 } },
				{ 6L, "支气管炎", "呼吸内科", "支气管黏膜的炎症。", "呼吸内科", new int[] { 4, 3, 6 } } };
		for (Object[] d : diseases) {
			s.insert("knowledge_diseases", "id", d[0], "name", d[1], "category", d[2], "description", d[3],
					"specialty", d[4], "cure", "请在医生指导下治疗。", "attention", "症状加重时及时就医。");
			for (int sid : (int[]) d[5]) {
				s.insert("disease_symptoms", "disease_id", d[0], "symptom_id", (long) sid);
			}
		}
		String[][] drugs = { { "1", "阿莫西林胶囊", "用于敏感菌所致的感染。" }, { "2", "布洛芬缓释胶囊", "用于缓解轻至中度疼痛及发热。" },
				{ "3", "板蓝根颗粒", "清热解毒，凉血利咽。" }, { "4", "维生素C片", "用于预防坏血病。" }, { "5", "蒙脱石散", "用于成人及儿童急、慢性腹泻。" },
				{ "6", "感冒灵颗粒", "解热镇痛，用于感冒引起的头痛、发热。" }, { "7", "奥美拉唑肠溶胶囊", "用于胃溃疡、十二指肠溃疡。" } };
		for (String[] d : drugs) {
			s.insert("knowledge_drugs", "id", Long.parseLong(d[0]), "name", d[1], "effects", d[2],
					"precautions", "请按说明书或遵医嘱使用。", "storage", "密封，置阴凉干燥处。");
		}
		String[][] checkups = { { "1", "血常规", "检查血液中红细胞、白细胞、血小板等。" }, { "2", "尿常规", "检查尿液的颜色、比重、蛋白等。" },
				{ "3", "肝功能", "反映肝脏合成、代谢等功能。" }, { "4", "空腹血糖", "空腹时血液中的葡萄糖浓度。" },
				{ "5", "心电图", "记录心脏电活动。" }, { "6", "胸部X线", "观察肺部及心脏轮廓。" }, { "7", "大便常规", "检查粪便性状及潜血等。" } };
		for (String[] d : checkups) {
			s.insert("knowledge_checkups", "id", Long.parseLong(d[0]), "name", d[1], "introduct", d[2],
					"notice", "检查前请遵医嘱准备。");
		}
	}
}
