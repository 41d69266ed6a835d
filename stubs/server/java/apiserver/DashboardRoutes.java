// Part of the API server stand-in: the dashboard's status totals of each report source, the SKPD
// ranking and the regions it can be narrowed to.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class DashboardRoutes {

    /** The dashboard's statuses in the order the app reads them, by master status id 2..6. */
    private static final String[] STATUSES = {"Menunggu", "Proses", "Disposisi", "Koordinasi", "Selesai"};

    static void register(ApiServer server) {
        server.route("GET", "report/summary", request -> summary(server, request.user, ReportRoutes.LOCATION));
        server.route("GET", "rop/summary", request -> summary(server, request.user, ReportRoutes.NON_LOCATION));
        server.route("GET", "wilayah", request -> server.table("wilayah"));
        // The ranking of every SKPD (best score first), or of one region's; the app filters it by
        // SKPD category and grade itself.
        server.route("GET", "rank", request -> {
            String wilayah = request.param("id_wilayah");
            List<JsonObject> rows = new ArrayList<>();
            String generatedAt = null;
            for (JsonElement element : server.table("ranks")) {
                JsonObject rank = element.getAsJsonObject();
                JsonObject skpd = server.find("skpd", "id", rank.get("id_skpd").getAsString());
                if (wilayah == null || skpd.get("id_wilayah").getAsString().equals(wilayah)) {
                    rows.add(rank);
                }
                if (generatedAt == null || rank.get("generated_at").getAsString().compareTo(generatedAt) > 0) {
                    generatedAt = rank.get("generated_at").getAsString();
                }
            }
            rows.sort(Comparator.comparing((JsonObject rank) -> rank.get("score").getAsDouble()).reversed());
            JsonArray ranks = new JsonArray();
            for (JsonObject rank : rows) {
                JsonObject skpd = server.find("skpd", "id", rank.get("id_skpd").getAsString());
                JsonObject row = new JsonObject();
                row.add("id", skpd.get("id"));
                row.add("name", skpd.get("skpd_name"));
                row.add("skpd_category", skpd.get("skpd_category"));
                row.add("rank", rank.get("rank"));
                ranks.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("generated_at", generatedAt);
            answer.add("skpd_ranks", ranks);
            return answer;
        });
    }

    /** The counts of the user's listed reports of the source, one per status. */
    private static JsonArray summary(ApiServer server, JsonObject user, String sumber) {
        int[] totals = new int[STATUSES.length];
        for (JsonElement element : server.table("reports")) {
            JsonObject report = element.getAsJsonObject();
            int status = report.get("id_master_status").getAsInt();
            if (report.get("sumber").getAsString().equals(sumber) && status >= 2 && status <= 6
                    && ReportRoutes.listed(server, user, report)) {
                totals[status - 2]++;
            }
        }
        JsonArray data = new JsonArray();
        for (int i = 0; i < STATUSES.length; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("id", i + 2);
            row.addProperty("status_name", STATUSES[i]);
            row.addProperty("total", totals[i]);
            data.add(row);
        }
        return data;
    }
}
