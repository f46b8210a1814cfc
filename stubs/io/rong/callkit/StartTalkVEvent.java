// Stand-in for the call kit (io.rong.callkit, modified copy): posted on EventBus when a voice call is up.
package io.rong.callkit;

public class StartTalkVEvent {
}
