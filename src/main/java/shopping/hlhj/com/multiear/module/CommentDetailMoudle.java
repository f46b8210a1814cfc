package shopping.hlhj.com.multiear.module;

import com.example.mymvp.mvp.BaseModule;

/**
 * Empty BaseModule implementation with no requests, fields or callbacks of its own.
 */
public class CommentDetailMoudle implements BaseModule {

}
