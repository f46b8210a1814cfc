package shopping.hlhj.com.multiear.bean;

/**
 * FileName: MsgOnlyBean
 * Response of ArticlePub, BindPhone, BindWxAdQQ, BlackNoAdYes, CertificateList, ClassPub, ConcernUser, DelArticle, DelArticleCommnet, DelBBWComment, DelMoodComment, DelOpenClass, DelSonUser, Loginout, ModifyComment, MoodDel, PackageSetting, PublishMood, PutWithdraw, ReceiptStatus, RefunOperation, RemoveConern, SetBirthday, SetCity, SetEducation, SetPassWord, TeacherInfoSetting, TeacherSetText, TeacherSetVolit, TextSetting, UnBindWxAdQQ, UserInfoSetting, UserPayOrder1, YunYinSetting, YunYinSetting1, postRefund.
 */
public class MsgOnlyBean {

    private String data;
    private String msg;

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
