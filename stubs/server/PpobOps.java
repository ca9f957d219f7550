/*
 * Part of the server replacement (see StubServer): phone top-ups and bills (PPOB) and the pulsa
 * deposit. The top-up provider and the PLN biller behind the real server can't be had; plain
 * stand-ins for them live here: the provider sells the seeded products at once and charges their
 * price to the cooperative's one deposit balance (a purchase the balance can't cover fails); the
 * biller holds the seeded unpaid bills per customer number. Seeded from stubs/data/ppob.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PpobOps {

    private final StubServer s;
    private final JsonArray products, banks;
    private final Map<String, JsonObject> bills = new HashMap<>();
    private final int plnAdmin;
    /** Newest last; each list is answered newest first. */
    private final List<JsonObject> balanceHistory = new ArrayList<>(), requests = new ArrayList<>(), transactions = new ArrayList<>();
    private final Map<Integer, JsonObject> inquiries = new HashMap<>();
    private long balance;

    PpobOps(StubServer s) throws java.io.IOException {
        this.s = s;
        JsonObject seed = StubServer.seed("ppob").get(0).getAsJsonObject();
        products = seed.getAsJsonArray("products");
        banks = seed.getAsJsonArray("banks");
        plnAdmin = seed.get("pln_admin").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("pln_bills")) {
            bills.put(e.getAsJsonObject().get("id_pel").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("balance_history")) {
            JsonObject h = e.getAsJsonObject();
            charge(-h.get("price").getAsLong(), h.get("code").getAsString(), h.get("phone").getAsString(), null, h.get("date").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("requests")) {
            addRequest(e.getAsJsonObject().get("bank").getAsString(), e.getAsJsonObject().get("nominal").getAsLong(),
                    e.getAsJsonObject().get("status").getAsString(), e.getAsJsonObject().get("date_insert").getAsString());
        }

        // RequestDeposit: a new request to top up the deposit through a bank; it waits for the transfer.
        s.on("portalpulsa/transaction.php", 1, form -> {
            long nominal = Long.parseLong(form.get("nominal"));
            String bank = null;
            for (JsonElement b : banks) {
                if (b.getAsJsonObject().get("id").getAsString().equals(form.get("bank"))) bank = b.getAsJsonObject().get("name").getAsString();
            }
            if (bank == null || nominal <= 0) return StubServer.reply("Failed", "Bank atau jumlah deposit tidak sah", null);
            JsonObject r = addRequest(bank, nominal, "Menunggu transfer", now());
            List<JsonObject> data = new ArrayList<>();
            data.add(r);
            return StubServer.reply("Success", "Permintaan deposit " + rp(nominal) + " via " + bank + " dicatat", data);
        });

        // GetSaldoPulsa: the deposit balance under "return".
        s.on("portalpulsa/transaction.php", 2, form -> {
            JsonObject ret = new JsonObject();
            ret.addProperty("result", "success");
            ret.addProperty("balance", String.valueOf(balance));
            ret.addProperty("balance_s", rp(balance));
            ret.addProperty("message", "");
            return withReturn(StubServer.reply("Success", "", null), ret);
        });

        // TopUpPulsa: the provider sells the product to the phone (or PLN meter) and the deposit pays its price.
        s.on("portalpulsa/transaction.php", 4, form -> {
            JsonObject p = null;
            for (JsonElement e : products) {
                if (e.getAsJsonObject().get("product_id").getAsString().equals(form.get("product_id"))) p = e.getAsJsonObject();
            }
            JsonObject member = s.members.get(form.get("member_id"));
            if (p == null || member == null) return StubServer.reply("Failed", "Produk atau anggota tidak dikenal", null);
            if (!"normal".equals(p.get("status").getAsString())) {
                return StubServer.reply("Failed", p.get("description").getAsString() + " sedang " + p.get("status").getAsString(), null);
            }
            String target = form.get("no_pln") == null || form.get("no_pln").isEmpty() ? form.get("phone") : form.get("no_pln");
            long cost = p.get("price").getAsLong();
            if (cost > balance) return StubServer.reply("Failed", "Saldo deposit tidak mencukupi untuk transaksi ini", null);
            JsonObject t = record(member, form.get("code"), target, p.get("description").getAsString(), p.get("provider").getAsString(),
                    p.get("provider_sub").getAsString(), Long.parseLong(form.get("price")), form.get("menu_id"), form.get("menu_name"));
            charge(cost, p.get("code").getAsString(), target, member, t.get("created").getAsString());
            JsonObject ret = new JsonObject();
            ret.addProperty("result", "success");
            ret.addProperty("message", p.get("description").getAsString() + " ke " + target + " berhasil");
            return withReturn(StubServer.reply("Success", "", null), ret);
        });

        // GetProdukKategori: the products of one operator and group.
        s.on("portalpulsa/transaction.php", 100, form -> {
            List<JsonObject> data = new ArrayList<>();
            for (JsonElement e : products) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("provider").getAsString().equals(form.get("provider")) && p.get("provider_sub").getAsString().equals(form.get("provider_sub"))) {
                    JsonObject item = p.deepCopy();
                    long jual = p.get("price").getAsLong() + p.get("margin").getAsLong();
                    item.addProperty("harga_jual", jual);
                    item.addProperty("harga_jual_s", rp(jual));
                    item.addProperty("operator", p.get("provider").getAsString());
                    item.addProperty("operator_sub", p.get("provider_sub").getAsString());
                    item.addProperty("title", p.get("description").getAsString());
                    data.add(item);
                }
            }
            return StubServer.reply("Success", data.size() + " produk", data);
        });

        // GetRiwayatTransaksiPpob: one member's top-ups and bill payments.
        s.on("portalpulsa/transaction.php", 101, form -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : transactions) {
                if (t.get("member_id").getAsString().equals(form.get("member_id"))) mine.add(t);
            }
            return StubServer.reply("Success", "", page(mine, form));
        });

        // GetRequestDeposit: the deposit requests.
        s.on("portalpulsa/transaction.php", 102, form -> StubServer.reply("Success", "", page(requests, form)));

        // GetRiwayatSaldoDeposit: every change of the deposit balance with the balance after it.
        s.on("portalpulsa/transaction.php", 103, form -> StubServer.reply("Success", "", page(balanceHistory, form)));

        // InqueryPascaPln: the biller's unpaid bills of a customer number ("hp").
        s.on("ppob/transaction.php", 5, form -> {
            JsonObject d = new JsonObject();
            d.addProperty("code", form.get("code"));
            d.addProperty("hp", form.get("hp"));
            JsonObject cust = bills.get(form.get("hp"));
            JsonArray unpaid = cust == null ? new JsonArray() : cust.getAsJsonArray("bills");
            if (cust == null || unpaid.size() == 0) {
                d.addProperty("response_code", cust == null ? "14" : "88");
                d.addProperty("message", cust == null ? "ID pelanggan " + form.get("hp") + " tidak ditemukan" : "Tagihan sudah lunas");
                return withReturn(StubServer.reply("Success", "", null), meta(d));
            }
            long nominal = 0;
            StringBuilder period = new StringBuilder();
            JsonArray detail = new JsonArray();
            for (JsonElement e : unpaid) {
                JsonObject b = e.getAsJsonObject();
                long total = b.get("nilai").getAsLong() + b.get("denda").getAsLong() + plnAdmin;
                nominal += b.get("nilai").getAsLong() + b.get("denda").getAsLong();
                period.append(period.length() == 0 ? "" : ", ").append(b.get("periode").getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("periode", b.get("periode").getAsString());
                item.addProperty("nilai_tagihan", rp(b.get("nilai").getAsLong()));
                item.addProperty("denda", rp(b.get("denda").getAsLong()));
                item.addProperty("admin", rp(plnAdmin));
                item.addProperty("total", total);
                item.addProperty("total_s", rp(total));
                detail.add(item);
            }
            long admin = (long) plnAdmin * unpaid.size();
            int trId = 1000 + inquiries.size() + 1;
            d.addProperty("tr_id", trId);
            d.addProperty("tr_name", cust.get("name").getAsString());
            d.addProperty("period", period.toString());
            d.addProperty("nominal", nominal);
            d.addProperty("admin", admin);
            d.addProperty("price", nominal + admin);
            d.addProperty("selling_price", nominal + admin);
            d.addProperty("price_s", rp(nominal + admin));
            d.addProperty("ref_id", "INQ" + trId);
            d.addProperty("response_code", "00");
            d.addProperty("message", "Tagihan ditemukan");
            JsonObject tagihan = new JsonObject();
            tagihan.add("detail", detail);
            JsonObject desc = new JsonObject();
            desc.add("daya", cust.get("daya"));
            desc.add("tarif", cust.get("tarif"));
            desc.addProperty("lembar_tagihan", String.valueOf(unpaid.size()));
            desc.add("tagihan", tagihan);
            d.add("desc", desc);
            inquiries.put(trId, d);
            return withReturn(StubServer.reply("Success", "", null), meta(d));
        });

        // PaymentPascaPln: pays the bills of an inquiry from the deposit; the biller marks them paid.
        s.on("ppob/transaction.php", 6, form -> {
            JsonObject inq = inquiries.get(Integer.parseInt(form.get("tr_id")));
            JsonObject member = s.members.get(form.get("member_id"));
            if (inq == null || member == null) return StubServer.reply("Failed", "Transaksi atau anggota tidak dikenal", null);
            JsonObject cust = bills.get(inq.get("hp").getAsString());
            if (cust.getAsJsonArray("bills").size() == 0) return StubServer.reply("Failed", "Tagihan sudah lunas", null);
            long price = inq.get("price").getAsLong();
            if (price > balance) return StubServer.reply("Failed", "Saldo deposit tidak mencukupi untuk transaksi ini", null);
            String idPel = inq.get("hp").getAsString();
            JsonObject t = record(member, inq.get("code").getAsString(), idPel, "Tagihan PLN " + inq.get("period").getAsString(), "PLN",
                    "PASCABAYAR", Long.parseLong(form.get("price")), "15", "PLN Pasca Bayar");
            charge(price, inq.get("code").getAsString(), idPel, member, t.get("created").getAsString());
            cust.add("bills", new JsonArray());
            JsonObject d = inq.deepCopy();
            d.addProperty("noref", t.get("trxid_api").getAsString());
            d.addProperty("datetime", t.get("created").getAsString());
            d.addProperty("balance", balance);
            d.addProperty("message", "Pembayaran tagihan PLN " + idPel + " a.n. " + inq.get("tr_name").getAsString() + " berhasil");
            return withReturn(StubServer.reply("Success", "", null), meta(d));
        });
    }

    /** Records a sale in the member's history, done at once by the provider stand-in. */
    private JsonObject record(JsonObject member, String code, String target, String description, String provider, String providerSub,
                              long price, String menuId, String menuName) {
        JsonObject t = new JsonObject();
        t.addProperty("sequence", String.valueOf(transactions.size() + 1));
        t.addProperty("trxid_api", "TRX" + (100000 + transactions.size() + 1));
        t.add("member_id", member.get("id"));
        t.addProperty("phone", target);
        t.addProperty("description", description);
        t.addProperty("provider", provider);
        t.addProperty("operator", provider);
        t.addProperty("provider_sub", providerSub);
        t.addProperty("operator_sub", providerSub);
        t.addProperty("price", String.valueOf(price));
        t.addProperty("price_s", rp(price));
        t.addProperty("created", now());
        t.addProperty("menu_id", Integer.parseInt(menuId));
        t.addProperty("menu_name", menuName);
        t.addProperty("status", "4");
        t.addProperty("processed", 0);
        t.addProperty("note", code);
        transactions.add(t);
        return t;
    }

    /** Takes amount from the deposit (a negative amount adds to it) and keeps the change in its history. */
    private void charge(long amount, String code, String phone, JsonObject member, String date) {
        balance -= amount;
        JsonObject h = new JsonObject();
        h.addProperty("id", balanceHistory.size() + 1);
        h.addProperty("sequence", balanceHistory.size() + 1);
        h.addProperty("code", code);
        h.addProperty("phone", phone);
        h.addProperty("price", String.valueOf(Math.abs(amount)));
        h.addProperty("price_s", (amount < 0 ? "+" : "-") + rp(Math.abs(amount)));
        h.addProperty("last_balance", String.valueOf(balance));
        h.addProperty("last_balance_s", rp(balance));
        h.addProperty("date_insert", date);
        h.addProperty("date_update", date);
        h.addProperty("status", 4);
        if (member != null) {
            h.add("member_id", member.get("id"));
            h.add("member_name", member.get("nama"));
            h.add("member_nik", member.get("nik"));
            h.add("member_dept", member.get("dept"));
            h.addProperty("from_mobile", 1);
        }
        balanceHistory.add(h);
    }

    private JsonObject addRequest(String bank, long nominal, String status, String date) {
        JsonObject r = new JsonObject();
        r.addProperty("id", requests.size() + 1);
        r.addProperty("bank", bank);
        r.addProperty("nominal", nominal);
        r.addProperty("nominal_s", rp(nominal));
        r.addProperty("status", status);
        r.addProperty("date_insert", date);
        requests.add(r);
        return r;
    }

    /** One page (from 1) of the list, newest first. */
    private static List<JsonObject> page(List<JsonObject> oldestFirst, Map<String, String> form) {
        int page = Integer.parseInt(form.get("page")), size = Integer.parseInt(form.get("size"));
        List<JsonObject> out = new ArrayList<>();
        for (int i = oldestFirst.size() - 1 - (page - 1) * size; i >= 0 && out.size() < size; i--) out.add(oldestFirst.get(i));
        return out;
    }

    private static JsonObject meta(JsonObject data) {
        JsonObject r = new JsonObject();
        r.add("meta", new JsonArray());
        r.add("data", data);
        return r;
    }

    private static JsonObject withReturn(JsonObject reply, JsonObject ret) {
        reply.remove("data");
        reply.add("return", ret);
        return reply;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String rp(long amount) {
        return "Rp " + String.format(java.util.Locale.US, "%,d", amount).replace(',', '.');
    }
}
