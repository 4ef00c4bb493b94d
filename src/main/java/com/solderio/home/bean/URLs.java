/*
 * Builds the app's server endpoint addresses as static string constants, computed once when the
 * class is first initialized. Each base address is picked by the isTest flag and passed through
 * route, which can send every server to one backend named by the system property backend.url. Most
 * endpoints are then a base plus a path. Static fields initialize in textual order, so a base must
 * be declared above every constant built from it, and the property must be set before anything
 * first touches this class. The two non-final fields, BOOK_URL and IMAGE_HTTP_PREFIX, start null
 * and nothing here assigns them.
 */
package com.solderio.home.bean;

import java.io.Serializable;

/**
 * The class declares only static members, so any serialized instance carries none of these
 * addresses: static fields are never part of serialized state, and each reader gets the values
 * computed in its own process.
 */
public class URLs implements Serializable {
    /**
     * Not final and never initialized, so it reads null until some code assigns it, and nothing in
     * this class does. Because it is not built through route, whatever is stored here is not
     * redirected by backend.url.
     */
    public static String BOOK_URL;
    /**
     * This constant is declared above route and HOST but still works, because calling a static
     * method during initialization does not depend on field order. It reads backend.url at class
     * initialization like the other bases. It names a host used by no other constant, and under
     * redirection that host becomes its first path segment.
     */
    public final static String FACESENDFILEPATH = route("https://ai-center.wavewisdom-bj.com/api/v1/livingDetect");
    /**
     * A constant variable, so every ternary below currently yields its second operand. Other
     * classes that read isTest get the value built into them, so flipping it means recompiling
     * them as well as this class. Being a constant, it is already set before any other static
     * initializer runs, despite sitting below FACESENDFILEPATH.
     */
    public static final boolean isTest = false;
    /**
     * Every server address below passes through here. With the system property "backend.url" set
     * (e.g. "http://127.0.0.1:8123", the backend stand-in), "https://api.campus.example/api/x"
     * becomes "http://127.0.0.1:8123/api.campus.example/api/x"; without it the address is kept.
     */
    public static String route(String address) {
        // A missing property gives the default empty string, which leaves addresses unchanged. The
        // regex strips every trailing slash, so a value ending in two slashes loses both and the
        // single slash added on the return line yields exactly one separator. A value made only of
        // slashes becomes empty and so turns redirection off. The property is read on every call,
        // so changing it later affects direct calls to route but not the constants already built.
        String backend = System.getProperty("backend.url", "").replaceAll("/+$", "");
        int at = address.indexOf("://");
        // The scheme is dropped, so http and https forms of one host redirect to the same path. A
        // port stays inside the host segment, so "h:8093/" becomes backend + "/h:8093/". Any
        // trailing slash on the address is kept, which lets base constants still be joined to
        // paths by plain concatenation. An address with no "://" comes back unchanged even when a
        // backend is set.
        return backend.length() == 0 || at < 0 ? address : backend + "/" + address.substring(at + 3);
    }
    /**
     * The base for most endpoints. It ends with a slash, so paths below are appended without a
     * leading one. Any constant that uses HOST must stay below this line: a constant placed above
     * would read null, and string concatenation would turn that into "null" followed by the path.
     */
    public static final String HOST = route(isTest ? "https://test.campus.example:8093/" : "https://api.campus.example/");
    /**
     * In this class this base serves only the four Assess endpoints (GETLATESTUNFINISHPARENTASSESS
     * through SAVEASSESSSCORE).
     */
    public static final String HOST2 = route(isTest ? "http://test.campus.example:8089/" : "https://assess.campus.example/");
    /**
     * Paths built on this base start with a controller name and have no "api/" prefix, unlike most
     * paths on HOST. The same ordering rule as HOST applies.
     */
    public static final String HOST94 = route(isTest ? "http://test.campus.example:8094/" : "https://newapi.campus.example/");
    /**
     * In this class this base serves only the Account pages: scan-face agreement, user agreement,
     * the two privacy policies, and the collection and third-party lists.
     */
    public static final String HOST6 = route(isTest ? "http://test.campus.example:8080/" : "https://portal.campus.example/");
    /**
     * A complete address rather than a base, routed on its own. No constant in this class builds
     * on it.
     */
    public static final String PAY_NOTIFY_URL = route(isTest ? "http://paytest.campus.example/home/NotifyReceiver2" : "https://pay.campus.example/Home/NotifyReceiver2");
    /**
     * The two branches differ only in scheme. In this class the base is used only by
     * BindThirdUser.
     */
    public static final String HOSTAms = route(isTest ? "http://203.0.113.10/" : "https://203.0.113.10/");

    /**
     * Unlike the other bases, this one has no trailing slash, so any path appended to it must
     * begin with "/".
     */
    public static final String HOSTWEBURL = route(isTest ? "http://test.campus.example" : "https://portal.campus.example");
    /**
     * This address has no isTest choice: it is routed as written in every build.
     */
    public static final String URL_ABOUT = route("http://portal.campus.example/app/about.html");

    /**
     * The attendance-revise endpoints all sit on HOST94. Under redirection each keeps HOST94's
     * host as its first path segment, followed by the controller path.
     */
    public static final String GETREVISEEXPLAINTEXT = HOST94 + "AttendanceRevise/GetReviseExplainText";
    public static final String GETREVISEREASONTEXT = HOST94 + "AttendanceRevise/GetReviseReasonText";
    /**
     * Ends with "roleType=", so the caller appends the value directly: adding "2" gives
     * "...GetAttendanceTypeList?roleType=2". Since the query has already started, any further
     * parameters must begin with "&", not "?". GETATTENDANCELIST, GETATTENDANCEINFO and
     * COMPAREWORKDAY follow the same pattern with their own parameter names.
     */
    public static final String GETATTENDANCETYPELIST = HOST94 + "AttendanceRevise/GetAttendanceTypeList?roleType=";
    public static final String GETATTENDANCELIST = HOST94 + "AttendanceRevise/GetAttendanceList?attendanceDate=";
    public static final String GETNEWATTENDANCELIST = HOST94 + "AttendanceRevise/GetNewAttendanceList";
    public static final String ADDATTENDANCEREVISE = HOST94 + "AttendanceRevise/AddAttendanceRevise";
    public static final String GETATTENDANCEREVISELISTBYMYSELF = HOST94 + "AttendanceRevise/GetAttendanceReviseListByMySelf";
    /**
     * The revise id is appended after "reviseId=". GETATTENDANCEREVISEINFO below expects the same.
     */
    public static final String DELETEATTENDANCEREVISE = HOST94 + "AttendanceRevise/DeleteAttendanceRevise?reviseId=";
    public static final String GETATTENDANCEREVISEINFO = HOST94 + "AttendanceRevise/GetAttendanceReviseInfo?reviseId=";
    public static final String UPDATEATTENDANCEREVISE = HOST94 + "AttendanceRevise/UpdateAttendanceRevise";
    public static final String GETATTENDANCEREVISEPAGELIST = HOST94 + "AttendanceRevise/GetAttendanceRevisePageList";
    public static final String AUDITEATTENDANCEREVISE = HOST94 + "AttendanceRevise/AuditeAttendanceRevise";
    public static final String GETATTENDANCEINFO = HOST94 + "AttendanceRevise/GetAttendanceInfo?attendanceDate=";
    /**
     * The appended value follows "workHour=". This string does no encoding, so a value containing
     * "&" or spaces would have to be encoded before it is appended.
     */
    public static final String COMPAREWORKDAY = HOST94 + "AttendanceRevise/CompareWorkDay?workHour=";
    public static final String ISEXISTREVISERECORD = HOST94 + "AttendanceRevise/IsExistReviseRecord";
    /**
     * This and the next constant relate to attendance revision but are built on HOST, not HOST94.
     * Moving one to the other base changes which server it reaches.
     */
    public static final String IfShowBtnForAttendanceRevise = HOST + "api/Supplement/IfShowBtnForAttendanceRevise";
    public static final String GETATTENDANCEREVISEWORKDAYS = HOST + "api/Attendance/GetAttendanceReviseWorkDays";

