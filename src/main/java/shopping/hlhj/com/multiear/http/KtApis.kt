/*
 * Wraps each server endpoint the app calls in a function that builds an OkGo GET or POST request
 * to a URL constant from Constans, adds the fields, and returns the request as an RxJava
 * Observable of an OkGo Response holding a parsed bean. Every function follows the same chain:
 * pick the method and URL, add params, set a JsonConvert for the bean type, adapt with
 * ObservableResponse, then subscribeOn the io scheduler. No state is kept between calls, and the
 * caller decides when the request runs by subscribing. A few functions check a zero, empty or flag
 * argument to decide which fields go into the request.
 */
package shopping.hlhj.com.multiear.http

import android.content.Context

import com.example.mymvp.okrx.JsonConvert
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okrx2.adapter.ObservableResponse

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList

import org.json.JSONObject

import shopping.hlhj.com.multiear.bean.AboutMeBean
import shopping.hlhj.com.multiear.bean.AccountListBean
import shopping.hlhj.com.multiear.bean.AliAccountBean
import shopping.hlhj.com.multiear.bean.AllItemTagBean
import shopping.hlhj.com.multiear.bean.ArticleAdMoodTypeBean
import shopping.hlhj.com.multiear.bean.ArticleCommentListBean
import shopping.hlhj.com.multiear.bean.ArticleDetailBean
import shopping.hlhj.com.multiear.bean.ArticleListBean
import shopping.hlhj.com.multiear.bean.BBWBean
import shopping.hlhj.com.multiear.bean.BBWDetailBean
import shopping.hlhj.com.multiear.bean.BBWListBean
import shopping.hlhj.com.multiear.bean.BalanceBean
import shopping.hlhj.com.multiear.bean.BankListBean
import shopping.hlhj.com.multiear.bean.BannerBean
import shopping.hlhj.com.multiear.bean.BannerDetailBean
import shopping.hlhj.com.multiear.bean.BeTeacherBean
import shopping.hlhj.com.multiear.bean.BlackListBean
import shopping.hlhj.com.multiear.bean.CertificateBean
import shopping.hlhj.com.multiear.bean.ClassDetailBean
import shopping.hlhj.com.multiear.bean.CommentListBean
import shopping.hlhj.com.multiear.bean.DynamicBean
import shopping.hlhj.com.multiear.bean.EarningsWithdrawBean
import shopping.hlhj.com.multiear.bean.EncourageBean
import shopping.hlhj.com.multiear.bean.EncourageResultBean
import shopping.hlhj.com.multiear.bean.EvaluationBean
import shopping.hlhj.com.multiear.bean.FansListBean
import shopping.hlhj.com.multiear.bean.HelpAttributeBean
import shopping.hlhj.com.multiear.bean.HelpTypeBean
import shopping.hlhj.com.multiear.bean.HomeTeacherBean
import shopping.hlhj.com.multiear.bean.HomeTypeBean
import shopping.hlhj.com.multiear.bean.HotSearchBean
import shopping.hlhj.com.multiear.bean.ImgBean
import shopping.hlhj.com.multiear.bean.ImgBgBean
import shopping.hlhj.com.multiear.bean.IncomeBean
import shopping.hlhj.com.multiear.bean.IncomeListBean
import shopping.hlhj.com.multiear.bean.LevelBean
import shopping.hlhj.com.multiear.bean.LoginBean
import shopping.hlhj.com.multiear.bean.MoneyShareBean
import shopping.hlhj.com.multiear.bean.MoodCircleBean
import shopping.hlhj.com.multiear.bean.MoodDetailBean
import shopping.hlhj.com.multiear.bean.MsgBean
import shopping.hlhj.com.multiear.bean.MsgOnlyBean
import shopping.hlhj.com.multiear.bean.MsgOnlyListBean
import shopping.hlhj.com.multiear.bean.NameBean
import shopping.hlhj.com.multiear.bean.NewUserBean
import shopping.hlhj.com.multiear.bean.OrderCommentBean
import shopping.hlhj.com.multiear.bean.OrderDeatailBean
import shopping.hlhj.com.multiear.bean.OrderLsitBean
import shopping.hlhj.com.multiear.bean.OrderPriceBean
import shopping.hlhj.com.multiear.bean.PubBbwMoneyBean
import shopping.hlhj.com.multiear.bean.RechargeBean
import shopping.hlhj.com.multiear.bean.ReportListBean
import shopping.hlhj.com.multiear.bean.RongTokenBean
import shopping.hlhj.com.multiear.bean.SensitiveBean
import shopping.hlhj.com.multiear.bean.SpaceUserZoneBean
import shopping.hlhj.com.multiear.bean.StrEntity
import shopping.hlhj.com.multiear.bean.StrEntityObj
import shopping.hlhj.com.multiear.bean.SysMsgBean
import shopping.hlhj.com.multiear.bean.TalkCommentBean
import shopping.hlhj.com.multiear.bean.TalkDetailBean
import shopping.hlhj.com.multiear.bean.TeacherGetCertBean
import shopping.hlhj.com.multiear.bean.TeacherMoneyBean
import shopping.hlhj.com.multiear.bean.TeacherPackageBean
import shopping.hlhj.com.multiear.bean.TestListBean
import shopping.hlhj.com.multiear.bean.TodayChatListBean
import shopping.hlhj.com.multiear.bean.UserLabelInfoBean
import shopping.hlhj.com.multiear.bean.UserMoneyBean
import shopping.hlhj.com.multiear.bean.UserShowEncourage
import shopping.hlhj.com.multiear.bean.UserZoneBean
import shopping.hlhj.com.multiear.bean.VisitorListBean
import shopping.hlhj.com.multiear.bean.WaterBean
import shopping.hlhj.com.multiear.bean.WebInfoBean
import shopping.hlhj.com.multiear.bean.ZiXunTypeBean
import shopping.hlhj.com.multiear.constant.Constans

/**
 * Has no fields, and every function builds a new request object on each call, so two calls never
 * share request state.
 */
object KtApis {

