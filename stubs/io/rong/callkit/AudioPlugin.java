// Stand-in for the call kit (io.rong.callkit): "+" panel button that places a voice call to the chat's peer.
package io.rong.callkit;

import android.content.Context;
import android.content.Intent;

import io.rong.imkit.R;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;

public class AudioPlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_voip_audio);
    }

    @Override
    public void onClick(ConversationFragment fragment) {
        RongCallKit.startSingleCall(fragment.getActivity(), fragment.getTargetId(), RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
    }

    @Override
    public void onActivityResult(ConversationFragment fragment, int resultCode, Intent data) {
    }
}
