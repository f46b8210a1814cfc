/*
 * An empty FileProvider subclass whose behavior comes entirely from FileProvider.
 */
package shopping.hlhj.com.multiear.tools

import android.support.v4.content.FileProvider

class MyProvider : FileProvider() {
}
