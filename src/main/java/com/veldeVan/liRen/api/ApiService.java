package com.veldeVan.liRen.api;

import a.a.x;

import c.ad;
import c.y;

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

import e.c.q;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApiService {
    public final static String BASE_URL = "http://clinic-server.example/";
    public final static String PUBLIC_URL = BASE_URL + "public";
    private final static String SERVER_ROOT = "http://clinic-server.example/";
    static final String API_URL = SERVER_ROOT + "api/";
    private static final String USER_ID_PARAM = "user_id";

    public interface HomePageApi {
        String ADVERT_PATH = "advert/";

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "homePage")
        x<ResponseInfo<List<ArticleInfo>>> getHomePageArticles(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);
    }

    public interface ActivityApi {
        String ARTICLE_ID_KEY = "article_id";
        String ADVERT_PATH = "advert/";

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "activityDynameic")
        x<ResponseInfo<ActivitiesAndDynamicsInfo>> getActivitiesAndDynamics(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "share")
        x<ResponseInfo<Void>> shareArticle(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = ARTICLE_ID_KEY) CharSequence articleId);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "articleCollect")
        x<ResponseInfo<Void>> collectArticle(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = ARTICLE_ID_KEY) CharSequence articleId, @e.c.c_2(a = "is_fav") int isFav);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "articleComment")
        x<ResponseInfo<Void>> commentArticle(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = ARTICLE_ID_KEY) CharSequence articleId, @e.c.c_2(a = "content") CharSequence commentContent);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "article1")
        x<ResponseInfo<ArrayList<ArticleInfo>>> getArticles1(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "article2")
        x<ResponseInfo<ArrayList<ArticleInfo>>> getArticles2(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "article3")
        x<ResponseInfo<ArrayList<ArticleInfo>>> getArticles3(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "article4")
        x<ResponseInfo<ArrayList<ArticleInfo>>> getArticles4(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "article13")
        x<ResponseInfo<ArrayList<ArticleInfo>>> getArticles13(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);
    }

    public interface ArticleListApi {
        String ADVERT_PATH = "advert/";

        @e.c.o(a = ADVERT_PATH + "article14")
        x<ResponseInfo<ArrayList<ArticleInfo>>> getFeaturedArticles();
    }

    public interface DoctorApi {
        String DOCTOR_ID_KEY = "doctor_id";
        String DOCTOR_PATH = "doctor/";

        @e.c.o(a = DOCTOR_PATH + "findDept")
        x<ResponseInfo<List<FilterInfo>>> getDepartments();

        @e.c.e_2
        @e.c.o(a = DOCTOR_PATH + "doctorComment")
        x<ResponseInfo<List<DoctorComment>>> getDoctorComments(@e.c.c_2(a = DOCTOR_ID_KEY) CharSequence doctorId);

        @e.c.e_2
        @e.c.o(a = DOCTOR_PATH + "findDoctor")
        x<ResponseInfo<List<DoctorInfo>>> findDoctors(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = "deptId") int departmentId, @e.c.c_2(a = "titleId") int titleId);

        @e.c.e_2
        @e.c.o(a = DOCTOR_PATH + "doctor")
        x<ResponseInfo<DoctorInfo>> getDoctor(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = DOCTOR_ID_KEY) CharSequence doctorId);

        @e.c.o(a = DOCTOR_PATH + "findTitle")
        x<ResponseInfo<List<FilterInfo>>> getTitles();

        @e.c.e_2
        @e.c.o(a = DOCTOR_PATH + "collect")
        x<ResponseInfo<Void>> setDoctorFavorite(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = DOCTOR_ID_KEY) CharSequence doctorId, @e.c.c_2(a = "is_fav") int isFav);
    }

    public interface GestationApi {
        String ADVERT_PATH = "advert/";

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "gestate")
        x<ResponseInfo<DailyInfo>> getGestateDaily(@e.c.c_2(a = "day") int day);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "gestateArticle")
        x<ResponseInfo<BreedPediaInfo>> getGestateArticle(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "article5")
        x<ResponseInfo<ArrayList<ArticleInfo>>> getArticles5(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "article6")
        x<ResponseInfo<ArrayList<ArticleInfo>>> getArticles6(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "article7")
        x<ResponseInfo<ArrayList<ArticleInfo>>> getArticles7(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "article8")
        x<ResponseInfo<ArrayList<ArticleInfo>>> getArticles8(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);
    }

    public interface HealthApi {
        String HEALTH_PATH = "health/";

        @e.c.o(a = HEALTH_PATH + "healthTest")
        x<ResponseInfo<ArrayList<SelfTestInfo>>> getHealthTests();

        @e.c.e_2
        @e.c.o(a = HEALTH_PATH + "healthFileTime")
        x<ResponseInfo<Long>> getHealthFileTime(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = HEALTH_PATH + "healthFile")
        x<ResponseInfo<PunchCardInfo>> getHealthFile(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = "time") CharSequence timeSeq);

        @e.c.e_2
        @e.c.o(a = HEALTH_PATH + "punchCard")
        x<ResponseInfo<PunchCardInfo>> submitPunchCard(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = "item_0") int itemIndex0, @e.c.c_2(a = "item_1") int itemIndex1,
                @e.c.c_2(a = "item_2") int itemIndex2, @e.c.c_2(a = "item_3") int itemIndex3,
                @e.c.c_2(a = "item_4") int itemIndex4, @e.c.c_2(a = "item_5") int itemIndex5);

        @e.c.e_2
        @e.c.o(a = HEALTH_PATH + "testSummarize")
        x<ResponseInfo<SuggestionInfo>> submitTestSummary(
                @e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.d_2 Map<String, String> optionMap);
    }

    public interface VersionApi {
        String VERSIONING_PATH = "versioning/";

        @e.c.o(a = VERSIONING_PATH + "checkUpdate")
        x<ResponseInfo<List<UpdateInfo>>> checkUpdate();
    }

    public interface UserApi {
        String UPLOAD_URL = ApiService.PUBLIC_URL + "/uploads/api/";

        String USER_PATH = "user/";

        @e.c.e_2
        @e.c.o(a = USER_PATH + "isPhoneNo")
        x<ResponseInfo<String>> isPhoneRegistered(@e.c.c_2(a = "mobile") CharSequence phoneNumber);

        @e.c.e_2
        @e.c.o(a = USER_PATH + "phoneNoSeekId")
        x<ResponseInfo<String>> findId(@e.c.c_2(a = "mobile") CharSequence phoneNumber);

        @e.c.e_2
        @e.c.o(a = USER_PATH + "login")
        x<ResponseInfo<UserInfo>> login(@e.c.c_2(a = "mobile") CharSequence phoneNumber,
                @e.c.c_2(a = "password") CharSequence password);

        @e.c.e_2
        @e.c.o(a = USER_PATH + "regist")
        x<ResponseInfo<Void>> registerUser(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = "username") CharSequence userName, @e.c.c_2(a = "citizen_id_no") CharSequence idNumber,
                @e.c.c_2(a = "age") CharSequence age, @e.c.c_2(a = "inviter_id") CharSequence inviterId);

        @e.c.e_2
        @e.c.o(a = USER_PATH + "registerPassword")
        x<ResponseInfo<Void>> registerPassword(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = "password") CharSequence password, @e.c.c_2(a = "repassword") CharSequence confirmPassword);

        @e.c.e_2
        @e.c.o(a = USER_PATH + "registPhoneNo")
        x<ResponseInfo<VerificationInfo>> sendRegisterCode(@e.c.c_2(a = "mobile") CharSequence phoneNumber);

        @e.c.e_2
        @e.c.o(a = USER_PATH + "forgetPwd")
        x<ResponseInfo<VerificationInfo>> requestPasswordReset(@e.c.c_2(a = "mobile") CharSequence phoneNumber);

        @e.c.e_2
        @e.c.o(a = USER_PATH + "personalData")
        x<ResponseInfo<UserInfo>> getPersonalData(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.l
        @e.c.o(a = USER_PATH + "avatar")
        x<ResponseInfo<AvatarInfo>> uploadAvatar(@q(a = USER_ID_PARAM) ad userId, @q y.b_2 avatar);

        @e.c.e_2
        @e.c.o(a = USER_PATH + "myCollect")
        x<ResponseInfo<FavoriteInfo>> getMyFavorites(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = USER_PATH + "myComment")
        x<ResponseInfo<ArrayList<ArticleCommentInfo>>> getMyComments(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = USER_PATH + "cancelAppt")
        x<ResponseInfo<Void>> cancelAppt(@e.c.c_2(a = "appt_id") CharSequence apptId,
                @e.c.c_2(a = "is_cancelled") int isCancelled);

        @e.c.e_2
        @e.c.o(a = USER_PATH + "myAppt")
        x<ResponseInfo<MyApptListInfo>> getMyAppts(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = USER_PATH + "apptDetails")
        x<ResponseInfo<List<MyApptInfo>>> getApptDetails(@e.c.c_2(a = "appt_id") CharSequence apptId);

        @e.c.e_2
        @e.c.o(a = USER_PATH + "feedback")
        x<ResponseInfo<Void>> submitFeedback(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = "content") CharSequence feedbackContent);

        @e.c.e_2
        @e.c.o(a = USER_PATH + "evaluateAppt")
        x<ResponseInfo<Void>> evaluateAppt(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = "doctor_id") CharSequence doctorId, @e.c.c_2(a = "content") CharSequence comment,
                @e.c.c_2(a = "appt_id") CharSequence apptId, @e.c.c_2(a = "score") float score);

        @e.c.e_2
        @e.c.o(a = USER_PATH + "articleShare")
        x<ResponseInfo<List<ShareInfo>>> getArticleShare(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = USER_PATH + "inviterId")
        x<ResponseInfo<Void>> bindInviter(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = "inviter_id") CharSequence inviterId);
    }

    public interface MailApi {
        String ADVERT_PATH = "advert/";

        @e.c.o(a = ADVERT_PATH + "family")
        x<ResponseInfo<ArrayList<FamilyInfo>>> getFamilies();

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "hospitalWrite")
        x<ResponseInfo<Void>> writeHospitalFeedback(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = "content") CharSequence content);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "thxMail")
        x<ResponseInfo<Void>> sendThanksMail(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = "title") CharSequence recipientName, @e.c.c_2(a = "content") CharSequence content);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "satisfaction")
        x<ResponseInfo<Void>> submitSatisfaction(
                @e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.d_2 Map<String, String> replyMap);

        @e.c.o(a = ADVERT_PATH + "hospitalMail")
        x<ResponseInfo<List<MailInfo>>> getHospitalMails();

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "satisfaction_s")
        x<ResponseInfo<Void>> submitSatisfactionS(
                @e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.d_2 Map<String, String> replyMap);

        @e.c.o(a = ADVERT_PATH + "satisfactionQuestion")
        x<ResponseInfo<ArrayList<ResearchInfo>>> getSatisfactionQuestions();

        @e.c.o(a = ADVERT_PATH + "satisfactionQuestion_s")
        x<ResponseInfo<ArrayList<ResearchInfo>>> getSatisfactionQuestionsS();

    }

    public interface ControlApi {
        String CONTRO_PATH = "contro/";

        @e.c.o(a = CONTRO_PATH + "diseases")
        x<ResponseInfo<List<DiseaseInfo>>> getDiseases();

        @e.c.e_2
        @e.c.o(a = CONTRO_PATH + "search")
        x<ResponseInfo<ResultInfo>> searchDiseases(@e.c.c_2(a = "keyword") CharSequence keyword);

        @e.c.o(a = CONTRO_PATH + "hot_search")
        x<ResponseInfo<List<HotSearchInfo>>> getHotSearches();

        @e.c.e_2
        @e.c.o(a = CONTRO_PATH + "deptDetails")
        x<ResponseInfo<DeptAndDoctorInfo>> getDeptDetails(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = "dept_id") CharSequence deptId);

        @e.c.e_2
        @e.c.o(a = CONTRO_PATH + "diseaseReferral")
        x<ResponseInfo<DiseaseInfo>> getDiseaseReferral(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = "disease_id") CharSequence diseaseId);
    }

    public interface PatientApi {
        String DOCTOR_PATH = "doctor/";
        String PATIENT_ID_KEY = "patient_id";

        @e.c.e_2
        @e.c.o(a = DOCTOR_PATH + "orderJzr")
        x<ResponseInfo<PatientInfo>> getVisitingPatient(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = DOCTOR_PATH + "orderSucceed")
        x<ResponseInfo<ApptInfo>> confirmOrder(@e.c.c_2(a = "visit_id") CharSequence orderId,
                @e.c.c_2(a = PATIENT_ID_KEY) CharSequence patientId);

        @e.c.e_2
        @e.c.o(a = DOCTOR_PATH + "defaultjzrId")
        x<ResponseInfo<Void>> setDefaultPatient(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = PATIENT_ID_KEY) CharSequence patientId, @e.c.c_2(a = "is_defualt") int isDefault);

        @e.c.e_2
        @e.c.o(a = DOCTOR_PATH + "addPatient")
        x<ResponseInfo<Void>> addPatient(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = "name") CharSequence patientName, @e.c.c_2(a = "citizen_id_no") CharSequence citizenId,
                @e.c.c_2(a = "phone_no") CharSequence phoneNumber, @e.c.c_2(a = "defualt") int isDefault);

        @e.c.e_2
        @e.c.o(a = DOCTOR_PATH + "selectJzr")
        x<ResponseInfo<List<PatientInfo>>> getPatients(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = DOCTOR_PATH + "jzrPhone")
        x<ResponseInfo<Void>> updatePatientPhone(@e.c.c_2(a = PATIENT_ID_KEY) CharSequence patientId,
                @e.c.c_2(a = "phone_no") CharSequence phoneNumber);

        @e.c.e_2
        @e.c.o(a = DOCTOR_PATH + "deleteJzr")
        x<ResponseInfo<Void>> deletePatient(@e.c.c_2(a = PATIENT_ID_KEY) CharSequence patientId);
    }

    public interface NoticeApi {
        String ADVERT_PATH = "advert/";

        @e.c.o(a = ADVERT_PATH + "faq")
        x<ResponseInfo<List<NoticeInfo>>> getFaq();

        @e.c.o(a = ADVERT_PATH + "note")
        x<ResponseInfo<List<NoticeInfo>>> getNotes();

        @e.c.o(a = ADVERT_PATH + "hospitalSummary")
        x<ResponseInfo<List<HospitalInfo>>> getHospitalSummary();
    }

    public interface ReminderApi {
        String ADVERT_PATH = "advert/";
        String REMIND_ID_KEY = "remind_id";

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "jzTixing")
        x<ResponseInfo<ArrayList<NotificationInfo>>> getReminders(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "tjTixing")
        x<ResponseInfo<Integer>> addReminder(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = "timestamp") long millis, @e.c.c_2(a = "remark") CharSequence reminderText);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "bjTixing")
        x<ResponseInfo<Void>> updateReminder(@e.c.c_2(a = REMIND_ID_KEY) int reminderId,
                @e.c.c_2(a = "timestamp") long remindMillis, @e.c.c_2(a = "remark") CharSequence reminderText);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "deleteTixing")
        x<ResponseInfo<Void>> deleteReminder(@e.c.c_2(a = REMIND_ID_KEY) int reminderId);
    }

    public interface PackageApi {
        String ADVERT_PATH = "advert/";
        String PACKAGE_ID_KEY = "package_id";

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "packageList")
        x<ResponseInfo<ArrayList<PackageInfo>>> getPackageList(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "package")
        x<ResponseInfo<PackageInfo>> getPackage(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = PACKAGE_ID_KEY) CharSequence packageId);

        @e.c.e_2
        @e.c.o(a = ADVERT_PATH + "packageFav")
        x<ResponseInfo<Void>> setPackageFavorite(@e.c.c_2(a = USER_ID_PARAM) CharSequence userId,
                @e.c.c_2(a = PACKAGE_ID_KEY) CharSequence packageId, @e.c.c_2(a = "is_fav") int isFav);
    }

    public interface ChatLinks { // chat links
        String CHAT_URL = "http://kfx.zoossoft.cn/LR/Chatpre.aspx?id=YOUR_CHAT_ID";
    }
}
