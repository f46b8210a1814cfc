/*
 * Inflates the phone-talk layout and wires an IMPhoneTalkPresenter to itself as the view; every
 * setup hook is left empty, so it shows only the static layout.
 */
package shopping.hlhj.com.multiear.activitys.fragment;

import com.example.mymvp.mvp.BaseFgm;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.presenter.IMPhoneTalkPresenter;
import shopping.hlhj.com.multiear.views.IMPhoneTalkView;

public class IMPhoneTalkfgm extends BaseFgm<IMPhoneTalkView, IMPhoneTalkPresenter> implements IMPhoneTalkView {


    @Override
    public int getContentId() {
        return R.layout.fgm_phonetalk;
    }

    @Override
    public void doBeforInit() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void logicStart() {

    }

    @NotNull
    @Override
    public IMPhoneTalkPresenter createPresenter() {
        return new IMPhoneTalkPresenter();
    }

    @NotNull
    @Override
    public IMPhoneTalkView bindView() {
        // The fragment itself serves as the IMPhoneTalkView that the presenter talks to.
        return this;
    }
}
