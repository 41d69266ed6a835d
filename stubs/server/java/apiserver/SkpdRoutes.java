// Part of the API server stand-in: the SKPD and kelurahan picker lists (coordination, list filter and
// the ticket types' lists), from the skpd table (a kelurahan is an SKPD of category "Kelurahan").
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
        // Ticket "wrong coordination": the units a report coordinated here by mistake can be
        // sent on to: all but its present SKPD and the SKPD that coordinated it.
        for (String prefix : new String[]{"report", "rop"}) {
            String sumber = prefix.equals("report") ? ReportRoutes.LOCATION : ReportRoutes.NON_LOCATION;
            server.route("GET", prefix + "/skpd/wrong-coordination", request -> {
                String idReport = request.param("id_report");
                JsonObject report = idReport == null ? null : ReportRoutes.report(server, sumber, idReport);
                if (report == null) {
                    throw new ApiServer.ApiError(404, "NotFound", "Laporan tidak ditemukan");
                }
                JsonElement from = null;
                for (JsonElement element : server.table("logs")) {
                    JsonObject log = element.getAsJsonObject();
                    if (log.get("sumber").getAsString().equals(sumber) && log.get("id_report").getAsString().equals(idReport)
                            && log.get("status_name").getAsString().equals("koordinasi") && !log.get("assigner_id").isJsonNull()) {
                        from = server.find("users", "id_user", log.get("assigner_id").getAsString()).get("id_skpd");
                    }
                }
                JsonArray data = new JsonArray();
                for (JsonElement element : server.table("skpd")) {
                    JsonObject skpd = element.getAsJsonObject();
                    if (!skpd.get("id").equals(report.get("id_skpd")) && !skpd.get("id").equals(from)) {
                        data.add(row(skpd));
                    }
                }
                return ApiServer.data(data);
            });
        }
        // Ticket "wrong location": the kelurahan a report can be moved to, as a bare array.
        server.route("GET", "skpd/wrong-location", request -> {
            JsonArray data = new JsonArray();
            for (JsonElement element : server.table("skpd")) {
                JsonObject skpd = element.getAsJsonObject();
                if (skpd.get("skpd_category").getAsString().equals("Kelurahan")) {
                    data.add(row(skpd));
                }
            }
            return data;
        });
        // Ticket "wrong dispatch": the other units of the given SKPD's region, as a bare array.
        server.route("GET", "skpd/wrong-dispatch", request -> {
            JsonObject own = server.find("skpd", "id", request.param("id_skpd"));
            if (own == null) {
                throw new ApiServer.ApiError(404, "NotFound", "SKPD tidak ditemukan");
            }
            JsonArray data = new JsonArray();
            for (JsonElement element : server.table("skpd")) {
                JsonObject skpd = element.getAsJsonObject();
                if (!skpd.get("id").equals(own.get("id")) && skpd.get("id_wilayah").equals(own.get("id_wilayah"))) {
                    data.add(row(skpd));
                }
            }
            return data;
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
