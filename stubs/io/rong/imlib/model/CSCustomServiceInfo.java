// Stand-in for the IM SDK (io.rong.imlib): extra data of a customer-service chat (the app passes null).
package io.rong.imlib.model;

public class CSCustomServiceInfo {
}
