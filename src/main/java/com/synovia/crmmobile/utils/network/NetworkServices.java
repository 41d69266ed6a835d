/*
 * Declares the server's endpoints as a Retrofit interface. Each method names a path relative to
 * the base URL of the Retrofit instance that implements it. Callers pass the session token and a
 * JsonObject body, a multipart map or query values, and get back a Call to execute or enqueue. The
 * two Rx summary methods return an Observable instead, which needs an RxJava 2 call adapter on
 * that Retrofit instance. Responses are converted into the model classes by the configured
 * converter. The interface holds no state: every authenticated method takes the token as an
 * argument.
 */
package com.synovia.crmmobile.utils.network;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.grade.model.SkpdRankResponse;
import com.synovia.crmmobile.grade.model.WilayahListResponse;
import com.synovia.crmmobile.model.DashboardStatusResponse;
import com.synovia.crmmobile.model.DetailCallcenterResponse;
import com.synovia.crmmobile.model.DetailReportResponse;
import com.synovia.crmmobile.model.DetailTicketResponse;
import com.synovia.crmmobile.model.FaqResponse;
import com.synovia.crmmobile.model.GeoCodeResponse;
import com.synovia.crmmobile.model.GetVersionResponse;
import com.synovia.crmmobile.model.HistoryCoordinationResponse;
import com.synovia.crmmobile.model.HistoryTicketResponse;
import com.synovia.crmmobile.model.LabelCategoriesResponse;
import com.synovia.crmmobile.model.ListCallcenterResponse;
import com.synovia.crmmobile.model.ListNotificationResponse;
import com.synovia.crmmobile.model.ListPetugasResponse;
import com.synovia.crmmobile.model.ListReportPendingResponse;
import com.synovia.crmmobile.model.ListReportResponse;
import com.synovia.crmmobile.model.ListReportStatusLogResponse;
import com.synovia.crmmobile.model.ListSkpdKoordinasiResponse;
import com.synovia.crmmobile.model.LoginResponse;
import com.synovia.crmmobile.model.MapResponse;
import com.synovia.crmmobile.model.PostTLResponse;
import com.synovia.crmmobile.model.PostVersionAppResponse;
import com.synovia.crmmobile.model.RemovekeyResponse;
import com.synovia.crmmobile.model.SendLocationResponse;
import com.synovia.crmmobile.model.SkpdResponse;
import com.synovia.crmmobile.model.SourcelistResponse;
import com.synovia.crmmobile.model.Statuslogcc112Response;
import com.synovia.crmmobile.model.TicketMapResponse;
import com.synovia.crmmobile.model.TicketResponse;
import com.synovia.crmmobile.model.TicketSendResponse;
import com.synovia.crmmobile.model.UserDetailResponse;
import com.synovia.crmmobile.model.UserPostResponse;
import com.synovia.crmmobile.model.UserResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server API. Every call but the version check and login carries the session token in the
 * Authorization header. Location-based reports live under "report/", non-location-based (ROP)
 * reports under "rop/" with the same sub-paths. A null @Query value is left out of the request.
 */
public interface NetworkServices {

    String AUTHORIZATION = "Authorization";

    // ---- app version, device, session

    @GET("version")
    Call<GetVersionResponse> cekVersion();

    /**
     * Body: {"app_version"}.
     */
    @POST("version")
    Call<PostVersionAppResponse> sendVersion(@Header(AUTHORIZATION) String token, @Body JsonObject body);

    /**
     * Body: {"key": push player id}.
     */
    @POST("key/save")
    Call<RemovekeyResponse> saveKey(@Header(AUTHORIZATION) String token, @Body JsonObject body);

    /**
     * Body: {"key": push player id}.
     */
    @POST("key/remove")
    Call<RemovekeyResponse> removeKey(@Header(AUTHORIZATION) String token, @Body JsonObject body);

    /**
     * Body: {"latitude", "longitude"}.
     */
    @POST("location")
    Call<SendLocationResponse> sendLocation(@Header(AUTHORIZATION) String token, @Body JsonObject body);

