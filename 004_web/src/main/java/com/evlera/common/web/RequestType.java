package com.evlera.common.web;

/**
 * 请求的数据类型
 */
public enum RequestType {
    /**
     * 请求的数据类型:json
     */
    JSON,
    /**
     * 请求的数据类型:一般的表单(只上传字符串参数)
     */
    FORM_SIMPLE,
    /**
     * 请求的数据类型:有上传文件的表单
     */
    FORM_UPLOAD,
    /**
     * 请求的数据类型:无参数或者数据量比较小的数据
     */
    GENERAL
}
