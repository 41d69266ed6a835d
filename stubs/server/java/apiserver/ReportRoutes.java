// Part of the API server stand-in: report lists (paged and filtered), report detail, status log,
// geocode, pending (EWS) tickets and the history lists, for both report sources: location-based
// under report/, non-location-based under rop/.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class ReportRoutes {

    static final String LOCATION = "location-based";
    static final String NON_LOCATION = "non-location-based";
    static final int PAGE_SIZE = 10;
    private static final String[] STATUS_NAMES = {null, null, "Menunggu", "Dikerjakan", "Disposisi", "Koordinasi", "Selesai"};
    /** The status names of the status log, by master status id. */
    private static final String[] LOG_NAMES = {null, null, "wait", "in progres", "disposisi", "koordinasi", "complete"};
    private static final String[] ROW = {"id", "id_report_source", "trace_no", "title", "id_master_status", "media_format",
            "media", "category", "category_name", "source_name", "id_user", "is_private", "estimated_at", "user_biro"};
    private static final Locale ID = new Locale("in", "ID");

    static void register(ApiServer server) {
        for (String prefix : new String[]{"report", "rop"}) {
            String sumber = prefix.equals("report") ? LOCATION : NON_LOCATION;
            server.route("GET", prefix + "/open", request -> list(server, request, sumber, 2, 4, 5));
            server.route("GET", prefix + "/process", request -> list(server, request, sumber, 3));
            server.route("GET", prefix + "/complete", request -> list(server, request, sumber, 6));
            server.route("GET", prefix + "/open/{id}", request -> {
                JsonObject report = report(server, sumber, request.param("id"));
                JsonArray data = new JsonArray();
                if (report != null && listed(server, request.user, report)
                        && Arrays.asList(2, 4, 5).contains(report.get("id_master_status").getAsInt())) {
                    data.add(row(report));
                }
                JsonObject answer = ApiServer.data(data);
                answer.addProperty("count_data", data.size());
                return answer;
            });
            server.route("GET", prefix + "/detail/{id}", request -> {
                JsonObject report = report(server, sumber, request.param("id"));
                return ApiServer.data(report != null && visible(server, request.user, report) ? detail(server, report) : null);
            });
            server.route("GET", prefix + "/log/{id}", request -> {
                JsonArray data = new JsonArray();
                for (JsonElement element : server.table("logs")) {
                    JsonObject log = element.getAsJsonObject();
                    if (log.get("sumber").getAsString().equals(sumber) && log.get("id_report").getAsString().equals(request.param("id"))) {
                        data.add(logRow(log));
                    }
                }
                return ApiServer.data(data);
            });
            server.route("GET", prefix + "/pending", request -> {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject ticket : tickets(server, request.user, sumber)) {
                    if (ticket.get("id_issue").getAsInt() == 11) {
                        rows.add(ticketRow(ticket));
                    }
                }
                return ApiServer.data(ApiServer.page(rows, request.page(), PAGE_SIZE));
            });
            server.route("GET", prefix + "/ticket-history", request -> {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject ticket : tickets(server, request.user, sumber)) {
                    if (ticket.get("id_user").equals(request.user.get("id_user"))) {
                        rows.add(ticketRow(ticket));
                    }
                }
                return ApiServer.data(ApiServer.page(rows, request.page(), PAGE_SIZE));
            });
            server.route("GET", prefix + "/coordination-history", request -> {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement element : server.table("logs")) {
                    JsonObject log = element.getAsJsonObject();
                    JsonObject assigner = log.get("assigner_id").isJsonNull() ? null : server.find("users", "id_user", log.get("assigner_id").getAsString());
                    if (log.get("sumber").getAsString().equals(sumber) && log.get("status_name").getAsString().equals("koordinasi")
                            && assigner != null && assigner.get("id_skpd").equals(request.user.get("id_skpd"))) {
                        JsonObject report = report(server, sumber, log.get("id_report").getAsString());
                        JsonObject row = new JsonObject();
                        row.add("created_time", log.get("timestamp"));
                        row.add(sumber.equals(LOCATION) ? "id_report_source" : "id_report_non_location", log.get("id_report"));
                        for (String field : new String[]{"trace_no", "title", "is_private"}) {
                            row.add(field, report.get(field));
                        }
                        row.add("id_skpd", log.get("id_skpd"));
                        row.add("skpd_name", log.get("nama_skpd"));
                        row.add("assigner", log.get("assigner_id"));
                        row.addProperty("status_name", LOG_NAMES[report.get("id_master_status").getAsInt()]);
                        dates(row, log.get("timestamp").getAsString());
                        rows.add(row);
                    }
                }
                rows.sort(Comparator.comparing((JsonObject row) -> row.get("created_time").getAsString()).reversed());
                return ApiServer.data(ApiServer.page(rows, request.page(), PAGE_SIZE));
            });
        }
        server.route("GET", "report/geocode/{id}", request -> {
            JsonObject report = report(server, LOCATION, request.param("id"));
            JsonObject answer = new JsonObject();
            for (String field : new String[]{"address", "latitude", "longitude"}) {
                answer.add(field, report.get(field));
            }
            return answer;
        });
        server.route("GET", "source", request -> server.table("sources"));
    }

    /** A report of the source by its id, id_report_source or trace number. */
    static JsonObject report(ApiServer server, String sumber, String id) {
        for (JsonElement element : server.table("reports")) {
            JsonObject report = element.getAsJsonObject();
            if (report.get("sumber").getAsString().equals(sumber)) {
                for (String field : new String[]{"id", "id_report_source", "trace_no"}) {
                    if (!report.get(field).isJsonNull() && report.get(field).getAsString().equals(id)) {
                        return report;
                    }
                }
            }
        }
        return null;
    }

    /** A city-level user (level 4) sees the reports of his region, any other user those of his SKPD. */
    static boolean visible(ApiServer server, JsonObject user, JsonObject report) {
        if (user.get("id_user_level").getAsInt() == 4) {
            return report.get("id_wilayah").equals(user.get("id_wilayah"));
        }
        return report.get("id_skpd").equals(user.get("id_skpd"));
    }

    /** The lists hold the visible reports; a field officer's (level 9) only those dispatched to or taken by him. */
    static boolean listed(ApiServer server, JsonObject user, JsonObject report) {
        if (user.get("id_user_level").getAsInt() == 9) {
            return report.get("assigned_to").equals(user.get("id_user")) || report.get("id_user").equals(user.get("id_user"));
        }
        return visible(server, user, report);
    }

    private static JsonObject list(ApiServer server, ApiServer.Request request, String sumber, Integer... statuses) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.table("reports")) {
            JsonObject report = element.getAsJsonObject();
            if (report.get("sumber").getAsString().equals(sumber) && listed(server, request.user, report)
                    && Arrays.asList(statuses).contains(report.get("id_master_status").getAsInt()) && matches(report, request)) {
                rows.add(report);
            }
        }
        String order = "updated".equals(request.param("order")) ? "updated_at" : "created_at";
        rows.sort(Comparator.comparing((JsonObject report) -> report.get(order).getAsString()).reversed());
        JsonArray data = new JsonArray();
        for (JsonElement report : ApiServer.page(rows, request.page(), PAGE_SIZE)) {
            data.add(row(report.getAsJsonObject()));
        }
        JsonObject answer = ApiServer.data(data);
        answer.addProperty("count_data", rows.size());
        return answer;
    }

    /** The list filters; each one is optional. */
    private static boolean matches(JsonObject report, ApiServer.Request request) {
        String keyword = request.param("keyword");
        String text = (report.get("title").getAsString() + " " + report.get("content").getAsString()).toLowerCase();
        return (request.param("date") == null || report.get("created_at").getAsString().startsWith(request.param("date")))
                && (request.param("id_report") == null || report.get("trace_no").getAsString().equalsIgnoreCase(request.param("id_report")))
                && (keyword == null || text.contains(keyword.toLowerCase()))
                && (request.param("id_skpd") == null || report.get("id_skpd").getAsString().equals(request.param("id_skpd")))
                && (request.param("id_kelurahan") == null || report.get("id_kelurahan").getAsString().equals(request.param("id_kelurahan")))
                && (request.param("source_id") == null || report.get("id_source").getAsString().equals(request.param("source_id")));
    }

    static JsonObject row(JsonObject report) {
        JsonObject row = new JsonObject();
        for (String field : ROW) {
            row.add(field, report.get(field));
        }
        row.add("date", report.get("created_at"));
        row.addProperty("datenow", today());
        return row;
    }

    static JsonObject detail(ApiServer server, JsonObject report) {
        JsonObject detail = report.deepCopy();
        int status = report.get("id_master_status").getAsInt();
        detail.addProperty("status", STATUS_NAMES[status]);
        detail.addProperty("status_name", STATUS_NAMES[status]);
        detail.addProperty("created_date", report.get("created_at").getAsString());
        JsonObject kelurahan = server.find("skpd", "kode_kelurahan", report.get("id_kelurahan").getAsString());
        detail.add("nama_kelurahan", kelurahan == null ? null : kelurahan.get("nama_kelurahan"));
        detail.add("skpd_name", server.find("skpd", "id", report.get("id_skpd").getAsString()).get("skpd_name"));
        detail.addProperty("date_web", report.get("created_at").getAsString());
        dates(detail, report.get("created_at").getAsString());
        return detail;
    }

    private static JsonObject logRow(JsonObject log) {
        JsonObject row = log.deepCopy();
        row.add("skpd_name", log.get("nama_skpd"));
        row.add("full_name", log.get("assigner"));
        dates(row, log.get("timestamp").getAsString());
        return row;
    }

    /** The tickets of the user's reports of the source, newest first. */
    static List<JsonObject> tickets(ApiServer server, JsonObject user, String sumber) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.table("tickets")) {
            JsonObject ticket = element.getAsJsonObject();
            JsonObject report = report(server, ticket.get("sumber").getAsString(), ticket.get("id_report").getAsString());
            if (ticket.get("sumber").getAsString().equals(sumber) && visible(server, user, report)) {
                rows.add(ticket);
            }
        }
        rows.sort(Comparator.comparing((JsonObject ticket) -> ticket.get("timestamp").getAsString()).reversed());
        return rows;
    }

    /** A ticket as listed; an EWS extension's estimated_days are the days left to its end. */
    static JsonObject ticketRow(JsonObject ticket) {
        JsonObject row = ticket.deepCopy();
        row.addProperty("datenow", today());
        if (!ticket.get("estimated_finish").isJsonNull()) {
            row.addProperty("estimated_days", TicketRoutes.days(today(), ticket.get("estimated_finish").getAsString()));
        }
        return row;
    }

    /** The display forms of a "yyyy-MM-dd HH:mm:ss" time: day name, date, and the web form. */
    static void dates(JsonObject row, String timestamp) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(timestamp);
            row.addProperty("day", new SimpleDateFormat("EEEE", ID).format(date));
            row.addProperty("date", new SimpleDateFormat("dd MMMM yyyy HH:mm", ID).format(date));
            row.addProperty("date_web", new SimpleDateFormat("dd-MM-yyyy HH:mm", ID).format(date));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
