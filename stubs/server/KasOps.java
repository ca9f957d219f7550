/*
 * Part of the server replacement (see StubServer): the mosque's cash book. Funds (the spending
 * categories, each kept as "kas", "saving" or "optimasi") and income sources are seeded from
 * data/kas.json with the entries, which are kept per period ("yyyyMM"). An income entry ("K") adds
 * to its category's fund; a spending entry ("D") takes from the fund named as its sumber_dana.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

class KasOps {

    /**
     * Indexed by the month of a "yyyyMM" period less one, so "202403" gives substring "03", index
     * 2, "Maret".
     */
    private static final String[] BULAN = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli",
            "Agustus", "September", "Oktober", "November", "Desember"};

    /**
     * Every seeded object that has "tipe", keyed by kategori_id in seed order, so funds and
     * category lists come out in that order; only those with "simpan" are funds.
     */
    private final Map<String, JsonObject> kategori = new LinkedHashMap<>();
    /**
     * The seeded entries plus each one added by AddKeuanganKas; nothing is removed, and every
     * balance and total below is recomputed from this list on each call.
     */
    private final List<JsonObject> entries = new ArrayList<>();
    /**
     * The time shown as tanggal_update: first the latest seeded tanggal, later the moment of the
     * last added entry.
     */
    private String updated = "";

    KasOps(StubServer s) throws IOException {
        for (JsonElement e : StubServer.seed("kas")) {
            JsonObject o = e.getAsJsonObject();
            // The seed is one mixed array; the presence of "tipe" alone decides whether an object
            // is a category or an entry.
            if (o.has("tipe")) {
                kategori.put(o.get("kategori_id").getAsString(), o);
            } else {
                entries.add(o);
                // A text comparison, so it finds the latest date only when dates sort as text, as
                // "yyyy-MM-dd" does.
                if (o.get("tanggal").getAsString().compareTo(updated) > 0) updated = o.get("tanggal").getAsString();
            }
        }
        // With no seeded entries this leaves just " 00:00:00".
        updated += " 00:00:00";

        // GetKasMasjid: balances per place and per fund, and every period with its entries.
        s.on("index.php", 23, form -> {
            Map<String, Object> data = new LinkedHashMap<>();
            // Sums fund balances by where the money is kept, giving saldo_kas, saldo_saving and
            // saldo_optimasi, each with a formatted "_s" twin.
            for (String simpan : new String[]{"kas", "saving", "optimasi"}) {
                long sum = 0;
                for (JsonObject k : funds()) {
                    if (simpan.equals(k.get("simpan").getAsString())) sum += saldo(k.get("kategori_id").getAsString());
                }
                String key = simpan.equals("kas") ? "saldo_kas" : "saldo_" + simpan;
                data.put(key, sum);
                data.put(key + "_s", rupiah(sum));
            }
            List<String> periods = new ArrayList<>(periods());
            // periods is sorted, so the last one is the newest; its first four characters are the
            // year, or "" when there are no entries.
            data.put("tahun", periods.isEmpty() ? "" : periods.get(periods.size() - 1).substring(0, 4));
            data.put("tanggal_update", updated);
            List<Map<String, Object>> perFund = new ArrayList<>();
            for (JsonObject k : funds()) {
                String id = k.get("kategori_id").getAsString();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("kategori_id", id);
                row.put("kategori_name", k.get("kategori_name").getAsString());
                // Income is counted by the category it was booked under, while spending is counted
                // by the fund it was taken from (sumber_dana), matching saldo.
                row.put("masuk", rupiah(total("K", id, null)));
                row.put("keluar", rupiah(total("D", null, null, id)));
                row.put("saldo_i", saldo(id));
                row.put("saldo", rupiah(saldo(id)));
                perFund.add(row);
            }
            data.put("saldo_kas_kategori", perFund);
            List<Map<String, Object>> months = new ArrayList<>();
            // Walks backwards so the newest period comes first.
            for (int i = periods.size() - 1; i >= 0; i--) {
                String p = periods.get(i);
                // The balance carried in, before this period's own entries, not after them.
                long awal = before(p);
                Map<String, Object> month = new LinkedHashMap<>();
                month.put("periode_id", p);
                month.put("bulan", BULAN[Integer.parseInt(p.substring(4)) - 1]);
                month.put("tahun", p.substring(0, 4));
                month.put("masuk", rupiah(total("K", null, p)));
                month.put("keluar", rupiah(total("D", null, p)));
                month.put("saldo_i", awal);
                month.put("saldo", rupiah(awal));
                List<Map<String, Object>> detail = new ArrayList<>();
                for (JsonObject e : entries) {
                    // Each period rescans every entry, so the cost grows with periods times
                    // entries.
                    if (!p.equals(e.get("periode").getAsString())) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : new String[]{"tanggal", "kategori_id", "uraian", "keterangan"}) {
                        row.put(key, e.get(key).getAsString());
                    }
                    row.put("trx_type", e.get("jenis").getAsString());
                    row.put("kategori_name", name(e.get("kategori_id").getAsString()));
                    row.put("sumberdana_id", e.get("sumber_dana").getAsString());
                    row.put("sumberdana_name", name(e.get("sumber_dana").getAsString()));
                    row.put("nilai", rupiah(e.get("nilai").getAsLong()));
                    detail.add(row);
                }
                // Newest date first, compared as text; List.sort is stable, so entries with the
                // same date keep the order they were added in.
                detail.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("tanggal")).reversed());
                month.put("kas_detail", detail);
                months.add(month);
            }
            data.put("kas_month", months);
            return StubServer.reply("Success", "", data);
        });

        // GetKasSummary: the latest period's income and spending, the balance before it and now.
        s.on("index.php", 24, form -> {
            TreeSet<String> periods = periods();
            // No entries means no period, so data is null rather than zeros.
            if (periods.isEmpty()) return StubServer.reply("Success", "", null);
            Map<String, Object> data = new LinkedHashMap<>();
            String p = periods.last();
            // For example, 1.000.000 carried in, 250.000 in and 100.000 out give saldo_kas 1150000
            // and "Rp 1.150.000".
            long lalu = before(p), masuk = total("K", null, p), keluar = total("D", null, p);
            data.put("periode_id", p);
            data.put("periode_name", BULAN[Integer.parseInt(p.substring(4)) - 1] + " " + p.substring(0, 4));
            data.put("saldo_bulan_lalu", rupiah(lalu));
            data.put("masuk", rupiah(masuk));
            data.put("keluar", rupiah(keluar));
            data.put("saldo_kas", String.valueOf(lalu + masuk - keluar));
            data.put("saldo_kas_s", rupiah(lalu + masuk - keluar));
            return StubServer.reply("Success", "", data);
        });

        // AddKeuanganKas: a new entry in its period.
        s.on("index.php", 25, form -> {
            String jenis = form.get("jenis");
            // Only jenis and the two ids are checked; both ids must be known categories of either
            // kind, and the other fields are copied as sent.
            if (!("K".equals(jenis) || "D".equals(jenis)) || !kategori.containsKey(form.get("kategori_id"))
                    || !kategori.containsKey(form.get("sumber_dana"))) {
                return StubServer.reply("Failed", "Data tidak lengkap", null);
            }
            JsonObject e = new JsonObject();
            for (String key : new String[]{"periode", "tanggal", "jenis", "kategori_id", "sumber_dana", "uraian", "keterangan", "user_id"}) {
                e.addProperty(key, form.get(key));
            }
            e.addProperty("nilai", Long.parseLong(form.get("nilai")));
            entries.add(e);
            // The server's current local time, in the same text layout as the seeded value.
            updated = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            return StubServer.reply("Success", "Data berhasil disimpan", null);
        });

        // GetKasKategori: the funds ("PENGELUARAN") or the income sources ("PEMASUKAN") with balances.
        s.on("index.php", 27, form -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject k : kategori.values()) {
                // Here the form's sumber_dana carries a category kind ("PENGELUARAN" or
                // "PEMASUKAN"), not a fund id.
                if (!k.get("tipe").getAsString().equals(form.get("sumber_dana"))) continue;
                String id = k.get("kategori_id").getAsString();
                // A fund shows its balance; an income source shows the income entries that name it
                // as their sumber_dana.
                long saldo = k.has("simpan") ? saldo(id) : total("K", null, null, id);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("kategori_id", id);
                row.put("kode", k.get("kode").getAsString());
                row.put("kategori_name", k.get("kategori_name").getAsString());
                row.put("saldo_i", saldo);
                row.put("saldo", rupiah(saldo));
                list.add(row);
            }
            return StubServer.reply("Success", "", list);
        });
    }

    /**
     * A fresh list on each call, in seed order.
     */
    private List<JsonObject> funds() {
        List<JsonObject> funds = new ArrayList<>();
        for (JsonObject k : kategori.values()) {
            if (k.has("simpan")) funds.add(k);
        }
        return funds;
    }

    /**
     * A TreeSet drops repeats and sorts as text, which for "yyyyMM" is also date order.
     */
    private TreeSet<String> periods() {
        TreeSet<String> periods = new TreeSet<>();
        for (JsonObject e : entries) periods.add(e.get("periode").getAsString());
        return periods;
    }

    private String name(String id) {
        JsonObject k = kategori.get(id);
        // An unknown id is shown as the id itself.
        return k == null ? id : k.get("kategori_name").getAsString();
    }

    /** The fund's balance: income into it less spending taken from it. */
    private long saldo(String fund) {
        // For example, 500.000 of income booked under fund F and 200.000 of spending taken from F
        // give 300.000.
        return total("K", fund, null) - total("D", null, null, fund);
    }

    /** The balance before the period: all income less all spending of earlier periods. */
    private long before(String periode) {
        long sum = 0;
        for (JsonObject e : entries) {
            if (e.get("periode").getAsString().compareTo(periode) < 0) {
                // Adds income and subtracts spending by sign, across every category and fund.
                sum += ("K".equals(e.get("jenis").getAsString()) ? 1 : -1) * e.get("nilai").getAsLong();
            }
        }
        return sum;
    }

    private long total(String jenis, String kategoriId, String periode) {
        // No source filter.
        return total(jenis, kategoriId, periode, null);
    }

    /** The sum of the entries of that type, narrowed to a category, period and source where given. */
    private long total(String jenis, String kategoriId, String periode, String sumber) {
        long sum = 0;
        for (JsonObject e : entries) {
            // A null argument matches any value of that field.
            if (jenis.equals(e.get("jenis").getAsString())
                    && (kategoriId == null || kategoriId.equals(e.get("kategori_id").getAsString()))
                    && (periode == null || periode.equals(e.get("periode").getAsString()))
                    && (sumber == null || sumber.equals(e.get("sumber_dana").getAsString()))) {
                sum += e.get("nilai").getAsLong();
            }
        }
        return sum;
    }

    /** An amount as "Rp 1.250.000". */
    private static String rupiah(long amount) {
        // The US locale groups with commas, which are then swapped for dots: 1250000 gives
        // "1,250,000" and then "1.250.000"; a negative amount keeps its sign, as "Rp -1.000".
        return "Rp " + String.format(Locale.US, "%,d", amount).replace(',', '.');
    }
}
