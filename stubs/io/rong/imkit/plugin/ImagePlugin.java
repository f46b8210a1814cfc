// Stand-in for the IM SDK (io.rong.imkit): "+" panel button that picks an image and sends it as an ImageMessage.
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.imkit.R;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.message.ImageMessage;

public class ImagePlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugin_image);
    }

    @Override
    public void onClick(ConversationFragment fragment) {
        fragment.startPluginActivity(this, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    @Override
    public void onActivityResult(ConversationFragment fragment, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // Sends the picked URI as both thumbnail and image without compressing it, which the
            // real plugin does before sending.
            fragment.sendContent(ImageMessage.obtain(data.getData(), data.getData()));
        }
    }
}
