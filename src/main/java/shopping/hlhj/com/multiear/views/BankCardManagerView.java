/*
 * Callbacks for the bank list and for a deletion result, the latter delivered as a StrEntity
 * rather than a plain string.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.BankListBean;
import shopping.hlhj.com.multiear.bean.StrEntity;

public interface BankCardManagerView extends BaseView{

    void showBankList(List<BankListBean.DataBean> dataBeans);

    void showBankDel(StrEntity strEntity);
}