    /**
     * Body: {"username", "password", "device_model", "os_version", "device_platform"}.
     */
    @POST("login")
    Call<LoginResponse> login(@Body JsonObject body);

    // ---- user

    @GET("user")
    Call<UserResponse> getUser(@Header(AUTHORIZATION) String token);

    /**
     * Besides the token it sends nothing, so the request names no user and the server has only the
     * Authorization header to go on.
     */
    @GET("user/detail")
    Call<UserDetailResponse> getUserDetail(@Header(AUTHORIZATION) String token);

    /**
     * Body: {"nir_nik", "full_name", "phone", "email", "alamat"}.
     */
    @POST("user")
    Call<UserPostResponse> postUser(@Header(AUTHORIZATION) String token, @Body JsonObject body);

    /**
     * Body: {"old_password", "new_password"}.
     */
    @POST("user/password")
    Call<UserPostResponse> postPassword(@Header(AUTHORIZATION) String token, @Body JsonObject body);

    // ---- notifications

    @GET("notification")
    Call<ListNotificationResponse> getNotification(@Header(AUTHORIZATION) String token,
                                                   @Query("page") int page,
                                                   @Query("app_id") String appId,
                                                   @Query("user_id") String userId);

    /**
     * Takes the same filters as getNotification but no page, and its reply is parsed into the same
     * ListNotificationResponse type as the paged list. A null appId or userId drops that query
     * parameter.
     */
    @GET("notification/count")
    Call<ListNotificationResponse> getNotificationCount(@Header(AUTHORIZATION) String token,
                                                        @Query("app_id") String appId,
                                                        @Query("user_id") String userId);

    /**
     * Body: {"user_id", "app_id", "id_report"}.
     */
    @POST("notification/read")
    Call<PostTLResponse> postReadAt(@Header(AUTHORIZATION) String token, @Body JsonObject body);

    // ---- report lists; id_report is the report number the user typed, order "created" or "updated"

    @GET("report/open")
    Call<ListReportResponse> getListReportOpen(@Header(AUTHORIZATION) String token,
                                               @Query("page") int page,
                                               @Query("id_kelurahan") String idKelurahan,
                                               @Query("date") String date,
                                               @Query("id_report") String idReport,
                                               @Query("keyword") String keyword,
                                               @Query("id_skpd") String idSkpd,
                                               @Query("source_id") String sourceId,
                                               @Query("order") String order);

    /**
     * Same parameters as getListReportOpen; only the path differs. page is an int, so it is always
     * sent. Retrofit adds the query parameters in declaration order and skips nulls. For example,
     * page 2 with order "updated" and every other filter null gives
     * "report/process?page=2&order=updated".
     */
    @GET("report/process")
    Call<ListReportResponse> getListReportProcess(@Header(AUTHORIZATION) String token,
                                                  @Query("page") int page,
                                                  @Query("id_kelurahan") String idKelurahan,
                                                  @Query("date") String date,
                                                  @Query("id_report") String idReport,
                                                  @Query("keyword") String keyword,
                                                  @Query("id_skpd") String idSkpd,
                                                  @Query("source_id") String sourceId,
                                                  @Query("order") String order);

    /**
     * Completed location-based reports, with the same filter rules as the open and process lists.
     */
    @GET("report/complete")
    Call<ListReportResponse> getListReportComplete(@Header(AUTHORIZATION) String token,
                                                   @Query("page") int page,
                                                   @Query("id_kelurahan") String idKelurahan,
                                                   @Query("date") String date,
                                                   @Query("id_report") String idReport,
                                                   @Query("keyword") String keyword,
                                                   @Query("id_skpd") String idSkpd,
                                                   @Query("source_id") String sourceId,
                                                   @Query("order") String order);

