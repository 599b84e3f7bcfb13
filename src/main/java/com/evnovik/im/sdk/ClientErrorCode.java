package com.evnovik.im.sdk;

/**
 * 自定义客户端异常信息
 */
public interface ClientErrorCode {
    /**
     * 未知错误
     */
    String UNKNOWN = "Unknown";

    /**
     * 未知域名错误
     */
    String UNKNOWN_HOST = "UnknownHost";

    /**
     * 连接超时
     */
    String CONNECTION_TIMEOUT = "ConnectionTimeout";

    /**
     * 读超时
     */
    String SOCKET_TIMEOUT = "SocketTimeout";

    /**
     * SocketException
     */
    String SOCKET_EXCEPTION = "SocketException";

    /**
     * 连接被拒绝
     */
    String CONNECTION_REFUSED = "ConnectionRefused";

    /**
     * 不可重复的请求
     */
    String NONREPEATABLE_REQUEST = "NonRepeatableRequest";

    /**
     * 输入流读取失败
     */
    String INPUTSTREAM_READING_ABORTED = "InputStreamReadingAborted";

    /**
     * SslException
     */
    String SSL_EXCEPTION = "SslException";

}
