// Part of the backend stand-in (see BackendServer): the endpoints of wallet and payments (mem/wallet, bills, withdrawal, coins, top-up, orders).
package backend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Orders (ord/newGoodsOrder) are kept in server.orders by order_no: uid, type (the OrderType the app
 * sends), total, parameter (the Parameter entries), pay_type, paid. An order paid by pay address stays
 * unpaid (billing can't be had; only a test's server.markPaid pays one); an order paid with coins
 * (pay_type 3) takes its total from the user's integral and is paid, or is refused when they fall
 * short. The total is what the order buys: coins or a tip (its integral), a tribe's cost, a
 * chapter's or episode's price.
 * Each user has a ledger of wallet and coin records (top-ups, tips, purchases, withdrawals), which
 * mem/walletRecord and mem/integralRecord list; other areas add to it with record or earn.
 */
public final class WalletEndpoints {
    /** Per server: user id -> records, newest first. */
    private static final Map<BackendServer, Map<String, List<Map<String, Object>>>> LEDGERS =
            Collections.synchronizedMap(new WeakHashMap<>());

    /** What an order of each type pays for, as the bills name it. */
    static final Map<String, String> KINDS = Map.of("3", "Top-up", "4", "Tip", "5", "Tribe join", "7", "Chapter", "8", "Video");

    private WalletEndpoints() {
    }

