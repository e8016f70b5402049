/*
 * Holds app-wide constants: the default number of list items per page, the request-header name
 * used for authorization, the names of the working directory and of its cache, recording, log,
 * HTTP cache and download subdirectories, the face-login image file name, the FileProvider
 * authority, and the face-recognition license settings.
 */
package com.cydadex.library.configs;

public class APPConfigs {
    /**
     * 默认每页展示的Item数量
     */
    public static final int LIST_PAGER_COUNT = 10;
    /**
     * 请求头授权字段名
     */
    public static final String HTTP_AUTHORIZATION_KEY = "Authorization";

    /**
     * 系统工作目录
     */
    public static final String ROOT_DIRECTORY = "XinYangLiLiang";
    /**
     * 系统缓存文件目录
     */
    public static final String SYSTEM_CACHE_NAME = "cache";

    /**
     * 系统录制文件目录
     */
    public static final String SYSTEM_RECOTDER_AUDIOS = "recorder_audios";

    /**
     * 系统日志目录
     */
    public static final String SYSTEM_LOG_NAME = "logs";
    /**
     * 系统HTTP缓存目录
     */
    public static final String SYSTEM_HTTP_CACHE_NAME = "httpcache";
    /**
     * 系统下载文件目录
     */
    public static final String SYSTEM_FILE_NAME = "file";
    /**
     * 人脸登录图片文件名
     */
    public static String FACE_LOGIN_IMAGE_NAME = "login_face.jpg";

    /**
     * Android系统文件FileProvider注册Name
     */
    public static final String APP_FILE_AUTHORITIES_NAME = "com.eldaren.mito.TTFileProvider";

    // 人脸识别授权
    public static String licenseFileName = "idl-license.face-android";
    /**
     * licenseFileName, licenseID and FACE_LOGIN_IMAGE_NAME are not final, unlike the other
     * constants, so any code can reassign them at runtime and later readers see the new value.
     */
    public static String licenseID = "YOUR_FACE_LICENSE_ID";
}
