/*
 * Callback interface reporting a rotation degree with its focus coordinates.
 */
package shopping.hlhj.com.multiear.custom.photoview;

/**
 * 旋转角度回调
 */
interface OnRotateListener {
    void onRotate(float degree, float focusX, float focusY);
}
