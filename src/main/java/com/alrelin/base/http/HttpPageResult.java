package com.alrelin.base.http;

/**
 * Description  分页封装实体
 *              data 返回数据
 *              more 是否继续
 *              start 查询游标
 */

public class HttpPageResult<T> extends HttpResult<T> {

    public boolean more;
    /**
     * This is the cursor for the next page. "0" requests the first page.
     */
    public String start = "0";

}
