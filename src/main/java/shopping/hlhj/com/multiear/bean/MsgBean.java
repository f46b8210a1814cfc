package shopping.hlhj.com.multiear.bean;

/**
 * FileName: MsgBean
 * Response of AddScan, ArticleCommentResult, ArticleZan, CommentResult, CreatUserItem, ReduceScan, SendSmsCode.
 */
public class MsgBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
