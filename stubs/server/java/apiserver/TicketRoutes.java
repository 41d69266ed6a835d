// Part of the API server stand-in: tickets ("Lapor Masalah") on a report. The issue types a
// report can be ticketed with, the location check of a proposed new place (inside the region,
// nearest kelurahan), the ticket itself (checked per issue type and stored in the tickets table,
// where the ticket-history lists find it) and one ticket of the history with its report.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class TicketRoutes {

    /** Fewest days an EWS (work-time extension) ticket may ask for, as the app's remote default. */
    static final int EWS_MIN_DAYS = 3;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    static void register(ApiServer server) {
        for (String prefix : new String[]{"report", "rop"}) {
            String sumber = prefix.equals("report") ? ReportRoutes.LOCATION : ReportRoutes.NON_LOCATION;
            // The issue types of the source; a report forwarded by the governor's bureau only
            // those that may be raised on a forwarded report. Without a report, all of the source's.
            server.route("GET", prefix + "/issue", request -> {
                if (request.param("id_report") != null) {
                    visibleReport(server, request, sumber, request.param("id_report"));
                }
                boolean forwarded = "true".equals(request.param("status_forward"));
                JsonArray data = new JsonArray();
                for (JsonElement element : server.table("issues")) {
                    JsonObject issue = element.getAsJsonObject();
                    if (issue.getAsJsonArray("sumber").contains(new JsonPrimitive(sumber))
                            && (!forwarded || issue.get("forward").getAsBoolean())) {
                        JsonObject row = new JsonObject();
                        for (String field : new String[]{"id", "issue", "code"}) {
                            row.add(field, issue.get(field));
                        }
                        data.add(row);
                    }
                }
                return ApiServer.data(data);
            });
            server.route("GET", prefix + "/ticket-history/{id}", request -> {
                JsonObject ticket = server.find("tickets", "id", request.param("id"));
                if (ticket == null || !ticket.get("sumber").getAsString().equals(sumber)) {
                    throw new ApiServer.ApiError(404, "NotFound", "Tiket tidak ditemukan");
                }
                JsonObject report = visibleReport(server, request, sumber, ticket.get("id_report").getAsString());
                JsonObject data = new JsonObject();
                data.add("ticket", ReportRoutes.ticketRow(ticket));
                data.add("report", ReportRoutes.detail(server, report));
                return ApiServer.data(data);
            });
        }
        server.route("POST", "ticket/location/check", request -> {
            JsonObject report = anyReport(server, request, request.param("id_report"));
            double latitude = request.body.get("latitude_proposal").getAsDouble();
            double longitude = request.body.get("longitude_proposal").getAsDouble();
            JsonObject region = server.db.getAsJsonObject("region");
            if (latitude < region.get("min_latitude").getAsDouble() || latitude > region.get("max_latitude").getAsDouble()
                    || longitude < region.get("min_longitude").getAsDouble() || longitude > region.get("max_longitude").getAsDouble()) {
                throw new ApiServer.ApiError(400, "OutOfRegion", "Titik tidak berada di wilayah " + region.get("name").getAsString());
            }
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement element : server.table("kelurahan_area")) {
                JsonObject area = element.getAsJsonObject();
                double d = Math.pow(area.get("latitude").getAsDouble() - latitude, 2)
                        + Math.pow(area.get("longitude").getAsDouble() - longitude, 2);
                if (d < best) {
                    best = d;
                    nearest = area;
                }
            }
            return proposal(server, report, nearest, latitude, longitude);
        });
        // The kelurahan picked from the list: its centre is the proposed point.
        server.route("GET", "ticket/location/proposal", request -> {
            JsonObject report = anyReport(server, request, request.param("id_report"));
            JsonObject area = server.find("kelurahan_area", "kode_kelurahan", request.param("kode_kelurahan"));
            if (area == null) {
                throw new ApiServer.ApiError(404, "NotFound", "Kelurahan tidak ditemukan");
            }
            return proposal(server, report, area, area.get("latitude").getAsDouble(), area.get("longitude").getAsDouble());
        });
        server.route("POST", "ticket", request -> post(server, request));
    }

    private static JsonObject post(ApiServer server, ApiServer.Request request) {
        String code = request.param("code_id");
        String sumber = "RL".equals(code) ? ReportRoutes.LOCATION : "RNL".equals(code) ? ReportRoutes.NON_LOCATION : null;
        if (sumber == null) {
            throw new ApiServer.ApiError(400, "InvalidInput", "Sumber laporan tidak dikenal");
        }
        JsonObject report = visibleReport(server, request, sumber, request.param("id_report"));
        if (!report.get("updated_at").getAsString().equals(request.param("updated_at"))) {
            throw new ApiServer.ApiError(409, "StatusFalse", "Laporan sudah berubah sejak dibuka");
        }
        for (JsonObject open : ReportRoutes.tickets(server, request.user, sumber)) {
            if (open.get("id_report").getAsString().equals(request.param("id_report")) && open.get("status").getAsString().equals("Pengecekan")) {
                throw new ApiServer.ApiError(409, "DuplicateError", "Laporan ini sudah memiliki tiket yang sedang diperiksa");
            }
        }
        JsonObject issue = request.param("id_issue") == null ? null : server.find("issues", "id", request.param("id_issue"));
        if (issue == null || !issue.get("code").getAsString().equals(request.param("issue_code"))
                || !issue.getAsJsonArray("sumber").contains(report.get("sumber"))) {
            throw new ApiServer.ApiError(400, "InvalidInput", "Jenis masalah tidak dikenal");
        }
        if (blank(request.param("content"))) {
            throw new ApiServer.ApiError(400, "InvalidInput", "Keterangan wajib diisi");
        }
        JsonObject ownSkpd = server.find("skpd", "id", report.get("id_skpd").getAsString());
        int id = 0;
        for (JsonElement row : server.table("tickets")) {
            id = Math.max(id, row.getAsJsonObject().get("id").getAsInt());
        }
        id++;
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", id);
        ticket.add("sumber", report.get("sumber"));
        ticket.addProperty("id_report", request.param("id_report"));
        ticket.add("trace_no", report.get("trace_no"));
        ticket.add("id_issue", issue.get("id"));
        ticket.add("issue", issue.get("issue"));
        ticket.addProperty("ticket", String.format(Locale.US, "TKT-%04d", id));
        ticket.addProperty("content", request.param("content"));
        ticket.addProperty("timestamp", FollowupRoutes.now());
        ticket.addProperty("status", "Pengecekan");
        ticket.add("estimated_at", null);
        ticket.add("estimated_days", null);
        ticket.add("estimated_start", null);
        ticket.add("estimated_finish", null);
        ticket.add("is_private", report.get("is_private"));
        ticket.add("handled_at", null);
        ticket.add("id_user", request.user.get("id_user"));
        ticket.add("approval_notes", null);
        ticket.add("nama_skpd_awal", ownSkpd.get("skpd_name"));
        int type = issue.get("id").getAsInt();
        if (type == 1 || type == 9) {
            // Another SKPD the report should have gone to.
            JsonObject skpd = blank(request.param("id_skpd")) ? null : server.find("skpd", "id", request.param("id_skpd"));
            if (skpd == null || skpd.get("id").equals(report.get("id_skpd"))) {
                throw new ApiServer.ApiError(400, "InvalidInput", "SKPD usulan tidak valid");
            }
            ticket.add("id_skpd", skpd.get("id"));
            ticket.add("nama_skpd_usulan", skpd.get("skpd_name"));
        } else if (type == 2) {
            // A checked point with its kelurahan.
            JsonObject area = blank(request.param("kode_kelurahan")) ? null : server.find("kelurahan_area", "kode_kelurahan", request.param("kode_kelurahan"));
            if (area == null || !request.body.has("latitude_proposal") || !request.body.has("longitude_proposal")) {
                throw new ApiServer.ApiError(400, "InvalidInput", "Lokasi usulan tidak valid");
            }
            for (String field : new String[]{"latitude_proposal", "longitude_proposal", "kode_kota", "kode_kecamatan",
                    "kode_kelurahan", "nama_kota", "nama_kecamatan", "nama_kelurahan", "address", "is_same_kecamatan"}) {
                ticket.add(field, request.body.get(field));
            }
        } else if (type == 10) {
            // A kelurahan (an SKPD of that category) the report should belong to.
            JsonObject kelurahan = blank(request.param("id_skpd")) ? null : server.find("skpd", "id", request.param("id_skpd"));
            if (kelurahan == null || !kelurahan.get("skpd_category").getAsString().equals("Kelurahan")
                    || kelurahan.get("id").equals(report.get("id_skpd"))) {
                throw new ApiServer.ApiError(400, "InvalidInput", "Kelurahan usulan tidak valid");
            }
            ticket.add("id_skpd", kelurahan.get("id"));
            ticket.add("nama_kelurahan", kelurahan.get("nama_kelurahan"));
        } else if (type == 11) {
            // The new finish date, at least the minimum days away and as many days as claimed.
            String today = ReportRoutes.today();
            long days = days(today, request.param("estimated_at"));
            if (days < EWS_MIN_DAYS || !String.valueOf(days).equals(request.param("estimated_days"))) {
                throw new ApiServer.ApiError(400, "InvalidInput", "Estimasi waktu pengerjaan minimal " + EWS_MIN_DAYS + " hari");
            }
            ticket.addProperty("estimated_at", request.param("estimated_at"));
            ticket.addProperty("estimated_days", days);
            ticket.addProperty("estimated_start", today);
            ticket.addProperty("estimated_finish", request.param("estimated_at"));
        }
        server.table("tickets").add(ticket);
        report.addProperty("is_in_issue", 1);
        JsonObject answer = ApiServer.message("Tiket berhasil dikirim");
        JsonObject data = new JsonObject();
        data.add("id_report", report.get("id"));
        answer.add("data", data);
        return answer;
    }

    /** The answer of both location checks: the point, its kelurahan, an address and whether the kecamatan stays. */
    private static JsonObject proposal(ApiServer server, JsonObject report, JsonObject area, double latitude, double longitude) {
        JsonObject kelurahan = server.find("skpd", "kode_kelurahan", area.get("kode_kelurahan").getAsString());
        JsonObject reportArea = server.find("kelurahan_area", "kode_kelurahan", report.get("id_kelurahan").getAsString());
        JsonObject names = new JsonObject();
        names.add("kode_kota", area.get("kode_kota"));
        names.add("kode_kecamatan", area.get("kode_kecamatan"));
        names.add("kode_kelurahan", area.get("kode_kelurahan"));
        names.add("nama_kota", kelurahan.get("nama_kota"));
        names.add("nama_kecamatan", kelurahan.get("nama_kecamatan"));
        names.add("nama_kelurahan", kelurahan.get("nama_kelurahan"));
        names.addProperty("centroid", "POINT(" + area.get("longitude").getAsString() + " " + area.get("latitude").getAsString() + ")");
        JsonObject address = new JsonObject();
        address.addProperty("address", "Kelurahan " + kelurahan.get("nama_kelurahan").getAsString() + ", Kecamatan "
                + kelurahan.get("nama_kecamatan").getAsString() + ", " + kelurahan.get("nama_kota").getAsString());
        JsonObject dataProposal = new JsonObject();
        dataProposal.addProperty("latitude_proposal", String.valueOf(latitude));
        dataProposal.addProperty("longitude_proposal", String.valueOf(longitude));
        dataProposal.add("kelurahan_proposal", names);
        dataProposal.add("address", address);
        JsonObject result = new JsonObject();
        result.addProperty("is_same_kecamatan", reportArea != null && reportArea.get("kode_kecamatan").equals(area.get("kode_kecamatan")));
        JsonObject answer = new JsonObject();
        answer.add("data_proposal", dataProposal);
        answer.add("result", result);
        return answer;
    }

    /** The report of the source the user may see; 404 otherwise. */
    private static JsonObject visibleReport(ApiServer server, ApiServer.Request request, String sumber, String id) {
        JsonObject report = id == null ? null : ReportRoutes.report(server, sumber, id);
        if (report == null || !ReportRoutes.visible(server, request.user, report)) {
            throw new ApiServer.ApiError(404, "NotFound", "Laporan tidak ditemukan");
        }
        return report;
    }

    private static JsonObject anyReport(ApiServer server, ApiServer.Request request, String id) {
        JsonObject report = id == null ? null : ReportRoutes.report(server, ReportRoutes.LOCATION, id);
        return report != null ? visibleReport(server, request, ReportRoutes.LOCATION, id)
                : visibleReport(server, request, ReportRoutes.NON_LOCATION, id);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Whole days from one yyyy-MM-dd date to another; a date that does not parse counts as none. */
    static long days(String from, String to) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setLenient(false);
            Date a = format.parse(from);
            Date b = format.parse(to == null ? "" : to);
            return Math.round((b.getTime() - a.getTime()) / (double) DAY_MILLIS);
        } catch (ParseException e) {
            return -1;
        }
    }
}
