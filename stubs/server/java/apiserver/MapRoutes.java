// Part of the API server stand-in: the report map, the user's listed location-based reports of a
// status group as rows with their position.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

class MapRoutes {

    static void register(ApiServer server) {
        server.route("GET", "map/open", request -> map(server, request.user, Arrays.asList(2, 4, 5)));
        server.route("GET", "map/process", request -> map(server, request.user, Arrays.asList(3)));
        server.route("GET", "map/complete", request -> map(server, request.user, Arrays.asList(6)));
        server.route("GET", "map/all", request -> map(server, request.user, Arrays.asList(2, 3, 4, 5, 6)));
    }

    private static JsonObject map(ApiServer server, JsonObject user, List<Integer> statuses) {
        JsonArray data = new JsonArray();
        for (JsonElement element : server.table("reports")) {
            JsonObject report = element.getAsJsonObject();
            if (report.get("sumber").getAsString().equals(ReportRoutes.LOCATION) && ReportRoutes.listed(server, user, report)
                    && statuses.contains(report.get("id_master_status").getAsInt())) {
                JsonObject row = ReportRoutes.row(report);
                row.add("latitude", report.get("latitude"));
                row.add("longitude", report.get("longitude"));
                data.add(row);
            }
        }
        return ApiServer.data(data);
    }
}
