package shopping.hlhj.com.multiear.bean;

/**
 * FileName: CloseBean
 * 关闭页面
 */
public class CloseBean {
}
