package shopping.hlhj.com.multiear.constant;

/**
 * FileName: Constans
 */
public class Constans {
    //默认的host
    public static String DEFAULT_HOST = System.getProperty("multiear.host", "https://api.example/index.php/api/");

    // 获取敏感词汇
    public static String sensitive = DEFAULT_HOST + "Index/sensitiveWords";

    //自动登录
    public static String AUTO_LOGIN = DEFAULT_HOST + "Login/autoLogin3";
    //登陆
    public static String LOGIN = DEFAULT_HOST + "Login/manualLogin3";
    //发短信
    public static String SmsCode = DEFAULT_HOST + "Sms/sendValidateCode";
    //添加账号
    public static String ADD_ACCOUNT = DEFAULT_HOST + "Login/insertChild";
    //随机获取昵称
    public static String getName = DEFAULT_HOST + "Rand/nickname";
    //切换用户
    public static String SwitchUser = DEFAULT_HOST + "Users/switchAccount";
    //退出登录
    public static String LOGIN_OUT = DEFAULT_HOST + "Login/loginOut";


    //首页轮播
    public static String Banner = DEFAULT_HOST + "advert/sowingindex";
    //首页轮播详情
    public static String BannerDetail = DEFAULT_HOST + "advert/sowingDetail";
    //课堂轮播图
    public static String ClassBanner = DEFAULT_HOST + "advert/sowingClass";


    //首页——分类
    public static String HOME_TYPE = DEFAULT_HOST + "Category/pCategory";
    //首页——老师列表
    public static String HOME_TEACHER = DEFAULT_HOST + "Feed/recommend";

    //首页的新接口
    public static String HOME_TEACHERS = DEFAULT_HOST +"home/teacher";

    //首页推荐
    public static String NEW_USER = DEFAULT_HOST + "home/newUser";

    //首页——分类接口
    public static String CONSULT_TYPE = DEFAULT_HOST + "Feed/consultingCategory";
    //首页——查看所有老师列表
    public static String ALL_TEACHER = DEFAULT_HOST + "Feed/allTutor";

    //查看搜索老师列表
    public static String SEARCH = DEFAULT_HOST + "Feed/search";

    //首页搜索老师热词
    public static String HOT_SEARCH = DEFAULT_HOST + "Feed/hot";
    //动态
    public static String MOODCIRCLE = DEFAULT_HOST + "Mood/moodList";
    //心情点评
    public static String MOODCOMMENT = DEFAULT_HOST + "Mood/moodComment";
    //点赞点踩
    public static String MOOD_DO_LIKE = DEFAULT_HOST + "mood/commentZan";
    //动态详情
    public static String MoodDetail = DEFAULT_HOST + "Mood/moodDetail";
    //发表心情
    public static String PublishMood = DEFAULT_HOST + "Mood/publishMood";
    //搜获加载背景图
    public static String getImgBg = DEFAULT_HOST + "Mood/getImageUrl";
    //动态点评列表
    public static String COMMNETLIST = DEFAULT_HOST + "mood/moodCommentList";
    //文章分类
    public static String ArticleAdMoodType = DEFAULT_HOST + "Category/category";
    //求助分类
    public static String Help_Type = DEFAULT_HOST + "help/cate";
    //树洞分类
    public static String Talk_Type = DEFAULT_HOST + "talk/cate";
    //树洞类型
    public static String Talk_Attribute = DEFAULT_HOST + "talk/getType";
    //帮帮我的详情
    public static String BBWDetail = DEFAULT_HOST + "help/info";
    //帮帮我列表
    public static String BBWList = DEFAULT_HOST + "Psychologyhelp/psychologyList";
    //求助首页
    public static String HELP_INDEX = DEFAULT_HOST + "help/index";
    //获取BBW的钱
    public static String PubBBWMoney = DEFAULT_HOST + "Psychologyhelp/getSpendMoney";
    //发榜B
    public static String BBWPUBLISH = DEFAULT_HOST + "Psychologyhelp/publishPsychology";
    //添加求助
    public static String HELP_ADD = DEFAULT_HOST + "help/add";
    //帮帮我的评论列表
    public static String BBWCOMMENTLIST = DEFAULT_HOST + "help/commentList";
    //帮帮我的评论结果
    public static String BBWCOMMENTRESULT = DEFAULT_HOST + "help/comment";
    //帮帮我的答案采纳
    public static String BBWAdopt = DEFAULT_HOST + "help/commentBest";
    //获取账户纯详情
    public static String AccountList = DEFAULT_HOST + "Users/accountList";
    //获取文章列表详情
    public static String ArticleList = DEFAULT_HOST + "Article/articleList";
    //获取文章详情
    public static String ArticleDetail = DEFAULT_HOST + "Article/articleDetail";
    //发布文章
    public static String ArticlePub = DEFAULT_HOST + "Article/publishArticle";

