/*
 * Sets up process-wide services when the app starts and holds the chat listeners they rely on.
 * Construction installs the pull-to-refresh defaults and attachBaseContext installs MultiDex.
 * onCreate then publishes the instance through the companion fields, configures OkGo and Logger,
 * initialises RongIM, swaps its extension module and registers the inner listener and provider
 * classes. Those listeners turn chat events into EventBus posts, local warning messages, status
 * notifications, sound and vibration. A received text mentioning "冻结" makes them query the server
 * and, for a frozen account, log out and return to the login screen, reading the companion fields
 * that onCreate must already have set.
 */
package shopping.hlhj.com.multiear

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.StrictMode
import android.support.multidex.MultiDex
import android.support.v4.app.NotificationCompat
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.example.mymvp.okrx.JsonConvert
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.lzy.okrx2.adapter.ObservableResponse
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.CsvFormatStrategy
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.squareup.leakcanary.RefWatcher

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.rong.imkit.DefaultExtensionModule
import io.rong.imkit.IExtensionModule
import io.rong.imkit.RongExtensionManager
import io.rong.imkit.RongIM
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIConversation
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imkit.widget.provider.TextMessageItemProvider
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.InformationNotificationMessage
import io.rong.message.RecallNotificationMessage
import io.rong.message.TextMessage

import java.util.concurrent.TimeUnit
import java.util.logging.Level

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus

import shopping.hlhj.com.multiear.activitys.LoginAty
import shopping.hlhj.com.multiear.activitys.MainActivity
import shopping.hlhj.com.multiear.bean.CloseBean
import shopping.hlhj.com.multiear.bean.LoginBean
import shopping.hlhj.com.multiear.constant.Constans
import shopping.hlhj.com.multiear.custom.SampleExtensionModule
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.tools.TipHelper

class MyApp : Application() {

    lateinit var refWatcher: RefWatcher

    companion object {
        /**
         * Both fields hold this same instance once onCreate runs and are null before that.
         * MyReceiveMessageListener is a nested class and reaches the application only through
         * them.
         */
        var ins: Application? = null
        var c: Context? = null

        /**
         * Reaches the instance by casting the given context's applicationContext to MyApp, so the
         * context passed in must belong to this process's application.
         */
        fun getRefWatcher(context: Context): RefWatcher {
            val myApplication = context.applicationContext as MyApp
            return myApplication.refWatcher
        }

    }