    /**
     * ROP counterpart of getListReportOpen. The query keys are identical, so the same filter
     * values can be passed to either path.
     */
    @GET("rop/open")
    Call<ListReportResponse> getListReportOpenROP(@Header(AUTHORIZATION) String token,
                                                  @Query("page") int page,
                                                  @Query("id_kelurahan") String idKelurahan,
                                                  @Query("date") String date,
                                                  @Query("id_report") String idReport,
                                                  @Query("keyword") String keyword,
                                                  @Query("id_skpd") String idSkpd,
                                                  @Query("source_id") String sourceId,
                                                  @Query("order") String order);

    /**
     * ROP counterpart of getListReportProcess, with the same parameters and null-dropping
     * behaviour.
     */
    @GET("rop/process")
    Call<ListReportResponse> getListReportProcessROP(@Header(AUTHORIZATION) String token,
                                                     @Query("page") int page,
                                                     @Query("id_kelurahan") String idKelurahan,
                                                     @Query("date") String date,
                                                     @Query("id_report") String idReport,
                                                     @Query("keyword") String keyword,
                                                     @Query("id_skpd") String idSkpd,
                                                     @Query("source_id") String sourceId,
                                                     @Query("order") String order);

    /**
     * ROP counterpart of getListReportComplete, with the same parameters.
     */
    @GET("rop/complete")
    Call<ListReportResponse> getListReportCompleteROP(@Header(AUTHORIZATION) String token,
                                                      @Query("page") int page,
                                                      @Query("id_kelurahan") String idKelurahan,
                                                      @Query("date") String date,
                                                      @Query("id_report") String idReport,
                                                      @Query("keyword") String keyword,
                                                      @Query("id_skpd") String idSkpd,
                                                      @Query("source_id") String sourceId,
                                                      @Query("order") String order);

    /**
     * The reply is a bare JSON array, so the converter reads it straight into a List rather than
     * into a wrapper object.
     */
    @GET("source")
    Call<List<SourcelistResponse>> getListSource(@Header(AUTHORIZATION) String token);

    /**
     * Only the page is sent; the pending list takes none of the filters used by the open, process
     * and complete lists.
     */
    @GET("report/pending")
    Call<ListReportPendingResponse> getListPendingReport(@Header(AUTHORIZATION) String token,
                                                         @Query("page") int page);

    /**
     * ROP pending list, paged the same way as getListPendingReport.
     */
    @GET("rop/pending")
    Call<ListReportPendingResponse> getListPendingReportRop(@Header(AUTHORIZATION) String token,
                                                            @Query("page") int page);

    // ---- one report; id is id_report_source (report/) or the numeric id (rop/)

    /**
     * The report as a list row, when it is open to this user; count_data 0 otherwise.
     */
    @GET("report/open/{id}")
    Call<ListReportResponse> getReportOpenByID(@Header(AUTHORIZATION) String token, @Path("id") String id);

    @GET("rop/open/{id}")
    Call<ListReportResponse> getRopReportOpenByID(@Header(AUTHORIZATION) String token, @Path("id") String id);

    /**
     * id is the trace number from the list, or the report id from a notification.
     */
    @GET("report/detail/{id}")
    Call<DetailReportResponse> getDetailReport(@Header(AUTHORIZATION) String token, @Path("id") String id);

    /**
     * ROP detail, parsed into the same DetailReportResponse model as the location-based detail.
     */
    @GET("rop/detail/{id}")
    Call<DetailReportResponse> getDetailReportROP(@Header(AUTHORIZATION) String token, @Path("id") String id);

    /**
     * Status log of one report. The id follows the same report/ rule as the detail call.
     */
    @GET("report/log/{id}")
    Call<ListReportStatusLogResponse> getListLogReport(@Header(AUTHORIZATION) String token, @Path("id") String id);

    /**
     * ROP status log, parsed into the same ListReportStatusLogResponse type.
     */
    @GET("rop/log/{id}")
    Call<ListReportStatusLogResponse> getListLogReportROP(@Header(AUTHORIZATION) String token, @Path("id") String id);

    @GET("report/geocode/{id}")
    Call<GeoCodeResponse> getAddressGeocode(@Header(AUTHORIZATION) String token, @Path("id") String idReport);

