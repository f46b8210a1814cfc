/*
 * Hosts text chat: it sets the host window to pan when the keyboard opens and, in initView, builds
 * a Rong IM ConversationFragment with a conversation URI. The URI names the app package, the
 * DISCUSSION conversation type and target id 10000.
 */
package shopping.hlhj.com.multiear.activitys.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.example.mymvp.mvp.BaseFgm;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.presenter.IMTextTalkPresenter;
import shopping.hlhj.com.multiear.views.IMTextTalkView;

/***
 *  IM 文字聊天Fragment
 * */
public class IMTextTalkfgm extends BaseFgm<IMTextTalkView, IMTextTalkPresenter> implements IMTextTalkView {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SOFT_INPUT_ADJUST_PAN shifts the activity window up instead of resizing it when the
        // keyboard appears; this holds for the whole host activity, not only this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public int getContentId() {
        return R.layout.rc_item_message;
    }

    @Override
    public void doBeforInit() {

    }

    @Override
    public void initView() {
        ConversationFragment conversationFragment = new ConversationFragment();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.DISCUSSION.getName().toLowerCase())
                .appendQueryParameter("targetId", "10000").build();
        conversationFragment.setUri(uri);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void logicStart() {

    }

    @NotNull
    @Override
    public IMTextTalkPresenter createPresenter() {
        return new IMTextTalkPresenter();
    }

    @NotNull
    @Override
    public IMTextTalkView bindView() {
        return this;
    }
}
