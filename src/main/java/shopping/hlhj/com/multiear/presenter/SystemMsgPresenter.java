/*
 * Connects a system-message screen to SystemMsgModule: createModule builds the module and
 * registers this presenter as its listener, the two Load methods pass the caller's arguments
 * straight to the module, and the module's callbacks hand their results unchanged to the attached
 * view.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.SysMsgBean;
import shopping.hlhj.com.multiear.module.SystemMsgModule;
import shopping.hlhj.com.multiear.views.SystemMsgView;

public class SystemMsgPresenter extends BasePresenter<SystemMsgModule,SystemMsgView> implements SystemMsgModule.getSystemList{
    @Override
    public void createModule() {
        module = new SystemMsgModule();
        // Registering here is what routes the module's results back through loadSystemList and
        // showResult.
        module.setLisenter(this);
    }

    public void LoadSystemList(Context mContext, int userId,int page ,int pageSize){
        module.LoadSystemList(mContext,userId,page,pageSize);
    }
    public void  LoadResult(Context context,int userId ,int page,int pageSize,String sysmessage_id){
        module.DoneResult(context,userId,page,pageSize,sysmessage_id);
    }
    @Override
    public void loadSystemList(List<SysMsgBean.DataBean> systemLists) {
        getView().showSystemList(systemLists);
    }

    @Override
    public void showResult(String msg) {
        getView().showResult(msg);
    }
}
