/*
 * An empty BaseModule that adds no requests or callbacks of its own.
 */
package shopping.hlhj.com.multiear.module

import com.example.mymvp.mvp.BaseModule

class MyPubModule : BaseModule
