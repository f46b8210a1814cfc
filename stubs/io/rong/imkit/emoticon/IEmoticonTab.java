// Stand-in for the IM SDK (io.rong.imkit): one tab of the emoticon panel; a tap puts the emoticon into the input.
package io.rong.imkit.emoticon;

import java.util.List;

public interface IEmoticonTab {
    List<String> obtainEmoticons();
}
