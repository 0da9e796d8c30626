/*
 * Part of the replacement of the app's servers: the app's own order and balance requests of the
 * payment screens (Common/Activities/Payment) and of the balance top-up (AddUserBalanceActivity).
 * Every order is created and stored unpaid. Only a balance payment that the account's balance
 * covers marks one paid here; a payment through Alipay is marked only by a test's own call of
 * paid(), standing for the payment service's notice. Alipay's gateway (AlipayOrderRequest) is no
 * server of the app and is not answered: the WAP pay page gets an error and closes, and the order
 * stays unpaid.
 *
 * The account a request is for: the users row (see AccountHandlers) last logged in from the calling
 * device, by its username; without one, the device itself, as "device:" + its device_id.
 *
 * Tables read and written here:
 *   balances        owner, balance                 (whole yuan; an owner without a row has 0)
 *   orders          order_no, owner, kind ("recharge" | "problem" | "phone"), cost, need_pay,
 *                   paid, paid_by? ("balance" | "alipay"), problem_id?, doc_id?, inquiry_time?,
 *                   tel_no?
 *   problems        username, ask, title, status "n", doc_id, doc_name, kind "phone", closed
 *                                                  (written: the problem a phone consultation opens;
 *                                                  AskDoctorHandlers' and AccountHandlers' table)
 *   phone_orders    order_id, username, problem_id, doc_id, doc_name, duration, cost, inquiry_time,
 *                   tel_no, status ("i" unpaid, "p" paid and waiting for the doctor)   (written: the user's
 *                                                  phone order list of AskDoctorHandlers)
 *   doctors         id, name, tel_price, duration? (read, ClinicHandlers' table: the price of a
 *                                                  doctor's phone consultation; absent or -1: none)
 *   users           username, device_id            (read)
 *
 * Refusals are plain text with an error status (the screens show a ServerException's text), except
 * where the request's parser reads an "error" field.
 */
package me.garsavio.server;

import java.util.List;
import java.util.Map;

public final class PaymentHandlers {

	private PaymentHandlers() {
	}

	static void register(QDHealthServer s) {
		s.handle("GET", "/api/clinic/get_balance/", "UTF-8", PaymentHandlers::balance);
		s.handle("POST", "/api/clinic/balance/add_order/", "UTF-8", PaymentHandlers::addRechargeOrder);
		s.handle("GET", "/api/clinic/balance/order/{no}/", "UTF-8", PaymentHandlers::rechargePaid);
		s.handle("POST", "/api/clinic/problem/{id}/add_order/", "UTF-8", PaymentHandlers::addProblemOrder);
		s.handle("POST", "/api/clinic/problem/{id}/paid_by_balance/", "UTF-8", PaymentHandlers::payByBalance);
		s.handle("GET", "/api/clinic/problem_order/{no}/is_paid/", "UTF-8", PaymentHandlers::problemOrderPaid);
		s.handle("POST", "/api/clinic/user_order/creation/", "UTF-8", PaymentHandlers::createPhoneOrder);
		s.handle("GET", "/api/clinic/order/{no}/", "UTF-8", PaymentHandlers::phoneOrderPaid);
		s.handle("POST", "/api/clinic/order/{no}/", "UTF-8", PaymentHandlers::phoneOrderNumber);
	}

	/** The account the call is for (see the file's top). */
	static String owner(Call c) {
		String device = c.deviceId();
		if (!device.isEmpty()) {
			List<Map<String, Object>> users = c.store.where("users", "device_id", device);
			if (!users.isEmpty()) {
				return String.valueOf(users.get(users.size() - 1).get("username"));
			}
		}
		return "device:" + device;
	}

	public static long balanceOf(Store store, String owner) {
		Map<String, Object> row = store.find("balances", "owner", owner);
		return row == null ? 0 : Store.number(row.get("balance"));
	}

	private static void setBalance(Store store, String owner, long balance) {
		if (store.update("balances", r -> Store.same(r.get("owner"), owner), Store.row("balance", balance)) == 0) {
			store.insert("balances", "owner", owner, "balance", balance);
		}
	}

	/** Stores a new unpaid order and returns its number. */
	private static String newOrder(Store store, Map<String, Object> row) {
		row.put("paid", false);
		long id = store.insert("orders", row);
		String no = String.valueOf(100000 + id);
		store.update("orders", r -> Store.same(r.get("id"), id), Store.row("order_no", no));
		return no;
	}

