/*
 * Customizes the chat input extensions. The plugin list returned by the parent module is emptied
 * and refilled with one image plugin, so every conversation type offers only that plugin. Emoticon
 * tabs are passed through from the parent unchanged.
 */
package shopping.hlhj.com.multiear.custom;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class SampleExtensionModule  extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {

        List<IPluginModule> pluginModules=super.getPluginModules(conversationType);
        VideoPlugin video=new VideoPlugin();
        AudioPlugin audio=new AudioPlugin();
        ImagePlugin image=new ImagePlugin();
        FilePlugin file=new FilePlugin();
        // 只保留图片插件
        pluginModules.clear();
        pluginModules.add(image);
        return pluginModules;
    }
    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return super.getEmoticonTabs();
    }
}
