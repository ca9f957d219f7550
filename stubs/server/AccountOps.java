/* Part of the server replacement (see StubServer): the member account look-up used by log-in. */
package server;

import com.google.gson.JsonObject;

class AccountOps {

    AccountOps(StubServer s) {
        // CheckAccount: the member with that phone number; data.nama stays null for an unknown one.
        s.on("index.php", 1, form -> {
            JsonObject data = new JsonObject();
            for (JsonObject m : s.members.values()) {
                if (m.get("hp").getAsString().equals(form.get("no_hp"))) {
                    for (String key : new String[]{"id", "nik", "nama", "dept", "state", "photo_file"}) {
                        data.add(key, m.get(key));
                    }
                }
            }
            return StubServer.reply("Success", "", data);
        });
    }
}
