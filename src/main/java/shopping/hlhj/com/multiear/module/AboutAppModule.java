/*
 * Declares an empty module type that only satisfies the BaseModule contract.
 */
package shopping.hlhj.com.multiear.module;

import com.example.mymvp.mvp.BaseModule;

public class AboutAppModule implements BaseModule {
}
