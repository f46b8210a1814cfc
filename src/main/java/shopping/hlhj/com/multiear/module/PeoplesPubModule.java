/*
 * Empty BaseModule implementation with no fields, callbacks or requests.
 */
package shopping.hlhj.com.multiear.module;

import com.example.mymvp.mvp.BaseModule;

public class PeoplesPubModule implements BaseModule {
}