	/** The caller's order of that number, or null. */
	private static Map<String, Object> order(Call c, String no, String kind) {
		String owner = owner(c);
		List<Map<String, Object>> found = c.store.select("orders", r -> Store.same(r.get("order_no"), no)
				&& Store.same(r.get("owner"), owner) && Store.same(r.get("kind"), kind));
		return found.isEmpty() ? null : found.get(0);
	}

	private static void markPaid(Store store, Object orderNo, String by) {
		store.update("orders", r -> Store.same(r.get("order_no"), orderNo), Store.row("paid", true, "paid_by", by));
		store.update("phone_orders", r -> Store.same(r.get("order_id"), orderNo), Store.row("status", "p"));
	}

	/**
	 * A test's own call standing for the payment service's notice that an order was paid through
	 * Alipay: a top-up adds its cost to the balance; an order for a problem or a phone consultation
	 * takes what Alipay did not cover (cost - need_pay) from the balance. False for an unknown or
	 * already paid order.
	 */
	public static synchronized boolean paid(Store store, String orderNo) {
		Map<String, Object> order = store.find("orders", "order_no", orderNo);
		if (order == null || Store.flag(order.get("paid"))) {
			return false;
		}
		String owner = String.valueOf(order.get("owner"));
		long cost = Store.number(order.get("cost"));
		long balance = balanceOf(store, owner);
		if ("recharge".equals(order.get("kind"))) {
			setBalance(store, owner, balance + cost);
		} else {
			long fromBalance = Math.max(0, cost - Store.number(order.get("need_pay")));
			setBalance(store, owner, balance - Math.min(balance, fromBalance));
		}
		markPaid(store, orderNo, "alipay");
		return true;
	}

	/** BalanceRequest: the caller's balance. */
	static Object balance(Call c) {
		return Store.row("balance", balanceOf(c.store, owner(c)));
	}

	/** AddBalanceOrderRequest (cost): an unpaid top-up order of that many yuan. */
	static Object addRechargeOrder(Call c) {
		int cost = c.intParam("cost", 0);
		if (cost <= 0) {
			return new Reply(400, "请输入充值金额");
		}
		String no = newOrder(c.store, Store.row("owner", owner(c), "kind", "recharge", "cost", cost, "need_pay", cost));
		return Store.row("order_no", no);
	}

	/** OrderPaidRequest: whether the caller's top-up order is paid. */
	static Object rechargePaid(Call c) {
		Map<String, Object> order = order(c, c.param("no"), "recharge");
		if (order == null) {
			return new Reply(404, "订单不存在");
		}
		return Store.row("paid", Store.flag(order.get("paid")));
	}

	/**
	 * AddOrderRequest (cost): the order for paying a problem, with the caller's balance and what is
	 * still due beyond it. The caller's unpaid order for the same problem is reused.
	 */
	static synchronized Object addProblemOrder(Call c) {
		int cost = c.intParam("cost", -1);
		if (cost < 0) {
			return new Reply(400, "金额有误");
		}
		String owner = owner(c);
		String problem = c.param("id");
		long balance = balanceOf(c.store, owner);
		long needPay = Math.max(0, cost - balance);
		List<Map<String, Object>> open = c.store.select("orders", r -> "problem".equals(r.get("kind"))
				&& Store.same(r.get("owner"), owner) && Store.same(r.get("problem_id"), problem)
				&& !Store.flag(r.get("paid")));
		String no;
		if (open.isEmpty()) {
			no = newOrder(c.store, Store.row("owner", owner, "kind", "problem", "problem_id", problem, "cost", cost,
					"need_pay", needPay));
		} else {
			Object existing = open.get(0).get("order_no");
			c.store.update("orders", r -> Store.same(r.get("order_no"), existing),
					Store.row("cost", cost, "need_pay", needPay));
			no = String.valueOf(existing);
		}
		return Store.row("balance", balance, "need_pay", needPay, "order_no", no);
	}

