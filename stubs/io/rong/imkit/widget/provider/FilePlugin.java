// Stand-in for the IM SDK (io.rong.imkit): "+" panel button that picks a file and sends its address as text.
package io.rong.imkit.widget.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.imkit.R;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.message.TextMessage;

public class FilePlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugin_file);
    }

    @Override
    public void onClick(ConversationFragment fragment) {
        fragment.startPluginActivity(this, new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"));
    }

    @Override
    public void onActivityResult(ConversationFragment fragment, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // Sends the file's address as text, where the real plugin uploads the file and sends a
            // FileMessage.
            fragment.sendContent(TextMessage.obtain(fragment.getString(R.string.rc_file_message, data.getData().toString())));
        }
    }
}
