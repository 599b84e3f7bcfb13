package com.evnovik.im.sdk.internal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.evnovik.im.sdk.common.ApiResult;
import com.evnovik.im.sdk.exception.EvnovikImException;

public class ResponseParser {

    public static Object parse(String jsonResult) {
        TypeReference<ApiResult<Object>> typeRef = new TypeReference<ApiResult<Object>>() {};
        ApiResult<Object> apiResult = JSON.parseObject(jsonResult, typeRef);
        // Any code other than 200 is thrown as a EvnovikImException with the server's code and
        // message. Otherwise only the data field is returned.
        if (apiResult.getCode() != 200) {
            throw new EvnovikImException(apiResult.getCode(), apiResult.getMessage());
        }
        return apiResult.getData();
    }
}