    /**
     * Built on HOST with the "api/Account" prefix, which is separate from the Account pages on
     * HOST6.
     */
    public static final String USERAGEEMENTALERTINFO = HOST + "api/Account/UserAgreementAlertInfo";

    /**
     * The habit endpoints are all on HOST94 with the "UserHabit" controller prefix. None of them
     * carries a query, so parameters are supplied by the caller.
     */
    public static final String GETHABITTASKLIST = HOST94 + "UserHabit/GetHabitTaskList";
    public static final String ADDHABITTASK = HOST94 + "UserHabit/AddHabitTask";
    public static final String DELETEHABITTASK = HOST94 + "UserHabit/DeleteHabitTask";
    public static final String GETHABITLIST = HOST94 + "UserHabit/GetHabitList";
    public static final String GETTEAHABITTASKDETAIL = HOST94 + "UserHabit/GetTeaHabitTaskDetail";
    public static final String GETMYHABITINDEXMSG = HOST94 + "UserHabit/GetMyHabitIndexMsg";
    public static final String DELETEMYHABIT = HOST94 + "UserHabit/DeleteMyHabit";
    public static final String GETSTUHABITTASKLIST = HOST94 + "UserHabit/GetStuHabitTaskList";
    public static final String GETSTUCHECKLIST = HOST94 + "UserHabit/GetStuCheckList";
    public static final String GETMYCHECKEDHABITS = HOST94 + "UserHabit/GetMyCheckedHabits";
    public static final String GETSTUHABITTASKDETAIL = HOST94 + "UserHabit/GetStuHabitTaskDetail";
    public static final String GETHABITTASKSTULIST = HOST94 + "UserHabit/GetHabitTaskStuList";
    public static final String BATCHADDSIGNIN = HOST94 + "UserHabit/BatchAddSignIn";
    public static final String GETSEMESTERSTATISTICDATA = HOST94 + "UserHabit/GetSemesterStatisticData";
    public static final String GETSTAFFSEMESTERSTATISTICDATA = HOST94 + "UserHabit/GetStaffSemesterStatisticData";

    /**
     * Plain HOST94 paths with no query part.
     */
    public static final String COMMONSTAFFS = HOST94 + "Common/Staffs";
    public static final String COMMONSTUDENTS = HOST94 + "Common/Students";


    /**
     * Two Growth paths on HOST94. ADDOBSERVATION, GROWTHEXTRA and GROWTHAPPENDOBSERVATION further
     * down use the same controller.
     */
    public static final String GROWTHUPDATEVIEWER = HOST94 + "Growth/UpdateViewer";
    public static final String UPDATEOBSERVATION = HOST94 + "Growth/UpdateObservation";

    /**
     * The temperature-check endpoints are all on HOST94 under "TempCheck".
     */
    public static final String GETSTULISTBYCLASS = HOST94 + "TempCheck/GetStuListByClass";
    public static final String GETCLASSTEMPLIST = HOST94 + "TempCheck/GetClassTempList";
    public static final String GETTEMPLISTBYCLASS = HOST94 + "TempCheck/GetTempListByClass";
    public static final String GETSTUTEMPLIST = HOST94 + "TempCheck/GetStuTempList";
    public static final String GETSTUTEMPLISTBYDATE = HOST94 + "TempCheck/GetStuTempListByDate";
    public static final String UPDATETEMPCHECKDATA = HOST94 + "TempCheck/UpdateTempCheckData";
    public static final String BATCHADDTEMPCHECKDATA = HOST94 + "TempCheck/BatchAddTempCheckData";
    public static final String GETTEMPSETVALUE = HOST94 + "TempCheck/GetTempSetValue";

    /**
     * Built on HOST6, so it is resolved against that base and not against HOST94 as the
     * neighbouring User paths are.
     */
    public static final String SCANFACENEWAGREEMENT = HOST6 + "Account/ScanFaceNewAgreement";
    public static final String USERCHECK = HOST94 + "User/Check";
    public static final String USERVERIFY = HOST94 + "User/Verify";
    public static final String USERCANCELLATIONAPPROVE = HOST94 + "User/CancellationApprove";
    public static final String USERCANCELLATIONREJECT = HOST94 + "User/CancellationReject";

    public static final String COMPLAINTCATEGORY = HOST94 + "Complaint/Category";
    public static final String COMPLAINTADD = HOST94 + "Complaint/Add";
    public static final String USERAGREEMENT = HOST6 + "Account/UserAgreement";
    public static final String USERPRIVACYPOLICY = HOST6 + "Account/UserPrivacyPolicy";
    public static final String BABYPRIVACYPOLICY = HOST6 + "Account/BabyPrivacyPolicy";

    public static final String COLLECTIONLIST = HOST6 + "Account/CollectionList";
    public static final String THIRDPARTYLIST = HOST6 + "Account/ThirdPartyList";


    //宝贝风采
    public static final String ARTVIEW_GET = HOST + "api/GrowthRecord/ArtView";
    /**
     * Same address as BABY_TRESURE_LIST_HTTP further down. The two are separate constants, so
     * editing one leaves the other pointing at the old path.
     */
    public static final String ARTLIST_GET = HOST + "api/GrowthRecord/ArtList";
    public static final String ACTIVEARTLIST_GET = HOST + "api/GrowthRecord/ActiveArtList";
    /**
     * Differs from EDITREVIEWTASKMSG only in the letter case of "Api". In Java they are distinct
     * strings, so equals, maps and caches treat them as different addresses.
     */
    public static final String EDITREVIEWTASKMSG_POST = HOST + "Api/Common/EditReviewTaskMsg";
    public static final String TEACHERSHARE_GET = HOST + "api/GrowthRecord/TeacherShare";
    /**
     * Same address as RECOMMENDBBSTOACTIVITY further down. Each constant is computed on its own.
     */
    public static final String RECOMMENDBBSTOACTIVITY_POST = HOST + "api/GrowthRecord/RecommendBbsToActivity";//活动分享到宝宝风采主页
    public static final String GETISJOINEDACTIVITY = HOST + "Api/Common/IsJoinedActivity";
    /**
     * This group mixes two bases: the GrowthRecord and Common paths above use HOST, while the
     * ComActivity paths from here on use HOST94.
     */
    public static final String GETCOMACTIVITYLIST = HOST94 + "ComActivity/GetComActivityList";//"获取参与活动列表
    public static final String GETCOMACTIVITYINFO = HOST94 + "ComActivity/GetComActivityInfo";//"活动信息
    public static final String GETACTIVEIDBYBBS = HOST94 + "ComActivity/GetActiveIdByBbs";
    public static final String GETACTIVITYNEWSLIST = HOST94 + "ComActivity/GetActivityNewsList";
    //人脸识别
    public static final String ADDUSERGUARDIAN = HOST94 + "FaceRecognition/AddUserGuardian";//新增监护人
    /**
     * This group sits on HOST94. The exception is GETDEVICESTATUS, which uses the NewFaceDevice
     * controller on the same base.
     */
    public static final String ISOPENINGFACEPOS = HOST94 + "FaceRecognition/IsOpeningFacePos";//是否为接送卡用户（只有接送卡用户才有人脸）
    public static final String GETUSERRELATIONSHIPLIST = HOST94 + "FaceRecognition/GetUserRelationshipList";
    public static final String GETFACERECOGNITIONLIST = HOST94 + "FaceRecognition/GetFaceRecognitionList";
    public static final String ISALLOWADDUSERGUARDIAN = HOST94 + "FaceRecognition/IsAllowAddUserGuardian";
    public static final String GETUSERFACESHOWTEXT = HOST94 + "FaceRecognition/GetUserFaceShowNewText";
    public static final String GETUSERFACESTANDARDINFO = HOST94 + "FaceRecognition/GetUserFaceStandardInfo";
    public static final String GETUSERFACEERRORTEXT = HOST94 + "FaceRecognition/GetUserFaceErrorText";
    public static final String ADDUSERFACEERROR = HOST94 + "FaceRecognition/AddUserFaceError";
    /**
     * Ends with "guardianId=", so the id is appended directly and any further parameters need "&".
     */
    public static final String DELUSERGUARDIAN = HOST94 + "FaceRecognition/DelUserGuardian?guardianId=";
    public static final String GETDEVICESTATUS = HOST94 + "NewFaceDevice/GetDeviceStatus";
    public static final String GETUSERFACEERRORAPPLYINFO = HOST94 + "FaceRecognition/GetUserFaceErrorApplyInfo";
    public static final String GETUNCOLLECTFACELIST = HOST94 + "FaceRecognition/GetUnCollectFaceList";
    public static final String CLEARUSERUNCOLLECTALERTINFO = HOST94 + "FaceRecognition/ClearUserUnCollectAlertInfo";
    public static final String GETUSERUNCOLLECTALERTINFO = HOST94 + "FaceRecognition/GetUserUnCollectAlertInfo";
    public static final String SETUSERISAUTHORIZECOLLECT = HOST94 + "UserAuthorizeCollect/SetUserIsAuthorizeCollect";
    public static final String GETUSERISAUTHORIZECOLLECT = HOST94 + "UserAuthorizeCollect/GetUserIsAuthorizeCollect";
    public static final String GETUNUSUALFACE = HOST94 + "UserAuthorizeCollect/GetUnUsualFace";
    //用户关系
    public static final String GETRELATIONALERTINFO = HOST94 + "UserRelations/GetRelationAlertInfo";
    /**
     * The relation endpoints mix HOST94 (UserRelations) and HOST (api/account) paths.
     */
    public static final String GETUNRELATIONLIST = HOST94 + "UserRelations/GetUnRelationList";
    /**
     * Its path is under UserRelations, whereas GETUSERRELATIONSHIPLIST above is under
     * FaceRecognition; the two are different endpoints on the same base. The user id is appended
     * after "userId=".
     */
    public static final String GETUSERRELATIONSHIPLIST2 = HOST94 + "UserRelations/GetUserRelationshipList?userId=";
    public static final String GETUSERRELATIONLIST = HOST94 + "UserRelations/GetUserRelationList";
    public static final String GETUSERCHANGELIST = HOST + "api/account/GetUserChangeList";
    public static final String SETUSERCHANGE = HOST + "api/Account/SetUserChange";
    public static final String ADDUSERRELATION = HOST94 + "UserRelations/AddUserRelation";
    /**
     * The relation id is appended after "relationId=".
     */
    public static final String DELUSERRELATION = HOST94 + "UserRelations/DelUserRelation?relationId=";

