/*
 * Part of the replacement of the app's servers (API hosts of Common/net/ApiConfig, the booking
 * server of QDHealthApp.getBaseUrl()): the in-memory store behind every handler. Tests and the
 * start code seed it through this API; handlers store what the app posts and compute their
 * replies from it.
 */
package me.garsavio.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Named tables of rows (field -> value) with an "id" per row, plus named settings. Thread-safe. */
public final class Store {

	private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
	private final Map<String, Long> nextIds = new HashMap<>();
	private final Map<String, Object> settings = new LinkedHashMap<>();

	/** Adds a copy of the row; a row without "id" gets the table's next id. Returns the row's id. */
	public synchronized long insert(String table, Map<String, ?> row) {
		Map<String, Object> copy = new LinkedHashMap<>(row);
		long next = nextIds.getOrDefault(table, 1L);
		long id;
		if (copy.get("id") instanceof Number) {
			id = ((Number) copy.get("id")).longValue();
		} else {
			id = next;
			copy.put("id", id);
		}
		nextIds.put(table, Math.max(next, id + 1));
		tables.computeIfAbsent(table, t -> new ArrayList<>()).add(copy);
		return id;
	}

	/** insert(table, "field1", value1, "field2", value2, ...) */
	public long insert(String table, Object... fieldsAndValues) {
		return insert(table, row(fieldsAndValues));
	}

	/** Builds a row from alternating field names and values. */
	public static Map<String, Object> row(Object... fieldsAndValues) {
		Map<String, Object> row = new LinkedHashMap<>();
		for (int i = 0; i + 1 < fieldsAndValues.length; i += 2) {
			row.put(String.valueOf(fieldsAndValues[i]), fieldsAndValues[i + 1]);
		}
		return row;
	}

	/** Copies of the table's rows in insertion order (empty for an unknown table). */
	public synchronized List<Map<String, Object>> rows(String table) {
		return select(table, r -> true);
	}

	public synchronized List<Map<String, Object>> select(String table, Predicate<Map<String, Object>> where) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> r : tables.getOrDefault(table, new ArrayList<>())) {
			if (where.test(r)) {
				out.add(new LinkedHashMap<>(r));
			}
		}
		return out;
	}

	/** Rows whose field equals the value (compared as text, so 5 matches "5"). */
	public List<Map<String, Object>> where(String table, String field, Object value) {
		return select(table, r -> same(r.get(field), value));
	}

	/** The first row whose field equals the value, or null. */
	public Map<String, Object> find(String table, String field, Object value) {
		List<Map<String, Object>> found = where(table, field, value);
		return found.isEmpty() ? null : found.get(0);
	}

	public synchronized int count(String table, Predicate<Map<String, Object>> where) {
		return select(table, where).size();
	}

	/** Puts the changes into every matching row; returns how many rows changed. */
	public synchronized int update(String table, Predicate<Map<String, Object>> where, Map<String, ?> changes) {
		int n = 0;
		for (Map<String, Object> r : tables.getOrDefault(table, new ArrayList<>())) {
			if (where.test(r)) {
				r.putAll(changes);
				n++;
			}
		}
		return n;
	}

	public synchronized int delete(String table, Predicate<Map<String, Object>> where) {
		List<Map<String, Object>> rows = tables.getOrDefault(table, new ArrayList<>());
		int before = rows.size();
		rows.removeIf(where);
		return before - rows.size();
	}

	public synchronized void set(String key, Object value) {
		settings.put(key, value);
	}

	public synchronized Object get(String key) {
		return settings.get(key);
	}

	public synchronized Object get(String key, Object fallback) {
		return settings.containsKey(key) ? settings.get(key) : fallback;
	}

	/** The settings whose key starts with the prefix, keyed by the rest of the key. */
	public synchronized Map<String, Object> settings(String prefix) {
		Map<String, Object> out = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : settings.entrySet()) {
			if (e.getKey().startsWith(prefix)) {
				out.put(e.getKey().substring(prefix.length()), e.getValue());
			}
		}
		return out;
	}

	public synchronized void clear() {
		tables.clear();
		nextIds.clear();
		settings.clear();
	}

	/** Equality of two stored or requested values, compared as text. */
	public static boolean same(Object a, Object b) {
		if (a == null || b == null) {
			return a == b;
		}
		return String.valueOf(a).equals(String.valueOf(b));
	}

	/** A stored value as a number (0 when absent or not a number). */
	public static long number(Object value) {
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		try {
			return value == null ? 0 : Long.parseLong(String.valueOf(value).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** A stored value as a flag: true, "true" and "1" are true. */
	public static boolean flag(Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		return value != null && ("true".equals(String.valueOf(value)) || "1".equals(String.valueOf(value)));
	}

	/** The value as text; "" when absent. */
	public static String text(Object value) {
		return value == null ? "" : String.valueOf(value);
	}

	/** The value as a decimal number; 0 when absent or not a number. */
	public static double decimal(Object value) {
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		try {
			return value == null ? 0 : Double.parseDouble(String.valueOf(value).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
