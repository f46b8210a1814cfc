package shopping.hlhj.com.multiear.bean;

/**
 * FileName: NetProfitListBean
 * One month of net profit in the NetProfitActivity list.
 */
public class NetProfitListBean {

    private String money;
    private long month;

    public String getMoney() {
        return money;
    }

    public long getMonth() {
        return month;
    }
}
