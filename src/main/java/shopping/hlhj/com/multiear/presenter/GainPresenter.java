/*
 * Connects the income screen to GainModule. Three request methods forward a context and a teacher
 * id, and four listener callbacks pass the module's beans to the view. createModule must run first
 * so that module exists and this presenter is registered for the loadIncome, loadIncomeList,
 * showMoney and earningsWithdraw callbacks.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.EarningsWithdrawBean;
import shopping.hlhj.com.multiear.bean.IncomeBean;
import shopping.hlhj.com.multiear.bean.IncomeListBean;
import shopping.hlhj.com.multiear.bean.TeacherMoneyBean;
import shopping.hlhj.com.multiear.module.GainModule;
import shopping.hlhj.com.multiear.views.GainVIew;

public class GainPresenter extends BasePresenter<GainModule,GainVIew> implements GainModule.getIncomeInfo{
    @Override
    public void createModule() {
        module = new GainModule();
        module.setLisenter(this);
    }

    public void LoadIncomeInfo(Context context,int id){
        module.getMoney(context, id);
    }

    public void LoadIncomeList(Context context,int teacherId,int page){
        module.LoadIncomeList(context, teacherId, page);
    }

    public void earningsWithdraw(Context context, int teacherId){
        module.earningsWithdraw(context, teacherId);
    }

    /**
     * earningsWithdraw is overloaded. The (Context, int) form above sends the request, and this
     * (EarningsWithdrawBean) form is the listener callback that hands the bean to the view.
     */
    @Override
    public void earningsWithdraw(EarningsWithdrawBean earningsWithdrawBean) {
        getView().earningsWithdraw(earningsWithdrawBean);
    }

    @Override
    public void loadIncome(IncomeBean dataBean) {
        getView().showIncome(dataBean);
    }

    @Override
    public void loadIncomeList(List<IncomeListBean.DataBean> data) {
        getView().showIncomeList(data);
    }

    @Override
    public void showMoney(TeacherMoneyBean bean) {
        getView().showMoney(bean);
    }
}
