// Stand-in for the IM SDK (io.rong.imkit): the extension modules whose plugins and emoticons the chat input offers.
package io.rong.imkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new CopyOnWriteArrayList<>();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    /** Back to the default module only (RongIM.init). */
    void reset() {
        modules.clear();
        modules.add(new DefaultExtensionModule());
    }

    public List<IExtensionModule> getExtensionModules() {
        return modules;
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (module != null && !modules.contains(module)) modules.add(module);
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }
}