	/**
	 * BalancePaymentRequest: pays the caller's open order for the problem from the balance, which
	 * must cover the order's cost.
	 */
	static synchronized Object payByBalance(Call c) {
		String owner = owner(c);
		String problem = c.param("id");
		List<Map<String, Object>> open = c.store.select("orders", r -> "problem".equals(r.get("kind"))
				&& Store.same(r.get("owner"), owner) && Store.same(r.get("problem_id"), problem)
				&& !Store.flag(r.get("paid")));
		if (open.isEmpty()) {
			return new Reply(404, "订单不存在");
		}
		Map<String, Object> order = open.get(open.size() - 1);
		long cost = Store.number(order.get("cost"));
		long balance = balanceOf(c.store, owner);
		if (balance < cost) {
			return new Reply(400, "账户余额不足");
		}
		setBalance(c.store, owner, balance - cost);
		markPaid(c.store, order.get("order_no"), "balance");
		return Store.row("success", 1, "message", "支付成功");
	}

	/** IsPaidRequest: whether the caller's order for a problem is paid. */
	static Object problemOrderPaid(Call c) {
		Map<String, Object> order = order(c, c.param("no"), "problem");
		if (order == null) {
			return new Reply(404, "订单不存在");
		}
		return Store.row("is_paid", Store.flag(order.get("paid")));
	}

	/**
	 * CreateOrderRequest (doc_id, inquiry_time, tel_no, use_balance): a phone consultation with the
	 * doctor at his price, and the problem it opens. With use_balance 1 a balance that covers the
	 * price pays it at once; otherwise need_pay is what remains to pay and the order stays unpaid.
	 */
	static synchronized Object createPhoneOrder(Call c) {
		String doctorId = c.param("doc_id", "");
		String tel = c.param("tel_no", "").trim();
		Map<String, Object> doctor = c.store.find("doctors", "id", doctorId);
		long price = doctor == null || doctor.get("tel_price") == null ? -1 : Store.number(doctor.get("tel_price"));
		if (price < 0 || tel.isEmpty()) {
			return Store.row("error", 1);
		}
		String owner = owner(c);
		String when = c.param("inquiry_time", "");
		Object doctorName = doctor.get("name");
		long problemId = c.store.insert("problems", "username", owner, "ask", "电话咨询 " + when, "title", "电话咨询",
				"status", "n", "doc_id", doctorId, "doc_name", doctorName, "kind", "phone", "closed", false);
		long balance = balanceOf(c.store, owner);
		boolean byBalance = c.intParam("use_balance", 0) == 1 && balance >= price;
		long needPay = c.intParam("use_balance", 0) == 1 ? Math.max(0, price - balance) : price;
		String no = newOrder(c.store, Store.row("owner", owner, "kind", "phone", "cost", price, "need_pay", needPay,
				"problem_id", problemId, "doc_id", doctorId, "inquiry_time", when, "tel_no", tel));
		c.store.insert("phone_orders", "order_id", no, "username", owner, "problem_id", problemId, "doc_id", doctorId,
				"doc_name", doctorName, "duration", Store.number(doctor.getOrDefault("duration", 15)), "cost", price,
				"inquiry_time", when, "tel_no", tel, "status", "i");
		if (byBalance) {
			setBalance(c.store, owner, balance - price);
			markPaid(c.store, no, "balance");
		}
		return Store.row("error", 0, "order_id", no, "problem_id", String.valueOf(problemId), "need_pay", needPay,
				"order_time", when);
	}

	/** ClinicOrderPaidRequest: whether the caller's phone consultation order is paid. */
	static Object phoneOrderPaid(Call c) {
		Map<String, Object> order = order(c, c.param("no"), "phone");
		if (order == null) {
			return new Reply(404, "订单不存在");
		}
		return Store.row("is_paid", Store.flag(order.get("paid")));
	}

	/** ClinicOrderRequest (tel_no): the number the doctor calls for the caller's phone order. */
	static Object phoneOrderNumber(Call c) {
		String no = c.param("no");
		String tel = c.param("tel_no", "").trim();
		if (order(c, no, "phone") == null || tel.isEmpty()) {
			return Store.row("error", 1);
		}
		c.store.update("orders", r -> Store.same(r.get("order_no"), no), Store.row("tel_no", tel));
		c.store.update("phone_orders", r -> Store.same(r.get("order_id"), no), Store.row("tel_no", tel));
		return Store.row("error", 0);
	}
}
