/*
 * Adds no methods of its own; an implementer needs only what BaseView declares.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

public interface PeoplesPubView extends BaseView {
}