    //发布文章评论
    public static String ArticleCommentResult = DEFAULT_HOST + "Article/articleComment";
    //评论列表
    public static String ArticleCommentlist = DEFAULT_HOST + "Article/articleCommentList";
    //上课
    //课堂列表
    public static String ClassList = DEFAULT_HOST + "Openclass/classList";
    /**
     * Detail endpoint for the class list. Its segment is spelled OpenClass, while ClassList,
     * ClassPub and DelOpenClass use Openclass; the two spellings are distinct strings, so keep
     * each as written unless the server is known to treat them alike.
     */
    public static String ClassDetail = DEFAULT_HOST + "OpenClass/classDetail";
    /**
     * Publish endpoint under the same Openclass prefix as ClassList and DelOpenClass. Like every
     * field here it is public and not final, so any code can reassign it at runtime, and every
     * later reader of Constans.ClassPub sees the new value. Some URLs are held twice: WithdrawCash
     * and EARNINGS_WITHDRAW both hold Earnings/withdraw, and MsgList and SysMsgList both hold
     * Message/userList. Changing one field of such a pair leaves its twin unchanged.
     */
    public static String ClassPub = DEFAULT_HOST + "Openclass/publishClass";

    //实名认证信息上传
    public static String TEACHER_IDENTITY =  DEFAULT_HOST + "teacher/identity";
    //实名认证信息获取
    public static String TEACHER_GETCERT =  DEFAULT_HOST + "teacher/getCert";

    //我的模块

    //用户设置
    public static String SettingUserInfo = DEFAULT_HOST + "Users/userSystemSet";
    //达人信息设置
    public static String SettingTeacherInfo = DEFAULT_HOST + "Users/masterUpdateProfile";
    //获取用户信息
    public static String GetUserInfo = DEFAULT_HOST + "Users/getUserBaseInfo2";
    //取消达人认证
    public static String cancelTeacher = DEFAULT_HOST + "teacher/cancel";
    //图片上传
    public static String UpImg = DEFAULT_HOST + "Fileupload/upload";
    //获取上课音乐ID
    public static String GET_MUSIC_ID = DEFAULT_HOST+"teacher/getMusic";
    //用户主页
    public static String UserZone = DEFAULT_HOST + "users/userZone";
    //动态列表
    public static String DynamicList = DEFAULT_HOST + "Dynamic/dynamicList";
    //财产查询
    public static String UserMoney = DEFAULT_HOST + "Users/userAccount";
    //老师财产查询
    public static String TEACHER_MONEY = DEFAULT_HOST + "earnings/teacherMoney";
    //资金流水
    public static String BalanceList = DEFAULT_HOST + "Userbalance/getListAmounts";
    /**
     * Relation/attention pairs with removeConcern below, which uses Relation/removeAttention, and
     * ConcernMe reads Relation/attentionList. All three share the Relation prefix with the black
     * and blackList endpoints, so renaming that prefix means editing all of them.
     */
    public static String Concern = DEFAULT_HOST + "Relation/attention";
    /**
     * Sits between Concern and removeConcern but uses the extra prefix, like UserVisitorList,
     * whose path is extra/visitor; the two differ only in the last segment.
     */
    public static String addVisitor = DEFAULT_HOST + "extra/addVisitor";

