// Part of the API server stand-in: a user's notifications of reports.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class NotificationRoutes {

    static final int PAGE_SIZE = 10;

    static void register(ApiServer server) {
        // The user's notifications, newest first, a page at a time; a page past the end is empty.
        server.route("GET", "notification", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : server.table("notifications")) {
                if (row.getAsJsonObject().get("id_user").equals(request.user.get("id_user"))) {
                    rows.add(row.getAsJsonObject());
                }
            }
            rows.sort(Comparator.comparing((JsonObject row) -> row.get("created_at").getAsString()).reversed());
            return ApiServer.data(ApiServer.page(rows, request.page(), PAGE_SIZE));
        });
        // Opening a report from a notification marks the user's unread notifications of that
        // report read; the push player id (app_id) may be absent and does not narrow the match.
        server.route("POST", "notification/read", request -> {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            for (JsonElement row : server.table("notifications")) {
                JsonObject notification = row.getAsJsonObject();
                if (notification.get("id_user").getAsString().equals(request.param("user_id"))
                        && notification.get("id_report").getAsString().equals(request.param("id_report"))
                        && notification.get("read_at").isJsonNull()) {
                    notification.addProperty("read_at", now);
                }
            }
            return ApiServer.message("OK");
        });
    }
}
