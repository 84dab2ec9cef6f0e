package com.ixroza.securitycamera;

/**
 * <p>
 * Description:自动生成类
 * </p>
 */
public final class R {
	public static final class attr {
		/** <p>
         * Description: 背景颜色设置的是单一且纯色
         * </p>
         */
        public static final int backgroundColor=0x7f010000;
		/** <p>
         * Description: 设置背景透明度
         * </p>
         */
        public static final int backgroundTransparent=0x7f010002;
		/** <p>
         * Description: 设置字体颜色
         * </p>
         */
        public static final int textColor=0x7f010001;
    };
	public static final class color {
        public final static int aliceblue = 0x7f05002d;
        public final static int antiquewhite = 0x7f050023;
        public final static int aqua = 0x7f05007f;
        public final static int aquamarine = 0x7f050064;
        public final static int azure = 0x7f05002b;
        public final static int beige = 0x7f050028;
        public final static int bisque = 0x7f05000e;
        public final static int black = 0x7f05008e;
        public final static int blanchedalmond = 0x7f05000c;
        public final static int blue = 0x7f05008a;
        public final static int blueviolet = 0x7f05005c;
        public final static int brown = 0x7f050051;
        public final static int burlywood = 0x7f050035;
        public final static int cadetblue = 0x7f05006f;
        public final static int cadetgreen = 0x7f050000;
        public final static int chartreuse = 0x7f050065;
        public final static int chocolate = 0x7f050040;
        public final static int coral = 0x7f050018;
        public final static int cornflowerblue = 0x7f05006e;
        public final static int cornsilk = 0x7f050008;
        public final static int crimson = 0x7f050038;
        public final static int cyan = 0x7f050080;
        public final static int darkblue = 0x7f05008c;
        public final static int darkblueC = 0x7f050091;
        public final static int darkcyan = 0x7f050086;
        public final static int darkgoldenrod = 0x7f050048;
        public final static int darkgray = 0x7f05004f;
        public final static int darkgreen = 0x7f050089;
        public final static int darkgrey = 0x7f050050;
        public final static int darkkhaki = 0x7f050045;
        public final static int darkmagenta = 0x7f05005a;
        public final static int darkolivegreen = 0x7f050070;
        public final static int darkorange = 0x7f050017;
        public final static int darkorchid = 0x7f050053;
        public final static int darkred = 0x7f05005b;
        public final static int darksalmon = 0x7f050032;
        public final static int darkseagreen = 0x7f050058;
        public final static int darkslateblue = 0x7f050073;
        public final static int darkslategray = 0x7f050079;
        public final static int darkturquoise = 0x7f050084;
        public final static int darkviolet = 0x7f050055;
        public final static int deeppink = 0x7f05001c;
        public final static int deepskyblue = 0x7f050085;
        public final static int dimgray = 0x7f05006c;
        public final static int dodgerblue = 0x7f05007d;
        public final static int firebrick = 0x7f050049;
        public final static int floralwhite = 0x7f050006;
        public final static int forestgreen = 0x7f05007b;
        public final static int fuchsia = 0x7f05001d;
        public final static int gainsboro = 0x7f050037;
        public final static int ghostwhite = 0x7f050025;
        public final static int gold = 0x7f050012;
        public final static int goldenrod = 0x7f05003a;
        public final static int gray = 0x7f05005f;
        public final static int green = 0x7f050088;
        public final static int greenyellow = 0x7f05004d;
        public final static int grey = 0x7f050060;
        public final static int honeydew = 0x7f05002c;
        public final static int hotpink = 0x7f050019;
        public final static int indianred = 0x7f050042;
        public final static int indigo = 0x7f050071;
        public final static int ivory = 0x7f050002;
        public final static int khaki = 0x7f05002e;
        public final static int lavender = 0x7f050033;
        public final static int lavenderblush = 0x7f05000a;
        public final static int lawngreen = 0x7f050066;
        public final static int lemonchiffon = 0x7f050007;
        public final static int lightblue = 0x7f05004e;
        public final static int lightblueC = 0x7f050090;
        public final static int lightblueD = 0x7f050092;
        public final static int lightblueE = 0x7f050093;
        public final static int lightcoral = 0x7f05002f;
        public final static int lightcyan = 0x7f050034;
        public final static int lightgoldenrodyellow = 0x7f050021;
        public final static int lightgray = 0x7f05003d;
        public final static int lightgrayC = 0x7f05008f;
        public final static int lightgreen = 0x7f050057;
        public final static int lightgrey = 0x7f05003e;
        public final static int lightpink = 0x7f050014;
        public final static int lightsalmon = 0x7f050016;
        public final static int lightseagreen = 0x7f05007c;
        public final static int lightskyblue = 0x7f05005d;
        public final static int lightslategray = 0x7f050068;
        public final static int lightsteelblue = 0x7f05004b;
        public final static int lightyellow = 0x7f050003;
        public final static int lime = 0x7f050082;
        public final static int limegreen = 0x7f050078;
        public final static int linen = 0x7f050022;
        public final static int magenta = 0x7f05001e;
        public final static int maroon = 0x7f050063;
        public final static int mediumaquamarine = 0x7f05006d;
        public final static int mediumblue = 0x7f05008b;
        public final static int mediumorchid = 0x7f050047;
        public final static int mediumpurple = 0x7f050056;
        public final static int mediumseagreen = 0x7f050077;
        public final static int mediumslateblue = 0x7f050067;
        public final static int mediumspringgreen = 0x7f050083;
        public final static int mediumturquoise = 0x7f050072;
        public final static int mediumvioletred = 0x7f050043;
        public final static int midnightblue = 0x7f05007e;
        public final static int mintcream = 0x7f050026;
        public final static int mistyrose = 0x7f05000d;
        public final static int moccasin = 0x7f05000f;
        public final static int navajowhite = 0x7f050010;
        public final static int navy = 0x7f05008d;
        public final static int oldlace = 0x7f050020;
        public final static int olive = 0x7f050061;
        public final static int olivedrab = 0x7f05006a;
        public final static int orange = 0x7f050015;
        public final static int orangered = 0x7f05001b;
        public final static int orchid = 0x7f05003b;
        public final static int palegoldenrod = 0x7f050030;
        public final static int palegreen = 0x7f050054;
        public final static int paleturquoise = 0x7f05004c;
        public final static int palevioletred = 0x7f050039;
        public final static int papayawhip = 0x7f05000b;
        public final static int peachpuff = 0x7f050011;
        public final static int peru = 0x7f050041;
        public final static int pink = 0x7f050013;
        public final static int plum = 0x7f050036;
        public final static int powderblue = 0x7f05004a;
        public final static int purple = 0x7f050062;
        public final static int red = 0x7f05001f;
        public final static int rosybrown = 0x7f050046;
        public final static int royalblue = 0x7f050075;
        public final static int saddlebrown = 0x7f050059;
        public final static int salmon = 0x7f050024;
        public final static int sandybrown = 0x7f05002a;
        public final static int seaShell = 0x7f050009;
        public final static int seagreen = 0x7f05007a;
        public final static int sienna = 0x7f050052;
        public final static int silver = 0x7f050044;
        public final static int skyblue = 0x7f05005e;
        public final static int slateblue = 0x7f05006b;
        public final static int slategray = 0x7f050069;
        public final static int snow = 0x7f050005;
        public final static int springgreen = 0x7f050081;
        public final static int steelblue = 0x7f050074;
        public final static int tan = 0x7f05003f;
        public final static int teal = 0x7f050087;
        public final static int thistle = 0x7f05003c;
        public final static int tomato = 0x7f05001a;
        public final static int turquoise = 0x7f050076;
        public final static int violet = 0x7f050031;
        public final static int wheat = 0x7f050029;
        public final static int white = 0x7f050001;
        public final static int whitesmoke = 0x7f050027;
        public final static int yellow = 0x7f050004;
    };
	/** <p>
     * Description:图片资源类
     * </p>
     */
    public static final class drawable {
		/**
         * <p>
         * Description:original string=@drawable/ic_action_search
         * </p>
         */
        public static final int ic_action_search = 0x7f020000;
		/**
         * <p>
         * Description:original string=@drawable/ic_launcher
         * </p>
         */
        public static final int ic_launcher = 0x7f020001;
        public static final int list_bkg = 0x7f020002;
		/**
         * <p>
         * Description:original string=@drawable/mainsetlist_item_bg
         * </p>
         */
        public static final int mainsetlist_item_bg = 0x7f020003;
		/**
         * <p>
         * Description:original string=@drawable/sc_background
         * </p>
         */
        public static final int sc_background = 0x7f020004;
        public static final int switch_bkg = 0x7f020005;
    };
	/** <p>
     * Description:控件ID索引类
     * </p>
     */
    public static final class id {
		/**
         * <p>
         * Description:original string=@id/AdLinearLayout
         * </p>
         */
        public static final int AdLinearLayout = 0x7f090003;
        public static final int RelativeLayout1 = 0x7f09000e;
		/**
         * <p>
         * Description:original string=@id/carmerasurfaceView
         * </p>
         */
        public static final int carmerasurfaceView = 0x7f090004;
		/**
         * <p>
         * Description:original string=@id/checkBox
         * </p>
         */
        public static final int checkBox = 0x7f090001;
		/**
         * <p>
         * Description:original string=@id/count
         * </p>
         */
        public static final int count = 0x7f09000d;
        public static final int emailText = 0x7f090006;
        public static final int emailView = 0x7f090005;
        public static final int emailserviceaddressText = 0x7f090008;
        public static final int emailserviceaddressView = 0x7f090007;
        public static final int emailservicepwdText = 0x7f09000a;
        public static final int emailservicepwdView = 0x7f090009;
		/**
         * <p>
         * Description:original string=@id/listView
         * </p>
         */
        public static final int listView = 0x7f090002;
        public static final int listviewAbout = 0x7f090011;
        public static final int listviewName = 0x7f09000f;
        public static final int listviewValue = 0x7f090010;
		/**
         * <p>
         * Description:original string=@id/menu_settings
         * </p>
         */
        public static final int menu_settings = 0x7f090012;
        public static final int pwderrorcountText = 0x7f09000c;
        public static final int pwderrorcountView = 0x7f09000b;
		/**
         * <p>
         * Description:original string=@id/titlelayout
         * </p>
         */
        public static final int titlelayout = 0x7f090000;
    };
	/** <p>
     * Description:布局资源类
     * </p>
     */
    public static final class layout {
		/**
         * <p>
         * Description:original string=@layout/activity_main
         * </p>
         */
        public static final int activity_main = 0x7f030000;
        public static final int camera = 0x7f030001;
        public static final int email = 0x7f030002;
        public static final int email_dialog = 0x7f030003;
        public static final int emailservice_dialog = 0x7f030004;
        public static final int pwderrorcount_dialog = 0x7f030005;
        public static final int query_address = 0x7f030006;
        public static final int text_row = 0x7f030007;
    };
	/** <p>
     * Description:菜单栏资源类
     * </p>
     */
    public static final class menu {
		/**
         * <p>
         * Description:original string=@menu/activity_main
         * </p>
         */
        public static final int activity_main = 0x7f080000;
    };
	/** <p>
     * Description:字符串资源类
     * </p>
     */
    public static final class string {
        public static final int app_name = 0x7f060000;
        public static final int close = 0x7f060002;
        public static final int count = 0x7f06000b;
        public static final int description = 0x7f060004;
        public static final int email = 0x7f060007;
        public static final int email_text = 0x7f060008;
        public static final int labelValue = 0x7f060005;
        public static final int mail_address = 0x7f060010;
        public static final int mail_password = 0x7f060011;
        public static final int mail_smtp_host = 0x7f06000e;
        public static final int mail_smtp_port = 0x7f06000f;
        public static final int menu_settings = 0x7f060003;
        public static final int password = 0x7f06000d;
        public static final int password_text = 0x7f06000a;
        public static final int pwderrorNum = 0x7f06000c;
        public static final int pwderrorcount = 0x7f060009;
        public static final int security_camera = 0x7f060006;
        public static final int start = 0x7f060001;
    };
	/** <p>
     * Description:样式资源类
     * </p>
     */
    public static final class style {
        public static final int AppTheme = 0x7f070000;
    };
	/** <p>
     * Description:android控件资源类
     * </p>
     */
    public static final class styleable {
		/**
         * <p>
         * Description: 背景颜色设置的是单一且纯色
         * </p>
         */
        public static final int net_youmi_android_AdView_backgroundColor=0x0;
		/** <p>
         * Description: 设置背景透明度
         * </p>
         */
        public static final int net_youmi_android_AdView_backgroundTransparent=0x2;
		/** <p>
         * Description: 设置字体颜色
         * </p>
         */
        public static final int net_youmi_android_AdView_textColor=0x1;
        public static final int[] net_youmi_android_AdView={
        0x7f010000, 0x7f010001, 0x7f010002
        };
    };
	/**
     * <p>
     * Description: 配置文件资源类
     * </p>
     */
    public static final class xml {
		/** <p>
         * Description: original string = lockourscreen
         * </p>
         */
        public final static int lockourscreen = 0x7f040000;
    };
}
