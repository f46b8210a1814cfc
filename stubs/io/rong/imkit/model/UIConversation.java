// Stand-in for the IM SDK (io.rong.imkit): a row of the SDK's conversation list (the app lists conversations itself).
package io.rong.imkit.model;

public class UIConversation {
}
