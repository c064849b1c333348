/*
 * Gives JSON-returning controllers helpers that put executeStatus 0 and, when there is one, a
 * payload under "values" into a map, then serialize that map with json-lib's JSONSerializer.
 * Current-account lookups go through AccountHolder.
 */
package com.evlera.common.web.base;

import com.evlera.common.collection.Maps;
import com.evlera.common.entity.Account;
import com.evlera.common.entity.AccountHolder;
import com.evlera.common.paging.Pager;
import com.evlera.common.paging.PagingCondition;
import com.evlera.common.paging.PagingResult;

import java.util.Map;

import net.sf.json.JSON;
import net.sf.json.JSONSerializer;
import net.sf.json.JsonConfig;

/**
 * 基础controller，服务器返回json时需要继承
 *
 */
public class BaseController {

    protected static final String EXECUTE_STATUS = "executeStatus";
    protected static final int SUCCESS = 0;
    protected static final String VALUES = "values";
    protected static final JSON SUCCESS_RESULT = JSONSerializer.toJSON(Maps.mapByAarray(
            EXECUTE_STATUS, SUCCESS));

    /**
     * 获取当前用户
     */
    protected Account getCurrentAccount() {
        return AccountHolder.getCurrentAccount();
    }

    /**
     * 从当前用户中获取属性
     */
    protected Object getPropertyOfCurrentAccount(String userPropertiesKey) {
        return AccountHolder.getCurrentAccount().getProperty(userPropertiesKey);
    }

    /**
     * 返回正常的json
     */
    protected JSON success() {
        // Builds a new JSON object on each call holding only executeStatus 0, rather than
        // returning the shared SUCCESS_RESULT.
        return JSONSerializer.toJSON(Maps.mapByAarray(EXECUTE_STATUS, SUCCESS));
    }

    /**
     * 返回正常的json
     */
    protected JSON success(Object object, JsonConfig jsonconf) {
        return customJsonResult(
                Maps.mapByAarray(EXECUTE_STATUS, SUCCESS, VALUES, object), jsonconf);
    }

    /**
     * 分页的返回json
     */
    protected <E> JSON success(PagingCondition paging, PagingResult<E> pageResult, JsonConfig jsonconf) {
        // Takes the rows and total count from the query result, and the page number and size from
        // the incoming condition, so the Pager returned under "values" echoes the page that was
        // requested.
        Pager<E> pager = new Pager<E>();
        pager.setResult(pageResult.getResult());
        pager.setTotalCount(pageResult.getTotalCount());
        pager.setPageNo(paging.getPageNo());
        pager.setPageSize(paging.getPageSize());
        // Order is not set here, so if Pager leaves it null it becomes an empty string and the
        // JSON carries "" for it.
        if (pager.getOrder() == null) pager.setOrder("");
        return customJsonResult(Maps.mapByAarray(EXECUTE_STATUS, SUCCESS,
                VALUES, pager), jsonconf);
    }

    /**
     * 构建json输出
     */
    protected JSON customJsonResult(Map<Object, Object> map, JsonConfig jsonconf) {
        // A null config falls back to default serialization instead of passing null on to
        // JSONSerializer.
        if (jsonconf == null) {
            return JSONSerializer.toJSON(map);
        }
        return JSONSerializer.toJSON(map, jsonconf);
    }
}
