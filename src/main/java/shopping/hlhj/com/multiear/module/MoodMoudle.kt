/*
 * Declares an empty BaseModule subclass with no requests or state.
 */
package shopping.hlhj.com.multiear.module

import com.example.mymvp.mvp.BaseModule

class MoodMoudle : BaseModule{

}
