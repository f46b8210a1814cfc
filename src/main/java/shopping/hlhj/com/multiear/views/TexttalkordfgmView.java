/*
 * Extends BaseView with showVoiceData taking a list of WrittenWords, whereas PhonetalkordView's
 * same-named method takes one ConversationData.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.UserZoneBean;

public interface TexttalkordfgmView extends BaseView {

    void showVoiceData(List<UserZoneBean.DataBean.UserInfoBean.PackageData.WrittenWords> writtenWords);
}