    /**
     * Runs when the application object is constructed, before attachBaseContext and onCreate. The
     * static creators are therefore in place before any SmartRefreshLayout is inflated, and they
     * apply to every layout without its own header or footer.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(object : DefaultRefreshHeaderCreator {
            override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
                // Called for every layout that needs a default header, so each one gets white and
                // tv_grey as its primary colours.
                layout.setPrimaryColorsId(R.color.white, R.color.tv_grey)//全局设置主题颜色
                return ClassicsHeader(context)//指定为经典Header
            }
        })
        SmartRefreshLayout.setDefaultRefreshFooterCreator(object : DefaultRefreshFooterCreator {
            override fun createRefreshFooter(context: Context, layout: RefreshLayout): ClassicsFooter {

                //指定为经典Footer
                return ClassicsFooter(context).setDrawableSize(20.toFloat())
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that every later step, and the listeners registered below, can use the
        // companion fields.
        ins = this
        c = this
        // OkGo is initialised before RongIM and its listeners, so a request fired from the receive
        // listener finds a configured client.
        initOkGo()
        initLooger()
        // Set once at startup, before any listener can issue a request whose response is parsed
        // through a JsonConvert converter.
        JsonConvert.RIGHT_CODE = 0
        //初始化融云 IM 上下文
        RongIM.init(ins as Context)

        //自定义拓展模块
        this.setMyExtensionModule()

        //融云监听事件的注册
        RongIM.setOnReceiveMessageListener(MyReceiveMessageListener() as RongIMClient.OnReceiveMessageListener)//接收消息的监听
        RongIM.setConnectionStatusListener(MyConnectionStatusListener() as RongIMClient.ConnectionStatusListener)//连接状态改变的监听
        RongIM.setConversationListBehaviorListener(MyConversationListBehaviorListener() as RongIM.ConversationListBehaviorListener)//会话界面监听
        RongIM.getInstance().setSendMessageListener(MySendMessageListener() as RongIM.OnSendMessageListener)//发送消息的监听
        // Registers the TextMessage provider defined at the end of this class, whose ProviderTag
        // enables the read state display.
        RongIM.registerMessageTemplate(MyTextMessageItemProvider() as IContainerItemProvider.MessageProvider<*>)//文字自定义监听

        // 支持已读回执的会话类型
        val types: Array<Conversation.ConversationType> = arrayOf(
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP,
                Conversation.ConversationType.DISCUSSION
        )
        // Only these three conversation types get read receipts; chat rooms, customer service and
        // system conversations are left out.
        RongIM.getInstance().setReadReceiptConversationTypeList(*types)

        //7.0增加 去除'file://'uri暴露
        if (Build.VERSION.SDK_INT >= 24) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
        }

        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure()
        }

    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Must run here, before onCreate, so classes stored in secondary dex files can be loaded
        // by the initialisation code that follows.
        MultiDex.install(this)
    }

    /**
     * Plays the device's default notification sound once through the given context; the same steps
     * appear inline in MyReceiveMessageListener.
     */
    fun openMusic(context: Context) {
        //获取默认的铃声
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val r = RingtoneManager.getRingtone(context, uri)
        r.play()
    }