    //通用
    public static final String GETAPPSTARTUPIMAGES = HOST + "api/Common/GetAppStartUpImages";//获取启动页信息
    /**
     * A plain HOST path. The startup-image constant above shares the same "api/Common" prefix.
     */
    public static final String SETDYNAMICINFOISREAD = HOST + "api/Common/SetDynamicinfoIsRead";
    //用户信息
    public static final String UPDATE_USERINFO_HTTP = HOST + "api/Account/UpdateUserInfo";
    public static final String UPDATEUSERPHONE = HOST + "api/Account/UpdateUserPhone";
    //功能菜单
    public static final String MENU_LIST_HTTP = HOST + "api/Common/GetMenuListNew";
    /**
     * Built on HOST, while the assess endpoints that follow use HOST2.
     */
    public static final String IsOpenAssessMenu = HOST + "api/Common/IsOpenAssessMenu";
    /**
     * These four are the only users of HOST2. Changing HOST2 moves only them.
     */
    public static final String GETLATESTUNFINISHPARENTASSESS = HOST2 + "api/Assess/GetLatestUnFinishParentAssess";
    public static final String GETPARENTASSESSLIST = HOST2 + "api/Assess/GetParentAssessList";
    public static final String GETASSESSDETAIL = HOST2 + "api/Assess/GetAssessDetail";
    public static final String SAVEASSESSSCORE = HOST2 + "api/Assess/SaveAssessScore";
    //获取指定的功能权限列表
    public static final String MENU_PERMISSION_HTTP = HOST + "api/Common/GetMenuListSmart";
    //登录
    public static final String LOGIN_HTTP = HOST + "api/Account/Login";
    /**
     * Shares the "api/Account" prefix with the login address above.
     */
    public static final String UPDATEUSERPWDRESETTIME = HOST + "api/Account/UpdateUserPWDResetTime";
    //手机号
    public static final String ACCOUNT_VALIDATE_HTTP = HOST + "api/Account/Verification";
    public static final String SEND_VALIDCODE_HTTP = HOST + "api/Account/SendValidCode";
    /**
     * Same address as UPDATE_PWD_HTTP further down. They are separate constants, so both must be
     * edited to move the endpoint.
     */
    public static final String UPDATA_PASSWORD_HTTP = HOST + "api/Account/UpdataUserPassWord";
    public static final String PASSWORDALERTINFO_HTTP = HOST + "api/Account/PasswordAlertInfo";
    public static final String RESET_PASSWORD_HTTP = HOST + "api/Account/UpdataPassWord";
    //系统消息模块
    public static final String READ_BOX_MESSAGE_HTTP = HOST + "api/Message/Rbox";//收件箱列表
    /**
     * The message endpoints all share HOST and the "api/Message" prefix.
     */
    public static final String SEND_BOX_MESSAGE_HTTP = HOST + "api/Message/Sbox";//发件箱列表
    public static final String DERAFT_BOX_MESSAGE_HTTP = HOST + "api/Message/DeraftBox";//草稿箱列表
    public static final String REPLAY_MESSAGE_HTTP = HOST + "api/Message/ReMsg";//回复
    /**
     * Ends at "api/Message" with no trailing slash, so anything appended must start with "/" or
     * "?" to form a valid path.
     */
    public static final String DETAIL_MESSAGE_HTTP = HOST + "api/Message";//消息详情
    public static final String PushOrSendMsgAgain = HOST + "api/Message/PushOrSendMsgAgain";
    public static final String RECEIVER_TYPE_HTTP = HOST + "api/Message/AppendYearOrClassOrPost";
    public static final String RECEIVER_TYPE_BYROLE_HTTP = HOST + "api/Message/AppendUserByRole";
    public static final String ADD_MESSAGE_HTTP = HOST + "api/Message/AddMessage";//发送或者保存消息
    /**
     * Shares the message prefix. Delete and add go to different paths on the same base.
     */
    public static final String DEL_MESSAGE_HTTP = HOST + "api/Message/DelMessage";//删除消息
    //退出登录
    public static final String LOG_EXIT = HOST + "Api/Account/Offline";
    //考勤卡绑定
    public static final String KAO_QIN_KA_INFO = HOST + "api/BindAttendance/GetBindAttendance";
    /**
     * The three bind-attendance operations share one controller and differ only in the final
     * segment.
     */
    public static final String KAO_QIN_KA_ADD = HOST + "api/BindAttendance/AddBindAttendance";
    public static final String KAO_QIN_KA_CHANGE = HOST + "api/BindAttendance/UpdateBindAttendance";
    public static final String KAO_QIN_KA_DELETE = HOST + "api/BindAttendance/DeleteBindAttendance";
    //昵称
    public static final String Nick_check = HOST + "api/Account/IsExistUserNickName";
    //续传推送
    public static final String JiXuTuiSong_list = HOST + "Api/Document/GetNextAuditor";
    /**
     * Paths under "Api/Document" use a capital A, while some document paths further down use
     * lowercase "api/Document".
     */
    public static final String JiXuTuiSong = HOST + "Api/Document/ContinueAuditDocument";
    public static final String ADDACTIVEDOCUMENT = HOST + "Api/Document/AddActiveDocument";
    /**
     * An ordinary HOST endpoint. It is not linked to IMAGE_HTTP_PREFIX by any code here.
     */
    public static final String GET_IMAGE_SERVER = HOST + "Api/Common/GetBaseUrlPath";
    //帖子
    public static final String DEL_POST_HTTP = HOST + "api/bbs/DelPost";//删除帖子
    /**
     * The bbs paths mix "api/bbs" with "Api/Common" for praise, all on HOST.
     */
    public static final String ADD_BBS_POST_HTTP = HOST + "api/bbs/AddBbsPosts";//发布帖子
    public static final String BBS_LIST_HTTP = HOST + "api/bbs/GetBbsList";//帖子列表
    public static final String BBS_REPLY_LIST_HTTP = HOST + "api/bbs/GetReplyList";
    public static final String ADD_PRAISE_HTTP = HOST + "Api/Common/AddPraise";       //点赞
    public static final String CANCEL_PRAISE_HTTP = HOST + "Api/Common/CancelPraise"; //取消点赞
    public static final String ADD_BBS_MESSAGE_HTTP = HOST + "api/bbs/AddBbsMessage"; //发回复
    public static final String UPDATEBBSMESSAGE = HOST + "api/bbs/UpdateBbsMessage"; //保存回复信息
    public static final String TYPE_AND_CLASSLIST_HTTP = HOST + "api/bbs/GetTypeAndClassList"; //前台要显示选择的内容
    public static final String BBS_DETAIL_HTTP = HOST + "api/bbs/GetBbsMessage";
    public static final String PRAISE_LIST_HTTP = HOST + "api/common/GetPraiseList"; //获取点赞列表
    //相册
    public static final String ALBUMS_LIST_HTTP = HOST + "api/Albums/GetAlbumsList";//相册列表
    public static final String ALBUMS_TYPE_AND_CLASSLIST_HTTP = HOST + "api/Albums/AddAlbums";//年级和班级列表
    /**
     * Built on HOST with "api/Albums". EDIT_ALBUMS_HTTP below uses "Api", a distinct string.
     */
    public static final String ADD_ALBUMS_HTTP = HOST + "api/Albums/AddAlbums";//新建相册
    public static final String EDIT_ALBUMS_HTTP = HOST + "Api/Albums/EditAlbums";   //修改相册

