/*
 * Delivers the blacklist entries as a list, plus one string result from showResult.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.BlackListBean;

public interface BlacklistView extends BaseView{

    void showblacklist(List<BlackListBean.DataBean> dataBeans);

    void showResult(String str);
}
