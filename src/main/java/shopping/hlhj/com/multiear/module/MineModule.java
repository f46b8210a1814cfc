package shopping.hlhj.com.multiear.module;

import com.example.mymvp.mvp.BaseModule;

/**
 * Implements BaseModule with no members and makes no requests.
 */
public class MineModule implements BaseModule {
}
