/*
 * One page of a longer result: the page number and size asked for, the count of all items, and
 * this page's items.
 */
package com.evnovik.im.sdk.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 分页结果
 */
@Data
public class PageResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer pageNum;

    private Integer pageSize;

    private Long total;

    private List<T> list;
}