    public static final String DEL_ALBUMS_HTTP = HOST + "api/Albums/DelAlbum";//删除相册

    public static final String GET_ALBUMS_HTTP = HOST + "api/Albums/GetAlbums";//获取相册内容
    public static final String PHOTO_LIST_HTTP = HOST + "api/Albums/GetPhotoslist";  //获取列表
    public static final String ADD_PHOTO_COMMENT_HTTP = HOST + "api/Albums/AddPhotoComment";   //评论照片
    public static final String ADD_ALBUM_COMMENT_HTTP = HOST + "api/Albums/AddAlbumComment";   //评论相册
    public static final String GET_PHOTO_COMMENT_LIST_HTTP = HOST + "api/Albums/GetPhotoCommentList";  //获取评论列表
    public static final String DEL_PHOTO_HTTP = HOST + "api/Albums/DeletePhoto";//删除照片
    public static final String DEL_COMMENT_HTTP = HOST + "api/Albums/DeleteComment";//评论删除
    //修改密码
    public static final String UPDATE_PWD_HTTP = HOST + "api/Account/UpdataUserPassWord";//修改密码
    //首个相册
    public static final String GET_ALBUM_PHOTOS_COMMENTS_HTTP = HOST + "api/Albums/GetAlbumWithPhotosComments";//获取首个相册
    /**
     * A HOST path under "api/Bbs", capitalized differently from the "api/bbs" paths above; they
     * are distinct strings.
     */
    public static final String URL_MAINFRAGMENT_LIST_DATA = HOST + "api/Bbs/GetNewSchoolDynamicInfoList"; //获取新的动态列表
    public static final String URL_MAINFRAGMENT_NEW_MESSAGE = HOST + "api/message/GetUnReadCount";
    public static final String URL_TQQ_NEW_MESSAGE = HOST + "Api/Message/NewsCount";
    public static final String URL_CHECK_IMAGE_LIST = HOST + "api/bbs/GetPhotosInfo"; //批量获取图片
    public static final String URL_IMAGE_COLLECTION = HOST + "api/Albums/CollectImg"; //收藏图片

    public static final String COLLECT_PHOTO_HTTP = HOST + "api/Albums/CollectPhoto"; //收藏接口操作

    public static final String INDEX_DATA_LIST_HTTP = HOST + "api/Bbs/GetIndexDataList"; //首页汇总

    public static final String GET_URGENT_MESSAGE_HTTP = HOST + "api/Message/GetNewestUrgentMessage"; //最新的加急消息

    /**
     * The recipe endpoints sit on HOST. IsOpenRecipes and GetRecipesExcel use a different
     * controller from the cuisine pair.
     */
    public static final String GET_CUISINE_HTTP = HOST + "api/Cuisine/Index"; //获取校园食谱列表
    public static final String EDIT_CUISINE_HTTP = HOST + "api/Cuisine/Edit";
    public static final String IsOpenRecipes = HOST + "api/Recipes/IsOpenRecipes";
    public static final String GetRecipesExcel = HOST + "api/Recipes/GetRecipesExcel";

    //宝宝在家成长记录
    public static final String GROWTH_AT_HOME_HTTP = HOST + "api/GrowthRecord/HomeList";      //列表数据
    /**
     * The home-growth endpoints share HOST and "api/GrowthRecord".
     */
    public static final String DEL_GROWTH_AT_HOME_HTTP = HOST + "api/GrowthRecord/HomeDelete";  //删除在家成长记录
    public static final String GROWTH_AT_HOME_DETAIL_HTTP = HOST + "api/GrowthRecord/HomeView"; //详情
    /**
     * Same address as URL_NAUGHTY_CIRCLE_PUBLISH further down, though the two are computed
     * separately.
     */
    public static final String ADD_GROWTH_AT_HOME_HTTP = HOST + "api/GrowthRecord/HomeAdd";     //添加

    public static final String UPDATEHOME = HOST + "api/GrowthRecord/UpdateHome";     //编辑宝宝在家
    public static final String UPDATEBABYKG = HOST + "api/GrowthRecord/UpdateBabyKg";     //编辑幼儿园记录

    public static final String BABY_TRESURE_LIST_HTTP = HOST + "api/GrowthRecord/ArtList";       //宝宝的宝贝数据列表
    /**
     * Same address as ARTVIEW_GET near the top, and the list constant above equals ARTLIST_GET.
     * Changing a path here does not change its twin.
     */
    public static final String BABY_TRESURE_DETAIL_HTTP = HOST + "api/GrowthRecord/ArtView";     //宝宝的宝贝数据列表 宝贝详情
    public static final String ACTIVEARTVIEW = HOST + "api/GrowthRecord/ActiveArtView";      //活动分享评论
    public static final String BABY_TRESURE_DEL_HTTP = HOST + "api/GrowthRecord/DelArt";    //删除宝贝
    public static final String BABY_TRESURE_ADD_HTTP = HOST + "api/GrowthRecord/ArtAdd";    //添加宝宝的宝贝
    public static final String ARTEDIT_POST = HOST + "api/GrowthRecord/ArtEdit";    //编辑宝宝的宝贝

    public static final String GROWTH_AT_NURSERY_HTTP = HOST + "api/GrowthRecord/ProjectList";   //获取幼儿园成长记录
    public static final String GET_BABYKG_TITLE = HOST + "api/GrowthRecord/GetBabykgTitle";
    public static final String DELETE_GROWTH_PROJECT = HOST + "api/GrowthRecord/DeleteGrowthProject";   //删除项目与观察记录
    public static final String Add_Project_AT_NURSERY_HTTP = HOST + "api/GrowthRecord/AddProject";      //添加幼儿园的记录
    /**
     * Unlike its neighbours on HOST, this one is on HOST94, the same base as GROWTHUPDATEVIEWER
     * and UPDATEOBSERVATION.
     */
    public static final String ADDOBSERVATION = HOST94 + "Growth/AddObservation";

    public static final String BABY_KG_LIST_HTTP = HOST + "api/GrowthRecord/BabyKgList";   //幼儿园成长记录
    public static final String BABY_KG_SHARE_LIST_HTTP = HOST + "api/GrowthRecord/BabyKgShareList";       //分享到宝宝主页的幼儿园数据列表
    public static final String BABY_KG_SHARE_NEWS_COUNT = HOST + "api/GrowthRecord/GetBabyKgShareNewsCount";   //与我相关的扭扭榜
    public static final String BABY_KG_SHARE_NEWS_LIST = HOST + "api/GrowthRecord/GetBabyKgShareNewsList";       //扭扭榜
    public static final String BABY_KG_SHARE_INFO = HOST + "api/GrowthRecord/SetBabyKgShareInfo";      //看过设置已看过
    public static final String BABY_KG_SHARE_TO_PARENT = HOST + "api/GrowthRecord/SetBabyKgIsShareParent";    //分享幼儿园记录给家长
    public static final String BABY_KG_HTTP = HOST + "api/GrowthRecord/Babykg";  //获取幼儿园成长记录
    public static final String ADD_BABY_KG_HTTP = HOST + "api/GrowthRecord/AddBabyKg";       //添加
    public static final String DEL_BABY_KG_HTTP = HOST + "api/GrowthRecord/DeleteBabyKg";       //删除

