/*
 * Part of the server replacement (see StubServer): the members' shop. Categories and products are
 * seeded from data/shop.json; each member's cart and the orders made from it live in memory for the
 * run. Money is whole rupiah; every amount goes out with an "_s" text form ("Rp. 68.000").
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ShopOps {

    private final StubServer s;
    private final JsonArray kategori;
    private final Map<String, JsonObject> produk = new LinkedHashMap<>();
    /** Cart lines by member id: id_barang and qty; the rest is read from the product. */
    private final Map<String, List<JsonObject>> carts = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final long adminKreditPersen;

    ShopOps(StubServer s) throws java.io.IOException {
        this.s = s;
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs", "data", "shop.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        kategori = seed.getAsJsonArray("kategori");
        adminKreditPersen = seed.get("admin_kredit_persen").getAsLong();
        for (Object o : seed.getAsJsonArray("produk")) {
            JsonObject p = (JsonObject) o;
            produk.put(p.get("id").getAsString(), p);
        }

        // GetKategori: every category with the number of its products.
        s.on("index.php", 6, form -> {
            JsonArray data = new JsonArray();
            for (Object o : kategori) {
                JsonObject k = ((JsonObject) o).deepCopy();
                int n = 0;
                for (JsonObject p : produk.values()) {
                    if (p.get("kategori").getAsString().equals(k.get("id").getAsString())) n++;
                }
                k.addProperty("jumlah_barang", String.valueOf(n));
                data.add(k);
            }
            return StubServer.reply("Success", "", data);
        });

        // GetProdukKategoriProduk: the products of a category, or those whose name holds every
        // search word.
        s.on("index.php", 7, form -> {
            String kat = form.getOrDefault("kategori_id", "");
            String[] words = form.getOrDefault("key_search", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
            JsonArray data = new JsonArray();
            for (JsonObject p : produk.values()) {
                if (!kat.isEmpty() && !p.get("kategori").getAsString().equals(kat)) continue;
                boolean match = true;
                for (String w : words) match &= p.get("nama").getAsString().toLowerCase(Locale.ROOT).contains(w);
                if (match) data.add(produkOut(p));
            }
            return StubServer.reply("Success", "", data);
        });

        // AddToCart: the product's line in the member's cart, or more of it if it is there.
        s.on("index.php", 8, form -> {
            if (!produk.containsKey(form.get("id_barang"))) return StubServer.reply("Failed", "Produk tidak ditemukan", null);
            int qty = Integer.parseInt(form.get("qty"));
            JsonObject line = line(form.get("id_member"), form.get("id_barang"));
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id_barang", form.get("id_barang"));
                line.addProperty("qty", qty);
                line.addProperty("created", now());
                carts.computeIfAbsent(form.get("id_member"), k -> new ArrayList<>()).add(line);
            } else {
                line.addProperty("qty", line.get("qty").getAsInt() + qty);
            }
            return StubServer.reply("Success", "Produk masuk keranjang", null);
        });

        // GetMemberCart: the lines with their prices and the cart's totals.
        s.on("index.php", 9, form -> StubServer.reply("Success", "", cartData(form.get("id_member"))));

        // UpdatePhotoProduk: the product's photo file name, after an upload.
        s.on("index.php", 12, form -> {
            JsonObject p = produk.get(form.get("id_barang"));
            if (p == null) return StubServer.reply("Failed", "Produk tidak ditemukan", null);
            p.addProperty("image_file", form.get("photo_file"));
            return StubServer.reply("Success", "Foto produk disimpan", null);
        });

        // UpdateQty: the new quantity of a line.
        s.on("index.php", 13, form -> {
            JsonObject line = line(form.get("id_member"), form.get("id_barang"));
            int qty = Integer.parseInt(form.get("qty"));
            if (line == null || qty < 1) return StubServer.reply("Failed", "Barang tidak ada di keranjang", null);
            line.addProperty("qty", qty);
            return StubServer.reply("Success", "Jumlah diubah", null);
        });

        // HapusItemCart: removes a line.
        s.on("index.php", 14, form -> {
            JsonObject line = line(form.get("id_member"), form.get("id_barang"));
            if (line == null) return StubServer.reply("Failed", "Barang tidak ada di keranjang", null);
            carts.get(form.get("id_member")).remove(line);
            return StubServer.reply("Success", "Barang dihapus", null);
        });

        // SaveOrderOnline: an order of the member's cart, which then empties; a credit order adds
        // its grand total to the member's credit used.
        s.on("index.php", 15, form -> {
            String id = form.get("id_member");
            JsonObject cart = cartData(id);
            if (cart.getAsJsonArray("cart_item").size() == 0) return StubServer.reply("Failed", "Keranjang belanja kosong", null);
            boolean kredit = "KREDIT".equals(form.get("jenis_pembayaran"));
            long grand = cart.get(kredit ? "grand_total_kredit" : "grand_total").getAsLong();
            JsonObject o = new JsonObject();
            o.addProperty("no_struk", String.format("TO%s%04d", new SimpleDateFormat("yyMMdd").format(new Date()), orders.size() + 1));
            o.addProperty("tanggal", now());
            o.addProperty("id_pelanggan", id);
            o.addProperty("nama_pelanggan", form.get("nama_member"));
            o.addProperty("dept", form.get("dept"));
            o.addProperty("tipe_bayar", form.get("jenis_pembayaran"));
            o.addProperty("jenis_pengiriman", form.get("jenis_pengiriman"));
            o.addProperty("alamat_pengiriman", form.getOrDefault("alamat_pengiriman", ""));
            money(o, "sub_total", cart.get("total_harga").getAsLong());
            money(o, "potongan", cart.get("total_potongan").getAsLong());
            money(o, "admin_kredit", kredit ? cart.get("administrasi_kredit").getAsLong() : 0);
            money(o, "grand_total", grand);
            money(o, "bayar_cash", kredit ? 0 : grand);
            money(o, "bayar_credit", kredit ? grand : 0);
            o.addProperty("status", 0);
            o.addProperty("status_name", "Menunggu Proses");
            JsonArray items = new JsonArray();
            for (Object l : cart.getAsJsonArray("cart_item")) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"barang", "total", "harga", "gross", "id_barang", "harga_beli", "qty", "kategori", "barcode", "diskon"}) {
                    item.addProperty(key, ((JsonObject) l).get(key).getAsString());
                }
                items.add(item);
            }
            o.add("item_produk", items);
            orders.add(o);
            carts.remove(id);
            JsonObject member = s.members.get(id);
            if (kredit && member != null) {
                member.addProperty("credit_used", member.get("credit_used").getAsLong() + grand);
            }
            return StubServer.reply("Success", "Pesanan " + o.get("no_struk").getAsString() + " tersimpan", null);
        });

        // GetRiwayatTransaksiOnline: the member's orders, newest first, one page of the given size.
        s.on("index.php", 16, form -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : orders) {
                if (o.get("id_pelanggan").getAsString().equals(form.get("member_id"))) mine.add(0, o);
            }
            int size = Integer.parseInt(form.get("size"));
            int from = Math.min(mine.size(), (Integer.parseInt(form.get("page")) - 1) * size);
            return StubServer.reply("Success", "", mine.subList(from, Math.min(mine.size(), from + size)));
        });
    }

    private JsonObject line(String member, String barang) {
        for (JsonObject line : carts.getOrDefault(member, new ArrayList<>())) {
            if (line.get("id_barang").getAsString().equals(barang)) return line;
        }
        return null;
    }

    private JsonObject produkOut(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("harga_beli_s", rp(p.get("harga_beli").getAsLong()));
        o.addProperty("harga_jual_s", rp(p.get("harga_jual").getAsLong()));
        for (Object k : kategori) {
            if (((JsonObject) k).get("id").equals(p.get("kategori"))) o.add("nama_kategori", ((JsonObject) k).get("nama"));
        }
        return o;
    }

    /** The member's cart as the app's cart Data reads it. */
    private JsonObject cartData(String member) {
        JsonArray items = new JsonArray();
        long total = 0, potongan = 0;
        for (JsonObject line : carts.getOrDefault(member, new ArrayList<>())) {
            JsonObject p = produk.get(line.get("id_barang").getAsString());
            int qty = line.get("qty").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("id_member", member);
            item.addProperty("id_barang", p.get("id").getAsString());
            item.addProperty("barcode", p.get("barcode").getAsString());
            item.addProperty("kategori", p.get("kategori").getAsString());
            item.addProperty("barang", p.get("nama").getAsString());
            item.addProperty("photo_file", p.get("image_file").getAsString());
            item.addProperty("harga", p.get("harga_jual").getAsString());
            item.addProperty("harga_beli", p.get("harga_beli").getAsString());
            item.addProperty("qty", qty);
            item.addProperty("gross", String.valueOf(p.get("harga_beli").getAsLong() * qty));
            money(item, "total", p.get("harga_jual").getAsLong() * qty);
            money(item, "diskon", p.get("potongan").getAsLong() * qty);
            item.addProperty("created", line.get("created").getAsString());
            item.addProperty("indexorder", items.size());
            item.addProperty("ispending", 0);
            item.addProperty("no_struk", "");
            items.add(item);
            total += p.get("harga_jual").getAsLong() * qty;
            potongan += p.get("potongan").getAsLong() * qty;
        }
        JsonObject data = new JsonObject();
        data.add("cart_item", items);
        money(data, "total_harga", total);
        money(data, "total_potongan", potongan);
        money(data, "grand_total", total - potongan);
        long admin = Math.round((total - potongan) * adminKreditPersen / 100.0);
        money(data, "administrasi_kredit", admin);
        money(data, "grand_total_kredit", total - potongan + admin);
        return data;
    }

    /** The amount under key (as text) and its "Rp" form under key_s. */
    private static void money(JsonObject o, String key, long amount) {
        o.addProperty(key, String.valueOf(amount));
        o.addProperty(key + "_s", rp(amount));
    }

    private static String rp(long amount) {
        return String.format(new Locale("id", "ID"), "Rp. %,d", amount);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
