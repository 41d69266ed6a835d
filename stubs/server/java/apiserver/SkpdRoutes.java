// Part of the API server stand-in: the SKPD and kelurahan picker lists, from the skpd table (a
// kelurahan is an SKPD of category "Kelurahan").
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class SkpdRoutes {

    private static final String[] ROW = {"id", "skpd_name", "skpd_code", "kode_kelurahan", "nama_kelurahan",
            "nama_kecamatan", "nama_kota", "id_unit", "id_group", "id_wilayah"};

    static void register(ApiServer server) {
        // The SKPDs a report can be coordinated with: all but the report's own; without a report
        // (the list filter) all of them.
        server.route("GET", "skpd/coordination", request -> {
            String idReport = request.param("id_report");
            JsonObject report = null;
            if (idReport != null) {
                report = ReportRoutes.report(server, ReportRoutes.LOCATION, idReport);
                if (report == null) {
                    report = ReportRoutes.report(server, ReportRoutes.NON_LOCATION, idReport);
                }
                if (report == null) {
                    throw new ApiServer.ApiError(404, "NotFound", "Laporan tidak ditemukan");
                }
            }
            JsonArray data = new JsonArray();
            for (JsonElement element : server.table("skpd")) {
                JsonObject skpd = element.getAsJsonObject();
                if (report == null || !skpd.get("id").equals(report.get("id_skpd"))) {
                    data.add(row(skpd));
                }
            }
            return ApiServer.data(data);
        });
        server.route("GET", "kelurahan", request -> {
            JsonArray data = new JsonArray();
            for (JsonElement element : server.table("skpd")) {
                JsonObject skpd = element.getAsJsonObject();
                if (skpd.get("skpd_category").getAsString().equals("Kelurahan")) {
                    data.add(row(skpd));
                }
            }
            return ApiServer.data(data);
        });
    }

    /** An SKPD as the picker rows carry it; id_skpd repeats its id. */
    static JsonObject row(JsonObject skpd) {
        JsonObject row = new JsonObject();
        for (String field : ROW) {
            row.add(field, skpd.get(field));
        }
        row.add("id_skpd", skpd.get("id"));
        return row;
    }
}
