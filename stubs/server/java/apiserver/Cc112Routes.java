// Part of the API server stand-in: Call Center 112 tickets. A user sees the tickets his SKPD is
// involved in (a city-level user those of his region): a paged list newest first, one ticket with
// the names of the involved SKPD, and its status log.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Cc112Routes {

    private static final String[] ROW = {"ticket", "date", "category", "subcategory", "status", "substatus", "location"};

    static void register(ApiServer server) {
        server.route("GET", "callcenter112", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : server.table("callcenter112")) {
                JsonObject ticket = element.getAsJsonObject();
                if (visible(server, request.user, ticket)) {
                    JsonObject row = new JsonObject();
                    for (String field : ROW) {
                        row.add(field, ticket.get(field));
                    }
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JsonObject row) -> row.get("date").getAsString()).reversed());
            return ApiServer.data(ApiServer.page(rows, request.page(), ReportRoutes.PAGE_SIZE));
        });
        server.route("GET", "callcenter112/detail/{ticket}", request -> {
            JsonObject ticket = ticket(server, request);
            JsonObject detail = new JsonObject();
            for (String field : ROW) {
                detail.add(field, ticket.get(field));
            }
            for (String field : new String[]{"latitude", "longitude", "location_typo"}) {
                detail.add(field, ticket.get(field));
            }
            JsonArray skpd = new JsonArray();
            for (JsonElement id : ticket.getAsJsonArray("skpd")) {
                skpd.add(server.find("skpd", "id", id.getAsString()).get("skpd_name"));
            }
            detail.add("skpd", skpd);
            return detail;
        });
        server.route("GET", "callcenter112/log/{ticket}", request -> {
            JsonObject ticket = ticket(server, request);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : server.table("callcenter112_logs")) {
                JsonObject log = element.getAsJsonObject();
                if (log.get("ticket").equals(ticket.get("ticket"))) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"status", "substatus", "date", "message"}) {
                        row.add(field, log.get(field));
                    }
                    row.add("nama_skpd", server.find("skpd", "id", log.get("id_skpd").getAsString()).get("skpd_name"));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JsonObject row) -> row.get("date").getAsString()).reversed());
            JsonArray data = new JsonArray();
            rows.forEach(data::add);
            return ApiServer.data(data);
        });
    }

    private static JsonObject ticket(ApiServer server, ApiServer.Request request) {
        JsonObject ticket = server.find("callcenter112", "ticket", request.param("ticket"));
        if (ticket == null || !visible(server, request.user, ticket)) {
            throw new ApiServer.ApiError(404, "NotFound", "Tiket 112 tidak ditemukan");
        }
        return ticket;
    }

    private static boolean visible(ApiServer server, JsonObject user, JsonObject ticket) {
        if (user.get("id_user_level").getAsInt() == 4) {
            return ticket.get("id_wilayah").equals(user.get("id_wilayah"));
        }
        return ticket.getAsJsonArray("skpd").contains(user.get("id_skpd"));
    }
}
