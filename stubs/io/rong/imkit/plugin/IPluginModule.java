// Stand-in for the IM SDK (io.rong.imkit): one button of the chat input's "+" panel.
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;

import io.rong.imkit.fragment.ConversationFragment;

public interface IPluginModule {
    String obtainTitle(Context context);

    void onClick(ConversationFragment fragment);

    /** The answer of the activity that onClick started through ConversationFragment.startPluginActivity. */
    void onActivityResult(ConversationFragment fragment, int resultCode, Intent data);
}
