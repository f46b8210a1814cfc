/*
 * Empty BaseModule implementation that declares no members.
 */
package shopping.hlhj.com.multiear.module;

import com.example.mymvp.mvp.BaseModule;

public class TypeListModule implements BaseModule {
}