    // ---- follow-ups; body: {"id_report", "updated_at", "comment", "latitude", "longitude", ...}

    @POST("report/followup/process")
    Call<PostTLResponse> postProcess(@Header(AUTHORIZATION) String token, @Body JsonObject body);

    /**
     * Body adds "id_user": the officer.
     */
    @POST("report/followup/dispatch")
    Call<PostTLResponse> postDisposisi(@Header(AUTHORIZATION) String token, @Body JsonObject body);

    /**
     * Body adds "id_skpd": the SKPD to coordinate with.
     */
    @POST("report/followup/coordination")
    Call<PostTLResponse> postKoordinasi(@Header(AUTHORIZATION) String token, @Body JsonObject body);

    /**
     * ROP process follow-up. It uses the body keys listed for the follow-up section, sent to the
     * rop/ path.
     */
    @POST("rop/followup/process")
    Call<PostTLResponse> postProcessROP(@Header(AUTHORIZATION) String token, @Body JsonObject body);

    /**
     * Body adds "user": the officer, and "skpd": the dispatching SKPD.
     */
    @POST("rop/followup/dispatch")
    Call<PostTLResponse> postDisposisiROP(@Header(AUTHORIZATION) String token, @Body JsonObject body);

    /**
     * Body adds "skpd": the SKPD to coordinate with.
     */
    @POST("rop/followup/coordination")
    Call<PostTLResponse> postKoordinasiROP(@Header(AUTHORIZATION) String token, @Body JsonObject body);

    /**
     * Text parts "id_report", "latitude", "longitude", "comment", "label_id", "updated_at" and
     * optionally "label_others"; the photo is the part "file".
     */
    @Multipart
    @POST("report/followup/complete")
    Call<PostTLResponse> postCompleteNew(@Header(AUTHORIZATION) String token,
                                         @PartMap Map<String, RequestBody> parts,
                                         @Part MultipartBody.Part file);

    @Multipart
    @POST("rop/followup/complete")
    Call<PostTLResponse> postCompleteROPNew(@Header(AUTHORIZATION) String token,
                                            @PartMap Map<String, RequestBody> parts,
                                            @Part MultipartBody.Part file);

    /**
     * Same request as postCompleteNew, with the photo carried in parts under a key that holds its
     * file name.
     */
    @Multipart
    @POST("report/followup/complete")
    Call<PostTLResponse> postComplete(@Header(AUTHORIZATION) String token,
                                      @PartMap Map<String, RequestBody> parts);

    /**
     * ROP form of postComplete. The photo travels inside parts, so the map key must carry the file
     * name.
     */
    @Multipart
    @POST("rop/followup/complete")
    Call<PostTLResponse> postCompleteROP(@Header(AUTHORIZATION) String token,
                                         @PartMap Map<String, RequestBody> parts);

    /**
     * Completion labels of a report category.
     */
    @GET("label")
    Call<List<LabelCategoriesResponse>> getListLabels(@Header(AUTHORIZATION) String token,
                                                      @Query("id_category") int idCategory);

    // ---- SKPD, kelurahan and officer pickers

    @GET("skpd/coordination")
    Call<ListSkpdKoordinasiResponse> getSkpdKoordinasi(@Header(AUTHORIZATION) String token,
                                                       @Query("id_report") String idReport);

    /**
     * SKPDs offered when a coordination is marked wrong for a location-based report. A null
     * idReport leaves id_report out of the query.
     */
    @GET("report/skpd/wrong-coordination")
    Call<ListSkpdKoordinasiResponse> getSkpdSalahkoordinasi(@Header(AUTHORIZATION) String token,
                                                            @Query("id_report") String idReport);

    /**
     * ROP counterpart of getSkpdSalahkoordinasi, with the same query key.
     */
    @GET("rop/skpd/wrong-coordination")
    Call<ListSkpdKoordinasiResponse> getSkpdSalahkoordinasiROP(@Header(AUTHORIZATION) String token,
                                                               @Query("id_report") String idReport);