    /**
     * Counterpart of Concern. Both are joined from DEFAULT_HOST during class initialization, so
     * they start out on the same host.
     */
    public static String removeConcern = DEFAULT_HOST + "Relation/removeAttention";
    //拉黑和取消拉黑OR讲某人状态
    public static String BlackNoAdYes = DEFAULT_HOST + "Relation/black";
    //拉黑列表
    public static String BlackLsit = DEFAULT_HOST + "Relation/blackList";
    //被评论的信息
    public static String CommentMe = DEFAULT_HOST + "Relation/allComment";
    //用户和老师的粉丝列表
    public static String ConcernMe = DEFAULT_HOST + "Relation/attentionList";
    //用户和老师被赞列表
    public static String ZanMe = DEFAULT_HOST + "Relation/zanList";
    //获取订单列表
    public static String OrderList = DEFAULT_HOST + "Order/orderList";
    //订单评价
    public static String OrderEvaluation = DEFAULT_HOST + "Order/orderComment";
    //水晶记录
    public static String Water = DEFAULT_HOST + "Water/waterRecord";
    //申请成为达人
    public static String BeTeacher = DEFAULT_HOST + "teacher/audit";
    //获取全部分类
    public static String AllItemTag = DEFAULT_HOST + "Category/cCategory";
    //订单退款
    public static String ReFund = DEFAULT_HOST + "Order/refund";
    //老师设置套餐
    public static String TeacherPackage = DEFAULT_HOST + "Users/masterProduct";
    //套餐设置修改
    public static String PackageSetting = DEFAULT_HOST + "Users/setCharge";
    //接听语音设置
    public static String SetVolitSwitch = DEFAULT_HOST +"tutor_setting/setVoiceSwitch";
    //接听聊天设置
    public static String SetTextSwitch = DEFAULT_HOST +"tutor_setting/setWordsSwitch";
    //达人等级
    public static String Level = DEFAULT_HOST +"Index/level";
    //评论赞
    public static String ArticleZan = DEFAULT_HOST +"Article/articleZan";
    //用户查看我的评论回复
    public static String OrderCommentList = DEFAULT_HOST +"Order/orderCommentList";
    //余额生成
    public static String BalanceRecharge = DEFAULT_HOST +"Userbalance/balanceGeneration";
    //多耳币生成
    public static String MultiearCurrency = DEFAULT_HOST +"Userbalance/multiearCurrency";
    //绑定手机
    public static String BindPhone = DEFAULT_HOST +"Users/bindPhone";
    //绑定微信和QQ
    public static String BindWxAdQQ = DEFAULT_HOST +"Users/bindAccount";
    //解绑微信和QQ
    public static String UnBindWxAdQQ = DEFAULT_HOST +"Users/unbindAccount";
    //设置密码
    public static String SetPassWord = DEFAULT_HOST +"Users/changePassword";
    //老师日日周月年营业额
    public static String TopIncomeInfo = DEFAULT_HOST +"Earnings/incomeStatistics";
    //老师提现
    public static String WithdrawCash = DEFAULT_HOST +"Earnings/withdraw";
    //订单接收状态
    public static String ReceiptStatus = DEFAULT_HOST +"tutor_setting/setOrderStatus";
    //标签列表
    public static String LabelList = DEFAULT_HOST +"teacher/LabelInfo";
    //设置标签
    public static String SetLabel = DEFAULT_HOST +"teacher/label";
    //导师设置生日
    public static String Birthday = DEFAULT_HOST +"tutor_setting/setBirthday";
    //导师设置城市
    public static String City = DEFAULT_HOST +"tutor_setting/setArea";
    //导师设置教育程度
    public static String Education = DEFAULT_HOST + "tutor_setting/setEducation";
    //设置证书
    public static String CertificateList = DEFAULT_HOST +"tutor_setting/setCertifications";
    //消息列表
    public static String MsgList = DEFAULT_HOST +"Message/userList";
    ///鼓励列表
    public static String EncourageList = DEFAULT_HOST +"Encouragement/listEncourage";
    ///用户本人的粉丝关系列表
    public static String UserFansList = DEFAULT_HOST +"extra/relationList";
    ///用户本人的来访列表
    public static String UserVisitorList = DEFAULT_HOST +"extra/visitor";
    ///提现银行列表
    public static String BankList = DEFAULT_HOST +"extra/bank";
    ///删除银行
    public static String BankDel = DEFAULT_HOST +"extra/delBank";
    //添加银行
    public static String AddBank = DEFAULT_HOST +"extra/addBank";
    ///添加支付宝信息
    public static String AddAliPay = DEFAULT_HOST +"extra/changeAliPay";
    ///获取支付宝信息
    public static String AliAccount = DEFAULT_HOST +"extra/aliPay";
    ///测试题列表
    public static String TestList = DEFAULT_HOST +"question/info";
    ///提交问题
    public static String submitQuestion = DEFAULT_HOST +"question/submitQuestion";
    ///被鼓励
    public static String EncourageForYou = DEFAULT_HOST +"Encouragement/encouragement";
    ///评价内容
    public static String UserShowEncourage = DEFAULT_HOST +"Encouragement/showEncourage";
    ///获取打赏者和老师的聊天信息
    public static String TeacherTalk = DEFAULT_HOST +"Conversation/conversation";
   ///系统公信列表和互动通知列表
    public static String SysMsgList = DEFAULT_HOST + "Message/userList";
    //和融云交互获取token
    public static String RongToken = DEFAULT_HOST + "Rong/getToken";
    //用户下单
    public static String UserPayOrder = DEFAULT_HOST+"Order/order";
     //获取价格
    public static String OrderPirce = DEFAULT_HOST+"Order/getOrderPrice";
    //删除子用户
    public static String DelSonUser = DEFAULT_HOST + "tutor_setting/delSonUser";
    //每日免费次数
    public static String DayFreeNum = DEFAULT_HOST + "Chat/detail";
    //用户协议
    public static String UserAgreement = DEFAULT_HOST + "Index/agreement";

