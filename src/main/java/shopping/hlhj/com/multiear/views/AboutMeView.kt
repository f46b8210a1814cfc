/*
 * Adds no methods to BaseView, so it serves only as a distinct view type.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView

interface AboutMeView : BaseView {

}
