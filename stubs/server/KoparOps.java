/*
 * Part of the server replacement (see StubServer): the cooperative member's credit summary, and
 * the member's loans and credit purchases with their sale lines and instalments, seeded from
 * data/kopar.json (a loan's instalments and a purchase's totals are worked out from it).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

class KoparOps {

    private final Map<String, JsonObject> piutang = new LinkedHashMap<>();

    KoparOps(StubServer s) throws IOException {
        for (JsonElement e : StubServer.seed("kopar")) {
            piutang.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }

        // GetProfile: the member's figures; the remaining limit is the limit less the credit used.
        s.on("index.php", 2, form -> {
            JsonObject m = s.members.get(form.get("id"));
            JsonObject data = new JsonObject();
            if (m != null) {
                for (String key : new String[]{"id", "nik", "nama", "dept", "state", "photo_file"}) {
                    data.add(key, m.get(key));
                }
                double limit = m.get("limit_credit").getAsDouble();
                double used = m.get("credit_used").getAsDouble();
                money(data, "limit_credit", limit);
                money(data, "credit_used", used);
                money(data, "sisa_limit", limit - used);
                money(data, "simpanan_wajib", m.get("simpanan_wajib").getAsDouble());
                money(data, "iuran_wajib", m.get("iuran_wajib").getAsDouble());
            }
            return StubServer.reply("Success", "", data);
        });

        // GetPiutang: the member's loans and credit purchases.
        s.on("index.php", 3, form -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : piutang.values()) {
                if (p.get("member_id").getAsString().equals(form.get("member_id"))) list.add(row(s, p));
            }
            return StubServer.reply("Success", "", list);
        });

        // GetJual: the lines of the credit purchase with that receipt number.
        s.on("index.php", 4, form -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : piutang.values()) {
                if (p.has("lines") && p.get("keterangan").getAsString().equals(form.get("no_struk"))) {
                    for (JsonElement e : p.getAsJsonArray("lines")) {
                        JsonObject line = e.getAsJsonObject().deepCopy();
                        double gross = line.get("qty").getAsInt() * line.get("harga").getAsDouble();
                        line.addProperty("gross", gross);
                        line.addProperty("total", gross - line.get("diskon").getAsDouble());
                        line.add("no_struk", p.get("keterangan"));
                        list.add(line);
                    }
                }
            }
            return StubServer.reply("Success", "", list);
        });

        // GetAngsuran: one instalment a month from the start date; the first ones, as many as
        // payments were made, are paid.
        s.on("index.php", 5, form -> {
            JsonArray list = new JsonArray();
            JsonObject p = piutang.get(form.get("id"));
            if (p != null) {
                JsonObject r = row(s, p);
                JsonArray paid = p.getAsJsonArray("payments");
                for (int i = 0; i < r.get("tenor").getAsInt(); i++) {
                    JsonObject a = new JsonObject();
                    a.addProperty("id", p.get("id").getAsString() + "-" + (i + 1));
                    a.addProperty("angsuran", String.valueOf(i + 1));
                    a.addProperty("jatuh_tempo", month(p, i));
                    a.add("jumlah", r.get("piutang_angsuran"));
                    a.addProperty("lunas", i < paid.size() ? 1 : 0);
                    a.addProperty("keterangan", i < paid.size() ? "Dibayar " + paid.get(i).getAsString() : "");
                    if (i < paid.size()) {
                        a.add("lunas_tanggal", paid.get(i));
                        a.add("kasir", p.get("kasir"));
                    }
                    list.add(a);
                }
            }
            return StubServer.reply("Success", "", list);
        });
    }

    /** A loan or purchase as the app reads it, with the figures worked out from the seed. */
    private static JsonObject row(StubServer s, JsonObject p) {
        JsonObject r = p.deepCopy();
        r.remove("lines");
        r.remove("payments");
        JsonObject m = s.members.get(p.get("member_id").getAsString());
        if (m != null) {
            r.add("member_nama", m.get("nama"));
            r.add("dept", m.get("dept"));
        }
        int tenor = p.get("tenor").getAsInt();
        JsonArray paid = p.getAsJsonArray("payments");
        r.addProperty("tenor_terbayar", paid.size());
        r.addProperty("lunas", paid.size() >= tenor ? "1" : "0");
        if (paid.size() > 0) r.add("last_angsur", paid.get(paid.size() - 1));
        r.addProperty("end_date", month(p, tenor - 1));
        r.addProperty("jatuh_tempo", month(p, Math.min(paid.size(), tenor - 1)));
        if (p.has("lines")) {
            double sum = 0;
            for (JsonElement e : p.getAsJsonArray("lines")) {
                JsonObject line = e.getAsJsonObject();
                sum += line.get("qty").getAsInt() * line.get("harga").getAsDouble() - line.get("diskon").getAsDouble();
            }
            r.addProperty("bayar_credit", sum);
            r.addProperty("piutang_pokok", sum);
            r.addProperty("piutang_angsuran", sum + p.get("admin_credit").getAsDouble());
        } else {
            // Flat interest: each month a share of the loan plus the monthly rate on the whole.
            double loan = p.get("piutang_pengajuan").getAsDouble();
            r.addProperty("piutang_pokok", loan);
            r.addProperty("piutang_angsuran", loan / tenor + loan * p.get("bunga").getAsDouble() / 100);
            r.addProperty("bunga", p.get("bunga").getAsString() + "%");
        }
        return r;
    }

    private static String month(JsonObject p, int months) {
        return LocalDate.parse(p.get("start_date").getAsString()).plusMonths(months).toString();
    }

    private static void money(JsonObject data, String key, double value) {
        data.addProperty(key, value);
        data.addProperty(key + "_s", String.format(new Locale("id", "ID"), "Rp. %,.0f", value));
    }
}