    /**
     * Identical to RECOMMENDBBSTOACTIVITY_POST.
     */
    public static final String RECOMMENDBBSTOACTIVITY = HOST + "api/GrowthRecord/RecommendBbsToActivity";
    public static final String REFUSESHOWINFOFORACTIVITY = HOST + "api/GrowthRecord/RefuseShowInfoForActivity";

    //常规功能中评分,项目评分
    public static final String GET_EVALUATE_LIST = HOST + "api/Common/GetEvaluateList";
    /**
     * These evaluation paths share "api/Common" on HOST.
     */
    public static final String ADD_EVALUATE = HOST + "api/Common/AddEvaluate";
    public static final String EDIT_EVALUATE = HOST + "api/Common/EditEvaluate";
    public static final String EDITREVIEWTASKMSG = HOST + "api/Common/EditReviewTaskMsg";
    public static final String DELETEREVIEWTASK = HOST + "api/Common/DeleteReviewTask";
    public static final String GETSUBTITLELIST = HOST + "api/Common/GetSubTitleList";

    //幼儿园成长记录追加参与人
    public static final String APPEND_BABYKG_USERLIST_HTTP = HOST + "api/GrowthRecord/AppendBabyKgUserList";

    //通用回复
    public static final String COMMON_REPLY_HTTP = HOST + "api/Common/Reply";
    /**
     * Identical to URL_NAUGHTY_DEL_REPLY further down, and the reply constant above matches
     * URL_NAUGHTY_REPLY.
     */
    public static final String DEL_COMMON_REPLY_HTTP = HOST + "api/Common/DelReply";

    //选择班级
    public static final String GET_CLASS_HTTP = HOST + "api/Message/AppendClass";
    /**
     * Resolved on HOST under GrowthRecord, unlike the class list above, which is under Message.
     */
    public static final String GET_PHYSICAL_CLASS_HTTP = HOST + "api/GrowthRecord/AppendPhysicalClass";
    //根据班级选择人
    public static final String GET_USER_BY_CLASS_HTTP = HOST + "api/Message/AppendUserByClass";
    //动态
    public static final String GET_DYNAMICINFO_HTTP = HOST + "api/Common/GetDynamicInfoList";
    //考勤记录
    public static final String GET_TIMERECORD_HTTP = HOST + "api/Common/GetTimeRecord";

    //选择用户
    public static final String APPEND_USERS_FORMESSAGE_HTTP = HOST + "Api/Message/AppendUsersForMessage";
    //选择总校、子校及幼儿园、小学、中学、所有家长(不包含教师)
    public static final String APPENDSUBORGFORMESSAGE = HOST + "Api/Message/AppendSubOrgForMessage";
    //根据子校ID（OrgId）、幼儿园/小学/中学或者所有家长(不包含教师),获取用户信息
    public static final String APPENDSUBKINDUSERSFORMESSAGE = HOST + "Api/Message/AppendSubKindUsersForMessage";
    //根据子校ID获取子校下的所有用户信息（若选择的OrgId为总校，将获取所有用户，不分组织结构）
    public static final String APPENDSUBORGUSERSFORMESSAGE = HOST + "Api/Message/AppendSubOrgUsersForMessage";


    /**
     * One of several "Api" paths on HOST. The case of each segment is kept exactly as written.
     */
    public static final String APPENDBABYARTUSERLIST = HOST + "Api/GrowthRecord/AppendBabyArtUserList";

    public static final String APPENDSUBORGORKINDPERSON_HTTP = HOST + "Api/Message/AppendSubOrgOrKindPerson";
    //获取消息选择人列表Title（如：所有子校、幼儿园等）（具体区分为：发送人的身份角色&是否保存在消息模块 IsOnMessage）
    public static final String GETMESSAGECHOOSEPEOPLETITLE = HOST + "Api/Message/GetMessageChoosePeopleTitle";
    /**
     * The permission-check endpoints are all on HOST and split across Bbs, Albums, GrowthRecord
     * and Common.
     */
    public static final String ISALLOW_ADDBBS_HTTP = HOST + "Api/Bbs/IsAllowAddBbsMessage";
    public static final String ISALLOW_ADDALBUMS_HTTP = HOST + "Api/Albums/IsAllowAddAlbums";
    //判断是否可成长记录发布项目
    public static final String ISALLOW_ADDBABYKGPROJECT_HTTP = HOST + "Api/GrowthRecord/IsAllowAddBabykgProject";
    //判断是否可成长记录发布记录
    public static final String ISALLOW_ADDBABYKG_HTTP = HOST + "Api/GrowthRecord/IsAllowAddBabykg";
    public static final String ISALLOW_BABYKGSHARE_HTTP = HOST + "Api/Common/IsAllowBabykgShare";
    public static final String ISALLOW_ADDBABYATHOME_HTTP = HOST + "Api/GrowthRecord/IsAllowAddBabyAtHome";
    public static final String ISALLOW_ADDBABYART_HTTP = HOST + "Api/GrowthRecord/IsAllowAddBabyArt";
    //判断是否可发布消息
    public static final String ISALLOW_SEND_MEG_HTTP = HOST + "Api/Message/IsAllowSendMessage";
    //获取淘气圈列表
    public static final String URL_Naughty_Circle_List = HOST + "api/GrowthRecord/Share";
    /**
     * Identical to TEACHERSHARE_GET near the top.
     */
    public static final String TEACHERSHARE = HOST + "api/GrowthRecord/TeacherShare";
    //获取筛选标签
    public static final String URL_NAUGHTY_CIRCLE_MENU = HOST + "api/growthrecord/GetShareTags";
    //获取淘气圈详情
    public static final String URL_NAUGHTY_CIRCLE_DETAIL = HOST + "api/GrowthRecord/ShareView";
    //淘气圈发帖
    public static final String URL_NAUGHTY_CIRCLE_PUBLISH = HOST + "api/GrowthRecord/HomeAdd";
    //淘气圈获取置顶消息数量
    public static final String URL_NAUGHTY_CIRCLE_MSG_COUNT = HOST + "api/GrowthRecord/GetNewsCount";
    //淘气圈获取置顶动态消息列表
    public static final String URL_NAUGHTY_CIRCLE_MSG = HOST + "api/GrowthRecord/GetNewsList";
    //淘气圈删除帖子
    public static final String URL_NAUGHTY_CIRCLE_LIST_DEL = HOST + "api/GrowthRecord/DelShare";
    //淘气圈点赞
    public static final String URL_NAUGHTY_CIRCLE_ADD_PRAISE = HOST + "api/GrowthRecord/DoLaud";
    public static final String URL_NAUGHTY_CIRCLE_CANCLE_PRAISE = HOST + "api/GrowthRecord/CancelLaud";
    /**
     * The only int constant here. It is not routed and, as a constant variable, it is built into
     * the classes that read it, so changing it means recompiling them.
     */
    public static final int NAUGHTY_CIRCLE_TYPE_YEAR = 1;
    //评论,扭扭榜的评论
    public static final String URL_NAUGHTY_REPLY = HOST + "api/Common/Reply";
    /**
     * Shares the delete-reply path with DEL_COMMON_REPLY_HTTP.
     */
    public static final String URL_NAUGHTY_DEL_REPLY = HOST + "api/Common/DelReply";