    /**
     * @敏感词
     */
    fun getSensitive(): Observable<Response<SensitiveBean>> {
        // GET with no parameters. The converter is an empty anonymous subclass, so SensitiveBean
        // is recorded in its generic supertype and can be read at runtime; a plain generic
        // instance would lose the type to erasure. subscribeOn(Schedulers.io()) moves the network
        // call off the subscribing thread, and results also arrive on that io thread unless the
        // subscriber adds observeOn.
        return OkGo.get<SensitiveBean>(Constans.sensitive)
                .converter(object : JsonConvert<SensitiveBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @自动登录
     */
    fun AutoLogin(device_unique: String): Observable<Response<LoginBean>> {
        // POST whose only field is device_unique, parsed into LoginBean. LoginType, SwitchUser,
        // GetUserInfo and cancelTeacher return the same bean, so changing LoginBean affects all
        // five calls.
        return OkGo.post<LoginBean>(Constans.AUTO_LOGIN)
                .params("device_unique", device_unique)
                .converter(object : JsonConvert<LoginBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @登录
     */
    fun LoginType(type: Int, id: Int, password: String?, mobile: String?, code: String?, open_id: String?): Observable<Response<LoginBean>> {
        // All six fields are added whatever the type is, including the nullable password, mobile,
        // code and open_id. Nothing here picks fields by login type; the id Int is sent even when
        // a login does not use it.
        return OkGo.post<LoginBean>(Constans.LOGIN)
                .params("type", type)
                .params("id", id)
                .params("password", password)
                .params("mobile", mobile)
                .params("code", code)
                .params("open_id", open_id)
                .converter(object : JsonConvert<LoginBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @发送验证码
     */
    fun SendSmsCode(mobile: String): Observable<Response<MsgBean>> {
        // POST of just the mobile field, parsed into MsgBean. LoginType, BindPhone, AddBank and
        // AddAliPay each send a mobile field together with a code field.
        return OkGo.post<MsgBean>(Constans.SmsCode)
                .params("mobile", mobile)
                .converter(object : JsonConvert<MsgBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @获取类型
     */
    fun getType(): Observable<Response<HomeTypeBean>> {
        // GET with no parameters, parsed into HomeTypeBean; since nothing varies, repeated calls
        // build identical requests.
        return OkGo.get<HomeTypeBean>(Constans.HOME_TYPE)
                .converter(object : JsonConvert<HomeTypeBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @举报类型列表
     */
    fun getReportList(): Observable<Response<ReportListBean>> {
        // GET with no parameters into ReportListBean. reportMood, reportHelp and reportHelpComment
        // each send a cat_id field.
        return OkGo.get<ReportListBean>(Constans.REPORT_CATE_LIST)
                .converter(object : JsonConvert<ReportListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @首页轮播
     */
    fun getBanner(context: Context): Observable<Response<BannerBean>> {
        // GET with no parameters into BannerBean. getClassBanner reads the same bean from a
        // different URL, so both banner lists share one parsing shape.
        return OkGo.get<BannerBean>(Constans.Banner)
                .converter(object : JsonConvert<BannerBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @轮播详情
     */
    fun getBannerDetail(id: Int): Observable<Response<BannerDetailBean>> {
        // GET with id added to the query, parsed into BannerDetailBean.
        return OkGo.get<BannerDetailBean>(Constans.BannerDetail)
                .params("id", id)
                .converter(object : JsonConvert<BannerDetailBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @课堂轮播
     */
    fun getClassBanner(context: Context): Observable<Response<BannerBean>> {
        // Same shape and bean as getBanner, but against Constans.ClassBanner.
        return OkGo.get<BannerBean>(Constans.ClassBanner)
                .converter(object : JsonConvert<BannerBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @首页老师
     */
    fun getHomeTeacher(context: Context, page: Int): Observable<Response<HomeTeacherBean>> {
        // GET with page only. No limit is sent, unlike getHomeTeacherS and newUser, so the page
        // size is not set by this call. HomeTeacherBean is shared with getHomeTeacherS,
        // getAllTeachers and SearchData, so one change to that bean reaches all four lists.
        return OkGo.get<HomeTeacherBean>(Constans.HOME_TEACHER)
                .params("page", page)
                .converter(object : JsonConvert<HomeTeacherBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @老师列表
     */
    fun getHomeTeacherS(context: Context, page: Int, limit: Int, type: Int, cate_id: Int, master_age: Int, price: Int, month_time: Int): Observable<Response<HomeTeacherBean>> {
       // type 2 sends only page, limit and type. Every other type also sends cate_id, master_age, price and
       // month_time, so those filters have no effect when type is 2.
       return if (type == 2) {
            // Both branches post to Constans.HOME_TEACHERS, the URL getAllTeachers also uses with
            // type fixed at 3.
            OkGo.post<HomeTeacherBean>(Constans.HOME_TEACHERS)
                    .params("page", page)
                    .params("limit", limit)
                    .params("type", type)
                    .converter(object : JsonConvert<HomeTeacherBean>() {})
                    .adapt(ObservableResponse())
                    .subscribeOn(Schedulers.io())
        } else {
            // This branch covers every type except 2, including 0 and 3. A zero cate_id or zero
            // filter is sent as 0, not left out, which differs from getAllTeachers, where cate_id
            // 0 drops the field.
            OkGo.post<HomeTeacherBean>(Constans.HOME_TEACHERS)
                    .params("page", page)
                    .params("limit", limit)
                    .params("type", type)
                    .params("cate_id", cate_id)
                    .params("master_age", master_age)
                    .params("price", price)
                    .params("month_time", month_time)
                    .converter(object : JsonConvert<HomeTeacherBean>() {})
                    .adapt(ObservableResponse())
                    .subscribeOn(Schedulers.io())
        }
    }

    /**
     * @新人专区
     */
    fun newUser(context: Context, page: Int, limit: Int): Observable<Response<NewUserBean>> {
        // POST of page and limit, both chosen by the caller, parsed into NewUserBean.
        return OkGo.post<NewUserBean>(Constans.NEW_USER)
                .params("page", page)
                .params("limit", limit)
                .converter(object : JsonConvert<NewUserBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @获取咨询类型
     */
    fun getZiXunType(context: Context, cate_id: Int): Observable<Response<ZiXunTypeBean>> {
        // GET with cate_id in the query, parsed into ZiXunTypeBean.
        return OkGo.get<ZiXunTypeBean>(Constans.CONSULT_TYPE)
                .params("cate_id", cate_id)
                .converter(object : JsonConvert<ZiXunTypeBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @顾问列表
     */
    fun getAllTeachers(context: Context, page: Int, cate_id: Int, master_age: Int, price: Int, month_time: Int): Observable<Response<HomeTeacherBean>> {
        // cate_id 0 means leave that field out. With cate_id 5 the form is page, cate_id=5,
        // master_age, price, type=3 and month_time; with cate_id 0 it is the same minus cate_id.
        // No limit is sent on either branch, unlike the non-2 branch of getHomeTeacherS.
        return if (cate_id != 0) {
            OkGo.post<HomeTeacherBean>(Constans.HOME_TEACHERS)
                    .params("page", page)
                    .params("cate_id", cate_id)
                    .params("master_age", master_age)
                    .params("price", price)
                    .params("type", 3)
                    .params("month_time", month_time)
                    .converter(object : JsonConvert<HomeTeacherBean>() {})
                    .adapt(ObservableResponse())
                    .subscribeOn(Schedulers.io())
        } else {
            // No cate_id field here, but master_age, price and month_time are still sent even when
            // they are 0.
            OkGo.post<HomeTeacherBean>(Constans.HOME_TEACHERS)
                    .params("page", page)
                    .params("master_age", master_age)
                    .params("price", price)
                    .params("type", 3)
                    .params("month_time", month_time)
                    .converter(object : JsonConvert<HomeTeacherBean>() {})
                    .adapt(ObservableResponse())
                    .subscribeOn(Schedulers.io())
        }
    }

    /**
     * @搜索
     */
    fun SearchData(context: Context, page: Int, content: String): Observable<Response<HomeTeacherBean>> {
        // GET with page and content in the query string, so the search text travels in the URL,
        // not in a body. Results parse into HomeTeacherBean, like the teacher lists.
        return OkGo.get<HomeTeacherBean>(Constans.SEARCH)
                .params("page", page)
                .params("content", content)
                .converter(object : JsonConvert<HomeTeacherBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @热门搜索
     */
    fun HotSearch(context: Context): Observable<Response<HotSearchBean>> {
        // GET with no parameters into HotSearchBean.
        return OkGo.get<HotSearchBean>(Constans.HOT_SEARCH)
                .converter(object : JsonConvert<HotSearchBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @心情列表
     */
    fun MoodCircleData(uid: Int, page: Int, type: Int, teacher: Int): Observable<Response<MoodCircleBean>> {
        // GET with the four Int fields uid, type, page and teacher in the query, parsed into
        // MoodCircleBean.
        return OkGo.get<MoodCircleBean>(Constans.MOODCIRCLE)
                .params("uid", uid)
                .params("type", type)
                .params("page", page)
                .params("teacher", teacher)
                .converter(object : JsonConvert<MoodCircleBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @发布心情
     */
    fun PublishMood(uid: Int, content: String, back_pic: String): Observable<Response<MsgOnlyBean>> {
        // POST of uid, content and back_pic. back_pic is sent as a string, not a File, so this
        // call uploads no image bytes; UpImg is the function here that sends a File.
        return OkGo.post<MsgOnlyBean>(Constans.PublishMood)
                .params("uid", uid)
                .params("content", content)
                .params("back_pic", back_pic)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @举报心情
     */
    fun reportMood(uid: Int, mood_id: Int, cat_id: Int): Observable<Response<MsgOnlyListBean>> {
        // POST of uid, mood_id and cat_id to Constans.REPORT_MOOD. The reply parses into
        // MsgOnlyListBean, the reply type shared by most report, like and comment posts in this
        // object.
        return OkGo.post<MsgOnlyListBean>(Constans.REPORT_MOOD)
                .params("uid", uid)
                .params("mood_id", mood_id)
                .params("cat_id", cat_id)
                .converter(object : JsonConvert<MsgOnlyListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @举报帮帮我
     */
    fun reportHelp(uid: Int, help_id: Int, cat_id: Int): Observable<Response<MsgOnlyListBean>> {
        // Same three-field shape as reportMood, with help_id in place of mood_id, posted to
        // Constans.REPORT_HELP.
        return OkGo.post<MsgOnlyListBean>(Constans.REPORT_HELP)
                .params("uid", uid)
                .params("help_id", help_id)
                .params("cat_id", cat_id)
                .converter(object : JsonConvert<MsgOnlyListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @举报帮帮我评论
     */
    fun reportHelpComment(uid: Int, help_id: Int, cat_id: Int, id: Int): Observable<Response<MsgOnlyListBean>> {
        // Adds an id field to the reportHelp fields, so the help_id and the comment id are both
        // sent.
        return OkGo.post<MsgOnlyListBean>(Constans.REPORT_HELP_COMMENT)
                .params("uid", uid)
                .params("help_id", help_id)
                .params("cat_id", cat_id)
                .params("id", id)
                .converter(object : JsonConvert<MsgOnlyListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @帮帮我评论点赞
     */
    fun goodHelpComment(uid: Int, id: Int, status: Int): Observable<Response<MsgOnlyListBean>> {
        // POST of uid, status and id. status goes out unchanged as an Int, so the caller's value
        // decides which way the like is set.
        return OkGo.post<MsgOnlyListBean>(Constans.GOOD_HELP_COMMENT)
                .params("uid", uid)
                .params("status", status)
                .params("id", id)
                .converter(object : JsonConvert<MsgOnlyListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @获取背景图
     */
    fun getImgBg(): Observable<Response<ImgBgBean>> {
        // GET with no parameters into ImgBgBean.
        return OkGo.get<ImgBgBean>(Constans.getImgBg)
                .converter(object : JsonConvert<ImgBgBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @心情评论列表
     */
    fun MoodCommentListData(context: Context, uid: Int, id: Int, page: Int): Observable<Response<CommentListBean>> {
        // POST, not GET, of uid, id and page. No limit is sent, while TalkCommentList and
        // BBWCommentList fix limit at 10.
        return OkGo.post<CommentListBean>(Constans.COMMNETLIST)
                .params("uid", uid)
                .params("id", id)
                .params("page", page)
                .converter(object : JsonConvert<CommentListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @心情详情
     */
    fun MoodDetail(id: Int): Observable<Response<MoodDetailBean>> {
        // GET with id in the query, parsed into MoodDetailBean.
        return OkGo.get<MoodDetailBean>(Constans.MoodDetail)
                .params("id", id)
                .converter(object : JsonConvert<MoodDetailBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @话题详情
     */
    fun TalkDetail(id: Int): Observable<Response<TalkDetailBean>> {
        // The id argument is sent under the key talk_id. Renaming the Kotlin parameter leaves the
        // request unchanged, but changing the key string does not.
        return OkGo.post<TalkDetailBean>(Constans.TALK_INFO)
                .params("talk_id", id)
                .converter(object : JsonConvert<TalkDetailBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @话题评论列表
     */
    fun TalkCommentList(id: Int, uid: Int, page: Int): Observable<Response<TalkCommentBean>> {
        // limit is always 10, so callers choose only the page and the talk_id; a different page
        // size needs a new parameter. The id argument goes out as talk_id.
        return OkGo.post<TalkCommentBean>(Constans.TALK_COMMENT_LIST)
                .params("talk_id", id)
                .params("uid", uid)
                .params("page", page)
                .params("limit", 10)
                .converter(object : JsonConvert<TalkCommentBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @话题评论
     */
    fun TalkComment(id: Int, uid: Int, pid: Int, comment: String): Observable<Response<MsgOnlyListBean>> {
        // pid is always sent, even when it is 0. CommentResult and BBWCommentResult instead leave
        // pid out when it is 0.
        return OkGo.post<MsgOnlyListBean>(Constans.TALK_COMMENT)
                .params("talk_id", id)
                .params("uid", uid)
                .params("pid", pid)
                .params("comment", comment)
                .converter(object : JsonConvert<MsgOnlyListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @话题评论点赞
     */
    fun TalkCommentGood(comment_id: Int, uid: Int, type: Int): Observable<Response<MsgOnlyListBean>> {
        // POST of comment_id, uid and type; type is forwarded unchanged as an Int.
        return OkGo.post<MsgOnlyListBean>(Constans.TALK_COMMENT_GOOD)
                .params("comment_id", comment_id)
                .params("uid", uid)
                .params("type", type)
                .converter(object : JsonConvert<MsgOnlyListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @发布话题
     */
    fun TalkAdd(cat_id: Int, uid: Int, type: Int, original: Int, img: String, content: String, title: String): Observable<Response<MsgOnlyListBean>> {
        // POST of seven fields. img is a string rather than a File, so no file bytes travel with
        // this call. type and original are Ints passed through as given.
        return OkGo.post<MsgOnlyListBean>(Constans.TALK_ADD)
                .params("cat_id", cat_id)
                .params("uid", uid)
                .params("type", type)
                .params("original", original)
                .params("img", img)
                .params("content", content)
                .params("title", title)
                .converter(object : JsonConvert<MsgOnlyListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @心情评论
     */
    fun CommentResult(context: Context, mood_id: Int, uid: Int, pid: Int, content: String): Observable<Response<MsgBean>> {
        // pid 0 leaves the pid field out. Any other pid, for example 42, adds pid=42 before the
        // comment. The text argument is named content but goes out under the key comment on both
        // branches.
        return if (pid == 0) {
            OkGo.post<MsgBean>(Constans.MOODCOMMENT)
                    .params("mood_id", mood_id)
                    .params("uid", uid)
                    .params("comment", content)
                    .converter(object : JsonConvert<MsgBean>() {})
                    .adapt(ObservableResponse())
                    .subscribeOn(Schedulers.io())
        } else {
            OkGo.post<MsgBean>(Constans.MOODCOMMENT)
                    .params("mood_id", mood_id)
                    .params("uid", uid)
                    .params("pid", pid)
                    .params("comment", content)
                    .converter(object : JsonConvert<MsgBean>() {})
                    .adapt(ObservableResponse())
                    .subscribeOn(Schedulers.io())
        }
    }

    /**
     * @点赞
     */
    fun doLikeResult(context: Context, comment_id: Int, uid: Int, type: Int): Observable<Response<MsgOnlyListBean>> {
        // POST of comment_id, uid and type to Constans.MOOD_DO_LIKE, parsed into MsgOnlyListBean.
        return OkGo.post<MsgOnlyListBean>(Constans.MOOD_DO_LIKE)
                .params("comment_id", comment_id)
                .params("uid", uid)
                .params("type", type)
                .converter(object : JsonConvert<MsgOnlyListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @加载心情、文章可发布的类型
     */
    fun ArticleAdMoodType(context: Context): Observable<Response<ArticleAdMoodTypeBean>> {
        // GET with no parameters into ArticleAdMoodTypeBean.
        return OkGo.get<ArticleAdMoodTypeBean>(Constans.ArticleAdMoodType)
                .converter(object : JsonConvert<ArticleAdMoodTypeBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @获取话题可用类型
     */
    fun todayChatType(context: Context): Observable<Response<HelpTypeBean>> {
        // GET into HelpTypeBean, the same bean HealpType reads from another URL, so both type
        // lists share one parsing shape.
        return OkGo.get<HelpTypeBean>(Constans.Talk_Type)
                .converter(object : JsonConvert<HelpTypeBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @获取话题可用属性
     */
    fun todayChatAttribute(context: Context): Observable<Response<HelpAttributeBean>> {
        // GET with no parameters into HelpAttributeBean.
        return OkGo.get<HelpAttributeBean>(Constans.Talk_Attribute)
                .converter(object : JsonConvert<HelpAttributeBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @获取帮帮我可用类型
     */
    fun HealpType(context: Context): Observable<Response<HelpTypeBean>> {
        // GET against Constans.Help_Type, parsed into HelpTypeBean like todayChatType.
        return OkGo.get<HelpTypeBean>(Constans.Help_Type)
                .converter(object : JsonConvert<HelpTypeBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @帮帮我列表
     */
    fun BBWList(context: Context, search_uid: Int, limit: Int, page: Int): Observable<Response<BBWBean>> {
        // POST of search_uid, limit and page. search_uid is always sent, even when it is 0, unlike
        // talkLists, which drops its search_uid unless it is above 0.
        return OkGo.post<BBWBean>(Constans.HELP_INDEX)
                .params("search_uid", search_uid)
                .params("limit", limit)
                .params("page", page)
                .converter(object : JsonConvert<BBWBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }


    /**
     * @获取帮帮我评论
     */
    fun BBWCommentList(context: Context, help_id: Int, uid: Int, page: Int): Observable<Response<BBWListBean>> {
        // limit is fixed at 10, as in TalkCommentList; only help_id, uid and page vary between
        // calls.
        return OkGo.post<BBWListBean>(Constans.BBWCOMMENTLIST)
                .params("uid", uid)
                .params("page", page)
                .params("limit", 10)
                .params("help_id", help_id)
                .converter(object : JsonConvert<BBWListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @评论帮帮我
     */
    fun BBWCommentResult(context: Context, uid: Int, help_id: Int, pid: Int, comment: String): Observable<Response<MsgOnlyListBean>> {
        // Same pid rule as CommentResult: pid 0 leaves the field out and any other value is sent.
        // The reply here is MsgOnlyListBean, while CommentResult returns MsgBean.
        return if (pid == 0) {
            OkGo.post<MsgOnlyListBean>(Constans.BBWCOMMENTRESULT)
                    .params("uid", uid)
                    .params("help_id", help_id)
                    .params("comment", comment)
                    .converter(object : JsonConvert<MsgOnlyListBean>() {})
                    .adapt(ObservableResponse())
                    .subscribeOn(Schedulers.io())
        } else {
            OkGo.post<MsgOnlyListBean>(Constans.BBWCOMMENTRESULT)
                    .params("uid", uid)
                    .params("help_id", help_id)
                    .params("pid", pid)
                    .params("comment", comment)
                    .converter(object : JsonConvert<MsgOnlyListBean>() {})
                    .adapt(ObservableResponse())
                    .subscribeOn(Schedulers.io())
        }
    }

    /**
     * @帮帮我 详情
     */
    fun BBWDetail(id: Int): Observable<Response<BBWDetailBean>> {
        // The id argument goes out under the key help_id; the reply parses into BBWDetailBean.
        return OkGo.post<BBWDetailBean>(Constans.BBWDetail)
                .params("help_id", id)
                .converter(object : JsonConvert<BBWDetailBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @帮帮我 采纳
     */
    fun BBWAdoptResult(id: Int, help_comment_id: Int, uid: Int): Observable<Response<MsgOnlyListBean>> {
        // help_comment_id is sent under the key help_id and id under id, so the keys do not match
        // the Kotlin parameter names; keep the key strings when editing.
        return OkGo.post<MsgOnlyListBean>(Constans.BBWAdopt)
                .params("id", id)
                .params("help_id", help_comment_id)
                .params("uid", uid)
                .converter(object : JsonConvert<MsgOnlyListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @帮帮我发布
     */
    fun BBWPublish(context: Context, title: String, uid: Int, cate_id: Int, content: String): Observable<Response<MsgOnlyListBean>> {
        // cate_id is sent under the key cat_id; title, uid and content keep their names.
        return OkGo.post<MsgOnlyListBean>(Constans.HELP_ADD)
                .params("title", title)
                .params("uid", uid)
                .params("cat_id", cate_id)
                .params("content", content)
                .converter(object : JsonConvert<MsgOnlyListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @帮帮我 发布金额
     */
    fun PubBBWMoney(): Observable<Response<PubBbwMoneyBean>> {
        // GET with no parameters into PubBbwMoneyBean.
        return OkGo.get<PubBbwMoneyBean>(Constans.PubBBWMoney)
                .converter(object : JsonConvert<PubBbwMoneyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @账号列表
     */
    fun AccountList(context: Context, id: Int): Observable<Response<AccountListBean>> {
        // POST of a single id, parsed into AccountListBean.
        return OkGo.post<AccountListBean>(Constans.AccountList)
                .params("id", id)
                .converter(object : JsonConvert<AccountListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @创建子账号
     */
    fun CreatUserItem(context: Context, pid: Int, nick_name: String): Observable<Response<MsgBean>> {
        // POST of pid and nick_name, parsed into MsgBean. getName is the function here that
        // fetches a NameBean.
        return OkGo.post<MsgBean>(Constans.ADD_ACCOUNT)
                .params("pid", pid)
                .params("nick_name", nick_name)
                .converter(object : JsonConvert<MsgBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @生成名字
     */
    fun getName(): Observable<Response<NameBean>> {
        // GET with no parameters into NameBean.
        return OkGo.get<NameBean>(Constans.getName)
                .converter(object : JsonConvert<NameBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @切换账号
     */
    fun SwitchUser(context: Context, id: Int): Observable<Response<LoginBean>> {
        // POST of id that returns LoginBean, the same bean the login calls return, so its reply
        // can be parsed the same way.
        return OkGo.post<LoginBean>(Constans.SwitchUser)
                .params("id", id)
                .converter(object : JsonConvert<LoginBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @文章列表
     */
    fun ArticleList(context: Context, uid: Int, cate_id: Int, page: Int): Observable<Response<ArticleListBean>> {
        // GET with uid, cate_id and page in the query, parsed into ArticleListBean, the bean
        // ClassList also returns.
        return OkGo.get<ArticleListBean>(Constans.ArticleList)
                .params("uid", uid)
                .params("cate_id", cate_id)
                .params("page", page)
                .converter(object : JsonConvert<ArticleListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @文章详情
     */
    fun ArticleDetail(id: Int, uid: Int): Observable<Response<ArticleDetailBean>> {
        // GET with id and uid in the query, parsed into ArticleDetailBean.
        return OkGo.get<ArticleDetailBean>(Constans.ArticleDetail)
                .params("id", id)
                .params("uid", uid)
                .converter(object : JsonConvert<ArticleDetailBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @文章发布
     */
    fun ArticlePub(uid: Int, cate_id: Int, title: String, content: String, pic: String): Observable<Response<MsgOnlyBean>> {
        // POST of five fields. pic is a string, so no file bytes travel with this call.
        return OkGo.post<MsgOnlyBean>(Constans.ArticlePub)
                .params("uid", uid)
                .params("cate_id", cate_id)
                .params("title", title)
                .params("content", content)
                .params("pic", pic)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @文章评论
     */
    fun ArticleCommentResult(context: Context, article_id: Int, uid: Int, pid: Int, comment: String): Observable<Response<MsgBean>> {
        // Unlike CommentResult and BBWCommentResult, pid is always sent here, so passing 0 puts
        // pid=0 in the form.
        return OkGo.post<MsgBean>(Constans.ArticleCommentResult)
                .params("article_id", article_id)
                .params("uid", uid)
                .params("pid", pid)
                .params("comment", comment)
                .converter(object : JsonConvert<MsgBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @文章评论列表
     */
    fun ArticleCommentList(context: Context, id: Int, page: Int): Observable<Response<ArticleCommentListBean>> {
        // POST of id and page, parsed into ArticleCommentListBean; no uid or limit is sent.
        return OkGo.post<ArticleCommentListBean>(Constans.ArticleCommentlist)
                .params("id", id)
                .params("page", page)
                .converter(object : JsonConvert<ArticleCommentListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @课堂列表
     */
    fun ClassList(context: Context, cate_id: Int, uid: Int, page: Int): Observable<Response<ArticleListBean>> {
        // POST, while ArticleList uses GET, yet both parse into ArticleListBean, so both lists
        // share one parsing shape.
        return OkGo.post<ArticleListBean>(Constans.ClassList)
                .params("cate_id", cate_id)
                .params("uid", uid)
                .params("page", page)
                .converter(object : JsonConvert<ArticleListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @课堂详情
     */
    fun ClassDetail(id: Int): Observable<Response<ClassDetailBean>> {
        // GET with id in the query, parsed into ClassDetailBean.
        return OkGo.get<ClassDetailBean>(Constans.ClassDetail)
                .params("id", id)
                .converter(object : JsonConvert<ClassDetailBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @课堂发布
     */
    fun ClassPub(uid: Int, cate_id: Int, title: String, desc: String, cover: String, file: String): Observable<Response<MsgOnlyBean>> {
        // POST of six fields. cover and file are strings, so this call uploads no media itself.
        return OkGo.post<MsgOnlyBean>(Constans.ClassPub)
                .params("uid", uid)
                .params("cate_id", cate_id)
                .params("title", title)
                .params("desc", desc)
                .params("cover", cover)
                .params("file", file)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @用户信息设置
     */
    fun UserInfoSetting(id: Int, profile: String?, nick_name: String?, head_pic: String?, sex: Int): Observable<Response<MsgOnlyBean>> {
        // All five keys are added on every call. profile, nick_name and head_pic are nullable and
        // passed through as given. The user key here is id, while TeacherInfoSetting uses uid.
        return OkGo.post<MsgOnlyBean>(Constans.SettingUserInfo)
                .params("id", id)
                .params("profile", profile)
                .params("nick_name", nick_name)
                .params("head_pic", head_pic)
                .params("sex", sex)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @老师信息设置
     */
    fun TeacherInfoSetting(id: Int, profile: String?, nick_name: String?, head_pic: String?, sex: Int, voice: String, music_id: Int,voice_time:Int): Observable<Response<MsgOnlyBean>> {
        // music_id 0 drops the voice fields, so the form is just uid, profile, nick_name, head_pic
        // and sex, and voice and voice_time are not sent. With music_id 3 the form also gets
        // voice, music_id=3 and voice_time. The id argument goes out as uid.
        return if (music_id == 0) {
            OkGo.post<MsgOnlyBean>(Constans.SettingTeacherInfo)
                    .params("uid", id)
                    .params("profile", profile)
                    .params("nick_name", nick_name)
                    .params("head_pic", head_pic)
                    .params("sex", sex)
                    .converter(object : JsonConvert<MsgOnlyBean>() {})
                    .adapt(ObservableResponse())
                    .subscribeOn(Schedulers.io())
        } else {
            OkGo.post<MsgOnlyBean>(Constans.SettingTeacherInfo)
                    .params("uid", id)
                    .params("profile", profile)
                    .params("nick_name", nick_name)
                    .params("head_pic", head_pic)
                    .params("sex", sex)
                    .params("voice", voice)
                    .params("music_id", music_id)
                    .params("voice_time", voice_time)
                    .converter(object : JsonConvert<MsgOnlyBean>() {})
                    .adapt(ObservableResponse())
                    .subscribeOn(Schedulers.io())
        }
    }

    /**
     * @获取我的信息
     */
    fun GetUserInfo(uid: Int, version: String): Observable<Response<LoginBean>> {
        // The only function in this object that sets headers. device is always android and version
        // is the caller's string; uid goes in the form.
        return OkGo.post<LoginBean>(Constans.GetUserInfo)
                .headers("device", "android")
                .headers("version", version)
                .params("uid", uid)
                .converter(object : JsonConvert<LoginBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @取消顾问
     */
    fun cancelTeacher(uid: Int): Observable<Response<LoginBean>> {
        // POST of uid, parsed into LoginBean.
        return OkGo.post<LoginBean>(Constans.cancelTeacher)
                .params("uid", uid)
                .converter(object : JsonConvert<LoginBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @上传图片
     */
    fun UpImg(file: File): Observable<Response<ImgBean>> {
        // Passing a File to params makes OkGo send a multipart body with the file under the key
        // file; ImgBean holds the reply.
        return OkGo.post<ImgBean>(Constans.UpImg)
                .params("file", file)
                .converter(object : JsonConvert<ImgBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @用户零钱
     */
    fun UserMoney(uid: Int): Observable<Response<UserMoneyBean>> {
        // POST of uid into UserMoneyBean. teacherMoney has the same shape, with its own URL and
        // bean.
        return OkGo.post<UserMoneyBean>(Constans.UserMoney)
                .params("uid", uid)
                .converter(object : JsonConvert<UserMoneyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @老师零钱
     */
    fun teacherMoney(uid: Int): Observable<Response<TeacherMoneyBean>> {
        // POST of uid to Constans.TEACHER_MONEY, parsed into TeacherMoneyBean.
        return OkGo.post<TeacherMoneyBean>(Constans.TEACHER_MONEY)
                .params("uid", uid)
                .converter(object : JsonConvert<TeacherMoneyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @充值套餐
     */
    fun BalanceList(): Observable<Response<BalanceBean>> {
        // GET with no parameters into BalanceBean; MultiEarCurrency reads the same bean from
        // another URL.
        return OkGo.get<BalanceBean>(Constans.BalanceList)
                .converter(object : JsonConvert<BalanceBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @多耳币
     */
    fun MultiEarCurrency(): Observable<Response<BalanceBean>> {
        // Same shape and bean as BalanceList, against Constans.MultiearCurrency.
        return OkGo.get<BalanceBean>(Constans.MultiearCurrency)
                .converter(object : JsonConvert<BalanceBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @关注别人
     */
    fun ConcernUser(uid: Int, to_uid: Int): Observable<Response<MsgOnlyBean>> {
        // POST of uid and to_uid. RemoveConern sends the same two fields to a different URL.
        return OkGo.post<MsgOnlyBean>(Constans.Concern)
                .params("uid", uid)
                .params("to_uid", to_uid)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @取消关注
     */
    fun RemoveConern(uid: Int, to_uid: Int): Observable<Response<MsgOnlyBean>> {
        // Mirror of ConcernUser against Constans.removeConcern, with the same uid and to_uid
        // fields.
        return OkGo.post<MsgOnlyBean>(Constans.removeConcern)
                .params("uid", uid)
                .params("to_uid", to_uid)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @拉黑 不允看我
     */
    fun BlackNoAdYes(uid: Int, to_uid: Int, is_black: Int): Observable<Response<MsgOnlyBean>> {
        // is_black is forwarded as an Int, so one URL serves whichever value the caller passes.
        return OkGo.post<MsgOnlyBean>(Constans.BlackNoAdYes)
                .params("uid", uid)
                .params("to_uid", to_uid)
                .params("is_black", is_black)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @黑名单
     */
    fun BlackList(uid: Int): Observable<Response<BlackListBean>> {
        // POST of uid only, parsed into BlackListBean.
        return OkGo.post<BlackListBean>(Constans.BlackLsit)
                .params("uid", uid)
                .converter(object : JsonConvert<BlackListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @评论我的
     */
    fun CommentMe(uid: Int, page: Int): Observable<Response<AboutMeBean>> {
        // POST of uid and page into AboutMeBean. ConcernMe and ZanMe send the same fields to their
        // own URLs and share this bean.
        return OkGo.post<AboutMeBean>(Constans.CommentMe)
                .params("uid", uid)
                .params("page", page)
                .converter(object : JsonConvert<AboutMeBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @关注我
     */
    fun ConcernMe(uid: Int, page: Int): Observable<Response<AboutMeBean>> {
        // Same fields and bean as CommentMe, against Constans.ConcernMe.
        return OkGo.post<AboutMeBean>(Constans.ConcernMe)
                .params("uid", uid)
                .params("page", page)
                .converter(object : JsonConvert<AboutMeBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @点赞我的
     */
    fun ZanMe(uid: Int, page: Int): Observable<Response<AboutMeBean>> {
        // Same fields and bean as CommentMe, against Constans.ZanMe.
        return OkGo.post<AboutMeBean>(Constans.ZanMe)
                .params("uid", uid)
                .params("page", page)
                .converter(object : JsonConvert<AboutMeBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @订单列表
     */
    fun OrderList(uid: Int, type: Int, page: Int): Observable<Response<OrderLsitBean>> {
        // POST of uid, type and page, parsed into OrderLsitBean; type is passed through unchanged.
        return OkGo.post<OrderLsitBean>(Constans.OrderList)
                .params("uid", uid)
                .params("type", type)
                .params("page", page)
                .converter(object : JsonConvert<OrderLsitBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @评价
     */
    fun OrderEvaluation(uid: Int, to_uid: Int, e_id: Int, score: Int, level: Int, comment: String?, label: String?, order_id: String): Observable<Response<EvaluationBean>> {
        // POST of eight fields. comment and label are nullable and are always added. order_id is a
        // String while the user ids are Ints. ModifyComment sends the same fields minus e_id.
        return OkGo.post<EvaluationBean>(Constans.OrderEvaluation)
                .params("uid", uid)
                .params("to_uid", to_uid)
                .params("e_id", e_id)
                .params("score", score)
                .params("level", level)
                .params("comment", comment)
                .params("label", label)
                .params("order_id", order_id)
                .converter(object : JsonConvert<EvaluationBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @流水列表
     */
    fun WaterList(uid: Int, money_type: Int): Observable<Response<WaterBean>> {
        // POST of uid and money_type, parsed into WaterBean.
        return OkGo.post<WaterBean>(Constans.Water)
                .params("uid", uid)
                .params("money_type", money_type)
                .converter(object : JsonConvert<WaterBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @成为顾问
     */
    fun BeTeacher(uid: Int, nick_name: String, head_pic: String, profile: String, sex: Int, label: String, idcard_pic: String, identity_pic: String, email: String, voice: String, music_id: Int, is_open: Int, voice_time: Int): Observable<Response<BeTeacherBean>> {
        // Thirteen fields in one POST. head_pic goes out under the key file and email under
        // mobile; the rest keep their names. Every value is a string or Int, so pictures and voice
        // are referenced by this call, not uploaded.
        return OkGo.post<BeTeacherBean>(Constans.BeTeacher)
                .params("uid", uid)
                .params("nick_name", nick_name)
                .params("file", head_pic)
                .params("profile", profile)
                .params("sex", sex)
                .params("label", label)
                .params("idcard_pic", idcard_pic)
                .params("identity_pic", identity_pic)
                .params("mobile", email)
                .params("voice", voice)
                .params("music_id", music_id)
                .params("is_open", is_open)
                .params("voice_time", voice_time)
                .converter(object : JsonConvert<BeTeacherBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }


    /**
     * @全部标签
     */
    fun ALLItemTag(): Observable<Response<AllItemTagBean>> {
        // GET with no parameters into AllItemTagBean.
        return OkGo.get<AllItemTagBean>(Constans.AllItemTag)
                .converter(object : JsonConvert<AllItemTagBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }


    /**
     * @用户空间
     */
    fun UserZone(uid: Int, to_uid: Int, send: Int): Observable<Response<UserZoneBean>> {
        // type is fixed at 2. OrderVoice, OrderPackget and OrderWords post to the same URL with
        // type 1 and no send field.
        return OkGo.post<UserZoneBean>(Constans.UserZone)
                .params("uid", uid)
                .params("to_uid", to_uid)
                .params("type", 2)
                .params("send", send)
                .converter(object : JsonConvert<UserZoneBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }


    /***
     * @空间动态
     */

    fun SpaceUserZone(uid: Int, to_uid: Int, send: Int): Observable<Response<SpaceUserZoneBean>> {
        // Builds the same request as UserZone, with the same URL, type 2 and fields. Only the
        // reply bean differs: SpaceUserZoneBean.
        return OkGo.post<SpaceUserZoneBean>(Constans.UserZone)
                .params("uid", uid)
                .params("to_uid", to_uid)
                .params("type", 2)
                .params("send", send)
                .converter(object : JsonConvert<SpaceUserZoneBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @动态
     */
    fun DynamicList(uid: Int, page: Int): Observable<Response<DynamicBean>> {
        // POST of uid and page, parsed into DynamicBean.
        return OkGo.post<DynamicBean>(Constans.DynamicList)
                .params("uid", uid)
                .params("page", page)
                .converter(object : JsonConvert<DynamicBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }


    /**
     * @申请退款
     */

    fun postRefund(uid: Int, order_id: String, money: String, reason: String, files: String): Observable<Response<MsgOnlyBean>> {
        // money is a String, so the amount keeps whatever format the caller gives, for example
        // 12.50. files is one string, so no file bytes are uploaded here.
        return OkGo.post<MsgOnlyBean>(Constans.ReFund)
                .params("uid", uid)
                .params("order_id", order_id)
                .params("money", money)
                .params("reason", reason)
                .params("files", files)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @老师套餐
     */
    fun TeacherPackage(uid: Int): Observable<Response<TeacherPackageBean>> {
        // POST of uid only, parsed into TeacherPackageBean.
        return OkGo.post<TeacherPackageBean>(Constans.TeacherPackage)
                .params("uid", uid)
                .converter(object : JsonConvert<TeacherPackageBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @老师语音开关设置
     */

    fun TeacherSetVolit(uid: Int, voice_switch: Int): Observable<Response<MsgOnlyBean>> {
        // POST of uid and voice_switch. TeacherSetText has the same shape for words_switch.
        return OkGo.post<MsgOnlyBean>(Constans.SetVolitSwitch)
                .params("uid", uid)
                .params("voice_switch", voice_switch)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @老师文字开关设置
     */

    fun TeacherSetText(uid: Int, words_switch: Int): Observable<Response<MsgOnlyBean>> {
        // Same shape as TeacherSetVolit, with words_switch sent to Constans.SetTextSwitch.
        return OkGo.post<MsgOnlyBean>(Constans.SetTextSwitch)
                .params("uid", uid)
                .params("words_switch", words_switch)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @套餐设置
     */
    fun PackageSetting(uid: Int, time: Int, price: String?, vocie_price1: String?, vocie_price2: String?, vocie_price3: String?, words_price1: String?, words_price2: String?, words_price3: String?, words_price4: String?, words_price5: String?, words_price6: String?, vocie_price4: String?, voice_switch: Int, words_switch: Int): Observable<Response<MsgOnlyBean>> {
        // Parameters map onto keys with other names: time→customized_time, price→customized_price,
        // vocie_price1/2/3→voice_price_240/360/750,
        // words_price1/2/3→words_price_10080/20160/43200, words_price4/5/6→words_price_15/30/60,
        // and vocie_price4→voice_price_1. vocie_price4 is the thirteenth argument, after the six
        // words prices, so the nullable String arguments are easy to put in the wrong place.
        return OkGo.post<MsgOnlyBean>(Constans.PackageSetting)
                .params("uid", uid)
                .params("customized_time", time)
                .params("customized_price", price)
                .params("voice_price_240", vocie_price1)
                .params("voice_price_360", vocie_price2)
                .params("voice_price_750", vocie_price3)

                .params("words_price_10080", words_price1)
                .params("words_price_20160", words_price2)
                .params("words_price_43200", words_price3)

                .params("words_price_15", words_price4)
                .params("words_price_30", words_price5)
                .params("words_price_60", words_price6)

                .params("voice_price_1", vocie_price4)

                .params("words_switch", words_switch)
                .params("voice_switch", voice_switch)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @语音设置0
     */
    fun YunYinSetting(uid: Int, voice_low_time: String?, voice_price_1: String?, voice_switch: Int, voice_switch_1: Int): Observable<Response<MsgOnlyBean>> {
        // Posts to the same Constans.PackageSetting URL as PackageSetting but sends only these
        // five fields, leaving out the package prices. YunYinSetting1 is the same minus
        // voice_switch.
        return OkGo.post<MsgOnlyBean>(Constans.PackageSetting)
                .params("uid", uid)
                .params("voice_low_time", voice_low_time)
                .params("voice_price_1", voice_price_1)
                .params("voice_switch", voice_switch)
                .params("voice_switch_1", voice_switch_1)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @语音设置1
     */

    fun YunYinSetting1(uid: Int, voice_low_time: String?, voice_price_1: String?, voice_switch_1: Int): Observable<Response<MsgOnlyBean>> {
        // Same as YunYinSetting without voice_switch, so that key is absent from the form.
        return OkGo.post<MsgOnlyBean>(Constans.PackageSetting)
                .params("uid", uid)
                .params("voice_low_time", voice_low_time)
                .params("voice_price_1", voice_price_1)
                .params("voice_switch_1", voice_switch_1)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @文字设置
     */
    fun TextSetting(uid: Int, words_switch: Int, words_switch_15: Int, words_switch_30: Int, words_switch_60: Int, words_price_15: String?, words_price_30: String?, words_price_60: String?): Observable<Response<MsgOnlyBean>> {
        // A third subset posted to Constans.PackageSetting: the words switch, three per-duration
        // switches and their three nullable prices. The 15, 30 and 60 suffixes match the keys
        // PackageSetting uses for words_price4 to words_price6.
        return OkGo.post<MsgOnlyBean>(Constans.PackageSetting)
                .params("uid", uid)
                .params("words_switch", words_switch)
                .params("words_switch_15", words_switch_15)
                .params("words_switch_30", words_switch_30)
                .params("words_switch_60", words_switch_60)
                .params("words_price_15", words_price_15)
                .params("words_price_30", words_price_30)
                .params("words_price_60", words_price_60)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }


    /**
     * @等级页
     */
    fun ShowLevel(): Observable<Response<LevelBean>> {
        // GET with no parameters into LevelBean.
        return OkGo.get<LevelBean>(Constans.Level)
                .converter(object : JsonConvert<LevelBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @点赞文章
     */
    fun ArticleZan(article_id: Int, uid: Int): Observable<Response<MsgBean>> {
        // POST of article_id and uid. No type or status field is sent, unlike talkGood and
        // TalkCommentGood.
        return OkGo.post<MsgBean>(Constans.ArticleZan)
                .params("article_id", article_id)
                .params("uid", uid)
                .converter(object : JsonConvert<MsgBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }


    /**
     * @老师评价列表
     */
    fun OrderCommentList(context: Context, to_uid: Int, page: Int): Observable<Response<OrderCommentBean>> {
        // POST of to_uid and page, parsed into OrderCommentBean; no uid is sent.
        return OkGo.post<OrderCommentBean>(Constans.OrderCommentList)
                .params("to_uid", to_uid)
                .params("page", page)
                .converter(object : JsonConvert<OrderCommentBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @绑定手机号
     */
    fun BindPhone(mobile: String, code: String, uid: Int): Observable<Response<MsgOnlyBean>> {
        // POST of mobile, code and uid, parsed into MsgOnlyBean.
        return OkGo.post<MsgOnlyBean>(Constans.BindPhone)
                .params("mobile", mobile)
                .params("code", code)
                .params("uid", uid)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @微信QQ绑定
     */
    fun BindWxAdQQ(uid: Int, type: Int, open_id: String, avatar: String, nickname: String): Observable<Response<MsgOnlyBean>> {
        // open_id is sent under the key openid. LoginType sends its open_id argument under
        // open_id.
        return OkGo.post<MsgOnlyBean>(Constans.BindWxAdQQ)
                .params("uid", uid)
                .params("type", type)
                .params("openid", open_id)
                .params("avatar", avatar)
                .params("nickname", nickname)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @微信QQ解绑
     */
    fun UnBindWxAdQQ(uid: Int, type: Int): Observable<Response<MsgOnlyBean>> {
        // POST of uid and type, the same type key BindWxAdQQ sends.
        return OkGo.post<MsgOnlyBean>(Constans.UnBindWxAdQQ)
                .params("uid", uid)
                .params("type", type)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @设置密码
     */
    fun SetPassWord(password: String, confpass: String, uid: Int): Observable<Response<MsgOnlyBean>> {
        // password and confpass are both sent as given; nothing here compares them.
        return OkGo.post<MsgOnlyBean>(Constans.SetPassWord)
                .params("password", password)
                .params("confpass", confpass)
                .params("uid", uid)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @退出登录
     */
    fun Loginout(context: Context, id: Int): Observable<Response<MsgOnlyBean>> {
        // POST of id only, parsed into MsgOnlyBean.
        return OkGo.post<MsgOnlyBean>(Constans.LOGIN_OUT)
                .params("id", id)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @顶部收入信息
     */
    fun IncomeInfo(uid: Int): Observable<Response<IncomeBean>> {
        // POST of uid into IncomeBean. WithdrawCash reads the same bean type from another URL with
        // GET.
        return OkGo.post<IncomeBean>(Constans.TopIncomeInfo)
                .params("uid", uid)
                .converter(object : JsonConvert<IncomeBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @获取提现
     */
    fun WithdrawCash(uid: Int): Observable<Response<IncomeBean>> {
        // GET to Constans.WithdrawCash with uid. PutWithdraw POSTs to the same URL, so on the
        // client side the two calls differ only by HTTP method and fields.
        return OkGo.get<IncomeBean>(Constans.WithdrawCash)
                .params("uid", uid)
                .converter(object : JsonConvert<IncomeBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @发起提现
     */
    fun PutWithdraw(uid: Int, price: String, bank_id: String, alipay_id: String): Observable<Response<MsgOnlyBean>> {
        // An empty bank_id selects this branch, whose form is uid, price and alipay_id. A
        // non-empty bank_id such as "7" sends uid, price and bank_id=7 instead, and alipay_id is
        // dropped even if one was passed.
        return if (bank_id.isEmpty()) {
            OkGo.post<MsgOnlyBean>(Constans.WithdrawCash)
                    .params("uid", uid)
                    .params("price", price)
                    .params("alipay_id", alipay_id)
                    .converter(object : JsonConvert<MsgOnlyBean>() {})
                    .adapt(ObservableResponse())
                    .subscribeOn(Schedulers.io())
        } else {
            OkGo.post<MsgOnlyBean>(Constans.WithdrawCash)
                    .params("uid", uid)
                    .params("price", price)
                    .params("bank_id", bank_id)
                    .converter(object : JsonConvert<MsgOnlyBean>() {})
                    .adapt(ObservableResponse())
                    .subscribeOn(Schedulers.io())
        }
    }


    /**
     * @收益提现
     */
    fun earningsWithdraw(uid: Int): Observable<Response<EarningsWithdrawBean>> {
        // GET with uid in the query, parsed into EarningsWithdrawBean.
        return OkGo.get<EarningsWithdrawBean>(Constans.EARNINGS_WITHDRAW)
                .params("uid", uid)
                .converter(object : JsonConvert<EarningsWithdrawBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @是否接单
     */
    fun ReceiptStatus(uid: Int, receipt_status: Int): Observable<Response<MsgOnlyBean>> {
        // POST of uid and receipt_status, forwarded as an Int.
        return OkGo.post<MsgOnlyBean>(Constans.ReceiptStatus)
                .params("uid", uid)
                .params("receipt_status", receipt_status)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @设置标签列表
     */
    fun LabelList(uid: Int): Observable<Response<UserLabelInfoBean>> {
        // GET with uid in the query, parsed into UserLabelInfoBean.
        return OkGo.get<UserLabelInfoBean>(Constans.LabelList)
                .params("uid", uid)
                .converter(object : JsonConvert<UserLabelInfoBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @选标签
     */
    fun SetLabel(uid: Int, labelstring: String): Observable<Response<MsgOnlyListBean>> {
        // labelstring is one String, so several labels have to be combined into that string by the
        // caller.
        return OkGo.post<MsgOnlyListBean>(Constans.SetLabel)
                .params("uid", uid)
                .params("labelstring", labelstring)
                .converter(object : JsonConvert<MsgOnlyListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @修改生日
     */
    fun SetBirthday(uid: Int, birthday: String): Observable<Response<MsgOnlyBean>> {
        // birthday is sent as the caller's string; no formatting is applied here.
        return OkGo.post<MsgOnlyBean>(Constans.Birthday)
                .params("uid", uid)
                .params("birthday", birthday)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @修改城市
     */
    fun SetCity(uid: Int, city: String): Observable<Response<MsgOnlyBean>> {
        // POST of uid and city as given, parsed into MsgOnlyBean.
        return OkGo.post<MsgOnlyBean>(Constans.City)
                .params("uid", uid)
                .params("city", city)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @修改教育程度
     */
    fun SetEducation(uid: Int, education: String): Observable<Response<MsgOnlyBean>> {
        // POST of uid and education as given, parsed into MsgOnlyBean.
        return OkGo.post<MsgOnlyBean>(Constans.Education)
                .params("uid", uid)
                .params("education", education)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @获取证书
     */
    fun CertificateList(uid: Int): Observable<Response<CertificateBean>> {
        // This one-argument overload reads into CertificateBean. The two-argument overload below
        // posts certifications to the same URL and returns MsgOnlyBean, so the argument count
        // picks the request.
        return OkGo.post<CertificateBean>(Constans.CertificateList)
                .params("uid", uid)
                .converter(object : JsonConvert<CertificateBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @获取认证信息
     */
    fun teacherGetCert(uid: Int): Observable<Response<TeacherGetCertBean>> {
        // POST of uid only, parsed into TeacherGetCertBean.
        return OkGo.post<TeacherGetCertBean>(Constans.TEACHER_GETCERT)
                .params("uid", uid)
                .converter(object : JsonConvert<TeacherGetCertBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @修改证书
     */
    fun CertificateList(uid: Int, certifications: String): Observable<Response<MsgOnlyBean>> {
        // Same URL as the one-argument overload; the extra certifications field and the
        // MsgOnlyBean reply set this call apart.
        return OkGo.post<MsgOnlyBean>(Constans.CertificateList)
                .params("uid", uid)
                .params("certifications", certifications)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @个人身份展示
     */
    fun teacherIdentity(uid: Int, is_open: Int, certifications: String): Observable<Response<MsgOnlyListBean>> {
        // certifications is sent under the key identity_pic, together with is_open; BeTeacher uses
        // the same identity_pic key.
        return OkGo.post<MsgOnlyListBean>(Constans.TEACHER_IDENTITY)
                .params("uid", uid)
                .params("is_open", is_open)
                .params("identity_pic", certifications)
                .converter(object : JsonConvert<MsgOnlyListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @获取鼓励信列表
     */
    fun EncourageList(uid: Int, page: Int): Observable<Response<EncourageBean>> {
        // POST of uid and page, parsed into EncourageBean.
        return OkGo.post<EncourageBean>(Constans.EncourageList)
                .params("uid", uid)
                .params("page", page)
                .converter(object : JsonConvert<EncourageBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @获取粉丝列表
     */
    fun UserFansList(uid: Int, page: Int, type: Int): Observable<Response<FansListBean>> {
        // POST of uid, page and type, parsed into FansListBean; type is passed through unchanged.
        return OkGo.post<FansListBean>(Constans.UserFansList)
                .params("uid", uid)
                .params("page", page)
                .params("type", type)
                .converter(object : JsonConvert<FansListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @访客列表
     */
    fun UserVisitorList(uid: Int, page: Int, limit: Int): Observable<Response<VisitorListBean>> {
        // POST of uid, page and limit, parsed into VisitorListBean.
        return OkGo.post<VisitorListBean>(Constans.UserVisitorList)
                .params("uid", uid)
                .params("page", page)
                .params("limit", limit)
                .converter(object : JsonConvert<VisitorListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @银行卡列表
     */
    fun BankList(uid: Int, page: Int): Observable<Response<BankListBean>> {
        // POST of uid to Constans.BankList, parsed into BankListBean.
        return OkGo.post<BankListBean>(Constans.BankList)
                .params("uid", uid)
                .converter(object : JsonConvert<BankListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @删除银行卡
     */
    fun delBank(uid: Int, bank_id: String): Observable<Response<StrEntity>> {
        // bank_id is a String, like the bank_id PutWithdraw sends. The reply parses into
        // StrEntity.
        return OkGo.post<StrEntity>(Constans.BankDel)
                .params("uid", uid)
                .params("bank_id", bank_id)
                .converter(object : JsonConvert<StrEntity>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }


    /**
     * @添加银行卡
     */
    fun AddBank(uid: Int, name: String, number: String, mobile: String, code: String, username: String): Observable<Response<StrEntity>> {
        // POST of six fields into StrEntity. mobile and code are sent together, as in BindPhone.
        return OkGo.post<StrEntity>(Constans.AddBank)
                .params("uid", uid)
                .params("name", name)
                .params("number", number)
                .params("mobile", mobile)
                .params("code", code)
                .params("username", username)
                .converter(object : JsonConvert<StrEntity>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }


    /**
     * @测试列表
     */
    fun testList(id: Int): Observable<Response<TestListBean>> {
        // The id argument is sent under the key uid.
        return OkGo.post<TestListBean>(Constans.TestList)
                .params("uid", id)
                .converter(object : JsonConvert<TestListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @提交答题
     */
    fun submitQuestion(uid: Int, focus_id: Int, mapList: ArrayList<JSONObject>): Observable<Response<StrEntityObj>> {
        // answer is the list's toString. ArrayList joins its elements with ", " inside brackets
        // and each JSONObject prints compact JSON, so {"q":1} and {"q":2} become [{"q":1},
        // {"q":2}], and an empty list becomes [].
        return OkGo.post<StrEntityObj>(Constans.submitQuestion)
                .params("uid", uid)
                .params("focus_id", focus_id)
                .params("answer", mapList.toString())
                .converter(object : JsonConvert<StrEntityObj>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @添加支付宝
     */
    fun AddAliPay(uid: Int, name: String, mobile: String, code: String, username: String): Observable<Response<StrEntity>> {
        // The name argument goes out under the key account; mobile and code go with it, as in
        // AddBank.
        return OkGo.post<StrEntity>(Constans.AddAliPay)
                .params("uid", uid)
                .params("account", name)
                .params("mobile", mobile)
                .params("code", code)
                .params("username", username)
                .converter(object : JsonConvert<StrEntity>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @支付宝账号
     */
    fun AliAccount(uid: Int): Observable<Response<AliAccountBean>> {
        // POST of uid only, parsed into AliAccountBean.
        return OkGo.post<AliAccountBean>(Constans.AliAccount)
                .params("uid", uid)
                .converter(object : JsonConvert<AliAccountBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @为你鼓励
     */
    fun EncourageForYou(uid: Int, to_uid: Int, label: String?, content: String, order_id: String): Observable<Response<EncourageResultBean>> {
        // label is nullable and still added; order_id is a String while both user ids are Ints.
        return OkGo.post<EncourageResultBean>(Constans.EncourageForYou)
                .params("uid", uid)
                .params("to_uid", to_uid)
                .params("label", label)
                .params("content", content)
                .params("order_id", order_id)
                .converter(object : JsonConvert<EncourageResultBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @显示为你鼓励信息
     */
    fun UserShowEncourage(uid: Int, to_uid: Int): Observable<Response<UserShowEncourage>> {
        // The function and its bean share the name UserShowEncourage. In the type position the
        // name refers to the imported bean class, not this function.
        return OkGo.post<UserShowEncourage>(Constans.UserShowEncourage)
                .params("uid", uid)
                .params("to_uid", to_uid)
                .converter(object : JsonConvert<UserShowEncourage>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @消息列表
     */
    fun SysMsgList(uid: Int, type: Int, page: Int): Observable<Response<SysMsgBean>> {
        // POST of uid, type and page, parsed into SysMsgBean.
        return OkGo.post<SysMsgBean>(Constans.SysMsgList)
                .params("uid", uid)
                .params("type", type)
                .params("page", page)
                .converter(object : JsonConvert<SysMsgBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @token
     */
    fun RongToken(uid: Int): Observable<Response<RongTokenBean>> {
        // POST of uid only, parsed into RongTokenBean.
        return OkGo.post<RongTokenBean>(Constans.RongToken)
                .params("uid", uid)
                .converter(object : JsonConvert<RongTokenBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }


    /**
     * @订单空间
     */
    fun OrderVoice(uid: Int, to_uid: Int): Observable<Response<UserZoneBean>> {
        // type is fixed at 1 and no send field is added, in contrast to UserZone's type 2 with
        // send.
        return OkGo.post<UserZoneBean>(Constans.UserZone)
                .params("uid", uid)
                .params("to_uid", to_uid)
                .params("type", 1)
                .converter(object : JsonConvert<UserZoneBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @订单空间
     */
    fun OrderPackget(uid: Int, to_uid: Int): Observable<Response<UserZoneBean>> {
        // Same URL and fields as OrderVoice, added in a different order, so the form content is
        // the same.
        return OkGo.post<UserZoneBean>(Constans.UserZone)
                .params("uid", uid)
                .params("type", 1)
                .params("to_uid", to_uid)
                .converter(object : JsonConvert<UserZoneBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @订单空间
     */
    fun OrderWords(uid: Int, to_uid: Int): Observable<Response<UserZoneBean>> {
        // Same fields, order and bean as OrderPackget, so the two calls build identical requests.
        return OkGo.post<UserZoneBean>(Constans.UserZone)
                .params("uid", uid)
                .params("type", 1)
                .params("to_uid", to_uid)
                .converter(object : JsonConvert<UserZoneBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }


    /**
     * @下单支付
     */
    fun UserPayOrder(uid: Int, to_uid: Int, packages: String, pay_type: Int, time: String?, deduction: Int): Observable<Response<RechargeBean>> {
        // POST of six fields into RechargeBean; time is nullable and always added. UserPayOrder1
        // sends the same form but parses into MsgOnlyBean.
        return OkGo.post<RechargeBean>(Constans.UserPayOrder)
                .params("uid", uid)
                .params("to_uid", to_uid)
                .params("packages", packages)
                .params("pay_type", pay_type)
                .params("time", time)
                .params("deduction", deduction)
                .converter(object : JsonConvert<RechargeBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @下单支付
     */
    fun UserPayOrder1(uid: Int, to_uid: Int, packages: String, pay_type: Int, time: String?, deduction: Int): Observable<Response<MsgOnlyBean>> {
        // Same request as UserPayOrder; only the reply bean differs, so choose by what the caller
        // needs to read back.
        return OkGo.post<MsgOnlyBean>(Constans.UserPayOrder)
                .params("uid", uid)
                .params("to_uid", to_uid)
                .params("packages", packages)
                .params("pay_type", pay_type)
                .params("time", time)
                .params("deduction", deduction)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }


    /**
     * @订单价格
     */
    fun UserOrderPrice(set_meal: String, time: String, uid: String, to_uid: String): Observable<Response<OrderPriceBean>> {
        // All four arguments are Strings, including uid and to_uid, which are Ints in the other
        // functions, so callers convert them before calling.
        return OkGo.post<OrderPriceBean>(Constans.OrderPirce)
                .params("set_meal", set_meal)
                .params("time", time)
                .params("uid", uid)
                .params("to_uid", to_uid)
                .converter(object : JsonConvert<OrderPriceBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @删除子账号
     */
    fun DelSonUser(uid: Int): Observable<Response<MsgOnlyBean>> {
        // POST of uid only, parsed into MsgOnlyBean.
        return OkGo.post<MsgOnlyBean>(Constans.DelSonUser)
                .params("uid", uid)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @用户协议
     */
    fun UserAgreement(): Observable<Response<WebInfoBean>> {
        // GET into WebInfoBean, the bean shared with getServiceArt, UsertIntroduction,
        // Cultureclause, TeacherAgreement, TeacherNorm and TeacherTakeOrder.
        return OkGo.get<WebInfoBean>(Constans.UserAgreement)
                .converter(object : JsonConvert<WebInfoBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @服务文章
     */
    fun getServiceArt(intro: String): Observable<Response<WebInfoBean>> {
        // The only WebInfoBean call that is a POST with a field; intro is its only field.
        return OkGo.post<WebInfoBean>(Constans.GET_SERVICE_ART)
                .params("intro", intro)
                .converter(object : JsonConvert<WebInfoBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }


    /**
     * @用户介绍
     */
    fun UsertIntroduction(): Observable<Response<WebInfoBean>> {
        // GET with no parameters into WebInfoBean, against Constans.UsertIntroduction.
        return OkGo.get<WebInfoBean>(Constans.UsertIntroduction)
                .converter(object : JsonConvert<WebInfoBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @文化条例
     */
    fun Cultureclause(): Observable<Response<WebInfoBean>> {
        // GET with no parameters into WebInfoBean, against Constans.Cultureclause.
        return OkGo.get<WebInfoBean>(Constans.Cultureclause)
                .converter(object : JsonConvert<WebInfoBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @顾问协议
     */
    fun TeacherAgreement(): Observable<Response<WebInfoBean>> {
        // GET with no parameters into WebInfoBean, against Constans.TeacherAgreement.
        return OkGo.get<WebInfoBean>(Constans.TeacherAgreement)
                .converter(object : JsonConvert<WebInfoBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @收入列表
     */
    fun IncomeList(uid: Int, page: Int): Observable<Response<IncomeListBean>> {
        // POST of uid and page into IncomeListBean; monthOrder returns the same bean from another
        // URL.
        return OkGo.post<IncomeListBean>(Constans.IncomeList)
                .params("uid", uid)
                .params("page", page)
                .converter(object : JsonConvert<IncomeListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @月份收入列表
     */
    fun monthOrder(uid: Int, month: Long): Observable<Response<IncomeListBean>> {
        // month is a Long added to the form as text. Its unit is set by the caller; this code does
        // no conversion.
        return OkGo.post<IncomeListBean>(Constans.MONTH_ORDER)
                .params("uid", uid)
                .params("month", month)
                .converter(object : JsonConvert<IncomeListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }


    /**
     * @多耳币充值
     */
    fun MultiearRecharge(uid: Int, money: String, ear_num: Int, type: Int, isCash: Int): Observable<Response<RechargeBean>> {
        // isCash picks both the URL and the fields. isCash 1 posts uid, money and type to
        // Constans.BalanceRecharge and ignores ear_num. Any other value, for example 0, posts
        // those three plus ear_num to Constans.MultiearRecharge. Both parse into RechargeBean.
        return if (isCash == 1) {
            OkGo.post<RechargeBean>(Constans.BalanceRecharge)
                    .params("uid", uid)
                    .params("money", money)
                    .params("type", type)
                    .converter(object : JsonConvert<RechargeBean>() {})
                    .adapt(ObservableResponse())
                    .subscribeOn(Schedulers.io())
        } else {
            OkGo.post<RechargeBean>(Constans.MultiearRecharge)
                    .params("uid", uid)
                    .params("money", money)
                    .params("type", type)
                    .params("ear_num", ear_num)
                    .converter(object : JsonConvert<RechargeBean>() {})
                    .adapt(ObservableResponse())
                    .subscribeOn(Schedulers.io())
        }

    }

    /**
     * @心情删除
     */
    fun MoodDel(uid: Int, mood_id: Int): Observable<Response<MsgOnlyBean>> {
        // POST of uid and mood_id, parsed into MsgOnlyBean.
        return OkGo.post<MsgOnlyBean>(Constans.MoodDel)
                .params("uid", uid)
                .params("mood_id", mood_id)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @可见 不可见
     */
    fun helpOpen(uid: Int, help_id: Int, open: Int): Observable<Response<MsgOnlyListBean>> {
        // open is forwarded as an Int into the form along with uid and help_id.
        return OkGo.post<MsgOnlyListBean>(Constans.HELP_OPEN)
                .params("uid", uid)
                .params("help_id", help_id)
                .params("open", open)
                .converter(object : JsonConvert<MsgOnlyListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @点击生成到访记录
     */
    fun AddScan(to_uid: Int): Observable<Response<MsgBean>> {
        // Sends only to_uid, with no uid field, unlike most calls in this object.
        return OkGo.post<MsgBean>(Constans.AddScan)
                .params("to_uid", to_uid)
                .converter(object : JsonConvert<MsgBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @减少到访记录
     */
    fun ReduceScan(to_uid: Int): Observable<Response<MsgBean>> {
        // Mirror of AddScan against Constans.ReduceScan, again with to_uid as the only field.
        return OkGo.post<MsgBean>(Constans.ReduceScan)
                .params("to_uid", to_uid)
                .converter(object : JsonConvert<MsgBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @修改评价
     */
    fun ModifyComment(uid: Int, to_uid: Int, score: Int, level: Int, comment: String, label: String, order_id: String): Observable<Response<MsgOnlyBean>> {
        // Same fields as OrderEvaluation except e_id; here comment and label are non-null Strings.
        return OkGo.post<MsgOnlyBean>(Constans.ModifyComment)
                .params("uid", uid)
                .params("to_uid", to_uid)
                .params("score", score)
                .params("level", level)
                .params("comment", comment)
                .params("label", label)
                .params("order_id", order_id)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @订单详情
     */
    fun OrderDetail(order_id: String): Observable<Response<OrderDeatailBean>> {
        // POST of order_id only, parsed into OrderDeatailBean.
        return OkGo.post<OrderDeatailBean>(Constans.OrderDetail)
                .params("order_id", order_id)
                .converter(object : JsonConvert<OrderDeatailBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @退款操作
     */
    fun RefunOperation(uid: Int, to_uid: Int, type: Int, order_id: String): Observable<Response<MsgOnlyBean>> {
        // POST of uid, to_uid, type and order_id; type is forwarded unchanged as an Int.
        return OkGo.post<MsgOnlyBean>(Constans.RefundOperation)
                .params("uid", uid)
                .params("to_uid", to_uid)
                .params("type", type)
                .params("order_id", order_id)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @充值记录
     */
    fun DepositOrder(uid: Int, type: Int): Observable<Response<MsgOnlyListBean>> {
        // POST of uid and type, parsed into MsgOnlyListBean.
        return OkGo.post<MsgOnlyListBean>(Constans.Deposit)
                .params("uid", uid)
                .params("type", type)
                .converter(object : JsonConvert<MsgOnlyListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }


    /**
     * @顾问规范
     */
    fun TeacherNorm(): Observable<Response<WebInfoBean>> {
        // GET with no parameters into WebInfoBean, against Constans.TeahcherNorm.
        return OkGo.get<WebInfoBean>(Constans.TeahcherNorm)
                .converter(object : JsonConvert<WebInfoBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @顾问接单说明
     */
    fun TeacherTakeOrder(): Observable<Response<WebInfoBean>> {
        // GET with no parameters into WebInfoBean, against Constans.TeacherTakeOrder.
        return OkGo.get<WebInfoBean>(Constans.TeacherTakeOrder)
                .converter(object : JsonConvert<WebInfoBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @文章删除
     */
    fun DelArticle(uid: Int, article_id: Int): Observable<Response<MsgOnlyBean>> {
        // POST of uid and article_id to Constans.DelArticle, parsed into MsgOnlyBean.
        return OkGo.post<MsgOnlyBean>(Constans.DelArticle)
                .params("uid", uid)
                .params("article_id", article_id)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @课堂删除
     */
    fun DelOpenClass(uid: Int, class_id: Int): Observable<Response<MsgOnlyBean>> {
        // POST of uid and class_id to Constans.DelOpenClass, parsed into MsgOnlyBean.
        return OkGo.post<MsgOnlyBean>(Constans.DelOpenClass)
                .params("uid", uid)
                .params("class_id", class_id)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @帮帮我评论删除
     */
    fun DelBBWComment(uid: Int, id: Int, help_id: Int): Observable<Response<MsgOnlyBean>> {
        // Sends the comment's id under id plus its help_id, so both ids are needed to build the
        // request.
        return OkGo.post<MsgOnlyBean>(Constans.DelBBWComment)
                .params("uid", uid)
                .params("id", id)
                .params("help_id", help_id)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @心情评论删除
     */
    fun DelMoodComment(uid: Int, id: Int, mood_id: Int): Observable<Response<MsgOnlyBean>> {
        // Same shape as DelBBWComment, with mood_id in place of help_id.
        return OkGo.post<MsgOnlyBean>(Constans.DelMoodComment)
                .params("uid", uid)
                .params("id", id)
                .params("mood_id", mood_id)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @文章评论删除
     */
    fun DelArticleCommnet(uid: Int, id: Int, article_id: Int): Observable<Response<MsgOnlyBean>> {
        // Same shape as DelBBWComment, with article_id in place of help_id.
        return OkGo.post<MsgOnlyBean>(Constans.DelArticleComment)
                .params("uid", uid)
                .params("id", id)
                .params("article_id", article_id)
                .converter(object : JsonConvert<MsgOnlyBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @点赞话题
     */
    fun talkGood(uid: Int, talk_id: Int, type: Int): Observable<Response<MsgOnlyListBean>> {
        // POST of uid, type and talk_id, parsed into MsgOnlyListBean; type is passed through
        // unchanged.
        return OkGo.post<MsgOnlyListBean>(Constans.TALK_GOOD)
                .params("uid", uid)
                .params("type", type)
                .params("talk_id", talk_id)
                .converter(object : JsonConvert<MsgOnlyListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @充值保证金
     */
    fun bondPay(uid: Int, pay_type: Int, money: String): Observable<Response<RechargeBean>> {
        // money is a String sent as given, together with pay_type; the reply parses into
        // RechargeBean.
        return OkGo.post<RechargeBean>(Constans.BOND_PAY)
                .params("uid", uid)
                .params("pay_type", pay_type)
                .params("money", money)
                .converter(object : JsonConvert<RechargeBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @发圈赚
     */
    fun moneyShare(uid: Int): Observable<Response<MoneyShareBean>> {
        // POST of uid only, parsed into MoneyShareBean.
        return OkGo.post<MoneyShareBean>(Constans.MONEY_SHARE)
                .params("uid", uid)
                .converter(object : JsonConvert<MoneyShareBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @帮帮我删除
     */
    fun helpDel(uid: Int, help_id: Int): Observable<Response<MsgOnlyListBean>> {
        // Unlike the other delete calls, which POST, this uses GET, so uid and help_id go in the
        // query string.
        return OkGo.get<MsgOnlyListBean>(Constans.HELP_DELETE)
                .params("uid", uid)
                .params("help_id", help_id)
                .converter(object : JsonConvert<MsgOnlyListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }
    /**
     * @话题列表
     */
    fun talkLists(page: Int, limit: Int, search: String, uid: Int, search_uid: Int): Observable<Response<TodayChatListBean>> {
        // search_uid is sent only when it is above 0. With search_uid 12 the form gets
        // search_uid=12; with 0 or a negative value the key is left out. page, limit, search and
        // uid are sent on both branches.
        return if (search_uid > 0) {
            OkGo.post<TodayChatListBean>(Constans.TALK_LIST)
                    .params("page", page)
                    .params("limit", limit)
                    .params("search", search)
                    .params("uid", uid)
                    .params("search_uid", search_uid)
                    .converter(object : JsonConvert<TodayChatListBean>() {})
                    .adapt(ObservableResponse())
                    .subscribeOn(Schedulers.io())
        } else {
            OkGo.post<TodayChatListBean>(Constans.TALK_LIST)
                    .params("page", page)
                    .params("limit", limit)
                    .params("search", search)
                    .params("uid", uid)
                    .converter(object : JsonConvert<TodayChatListBean>() {})
                    .adapt(ObservableResponse())
                    .subscribeOn(Schedulers.io())
        }

    }
    /**
     * @我的话题列表
     */
    fun myTalkLists(page: Int, limit: Int, search: String, uid: Int, search_uid: Int): Observable<Response<TodayChatListBean>> {
        // Always sends search_uid, even 0, and adds is_review fixed at 0, a key talkLists never
        // sends.
        return OkGo.post<TodayChatListBean>(Constans.TALK_LIST)
                .params("page", page)
                .params("limit", limit)
                .params("search", search)
                .params("uid", uid)
                .params("search_uid", search_uid)
                .params("is_review", 0)
                .converter(object : JsonConvert<TodayChatListBean>() {})
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
    }
}