    /**
     * Returns the same ListSkpdKoordinasiResponse wrapper as the SKPD coordination pickers, so
     * kelurahan entries are read through that model.
     */
    @GET("kelurahan")
    Call<ListSkpdKoordinasiResponse> getKelurahan(@Header(AUTHORIZATION) String token);

    /**
     * The reply is a bare array of SkpdResponse, and no query parameters are sent.
     */
    @GET("skpd/wrong-location")
    Call<List<SkpdResponse>> getSkpdSalahlokasi(@Header(AUTHORIZATION) String token);

    /**
     * Same element type as getSkpdSalahlokasi, filtered by id_skpd. A null idSkpd drops that
     * filter from the query.
     */
    @GET("skpd/wrong-dispatch")
    Call<List<SkpdResponse>> getSkpdSalahdisposisi(@Header(AUTHORIZATION) String token,
                                                   @Query("id_skpd") String idSkpd);

    /**
     * Officers of the user's SKPD with their distance from the given position.
     */
    @GET("report/officer")
    Call<ListPetugasResponse> getPetugasDisposisi(@Header(AUTHORIZATION) String token,
                                                  @Query("latitude") double latitude,
                                                  @Query("longitude") double longitude);

    /**
     * Unlike getPetugasDisposisi, it sends no latitude or longitude, only the token.
     */
    @GET("rop/officer")
    Call<ListPetugasResponse> getPetugasDisposisiROP(@Header(AUTHORIZATION) String token);

    // ---- tickets

    /**
     * Body: {"id_report", "id_issue", "issue_code", "code_id", "content", "updated_at", ...}.
     */
    @POST("ticket")
    Call<TicketSendResponse> postTicket(@Header(AUTHORIZATION) String token, @Body JsonObject body);

    /**
     * status_forward is "true" or left out.
     */
    @GET("report/issue")
    Call<TicketResponse> getListTicketCategories(@Header(AUTHORIZATION) String token,
                                                 @Query("version") String version,
                                                 @Query("id_report") String idReport,
                                                 @Query("status_forward") String statusForward);

    /**
     * ROP counterpart of getListTicketCategories, with the same query keys. status_forward follows
     * the same "true"-or-absent rule.
     */
    @GET("rop/issue")
    Call<TicketResponse> getListTicketCategoriesROP(@Header(AUTHORIZATION) String token,
                                                    @Query("version") String version,
                                                    @Query("id_report") String idReport,
                                                    @Query("status_forward") String statusForward);

    /**
     * Body: {"latitude_proposal", "longitude_proposal", "id_report"}; 400 when the point is outside
     * the city.
     */
    @POST("ticket/location/check")
    Call<TicketMapResponse> cekCoordinatMap(@Header(AUTHORIZATION) String token, @Body JsonObject body);

    /**
     * Reads the proposal for a report and kelurahan code through a GET query. The reply uses the
     * same TicketMapResponse type as the POST location check.
     */
    @GET("ticket/location/proposal")
    Call<TicketMapResponse> cekCoordinatList(@Header(AUTHORIZATION) String token,
                                             @Query("id_report") String idReport,
                                             @Query("kode_kelurahan") String kodeKelurahan);

    // ---- history

    @GET("report/ticket-history")
    Call<HistoryTicketResponse> getListHistoryTicket(@Header(AUTHORIZATION) String token,
                                                     @Query("page") int page);

    /**
     * ROP ticket history, paged by the always-sent int page.
     */
    @GET("rop/ticket-history")
    Call<HistoryTicketResponse> getListHistoryTicketROP(@Header(AUTHORIZATION) String token,
                                                        @Query("page") int page);

    /**
     * One ticket from the location-based history. The id is URL-encoded into the path.
     */
    @GET("report/ticket-history/{id}")
    Call<DetailTicketResponse> getDetailTicketHistory(@Header(AUTHORIZATION) String token,
                                                      @Path("id") String id);

