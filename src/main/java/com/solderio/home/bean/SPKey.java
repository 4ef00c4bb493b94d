/*
 * Gathers string constants, most of them keys under which values are stored in and read from
 * SharedPreferences. STARTIMAGEURLDEFUL is different: it holds a value, the result of URLs.route
 * on a fixed address, computed once when the class is first initialized. The fields are static but
 * not final, so reassigning one changes it for every reader in the process.
 */
package com.solderio.home.bean;

/**
 * SharedPreferences 中使用的 key
 */
public class SPKey {

    /**
     * 推送相关
     */
    public static String RELATIONSHIPLISTSTRING = "RelationShipListString";
    public static String RELATIONSHIPLISTSTRINGUSER = "RelationShipListStringUSER";

    //首次安装后的 体温浮动配置 相关
    public static String MAXTIWEN = "maxtiwen";
    public static String MINTIWEN = "mintiwen";

    //轮播图片相关的
    public static String STARTIMAGEVERSION = "StartImageVersion";
    /**
     * Runs during class initialization, so an exception thrown inside URLs.route would surface the
     * first time SPKey is touched, whichever key is being read.
     */
    public static String STARTIMAGEURLDEFUL = URLs.route("http://images.example/StartUpImage/android/3/1080x1920.png");
    public static String STARTIMAGETYPE = "startimagetype";//轮播图  本地   网络
    public static String STARTIMAGEURL = "startimageurl";
    public static String STARTIMAGEURLBENJI = "startimageurlbenji";

    //密码是否改变SpUtils.shareprefence()
    public static String PSWCHANGE = "pswchange";

    //人脸识别相关
    public static String ATTENDANCE_ROLE_ID = "attendance_role_id";
    public static String USERFACESTANDARDINFO = "UserFaceStandardInfo";
    public static String USERFACESHOWTEXT = "UserFaceShowText";

    //这个字段表明用户是否同意过协议
    public static String ISTONGYIXIEYI = "istongyixieyi";

    public static String ISCHECKYIXIEYI = "ischeckyixieyi";//这个字段表明用户是否已经进行过账号审核了

}
