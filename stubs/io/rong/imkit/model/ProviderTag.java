// Stand-in for the IM SDK (io.rong.imkit): how a message template's rows look (read by the chat screen).
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    /** The content type the template renders. */
    Class<? extends MessageContent> messageContent();

    /** Sent rows say whether the peer has read them (in the types of RongIM.setReadReceiptConversationTypeList). */
    boolean showReadState() default false;

    boolean centerInHorizontal() default false;

    boolean showPortrait() default true;

    boolean showProgress() default true;

    boolean showSummaryWithName() default true;

    /** Sent rows that failed say so. */
    boolean showWarning() default true;
}
