/*
 * Declares a BaseModule with no members, so it adds no requests or callbacks.
 */
package shopping.hlhj.com.multiear.module;

import com.example.mymvp.mvp.BaseModule;

public class SystemMessageModule implements BaseModule {

}
