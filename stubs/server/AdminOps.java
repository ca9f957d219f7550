/*
 * Part of the server replacement (see StubServer): the administrator's member list and member
 * photo record, the photo upload script and the product and member photos served back.
 */
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class AdminOps {

    /** The upload script refuses larger pictures, as PHP's upload_max_filesize does by default. */
    static final int MAX_UPLOAD = 2 * 1024 * 1024;

    private static final String[] MEMBER_FIELDS = {"id", "nik", "nama", "dept", "id_dept", "member_no", "hp",
            "limit_credit", "credit_used", "photo_file", "email", "registered", "mobile_device_id"};

    /** Uploaded pictures by folder ("produk", "member") and file name; seeded ones are read from data/photos. */
    private final Map<String, Map<String, byte[]>> uploads = new HashMap<>();
    private int uploaded;

    AdminOps(StubServer s) {
        uploads.put("produk", new HashMap<>());
        uploads.put("member", new HashMap<>());

        // GetMemberList: members whose name, NIK or department holds search_key, page by page
        // (page counts from 1).
        s.on("index.php", 10, form -> {
            String key = form.getOrDefault("search_key", "").trim().toLowerCase(Locale.ROOT);
            int size = Integer.parseInt(form.getOrDefault("size", "20"));
            int from = (Integer.parseInt(form.getOrDefault("page", "1")) - 1) * size;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : s.members.values()) {
                if (key.isEmpty() || text(m, "nama").contains(key) || text(m, "nik").contains(key) || text(m, "dept").contains(key)) {
                    found.add(m);
                }
            }
            List<JsonObject> page = new ArrayList<>();
            for (int i = Math.max(0, from); i < Math.min(found.size(), from + size); i++) {
                JsonObject row = new JsonObject();
                for (String field : MEMBER_FIELDS) {
                    if (found.get(i).has(field)) row.add(field, found.get(i).get(field));
                }
                page.add(row);
            }
            return StubServer.reply("Success", found.size() + " anggota", page);
        });

        // UpdatePhotoMember: records an uploaded file as the member's photo.
        s.on("index.php", 11, form -> {
            JsonObject m = s.members.get(form.get("id_member"));
            if (m == null) return StubServer.reply("Failed", "Anggota tidak ditemukan", null);
            m.addProperty("photo_file", form.get("photo_file"));
            return StubServer.reply("Success", "Foto anggota disimpan", null);
        });

        // The upload script: a multipart post with the picture in "image" and "id_barang" (a
        // product's photo) or "id_member" (a member's). Stores it and answers "Success|<file>".
        s.serve("/upload/produk.php", ex -> {
            String answer;
            synchronized (uploads) {
                answer = upload(ex);
            }
            StubServer.send(ex, 200, "text/plain", answer);
        });
        s.serve("/assets/produk/photos/", ex -> photo(ex, "produk"));
        s.serve("/assets/member/photos/", ex -> photo(ex, "member"));
    }

    private static String text(JsonObject m, String field) {
        return m.has(field) && !m.get(field).isJsonNull() ? m.get(field).getAsString().toLowerCase(Locale.ROOT) : "";
    }

    private String upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return "Failed|Bukan unggahan multipart";
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged.
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        byte[] picture = null;
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            String content = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = attribute(head, "name");
            if (attribute(head, "filename") != null) {
                fileName = attribute(head, "filename");
                picture = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name != null) {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        if (picture == null || picture.length == 0) return "Failed|Tidak ada file yang diunggah";
        if (picture.length > MAX_UPLOAD) return "Failed|Ukuran file melebihi 2 MB";
        String folder = fields.containsKey("id_member") ? "member" : "produk";
        String id = fields.getOrDefault("id_member", fields.getOrDefault("id_barang", ""));
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
        String stored = folder + "_" + id + "_" + (++uploaded) + ext;
        uploads.get(folder).put(stored, picture);
        return "Success|" + stored;
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) at = head.indexOf(";" + name + "=\"");
        if (at < 0) return null;
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    /** Serves an uploaded picture, or else one from data/photos, by its file name. */
    private void photo(HttpExchange ex, String folder) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] picture;
        synchronized (uploads) {
            picture = uploads.get(folder).get(path.substring(path.lastIndexOf('/') + 1));
        }
        if (picture != null) StubServer.sendFile(ex, picture);
        else StubServer.sendData(ex, "photos");
    }
}