    static void register(BackendServer server) {
        LEDGERS.put(server, new ConcurrentHashMap<>());
        server.server.createContext("/pay/", exchange -> {
            Map<String, Object> order = server.orders.get(exchange.getRequestURI().getPath().substring("/pay/".length()));
            String page = order == null ? "<html><body><h1>No such order</h1></body></html>"
                    : "<html><head><title>Pay</title></head><body><h1>Order " + order.get("order_no") + "</h1><p>Total: "
                    + amount((Double) order.get("total")) + "</p><p>" + (Boolean.TRUE.equals(order.get("paid")) ? "Paid" : "Unpaid")
                    + "</p></body></html>";
            BackendServer.send(exchange, order == null ? 404 : 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
        server.endpoint("ord/newGoodsOrder", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            String type = form.get("type");
            Map<String, String> parameter = new LinkedHashMap<>(form);
            parameter.remove("token");
            parameter.remove("type");
            parameter.remove("pay_type");
            Double total = total(server, type, parameter);
            if (total == null || total <= 0) return reply.fail("400", "Nothing to pay for");
            boolean coins = "3".equals(form.get("pay_type"));
            if (coins && "3".equals(type)) return reply.fail("400", "Coins can't buy coins");
            if (coins && (Double) user.get("integral") < total) return reply.fail("400", "Not enough coins");
            Map<String, Object> order = new LinkedHashMap<>();
            String orderNo = server.nextId();
            order.put("order_no", orderNo);
            order.put("uid", user.get("id"));
            order.put("type", type);
            order.put("total", total);
            order.put("parameter", parameter);
            order.put("pay_type", form.get("pay_type"));
            order.put("paid", false);
            if (coins) {
                // the user pays with the stand-in's own coins, taken here
                user.put("integral", (Double) user.get("integral") - total);
                order.put("paid", true);
                record(server, (String) user.get("id"), true, false, total, null, KINDS.getOrDefault(type, "Payment"), orderNo);
            }
            server.orders.put(orderNo, order);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_no", orderNo);
            data.put("pay", coins ? "" : server.url() + "/pay/" + orderNo);
            return data;
        });
        server.endpoint("pay/IntegralRecharge", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            Map<String, Object> order = server.paidOrder(form.get("order_no"), (String) user.get("id"), "3");
            if (order == null) return reply.fail("400", "The order is not paid");
            if (order.get("credited") != null) return reply.fail("400", "The order was already credited");
            order.put("credited", true);
            double coins = (Double) order.get("total");
            user.put("integral", (Double) user.get("integral") + coins);
            record(server, (String) user.get("id"), true, true, coins, null, "Top-up", (String) order.get("order_no"));
            reply.message = "Top-up of " + amount(coins) + " coins done";
            return reply.message;
        });
        server.endpoint("mem/integral", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            return user == null ? reply.fail("402", "Login expired") : amount((Double) user.get("integral"));
        });
        server.endpoint("mem/wallet", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            double today = 0, frozen = 0;
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (Map<String, Object> item : ledger(server, (String) user.get("id"))) {
                if (Boolean.TRUE.equals(item.get("coins"))) continue;
                double value = Double.parseDouble((String) item.get("integral"));
                if ((Integer) item.get("ex_type") == 1 && ((String) item.get("created_at")).startsWith(day)) today += value;
                // a withdrawal waits for a transfer that can't be had here
                if ("Withdrawal".equals(item.get("describe"))) frozen += value;
            }
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("redgill", amount((Double) user.get("redgill")));
            wallet.put("today_redgill", amount(today));
            wallet.put("frozen_redgill", amount(frozen));
            wallet.put("redgill_sum", amount((Double) user.get("redgill_sum")));
            return wallet;
        });
        server.endpoint("mem/walletRecord", (form, reply) -> records(server, form, reply, false));
        server.endpoint("mem/integralRecord", (form, reply) -> records(server, form, reply, true));
        server.endpoint("pay/withdrawal", (form, reply) -> {
            Map<String, Object> user = server.userOf(form);
            if (user == null) return reply.fail("402", "Login expired");
            double value;
            try {
                value = Double.parseDouble(form.get("amount"));
            } catch (RuntimeException e) {
                return reply.fail("400", "Invalid amount");
            }
            if (value < 10 || value > 5000) return reply.fail("400", "Withdraw from 10 to 5000");
            if (value > (Double) user.get("redgill")) return reply.fail("400", "Not enough balance");
            if (!"1".equals(form.get("type"))) return reply.fail("400", "Unknown withdrawal method");
            if (String.valueOf(user.get("bind_openid")).isEmpty()) return reply.fail("400", "Bind WeChat first");
            user.put("redgill", (Double) user.get("redgill") - value);
            record(server, (String) user.get("id"), false, false, value, null, "Withdrawal", null);
            reply.message = "Withdrawal of " + amount(value) + " requested";
            return reply.message;
        });
    }

    /** A page (page, limit) of the user's coin or wallet records of a type (1 income, 2 expense, 3 all), grouped by month. */
    static Object records(BackendServer server, Map<String, String> form, BackendServer.Reply reply, boolean coins) {
        Map<String, Object> user = server.userOf(form);
        if (user == null) return reply.fail("402", "Login expired");
        int page, limit;
        try {
            page = Integer.parseInt(form.get("page"));
            limit = Integer.parseInt(form.get("limit"));
        } catch (RuntimeException e) {
            return reply.fail("400", "Invalid page");
        }
        String type = form.get("type");
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Map<String, Object> item : ledger(server, (String) user.get("id"))) {
            if (coins == Boolean.TRUE.equals(item.get("coins"))
                    && ("3".equals(type) || String.valueOf(item.get("ex_type")).equals(type))) chosen.add(item);
        }
        List<Map<String, Object>> months = new ArrayList<>();
        for (int i = Math.max(page - 1, 0) * limit; i < Math.min(page * limit, chosen.size()); i++) {
            String month = ((String) chosen.get(i).get("created_at")).substring(0, 7);
            if (months.isEmpty() || !month.equals(months.get(months.size() - 1).get("date"))) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("date", month);
                group.put("data", new ArrayList<Map<String, Object>>());
                months.add(group);
            }
            @SuppressWarnings("unchecked") List<Map<String, Object>> items = (List<Map<String, Object>>) months.get(months.size() - 1).get("data");
            items.add(chosen.get(i));
        }
        return months;
    }

    /** What an order of this type costs: coins bought or tipped (3, 4), a tribe's cost (5), a chapter or episode's price (7, 8). */
    @SuppressWarnings("unchecked")
    static Double total(BackendServer server, String type, Map<String, String> parameter) {
        try {
            if ("3".equals(type) || "4".equals(type)) return Double.parseDouble(parameter.get("integral"));
            if ("5".equals(type)) return Double.parseDouble(String.valueOf(server.tribes.get(parameter.get("circle_id")).get("cost")));
            if ("7".equals(type) || "8".equals(type)) {
                Map<String, Object> post = server.posts.get(parameter.get("placard_id"));
                Object data = post.get("7".equals(type) ? "novel_data" : "video_data");
                return Double.parseDouble(String.valueOf(((Map<String, Object>) data).get("price")));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /**
     * Adds a record to the user's ledger: coins (mem/integralRecord) or wallet (mem/walletRecord),
     * income or expense, the amount, the other user (or null) and what it was.
     */
    public static void record(BackendServer server, String userId, boolean coins, boolean income, double amount,
                              String otherId, String describe, String orderNo) {
        Map<String, Object> other = otherId == null ? null : server.users.get(otherId);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", server.nextId());
        item.put("uid", userId);
        item.put("coins", coins);
        item.put("ex_type", income ? 1 : 2);
        item.put("integral", amount(amount));
        item.put("pa_uid", otherId == null ? "" : otherId);
        item.put("pa_nickname", other == null ? describe : other.get("nickname"));
        item.put("pa_portrait", other == null ? "" : other.get("portrait"));
        item.put("describe", describe);
        item.put("order_no", orderNo == null ? "" : orderNo);
        item.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        ledger(server, userId).add(0, item);
    }

    /** Money paid to a user's wallet (a tip, a join of their tribe): balance, total income and the record. */
    public static void earn(BackendServer server, String userId, double amount, String fromId, String describe, String orderNo) {
        Map<String, Object> user = server.users.get(userId);
        user.put("redgill", (Double) user.get("redgill") + amount);
        user.put("redgill_sum", (Double) user.get("redgill_sum") + amount);
        record(server, userId, false, true, amount, fromId, describe, orderNo);
    }

    static List<Map<String, Object>> ledger(BackendServer server, String userId) {
        return LEDGERS.get(server).computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>());
    }

    /** An amount as the app shows it: 30, 12.5. */
    static String amount(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
