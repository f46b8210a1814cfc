/*
 * Declares an empty BaseModule with no requests or state.
 */
package shopping.hlhj.com.multiear.module

import com.example.mymvp.mvp.BaseModule

class AboutMeModule : BaseModule {
}
