/*
 * Part of the replacement of the app's servers: the nearby screens' hospital requests
 * (NearbyHospitalsRequest for the nearby-hospital list, HospitalDetailRequest for a hospital's
 * detail page). Pharmacies are searched through the map SDK, not this server. Every reply is
 * computed from the Store.
 *
 * Tables read here (seeded by tests or the start code through Store):
 *   map_hospitals    id (the hospital id), name, address, latitude, longitude (degrees, in the
 *                    map SDK's coordinates), grade, phone, register_phone, alias
 *   map_departments  id (the department id), hospital_id (a map_hospitals id), name
 */
package me.garsavio.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MapHandlers {

	/** Mean earth radius in metres, for the distance between two coordinates. */
	private static final double EARTH_RADIUS = 6371000.0;

	private MapHandlers() {
	}

	static void register(QDHealthServer s) {
		s.handle("GET", "/api/hospital/nearby", "UTF-8", MapHandlers::nearby);
		s.handle("GET", "/api/hospital/{id}/", "UTF-8", MapHandlers::detail);
	}

	/**
	 * NearbyHospitalsRequest (la, lo, department?): a JSON array of the hospitals with a position,
	 * nearest first, each with its distance in metres from (la, lo); with a department, only the
	 * hospitals that have a department of that name.
	 */
	static Object nearby(Call c) {
		double la = Store.decimal(c.param("la"));
		double lo = Store.decimal(c.param("lo"));
		String department = c.param("department", "");
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> h : c.store.rows("map_hospitals")) {
			if (h.get("latitude") == null || h.get("longitude") == null) {
				continue;
			}
			if (!department.isEmpty() && c.store.count("map_departments",
					d -> Store.same(d.get("hospital_id"), h.get("id")) && Store.same(d.get("name"), department)) == 0) {
				continue;
			}
			Map<String, Object> json = hospital(c.store, h, false);
			json.put("distance", distance(la, lo, Store.decimal(h.get("latitude")), Store.decimal(h.get("longitude"))));
			out.add(json);
		}
		out.sort(Comparator.comparingDouble(m -> (Double) m.get("distance")));
		return out;
	}

	/** HospitalDetailRequest: one hospital with its departments; 404 for an unknown id. */
	static Object detail(Call c) {
		Map<String, Object> h = c.store.find("map_hospitals", "id", c.param("id"));
		if (h == null) {
			return new Reply(404, Store.row("error_msg", "no such hospital"));
		}
		return hospital(c.store, h, true);
	}

	/** A hospital in HospitalInfo's keys; the department list only when asked for. */
	private static Map<String, Object> hospital(Store store, Map<String, Object> h, boolean withDepartments) {
		Map<String, Object> json = Store.row("id", String.valueOf(h.get("id")), "name", Store.text(h.get("name")),
				"address", Store.text(h.get("address")), "grade", Store.text(h.get("grade")), "phone", Store.text(h.get("phone")),
				"register_phone", Store.text(h.get("register_phone")), "alias", Store.text(h.get("alias")),
				"hasRegisterPhone", !Store.text(h.get("register_phone")).isEmpty());
		if (h.get("latitude") != null && h.get("longitude") != null) {
			json.put("latitude", Store.decimal(h.get("latitude")));
			json.put("longitude", Store.decimal(h.get("longitude")));
		}
		if (withDepartments) {
			List<Object> departments = new ArrayList<>();
			for (Map<String, Object> d : store.where("map_departments", "hospital_id", h.get("id"))) {
				departments.add(Store.row("id", String.valueOf(d.get("id")), "name", Store.text(d.get("name"))));
			}
			json.put("departments", departments);
		}
		return json;
	}

	/** Great-circle distance in metres between two points given in degrees. */
	static double distance(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(a)));
	}


}