    /**
     * ROP counterpart of getDetailTicketHistory, parsed into the same DetailTicketResponse.
     */
    @GET("rop/ticket-history/{id}")
    Call<DetailTicketResponse> getDetailTicketRopHistory(@Header(AUTHORIZATION) String token,
                                                         @Path("id") String id);

    /**
     * Paged coordination history for location-based reports.
     */
    @GET("report/coordination-history")
    Call<HistoryCoordinationResponse> getListHistoryCoordination(@Header(AUTHORIZATION) String token,
                                                                 @Query("page") int page);

    /**
     * ROP coordination history, with the same paging as the report/ call.
     */
    @GET("rop/coordination-history")
    Call<HistoryCoordinationResponse> getListHistoryCoordinationROP(@Header(AUTHORIZATION) String token,
                                                                    @Query("page") int page);

    // ---- Call Center 112

    @GET("callcenter112")
    Call<ListCallcenterResponse> getListCallcenter(@Header(AUTHORIZATION) String token,
                                                   @Query("page") int page);

    /**
     * The ticket string is substituted into "{ticket}". Only the annotation name matters for that
     * substitution.
     */
    @GET("callcenter112/detail/{ticket}")
    Call<DetailCallcenterResponse> getDetailCallcenter(@Header(AUTHORIZATION) String token,
                                                       @Path("ticket") String ticket);

    /**
     * Status log of the same call-center ticket that getDetailCallcenter reads, keyed by the same
     * path value.
     */
    @GET("callcenter112/log/{ticket}")
    Call<Statuslogcc112Response> getStatuslogCallcenter(@Header(AUTHORIZATION) String token,
                                                        @Path("ticket") String ticket);

    // ---- dashboard, rank, map, help

    @GET("report/summary")
    Observable<List<DashboardStatusResponse>> getSummaryQlueRx(@Header(AUTHORIZATION) String token);

    /**
     * With the RxJava adapter, an Observable makes no request until it is subscribed. Each new
     * subscription sends its own request.
     */
    @GET("rop/summary")
    Observable<List<DashboardStatusResponse>> getSummaryRopRx(@Header(AUTHORIZATION) String token);

    /**
     * Same endpoint as getSummaryQlueRx, returning a Call for callers that do not use RxJava.
     */
    @GET("report/summary")
    Call<List<DashboardStatusResponse>> getSummaryQlue(@Header(AUTHORIZATION) String token);

    /**
     * Same endpoint as getSummaryRopRx, in Call form.
     */
    @GET("rop/summary")
    Call<List<DashboardStatusResponse>> getSummaryROP(@Header(AUTHORIZATION) String token);

    /**
     * A null region asks for every region.
     */
    @GET("rank")
    Call<SkpdRankResponse> getListRank(@Header(AUTHORIZATION) String token,
                                       @Query("id_wilayah") Integer idWilayah);

    /**
     * The reply is a bare array of regions, read directly into a List.
     */
    @GET("wilayah")
    Call<List<WilayahListResponse>> getListWilayah(@Header(AUTHORIZATION) String token);

    /**
     * Map data for open reports. The request sends only the token.
     */
    @GET("map/open")
    Call<MapResponse> getMapOpen(@Header(AUTHORIZATION) String token);

    /**
     * Map data for in-process reports, parsed into the same MapResponse type as the other map
     * calls.
     */
    @GET("map/process")
    Call<MapResponse> getMapProcess(@Header(AUTHORIZATION) String token);

    /**
     * Map data for completed reports, with the same response type.
     */
    @GET("map/complete")
    Call<MapResponse> getMapComplete(@Header(AUTHORIZATION) String token);

    /**
     * Map data without a status split, using the same MapResponse model.
     */
    @GET("map/all")
    Call<MapResponse> getMapAll(@Header(AUTHORIZATION) String token);

    /**
     * The reply is a bare JSON array of FAQ entries, read directly into a List.
     */
    @GET("faq")
    Call<List<FaqResponse>> getFaq(@Header(AUTHORIZATION) String token);
}
