/*
 * Adds no methods, so any implementer needs only what BaseView requires.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

public interface TypeListView extends BaseView {

}
