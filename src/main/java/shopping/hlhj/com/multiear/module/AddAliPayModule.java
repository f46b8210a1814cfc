package shopping.hlhj.com.multiear.module;

import com.example.mymvp.mvp.BaseModule;

public class AddAliPayModule implements BaseModule {
}
