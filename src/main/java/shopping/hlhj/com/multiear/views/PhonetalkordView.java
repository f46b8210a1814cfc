/*
 * Extends BaseView with showVoiceData, which takes a single ConversationData from UserZoneBean's
 * nested PackageData rather than a list.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import shopping.hlhj.com.multiear.bean.UserZoneBean;

public interface PhonetalkordView extends BaseView {

    void showVoiceData(UserZoneBean.DataBean.UserInfoBean.PackageData.ConversationData conversationData);
}