    public static final String URL_NAUGHTY_GET_LAUD_LIST = HOST + "api/GrowthRecord/GetShareLaudList";
    //宝宝请假
    public static final String URL_STUDENT_ILL = HOST + "api/Attendance/GetIllnessType";
    //获取学生请假列表
    public static final String URL_STUDENT_LEAVE = HOST + "api/Attendance/GetAskForLeavePage";
    //取消请假
    public static final String URL_STUDENT_CANCEL_LEAVE = HOST + "api/Attendance/UpdateAskForLeaveStatus";
    //请假内容
    public static final String URL_LEAVE_CONTENT = HOST + "api/Attendance/GetModel";
    //提交请假
    public static final String URL_COMMIT_LEAVE = HOST + "api/Attendance/AddAskForLeave";
    /**
     * The leave endpoints are all HOST paths under "api/Attendance".
     */
    public static final String UPDATESTUASKFORLEAVE = HOST + "api/Attendance/UpdateStuAskForLeave";
    //请假类别
    public static final String URL_LEAVE_Type = HOST + "api/Attendance/AskforleaveType";
    /**
     * A sibling of the leave-type list above, with the "ByTypeId" suffix as a separate path.
     */
    public static final String URL_LEAVE_Type_By_Id = HOST + "api/Attendance/AskforleaveTypeByTypeId";
    //病症
    public static final String URL_GETILLNESSSYMPTOM = HOST + "api/Attendance/GetIllnessSymptom";
    //服药清单
    public static final String GetAntibioticList = HOST + "api/Attendance/GetAntibioticList";

    //审核人
    public static final String URL_AUDIT_USER = HOST + "api/Attendance/LoadApprover";
    //天数
    public static final String GETWORDDAYS = HOST + "api/Attendance/GetWordDays";
    //审核
    public static final String URL_LEADER_AUDIT = HOST + "api/Attendance/AuditAskForLeave";

    //工作提醒
    public static final String URL_WORK_REMID_LIST = HOST + "api/Common/GetWorkRemindList";

    //删除公文
    public static final String DEL_DOCUMENT = HOST + "Api/Document/DelDocument";

    //考勤记录
    public static final String TIME_SHEET_LIST = HOST + "Api/Attendance/GetAttendanceInfo";
    /**
     * The TimePick endpoints are on HOST94 and carry no query part.
     */
    public static final String TIMERECORD = HOST94 + "TimePick/TimeRecord";
    public static final String TIMETAGS = HOST94 + "TimePick/TimeTags";
    public static final String TIMETASKS = HOST94 + "TimePick/TimeTasks";
    public static final String PAYMENTHISTORY = HOST94 + "TimePick/PaymentHistory";
    public static final String MAKEAPPLICATION = HOST94 + "TimePick/MakeApplication";
    public static final String GETCLASSWITHSTUDENTS = HOST94 + "TimePick/GetClassWithStudents";
    public static final String SUBMITAPPLICATIONS = HOST94 + "TimePick/SubmitApplications";
    public static final String CHECKDIGITALTRACE = HOST94 + "TimePick/CheckDigitalTrace";
    //微校园-资产信息
    public static final String RECOMMENDEDLIST = HOST94 + "Asset/RecommendedList";
    /**
     * The asset endpoints are on HOST94. COMMENTDELETE uses the separate "Comment" controller.
     */
    public static final String ASSETTAB = HOST94 + "Asset/Tab";
    public static final String ASSETMY = HOST94 + "Asset/My";
    public static final String ASSETSHOW = HOST94 + "Asset/Show";
    public static final String ASSETSVIEW = HOST94 + "Asset/View";
    public static final String ASSETCOMMENTS = HOST94 + "Asset/Comments";
    public static final String ASSETCOMMENT = HOST94 + "Asset/Comment";
    public static final String COMMENTDELETE = HOST94 + "Comment/Delete";
    public static final String ASSETUSE = HOST94 + "Asset/Use";
    public static final String ASSETBORROW = HOST94 + "Asset/Borrow";
    public static final String ASSETRECORDS = HOST94 + "Asset/Records";
    public static final String ASSETUNAUDITED = HOST94 + "Asset/UnAudited";
    public static final String ASSETAUDITPASS = HOST94 + "Asset/AuditPass";
    public static final String ASSETAUDITREJECT = HOST94 + "Asset/AuditReject";
    public static final String ASSETCANCEL = HOST94 + "Asset/Cancel";
    public static final String ASSETTAKEN = HOST94 + "Asset/Taken";
    public static final String ASSETNOTTAKEN = HOST94 + "Asset/NotTaken";
    public static final String ASSETRETURNED = HOST94 + "Asset/Returned";
    public static final String ASSETNOTRETURNED = HOST94 + "Asset/NotReturned";
    public static final String ASSETAVAILABLECOUNT = HOST94 + "Asset/AvailableCount";
    public static final String ASSETBATCHAUDITPASS = HOST94 + "Asset/BatchAuditPass";
    public static final String ASSETBATCHAUDITREJECT = HOST94 + "Asset/BatchAuditReject";

    /**
     * The cart endpoints are on HOST94 under "AssetCart".
     */
    public static final String ASSETCARTADD = HOST94 + "AssetCart/Add";
    public static final String ASSETCARTLIST = HOST94 + "AssetCart/List";
    public static final String ASSETCARTCOUNT = HOST94 + "AssetCart/Count";
    public static final String ASSETCARTBATCHGO = HOST94 + "AssetCart/BatchGo";
    public static final String ASSETCARTREMOVE = HOST94 + "AssetCart/Remove";
    public static final String ASSETCARTUPDATE = HOST94 + "AssetCart/Update";


    //修改头像
    public static final String URL_CHANGE_HEADPIC = HOST + "api/Account/UpdaloadAvatarImg";
    /**
     * A mix of "api/Account" and "Api/Orders" paths on HOST.
     */
    public static final String GETORDERINFO = HOST + "api/Account/GetOrderInfo";
    public static final String URL_ORDERINFO_SUBMIT = HOST + "Api/Orders/SignAgreement";
    public static final String URL_ORDERLISTINFO = HOST + "Api/Orders/GetUnPayOrderList";
    //工作提醒
    public static final String GET_NEWESTWORKREMIND = HOST + "api/Common/GetNewestWorkRemind";

    //公文
    public static final String GET_DOCUMENTBYID = HOST + "Api/Document/GetDocumentByid";
    public static final String AUDIT_DOCUMENT = HOST + "api/Document/AuditDocument";
    /**
     * Same address as JiXuTuiSong_list above.
     */
    public static final String GET_DOCUMENTGETNEXTAUDITOR = HOST + "Api/Document/GetNextAuditor";
    //资产操作人
    public static final String GETASSETOPERATOR = HOST + "api/Account/GetAssetOperator";

    //公文类型
    public static final String GET_DOCUMENTTYPELIST = HOST + "Api/Document/GetDocumentTypeList";
    /**
     * Shares "Api/Document" with the type list above.
     */
    public static final String SETDOCUMENTTYPE = HOST + "Api/Document/SetDocumentType";
    public static final String AUDIT_DOCUMENT_REPLY = HOST + "Api/Document/GetReplyList";
    /**
     * Identical to AUDIT_DOCUMENT_REPLY on the line above. Both resolve to the same reply-list
     * path.
     */
    public static final String GET_DOCUMENT_REPLY = HOST + "Api/Document/GetReplyList";
    public static final String GET_DOCUMENTCHECKPERSONS = HOST + "Api/Document/GetDocumentCheckPersons";

    /**
     * The check-person pair for leave is under "Api/Attendance". The document pair uses "Api" for
     * get and "api" for set.
     */
    public static final String GET_ASKFORLEAVECHECKPERSONS = HOST + "Api/Attendance/GetAskForleaveCheckPersons";
    public static final String SET_ASKFORLEAVECHECKPERSONS = HOST + "Api/Attendance/SetAskForleaveCheckPersons";

    //公文
    public static final String SET_DOCUMENTCHECKPERSONS = HOST + "api/Document/SetDocumentCheckPersons";
    /**
     * A lowercase "api/Document" path on HOST.
     */
    public static final String ISSUEDDOCUMENT = HOST + "api/Document/IssuedDocument";
    public static final String SET_WORKREMINDISREAD = HOST + "api/Common/SetWorkRemindIsRead";
    public static final String SET_USER_REGISTRATIONID = HOST + "Api/Account/SetUserRegistrationId";

