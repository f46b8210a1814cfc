/*
 * Declares an empty subclass of the support library FileProvider, inheriting all its behavior
 * unchanged.
 */
package shopping.hlhj.com.multiear.custom

import android.support.v4.content.FileProvider

class BuglyProvider : FileProvider() {
}
