/*
 * Drives the account settings screen: it shows the account number, QQ, WeChat and phone binding
 * labels and the cache size, and routes each row tap to another screen, a confirmation dialog or a
 * third-party login. The labels come from the user record in SPUtils and are refreshed by EventBus
 * String events and by the presenter's bindResult callback. The field type records which provider
 * (1 for QQ, 2 for WeChat) a binding started for, so the later event and callback know which label
 * to update. Logging out goes through the presenter and ends in showResult, which tears down the
 * session and opens LoginAty.
 */
package shopping.hlhj.com.multiear

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import io.rong.imkit.RongIM

import kotlinx.android.synthetic.main.aty_settings.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import shopping.hlhj.com.multiear.ShardLogin.Bean.QUserInfoStorage
import shopping.hlhj.com.multiear.ShardLogin.LoginHelper
import shopping.hlhj.com.multiear.activitys.AboutAppAty
import shopping.hlhj.com.multiear.activitys.BaseActivity
import shopping.hlhj.com.multiear.activitys.BindPhoneAty
import shopping.hlhj.com.multiear.activitys.BlacklistAty
import shopping.hlhj.com.multiear.activitys.LoginAty
import shopping.hlhj.com.multiear.activitys.MessageSetActivity
import shopping.hlhj.com.multiear.activitys.RetrieveAty
import shopping.hlhj.com.multiear.activitys.SettingPasswordAty
import shopping.hlhj.com.multiear.activitys.UnBindthirdAty
import shopping.hlhj.com.multiear.bean.CloseBean
import shopping.hlhj.com.multiear.dialog.UserOfficeDialog
import shopping.hlhj.com.multiear.javabeans.RefreshEvent3
import shopping.hlhj.com.multiear.presenter.SettingsPresenter
import shopping.hlhj.com.multiear.tools.ClassTools
import shopping.hlhj.com.multiear.tools.LocaUtil
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.tools.ToastUtil
import shopping.hlhj.com.multiear.tools.WaitDialog
import shopping.hlhj.com.multiear.views.SettingsView

