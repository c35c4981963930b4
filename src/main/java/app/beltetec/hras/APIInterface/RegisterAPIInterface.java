/*
 * Declares the backend's HTTP endpoints as Retrofit service methods, so that a Retrofit instance
 * can generate an implementation that builds and sends each request. Every method returns an
 * unexecuted Call. Nothing goes over the network until the caller runs execute or enqueue, and a
 * Call runs only once unless it is cloned. Most methods pass the session credential as an
 * Authorization header and filters as a query map. Writes travel as multipart form parts, as a
 * body object serialized by the Retrofit converter, or as query parameters on a POST. Paths that
 * start with a slash resolve from the host root of the configured base URL, while the few without
 * one are appended to the base URL's own path.
 */
package app.beltetec.hras.APIInterface;

import app.beltetec.hras.model.DataGenerateWorkingPattern;
import app.beltetec.hras.model.FetchListDataBreak;
import app.beltetec.hras.model.FetchListDataBreakKu;
import app.beltetec.hras.model.FetchRekanKerja;
import app.beltetec.hras.model.FetchVersion;
import app.beltetec.hras.model.FormPenilaian;
import app.beltetec.hras.model.GetQuestioner;
import app.beltetec.hras.model.MultipleApprove;
import app.beltetec.hras.model.PerjalananDinas;
import app.beltetec.hras.model.PostCoaching;
import app.beltetec.hras.model.PostConfirmTransaction;
import app.beltetec.hras.model.PostInsurance;
import app.beltetec.hras.model.PostRiplayPersonal;
import app.beltetec.hras.model.PostTask;
import app.beltetec.hras.model.PostTaskSchedule;
import app.beltetec.hras.model.RequestCalculateRate;
import app.beltetec.hras.model.ResponseApprovalRequestInsurance;
import app.beltetec.hras.model.ResponseApproveRejectChangeProfile;
import app.beltetec.hras.model.ResponseAset;
import app.beltetec.hras.model.ResponseBasicInfo;
import app.beltetec.hras.model.ResponseBreakPost;
import app.beltetec.hras.model.ResponseCalculateRate;
import app.beltetec.hras.model.ResponseCertificateEmploye;
import app.beltetec.hras.model.ResponseChangeShiftRekanKerja;
import app.beltetec.hras.model.ResponseChartInfo;
import app.beltetec.hras.model.ResponseCheckAllowedRequestAttendance;
import app.beltetec.hras.model.ResponseCheckIn;
import app.beltetec.hras.model.ResponseCity;
import app.beltetec.hras.model.ResponseClaim;
import app.beltetec.hras.model.ResponseCoachingDetail;
import app.beltetec.hras.model.ResponseCompanies;
import app.beltetec.hras.model.ResponseCompanyRule;
import app.beltetec.hras.model.ResponseConfirmTransaction;
import app.beltetec.hras.model.ResponseConstanta;
import app.beltetec.hras.model.ResponseConstantaPerjalanDinas;
import app.beltetec.hras.model.ResponseContentCoaching;
import app.beltetec.hras.model.ResponseCountToday;
import app.beltetec.hras.model.ResponseCounter;
import app.beltetec.hras.model.ResponseCreateAsset;
import app.beltetec.hras.model.ResponseCreateCuti;
import app.beltetec.hras.model.ResponseCreateOvertimes;
import app.beltetec.hras.model.ResponseCreatePerjalananDinas;
import app.beltetec.hras.model.ResponseCreateReimbursement;
import app.beltetec.hras.model.ResponseCreateSnap;
import app.beltetec.hras.model.ResponseCreateTeguran;
import app.beltetec.hras.model.ResponseCuti;
import app.beltetec.hras.model.ResponseDashboard;
import app.beltetec.hras.model.ResponseDataAktivitas;
import app.beltetec.hras.model.ResponseDataAttendance;
import app.beltetec.hras.model.ResponseDataAttendanceShowLate;
import app.beltetec.hras.model.ResponseDataBirthday;
import app.beltetec.hras.model.ResponseDataChangePassword;
import app.beltetec.hras.model.ResponseDataCheckAbsenIN;
import app.beltetec.hras.model.ResponseDataCoaching;
import app.beltetec.hras.model.ResponseDataCompany;
import app.beltetec.hras.model.ResponseDataContractExpired;
import app.beltetec.hras.model.ResponseDataDetailEmployeeInfo;
import app.beltetec.hras.model.ResponseDataDetailMembership;
import app.beltetec.hras.model.ResponseDataEmployee;
import app.beltetec.hras.model.ResponseDataEmployeeID;
import app.beltetec.hras.model.ResponseDataEmployeeResign;
import app.beltetec.hras.model.ResponseDataGetAllChangeShift;
import app.beltetec.hras.model.ResponseDataGetSummary;
import app.beltetec.hras.model.ResponseDataHoliday;
import app.beltetec.hras.model.ResponseDataKategoriAset;
import app.beltetec.hras.model.ResponseDataKeyXendit;
import app.beltetec.hras.model.ResponseDataLastReprimand;
import app.beltetec.hras.model.ResponseDataListCompanies;
import app.beltetec.hras.model.ResponseDataListOrgz;
import app.beltetec.hras.model.ResponseDataMembership;
import app.beltetec.hras.model.ResponseDataOvertimeAttendance;
import app.beltetec.hras.model.ResponseDataRemu;
import app.beltetec.hras.model.ResponseDataReprimand;
import app.beltetec.hras.model.ResponseDataRequestAttendance;
import app.beltetec.hras.model.ResponseDataSalary;
import app.beltetec.hras.model.ResponseDataTask;
import app.beltetec.hras.model.ResponseDataTaskIDDetail;
import app.beltetec.hras.model.ResponseDataTaskIDDetailSchedule;
import app.beltetec.hras.model.ResponseDataTrackingAset;
import app.beltetec.hras.model.ResponseDataURLKini;
import app.beltetec.hras.model.ResponseDetailActivities;
import app.beltetec.hras.model.ResponseDetailAksesGaji;
import app.beltetec.hras.model.ResponseDetailAset;
import app.beltetec.hras.model.ResponseDetailAsetGeneral;
import app.beltetec.hras.model.ResponseDetailAttendance;
import app.beltetec.hras.model.ResponseDetailBreak;
import app.beltetec.hras.model.ResponseDetailClaim;
import app.beltetec.hras.model.ResponseDetailContentCoaching;
import app.beltetec.hras.model.ResponseDetailCuti;
import app.beltetec.hras.model.ResponseDetailDataChangeShift;
import app.beltetec.hras.model.ResponseDetailEmployeeShare;
import app.beltetec.hras.model.ResponseDetailInsurance;
import app.beltetec.hras.model.ResponseDetailLembur;
import app.beltetec.hras.model.ResponseDetailLoan;
import app.beltetec.hras.model.ResponseDetailLoanWithDetail;
import app.beltetec.hras.model.ResponseDetailNews;
import app.beltetec.hras.model.ResponseDetailPerjalananDinas;
import app.beltetec.hras.model.ResponseDetailReprimand;
import app.beltetec.hras.model.ResponseDetailRequestAttendance;
import app.beltetec.hras.model.ResponseDetailTeguran;
import app.beltetec.hras.model.ResponseDetailTrackRecord;
import app.beltetec.hras.model.ResponseDetilUpdateProfile;
import app.beltetec.hras.model.ResponseDisbursement;
import app.beltetec.hras.model.ResponseEducation;
import app.beltetec.hras.model.ResponseEducationEmploye;
import app.beltetec.hras.model.ResponseEmploye;
import app.beltetec.hras.model.ResponseEmployeePolis;
import app.beltetec.hras.model.ResponseEmployeeTrackRecord;
import app.beltetec.hras.model.ResponseEwa;
import app.beltetec.hras.model.ResponseFetchEmployee;
import app.beltetec.hras.model.ResponseFilterTanggalTask;
import app.beltetec.hras.model.ResponseForgetPassword;
import app.beltetec.hras.model.ResponseGaji;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseGeneralRequestAttendance;
import app.beltetec.hras.model.ResponseGeneralWithData;
import app.beltetec.hras.model.ResponseGetActivityForReimburse;
import app.beltetec.hras.model.ResponseGetBankEwaKini;
import app.beltetec.hras.model.ResponseGetCity;
import app.beltetec.hras.model.ResponseGetHome;
import app.beltetec.hras.model.ResponseGetInsurance;
import app.beltetec.hras.model.ResponseGetKasbon;
import app.beltetec.hras.model.ResponseGetLastReimbursement;
import app.beltetec.hras.model.ResponseGetMultiLocation;
import app.beltetec.hras.model.ResponseGetProvince;
import app.beltetec.hras.model.ResponseGetQuestioner;
import app.beltetec.hras.model.ResponseGetRelation;
import app.beltetec.hras.model.ResponseGetServerTimePost;
import app.beltetec.hras.model.ResponseInfoProduct;
import app.beltetec.hras.model.ResponseInformations;
import app.beltetec.hras.model.ResponseJadwalKerjaOrganisasi;
import app.beltetec.hras.model.ResponseJadwalKerjaPublicAdditional;
import app.beltetec.hras.model.ResponseJobEmploye;
import app.beltetec.hras.model.ResponseJobUpdateProfile;
import app.beltetec.hras.model.ResponseKategori;
import app.beltetec.hras.model.ResponseKiniGetBank;
import app.beltetec.hras.model.ResponseKiniTransaction;
import app.beltetec.hras.model.ResponseLastOvertime;
import app.beltetec.hras.model.ResponseLastSummaryAttendance;
import app.beltetec.hras.model.ResponseLembur;
import app.beltetec.hras.model.ResponseListContentCoaching;
import app.beltetec.hras.model.ResponseListEmployeeROle;
import app.beltetec.hras.model.ResponseListEmployeeTrackRecord;
import app.beltetec.hras.model.ResponseListGeneralRole;
import app.beltetec.hras.model.ResponseListOrganizationRole;
import app.beltetec.hras.model.ResponseListRecurring;
import app.beltetec.hras.model.ResponseListRequestProfile;
import app.beltetec.hras.model.ResponseListWebRole;
import app.beltetec.hras.model.ResponseLoan;
import app.beltetec.hras.model.ResponseLoginPengguna;
import app.beltetec.hras.model.ResponseMajor;
import app.beltetec.hras.model.ResponseMyAssetList;
import app.beltetec.hras.model.ResponseNews;
import app.beltetec.hras.model.ResponseOrganizationEmploye;
import app.beltetec.hras.model.ResponseOrganizationRule;
import app.beltetec.hras.model.ResponsePerjalananDinasFilter;
import app.beltetec.hras.model.ResponsePostGeneral;
import app.beltetec.hras.model.ResponsePostInsurance;
import app.beltetec.hras.model.ResponsePostLoan;
import app.beltetec.hras.model.ResponseProvince;
import app.beltetec.hras.model.ResponseReimbursCategory;
import app.beltetec.hras.model.ResponseRejectChangeShift;
import app.beltetec.hras.model.ResponseRelationUpdateProfile;
import app.beltetec.hras.model.ResponseRelativeEmploye;
import app.beltetec.hras.model.ResponseRequestChangeInfoDetil;
import app.beltetec.hras.model.ResponseRequestChangeOther;
import app.beltetec.hras.model.ResponseRiplayPersonal;
import app.beltetec.hras.model.ResponseRiplayUmum;
import app.beltetec.hras.model.ResponseRiwayatPenilaian;
import app.beltetec.hras.model.ResponseSaldoXendit;
import app.beltetec.hras.model.ResponseServerTime;
import app.beltetec.hras.model.ResponseSnap;
import app.beltetec.hras.model.ResponseSummaryInfo;
import app.beltetec.hras.model.ResponseTracking;
import app.beltetec.hras.model.ResponseUpdateEducationProfile;
import app.beltetec.hras.model.ResponseUpdateProfileCertificate;
import app.beltetec.hras.model.ResponseUpdateProfileOrganisasi;
import app.beltetec.hras.model.ResponseUploadPhoto;
import app.beltetec.hras.model.ResponseWorkingPattern;
import app.beltetec.hras.model.ResultDisbursement;
import app.beltetec.hras.model.ResultDisbursementLoan;
import app.beltetec.hras.model.ResultRealisasiKasbon;
import app.beltetec.hras.model.User;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RegisterAPIInterface {

    /*login*/
    @POST("/api/Login")
    @Headers({
            "Content-Type: application/json",
            "X-Requested-With: XMLHttpRequest"
    }
    )
    Call<ResponseLoginPengguna> mLoginUser(@Body User user);

    /**
     * Sends no query parameters at all, unlike getEmployee below, so the result set is whatever
     * /api/employees returns for this credential alone.
     */
    @GET("/api/employees")
    Call<ResponseEmploye> getEmploye(
            @Header("Authorization") String tk
    );

    /**
     * Each map entry becomes a URL-encoded query parameter, in the map's iteration order. For
     * example, {"a"->"1","b"->"2"} from a LinkedHashMap yields /api/employees/filter?a=1&b=2. An
     * empty map sends the bare path.
     */
    @GET("/api/employees/filter")
    Call<ResponseDataEmployee> getEmployee(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Parses into the same ResponseDataEmployee type as getEmployee, so one list-handling path can
     * serve both endpoints. Only the URL differs.
     */
    @GET("/api/employees/filterActivity")
    Call<ResponseDataEmployee> getEmployeeActivity(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Also returns ResponseDataEmployee, here from the evaluations endpoint. The map carries its
     * filters exactly as getEmployee does.
     */
    @GET("/api/Evaluations/GetEmployeeFilter")
    Call<ResponseDataEmployee> getEmployeeEvaluation(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * The id is URL-encoded and substituted for {id}, so "12" gives /api/employees/12.
     * mGetEmployee reads /api/Employees/{id} into ResponseEmployeePolis instead, so the declared
     * return type decides which fields are parsed.
     */
    @GET("/api/employees/{id}")
    Call<ResponseDataEmployeeID> getEmployeeID(
            @Header("Authorization") String tk,
            @Path("id") String id
    );

    /**
     * This path has no leading slash, so it is resolved relative to the base URL's path. If the
     * base URL ends in a segment such as /v/, that segment is kept here but dropped by the
     * slash-prefixed paths.
     */
    @GET("api/Employees/GetEmployeeShare/{id}")
    Call<ResponseDetailEmployeeShare> getEmployeeIDShare(
            @Header("Authorization") String tk,
            @Path("id") String id
    );

    /**
     * The employee selection comes only from the query map. Nothing is put in the path, so an
     * empty map sends the request with no filter at all.
     */
    @GET("/api/Employees/GetEmployeeInfo")
    Call<ResponseDataDetailEmployeeInfo> getEmployeeInfo(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Query-map GET whose only difference from the neighbouring employee reads is its path and its
     * ResponseGetHome result type.
     */
    @GET("/api/Employees/GetHome")
    Call<ResponseGetHome> getHome(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * Query parameters pass through unchanged. Retrofit encodes each value, so the caller supplies
     * raw strings rather than pre-encoded ones.
     */
    @GET("/api/Employees/GetEmployeeResign")
    Call<ResponseDataEmployeeResign> getEmployeeResign(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * Same query-map pattern as the other employee reads, parsed into ResponseDataContractExpired.
     */
    @GET("/api/Employees/GetEmployeeKontrak3MonthEnd")
    Call<ResponseDataContractExpired> getContractExpired(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * Takes no filter arguments. The only request-specific input is the Authorization header.
     */
    @GET("/api/Employees/GetEmployeeBirthday")
    Call<ResponseDataBirthday> getBirthday(
            @Header("Authorization") String token
    );

    /**
     * Parameterless apart from the credential, like getBirthday. The counters returned depend on
     * the server's view of that credential.
     */
    @GET("/api/Employees/GetCounterManager")
    Call<ResponseCounter> getCounter(
            @Header("Authorization") String token
    );

    /**
     * Sent as a multipart PUT with one form part named Language. If Language is null the part is
     * skipped, and OkHttp refuses to build a multipart body with no parts, so the call fails
     * instead of sending an empty request.
     */
    @PUT("/api/ChangeLanguage")
    @Multipart
    Call<ResponsePostGeneral> changeLanguage(
            @Header("Authorization") String token,
            @Part("Language") RequestBody Language
    );

    /**
     * Reuses ResponseDataEmployee for the remuneration employee list. This is the fourth endpoint
     * that shares that response type.
     */
    @GET("/api/Remunerations/EmployeeFilter")
    Call<ResponseDataEmployee> getEmployeeRemuneration(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Path-substituted detail read; a null id fails the call before any request is sent.
     */
    @GET("/api/Remunerations/{id}")
    Call<ResponseDataRemu> getRemuDetail(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * The membership list is filtered only through query parameters; the caller owns the map and
     * may reuse it across calls.
     */
    @GET("/api/Memberships/filter")
    Call<ResponseDataMembership> getMemberships(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Detail counterpart of getMemberships, keyed by the URL-encoded id in the path.
     */
    @GET("/api/Memberships/{id}")
    Call<ResponseDataDetailMembership> getMembershipDetail(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * getSalary and getSalaryByEmployeeID both parse into ResponseDataSalary. Which employee set
     * comes back depends on the endpoint and on the map entries the caller adds.
     */
    @GET("/api/Remunerations/RemunerationFilter")
    Call<ResponseDataSalary> getSalary(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Same result type as getSalary, but a different path. Any employee restriction must be put in
     * the options map, because no path variable exists.
     */
    @GET("/api/Remunerations/RemunerationEmployeeFilter")
    Call<ResponseDataSalary> getSalaryByEmployeeID(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Filtered list read whose criteria live entirely in the options map.
     */
    @GET("/api/DayOffs/filter")
    Call<ResponseCuti> mGetListCuti(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Same path, arguments and response type as mGetListCuti, so the two methods produce identical
     * requests for identical arguments.
     */
    @GET("/api/DayOffs/filter")
    Call<ResponseCuti> mGetListCutiList(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Same ResponseCuti type as the filter endpoints, so callers can swap between the general and
     * per-employee lists without changing parsing.
     */
    @GET("/api/DayOffs/GetByEmployee")
    Call<ResponseCuti> mGetListCutiListSelected(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Parameterless constants read, used through ResponseConstanta. The result depends only on the
     * credential.
     */
    @GET("/api/DayOffs/Constanta")
    Call<ResponseConstanta> mGetConstanta(
            @Header("Authorization") String tk
    );

    /**
     * The check result arrives as ResponseCheckAllowedRequestAttendance. The server decides from
     * whatever keys the options map carries.
     */
    @GET("/api/Attendances/CheckAllowedRequestAttendance")
    Call<ResponseCheckAllowedRequestAttendance> getCheckAllowedRequestAttendance(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Paged or filtered asset list. Unlike getAsetEmployee below, it requires a query map, which
     * may be empty but not null.
     */
    @GET("/api/assets")
    Call<ResponseAset> getAset(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Tracking list read. Its result type differs from getTrackingAset even though both concern
     * assets.
     */
    @GET("/api/assetTrackings")
    Call<ResponseTracking> getTracking(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Filtered asset read from /api/Assets/filter, parsed into ResponseDataTrackingAset rather
     * than ResponseAset.
     */
    @GET("/api/Assets/filter")
    Call<ResponseDataTrackingAset> getTrackingAset(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * getDetailAset reads /api/Assets/Tracking/{id}, while getDetailAsetGeneral reads
     * /api/Assets/{id}. The same id can therefore feed two different detail shapes.
     */
    @GET("/api/Assets/Tracking/{id}")
    Call<ResponseDetailAset> getDetailAset(
            @Header("Authorization") String tk,
            @Path("id") String id
    );

    /**
     * General asset detail. The id is URL-encoded before it replaces {id}, so characters such as
     * spaces do not break the path.
     */
    @GET("/api/Assets/{id}")
    Call<ResponseDetailAsetGeneral> getDetailAsetGeneral(
            @Header("Authorization") String tk,
            @Path("id") String id
    );

    /**
     * Parameterless category read whose result is a list type, ResponseDataKategoriAset.
     */
    @GET("/api/Assets/GetAssetCategory")
    Call<ResponseDataKategoriAset> mGetConstantaAset(
            @Header("Authorization") String tk
    );

    @Multipart
    @POST("/api/Assets")
    Call<ResponseCreateAsset> mCreateAsset(
            @Header("Authorization") String tk,
            @Part("Name") RequestBody Name,
            @Part("LastLocation") RequestBody LastLocation,
            @Part("Note") RequestBody Note,
            @Part("ExpiredDate") RequestBody ExpiredDate,
            @Part("ConstantaID") RequestBody ConstantaID,
            @Part MultipartBody.Part Image
    );

    /**
     * Multipart handover. AssetID, DestinationHolderID and Note go as text parts ahead of the
     * photo part, and a null photo simply drops the last part.
     */
    @Multipart
    @POST("/api/Assets/HandoverPhoto")
    Call<ResponseGeneral> createHandOver(
            @Header("Authorization") String tk,
            @Part("AssetID") RequestBody AssetID,
            @Part("DestinationHolderID") RequestBody DestinationHolderID,
            @Part("Note") RequestBody Note,
            @Part MultipartBody.Part Image
    );

    /**
     * The names on the wire come from the annotations, not from the Java parameters. Here the
     * argument named Name fills the id part, and LastLocation fills the expiryDate part.
     */
    @Multipart
    @POST("/api/Assets/EditExpiryDate")
    Call<ResponseGeneral> editAset(
            @Header("Authorization") String tk,
            @Part("id") RequestBody Name,
            @Part("expiryDate") RequestBody LastLocation
    );

    /**
     * Approval triple of id, isApprove and comment. The text of each part is exactly the caller's
     * RequestBody content, so the caller picks the encoding of the boolean.
     */
    @POST("/api/Assets/Approve")
    @Multipart
    Call<ResponseGeneral> ApproveAset(
            @Header("Authorization") String tk,
            @Part("id") RequestBody Id,
            @Part("isApprove") RequestBody Status,
            @Part("comment") RequestBody Comment
    );

    /**
     * Same path as mGetAssetByEmp, but with no query parameters, and parsed into ResponseAset
     * instead of ResponseMyAssetList.
     */
    @GET("/api/Assets/Employee")
    Call<ResponseAset> getAsetEmployee(
            @Header("Authorization") String tk
    );

    /**
     * The options map is appended to /api/Assets/Employee. This lets one endpoint serve both the
     * unfiltered getAsetEmployee call and this filtered one.
     */
    @GET("/api/Assets/Employee")
    Call<ResponseMyAssetList> mGetAssetByEmp(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Shares its path with mCreateDayOff but omits the IsDisease part and parses into
     * ResponseCreateCuti. For the same other arguments, the body differs only by that one part.
     */
    @Multipart
    @POST("/api/DayOffs")
    Call<ResponseCreateCuti> mCreateDayOffS(
            @Header("Authorization") String tk,
            @Part("ConstantaID") RequestBody ConstantaID,
            @Part("EmployeeID") RequestBody EmployeeID,
            @Part("HowManyDays") RequestBody HowManyDays,
            @Part("Date") RequestBody Date,
            @Part("Note") RequestBody Note,
            @Part MultipartBody.Part Image
    );

    /**
     * The seven-part form of the day-off post. IsDisease travels between Note and the image, and a
     * null Disease makes this request identical in body to mCreateDayOffS.
     */
    @Multipart
    @POST("/api/DayOffs")
    Call<ResponseGeneralRequestAttendance> mCreateDayOff(
            @Header("Authorization") String tk,
            @Part("ConstantaID") RequestBody ConstantaID,
            @Part("EmployeeID") RequestBody EmployeeID,
            @Part("HowManyDays") RequestBody HowManyDays,
            @Part("Date") RequestBody Date,
            @Part("Note") RequestBody Note,
            @Part("IsDisease") RequestBody Disease,
            @Part MultipartBody.Part Image
    );

    /**
     * Approval of a day-off request, with the same three lowercase part names (id, isApprove,
     * comment) as the other single-item approvals.
     */
    @Multipart
    @POST("/api/DayOffs/Approve")
    Call<ResponseGeneral> ApproveCuti(
            @Header("Authorization") String tk,
            @Part("id") RequestBody Id,
            @Part("isApprove") RequestBody Status,
            @Part("comment") RequestBody Comment
    );

    /**
     * Returns one record, ResponseDetailCuti, rather than a list. The employee is chosen through
     * the options map.
     */
    @GET("/api/DayOffs/GetLatestDayoffByEmployeeID")
    Call<ResponseDetailCuti> getLastDayOff(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Detail read. It shares ResponseDetailCuti with getLastDayOff, so both results can be shown
     * with the same parsing.
     */
    @GET("/api/DayOffs/{id}")
    Call<ResponseDetailCuti> getCutiDetail(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * Lowercase path segment; the list filter comes entirely from the options map.
     */
    @GET("/api/overtimes/filter")
    Call<ResponseLembur> getLembur(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Multipart overtime creation. DateStart, DateEnd, Note and EmployeeID precede the optional
     * image part, and a null image sends a text-only form.
     */
    @Multipart
    @POST("/api/Overtimes")
    Call<ResponseCreateOvertimes> mCreateOvertime(
            @Header("Authorization") String tk,
            @Part("DateStart") RequestBody DateStart,
            @Part("DateEnd") RequestBody DateEnd,
            @Part("Note") RequestBody Note,
            @Part("EmployeeID") RequestBody EmployeeID,
            @Part MultipartBody.Part Image
    );

    /**
     * Single latest-record read, keyed only through the query map.
     */
    @GET("/api/Overtimes/GetLatestOvertimeByEmployeeID")
    Call<ResponseLastOvertime> getLastOvertime(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Parsed into ResponseGetLastReimbursement. The employee selection rides in the options map
     * rather than the path.
     */
    @GET("/api/Reimbursements/GetLatestReimbursementByEmployeeIDNew")
    Call<ResponseGetLastReimbursement> getLastReimbursment(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Parameterless per-user read. The server identifies the user from the Authorization value
     * alone.
     */
    @GET("/api/Reimbursements/GetKasbonByUser")
    Call<ResponseGetKasbon> mGetKasbonForReimburse(
            @Header("Authorization") String tk
    );

    /**
     * Date selection for the reimbursement activity list is passed as query parameters. The method
     * adds no date handling of its own.
     */
    @GET("/api/Activities/GetActivityByDate")
    Call<ResponseGetActivityForReimburse> mGetActivityForReimburse(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * mGetCategoryReimburse and mGetRealisasiCategoryReimburse share ResponseReimbursCategory, so
     * one adapter can render either category list.
     */
    @GET("/api/Reimbursements/Category")
    Call<ResponseReimbursCategory> mGetCategoryReimburse(
            @Header("Authorization") String tk
    );

    /**
     * Same response type as mGetCategoryReimburse, read from the realisation category endpoint.
     */
    @GET("/api/Reimbursements/RealisasiCategory")
    Call<ResponseReimbursCategory> mGetRealisasiCategoryReimburse(
            @Header("Authorization") String tk
    );

    /**
     * Latest-loan read. Like the other GetLatest reads, it takes its key through the options map.
     */
    @GET("/api/Loans/GetLatestLoanByEmployeeID")
    Call<ResponseDetailLoan> getLastLoan(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Per-employee overtime list, parsed into the same ResponseLembur as the filter endpoint.
     */
    @GET("/api/overtimes/GetByEmployee")
    Call<ResponseLembur> getLemburSelected(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Overtime approval. It sends the same three parts as ApproveCuti, so callers can build the
     * bodies the same way.
     */
    @Multipart
    @POST("/api/Overtimes/Approve")
    Call<ResponseGeneral> ApproveLembur(
            @Header("Authorization") String tk,
            @Part("id") RequestBody Id,
            @Part("isApprove") RequestBody Status,
            @Part("comment") RequestBody Comment
    );

    /**
     * Query-map read returning ResponseDataOvertimeAttendance.
     */
    @GET("/api/Overtimes/GetAttendance")
    Call<ResponseDataOvertimeAttendance> getOvertimeAttendance(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );


    /**
     * The filtered list is parsed into ResponseDataReprimand, which is shared with
     * getTeguranSelected.
     */
    @GET("/api/Reprimands/filter")
    Call<ResponseDataReprimand> getTeguran(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Latest single record, selected by the options map.
     */
    @GET("/api/Reprimands/GetLatestReprimandByEmployeeID")
    Call<ResponseDataLastReprimand> getLastReprimand(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Same path as getTeguranDetailReprimand but parsed into ResponseDetailTeguran. The return
     * type alone decides which fields are read from the same response.
     */
    @GET("/api/reprimands/{id}")
    Call<ResponseDetailTeguran> getTeguranDetail(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * No filter arguments, so only the credential shapes the result.
     */
    @GET("/api/attendances")
    Call<ResponseDataAttendance> getAttendance(
            @Header("Authorization") String tk
    );

    /**
     * Same path as getRequestAttendanceDetail but a different response type, so one record can be
     * read in two shapes.
     */
    @GET("/api/Attendances/{id}")
    Call<ResponseDetailAttendance> getAttendanceDetail(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * Calendar read for the previous month. It shares ResponseDataAttendanceShowLate with
     * getAttendanceHariIni, so both can feed the same calendar view.
     */
    @GET("/api/attendances/GetAttendanceCalendarLastMonthShowLate")
    Call<ResponseDataAttendanceShowLate> getAttendanceLastMonth(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Calendar read from the ShowLate endpoint. The date range, if any, is supplied through the
     * options map.
     */
    @GET("/api/attendances/GetAttendanceCalendarShowLate")
    Call<ResponseDataAttendanceShowLate> getAttendanceHariIni(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * The late and not-late calendar reads return plain ResponseDataAttendance, not the ShowLate
     * variant used by the two calls above.
     */
    @GET("/api/attendances/GetAttendanceCalendarLateToday")
    Call<ResponseDataAttendance> getAttendanceTelatHariIni(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Counterpart of getAttendanceTelatHariIni from the NotLateToday endpoint, with the same
     * parameters and response type.
     */
    @GET("/api/attendances/GetAttendanceCalendarNotLateToday")
    Call<ResponseDataAttendance> getAttendanceTidakTelatHariIni(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Parameterless count for the current day; the server decides what "today" means.
     */
    @GET("/api/Attendances/GetAttendanceCountToday")
    Call<ResponseCountToday> getCountToday(
            @Header("Authorization") String tk
    );

    /**
     * Reads the server clock with the credential. getServerPost near the end of this interface
     * uses a different endpoint and needs no Authorization header.
     */
    @GET("/api/getservertime")
    Call<ResponseServerTime> getServerTime(
            @Header("Authorization") String tk
    );

    /**
     * The IN and OUT checks share ResponseDataCheckAbsenIN, so one result type covers both
     * directions.
     */
    @GET("/api/Attendances/CheckAlreadyIN")
    Call<ResponseDataCheckAbsenIN> getDataCheckAbsenIN(
            @Header("Authorization") String tk
    );

    /**
     * Same result type as getDataCheckAbsenIN, from the OUT endpoint.
     */
    @GET("/api/Attendances/CheckAlreadyOUT")
    Call<ResponseDataCheckAbsenIN> getDataCheckAbsenOUT(
            @Header("Authorization") String tk
    );

    /**
     * GMT-aware variant of the IN check. It adds a query map, which presumably carries the offset,
     * to the otherwise identical request.
     */
    @GET("/api/Attendances/CheckAlreadyINGMT")
    Call<ResponseDataCheckAbsenIN> getDataCheckAbsenINGMT(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * OUT counterpart of the GMT variant, taking its extra input from the query map.
     */
    @GET("/api/Attendances/CheckAlreadyOUTGMT")
    Call<ResponseDataCheckAbsenIN> getDataCheckAbsenOUTGMT(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Two-part multipart form of Latitude then Longitude. If both are null, no parts remain and
     * building the multipart body fails.
     */
    @Multipart
    @POST("/api/attendances")
    Call<ResponseCheckIn> CheckIn(
            @Header("Authorization") String tk,
            @Part("Latitude") RequestBody Latitude,
            @Part("Longitude") RequestBody Longitude
    );

    /**
     * Uses the same endpoint as mPostAttendancesInOutWorkingPatternBiometric but inserts an
     * IsYesterday part between Address and GMT. Passing a null IsYesterday produces the same body
     * as that shorter method.
     */
    @Multipart
    @POST("/api/Attendances/PostAttendanceBiometric")
    Call<ResponseCheckIn> mPostAttendancesInOutDateWorkingPatternBiometric(
            @Header("Authorization") String tk,
            @Part("Longitude") RequestBody Longitude,
            @Part("Latitude") RequestBody Latitude,
            @Part("InOut") RequestBody InOut,
            @Part("Address") RequestBody Address,
            @Part("IsYesterday") RequestBody IsYesterday,
            @Part("GMT") RequestBody gmt,
            @Part MultipartBody.Part Image
    );

    /**
     * Photo counterpart of the biometric post above. It has the same seven parts in the same
     * order, and Longitude precedes Latitude in both.
     */
    @Multipart
    @POST("/api/Attendances/PostAttendancePhoto")
    Call<ResponseCheckIn> mPostAttendancesInOutDateWorkingPatternPhoto(
            @Header("Authorization") String tk,
            @Part("Longitude") RequestBody Longitude,
            @Part("Latitude") RequestBody Latitude,
            @Part("InOut") RequestBody InOut,
            @Part("Address") RequestBody Address,
            @Part("IsYesterday") RequestBody IsYesterday,
            @Part("GMT") RequestBody gmt,
            @Part MultipartBody.Part Image
    );

    /**
     * Six-part biometric post without IsYesterday. The image part is last, and a null image leaves
     * only the text fields.
     */
    @Multipart
    @POST("/api/Attendances/PostAttendanceBiometric")
    Call<ResponseCheckIn> mPostAttendancesInOutWorkingPatternBiometric(
            @Header("Authorization") String tk,
            @Part("Longitude") RequestBody Longitude,
            @Part("Latitude") RequestBody Latitude,
            @Part("InOut") RequestBody InOut,
            @Part("Address") RequestBody Address,
            @Part("GMT") RequestBody gmt,
            @Part MultipartBody.Part Image
    );

    /**
     * Photo post without IsYesterday, mirroring the biometric method above part for part.
     */
    @Multipart
    @POST("/api/Attendances/PostAttendancePhoto")
    Call<ResponseCheckIn> mPostAttendancesInOutWorkingPatternPhoto(
            @Header("Authorization") String tk,
            @Part("Longitude") RequestBody Longitude,
            @Part("Latitude") RequestBody Latitude,
            @Part("InOut") RequestBody InOut,
            @Part("Address") RequestBody Address,
            @Part("GMT") RequestBody gmt,
            @Part MultipartBody.Part Image
    );

    /**
     * One of two overloads with this name. Java selects it by argument count: seven arguments
     * reach this form without IsYesterday, and eight reach the next.
     */
    @Multipart
    @POST("/api/Attendances/PostAttendancePhotoLiveness")
    Call<ResponseCheckIn> PostAttendancePhotoLiveness(
            @Header("Authorization") String tk,
            @Part("Longitude") RequestBody Longitude,
            @Part("Latitude") RequestBody Latitude,
            @Part("InOut") RequestBody InOut,
            @Part("Address") RequestBody Address,
            @Part("GMT") RequestBody gmt,
            @Part MultipartBody.Part Image
    );

    /**
     * Eight-argument overload of PostAttendancePhotoLiveness. IsYesterday sits before GMT here, so
     * the part order matches the other IsYesterday variants.
     */
    @Multipart
    @POST("/api/Attendances/PostAttendancePhotoLiveness")
    Call<ResponseCheckIn> PostAttendancePhotoLiveness(
            @Header("Authorization") String tk,
            @Part("Longitude") RequestBody Longitude,
            @Part("Latitude") RequestBody Latitude,
            @Part("InOut") RequestBody InOut,
            @Part("Address") RequestBody Address,
            @Part("IsYesterday") RequestBody IsYesterday,
            @Part("GMT") RequestBody gmt,
            @Part MultipartBody.Part Image
    );

    /**
     * Six-part liveness request. Note that InOut and Note come before Latitude, which is the
     * reverse of the coordinate-first order used by the attendance posts.
     */
    @Multipart
    @POST("/api/Attendances/RequestAttendancePhotoLiveness")
    Call<ResponseGeneralRequestAttendance> mCreateRequestAttendancePhotoLiveness(
            @Header("Authorization") String tk,
            @Part("InOut") RequestBody InOut,
            @Part("Note") RequestBody Note,
            @Part("Latitude") RequestBody Latitude,
            @Part("Longitude") RequestBody Longitude,
            @Part("Address") RequestBody Address,
            @Part MultipartBody.Part Image
    );

    /**
     * Overload that places IsYesterday after the image part, so the flag is the last part in the
     * body rather than sitting with the text fields.
     */
    @Multipart
    @POST("/api/Attendances/RequestAttendancePhotoLiveness")
    Call<ResponseGeneralRequestAttendance> mCreateRequestAttendancePhotoLiveness(
            @Header("Authorization") String tk,
            @Part("InOut") RequestBody InOut,
            @Part("Note") RequestBody Note,
            @Part("Latitude") RequestBody Latitude,
            @Part("Longitude") RequestBody Longitude,
            @Part("Address") RequestBody Address,
            @Part MultipartBody.Part Image,
            @Part("IsYesterday") RequestBody IsYesterday
    );

    /**
     * Biometric request counterpart of the liveness form, with identical part names and order.
     */
    @Multipart
    @POST("/api/Attendances/RequestAttendanceBiometric")
    Call<ResponseGeneralRequestAttendance> mCreateRequestAttendanceBiometric(
            @Header("Authorization") String tk,
            @Part("InOut") RequestBody InOut,
            @Part("Note") RequestBody Note,
            @Part("Latitude") RequestBody Latitude,
            @Part("Longitude") RequestBody Longitude,
            @Part("Address") RequestBody Address,
            @Part MultipartBody.Part Image
    );

    /**
     * Adds IsYesterday after Image, exactly as the liveness overload does.
     */
    @Multipart
    @POST("/api/Attendances/RequestAttendanceBiometric")
    Call<ResponseGeneralRequestAttendance> mCreateRequestAttendanceBiometric(
            @Header("Authorization") String tk,
            @Part("InOut") RequestBody InOut,
            @Part("Note") RequestBody Note,
            @Part("Latitude") RequestBody Latitude,
            @Part("Longitude") RequestBody Longitude,
            @Part("Address") RequestBody Address,
            @Part MultipartBody.Part Image,
            @Part("IsYesterday") RequestBody IsYesterday
    );

    /**
     * Photo request in the same six-part layout as the two request methods above.
     */
    @Multipart
    @POST("/api/Attendances/RequestAttendancePhoto")
    Call<ResponseGeneralRequestAttendance> mCreateRequestAttendancePhoto(
            @Header("Authorization") String tk,
            @Part("InOut") RequestBody InOut,
            @Part("Note") RequestBody Note,
            @Part("Latitude") RequestBody Latitude,
            @Part("Longitude") RequestBody Longitude,
            @Part("Address") RequestBody Address,
            @Part MultipartBody.Part Image
    );

    /**
     * Overload that appends IsYesterday after the image.
     */
    @Multipart
    @POST("/api/Attendances/RequestAttendancePhoto")
    Call<ResponseGeneralRequestAttendance> mCreateRequestAttendancePhoto(
            @Header("Authorization") String tk,
            @Part("InOut") RequestBody InOut,
            @Part("Note") RequestBody Note,
            @Part("Latitude") RequestBody Latitude,
            @Part("Longitude") RequestBody Longitude,
            @Part("Address") RequestBody Address,
            @Part MultipartBody.Part Image,
            @Part("IsYesterday") RequestBody IsYesterday
    );

    /**
     * Carries no file part at all. It adds a Date part and sends IsYesterday last, so even the
     * required text fields alone keep the multipart body non-empty.
     */
    @Multipart
    @POST("/api/Attendances/RequestAttendanceBiometricNew")
    Call<ResponseGeneralRequestAttendance> mCreateRequestAttendanceBiometricNew(
            @Header("Authorization") String tk,
            @Part("InOut") RequestBody InOut,
            @Part("Note") RequestBody Note,
            @Part("Latitude") RequestBody Latitude,
            @Part("Longitude") RequestBody Longitude,
            @Part("Address") RequestBody Address,
            @Part("Date") RequestBody Date,
            @Part("IsYesterday") RequestBody Yesterday
    );

    /**
     * Sends both the IN and the OUT side in one request: four IN fields, four OUT fields, then
     * Note and IsYesterday. No image parts are involved.
     */
    @Multipart
    @POST("/api/Attendances/RequestAttendanceBiometricNewINOUT")
    Call<ResponseGeneralRequestAttendance> mCreateRequestAttendanceBiometricNewINOUT(
            @Header("Authorization") String tk,
            @Part("LatitudeIN") RequestBody LatitudeIN,
            @Part("LongitudeIN") RequestBody LongitudeIN,
            @Part("AddressIN") RequestBody AddressIN,
            @Part("DateIN") RequestBody DateIN,
            @Part("LatitudeOUT") RequestBody LatitudeOUT,
            @Part("LongitudeOUT") RequestBody LongitudeOUT,
            @Part("AddressOUT") RequestBody AddressOUT,
            @Part("DateOUT") RequestBody DateOUT,
            @Part("Note") RequestBody Note,
            @Part("IsYesterday") RequestBody Yesterday
    );

    /**
     * Like mCreateRequestAttendancePhoto but with an explicit Date part before the image and
     * IsYesterday after it.
     */
    @Multipart
    @POST("/api/Attendances/RequestAttendancePhotoNew")
    Call<ResponseGeneralRequestAttendance> mCreateRequestAttendancePhotoNew(
            @Header("Authorization") String tk,
            @Part("InOut") RequestBody InOut,
            @Part("Note") RequestBody Note,
            @Part("Latitude") RequestBody Latitude,
            @Part("Longitude") RequestBody Longitude,
            @Part("Address") RequestBody Address,
            @Part("Date") RequestBody Date,
            @Part MultipartBody.Part Image,
            @Part("IsYesterday") RequestBody IsYesterday
    );

    /**
     * Same parts and order as mCreateRequestAttendancePhotoNew, sent to the liveness endpoint.
     */
    @Multipart
    @POST("/api/Attendances/RequestAttendancePhotoNewLiveness")
    Call<ResponseGeneralRequestAttendance> RequestAttendancePhotoNewLiveness(
            @Header("Authorization") String tk,
            @Part("InOut") RequestBody InOut,
            @Part("Note") RequestBody Note,
            @Part("Latitude") RequestBody Latitude,
            @Part("Longitude") RequestBody Longitude,
            @Part("Address") RequestBody Address,
            @Part("Date") RequestBody Date,
            @Part MultipartBody.Part Image,
            @Part("IsYesterday") RequestBody IsYesterday
    );

    /**
     * Pairs two file parts with the IN and OUT field groups. InImage follows DateIN and OutImage
     * follows Note, and either may be null to omit that photo.
     */
    @Multipart
    @POST("/api/Attendances/RequestAttendancePhotoNewINOUT")
    Call<ResponseGeneralRequestAttendance> mCreateRequestAttendancePhotoNewINOUT(
            @Header("Authorization") String tk,
            @Part("LatitudeIN") RequestBody LatitudeIN,
            @Part("LongitudeIN") RequestBody LongitudeIN,
            @Part("AddressIN") RequestBody AddressIN,
            @Part("DateIN") RequestBody DateIN,
            @Part MultipartBody.Part InImage,
            @Part("LatitudeOUT") RequestBody LatitudeOUT,
            @Part("LongitudeOUT") RequestBody LongitudeOUT,
            @Part("AddressOUT") RequestBody AddressOUT,
            @Part("DateOUT") RequestBody DateOUT,
            @Part("Note") RequestBody Note,
            @Part MultipartBody.Part OutImage,
            @Part("IsYesterday") RequestBody IsYesterday
    );

    /**
     * Liveness counterpart of the IN/OUT photo request, with all thirteen arguments in the same
     * positions.
     */
    @Multipart
    @POST("/api/Attendances/RequestAttendancePhotoNewINOUTLiveness")
    Call<ResponseGeneralRequestAttendance> mCreateRequestAttendancePhotoNewINOUTLiveness(
            @Header("Authorization") String tk,
            @Part("LatitudeIN") RequestBody LatitudeIN,
            @Part("LongitudeIN") RequestBody LongitudeIN,
            @Part("AddressIN") RequestBody AddressIN,
            @Part("DateIN") RequestBody DateIN,
            @Part MultipartBody.Part InImage,
            @Part("LatitudeOUT") RequestBody LatitudeOUT,
            @Part("LongitudeOUT") RequestBody LongitudeOUT,
            @Part("AddressOUT") RequestBody AddressOUT,
            @Part("DateOUT") RequestBody DateOUT,
            @Part("Note") RequestBody Note,
            @Part MultipartBody.Part OutImage,
            @Part("IsYesterday") RequestBody IsYesterday
    );

    /**
     * Unlike the other single-item approvals, this one also sends a GMT part after comment and
     * parses into ResponseGeneralRequestAttendance.
     */
    @POST("/api/Attendances/Approve")
    @Multipart
    Call<ResponseGeneralRequestAttendance> ApproveRequestAttendance(
            @Header("Authorization") String tk,
            @Part("id") RequestBody Id,
            @Part("isApprove") RequestBody Status,
            @Part("comment") RequestBody Comment,
            @Part("GMT") RequestBody gmt
    );

    /**
     * Filtered list of attendance requests, driven by the options map.
     */
    @GET("/api/Attendances/RequestAttendanceFilter")
    Call<ResponseDataRequestAttendance> getRequestAttendance(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Same URL template as getAttendanceDetail. The caller chooses the shape by choosing this
     * method, which yields ResponseDetailRequestAttendance.
     */
    @GET("/api/Attendances/{id}")
    Call<ResponseDetailRequestAttendance> getRequestAttendanceDetail(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * Returns ResponseLastSummaryAttendance. The date selection is passed in the query map.
     */
    @GET("/api/Attendances/RequestAttendanceByDate")
    Call<ResponseLastSummaryAttendance> getLastSummaryAttendance(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Filter read from the FilterKu endpoint. It shares FetchListDataBreakKu with
     * getBreakLastMonth.
     */
    @GET("/api/BreakStartEnd/FilterKu")
    Call<FetchListDataBreakKu> getBreakKu(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Same result type as getBreakKu, read from the last-month endpoint.
     */
    @GET("/api/BreakStartEnd/GetBreakLastMonth")
    Call<FetchListDataBreakKu> getBreakLastMonth(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * The path has no leading slash, so it resolves against the base URL's path. The five text
     * parts go first and the optional image part last.
     */
    @Multipart
    @POST("api/BreakStartEnd/PostBreakStartEnd")
    Call<ResponseBreakPost> PostBreak(
            @Header("Authorization") String tk,
            @Part("Longitude") RequestBody Longitude,
            @Part("Latitude") RequestBody Latitude,
            @Part("StartEnd") RequestBody StartEnd,
            @Part("Address") RequestBody Address,
            @Part("GMT") RequestBody gmt,
            @Part MultipartBody.Part Image
    );

    /**
     * Lowercase articles filter; the paging or search criteria come from the options map.
     */
    @GET("/api/articles/filter")
    Call<ResponseNews> getNews(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Article detail. Its result type is distinct from the list type, ResponseNews.
     */
    @GET("/api/Articles/{id}")
    Call<ResponseDetailNews> getDetailNews(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * Coaching list filtered by query parameters.
     */
    @GET("/api/Coaching/filter")
    Call<ResponseDataCoaching> getCoaching(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * Detail read under the MySkillDetail segment. The id fills the last path segment.
     */
    @GET("/api/Coaching/MySkillDetail/{id}")
    Call<ResponseCoachingDetail> getCoachingDetail(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * Employee search for coaching. It returns the shared ResponseFetchEmployee type, which is
     * also used by the task, reprimand, track-record and travel searches.
     */
    @GET("/api/Coaching/SearchEmployee")
    Call<ResponseFetchEmployee> mGetListEmpCoaching(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * Date-filter read for task schedules, taking its criteria from the options map.
     */
    @GET("/api/TaskHeaderSchedules/FilterTanggalTask")
    Call<ResponseFilterTanggalTask> getFilterTanggalTask(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options

    );

    /**
     * Same path as getTeguranDetail, parsed into ResponseDetailReprimand instead.
     */
    @GET("/api/reprimands/{id}")
    Call<ResponseDetailReprimand> getTeguranDetailReprimand(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * Task list filtered through query parameters.
     */
    @GET("/api/TaskHeaderSchedules/TaskFilter")
    Call<ResponseDataTask> taskFilter(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * Task header detail. getTaskDetailSchedule reads the schedule resource under a different path
     * with its own response type.
     */
    @GET("/api/TaskHeaders/{id}")
    Call<ResponseDataTaskIDDetail> getTaskDetail(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * Schedule detail keyed by id, returning ResponseDataTaskIDDetailSchedule.
     */
    @GET("/api/TaskHeaderSchedules/{id}")
    Call<ResponseDataTaskIDDetailSchedule> getTaskDetailSchedule(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * The lowercase path form of uploadImage. Both methods send an Id part followed by the image
     * and parse into ResponseUploadPhoto.
     */
    @Multipart
    @POST("/api/employees/uploadimage")
    Call<ResponseUploadPhoto> UploadImages(
            @Header("Authorization") String tk,
            @Part("Id") RequestBody Id,
            @Part MultipartBody.Part Image

    );

    /**
     * Same parts and response as UploadImages. The two paths differ only in letter case.
     */
    @Multipart
    @POST("/api/Employees/UploadImage")
    Call<ResponseUploadPhoto> uploadImage(
            @Header("Authorization") String tk,
            @Part("Id") RequestBody Id,
            @Part MultipartBody.Part Image

    );

    /**
     * Break list from the Filter endpoint. It parses into FetchListDataBreak, not the Ku variant.
     */
    @GET("/api/BreakStartEnd/Filter")
    Call<FetchListDataBreak> getBreak(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Sends no Authorization header and uses a path without a leading slash. The query map is the
     * only input.
     */
    @GET("api/Snap/GetListFile")
    Call<ResponseSnap> mGetSnap(
            @QueryMap Map<String, String> options

    );

    /**
     * Unauthenticated multipart upload with an email part followed by the image part. If both are
     * null, the body has no parts and fails to build.
     */
    @Multipart
    @POST("api/Snap")
    Call<ResponseCreateSnap> mCreateSnap(
            @Part("email") RequestBody Email,
            @Part MultipartBody.Part Image
    );

    /**
     * The query map is declared before the header. Retrofit matches each argument by its
     * annotation, so this order has no effect on the request.
     */
    @GET("/api/Employees/GetCompanyByWebRule")
    Call<ResponseCompanyRule> getCompanyWebRule(
            @QueryMap Map<String, String> options,
            @Header("Authorization") String token
    );

    /**
     * Role-filter list of the web-rule kind, which has its own response type.
     */
    @GET("/api/employees/GetWebRuleFilter")
    Call<ResponseListWebRole> getWebRuleFilter(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Company lookup by organization rule. It has the same argument order and response type as
     * getCompanyWebRule.
     */
    @GET("/api/Employees/GetCompanyByOrganizationRule")
    Call<ResponseCompanyRule> getCompanyOrganizationRule(
            @QueryMap Map<String, String> options,
            @Header("Authorization") String token
    );

    /**
     * Organization-rule list, parsed into ResponseListOrganizationRole.
     */
    @GET("/api/employees/GetOrganizationRuleFilter")
    Call<ResponseListOrganizationRole> getOrganizationRuleFilter(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Third company lookup sharing ResponseCompanyRule. Only the rule segment of the path differs.
     */
    @GET("/api/Employees/GetCompanyByEmployeeRule")
    Call<ResponseCompanyRule> getCompanyEmployeeRule(
            @QueryMap Map<String, String> options,
            @Header("Authorization") String token
    );

    /**
     * Employee-rule list. The response type keeps its own spelling as declared.
     */
    @GET("/api/employees/GetEmployeeRuleFilter")
    Call<ResponseListEmployeeROle> getEmployeeRuleFilter(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * General-rule list; there is no matching company lookup for this rule.
     */
    @GET("/api/employees/GetGeneralRuleFilter")
    Call<ResponseListGeneralRole> getGeneralRuleFilter(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Organization lookup by employee rule. It shares ResponseOrganizationRule with
     * getOrgOrganizationRule.
     */
    @GET("/api/Employees/GetOrganizationByEmployeeRule")
    Call<ResponseOrganizationRule> getOrgEmployeeRule(
            @QueryMap Map<String, String> options,
            @Header("Authorization") String token
    );

    /**
     * Same response type as getOrgEmployeeRule, read through the organization-rule path.
     */
    @GET("/api/Employees/GetOrganizationByOrganizationRule")
    Call<ResponseOrganizationRule> getOrgOrganizationRule(
            @QueryMap Map<String, String> options,
            @Header("Authorization") String token
    );

    /**
     * Employee search scoped to tasks, returning ResponseFetchEmployee.
     */
    @GET("/api/TaskHeaders/SearchEmployee")
    Call<ResponseFetchEmployee> mGetListEmpTask(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * General employee search. It shares its response type with the feature-scoped searches.
     */
    @GET("/api/searchEmployee")
    Call<ResponseFetchEmployee> mGetListEmp(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * This is a POST with no body parameter, so every options entry is appended to the URL as a
     * query parameter. The static Content-Type header is only added to the request.
     */
    @POST("/api/ChangePassword")
    @Headers({
            "Content-Type: application/json",
            "X-Requested-With: XMLHttpRequest"
    }
    )
    Call<ResponseDataChangePassword> changePassword(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * Unauthenticated multipart request with a single email part. A null email leaves no parts, so
     * the call fails when the body is built.
     */
    @Multipart
    @POST("/api/LupaPassword")
    Call<ResponseForgetPassword> forgetPassword(
            @Part("email")RequestBody email
    );

    /**
     * Summary read. The employee key is carried in the options map.
     */
    @GET("/api/getlatestsummarybyemployeeid")
    Call<ResponseDataGetSummary> getSummaryEmployee(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * Per-employee reprimand list, parsed into the same ResponseDataReprimand as getTeguran.
     */
    @GET("/api/Reprimands/GetByEmployee")
    Call<ResponseDataReprimand> getTeguranSelected(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Reprimand-scoped employee search.
     */
    @GET("/api/Reprimands/searchEmployee")
    Call<ResponseFetchEmployee> mGetListEmpReprimands(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * Parameterless category list.
     */
    @GET("/api/reprimands/category")
    Call<ResponseKategori> getCategory(
            @Header("Authorization") String token
    );

    /**
     * The path argument comes first here. Argument order does not matter, since each value is
     * placed by its annotation.
     */
    @GET("/api/activities/{id}")
    Call<ResponseDetailActivities> mGetDetailActivities(
            @Path("id") String ActivityID,
            @Header("Authorization") String token
    );

    /**
     * Activity filter. It shares ResponseDataAktivitas with getAktivitasByEmployee.
     */
    @GET("/api/Activities/filter")
    Call<ResponseDataAktivitas> getAktivitas(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * Per-employee activity filter with the same response type as getAktivitas.
     */
    @GET("/api/Activities/FilterEmployee")
    Call<ResponseDataAktivitas> getAktivitasByEmployee(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * Break detail keyed by id. The id is listed before the header.
     */
    @GET("/api/BreakStartEnd/{id}")
    Call<ResponseDetailBreak> mGetDetailBreaks(
            @Path("id") String ID,
            @Header("Authorization") String token
    );

    /**
     * Same resource as getEmployeeID but parsed into ResponseEmployeePolis, so it exposes whatever
     * fields that type maps.
     */
    @GET("/api/Employees/{id}")
    Call<ResponseEmployeePolis> mGetEmployee(
            @Path("id") String Id,
            @Header("Authorization") String authToken
    );

    /**
     * Eight text parts and no file. The isWeekly argument fills the IsPbonMingguan part, and null
     * arguments are simply left out of the form.
     */
    @Multipart
    @POST("/api/Loans")
    Call<ResponsePostLoan> mPostLoans(
            @Header("Authorization") String authToken,
            @Part("Name") RequestBody Name,
            @Part("Date") RequestBody Date,
            @Part("Amount") RequestBody Amount,
            @Part("Installment") RequestBody Installment,
            @Part("Note") RequestBody Note,
            @Part("IsPbonMingguan") RequestBody isWeekly,
            @Part("EmployeeID") RequestBody EmployeeID,
            @Part("DatePaid") RequestBody DatePaid
    );

    /**
     * Filtered loan list.
     */
    @GET("/api/loans/filter")
    Call<ResponseLoan> getLoan(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * GET on the BasicInformation path. editBasicInfoProfil POSTs to the same path with the same
     * ResponseBasicInfo result.
     */
    @GET("/api/RequestEditProfile/BasicInformation")
    Call<ResponseBasicInfo> mGetRequestBasicInfo(
            @Header("Authorization") String authToken
    );

    /**
     * Education options for profile edits.
     */
    @GET("/api/RequestEditProfile/GetEducation")
    Call<ResponseEducation> getEducationEditProfile(
            @Header("Authorization") String tk
    );

    /**
     * Read side of editDetilInfoProfil, sharing ResponseRequestChangeInfoDetil.
     */
    @GET("/api/RequestEditProfile/Information")
    Call<ResponseRequestChangeInfoDetil> mGetRequestInfoDetil(
            @Header("Authorization") String authToken
    );

    /**
     * Read side of editOtherProfil, sharing ResponseRequestChangeOther.
     */
    @GET("/api/RequestEditProfile/Other")
    Call<ResponseRequestChangeOther> mGetRequestOther(
            @Header("Authorization") String authToken
    );

    /**
     * Detail of one edit request. The id comes before the header.
     */
    @GET("/api/RequestEditProfile/{id}")
    Call<ResponseDetilUpdateProfile> mGetDetilRequestUpdate(
            @Path("id") String id,
            @Header("Authorization") String authToken
    );

    /**
     * Loan detail including its lines, as ResponseDetailLoanWithDetail.
     */
    @GET("/api/Loans/{id}")
    Call<ResponseDetailLoanWithDetail> getLoansDetail(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * Overtime detail.
     */
    @GET("/api/Overtimes/{id}")
    Call<ResponseDetailLembur> getLemburDetail(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * getClaimDetail and getRealisasiClaimDetail share ResponseDetailClaim but read different
     * paths for the same id.
     */
    @GET("/api/Reimbursements/{id}")
    Call<ResponseDetailClaim> getClaimDetail(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * Realisation detail keyed by id under GetRealisasiKasbon.
     */
    @GET("/api/Reimbursements/GetRealisasiKasbon/{id}")
    Call<ResponseDetailClaim> getRealisasiClaimDetail(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * Lowercase remunerations filter. Its result type differs from the getSalary endpoints.
     */
    @GET("/api/remunerations/filter")
    Call<ResponseGaji> getGaji(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * getClaim, getClaimSelected and GetListApprovedReimbursementByEmployeeID all parse into
     * ResponseClaim, so their lists can be shown through the same model.
     */
    @GET("/api/reimbursements/filter")
    Call<ResponseClaim> getClaim(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Per-employee claim list.
     */
    @GET("/api/reimbursements/GetByEmployee")
    Call<ResponseClaim> getClaimSelected(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Approved-claims list, keyed through the options map.
     */
    @GET("/api/Reimbursements/GetListApprovedReimbursementByEmployeeID")
    Call<ResponseClaim> GetListApprovedReimbursementByEmployeeID(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Extends the usual approval triple with isRealisasi and amount parts, so the approver's
     * amount travels alongside the decision.
     */
    @Multipart
    @POST("/api/Reimbursements/Approve")
    Call<ResponseGeneral> ApproveKlaim(
            @Header("Authorization") String tk,
            @Part("id") RequestBody Id,
            @Part("isApprove") RequestBody Status,
            @Part("comment") RequestBody Comment,
            @Part("isRealisasi") RequestBody isRealisasi,
            @Part("amount") RequestBody amount
    );

    /**
     * Posts to the same path that mGetRequestBasicInfo reads. The Type and Action parts lead the
     * form, followed by the personal fields and an optional image.
     */
    @Multipart
    @POST("/api/RequestEditProfile/BasicInformation")
    Call<ResponseBasicInfo> editBasicInfoProfil(
            @Header("Authorization") String token,
            @Part("Type") RequestBody Type,
            @Part("Action") RequestBody Action,
            @Part("IdCardNumber") RequestBody IdCardNumber,
            @Part("FirstName") RequestBody FirstName,
            @Part("LastName") RequestBody LastName,
            @Part("Dob") RequestBody Dob,
            @Part("Gender") RequestBody Gender,
            @Part("Phone") RequestBody Phone,
            @Part("Email") RequestBody Email,
            @Part MultipartBody.Part Image
    );

    /**
     * Profile-information edit with thirteen text parts after the header and no file. Type and
     * Action come first, as in the other profile edits.
     */
    @Multipart
    @POST("/api/RequestEditProfile/Information")
    Call<ResponseRequestChangeInfoDetil> editDetilInfoProfil(
            @Header("Authorization") String token,
            @Part("Type") RequestBody Type,
            @Part("Action") RequestBody Action,
            @Part("ProvinceID") RequestBody ProvinceID,
            @Part("CityID") RequestBody CityID,
            @Part("Address") RequestBody Address,
            @Part("StatusOfResidence") RequestBody StatusOfResidence,
            @Part("Religion") RequestBody Religion,
            @Part("Nationality") RequestBody Nationality,
            @Part("MaritalStatus") RequestBody MaritalStatus,
            @Part("NumberOfChildren") RequestBody NumberOfChildren,
            @Part("BloodType") RequestBody BloodType,
            @Part("DriverLicenseType") RequestBody DriverLicenseType,
            @Part("TypeOfVehicle") RequestBody TypeOfVehicle
    );

    /**
     * Fourteen text parts covering the remaining profile fields, again led by Type and Action.
     */
    @Multipart
    @POST("/api/RequestEditProfile/Other")
    Call<ResponseRequestChangeOther> editOtherProfil(
            @Header("Authorization") String token,
            @Part("Type") RequestBody Type,
            @Part("Action") RequestBody Action,
            @Part("Height") RequestBody Height,
            @Part("Weight") RequestBody Weight,
            @Part("IsUsingGlasses") RequestBody IsUsingGlasses,
            @Part("Strengthness") RequestBody Strengthness,
            @Part("Weakness") RequestBody Weakness,
            @Part("DiseaseHistory") RequestBody DiseaseHistory,
            @Part("ExpectedSalary") RequestBody ExpectedSalary,
            @Part("ContactEmergencyName") RequestBody ContactEmergencyName,
            @Part("ContactEmergencyPhone") RequestBody ContactEmergencyPhone,
            @Part("NoKK") RequestBody NoKK,
            @Part("NoBpjsKesehatan") RequestBody NoBpjsKesehatan,
            @Part("NoBpjsKetenagakerjaan") RequestBody NoBpjsKetenagakerjaan
    );

    /**
     * Certificate list for profile editing.
     */
    @GET("/api/RequestEditProfile/Certificate")
    Call<ResponseUpdateProfileCertificate> mGetRequestCertificate(
            @Header("Authorization") String authToken
    );

    /**
     * Adds a certificate with five text parts. No identifier is sent, unlike the edit method
     * below.
     */
    @Multipart
    @POST("/api/RequestEditProfile/AddCertificate")
    Call<ResponseGeneral> mAddCertificateUpdateProfile(
            @Header("Authorization") String authToken,
            @Part("DateFrom") RequestBody DateFrom,
            @Part("DateTo") RequestBody DateTo,
            @Part("Name") RequestBody Name,
            @Part("Description") RequestBody Description,
            @Part("IsGraduate") RequestBody IsGraduate
    );

    /**
     * Edit form of the certificate request. It carries EmployeeCertificateID ahead of the same
     * five fields.
     */
    @Multipart
    @POST("/api/RequestEditProfile/EditCertificate")
    Call<ResponseGeneral> mUpdateCertificateUpdateProfile(
            @Header("Authorization") String authToken,
            @Part("EmployeeCertificateID") RequestBody EmployeeCertificateID,
            @Part("DateFrom") RequestBody DateFrom,
            @Part("DateTo") RequestBody DateTo,
            @Part("Name") RequestBody Name,
            @Part("Description") RequestBody Description,
            @Part("IsGraduate") RequestBody IsGraduate
    );

    /**
     * Education entries for profile editing.
     */
    @GET("/api/RequestEditProfile/Education")
    Call<ResponseUpdateEducationProfile> mGetRequestUpdateEducationProfile(
            @Header("Authorization") String authToken
    );

    /**
     * Major list used when adding or editing education entries.
     */
    @GET("/api/RequestEditProfile/GetMajor")
    Call<ResponseMajor> mGetMajor(
            @Header("Authorization") String authToken
    );

    /**
     * Eight text parts for a new education entry. The flag part is named isGraduate, in lowercase.
     */
    @Multipart
    @POST("/api/RequestEditProfile/AddEducation")
    Call<ResponseGeneral> mAddEducationUpdateProfile(
            @Header("Authorization") String authToken,
            @Part("EducationLevelID") RequestBody EducationLevelID,
            @Part("MajorID") RequestBody MajorID,
            @Part("DateStart") RequestBody DateStart,
            @Part("DateEnd") RequestBody DateEnd,
            @Part("InstituteName") RequestBody InstituteName,
            @Part("Address") RequestBody Address,
            @Part("Score") RequestBody Score,
            @Part("isGraduate") RequestBody isGraduate
    );

    /**
     * Edit counterpart of the add request. It adds EmployeeEducationID and a MajorName part next
     * to MajorID.
     */
    @Multipart
    @POST("/api/RequestEditProfile/EditEducation")
    Call<ResponseGeneral> mUpdateEducationUpdateProfile(
            @Header("Authorization") String authToken,
            @Part("EmployeeEducationID") RequestBody EmployeeEducationID,
            @Part("EducationLevelID") RequestBody EducationLevelID,
            @Part("MajorID") RequestBody MajorID,
            @Part("MajorName") RequestBody MajorName,
            @Part("DateStart") RequestBody DateStart,
            @Part("DateEnd") RequestBody DateEnd,
            @Part("InstituteName") RequestBody InstituteName,
            @Part("Address") RequestBody Address,
            @Part("Score") RequestBody Score,
            @Part("isGraduate") RequestBody isGraduate
    );

    /**
     * Rooted at /City, outside the /api prefix. The leading slash makes it resolve from the host
     * root of the base URL.
     */
    @GET("/City")
    Call<ResponseCity> getCity(@QueryMap Map<String, String> options,
                               @Header("Authorization") String authToken
    );

    /**
     * Province list at the host root. getCity takes its province selection through the query map.
     */
    @GET("/Province")
    Call<ResponseProvince> getProvince(
            @Header("Authorization") String authToken
    );

    /**
     * Company list by role, with the query map declared before the header.
     */
    @GET("/api/Companies/GetCompanyByRole")
    Call<ResponseDataListCompanies> getCompanies(@QueryMap Map<String, String> options,
                                                 @Header("Authorization") String authToken
    );

    /**
     * Organization list by role, with the same argument order as getCompanies.
     */
    @GET("/api/Companies/GetOrganizationByRole")
    Call<ResponseDataListOrgz> getOrg(@QueryMap Map<String, String> options,
                                      @Header("Authorization") String authToken
    );

    /**
     * Lowercase companies path, parsed into ResponseCompanies. getCompany reads /api/Companies
     * into ResponseDataCompany.
     */
    @GET("/api/companies")
    Call<ResponseCompanies> mGetCompanies(
            @Header("Authorization") String authToken
    );

    /**
     * Parameterless dashboard read.
     */
    @GET("/api/Dashboards")
    Call<ResponseDashboard> mGetDashboard(
            @Header("Authorization") String authToken
    );

    /**
     * Chart data, with its selection carried in query parameters.
     */
    @GET("/api/Employees/GetChartInfo")
    Call<ResponseChartInfo> getChartInfo(
            @Header("Authorization") String authToken,
            @QueryMap Map<String, String> options
    );

    /**
     * Summary info for employees.
     */
    @GET("/api/Employees/GetEmployeeSummaryInfo")
    Call<ResponseSummaryInfo> getEmployeeSummaryInfo(
            @Header("Authorization") String authToken,
            @QueryMap Map<String, String> options
    );

    /**
     * The caller's own profile-edit requests, filtered by the options map.
     */
    @GET("/api/RequestEditProfile/Filter")
    Call<ResponseListRequestProfile> getMyListRequestEditProfile(
            @Header("Authorization") String authToken,
            @QueryMap Map<String, String> options
    );

    /**
     * DELETE with the id in the path. It returns the generic ResponseGeneral shared by most
     * deletes.
     */
    @DELETE("/api/Loans/{id}")
    Call<ResponseGeneral> deletePinjaman(
            @Path("id") String id,
            @Header("Authorization") String Auth
    );

    /**
     * Claim delete; a null id fails the call before any request is sent.
     */
    @DELETE("/api/Reimbursements/{id}")
    Call<ResponseGeneral> deleteClaim(
            @Path("id") String id,
            @Header("Authorization") String Auth
    );

    /**
     * Delete under /api/RealisasiKasbon, a path segment used by no other method here.
     */
    @DELETE("/api/RealisasiKasbon/{id}")
    Call<ResponseGeneral> deleteRealisasi(
            @Path("id") String id,
            @Header("Authorization") String Auth
    );

    /**
     * Day-off delete; the path segment is spelled Dayoffs here.
     */
    @DELETE("/api/Dayoffs/{id}")
    Call<ResponseGeneral> deleteCuti(
            @Path("id") String id,
            @Header("Authorization") String Auth
    );

    /**
     * Overtime delete.
     */
    @DELETE("/api/Overtimes/{id}")
    Call<ResponseGeneral> deleteLembur(
            @Path("id") String id,
            @Header("Authorization") String Auth
    );

    /**
     * Coaching delete under the DeleteMySkill segment, matching the MySkillDetail read.
     */
    @DELETE("/api/Coaching/DeleteMySkill/{id}")
    Call<ResponseGeneral> deleteCoaching(
            @Path("id") String id,
            @Header("Authorization") String Auth
    );

    /**
     * Reprimand delete.
     */
    @DELETE("/api/Reprimands/{id}")
    Call<ResponseGeneral> deleteTeguran(
            @Path("id") String id,
            @Header("Authorization") String Auth
    );

    /**
     * Track-record list filtered through query parameters.
     */
    @GET("/api/EmployeeTrackRecord/Filter")
    Call<ResponseListEmployeeTrackRecord> getEmployeeTrackRecordFilter(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    /**
     * Employee search scoped to track records.
     */
    @GET("/api/EmployeeTrackRecord/SearchEmployee")
    Call<ResponseFetchEmployee> mGetListEmpTrackRecord(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * Four text parts: EmployeeID, CreatorID, Type and Note. There is no file part, so if every
     * argument is null no parts remain and the call fails.
     */
    @Multipart
    @POST("/api/EmployeeTrackRecord/PostTrackRecord")
    Call<ResponseGeneral> postETR(
            @Header("Authorization") String token,
            @Part("EmployeeID") RequestBody EmployeeID,
            @Part("CreatorID") RequestBody CreatorID,
            @Part("Type") RequestBody Type,
            @Part("Note") RequestBody Note

    );

    /**
     * Track records for one employee, selected by the options map.
     */
    @GET("/api/EmployeeTrackRecord/Employee")
    Call<ResponseEmployeeTrackRecord> getTrackRecordEmployee(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    /**
     * The id is an Integer and is turned into text with its toString, so 42 gives
     * /api/EmployeeTrackRecord/42. A null Integer fails the call.
     */
    @GET("/api/EmployeeTrackRecord/{id}")
    Call<ResponseDetailTrackRecord> getEmployeeTrackRecordByID(
            @Header("Authorization") String token,
            @Path("id") Integer id

    );

    /**
     * getChangeShiftRekanKerjaType3 and getChangeShiftRekanKerja share
     * ResponseChangeShiftRekanKerja but read different endpoints.
     */
    @GET("/api/ChangeShift/GetEmployeeFilterChangeShift")
    Call<ResponseChangeShiftRekanKerja> getChangeShiftRekanKerjaType3(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * Co-worker list for shift changes.
     */
    @GET("/api/ChangeShift/GetRekanKerja")
    Call<ResponseChangeShiftRekanKerja> getChangeShiftRekanKerja(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * getAllChangeShift and getChangeShift share ResponseDataGetAllChangeShift.
     */
    @GET("/api/ChangeShift/GetAllChangeShift")
    Call<ResponseDataGetAllChangeShift> getAllChangeShift(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * Detail read whose key travels in the query map rather than the path.
     */
    @GET("/api/ChangeShift/GetDetailChangeShift")
    Call<ResponseDetailDataChangeShift> getDetailChangeShift(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * Base ChangeShift path with query filters.
     */
    @GET("/api/ChangeShift")
    Call<ResponseDataGetAllChangeShift> getChangeShift(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * Weekly working-pattern list.
     */
    @GET("/api/ChangeShift/GetWorkingPatternWeeklyListEmployee")
    Call<ResponseWorkingPattern> getWorkingPatternWeekly(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * Seven text parts describing one employee's pattern on one date, ending with the IsChecked
     * flag.
     */
    @Multipart
    @POST("/api/ChangeShift/UpdateWorkingPattern")
    Call<ResponseGeneral> updateWorkingPattern(
            @Header("Authorization") String token,
            @Part("EmployeeID") RequestBody EmployeeID,
            @Part("DateTime") RequestBody DateTime,
            @Part("TimeStart") RequestBody TimeStart,
            @Part("TimeEnd") RequestBody TimeEnd,
            @Part("BreakStart") RequestBody BreakStart,
            @Part("BreakEnd") RequestBody BreakEnd,
            @Part("IsChecked") RequestBody IsChecked
    );

    /**
     * The DataGenerateWorkingPattern object is serialized by the Retrofit converter into the
     * request body. The static headers are added alongside the per-call Authorization value.
     */
    @Headers({
            "Content-Type: application/json",
            "X-Requested-With: XMLHttpRequest"
    }
    )
    @POST("/api/ChangeShift/GenerateWorkingPattern")
    Call<ResponseGeneral> generateWorkingPattern(
            @Header("Authorization") String token,
            @Body DataGenerateWorkingPattern data
    );

    /**
     * EWA transaction filter.
     */
    @GET("/api/Ewa/Filter")
    Call<ResponseEwa> getEwa(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> options
    );

    /**
     * POST with no body or query parameters; the Authorization value is the only per-call input.
     */
    @Headers({
            "Content-Type: application/json",
            "X-Requested-With: XMLHttpRequest"
    }
    )
    @POST("/api/Employees/Logout")
    Call<ResponseGeneral> Logout(
            @Header("Authorization") String token
    );

    /**
     * POST whose inputs all travel as URL query parameters, because no body parameter is declared.
     */
    @POST("/api/Ewa/KINIUpdatePhone")
    Call<ResponsePostGeneral> postUpdatePhoneNumber(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    /**
     * Same query-only POST pattern as postUpdatePhoneNumber.
     */
    @POST("/api/Ewa/KINIForgetPin")
    Call<ResponsePostGeneral> postResetPinEwa(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    /**
     * Query-only POST whose result, ResponseDataURLKini, is parsed from the response.
     */
    @POST("/api/Ewa/KINIInitWebview")
    Call<ResponseDataURLKini> postGetURLKini(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    /**
     * Detail read keyed by query parameters rather than a path id.
     */
    @GET("/api/Ewa/KINIDetail")
    Call<ResponseDetailAksesGaji> getDetailAksesGajiById(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    /**
     * Six text parts including Pin. Their wire names are exactly those in the annotations, such as
     * BankAccNum and BankAccName.
     */
    @Multipart
    @POST("/api/Ewa/KINIAddEmployee")
    Call<ResponsePostGeneral> postCreateKiniEmployee(
            @Header("Authorization") String Auth,
            @Part("EmployeeID") RequestBody EmployeeID,
            @Part("BankName") RequestBody BankName,
            @Part("BankCode") RequestBody BankCode,
            @Part("BankAccNum") RequestBody BankAccNum,
            @Part("BankAccName") RequestBody BankAccName,
            @Part("Pin") RequestBody Pin
    );

    /**
     * Two text parts, EmployeeID and NewPin.
     */
    @Multipart
    @POST("/api/Ewa/KINIChangePIN")
    Call<ResponsePostGeneral> postKiniChangePin(
            @Header("Authorization") String Auth,
            @Part("EmployeeID") RequestBody EmployeeID,
            @Part("NewPin") RequestBody NewPin
    );

    /**
     * GET whose input is entirely in the query map. Any value placed there is URL-encoded into the
     * request line.
     */
    @GET("/api/Ewa/AESDecrypt")
    Call<ResponsePostGeneral> getAesDecrypt(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    /**
     * Bank list filter.
     */
    @GET("/api/Ewa/KINIBankFilter")
    Call<ResponseGetBankEwaKini> getListBank(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    /**
     * Version read driven by the options map.
     */
    @GET("/api/Versions")
    Call<FetchVersion> getVersion(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options

    );

    /**
     * Insurance approval sent as a query-only POST. It shares ResponseApprovalRequestInsurance
     * with cancelRequestInsurance.
     */
    @POST("/api/Insurances/Approve")
    Call<ResponseApprovalRequestInsurance> approveRequestInsurance(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    /**
     * Cancellation that uses the same query-only POST pattern as approveRequestInsurance.
     */
    @POST("/api/Insurances/CancelPolis")
    Call<ResponseApprovalRequestInsurance> cancelRequestInsurance(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    /**
     * Query-only POST approving a weekly schedule change.
     */
    @POST("/api/ChangeShift/PostApproveChangeShiftWorkingPatternWeekly")
    Call<ResponseGeneral> approveChangeWorkSchedule(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options

    );

    /**
     * Here the header comes before the path id, the reverse of most deletes above. Retrofit places
     * each value by its annotation, so the order does not matter.
     */
    @DELETE("/api/ChangeShift/{id}")
    Call<ResponseGeneral> deleteChangeWorkSchedule(
            @Header("Authorization") String Auth,
            @Path("id") String id

    );

    /**
     * Query-only POST rejecting a shift change, parsed into its own ResponseRejectChangeShift.
     */
    @POST("/api/ChangeShift/RejectChangeShift")
    Call<ResponseRejectChangeShift> rejectChangeShift(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    /**
     * Twenty-six text parts covering both sides of a shift swap plus two approval stages. Null
     * arguments are left out, so unset approval fields are simply absent. EmployeeId and the
     * EmployeeIdFrom/EmployeeIdTo parts are distinct names.
     */
    @Multipart
    @POST("/api/ChangeShift/PostChangeShift")
    Call<ResponseGeneral> changeShift(
            @Header("Authorization") String Auth,
            @Part("ChangeShiftID") RequestBody ChangeShiftID,
            @Part("DateCreated") RequestBody DateCreated,
            @Part("CreatorID") RequestBody CreatorID,
            @Part("Type") RequestBody Type,
            @Part("EmployeeIdFrom") RequestBody EmployeeIdFrom,
            @Part("DateFrom") RequestBody DateFrom,
            @Part("WorkStartFrom") RequestBody WorkStartFrom,
            @Part("WorkEndFrom") RequestBody WorkEndFrom,
            @Part("BreakStartFrom") RequestBody BreakStartFrom,
            @Part("BreakEndFrom") RequestBody BreakEndFrom,
            @Part("EmployeeIdTo") RequestBody EmployeeIdTo,
            @Part("DateTo") RequestBody DateTo,
            @Part("WorkStartTo") RequestBody WorkStartTo,
            @Part("WorkEndTo") RequestBody WorkEndTo,
            @Part("BreakStartTo") RequestBody BreakStartTo,
            @Part("BreakEndTo") RequestBody BreakEndTo,
            @Part("IsApproved") RequestBody IsApproved,
            @Part("ApproverID") RequestBody ApproverID,
            @Part("DateApproved") RequestBody DateApproved,
            @Part("Note") RequestBody Note,
            @Part("IsApproved2") RequestBody IsApproved2,
            @Part("ApproverID2") RequestBody ApproverID2,
            @Part("DateApproved2") RequestBody DateApproved2,
            @Part("Note2") RequestBody Note2,
            @Part("Name") RequestBody Name,
            @Part("EmployeeId") RequestBody EmployeeId
    );

    /**
     * Sends the same User body type as mLoginUser, but to the verification endpoint and with an
     * Authorization header.
     */
    @POST("/api/PostVerifyPassword")
    @Headers({
            "Content-Type: application/json",
            "X-Requested-With: XMLHttpRequest"
    }
    )
    Call<ResponseGeneral> postVerificationUser(
            @Header("Authorization") String Auth,
            @Body User user
    );

    /**
     * Capitalised Companies path, returning ResponseDataCompany.
     */
    @GET("/api/Companies")
    Call<ResponseDataCompany> getCompany(
            @Header("Authorization") String Auth
    );

    /**
     * Approval of a profile change with id and comment parts only; there is no isApprove flag.
     */
    @Multipart
    @POST("/api/RequestEditProfile/ApproveRequest")
    Call<ResponseApproveRejectChangeProfile> approveRequestChangeProfile(
            @Header("Authorization") String tk,
            @Part("id") RequestBody Id,
            @Part("comment") RequestBody Comment
    );

    /**
     * Rejection that mirrors approveRequestChangeProfile. Only the path selects the outcome.
     */
    @Multipart
    @POST("/api/RequestEditProfile/RejectRequest")
    Call<ResponseApproveRejectChangeProfile> rejectRequestChangeProfile(
            @Header("Authorization") String tk,
            @Part("id") RequestBody Id,
            @Part("comment") RequestBody Comment
    );

    /**
     * Attendance-request delete under DeleteRequestAttendance.
     */
    @DELETE("/api/Attendances/DeleteRequestAttendance/{id}")
    Call<ResponseGeneral> deleteRequestAttendance(
            @Path("id") String id,
            @Header("Authorization") String Auth
    );

    /**
     * Deletes a profile change request by id.
     */
    @DELETE("/api/RequestEditProfile/{id}")
    Call<ResponseGeneral> deleteRequestChangeProfile(
            @Path("id") String id,
            @Header("Authorization") String Auth
    );

    /**
     * Deletes a task header. deleteTaskDaily targets the schedule resource.
     */
    @DELETE("/api/TaskHeaders/{id}")
    Call<ResponseGeneral> deleteTask(
            @Path("id") String id,
            @Header("Authorization") String Auth
    );

    /**
     * Deletes a schedule entry under TaskHeaderSchedules.
     */
    @DELETE("/api/TaskHeaderSchedules/{id}")
    Call<ResponseGeneral> deleteTaskDaily(
            @Path("id") String id,
            @Header("Authorization") String Auth
    );

    /**
     * Five text parts for the task detail, then an optional image.
     */
    @Multipart
    @POST("/api/TaskHeaders/EditDetailHeaderTask")
    Call<ResponseGeneral> updateTask(
            @Header("Authorization") String tk,
            @Part("TaskDetailID") RequestBody TaskDetailID,
            @Part("Note") RequestBody Note,
            @Part("Latitude") RequestBody Latitude,
            @Part("Longitude") RequestBody Longitude,
            @Part("Address") RequestBody Address,
            @Part MultipartBody.Part Image
    );

    /**
     * Twelve text parts: the id and type, one part per weekday name as written, the date range,
     * then IsActive.
     */
    @Multipart
    @POST("/api/TaskHeaderSchedules/EditStatus")
    Call<ResponseGeneral> editStatusTask(
            @Header("Authorization") String tk,
            @Part("Id") RequestBody Id,
            @Part("TaskType") RequestBody TaskType,
            @Part("Senin") RequestBody Senin,
            @Part("Selasa") RequestBody Selasa,
            @Part("Rabu") RequestBody Rabu,
            @Part("Kamis") RequestBody Kamis,
            @Part("Jumat") RequestBody Jumat,
            @Part("Sabtu") RequestBody Sabtu,
            @Part("Minggu") RequestBody Minggu,
            @Part("DateStart") RequestBody DateStart,
            @Part("DateEnd") RequestBody DateEnd,
            @Part("IsActive") RequestBody IsActive
    );

    /**
     * The whole PostTask object is serialized as the body, so a single call can carry several task
     * headers.
     */
    @POST("/api/TaskHeaders/PostAddTaskHeaderMultiple")
    @Headers({
            "Content-Type: application/json",
            "X-Requested-With: XMLHttpRequest"
    }
    )
    Call<ResponseGeneral> PostTask(
            @Header("Authorization") String tk,
            @Body PostTask postTask
    );

    /**
     * Schedule counterpart of PostTask, taking a PostTaskSchedule body.
     */
    @POST("/api/TaskHeaderSchedules/PostAddTaskHeaderScheduleMultiple")
    @Headers({
            "Content-Type: application/json",
            "X-Requested-With: XMLHttpRequest"
    }
    )
    Call<ResponseGeneral> PostTaskSchedule(
            @Header("Authorization") String tk,
            @Body PostTaskSchedule postTask
    );

    /**
     * Query-only POST registration.
     */
    @POST("/api/Coaching/MySkillAddEmployee")
    Call<ResponsePostGeneral> RegistrationMySkill(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    @POST("/api/Coaching/PostCoaching")
    Call<ResponseGeneral> PostCoaching(
            @Header("Authorization") String Auth,
            @Body PostCoaching postCoaching
    );

    /**
     * Organization edit: EmployeeOrganizationID followed by four text parts.
     */
    @Multipart
    @POST("/api/RequestEditProfile/EditOrganization")
    Call<ResponseGeneral> mUpdateOrganisasiUpdateProfile(
            @Header("Authorization") String authToken,
            @Part("EmployeeOrganizationID") RequestBody EmployeeOrganizationID,
            @Part("DateStart") RequestBody DateStart,
            @Part("DateEnd") RequestBody DateEnd,
            @Part("Name") RequestBody Name,
            @Part("Description") RequestBody Description
    );

    /**
     * Organization entries for profile editing.
     */
    @GET("/api/RequestEditProfile/Organization")
    Call<ResponseUpdateProfileOrganisasi> mGetRequestOrganisasi(
            @Header("Authorization") String authToken

    );

    /**
     * Add form of the organization request. It sends the same four fields without an id.
     */
    @Multipart
    @POST("/api/RequestEditProfile/AddOrganization")
    Call<ResponseGeneral> mAddOrganisasiUpdateProfile(
            @Header("Authorization") String authToken,
            @Part("DateStart") RequestBody DateStart,
            @Part("DateEnd") RequestBody DateEnd,
            @Part("Name") RequestBody Name,
            @Part("Description") RequestBody Description
    );

    /**
     * Employment entries for profile editing.
     */
    @GET("/api/RequestEditProfile/Employment")
    Call<ResponseJobUpdateProfile> mGetRequestJob(
            @Header("Authorization") String authToken
    );

    /**
     * Employment edit with its id followed by seven text parts.
     */
    @Multipart
    @POST("/api/RequestEditProfile/EditEmployment")
    Call<ResponseGeneral> mEditJobUpdateProfile(
            @Header("Authorization") String authToken,
            @Part("EmployeeEmploymentID") RequestBody EmployeeEmploymentID,
            @Part("DateStart") RequestBody DateStart,
            @Part("DateEnd") RequestBody DateEnd,
            @Part("Company") RequestBody Company,
            @Part("Position") RequestBody Position,
            @Part("JobDescription") RequestBody JobDescription,
            @Part("HeadBoss") RequestBody HeadBoss,
            @Part("ContactNumber") RequestBody ContactNumber
    );

    /**
     * Add form of the employment request, with the same seven fields and no id.
     */
    @Multipart
    @POST("/api/RequestEditProfile/AddEmployment")
    Call<ResponseGeneral> mAddJobUpdateProfile(
            @Header("Authorization") String authToken,
            @Part("DateStart") RequestBody DateStart,
            @Part("DateEnd") RequestBody DateEnd,
            @Part("Company") RequestBody Company,
            @Part("Position") RequestBody Position,
            @Part("JobDescription") RequestBody JobDescription,
            @Part("HeadBoss") RequestBody HeadBoss,
            @Part("ContactNumber") RequestBody ContactNumber
    );

    /**
     * Six text parts then an optional image for a new activity.
     */
    @Multipart
    @POST("/api/Activities")
    Call<ResponseGeneral> mCreateActivites(
            @Header("Authorization") String authToken,
            @Part("EmployeeID") RequestBody EmployeeID,
            @Part("Date") RequestBody Date,
            @Part("Description") RequestBody Description,
            @Part("Latitude") RequestBody Latitude,
            @Part("Longitude") RequestBody Longitude,
            @Part("Address") RequestBody Address,
            @Part MultipartBody.Part Image
    );

    /**
     * Location list read.
     */
    @GET("/api/Employees/GetMultiLocation")
    Call<ResponseGetMultiLocation> getMultiLocation(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    /**
     * Query-only POST that changes the default location.
     */
    @POST("/api/Employees/UpdateDefaultLocation")
    Call<ResponseGeneral> mUpdateDefaultLocation(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    /**
     * Authenticates with a header named token, not Authorization, and uses a path without a
     * leading slash, so it resolves under the base URL's path.
     */
    @GET("token/common/getProvince")
    Call<ResponseGetProvince> mGetProvince(
            @Header("token") String token
    );


    /**
     * Province id substituted into the path, using the same token header as mGetProvince.
     */
    @GET("token/common/getCityByProvinceId/{provinceId}")
    Call<ResponseGetCity> mGetCity(
            @Header("token") String token,
            @Path("provinceId") String provinceId
    );

    /**
     * The relation type fills the path, with the token header.
     */
    @GET("token/common/getRelation/{relationType}")
    Call<ResponseGetRelation> mGetRelationType(
            @Header("token") String token,
            @Path("relationType") String relationType
    );

    /**
     * Posts a PostRiplayPersonal body under the relative token/product path.
     */
    @POST("token/product/riplay/personal")
    Call<ResponseRiplayPersonal> mGetRiplayPersonal(
            @Header("token") String token,
            @Body PostRiplayPersonal data
    );


    /**
     * The ids are primitive ints, so they cannot be null. Each is written as decimal text into its
     * path segment.
     */
    @GET("token/product/riplay/umum/{productid}/{subproductid}")
    Call<ResponseRiplayUmum> mGetRiplayUmum(
            @Header("token") String token,
            @Path("productid") int productId,
            @Path("subproductid") int subProductId
    );

    /**
     * RequestCalculateRate is serialized as the body, together with the static JSON headers and
     * the token header.
     */
    @Headers({
            "Content-Type: application/json",
            "X-Requested-With: XMLHttpRequest"
    }
    )
    @POST("token/product/calculaterate")
    Call<ResponseCalculateRate> mGetCalculateRate(
            @Header("token") String token,
            @Body RequestCalculateRate data
    );

    /**
     * Confirmation post with the same header setup as mGetCalculateRate.
     */
    @Headers({
            "Content-Type: application/json",
            "X-Requested-With: XMLHttpRequest"
    }
    )
    @POST("token/product/confirmTransaction")
    Call<ResponseConfirmTransaction> mPostConfirmTransaction(
            @Header("token") String token,
            @Body PostConfirmTransaction data
    );

    /**
     * Parameterless product info read, authenticated with the token header.
     */
    @GET("token/product/infoProduct")
    Call<ResponseInfoProduct> mGetInfoProduct(
            @Header("token") String token
    );

    /**
     * Recurring insurance list.
     */
    @GET("/api/InsuranceRecurring/Filter")
    Call<ResponseListRecurring> mGetRecurring(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );


    /**
     * Insurance list filter.
     */
    @GET("/api/Insurances/Filter")
    Call<ResponseGetInsurance> mGetInsurance(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );


    /**
     * Insurance detail by id.
     */
    @GET("/api/Insurances/{id}")
    Call<ResponseDetailInsurance> mGetInsuranceID(
            @Header("Authorization") String Auth,
            @Path("id") String id
    );

    /**
     * PostInsurance body sent with the Authorization header rather than the token header.
     */
    @Headers({
            "Content-Type: application/json",
            "X-Requested-With: XMLHttpRequest"
    }
    )
    @POST("/api/Insurances")
    Call<ResponsePostInsurance> mPostInsurance(
            @Header("Authorization") String Auth,
            @Body PostInsurance data
    );

    /**
     * GetQuestioner is serialized as a POST body, even though the method reads data back.
     */
    @Headers({
            "Content-Type: application/json",
            "X-Requested-With: XMLHttpRequest"
    }
    )
    @POST("token/product/getQuestioner")
    Call<ResponseGetQuestioner> mGetQuestioner(
            @Header("token") String token,
            @Body GetQuestioner data
    );

    /**
     * Uses ResponseDisbursement as both the request body and the response type, so one model
     * serves both directions.
     */
    @Headers({
            "Content-Type: application/json",
            "X-Requested-With: XMLHttpRequest"
    }
    )
    @POST("/disbursements")
    Call<ResponseDisbursement> requestDisbursement(
            @Header("Authorization") String Auth,
            @Body ResponseDisbursement data
    );

    /**
     * Disbursement detail by id at the host-rooted /disbursements path.
     */
    @GET("/disbursements/{id}")
    Call<ResponseDisbursement> getDetailTransfer(
            @Header("Authorization") String Auth,
            @Path("id") String id
    );

    /**
     * The ResultDisbursement body is serialized as the request body.
     */
    @Headers({
            "Content-Type: application/json",
            "X-Requested-With: XMLHttpRequest"
    }
    )
    @POST("/api/Reimbursements/MultipleCair")
    Call<ResponseGeneral> CairClaim(
            @Header("Authorization") String Auth,
            @Body ResultDisbursement data
    );


    /**
     * Loan payout with a ResultDisbursementLoan body.
     */
    @Headers({
            "Content-Type: application/json",
            "X-Requested-With: XMLHttpRequest"
    }
    )
    @POST("/api/Loans/Cair")
    Call<ResponseGeneral> CairLoan(
            @Header("Authorization") String Auth,
            @Body ResultDisbursementLoan data
    );

    /**
     * Multiple approval whose body type is ResultRealisasiKasbon.
     */
    @Headers({
            "Content-Type: application/json",
            "X-Requested-With: XMLHttpRequest"
    }
    )
    @POST("/api/Reimbursements/ApproveMultiple")
    Call<ResponseGeneral> MultipleApprove(
            @Header("Authorization") String Auth,
            @Body ResultRealisasiKasbon data
    );

    /**
     * Loan approval that adds amount, installment and loanStartDate parts to the usual triple.
     */
    @Multipart
    @POST("/api/Loans/Approve")
    Call<ResponseGeneral> ApproveLoans(
            @Header("Authorization") String Auth,
            @Part("id") RequestBody Id,
            @Part("isApprove") RequestBody isApprove,
            @Part("comment") RequestBody comment,
            @Part("amount") RequestBody amount,
            @Part("installment") RequestBody Installment,
            @Part("loanStartDate") RequestBody loanStartDate
    );

    /**
     * Single Id part; a null Id leaves the multipart body empty and the call fails.
     */
    @Multipart
    @POST("/api/Reimbursements/CloseKasbon")
    Call<ResponseGeneral> CloseKasbon(
            @Header("Authorization") String Auth,
            @Part("Id") RequestBody Id
    );

    /**
     * Query-only POST that reads bank data back as ResponseKiniGetBank.
     */
    @POST("/api/Ewa/KINIGetBank")
    Call<ResponseKiniGetBank> postKiniGetBank(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    /**
     * Six text parts. Their wire names mix styles, such as fk_bank_id and accn_no next to
     * BankCode, and must be sent exactly as annotated.
     */
    @Multipart
    @POST("/api/Ewa/KINIAddBank")
    Call<ResponsePostGeneral> postKiniAddBank(
            @Header("Authorization") String Auth,
            @Part("EmployeeID") RequestBody EmployeeID,
            @Part("fk_bank_id") RequestBody BankID,
            @Part("accn_no") RequestBody AccnNo,
            @Part("accn_name") RequestBody AccnName,
            @Part("BankCode") RequestBody BankCode,
            @Part("BankName") RequestBody BankName
    );

    /**
     * Transaction filter.
     */
    @GET("/api/Ewa/KINIFilter")
    Call<ResponseKiniTransaction> getKiniTransactionFilter(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    /**
     * Eight text parts then an optional image. Note that the employee part is named employeeID,
     * with a lowercase e.
     */
    @Multipart
    @POST("/api/Reimbursements")
    Call<ResponseCreateReimbursement> mCreateReimburse(
            @Header("Authorization") String Auth,
            @Part("ReimbursementCategoryID") RequestBody ReimbursementCategoryID,
            @Part("Date") RequestBody Date,
            @Part("Amount") RequestBody Amount,
            @Part("Note") RequestBody Note,
            @Part("employeeID") RequestBody employeeID,
            @Part("KasbonID") RequestBody KasbonID,
            @Part("ActivityID") RequestBody ActivityID,
            @Part("KasbonReimbursementCategoryID") RequestBody KasbonReimbursementCategoryID,
            @Part MultipartBody.Part Image
    );

    /**
     * Host-rooted /balance read, outside the /api prefix.
     */
    @GET("/balance")
    Call<ResponseSaldoXendit> getSaldo(
            @Header("Authorization") String Auth
    );

    /**
     * Key read driven by the options map.
     */
    @GET("/api/Xendits/GetKeyXendit")
    Call<ResponseDataKeyXendit> getKeyXendit(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Unauthenticated host-rooted /video read. The options map alone selects the item.
     */
    @GET("/video/detail")
    Call<ResponseDetailContentCoaching> getDetailContentCoaching(
            @QueryMap Map<String, String> options
    );

    /**
     * Unauthenticated read of /video/subcategory.
     */
    @GET("/video/subcategory")
    Call<ResponseContentCoaching> getContentCoaching(
            @QueryMap Map<String, String> options
    );

    /**
     * Unauthenticated /video list.
     */
    @GET("/video")
    Call<ResponseListContentCoaching> getListContentCoaching(
            @QueryMap Map<String, String> options
    );

    /**
     * Parses into ResponseLoginPengguna, the same type as mLoginUser, so permission data can be
     * handled by the same model.
     */
    @GET("/api/Employees/CheckPermission")
    Call<ResponseLoginPengguna> getPermission(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    /**
     * Three text parts. The argument named link fills the Tipe part.
     */
    @POST("/api/Employees/UpdateNotification")
    @Multipart
    Call<ResponseGeneral> UpdateNotif(
            @Header("Authorization") String tk,
            @Part("EmployeeId") RequestBody id,
            @Part("IsTrue") RequestBody isTrue,
            @Part("Tipe") RequestBody link
    );

    /**
     * Multipart POST with no Authorization header, made of three text parts then an optional
     * image.
     */
    @Multipart
    @POST("/api/postservertime")
    Call<ResponseGetServerTimePost> getServerPost(
            @Part("EmployeeID") RequestBody EmployeeID,
            @Part("Latitude") RequestBody Latitude,
            @Part("Longitude") RequestBody Longitude,
            @Part MultipartBody.Part Image
    );

    /**
     * The FormPenilaian body is serialized as JSON-tagged content with the Authorization header.
     */
    @POST("/api/Evaluations")
    @Headers({
            "Content-Type: application/json",
            "X-Requested-With: XMLHttpRequest"
    }
    )
    Call<ResponseGeneral> createEvaluation(
            @Header("Authorization") String tk,
            @Body FormPenilaian data

    );

    /**
     * Evaluation history filter.
     */
    @GET("/api/Evaluations/filter")
    Call<ResponseRiwayatPenilaian> getRiwayatPenilaian(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Information read for evaluations.
     */
    @GET("/api/Evaluations/GetInformation")
    Call<ResponseInformations> getInformation(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Holiday list read.
     */
    @GET("/api/Employees/GetPublicAdditionalHoliday")
    Call<ResponseJadwalKerjaPublicAdditional> getListHolidayPublicAdditional(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Schedule read, with its date selection carried in the query map.
     */
    @GET("/api/Attendances/GetJadwalKerjaByDate")
    Call<ResponseJadwalKerjaOrganisasi> getJadwalKerjaOrganisasi(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * The per-employee organization, employment, education and certificate reads each take a query
     * map and return their own type.
     */
    @GET("/api/EmployeeOrganizations/Employee")
    Call<ResponseOrganizationEmploye> getOrganizationEmploye(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Employment records for one employee.
     */
    @GET("/api/EmployeeEmployments/Employee")
    Call<ResponseJobEmploye> getJobEmploye(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Education records for one employee.
     */
    @GET("/api/EmployeeEducations/Employee")
    Call<ResponseEducationEmploye> getEducationEmploye(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Certificate records for one employee.
     */
    @GET("/api/EmployeeCertificates/Employee")
    Call<ResponseCertificateEmploye> getCertificateEmploye(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Six text parts. The argument JobName fills the Job part, and an EducationLevelID part
     * travels with the relative's details.
     */
    @Multipart
    @POST("/api/RequestEditProfile/AddRelative")
    Call<ResponseGeneral> mAddRelationUpdateProfile(
            @Header("Authorization") String authToken,
            @Part("EducationLevelID") RequestBody EducationLevelID,
            @Part("Relation") RequestBody Relation,
            @Part("Name") RequestBody Name,
            @Part("Dob") RequestBody Dob,
            @Part("Gender") RequestBody Gender,
            @Part("Job") RequestBody JobName
    );

    /**
     * Relatives for one employee.
     */
    @GET("/api/EmployeeRelatives/Employee")
    Call<ResponseRelativeEmploye> getRelativeEmployee(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );


    /**
     * Relatives for profile editing.
     */
    @GET("/api/RequestEditProfile/Relative")
    Call<ResponseRelationUpdateProfile> mGetRequestUpdateRelationProfile(
            @Header("Authorization") String authToken
    );

    /**
     * Edit counterpart of mAddRelationUpdateProfile, with EmployeeRelativeID first. RelationName
     * fills the Relation part.
     */
    @Multipart
    @POST("/api/RequestEditProfile/EditRelative")
    Call<ResponseGeneral> mUpdateRelationUpdateProfile(
            @Header("Authorization") String authToken,
            @Part("EmployeeRelativeID") RequestBody EmployeeRelativeID,
            @Part("EducationLevelID") RequestBody EducationLevelID,
            @Part("Relation") RequestBody RelationName,
            @Part("Name") RequestBody Name,
            @Part("Dob") RequestBody Dob,
            @Part("Gender") RequestBody Gender,
            @Part("Job") RequestBody JobName
    );

    /**
     * Four text parts then an optional image.
     */
    @Multipart
    @POST("/api/reprimands")
    Call<ResponseCreateTeguran> createTeguran(
            @Header("Authorization") String tk,
            @Part("ReprimandCategoryID") RequestBody ReprimandCategoryID,
            @Part("EmployeeID") RequestBody EmployeeID,
            @Part("Date") RequestBody Date,
            @Part("Note") RequestBody Note,
            @Part MultipartBody.Part Image
    );

    /**
     * Holiday calendar read.
     */
    @GET("/api/Employees/GetEmployeeHolidayCalendar")
    Call<ResponseDataHoliday> getListHoliday(
            @Header("Authorization") String Auth,
            @QueryMap Map<String, String> options
    );

    /**
     * Travel filter.
     */
    @GET("/api/OfficialTravels/Filter")
    Call<ResponsePerjalananDinasFilter> getPerjalananDinas(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Travel constants.
     */
    @GET("/api/OfficialTravels/Constanta")
    Call<ResponseConstantaPerjalanDinas> getConstantaPerjalanDinas(
            @Header("Authorization") String tk
    );

    /**
     * Travel-scoped employee search.
     */
    @GET("/api/OfficialTravels/SearchEmployee")
    Call<ResponseFetchEmployee> searchEmpPerjalananDinas(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Serializes the PerjalananDinas object as the body.
     */
    @POST("/api/OfficialTravels/PostAddOfficialTravel")
    @Headers({
            "Content-Type: application/json",
            "X-Requested-With: XMLHttpRequest"
    }
    )
    Call<ResponseCreatePerjalananDinas> createPerjalananDinas(
            @Header("Authorization") String tk,
            @Body PerjalananDinas data
    );

    /**
     * Travel detail by id.
     */
    @GET("/api/OfficialTravels/{id}")
    Call<ResponseDetailPerjalananDinas> getDetailPerjalananDinas(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * Deletes one detail line of a travel by its own id. deletePerjalananDinas removes the whole
     * header.
     */
    @DELETE("/api/OfficialTravels/Detail/{id}")
    Call<ResponseGeneralWithData> deleteItemPerjalanDinas(
            @Header("Authorization") String tk,
            @Path("id") String id
    );

    /**
     * Header delete. Like the line delete, it returns ResponseGeneralWithData.
     */
    @DELETE("/api/OfficialTravels/{id}")
    Call<ResponseGeneralWithData> deletePerjalananDinas(
            @Header("Authorization") String tk,
            @Path("id") String id
    );

    /**
     * Approval with parts named id, IsApprove and Comment. The last two are capitalised, unlike
     * the lowercase names in the other approvals.
     */
    @Multipart
    @POST("/api/OfficialTravels/Approve")
    Call<ResponseGeneralWithData> approvePerjalananDinas(
            @Header("Authorization") String tk,
            @Part("id") RequestBody Id,
            @Part("IsApprove") RequestBody Status,
            @Part("Comment") RequestBody Comment
    );

    /**
     * Single id part; a null id leaves no parts and the call fails.
     */
    @Multipart
    @POST("/api/OfficialTravels/Close")
    Call<ResponseGeneral> closeRealisasiPerjalananDinas(
            @Header("Authorization") String tk,
            @Part("id") RequestBody id
    );

    @POST("/api/OfficialTravels/MultipleApprove")
    Call<ResponseGeneral> approveMultipleItemPerjalanDinas(
            @Header("Authorization") String tk,
            @Body MultipleApprove Approve
    );

    /**
     * The header id part comes first. Each PartMap entry then becomes a part named by its key, and
     * each list element is added as built. A null map, key or value fails the call, while a null
     * list is skipped.
     */
    @Multipart
    @POST("/api/OfficialTravels/PostDetail")
    Call<ResponseGeneralWithData> createRealisasiPerjalananDinas(
            @Header("Authorization") String tk,
            @Part("OfficialTravelHeaderID") RequestBody OfficialTravelHeaderID,
            @PartMap Map<String, RequestBody> fields,
            @Part List<MultipartBody.Part> Image
    );

    /**
     * Approver list. The path has no leading slash, so it resolves under the base URL's path.
     */
    @GET("api/Employees/GetListApprover")
    Call<ResponseDataEmployee> GetListApprover(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );

    /**
     * Co-worker filter on a relative path, parsed into FetchRekanKerja.
     */
    @GET("api/Attendances/GetRekanKerjaFilter")
    Call<FetchRekanKerja> GetListARekanKerja(
            @Header("Authorization") String tk,
            @QueryMap Map<String, String> options
    );
}