    //用户介绍
    public static String UsertIntroduction = DEFAULT_HOST + "Index/introduction";

    //文化条款
    public static String Cultureclause = DEFAULT_HOST + "Index/managementClause";

    //服务协议
    public static String TeacherAgreement= DEFAULT_HOST + "Index/serviceAgreement";

    //文字聊天开始
    public static String WordTalkStart = DEFAULT_HOST + "Order/wordStart";

    //文字聊天结束
    public static String WordTalkStop = DEFAULT_HOST + "Order/wordStop";

    //语音聊天开始
    public static String VoiceTalkStart= DEFAULT_HOST + "Order/voiceStart";

    //语音聊天结束
    public static String VoiceTalkStop = DEFAULT_HOST + "Order/voiceStop";


//获取老师收入列表
    public static String IncomeList = DEFAULT_HOST + "Order/incomeList";
//获取老师月度订单
    public static String MONTH_ORDER = DEFAULT_HOST+ "teacher/monthOrder";
//获取多耳币生成
    public static String MultiearRecharge = DEFAULT_HOST + "Userbalance/coinGeneration";
//删除心情状态
    public static String MoodDel = DEFAULT_HOST + "Mood/moodDel";
 //删除帮帮我
    public static String BBDel = DEFAULT_HOST + "Psychologyhelp/helpDel";
    /**
     * Uses the lowercase help prefix shared with HELP_INDEX, HELP_ADD, HELP_DELETE and the help
     * report and comment endpoints, not the Psychologyhelp prefix used by BBWList, PubBBWMoney,
     * BBWPUBLISH and BBDel.
     */
    public static String HELP_OPEN = DEFAULT_HOST + "help/open";
    /**
     * AddScan and ReduceScan form a pair under the Users prefix; their paths differ only in the
     * final segment, addScan against reduceScan.
     */
    public static String AddScan = DEFAULT_HOST + "Users/addScan";
    /**
     * Same host and prefix as AddScan, so both follow multiear.host when it is set before class
     * initialization.
     */
    public static String ReduceScan = DEFAULT_HOST + "Users/reduceScan";

