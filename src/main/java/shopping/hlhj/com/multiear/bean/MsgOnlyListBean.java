package shopping.hlhj.com.multiear.bean;

/**
 * FileName: MsgOnlyListBean
 * Response of BBWAdoptResult, BBWCommentResult, BBWPublish, DepositOrder, SetLabel, TalkAdd, TalkComment, TalkCommentGood, doLikeResult, goodHelpComment, helpDel, helpOpen, reportHelp, reportHelpComment, reportMood, talkGood, teacherIdentity.
 */
public class MsgOnlyListBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