    //每日一题
    public static final String GET_MY_QUESTION_RESULT_LIST = HOST + "api/questions/GetMyQuestionResultList"; //学生/家长 获取我的答题结果
    /**
     * The question endpoints mix "api/questions" and "Api/Questions" casing on HOST.
     */
    public static final String ADD_TODAY_QUESTION = HOST + "api/questions/AddTodayQuestion";                   //学生/家长 提交今日答题
    public static final String GET_QUESTION_LIST = HOST + "api/questions/GetQuestionList";                       //教师获取今日题库
    public static final String IS_ADD_TODAY_QUESTION = HOST + "Api/Questions/IsAddTodayQuestion";                 //判断今日是否已提交答题
    public static final String GET_MY_ATTENDANCE_OF_DAY = HOST + "api/questions/GetMyAttendanceOfDay";            //家长获取指定天的孩子考勤信息
    public static final String GET_QUESTION_RESULT_LIST = HOST + "api/questions/GetQuestionResultList";           //教师获取指定班级某天的学生考勤题
    public static final String GET_ATTENDANCE_INFO_BY_DAY = HOST + "Api/Attendance/GetAttendanceInfoByDay";       //教师获取班级打卡记录

    public static final String GETSTUDENTTAPINFOLIST = HOST + "Api/Attendance/GetStudentTapInfoList";       //教师获取学生打卡记录
    /**
     * On HOST94, while the tap-info constant above is on HOST.
     */
    public static final String SETSTUDENTOUTKIND = HOST94 + "AttendanceRevise/SetStudentOutKind";       //学生关联离校


    //定向
    public static final String ATTENDANCE = HOST + "api/questions/GetMyAttendanceOfDay";
    public static final String GETBESTOFMONTH = HOST + "api/questions/TheBestOfMonth";
    public static final String GETROLEFORATTENDANCE = HOST + "api/questions/getRoleForAttendance";

    /**
     * A HOST path with a capital "Api".
     */
    public static final String ISALLOWADDBABYSHARE = HOST + "Api/GrowthRecord/IsAllowAddBabyShare";

    //阳光刷牙
    public static final String GetFirstVideo = HOST + "api/Brush/GetFirstVideo";//第一个视频数据
    /**
     * The brush endpoints all share HOST and "api/Brush". GetPublishList at the end of the group
     * is under "api/Common".
     */
    public static final String GetBrushInfo = HOST + "api/Brush/GetBrushInfo";//刷牙时成就系统数据
    public static final String GetBrushVideo = HOST + "api/Brush/GetBrushVideo";//第一个视频的二维码
    public static final String MyBrushRecord = HOST + "api/Brush/MyBrushRecord";//我的刷牙记录
    public static final String GetMyClassOrSchoolBrushDayList = HOST + "api/Brush/GetMyClassOrSchoolBrushDayList";//教师，某年级/班级 违章日历
    public static final String GetMySchoolBrushTimeList = HOST + "api/Brush/GetMySchoolBrushTimeList";//教师，学生 本学年刷牙次数
    public static final String AddBrushInfo = HOST + "api/Brush/AddBrushInfo";//刷完牙后增加爱心数和刷牙长度
    public static final String GetMyPointsAndCrystal = HOST + "api/Brush/GetMyPointsAndCrystal";
    public static final String GetMyAnimalList = HOST + "api/Brush/GetMyAnimalList";//当前经验值，当前动物名称，获取刷牙赠送的动物gif
    public static final String BuyAnimal = HOST + "api/Brush/BuyAnimal";//解锁动物
    public static final String GetPublishList = HOST + "api/Common/GetPublishList";//判断是否显示发布按钮：幼儿园列表

    public static final String IfActivityTime4Login = HOST + "api/Common/IfActivityTime";//登录时显示圣诞活动
    /**
     * The festival endpoints share "api/festival" on HOST. IfActivityTime4Login differs, using
     * "api/Common" with the same final segment.
     */
    public static final String IfActivityTime = HOST + "api/festival/IfActivityTime";//活动检测
    public static final String GetInfo = HOST + "api/festival/GetInfo";//活动信息
    public static final String IsShowSign = HOST + "api/festival/IsShowSign";//是否显示半推型活动
    public static final String GetDiyButton = HOST + "api/festival/GetDiyButton";//圣诞树上的etc按钮
    public static final String IfObtainFreeCrystal = HOST + "api/festival/IfObtainFreeCrystal";//过生日是否可以领水晶球
    public static final String FreeObtainCrystal = HOST + "api/festival/FreeObtainCrystal";//过生日领水晶球

    //图片审核
    public static final String SaveDraft = HOST + "api/Drafts/SaveDraft";//保存微博和相册草稿
    /**
     * The Draft paths on HOST94 sit next to the older "api/Drafts" paths on HOST. The two families
     * are separate endpoints.
     */
    public static final String DRAFTADD = HOST94 + "Draft/Add";//保存微博和相册草稿（新接口区别小程序和app）
    public static final String DRAFTUPDATE = HOST94 + "Draft/Update";//保存微博和相册草稿（新接口区别小程序和app）
    public static final String DRAFTEXTRA = HOST94 + "Draft/Extra";//草稿箱查看
    public static final String GetDraftList = HOST + "api/Drafts/GetDraftList";//获取草稿箱列表
    public static final String DeleteDraft = HOST + "api/Drafts/DeleteDraft";//删除草稿箱
    public static final String PublishDraft = HOST + "api/Drafts/PublishDraft";//微博和相册草稿发布
    /**
     * Ends with "draftId=", so the id is appended directly.
     */
    public static final String DRAFTPUBLISH = HOST94 + "Draft/Publish?draftId=";//微博和相册草稿发布（新接口区别小程序和app）
    public static final String UploadPic = HOST + "api/Drafts/UploadPic";//获取图片url
    public static final String GetTaoImgs = HOST + "api/Festival/GetTaoImgs";//淘宝爬取

    //分享
    public static final String ShareToBaby = HOST + "api/GrowthRecord/ShareToBaby";

    /**
     * The only constant built on HOSTAms. The next line, a similarly named binding call, is on
     * HOST.
     */
    public static final String BindThirdUser = HOSTAms + "Task/BindThirdUser";//绑定用户AMS
    public static final String GetInfoByUser = HOST + "api/account/GetInfoByUser";//绑定用户

    /**
     * Plain HOST paths under "api/Common" and "api/Account".
     */
    public static final String IfHaveToUpdateApp = HOST + "api/Common/IfHaveToUpdateApp";//动态更新
    public static final String GetDonateCrystalInfo = HOST + "api/Account/GetDonateCrystalInfo";//赠送水晶球
    public static final String SetDonateWarnStatus = HOST + "api/Account/SetDonateWarnStatus";//赠送水晶球

    /**
     * Already carries "?type=1", so anything the caller appends must start with "&".
     */
    public static final String GETBABYEVALUATIONS = HOST + "api/GrowthRecord/GetBabyEvaluations?type=1";//写实
    /**
     * Built on HOST94, unlike the GrowthRecord evaluation paths on HOST around it.
     */
    public static final String GROWTHEXTRA = HOST94 + "Growth/Extra";//智慧成长记录查看
    public static final String GROWTHAPPENDOBSERVATION = HOST94 + "Growth/AppendObservation";

    /**
     * Ends with "id=", so the id is appended directly.
     */
    public static final String GETBABYEVALUATIONBYBID = HOST + "api/GrowthRecord/GetBabyEvaluationByBid?id=";//写实
    //补登
    public static final String IfShowBtn = HOST + "api/Supplement/IfShowBtn";
    /**
     * The supplement endpoints share HOST and "api/Supplement".
     */
    public static final String GetApplyList = HOST + "api/Supplement/GetApplyList";
    public static final String GetApplyDetail = HOST + "api/Supplement/GetApplyDetail";
    public static final String SubmitAudit = HOST + "api/Supplement/SubmitAudit";
    public static final String GetApplyPage = HOST + "api/Supplement/GetApplyPage";
    public static final String SubmitApply = HOST + "api/Supplement/SubmitApply";
    public static final String DeleteApply = HOST + "api/Supplement/DeleteApply";
    public static final String GetBabyTags = HOST + "api/GrowthRecord/GetBabyTags";
    //弹幕
    public static final String GetBarrageList = HOST + "api/Festival/GetBarrageList";

