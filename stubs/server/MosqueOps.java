/*
 * Part of the server replacement (see StubServer): the mosque's donation boxes (kenclengan) sent
 * to households, the information and promotion lists with their pictures, and the document.
 * Seeded from data/mosque.json and the files beside it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MosqueOps {

    private final Map<Integer, JsonObject> households = new LinkedHashMap<>();
    private final List<String> boxes = new ArrayList<>();
    /** Every box's sends and returns, oldest first. */
    private final List<JsonObject> history = new ArrayList<>();

    MosqueOps(StubServer s) throws java.io.IOException {
        JsonObject seed = StubServer.seed("mosque").get(0).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("households")) {
            households.put(e.getAsJsonObject().get("kavling_id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("boxes")) {
            boxes.add(e.getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("history")) {
            history.add(e.getAsJsonObject());
        }
        JsonArray promotions = seed.getAsJsonArray("promotions");
        JsonArray information = seed.getAsJsonArray("information");

        // GetPromotion and GetInformation: the whole lists with their image addresses.
        s.on("index.php", 17, form -> StubServer.reply("Success", "", promotions));
        s.on("index.php", 22, form -> StubServer.reply("Success", "", information));
        // Their pictures and the document, from data/informasi, data/promosi and data/dokumen.
        for (String folder : new String[]{"informasi", "promosi", "dokumen"}) {
            s.serve("/assets/" + folder + "/", ex -> StubServer.sendData(ex, folder));
        }

        // GetKenclenganState: each household with the box of its last send, if any.
        s.on("index.php", 18, form -> {
            JsonArray data = new JsonArray();
            for (JsonObject h : households.values()) {
                JsonObject row = h.deepCopy();
                JsonObject last = last("kavling_id", h.get("kavling_id").getAsString());
                if (last != null) {
                    for (String key : new String[]{"history_id", "kenclengan_id", "send_date", "send_note", "receive_date", "receive_note"}) {
                        row.add(key, last.get(key));
                    }
                }
                data.add(row);
            }
            return StubServer.reply("Success", "", data);
        });

        // GetKenclenganProfile: the box with its last send; last_history only while it is out.
        // An unknown box gives empty data.
        s.on("index.php", 19, form -> {
            String id = form.get("kenclengan_id");
            JsonObject data = new JsonObject();
            if (boxes.contains(id)) {
                data.addProperty("kenclengan_id", id);
                JsonObject last = last("kenclengan_id", id);
                boolean out = last != null && last.get("receive_date").isJsonNull();
                data.addProperty("kenclengan_state", out ? 1 : 0);
                if (last != null) {
                    JsonObject h = households.get(last.get("kavling_id").getAsInt());
                    for (String key : new String[]{"kavling_id", "cluster", "blok", "nomor"}) {
                        data.add(key, h.get(key));
                    }
                    for (String key : new String[]{"send_date", "send_note", "receive_date", "receive_note"}) {
                        data.add(key, last.get(key));
                    }
                    if (out) {
                        data.add("last_history", last.get("history_id"));
                    }
                }
            }
            return StubServer.reply("Success", "", data);
        });

        // SendKenclengan: records a known box that is not out as sent to the household.
        s.on("index.php", 20, form -> {
            String id = form.get("kenclengan_id");
            String kavling = form.get("kavling_id");
            JsonObject last = last("kenclengan_id", id);
            if (!boxes.contains(id) || !households.containsKey(Integer.valueOf(kavling))) {
                return StubServer.reply("Failed", "Kenclengan atau kavling tidak terdaftar", null);
            }
            if (last != null && last.get("receive_date").isJsonNull()) {
                return StubServer.reply("Failed", "Kenclengan masih di warga", null);
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("history_id", String.valueOf(history.size() + 1));
            sent.addProperty("kenclengan_id", id);
            sent.addProperty("kavling_id", Integer.valueOf(kavling));
            sent.addProperty("user_id", form.get("user_id"));
            sent.addProperty("send_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            sent.addProperty("send_note", form.get("send_note"));
            sent.add("receive_date", null);
            sent.add("receive_note", null);
            history.add(sent);
            return StubServer.reply("Success", "Kenclengan terkirim", null);
        });
    }

    /** The latest history entry whose field has that value, or null. */
    private JsonObject last(String field, String value) {
        JsonObject found = null;
        for (JsonObject h : history) {
            if (h.get(field).getAsString().equals(value)) {
                found = h;
            }
        }
        return found;
    }
}
