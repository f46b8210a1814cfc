package shopping.hlhj.com.multiear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Store;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.OrderAty;

/** Orders: the list, the detail, refunds, ratings, encouragements, showing an order off (J53 to J57). */
public class OrderJobsTest extends JobSteps {

    OrderAty orders(MainActivity main) {
        mine(main).findViewById(R.id.mine_rl_item3).performClick();
        OrderAty orders = next(OrderAty.class);
        settle();
        return orders;
    }

    // ---- J53 -------------------------------------------------------------------------------------

    @Test
    public void myOrders_fourTabsAndTheActionSheet() {
        MainActivity main = signIn(10001, "123456");
        orderTextTime(main, 10002);
        Store.Order o = server.store.orders.get(0);
        assertTrue(o.paid);
        OrderAty orders = orders(main);
        RecyclerView list = orders.findViewById(R.id.listview);
        assertEquals(1, OrderAty.datas.size());
        assertTrue(texts(row(list, 0)).contains("林老师"));
        TabLayout tabs = orders.findViewById(R.id.tablayout);
        tabs.getTabAt(2).select();
        settle();
        assertEquals(0, OrderAty.datas.size());
        tabs.getTabAt(1).select();
        settle();
        assertEquals(1, OrderAty.datas.size());
        row(list, 0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(texts(sheet.getWindow().getDecorView()).containsAll(list("订单号:" + o.order_sn, "申请退款")));
    }
}
