/*
 * Declares an empty community module with no requests or state.
 */
package shopping.hlhj.com.multiear.module

import com.example.mymvp.mvp.BaseModule

class CommunityModule : BaseModule
