/*
 * Declares the server addresses and the Retrofit service interfaces the app uses to call its
 * backend, one interface per feature area. Each method describes one POST request to a relative
 * path. Retrofit turns an interface into an implementation whose methods return RxJava
 * Observables, so nothing is sent until a caller subscribes, and each subscription sends the
 * request once. Every reply is parsed into a ResponseInfo wrapper whose type argument names the
 * expected payload. Form keys shared by several requests come from constants, so renaming one
 * changes every request that uses it.
 */
package com.veldeVan.liRen.api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.veldeVan.liRen.breed.pojo.BreedPediaInfo;
import com.veldeVan.liRen.breed.pojo.DailyInfo;
import com.veldeVan.liRen.common.pojo.ApptInfo;
import com.veldeVan.liRen.common.pojo.ArticleInfo;
import com.veldeVan.liRen.common.pojo.AvatarInfo;
import com.veldeVan.liRen.common.pojo.DoctorInfo;
import com.veldeVan.liRen.common.pojo.PackageInfo;
import com.veldeVan.liRen.common.pojo.ResponseInfo;
import com.veldeVan.liRen.homepage.appt.pojo.FilterInfo;
import com.veldeVan.liRen.homepage.appt.pojo.PatientInfo;
import com.veldeVan.liRen.homepage.diagnosis.pojo.DeptAndDoctorInfo;
import com.veldeVan.liRen.homepage.diagnosis.pojo.DiseaseInfo;
import com.veldeVan.liRen.homepage.diagnosis.pojo.HotSearchInfo;
import com.veldeVan.liRen.homepage.diagnosis.pojo.ResultInfo;
import com.veldeVan.liRen.homepage.doctor.model.DoctorComment;
import com.veldeVan.liRen.homepage.dynamic.pojo.ActivitiesAndDynamicsInfo;
import com.veldeVan.liRen.homepage.harmony.pojo.FamilyInfo;
import com.veldeVan.liRen.homepage.harmony.pojo.MailInfo;
import com.veldeVan.liRen.homepage.harmony.pojo.ResearchInfo;
import com.veldeVan.liRen.homepage.health.manage.pojo.PunchCardInfo;
import com.veldeVan.liRen.homepage.health.manage.pojo.SelfTestInfo;
import com.veldeVan.liRen.homepage.health.manage.pojo.SuggestionInfo;
import com.veldeVan.liRen.homepage.hospital.summary.pojo.HospitalInfo;
import com.veldeVan.liRen.homepage.hospital.summary.pojo.NoticeInfo;
import com.veldeVan.liRen.homepage.more.function.pojo.NotificationInfo;
import com.veldeVan.liRen.launch.pojo.UpdateInfo;
import com.veldeVan.liRen.login.pojo.UserInfo;
import com.veldeVan.liRen.login.pojo.VerificationInfo;
import com.veldeVan.liRen.me.pojo.ArticleCommentInfo;
import com.veldeVan.liRen.me.pojo.FavoriteInfo;
import com.veldeVan.liRen.me.pojo.MyApptInfo;
import com.veldeVan.liRen.me.pojo.MyApptListInfo;
import com.veldeVan.liRen.me.pojo.ShareInfo;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApiService {
    /**
     * Ends with a slash, which Retrofit requires of a base URL; PUBLIC_URL and UserApi.UPLOAD_URL
     * are built on top of it.
     */
    public final static String BASE_URL = "https://clinic-server.example/";
    /**
     * Has no trailing slash, so anything appended must begin with one, as UPLOAD_URL does:
     * BASE_URL, then public, then /uploads/api/.
     */
    public final static String PUBLIC_URL = BASE_URL + "public";
    /**
     * Holds the same text as BASE_URL but is kept as a separate private root for API_URL.
     */
    private final static String SERVER_ROOT = "https://clinic-server.example/";
    /**
     * Its trailing slash matters: with Retrofit built on API_URL, a path such as advert/homePage
     * resolves to api/advert/homePage under the root instead of replacing the last segment.
     */
    static final String API_URL = SERVER_ROOT + "api/";
    /**
     * Private, yet usable in the nested interfaces' annotations. Nested types can see the
     * enclosing class's private members, and the value is a compile-time constant, which
     * annotation arguments must be.
     */
    private static final String USER_ID_PARAM = "user_id";

    /**
     * A single call that sends the user id and expects a list of ArticleInfo.
     */
    public interface HomePageApi {
        /**
         * Interface fields are implicitly public static final, so each interface's ADVERT_PATH is
         * its own constant; editing one leaves the others on the old prefix.
         */
        String ADVERT_PATH = "advert/";

        @FormUrlEncoded
        @POST(ADVERT_PATH + "homePage")
        Observable<ResponseInfo<List<ArticleInfo>>> getHomePageArticles(@Field(USER_ID_PARAM) CharSequence userId);
    }

    /**
     * Article feeds plus share, favourite and comment calls; the last three address an article
     * through ARTICLE_ID_KEY, so that key is written once.
     */
    public interface ActivityApi {
        String ARTICLE_ID_KEY = "article_id";
        String ADVERT_PATH = "advert/";

        @FormUrlEncoded
        @POST(ADVERT_PATH + "activityDynameic")
        Observable<ResponseInfo<ActivitiesAndDynamicsInfo>> getActivitiesAndDynamics(@Field(USER_ID_PARAM) CharSequence userId);

        /**
         * The payload type is Void, so only the ResponseInfo wrapper itself carries information
         * back to the caller.
         */
        @FormUrlEncoded
        @POST(ADVERT_PATH + "share")
        Observable<ResponseInfo<Void>> shareArticle(@Field(USER_ID_PARAM) CharSequence userId,
                @Field(ARTICLE_ID_KEY) CharSequence articleId);

        /**
         * is_fav is sent as the decimal text of the int, so 1 becomes the string 1.
         * DoctorApi.setFavoriteDoctor and PackageApi.setPackageFavorite use the same field name.
         */
        @FormUrlEncoded
        @POST(ADVERT_PATH + "articleCollect")
        Observable<ResponseInfo<Void>> collectArticle(@Field(USER_ID_PARAM) CharSequence userId,
                @Field(ARTICLE_ID_KEY) CharSequence articleId, @Field("is_fav") int isFav);

        /**
         * The comment text goes under the content key, the same key feedback and mail calls use.
         */
        @FormUrlEncoded
        @POST(ADVERT_PATH + "articleComment")
        Observable<ResponseInfo<Void>> commentArticle(@Field(USER_ID_PARAM) CharSequence userId,
                @Field(ARTICLE_ID_KEY) CharSequence articleId, @Field("content") CharSequence commentContent);

        /**
         * The four category feeds differ only in the numbered path segment, article1 to article4.
         * Each sends just the user id and expects an ArrayList, so swapping path numbers swaps the
         * categories callers receive.
         */
        @FormUrlEncoded
        @POST(ADVERT_PATH + "article1")
        Observable<ResponseInfo<ArrayList<ArticleInfo>>> getFuYouArticles(@Field(USER_ID_PARAM) CharSequence userId);

        @FormUrlEncoded
        @POST(ADVERT_PATH + "article2")
        Observable<ResponseInfo<ArrayList<ArticleInfo>>> getJianKangArticles(@Field(USER_ID_PARAM) CharSequence userId);

        @FormUrlEncoded
        @POST(ADVERT_PATH + "article3")
        Observable<ResponseInfo<ArrayList<ArticleInfo>>> getMeiRongArticles(@Field(USER_ID_PARAM) CharSequence userId);

        @FormUrlEncoded
        @POST(ADVERT_PATH + "article4")
        Observable<ResponseInfo<ArrayList<ArticleInfo>>> getChangShiArticles(@Field(USER_ID_PARAM) CharSequence userId);

        /**
         * Follows the same shape. GestationApi uses article5 to article8 and ArticleListApi uses
         * article14, so each numbered segment belongs to exactly one method in this file.
         */
        @FormUrlEncoded
        @POST(ADVERT_PATH + "article13")
        Observable<ResponseInfo<ArrayList<ArticleInfo>>> getPediaBannerArticles(@Field(USER_ID_PARAM) CharSequence userId);
    }

    public interface ArticleListApi {
        String ADVERT_PATH = "advert/";

        @POST(ADVERT_PATH + "article14")
        Observable<ResponseInfo<ArrayList<ArticleInfo>>> getFeaturedArticles();
    }

    /**
     * Doctor ids travel as text under DOCTOR_ID_KEY, while getDoctors filters by int department
     * and title ids.
     */
    public interface DoctorApi {
        String DOCTOR_ID_KEY = "doctor_id";
        String DOCTOR_PATH = "doctor/";

        /**
         * Department and title lists both come back as FilterInfo lists, from findDept and
         * findTitle.
         */
        @POST(DOCTOR_PATH + "findDept")
        Observable<ResponseInfo<List<FilterInfo>>> getDepartments();

        @FormUrlEncoded
        @POST(DOCTOR_PATH + "doctorComment")
        Observable<ResponseInfo<List<DoctorComment>>> getDoctorComments(@Field(DOCTOR_ID_KEY) CharSequence doctorId);

        /**
         * deptId and titleId are sent as the decimal text of the ints, alongside the user id. Keys
         * are sent verbatim, so these camel-case names must stay as written.
         */
        @FormUrlEncoded
        @POST(DOCTOR_PATH + "findDoctor")
        Observable<ResponseInfo<List<DoctorInfo>>> getDoctors(@Field(USER_ID_PARAM) CharSequence userId,
                @Field("deptId") int departmentId, @Field("titleId") int titleId);

        @FormUrlEncoded
        @POST(DOCTOR_PATH + "doctor")
        Observable<ResponseInfo<DoctorInfo>> getDoctor(@Field(USER_ID_PARAM) CharSequence userId,
                @Field(DOCTOR_ID_KEY) CharSequence doctorId);

        @POST(DOCTOR_PATH + "findTitle")
        Observable<ResponseInfo<List<FilterInfo>>> getTitles();

        /**
         * Uses the same is_fav pattern as collectArticle, keyed by doctor instead of article.
         */
        @FormUrlEncoded
        @POST(DOCTOR_PATH + "collect")
        Observable<ResponseInfo<Void>> setFavoriteDoctor(@Field(USER_ID_PARAM) CharSequence userId,
                @Field(DOCTOR_ID_KEY) CharSequence doctorId, @Field("is_fav") int isFav);
    }

    public interface GestationApi {
        String ADVERT_PATH = "advert/";

        /**
         * The only call in this interface that sends no user id. The int day goes out as decimal
         * text, and the reply is a single DailyInfo.
         */
        @FormUrlEncoded
        @POST(ADVERT_PATH + "gestate")
        Observable<ResponseInfo<DailyInfo>> getGestateDaily(@Field("day") int day);

        @FormUrlEncoded
        @POST(ADVERT_PATH + "gestateArticle")
        Observable<ResponseInfo<BreedPediaInfo>> getGestateArticle(@Field(USER_ID_PARAM) CharSequence userId);

        /**
         * article5 to article8 mirror ActivityApi's numbered feeds: the user id goes in and an
         * ArrayList of ArticleInfo comes out.
         */
        @FormUrlEncoded
        @POST(ADVERT_PATH + "article5")
        Observable<ResponseInfo<ArrayList<ArticleInfo>>> getBeiYunArticles(@Field(USER_ID_PARAM) CharSequence userId);

        @FormUrlEncoded
        @POST(ADVERT_PATH + "article6")
        Observable<ResponseInfo<ArrayList<ArticleInfo>>> getHuaiYunArticles(@Field(USER_ID_PARAM) CharSequence userId);

        @FormUrlEncoded
        @POST(ADVERT_PATH + "article7")
        Observable<ResponseInfo<ArrayList<ArticleInfo>>> getChanHouArticles(@Field(USER_ID_PARAM) CharSequence userId);

        @FormUrlEncoded
        @POST(ADVERT_PATH + "article8")
        Observable<ResponseInfo<ArrayList<ArticleInfo>>> getYuErArticles(@Field(USER_ID_PARAM) CharSequence userId);
    }

    public interface HealthApi {
        String HEALTH_PATH = "health/";

        @POST(HEALTH_PATH + "healthTest")
        Observable<ResponseInfo<ArrayList<SelfTestInfo>>> getHealthTests();

        /**
         * The payload is a bare Long, while getHealthFile takes its time as text, so any
         * conversion between the two happens in the caller.
         */
        @FormUrlEncoded
        @POST(HEALTH_PATH + "healthFileTime")
        Observable<ResponseInfo<Long>> getHealthFileTime(@Field(USER_ID_PARAM) CharSequence userId);

        @FormUrlEncoded
        @POST(HEALTH_PATH + "healthFile")
        Observable<ResponseInfo<PunchCardInfo>> getHealthFile(@Field(USER_ID_PARAM) CharSequence userId,
                @Field("time") CharSequence date);

        /**
         * The six ints map by position to item_0 through item_5. Parameter order is the only link
         * between meaning and key, so reordering arguments at a call site silently swaps answers.
         * The reply is a PunchCardInfo, the same type getHealthFile returns.
         */
        @FormUrlEncoded
        @POST(HEALTH_PATH + "punchCard")
        Observable<ResponseInfo<PunchCardInfo>> submitPunchCard(@Field(USER_ID_PARAM) CharSequence userId,
                @Field("item_0") int breakfastItem, @Field("item_1") int waterItem,
                @Field("item_2") int exerciseItem, @Field("item_3") int restItem,
                @Field("item_4") int emotionItem, @Field("item_5") int sleepItem);

        @FormUrlEncoded
        @POST(HEALTH_PATH + "testSummarize")
        Observable<ResponseInfo<SuggestionInfo>> submitTestSummary(
                @Field(USER_ID_PARAM) CharSequence userId,
                @FieldMap Map<String, String> optionMap);
    }

    public interface VersionApi {
        String VERSIONING_PATH = "versioning/";

        /**
         * Takes no parameters and expects a list of UpdateInfo rather than a single entry.
         */
        @POST(VERSIONING_PATH + "checkUpdate")
        Observable<ResponseInfo<List<UpdateInfo>>> checkUpdate();
    }

    public interface UserApi {
        /**
         * An absolute address outside the relative user/ paths. PUBLIC_URL lacks a trailing slash,
         * so the leading slash here is what separates public from uploads.
         */
        String UPLOAD_URL = ApiService.PUBLIC_URL + "/uploads/api/";

        String USER_PATH = "user/";

        /**
         * registerPhone and findId both send only the number under mobile and reply with a plain
         * String.
         */
        @FormUrlEncoded
        @POST(USER_PATH + "isPhoneNo")
        Observable<ResponseInfo<String>> registerPhone(@Field("mobile") CharSequence phoneNumber);

        @FormUrlEncoded
        @POST(USER_PATH + "phoneNoSeekId")
        Observable<ResponseInfo<String>> findId(@Field("mobile") CharSequence phoneNumber);

        /**
         * Sends the phone number and password as form fields and parses a UserInfo from the reply.
         */
        @FormUrlEncoded
        @POST(USER_PATH + "login")
        Observable<ResponseInfo<UserInfo>> login(@Field("mobile") CharSequence phoneNumber,
                @Field("password") CharSequence password);

        @FormUrlEncoded
        @POST(USER_PATH + "regist")
        Observable<ResponseInfo<Void>> registerUser(@Field(USER_ID_PARAM) CharSequence userId,
                @Field("username") CharSequence userName, @Field("citizen_id_no") CharSequence idNumber,
                @Field("age") CharSequence age, @Field("inviter_id") CharSequence inviterId);

        /**
         * Both password and repassword are sent as given; nothing here compares them.
         */
        @FormUrlEncoded
        @POST(USER_PATH + "registerPassword")
        Observable<ResponseInfo<Void>> registerPassword(@Field(USER_ID_PARAM) CharSequence userId,
                @Field("password") CharSequence password, @Field("repassword") CharSequence confirmPassword);

        /**
         * sendRegisterCode and requestPasswordReset both reply with a VerificationInfo, the type
         * AppPreferences stores as a phone number plus a code.
         */
        @FormUrlEncoded
        @POST(USER_PATH + "registPhoneNo")
        Observable<ResponseInfo<VerificationInfo>> sendRegisterCode(@Field("mobile") CharSequence phoneNumber);

        @FormUrlEncoded
        @POST(USER_PATH + "forgetPwd")
        Observable<ResponseInfo<VerificationInfo>> requestPasswordReset(@Field("mobile") CharSequence phoneNumber);

        @FormUrlEncoded
        @POST(USER_PATH + "personalData")
        Observable<ResponseInfo<UserInfo>> getPersonalData(@Field(USER_ID_PARAM) CharSequence userId);

        @Multipart
        @POST(USER_PATH + "avatar")
        Observable<ResponseInfo<AvatarInfo>> uploadAvatar(@Part(USER_ID_PARAM) RequestBody userId, @Part MultipartBody.Part avatar);

        @FormUrlEncoded
        @POST(USER_PATH + "myCollect")
        Observable<ResponseInfo<FavoriteInfo>> getMyFavorites(@Field(USER_ID_PARAM) CharSequence userId);

        @FormUrlEncoded
        @POST(USER_PATH + "myComment")
        Observable<ResponseInfo<ArrayList<ArticleCommentInfo>>> getMyComments(@Field(USER_ID_PARAM) CharSequence userId);

        /**
         * Addresses the appointment only by appt_id, with no user id; is_cancelled is sent as the
         * int's decimal text.
         */
        @FormUrlEncoded
        @POST(USER_PATH + "cancelAppt")
        Observable<ResponseInfo<Void>> cancelAppt(@Field("appt_id") CharSequence apptId,
                @Field("is_cancelled") int isCancelled);

        @FormUrlEncoded
        @POST(USER_PATH + "myAppt")
        Observable<ResponseInfo<MyApptListInfo>> getMyAppts(@Field(USER_ID_PARAM) CharSequence userId);

        /**
         * Returns a list even though a single appt_id is sent.
         */
        @FormUrlEncoded
        @POST(USER_PATH + "apptDetails")
        Observable<ResponseInfo<List<MyApptInfo>>> getApptInfo(@Field("appt_id") CharSequence apptId);

        @FormUrlEncoded
        @POST(USER_PATH + "feedback")
        Observable<ResponseInfo<Void>> submitFeedback(@Field(USER_ID_PARAM) CharSequence userId,
                @Field("content") CharSequence feedbackContent);

        /**
         * The float score is sent as its decimal text, so 4.5f becomes 4.5. doctor_id is a literal
         * key here rather than DoctorApi.DOCTOR_ID_KEY, so changing that constant does not affect
         * this call.
         */
        @FormUrlEncoded
        @POST(USER_PATH + "evaluateAppt")
        Observable<ResponseInfo<Void>> evaluateAppt(@Field(USER_ID_PARAM) CharSequence userId,
                @Field("doctor_id") CharSequence doctorId, @Field("content") CharSequence comment,
                @Field("appt_id") CharSequence apptId, @Field("score") float score);

        @FormUrlEncoded
        @POST(USER_PATH + "articleShare")
        Observable<ResponseInfo<List<ShareInfo>>> getArticleShare(@Field(USER_ID_PARAM) CharSequence userId);

        /**
         * Sends the same inviter_id key that registerUser includes.
         */
        @FormUrlEncoded
        @POST(USER_PATH + "inviterId")
        Observable<ResponseInfo<Void>> bindInviter(@Field(USER_ID_PARAM) CharSequence userId,
                @Field("inviter_id") CharSequence inviterId);
    }

    public interface MailApi {
        String ADVERT_PATH = "advert/";

        @POST(ADVERT_PATH + "family")
        Observable<ResponseInfo<ArrayList<FamilyInfo>>> getFamilies();

        @FormUrlEncoded
        @POST(ADVERT_PATH + "hospitalWrite")
        Observable<ResponseInfo<Void>> writeHospitalFeedback(@Field(USER_ID_PARAM) CharSequence userId,
                @Field("content") CharSequence content);

        /**
         * The recipient name goes under the title key, not under a name key.
         */
        @FormUrlEncoded
        @POST(ADVERT_PATH + "thxMail")
        Observable<ResponseInfo<Void>> sendThanksMail(@Field(USER_ID_PARAM) CharSequence userId,
                @Field("title") CharSequence recipientName, @Field("content") CharSequence content);

        /**
         * The outpatient and hospitalized surveys post to satisfaction and satisfaction_s with the
         * same shape: the user id plus one field per map entry. Their questions come from the
         * matching satisfactionQuestion paths below.
         */
        @FormUrlEncoded
        @POST(ADVERT_PATH + "satisfaction")
        Observable<ResponseInfo<Void>> submitOutpatientSatisfaction(
                @Field(USER_ID_PARAM) CharSequence userId,
                @FieldMap Map<String, String> replyMap);

        @POST(ADVERT_PATH + "hospitalMail")
        Observable<ResponseInfo<List<MailInfo>>> getHospitalMails();

        @FormUrlEncoded
        @POST(ADVERT_PATH + "satisfaction_s")
        Observable<ResponseInfo<Void>> submitHospitalizedSatisfaction(
                @Field(USER_ID_PARAM) CharSequence userId,
                @FieldMap Map<String, String> replyMap);

        @POST(ADVERT_PATH + "satisfactionQuestion")
        Observable<ResponseInfo<ArrayList<ResearchInfo>>> getOutpatientSatisfactionQuestions();

        @POST(ADVERT_PATH + "satisfactionQuestion_s")
        Observable<ResponseInfo<ArrayList<ResearchInfo>>> getHospitalizedSatisfactionQuestions();

    }

    public interface ControlApi {
        String CONTRO_PATH = "contro/";

        @POST(CONTRO_PATH + "diseases")
        Observable<ResponseInfo<List<DiseaseInfo>>> getDiseases();

        /**
         * keyword is the only field, so search is not tied to a user, unlike getDeptDetails and
         * getDiseaseReferral.
         */
        @FormUrlEncoded
        @POST(CONTRO_PATH + "search")
        Observable<ResponseInfo<ResultInfo>> search(@Field("keyword") CharSequence keyword);

        @POST(CONTRO_PATH + "hot_search")
        Observable<ResponseInfo<List<HotSearchInfo>>> getHotSearches();

        @FormUrlEncoded
        @POST(CONTRO_PATH + "deptDetails")
        Observable<ResponseInfo<DeptAndDoctorInfo>> getDeptDetails(@Field(USER_ID_PARAM) CharSequence userId,
                @Field("dept_id") CharSequence deptId);

        /**
         * getDiseases returns a list of DiseaseInfo, while this call returns one DiseaseInfo for
         * the given disease_id.
         */
        @FormUrlEncoded
        @POST(CONTRO_PATH + "diseaseReferral")
        Observable<ResponseInfo<DiseaseInfo>> getDiseaseReferral(@Field(USER_ID_PARAM) CharSequence userId,
                @Field("disease_id") CharSequence diseaseId);
    }

    /**
     * Uses the same doctor/ prefix as DoctorApi, declared again as its own constant. Patient ids
     * travel under PATIENT_ID_KEY.
     */
    public interface PatientApi {
        String DOCTOR_PATH = "doctor/";
        String PATIENT_ID_KEY = "patient_id";

        @FormUrlEncoded
        @POST(DOCTOR_PATH + "orderJzr")
        Observable<ResponseInfo<PatientInfo>> getDefaultPatient(@Field(USER_ID_PARAM) CharSequence userId);

        /**
         * Sends visit_id and patient_id but no user id, and answers with an ApptInfo.
         */
        @FormUrlEncoded
        @POST(DOCTOR_PATH + "orderSucceed")
        Observable<ResponseInfo<ApptInfo>> createAppointment(@Field("visit_id") CharSequence visitId,
                @Field(PATIENT_ID_KEY) CharSequence patientId);

        /**
         * The default flag goes under is_defualt here but under defualt in addPatient. Keys are
         * sent verbatim, so each call must keep its own key.
         */
        @FormUrlEncoded
        @POST(DOCTOR_PATH + "defaultjzrId")
        Observable<ResponseInfo<Void>> setDefaultPatient(@Field(USER_ID_PARAM) CharSequence userId,
                @Field(PATIENT_ID_KEY) CharSequence patientId, @Field("is_defualt") int isDefault);

        @FormUrlEncoded
        @POST(DOCTOR_PATH + "addPatient")
        Observable<ResponseInfo<Void>> addPatient(@Field(USER_ID_PARAM) CharSequence userId,
                @Field("name") CharSequence patientName, @Field("citizen_id_no") CharSequence citizenId,
                @Field("phone_no") CharSequence phoneNumber, @Field("defualt") int isDefault);

        @FormUrlEncoded
        @POST(DOCTOR_PATH + "selectJzr")
        Observable<ResponseInfo<List<PatientInfo>>> getPatients(@Field(USER_ID_PARAM) CharSequence userId);

        /**
         * Updating the phone number and deleting a patient both address the patient by id alone,
         * with no user id.
         */
        @FormUrlEncoded
        @POST(DOCTOR_PATH + "jzrPhone")
        Observable<ResponseInfo<Void>> updatePhoneNumber(@Field(PATIENT_ID_KEY) CharSequence patientId,
                @Field("phone_no") CharSequence phoneNumber);

        @FormUrlEncoded
        @POST(DOCTOR_PATH + "deleteJzr")
        Observable<ResponseInfo<Void>> deletePatient(@Field(PATIENT_ID_KEY) CharSequence patientId);
    }

    /**
     * Three parameterless calls. FAQ and notes share the NoticeInfo type, so only the path tells
     * them apart.
     */
    public interface NoticeApi {
        String ADVERT_PATH = "advert/";

        @POST(ADVERT_PATH + "faq")
        Observable<ResponseInfo<List<NoticeInfo>>> getFaq();

        @POST(ADVERT_PATH + "note")
        Observable<ResponseInfo<List<NoticeInfo>>> getNotes();

        @POST(ADVERT_PATH + "hospitalSummary")
        Observable<ResponseInfo<List<HospitalInfo>>> getHospitalSummary();
    }

    public interface ReminderApi {
        String ADVERT_PATH = "advert/";
        String REMIND_ID_KEY = "remind_id";

        @FormUrlEncoded
        @POST(ADVERT_PATH + "jzTixing")
        Observable<ResponseInfo<ArrayList<NotificationInfo>>> getReminders(@Field(USER_ID_PARAM) CharSequence userId);

        /**
         * The timestamp goes out as the long's decimal text, so 1000L becomes 1000. The Integer
         * payload has the same type as the int remind_id that updateReminder and deleteReminder
         * send.
         */
        @FormUrlEncoded
        @POST(ADVERT_PATH + "tjTixing")
        Observable<ResponseInfo<Integer>> addReminder(@Field(USER_ID_PARAM) CharSequence userId,
                @Field("timestamp") long millis, @Field("remark") CharSequence reminderText);

        @FormUrlEncoded
        @POST(ADVERT_PATH + "bjTixing")
        Observable<ResponseInfo<Void>> updateReminder(@Field(REMIND_ID_KEY) int reminderId,
                @Field("timestamp") long remindMillis, @Field("remark") CharSequence reminderText);

        @FormUrlEncoded
        @POST(ADVERT_PATH + "deleteTixing")
        Observable<ResponseInfo<Void>> deleteReminder(@Field(REMIND_ID_KEY) int reminderId);
    }

    public interface PackageApi {
        String ADVERT_PATH = "advert/";
        String PACKAGE_ID_KEY = "package_id";

        /**
         * The list and single-package calls both send the user id; getPackage adds package_id
         * under PACKAGE_ID_KEY.
         */
        @FormUrlEncoded
        @POST(ADVERT_PATH + "packageList")
        Observable<ResponseInfo<ArrayList<PackageInfo>>> getPackageList(@Field(USER_ID_PARAM) CharSequence userId);

        @FormUrlEncoded
        @POST(ADVERT_PATH + "package")
        Observable<ResponseInfo<PackageInfo>> getPackage(@Field(USER_ID_PARAM) CharSequence userId,
                @Field(PACKAGE_ID_KEY) CharSequence packageId);

        /**
         * Uses the same is_fav pattern as collectArticle and setFavoriteDoctor, keyed by package.
         */
        @FormUrlEncoded
        @POST(ADVERT_PATH + "packageFav")
        Observable<ResponseInfo<Void>> setPackageFavorite(@Field(USER_ID_PARAM) CharSequence userId,
                @Field(PACKAGE_ID_KEY) CharSequence packageId, @Field("is_fav") int isFav);
    }

    /**
     * Holds an absolute page address that is not a Retrofit path and is not built from BASE_URL;
     * it is used as is.
     */
    public interface ChatLinks { // chat links
        String CHAT_URL = "http://kfx.zoossoft.cn/LR/Chatpre.aspx?id=YOUR_CHAT_ID";
    }
}
