/*
 * A single callback that passes the implementer the list of bank entries.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.BankListBean;

public interface BankCardListView extends BaseView{

    void showBankList(List<BankListBean.DataBean> dataBeans);
}