    /**
     * 发送消息之后监听
     */
    inner class MySendMessageListener : RongIM.OnSendMessageListener {

        /**
         * Called before each send. It posts a sticky status string, so a subscriber registered
         * later still receives the latest state, and hands the message back unchanged.
         */
        override fun onSend(message: Message?): Message {
            EventBus.getDefault().postSticky("发送中")
            return message!!
        }

        override fun onSent(message: Message?, sentStatus: RongIM.SentMessageErrorCode?): Boolean {
            // A null error code is treated as success; any non-null code goes to the else branch
            // and posts the failure status instead.
            if (sentStatus == null) {
                EventBus.getDefault().postSticky("发送成功")
                when (message!!.objectName!!) {
                    "RC:TxtMsg" -> {//文本类型
                        val textMessage = message.content as TextMessage
                        // Compares the whole sent text with each entry of MainActivity.sensitives
                        // by equality, so only an exact match fires. With text equal to a word
                        // that the list holds twice, the warning is inserted twice.
                        for (i in 0 until MainActivity.sensitives.size) {
                            if (textMessage.content == MainActivity.sensitives[i].words) {
                                //当敏感词触发的时候
                                val warningMessage = InformationNotificationMessage
                                        .obtain("温馨提示：多耳禁止色情、暴力、反乱等敏感内容。如需性心理咨询，请在平台首页搜索相关的心理咨询师，\n" +
                                                "并明确您的资讯目的，否则将会视为性骚扰，您的账号将会被冻结。")
                                // Inserts the notice into the local private conversation, with
                                // MainActivity.targetId as both target and sender, so it shows up
                                // as received from the current chat partner. Both callbacks do
                                // nothing.
                                RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, MainActivity.targetId, MainActivity.targetId,
                                        Message.ReceivedStatus(1),
                                        warningMessage, object : RongIMClient.ResultCallback<Message>() {
                                    override fun onSuccess(message: Message?) {

                                    }

                                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                                    }
                                })
                            }
                        }
                    }
                }
            } else {
                EventBus.getDefault().postSticky("发送失败")
            }
            return false
        }
    }

    /**
     * 会话界面监听
     */
    private inner class MyConversationListBehaviorListener : RongIM.ConversationListBehaviorListener {
        /**
         * All four callbacks return false, and a plain conversation click is the only one that
         * does anything else, by logging.
         */
        override fun onConversationLongClick(context: Context, view: View, uiConversation: UIConversation): Boolean {
            return false
        }

        override fun onConversationPortraitClick(context: Context, conversationType: Conversation.ConversationType, targetId: String): Boolean {
            return false
        }

        override fun onConversationPortraitLongClick(context: Context, conversationType: Conversation.ConversationType, targetId: String): Boolean {
            return false
        }

        override fun onConversationClick(context: Context, view: View, uiConversation: UIConversation): Boolean {
            Log.e("fhp", "点击了？")
            return false

        }
    }

    /**
     * 连接状态改变的监听
     */
    private inner class MyConnectionStatusListener : RongIMClient.ConnectionStatusListener {

        override fun onChanged(connectionStatus: RongIMClient.ConnectionStatusListener.ConnectionStatus) {

            // Only a kick by another client reaches the rest of the app, as a non-sticky EventBus
            // string. The other listed states just log, and unlisted states fall through silently.
            when (connectionStatus) {
            //链接成功
                RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED -> {
                    Log.e("zy", "连接成功")
                }
            //断开连接
                RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED -> {
                    Log.e("zy", "断开连接")
                }
            //连接中
                RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING -> {
                    Log.e("zy", "连接中")
                }
            //网络异常
                RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE -> {
                    Log.e("zy", "网络异常")
                }
            //用户账户在其他设备登录
                RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT -> {
                    EventBus.getDefault().post("已在其他设备登录")
                }
            }

        }
    }


    /**
     * 接收消息的监听
     */
    class MyReceiveMessageListener : RongIMClient.OnReceiveMessageListener {
        /**
         * A nested rather than inner class, so it cannot reach the MyApp instance and uses the
         * companion fields ins and c instead.
         */
        @SuppressLint("NewApi", "WrongConstant")
        override fun onReceived(message: Message, left: Int): Boolean {
            if (message.objectName == "RC:TxtMsg") {
                val content = (message.content as TextMessage).content
                // Any received text containing "冻结" triggers a user-info request for the uid
                // stored by SPUtils. The server's answer, not the message itself, decides whether
                // the session is ended.
                if (content.contains("冻结")) {
                    OkGo.post<LoginBean>(Constans.GetUserInfo)
                            .headers("device", "android")
                            .headers("version", "")
                            .params("uid", SPUtils.getUser(ins).getUid())
                            .converter(object : JsonConvert<LoginBean>() {

                            })
                            .adapt(ObservableResponse<LoginBean>())
                            .subscribeOn(Schedulers.io())
                            // the Consumer toasts and opens the login screen, so it runs on the main thread
                            .observeOn(Schedulers.from { android.os.Handler(android.os.Looper.getMainLooper()).post(it) })
                            .subscribe(Consumer<Response<LoginBean>> { response ->
                                val bean = response.body()
                                // Values 1, 2 and 3 each log out of RongIM, clear the stored
                                // password, force manual login, post CloseBean and open LoginAty.
                                // They differ in the toast text, and any other value leaves the
                                // session untouched.
                                if (bean.data.is_frost == 1) {
                                    Toast.makeText(c, "尊敬的用户:您的账号经举报，核实后确有违规行为，现对该账号冻结三天处理，如您有任何疑问，请联系多耳客服", Toast.LENGTH_SHORT).show()
                                    RongIM.getInstance().logout()//退出融云
                                    SPUtils.getUser(MyApp.ins).setPassword("")//清除密码
                                    SPUtils.saveIsMaual(true, c)//设置为手动登录
                                    EventBus.getDefault().post(CloseBean())
                                    val intent = Intent(c, LoginAty::class.java)
                                    // FLAG_ACTIVITY_NEW_TASK is needed because c is the
                                    // application context, not an activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    c!!.startActivity(intent)
                                } else if (bean.data.is_frost == 2) {
                                    Toast.makeText(c, "尊敬的用户:您的账号经举报，核实后确有违规行为，现对该账号冻结七天处理，如您有任何疑问，请联系多耳客服", Toast.LENGTH_SHORT).show()
                                    RongIM.getInstance().logout()//退出融云
                                    SPUtils.getUser(MyApp.ins).setPassword("")//清除密码
                                    SPUtils.saveIsMaual(true, c)//设置为手动登录
                                    EventBus.getDefault().post(CloseBean())
                                    val intent = Intent(c, LoginAty::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    c!!.startActivity(intent)
                                } else if (bean.data.is_frost == 3) {
                                    RongIM.getInstance().logout()//退出融云
                                    SPUtils.getUser(MyApp.ins).setPassword("")//清除密码
                                    SPUtils.saveIsMaual(true, c)//设置为手动登录
                                    EventBus.getDefault().post(CloseBean())
                                    // In this branch the toast comes after CloseBean is posted,
                                    // while branches 1 and 2 show their toast first.
                                    Toast.makeText(c, "您的账号已被冻结，将会强制退出", Toast.LENGTH_SHORT).show()
                                    val intent = Intent(c, LoginAty::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    c!!.startActivity(intent)
                                }
                            }, Consumer<Throwable> { e ->
                                Log.e("MyReceiveMessage", "获取用户信息失败", e)
                            })
                }

            }
            // Only logs the conversation type; nothing below depends on it.
            when (message.conversationType) {
                Conversation.ConversationType.PRIVATE -> {        //     单聊
                    Log.d("MyReceiveMessage", "--单聊")
                }
                Conversation.ConversationType.GROUP -> {          //     群组
                    Log.d("MyReceiveMessage", "--群组")
                }
                Conversation.ConversationType.DISCUSSION -> {     //     讨论组
                    Log.d("MyReceiveMessage", "--讨论组")
                }
                Conversation.ConversationType.CHATROOM -> {       //     聊天室
                    Log.d("MyReceiveMessage", "--聊天室")
                }
                Conversation.ConversationType.CUSTOMER_SERVICE -> {   //     客服
                    Log.d("MyReceiveMessage", "--客服")
                }
                Conversation.ConversationType.SYSTEM -> {         //     系统会话
                    Log.d("MyReceiveMessage", "--系统会话")
                }
            }
            // Each alert step reads the stored user separately. A notification is posted when
            // is_push is 1, the default sound plays when voiceSw is 1, and TipHelper.Vibrate is
            // called with 500 when vibrateSw is 1. Each step is skipped for any other value.
            if (SPUtils.getUser(ins).loginBean.data.is_push == 1) {
                val manager = ins?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // 通知渠道的名称
                val name: CharSequence? = ins?.getString(R.string.app_name)
                // 用户可以看到的通知渠道的描述
                val description =ins?.getString(R.string.app_name)
                val importance = NotificationManager.IMPORTANCE_HIGH //重要性级别
                // On Android 8.0 and later the channel is created on every received message.
                // Re-creating an existing id does not change its importance. "channel_01" must
                // match the id passed to both builders below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mChannel = NotificationChannel("channel_01", name, importance)
                mChannel.description = description
                mChannel.enableLights(true) //是否开启指示灯
                mChannel.lightColor = Color.RED //指示灯颜色
                mChannel.enableVibration(false) //是否震动
                manager.createNotificationChannel(mChannel)
                }
                //创建通知实例
              if (message.content is InformationNotificationMessage || message.content is TextMessage) {
                    val notification = NotificationCompat.Builder(ins!!, "channel_01")
                            .setContentTitle("多耳倾诉")
                            .setContentText( if (message.content is InformationNotificationMessage)(message.content as InformationNotificationMessage).message else (message.content as TextMessage).content )
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(R.mipmap.logo)
                            .setLargeIcon(BitmapFactory.decodeResource(ins?.resources, R.mipmap.logo))
                            .build()
                    // Always uses notification id 1, so a new message replaces the previous
                    // notification instead of adding another one.
                    manager.notify(1, notification)
                } else {
                    val notification = NotificationCompat.Builder(ins!!,"channel_01")
                            .setContentTitle("多耳倾诉")
                            .setContentText("[图片]")
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(R.mipmap.logo)
                            .setLargeIcon(BitmapFactory.decodeResource(ins?.resources, R.mipmap.logo))
                            .build()
                    manager.notify(1, notification)
                }
            }
            if (SPUtils.getUser(ins).voiceSw == 1) {
                val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val r = RingtoneManager.getRingtone(ins, uri)
                r.play()
            }
            if (SPUtils.getUser(ins).vibrateSw == 1) {
                TipHelper.Vibrate(ins, 500)
            }

            return true
        }
    }


    /**
     * Must run after RongIM.init. It swaps the first DefaultExtensionModule found for a
     * SampleExtensionModule, and registers nothing when the list is null or holds no default
     * module.
     */
    private fun setMyExtensionModule() {

        val moduleList = RongExtensionManager.getInstance().getExtensionModules()
        var defaultModule: IExtensionModule? = null
        if (moduleList != null) {
            for (module in moduleList) {
                if (module is DefaultExtensionModule) {
                    defaultModule = module
                    break
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule)
                RongExtensionManager.getInstance().registerExtensionModule(SampleExtensionModule())
            }
        }
    }

    private fun initLooger() {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .methodCount(2)
                .methodOffset(5) //方法偏移量
                .tag("okgo")
                .build()
        // isLoggable always returns true, so every priority reaches logcat regardless of build
        // type.
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return true
            }
        })

        val csvFormatStrategy = CsvFormatStrategy.newBuilder().tag("zy").build()
        // A second adapter writes the same Logger calls to disk as CSV through DiskLogAdapter
        // under the tag zy.
        Logger.addLogAdapter(DiskLogAdapter(csvFormatStrategy))
    }
    private fun initOkGo() {
        // The builder receives its 20000 ms (20 s) read timeout only when it is built inside the
        // OkGo chain below. That chain also sets OkGo to NO_CACHE with a cache time of -1.
        val client = OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor("okgo")
        // BODY level logs the headers and bodies of every request and response under the okgo tag.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)    //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO)    //log颜色级别，决定了log在控制台显示的颜色
        client.addInterceptor(loggingInterceptor)

        val headers = HttpHeaders()
        headers.put("commonHeaderKey1", "commonHeaderValue1")
        headers.put("commonHeaderKey2", "commonHeaderValue2")
        val params = HttpParams()
        params.put("commonParamsKey1", "commonParamsValue1")
        params.put("commonParamsKey2", "这里支持中文参数")
        //必须调用初始化
        OkGo.getInstance().init(this)
                .setOkHttpClient(client.readTimeout(20000, TimeUnit.MILLISECONDS).build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
    }


    /**
     * 自定义tips显示
     */
    @ProviderTag(messageContent = TextMessage::class, showReadState = true)
    inner class MyTextMessageItemProvider : TextMessageItemProvider() {
        /**
         * Lets the stock provider bind the bubble first and only changes colours afterwards. In
         * the recall branch, received messages get white text on qian_blue and sent ones get black
         * text.
         */
        override fun bindView(v: View, position: Int, content: TextMessage?, data: UIMessage) {
            super.bindView(v, position, content, data)
            val textView = v as TextView
            if ((content as Any?) is RecallNotificationMessage) {
                if (data.messageDirection == Message.MessageDirection.RECEIVE) {
                    textView.setTextColor(Color.WHITE)
                    textView.setBackgroundColor(resources.getColor(R.color.qian_blue))
                } else {
                    textView.setTextColor(Color.BLACK)

                }
            }
        }
    }


}