    //AMS
    public static final String AMS_HOST = route(isTest ? "http://amstest.campus.example/" : "https://ams.campus.example/");
    /**
     * AMS_HOST is declared just above and must stay above all of these, or they would read null
     * and become "null" plus the path. Like the other bases, it is routed once at class
     * initialization.
     */
    public static final String GetAmsRole = AMS_HOST + "Jypt/GetAmsRole";//AMS角色
    public static final String GetStaticDataByKindergarten = AMS_HOST + "Jypt/GetStaticDataByKindergarten";
    public static final String GetStaticDataDetail = AMS_HOST + "Jypt/GetStaticDataDetail";
    public static final String RemindJoinAmsPush = AMS_HOST + "Jypt/RemindJoinAmsPush";
    public static final String GetStudentPayData = AMS_HOST + "Jypt/GetStudentPayData";
    public static final String GetTaskList = AMS_HOST + "Jypt/GetTaskList";
    public static final String GetCharterList = AMS_HOST + "Jypt/GetCharterList";
    public static final String GetCardData = AMS_HOST + "Jypt/GetCardData";
    public static final String GetTaskCharterStaticData = AMS_HOST + "Jypt/GetTaskCharterStaticData";
    public static final String GetClasTaskStaticData = AMS_HOST + "Jypt/GetClasTaskStaticData";
    public static final String GetClassUserTaskStaticData = AMS_HOST + "Jypt/GetClassUserTaskStaticData";
    public static final String GetTaskDetail = AMS_HOST + "Jypt/GetTaskDetail";
    public static final String GetCommentStu = AMS_HOST + "Jypt/GetCommentStu";
    public static final String AddTask = AMS_HOST + "Jypt/AddTask";
    public static final String AddComment = AMS_HOST + "Jypt/AddComment";
    /**
     * The last AMS path. All of them share the "Jypt" prefix on AMS_HOST.
     */
    public static final String GetTaskCharterStaticDataDetail = AMS_HOST + "Jypt/GetTaskCharterStaticDataDetail";

    //智慧阅读
    public static final String GetBookRelayUrl = HOST + "api/Festival/GetBookRelayUrl";

    /**
     * Each of these complete addresses carries its own isTest choice and is routed individually,
     * so both choices follow backend.url.
     */
    public static final String SendValidCode = route(isTest ? "http://usertest.campus.example/HomeApi/SendValidCode" : "https://user.campus.example/HomeApi/SendValidCode");//发送验证码
    public static final String BindJyptUser = route(isTest ? "http://usertest.campus.example/HomeApi/BindJyptUser" : "https://user.campus.example/HomeApi/BindJyptUser");//绑定用户新接口
    public static final String GetUserCrystalRecordList = route(isTest ? "http://usertest.campus.example/HomeApi/GetUserCrystalRecordList" : "https://user.campus.example/HomeApi/GetUserCrystalRecordList");//积分记录明细
    /**
     * Ends with "accessToken=", so the caller appends the token directly, with no encoding done
     * here.
     */
    public static final String DIY = route(isTest ? "http://test.campus.example:8088/home/loading?accessToken=" : "https://diy.campus.example/home/loading?accessToken=");//DIY编辑

    public static final String RESOURCE = route(isTest ? "http://storetest.campus.example/" : "https://store.campus.example/");//资源商城
    /**
     * The query already holds "fromId=1&", and the token follows "accesstoken=" in lowercase,
     * unlike the other token-taking addresses.
     */
    public static final String BUYCRYSTAL = route(isTest ? "http://storetest.campus.example/Wx/Show?fromId=1&accesstoken=" : "https://store.campus.example/Wx/Show?fromId=1&accesstoken=");//水晶球充值；
    /**
     * The production choice uses http. Under redirection the scheme is dropped, so this makes no
     * difference there.
     */
    public static final String SINGLECARD = route(isTest ? "http://design.campus.example:8016/description/description1.html" : "http://www.campus.example/app/description/description1.html");//单图详情介绍
    public static final String MORECARD = route(isTest ? "http://design.campus.example:8016/description/description2.html" : "http://www.campus.example/app/description/description2.html");//多图详情介绍
    public static final String ORDER = route(isTest ? "http://storetest.campus.example/WapOrder/AppOrdersList?accessToken=" : "https://store.campus.example/WapOrder/AppOrdersList?accessToken=");//资源商城；
    public static final String BRUSH_MORE = route(isTest ? "http://storetest.campus.example/wx/TopAnimalVideo?accessToken=" : "https://store.campus.example/wx/TopAnimalVideo?accessToken=");//阳光刷牙
    /**
     * Both isTest branches are identical, so the flag does not change this value. URL_OTHER_APP
     * below holds the same address.
     */
    public static final String IMS = route(isTest ? "http://www.campus.example/app/moreapp.html" : "http://www.campus.example/app/moreapp.html");//更多应用

    /**
     * A base-style address ending with a slash, so appended paths need no leading one.
     */
    public static final String YEAR = route(isTest ? "http://eventtest.campus.example/" : "http://event.campus.example/");//手游推荐

    /**
     * The test branch shares its host and port with the test choice of DIY. In production the two
     * use different schemes, which routing drops.
     */
    public static final String YEAR_DIY = route(isTest ? "http://test.campus.example:8088/" : "http://diy.campus.example/");//年终报告；
    /**
     * Points at a fixed page in both branches rather than at a base.
     */
    public static final String YEAR_BOOK = route(isTest ? "http://www.campus.example/test/html/TransferBook.html" : "http://www.campus.example/app/TransferBook.html");//电子书；


    /**
     * app更新
     */
    public final static String URL_APP_UPDATE = HOST + "checkversion.js";

    /**
     * 更多应用
     */
    public final static String URL_OTHER_APP = route(isTest ? "http://www.campus.example/app/moreapp.html" : "http://www.campus.example/app/moreapp.html");
    /**
     * The test and production choices differ in scheme and host, and routing keeps that host as
     * the first path segment.
     */
    public final static String URL_HELP = route(isTest ? "http://test.campus.example/help/faq.html" : "https://portal.campus.example/help/faq.html");

    /**
     * app发色子的游戏链接
     */
    public static final String URL_LOTTERY = route(isTest ? "http://eventtest.campus.example/Assembly/Lottery?entranceType=1&accessToken=" : "https://event.campus.example/Assembly/Lottery?entranceType=1&accessToken=");
    /**
     * The production choice uses http, unlike the https lottery address above.
     */
    public static final String AddLotteryRecord = route(isTest ? "http://eventtest.campus.example/home/AddLotteryRecord" : "http://event.campus.example/home/AddLotteryRecord");//增加游戏记录

    /**
     * Not passed through route, so backend.url never changes this value.
     */
    public final static String IMS_ID = "YOUR_IMS_ID";
    /**
     * Both isTest branches are identical, and the query is fixed in the string.
     */
    public static final String URL_TEACHER_REGISTER = route(isTest ? "http://meeting.campus.example/wx/meeting/add?id=1813" : "http://meeting.campus.example/wx/meeting/add?id=1813");
    /**
     * Same shape as the teacher address above, differing only in the query value.
     */
    public static final String URL_STUDENT_REGISTER = route(isTest ? "http://meeting.campus.example/wx/meeting/add?id=1814" : "http://meeting.campus.example/wx/meeting/add?id=1814");

    /**
     * The three brief addresses share one host per branch. The first ends with "brief/" and the
     * second with the host's root slash.
     */
    public static final String URL_SHIGUANGJIANBAO = route(isTest ? "http://brieftest.campus.example/brief/" : "https://brief.campus.example/brief/");
    public static final String URL_SHIGUANGXIANGQING = route(isTest ? "http://brieftest.campus.example/" : "https://brief.campus.example/");
    public static final String URL_SHIGUANGYANGPIN = route(isTest ? "http://brieftest.campus.example/example" : "https://brief.campus.example/example");

    /**
     * Explicitly null, so any reader has to handle null until some code assigns it; nothing here
     * does. It is not routed.
     */
    public static String IMAGE_HTTP_PREFIX = null;
}
