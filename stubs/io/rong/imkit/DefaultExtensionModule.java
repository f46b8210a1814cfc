// Stand-in for the IM SDK (io.rong.imkit): the module registered by RongIM.init: image and file plugins, one emoji tab.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {
    /**
     * This tab has only these ten emoji; the SDK's default emoji tab offers its full emoji set.
     */
    private static final List<String> EMOJI = Arrays.asList("\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A",
            "\uD83D\uDE0D", "\uD83D\uDE22", "\uD83D\uDE21", "\uD83D\uDC4D", "\uD83D\uDE4F", "\uD83C\uDF39", "\u2764");

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new ImagePlugin());
        plugins.add(new FilePlugin());
        return plugins;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        List<IEmoticonTab> tabs = new ArrayList<>();
        tabs.add(() -> EMOJI);
        return tabs;
    }
}
