// Part of the API server stand-in: version, sign-in, push key, location, user, notification
// count and FAQ calls.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AccountRoutes {

    private static final String[] PROFILE = {"nir_nik", "full_name", "email", "phone", "alamat"};

    static void register(ApiServer server) {
        server.open("GET", "version", request -> server.db.getAsJsonObject("version"));
        server.route("POST", "version", request -> {
            request.user.addProperty("app_version", request.param("app_version"));
            return ApiServer.message("OK");
        });
        server.open("POST", "login", request -> {
            JsonObject user = server.find("users", "username", request.param("username"));
            if (user == null) {
                throw new ApiServer.ApiError(404, "UserNotFound", "User tidak ditemukan");
            }
            if (!user.get("password").getAsString().equals(request.param("password"))) {
                throw new ApiServer.ApiError(400, "PasswordNotMatch", "Password tidak cocok dengan akun ini");
            }
            user.addProperty("device_model", request.param("device_model"));
            JsonObject data = new JsonObject();
            for (String field : new String[]{"id_user", "full_name", "id_user_level", "id_group", "id_skpd", "id_wilayah"}) {
                data.add(field, user.get(field));
            }
            data.add("nama_skpd", server.find("skpd", "id", user.get("id_skpd").getAsString()).get("skpd_name"));
            JsonObject answer = ApiServer.data(data);
            answer.addProperty("token", server.issueToken(user));
            return answer;
        });
        server.route("POST", "key/save", request -> {
            request.user.addProperty("key", request.param("key"));
            return ApiServer.message("Key tersimpan");
        });
        server.route("POST", "key/remove", request -> {
            // Only the key of this device is dropped; the session ends either way.
            if (request.user.has("key") && request.user.get("key").equals(request.body.get("key"))) {
                request.user.add("key", null);
            }
            server.tokens.values().remove(request.user);
            return ApiServer.message("Key dihapus");
        });
        server.route("POST", "location", request -> {
            request.user.add("latitude", request.body.get("latitude"));
            request.user.add("longitude", request.body.get("longitude"));
            return ApiServer.message("OK");
        });
        server.route("GET", "user", request -> profile(request.user));
        server.route("GET", "user/detail", request -> {
            JsonObject detail = profile(request.user);
            detail.add("username", request.user.get("username"));
            detail.add("skpd_name", server.find("skpd", "id", request.user.get("id_skpd").getAsString()).get("skpd_name"));
            return detail;
        });
        server.route("POST", "user", request -> {
            for (String field : PROFILE) {
                if (request.body.has(field)) {
                    request.user.add(field, request.body.get(field));
                }
            }
            return saved(request.user, "Profil berhasil diubah");
        });
        server.route("POST", "user/password", request -> {
            if (!request.user.get("password").getAsString().equals(request.param("old_password"))) {
                throw new ApiServer.ApiError(400, "PasswordNotMatch", "Password lama salah");
            }
            request.user.addProperty("password", request.param("new_password"));
            return saved(request.user, "Password berhasil diubah");
        });
        server.route("GET", "notification/count", request -> {
            int unread = 0;
            for (JsonElement row : server.table("notifications")) {
                JsonObject notification = row.getAsJsonObject();
                if (notification.get("id_user").equals(request.user.get("id_user")) && notification.get("read_at").isJsonNull()) {
                    unread++;
                }
            }
            JsonObject count = new JsonObject();
            count.addProperty("count_notif", unread);
            JsonArray data = new JsonArray();
            data.add(count);
            return ApiServer.data(data);
        });
        server.route("GET", "faq", request -> server.table("faq"));
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject profile = new JsonObject();
        for (String field : PROFILE) {
            profile.add(field, user.get(field));
        }
        return profile;
    }

    private static JsonObject saved(JsonObject user, String message) {
        JsonObject answer = ApiServer.message(message);
        answer.add("payload", profile(user));
        return answer;
    }
}
