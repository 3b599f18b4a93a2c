/*
 * Callbacks that PermissionRequester fires when a request starts, when every permission is already
 * held, and after the system's grant result arrives.
 */
package app.permission;

public interface PermissionCallback {

    /**
     * 权限请求开始回调
     */
    void onRequestStart();

    /**
     * 所有权限都已被授予回调
     *
     */
    void onAllGranted();

    /**
     * 请求结果中并非所有权限都被授予时回调
     */
    void onPermissionGranted();

    /**
     * 请求结果中所有权限都被授予时回调
     */
    void onPermissionDenied();

}
