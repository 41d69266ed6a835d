// Part of the API server stand-in: the follow-ups of a report (process, dispatch to an officer,
// coordination with another SKPD, completion with a photo), the completion labels of a report
// category and the officers a report can be dispatched to. Each follow-up checks the report's
// updated_at against the one the form was opened with, changes the report's status and adds a
// status log entry; uploaded photos are kept in the uploads table.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

class FollowupRoutes {

    static final int WAIT = 2;
    static final int PROCESS = 3;
    static final int DISPATCH = 4;
    static final int COORDINATION = 5;
    static final int COMPLETE = 6;
    private static final int OFFICER_LEVEL = 9;

    static void register(ApiServer server) {
        for (String prefix : new String[]{"report", "rop"}) {
            String sumber = prefix.equals("report") ? ReportRoutes.LOCATION : ReportRoutes.NON_LOCATION;
            server.route("POST", prefix + "/followup/process", request -> {
                JsonObject report = open(server, request, sumber, WAIT, DISPATCH, COORDINATION);
                report.add("id_user", request.user.get("id_user"));
                change(server, request, report, PROCESS, "in progres", request.user, null);
                return ApiServer.message("Laporan diproses");
            });
            server.route("POST", prefix + "/followup/dispatch", request -> {
                JsonObject report = open(server, request, sumber, WAIT, PROCESS, DISPATCH, COORDINATION);
                String id = request.param(sumber.equals(ReportRoutes.LOCATION) ? "id_user" : "user");
                JsonObject officer = id == null ? null : server.find("users", "id_user", id);
                if (officer == null || officer.get("id_user_level").getAsInt() != OFFICER_LEVEL
                        || !officer.get("id_skpd").equals(request.user.get("id_skpd"))) {
                    throw new ApiServer.ApiError(404, "UserNotFound", "Petugas tidak ditemukan");
                }
                report.add("assigned_to", officer.get("id_user"));
                change(server, request, report, DISPATCH, "disposisi", officer, null);
                return ApiServer.message("Laporan didisposisikan");
            });
            server.route("POST", prefix + "/followup/coordination", request -> {
                JsonObject report = open(server, request, sumber, WAIT, DISPATCH, COORDINATION);
                String id = request.param(sumber.equals(ReportRoutes.LOCATION) ? "id_skpd" : "skpd");
                JsonObject skpd = id == null ? null : server.find("skpd", "id", id);
                if (skpd == null || skpd.get("id").equals(report.get("id_skpd"))) {
                    throw new ApiServer.ApiError(400, "InvalidSkpd", "SKPD tujuan tidak valid");
                }
                report.add("id_skpd", skpd.get("id"));
                report.add("assigned_to", null);
                change(server, request, report, COORDINATION, "koordinasi", null, null);
                return ApiServer.message("Laporan dikoordinasikan");
            });
            // Multipart: text parts id_report, latitude, longitude, comment, label_id, updated_at and
            // optionally label_others; the photo in the part "file".
            server.route("POST", prefix + "/followup/complete", request -> {
                JsonObject report = open(server, request, sumber, PROCESS);
                byte[] photo = request.files.get("file");
                if (photo == null || photo.length == 0) {
                    throw new ApiServer.ApiError(400, "FileRequired", "Foto wajib dikirim");
                }
                JsonObject label = server.find("labels", "id", request.param("label_id"));
                if (label == null || !label.get("id_category").equals(report.get("id_category"))) {
                    throw new ApiServer.ApiError(400, "InvalidLabel", "Label tidak sesuai kategori laporan");
                }
                String others = request.param("label_others");
                if (label.get("is_other").getAsInt() == 1 && (others == null || others.trim().isEmpty())) {
                    throw new ApiServer.ApiError(400, "InvalidLabel", "Rincian label lain-lain wajib diisi");
                }
                JsonObject upload = new JsonObject();
                upload.addProperty("name", UUID.randomUUID() + ".jpg");
                upload.addProperty("content_type", "image/jpeg");
                upload.addProperty("size", photo.length);
                upload.addProperty("bytes", Base64.getEncoder().encodeToString(photo));
                server.table("uploads").add(upload);
                report.add("category_label_id", label.get("id"));
                report.add("detect_label", label.get("is_other"));
                report.add("label", label.get("is_other").getAsInt() == 1 ? new JsonPrimitive(others) : label.get("label"));
                report.addProperty("label_others", others);
                report.addProperty("completed_at", now());
                change(server, request, report, COMPLETE, "complete", request.user, server.base + "media/" + upload.get("name").getAsString());
                return ApiServer.message("Laporan selesai");
            });
        }
        // The completion labels of a report category, as a bare array.
        server.route("GET", "label", request -> {
            JsonArray labels = new JsonArray();
            for (JsonElement element : server.table("labels")) {
                JsonObject label = element.getAsJsonObject();
                if (label.get("id_category").getAsString().equals(request.param("id_category"))) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"id", "label", "is_other"}) {
                        row.add(field, label.get(field));
                    }
                    labels.add(row);
                }
            }
            return labels;
        });
        // The officers of the user's SKPD, nearest to the report first.
        server.route("GET", "report/officer", request -> {
            double latitude = Double.parseDouble(request.param("latitude"));
            double longitude = Double.parseDouble(request.param("longitude"));
            List<JsonObject> rows = officers(server, request.user);
            for (JsonObject row : rows) {
                JsonObject location = server.find("officer_locations", "id_user", row.get("id").getAsString());
                row.addProperty("distance_in_km", Math.round(distanceKm(latitude, longitude,
                        location.get("latitude").getAsDouble(), location.get("longitude").getAsDouble()) * 100) / 100.0);
            }
            rows.sort(Comparator.comparing((JsonObject row) -> row.get("distance_in_km").getAsDouble()));
            return ApiServer.data(array(rows));
        });
        // All officers of the user's SKPD by name, without a distance.
        server.route("GET", "rop/officer", request -> {
            List<JsonObject> rows = officers(server, request.user);
            rows.sort(Comparator.comparing((JsonObject row) -> row.get("full_name").getAsString()));
            return ApiServer.data(array(rows));
        });
    }

    /**
     * The report the follow-up names, when this user may act on it, it is in one of the given
     * statuses and unchanged since the form read its updated_at; a 409 with the code the app maps
     * otherwise.
     */
    private static JsonObject open(ApiServer server, ApiServer.Request request, String sumber, Integer... statuses) {
        String id = request.param("id_report");
        JsonObject report = id == null ? null : ReportRoutes.report(server, sumber, id);
        if (report == null || !ReportRoutes.listed(server, request.user, report)) {
            throw new ApiServer.ApiError(404, "NotFound", "Laporan tidak ditemukan");
        }
        if (!report.get("updated_at").getAsString().equals(request.param("updated_at"))) {
            throw new ApiServer.ApiError(409, "StatusFalse", "Laporan sudah berubah sejak dibuka");
        }
        if (!Arrays.asList(statuses).contains(report.get("id_master_status").getAsInt())) {
            throw new ApiServer.ApiError(409, "FlowError", "Status laporan tidak dapat diubah");
        }
        return report;
    }

    /** Sets the report's status and updated_at and logs the change with the request's comment. */
    private static void change(ApiServer server, ApiServer.Request request, JsonObject report, int status,
                               String statusName, JsonObject worker, String file) {
        String now = now();
        report.addProperty("id_master_status", status);
        report.addProperty("updated_at", now);
        JsonObject skpd = server.find("skpd", "id", report.get("id_skpd").getAsString());
        JsonObject log = new JsonObject();
        log.add("sumber", report.get("sumber"));
        log.addProperty("id_report", report.get("sumber").getAsString().equals(ReportRoutes.LOCATION)
                ? report.get("id_report_source").getAsString() : report.get("id").getAsString());
        log.addProperty("timestamp", now);
        log.addProperty("comment", request.param("comment"));
        log.addProperty("status_name", statusName);
        log.add("id_skpd", skpd.get("id"));
        log.add("nama_skpd", skpd.get("skpd_name"));
        log.add("assigner_id", request.user.get("id_user"));
        log.add("assigner_username", request.user.get("username"));
        log.add("assigner", request.user.get("full_name"));
        log.add("worker_username", worker == null ? null : worker.get("username"));
        log.add("worker", worker == null ? null : worker.get("full_name"));
        log.addProperty("file", file);
        log.addProperty("latitude", request.param("latitude"));
        log.addProperty("longitude", request.param("longitude"));
        server.table("logs").add(log);
    }

    /** The officer rows of the user's SKPD with their last activity and today's workload. */
    private static List<JsonObject> officers(ApiServer server, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        String today = ReportRoutes.today();
        for (JsonElement element : server.table("users")) {
            JsonObject officer = element.getAsJsonObject();
            if (officer.get("id_user_level").getAsInt() != OFFICER_LEVEL || !officer.get("id_skpd").equals(user.get("id_skpd"))) {
                continue;
            }
            int completeToday = 0;
            int inProgress = 0;
            for (JsonElement r : server.table("reports")) {
                JsonObject report = r.getAsJsonObject();
                if (report.get("id_user").equals(officer.get("id_user"))) {
                    int status = report.get("id_master_status").getAsInt();
                    if (status == PROCESS) {
                        inProgress++;
                    } else if (status == COMPLETE && report.get("completed_at").getAsString().startsWith(today)) {
                        completeToday++;
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.add("id", officer.get("id_user"));
            row.add("username", officer.get("username"));
            row.add("full_name", officer.get("full_name"));
            row.add("id_skpd", officer.get("id_skpd"));
            row.add("last_seen", server.find("officer_locations", "id_user", officer.get("id_user").getAsString()).get("last_seen"));
            row.addProperty("total_complete_today", completeToday);
            row.addProperty("total_in_progress", inProgress);
            rows.add(row);
        }
        return rows;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    /** Great-circle distance on a sphere of the earth's mean radius. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