    //修改订单评论
    public static String ModifyComment = DEFAULT_HOST + "Order/editOrderComment";
    //订单评论详情
    public static String OrderDetail = DEFAULT_HOST + "Order/commentDetail";
    //订单处理
    public static String RefundOperation = DEFAULT_HOST + "Order/operate";
    //订单保证金
    public static String Deposit = DEFAULT_HOST + "Order/marginOrder";
    //老师服务标准
    public static String TeahcherNorm = DEFAULT_HOST + "Index/serviceNorm";
    //老师接单技巧
    public static String TeacherTakeOrder = DEFAULT_HOST + "Index/skill";
    // ------------------------------------------- 删除数据  -------------------------------------------------
    //删除文章
    public static String DelArticle = DEFAULT_HOST + "Article/ArticleDel";
    //删除课表
    public static String DelOpenClass = DEFAULT_HOST + "Openclass/openClassDel";
    //删除心情评论
    public static String DelMoodComment = DEFAULT_HOST + "Mood/moodCommentDel";
    //删除帮帮我评论
    public static String DelBBWComment = DEFAULT_HOST + "Psychologyhelp/HelpCommentDel";
    //删除文章评论
    public static String DelArticleComment = DEFAULT_HOST + "Article/ArticleCommentDel";

    // ------------------------------ 树洞 ---------------------------------------------
    //获取树洞列表
    public static String TALK_LIST = DEFAULT_HOST + "talk/index";
    //点赞
    public static String TALK_GOOD = DEFAULT_HOST + "talk/talkGood";
    //树洞详情
    public static String TALK_INFO = DEFAULT_HOST + "talk/info";
    //树洞评论列表
    public static String TALK_COMMENT_LIST = DEFAULT_HOST + "talk/commentList";
    //树洞评论提交
    public static String TALK_COMMENT = DEFAULT_HOST + "talk/comment";
    //树洞评论点赞
    public static String TALK_COMMENT_GOOD = DEFAULT_HOST + "talk/commentGood";
    //添加树洞
    public static String TALK_ADD = DEFAULT_HOST + "talk/add";
    //举报列表
    public static String REPORT_CATE_LIST = DEFAULT_HOST + "home/reportCate";
    //举报老师
    public static String REPORT_TEACHER = DEFAULT_HOST + "home/reportTeacher";
    //举报心情
    public static String REPORT_MOOD = DEFAULT_HOST + "home/reportMood";
    //举报求助
    public static String REPORT_HELP = DEFAULT_HOST + "help/report";
    //举报求助评论
    public static String REPORT_HELP_COMMENT = DEFAULT_HOST + "help/commentReport";
    //点赞评论
    public static String GOOD_HELP_COMMENT = DEFAULT_HOST + "help/commentGood";
    //保证金支付
    public static String BOND_PAY = DEFAULT_HOST + "bond/pay";
    //获取服务协议
    public static String GET_SERVICE_ART = DEFAULT_HOST + "index/serviceArticle";
    //老师提现
    public static String EARNINGS_WITHDRAW = DEFAULT_HOST + "Earnings/withdraw";
    //官方赠送
    public static String MONEY_SHARE =  DEFAULT_HOST + "extra/moneyShare";
    //删除求助
    public static String HELP_DELETE = DEFAULT_HOST + "help/del";
    //删除树洞
    public static String TALK_DELETE = DEFAULT_HOST + "talk/del";
    //老师月度统计数据
    public static String TEACHER_MONTH = DEFAULT_HOST + "teacher/month";
    //达人统计数据上传
    public static String TEACHER_CHAT = DEFAULT_HOST + "teacher/chat";
    //首页推荐
    public static String HOME_PUSH = DEFAULT_HOST + "home/push";

    /**
     * Unlike the other fields, this one is a complete URL read from its own property,
     * multiear.open, with its own fallback. Setting multiear.host does not move it, so switching
     * servers means setting both properties. Because it does not use DEFAULT_HOST, it can sit
     * anywhere in the class. Every joined field must stay below DEFAULT_HOST, since Java rejects a
     * forward reference by simple name in a static initializer.
     */
    public static String SYSTEM_OPEN =  System.getProperty("multiear.open", "https://open.example/index.php/api/extra/six");

    //获取与我相关的消息提示
    public static String  ABOUT_ME_MSG = DEFAULT_HOST + "extra/messageNum";



    /**
     * 当前用户收到的赞已读接口
     */
    public static String zanRead= DEFAULT_HOST + "extra/zanRead";

    /**
     *  当前用户收到的评论已读接口
     */
    public static String commentRead= DEFAULT_HOST + "extra/commentRead";
    /**
     *  当前用户收到的关注已读接口
     */
    public static String attentionRead= DEFAULT_HOST + "extra/attentionRead";


}