class SettingsAty : BaseActivity<SettingsView, SettingsPresenter>(), SettingsView, UserOfficeDialog.ClickbuttonListener {
    private var locaUtil = LocaUtil(this)
    /**
     * Set to 1 by the QQ row and 2 by the WeChat row just before their login starts; getBindQQAdWX
     * and bindResult read it back, so it stays null until one of those rows is tapped.
     */
    var type: Int?=null
    var ismob:Int?=null
    var ispass:Int?=null
    private var loginHelper : LoginHelper?=null
    private var userOfficeDialog:UserOfficeDialog?=null
    var waitDialog: WaitDialog?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be registered before any binding flow posts its String event; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this)

    }

    override fun initView() {
        tvTittle.text="系统设置"
        btRight.visibility =View.GONE
        // Read once per initView; the exit check further down reads them again from the stored user.
        ismob=SPUtils.getUser(application).isSetMob
        ispass=SPUtils.getUser(application).isSetPass
    }

    override fun initData() {

        // Created here, so the non-null assertions in setListener and onActivityResult only hold
        // once initData has run.
        loginHelper= LoginHelper(this)
        multiearNum.text=SPUtils.getUser(application).uid.toInt().toString()
        if(ismob==1){
            tv_mobile.text="已绑定"
        }
        userOfficeDialog= UserOfficeDialog(this)
        userOfficeDialog?.setClickbuttonListener(this)


        loginHelper!!.initQQ()
        loginHelper!!.initWechat()
        //是否绑定第三方
        if(SPUtils.getUser(application).isSetQQ == 0){
            tv_qqbd.text="未绑定"
        }else{
            tv_qqbd.text="已绑定"
        }
        if(SPUtils.getUser(application).isSetWX == 0){
            tv_wxbd.text="未绑定"
        }else{
            tv_wxbd.text="已绑定"
        }
        if(SPUtils.getUser(application).isSetMob == 0){
            tv_mobile.text="未绑定"
        }else{
            tv_mobile.text= "已绑定"

        }
    }

    override fun logicStart() {
        tv_clearSize.text=locaUtil.cacheSize
    }

    override fun setListener() {
        btLeft.setOnClickListener {
             finish()
        }
        setting_bindphone.setOnClickListener {
            //绑定手机
            intent=Intent(this,BindPhoneAty::class.java)
            var type="2"
            intent.putExtra("type",type)
            startActivity(intent)
        }
        setting_wx.setOnClickListener {
            // The label text is the only bind state the row checks, so it follows whatever
            // initData, bindResult or refreshData last wrote.
            if(tv_wxbd.text.equals("未绑定")){
                type=2
                loginHelper!!.loginWx()
            }else{

                intent=Intent(this,UnBindthirdAty::class.java)
                var type="2"
                intent.putExtra("bindtype",type)
                startActivity(intent)
            }
        }
        setting_qq.setOnClickListener {
            if(tv_qqbd.text.equals("未绑定")){
                type=1
                loginHelper!!.loginQQ()
            }else{
                intent=Intent(this,UnBindthirdAty::class.java)
                var type="1"
                intent.putExtra("bindtype",type)
                startActivity(intent)
            }

        }
        setting_password.setOnClickListener {
            //设置密码
            ClassTools.toAct(this,SettingPasswordAty::class.java)
        }
        setting_blacklist.setOnClickListener {
            //黑名单
            ClassTools.toAct(this, BlacklistAty::class.java)

        }
        setting_aboutapp.setOnClickListener {
            //关于我们
            ClassTools.toAct(this, AboutAppAty::class.java)
        }
        //清除缓存
        rl_clear.setOnClickListener {
            // Only shows the current size in a dialog; the cache is actually cleared in
            // sureclickCallBack once the user confirms.
            showTips("本次为您清理"+locaUtil.cacheSize+"缓存")
        }
        //找回角色
        retrieve.setOnClickListener {
            // Retrieval is allowed only on the main role, meaning the stored uid equals the stored
            // pid.
            if(SPUtils.getUser(application).uid != SPUtils.getUser(application).pid){
                Toast.makeText(this,"需要切换到主角色",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            //找回角色
            ClassTools.toAct(this,RetrieveAty::class.java)
        }
        //退出账号
        exit_btn.setOnClickListener {
            ismob=SPUtils.getUser(application).isSetMob
            ispass=SPUtils.getUser(application).isSetPass
            // Logout goes ahead if either a phone or a password is set; with neither, the dialog
            // sends the user to phone binding so the account can still be reached later.
            if (ismob == 1||ispass==1) {
                presenter?.LoadResult(this,SPUtils.getUser(application).uid)
                waitDialog?.show()
            }else{
                val alertDialog = android.app.AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("您尚未绑定手机号或未该耳朵号设置密码，为了防止丢失该账号，请先进行账号设置")
                        .setPositiveButton("去设置") { dialog, which ->
                            //绑定手机
                            val intent = Intent(this, BindPhoneAty::class.java)
                            val type = "2"
                            intent.putExtra("type", type)
                            startActivity(intent)
                        }
                        .setNegativeButton("取消", null).create()
                alertDialog.show()
                // getButton returns the buttons only after show() has built the dialog, which is
                // why the colours are set after it.
                alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(Color.BLUE)
                alertDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(Color.BLUE)
            }

        }
        //消息设置
        msg_set_rel.setOnClickListener {
            ClassTools.toAct(this,MessageSetActivity::class.java)
        }
    }

    private fun showTips(tips: String) {
        userOfficeDialog?.initdata(tips)
        userOfficeDialog?.showDialog()
    }
    override fun bindView(): SettingsView {
        return this
    }

    override fun onResume() {
        super.onResume()
    }
    override fun createPresenter(): SettingsPresenter {
        return SettingsPresenter()
    }

    /**
     *绑定手机 成功刷新数据
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun getMobile(msg:String){
        // EventBus delivers every posted String to all three String subscribers, and this one
        // ignores the text, so any String event re-reads the phone state and account number.
        if(SPUtils.getUser(application).isSetMob == 1){
            tv_mobile.text="已绑定"
        }else{
            tv_mobile.text="未绑定"
        }
        multiearNum.text=SPUtils.getUser(application).uid.toInt().toString()
    }


    /**
     * 绑定第三方  成功型回调，再次绑定第三方
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun getBindQQAdWX(msg:String){
        val storage = QUserInfoStorage(this)
        // QQ profile data comes from QUserInfoStorage and WeChat data from the stored user; both
        // use type, which must have been set by the matching row before the event arrives, or
        // type!! throws.
        if(msg.equals("绑定")){
            presenter?.LoadBindResult(this,SPUtils.getUser(application).uid,type!!,storage.getopenid(),storage.getfigureurl_2(),storage.getnickname())
        }
        if(msg.equals("绑定微信")){
            Log.e("zy","wx:"+SPUtils.getUser(application).wxOpenId)
            Log.e("zy","wx:"+SPUtils.getUser(application).wxIcon)
            Log.e("zy","wx:"+SPUtils.getUser(application).wxNickname)
            presenter?.LoadBindResult(this,SPUtils.getUser(application).uid,type!!,SPUtils.getUser(application).wxOpenId,SPUtils.getUser(application).wxIcon,SPUtils.getUser(application).wxNickname)
        }
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun refreshData(msg:String){
        // Only moves labels to the unbound text; a rebind is shown through bindResult instead.
        if(msg.equals("刷新取消绑定")){
            if(SPUtils.getUser(application).isSetWX == 0){
                tv_wxbd.text="未绑定"
            }
            if(SPUtils.getUser(application).isSetQQ == 0){
                tv_qqbd.text="未绑定"
            }
        }
    }

    override fun sureclickCallBack() {
        //清除缓存
        locaUtil.clearAppCache()
        // Re-reads the size after clearing, so the label shows what remains rather than a fixed
        // zero.
        tv_clearSize.text=""+locaUtil.cacheSize
        ToastUtil.showCenterTextToast(this,"清理成功")
    }
    @SuppressLint("MissingSuperCall")
    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so a destroyed screen receives no further events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Presenter callback that completes logout: it disconnects RongIM, clears the password on the
     * user object from SPUtils, records manual login, posts CloseBean for any subscribed screens,
     * then replaces this screen with LoginAty.
     */
    override fun showResult(msg: String) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
        waitDialog?.dismiss()
        //清除融云
        RongIM.getInstance().logout()
        SPUtils.getUser(application).password=""
        SPUtils.saveIsMaual(true,this)
        EventBus.getDefault().post(CloseBean())
        startActivity(Intent(this, LoginAty::class.java))
        finish()
    }

    override fun bindResult(msg: String) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
        // For example, tapping an unbound QQ row sets type to 1, so a successful bind marks the QQ
        // label and isSetQQ; a null type leaves both labels unchanged.
        if(type==1){
            tv_qqbd.text="已绑定"
            SPUtils.getUser(application).isSetQQ=1
        }else if(type==2){
            tv_wxbd.text="已绑定"
            SPUtils.getUser(application).isSetWX=1
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The QQ login result comes back through this activity, so it is handed to the helper
        // before the normal result handling runs.
        loginHelper!!.doOnQQActivityResultData(requestCode,resultCode,data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getContentId(): Int {
        return R.layout.aty_settings
    }

    /**
     * Receives RefreshEvent3 posts and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun refresh(refreshEvent3: RefreshEvent3) {

    }
}
