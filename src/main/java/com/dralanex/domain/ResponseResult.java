/*
 * Wraps a reply payload with an error map, deriving the success flag from that map alone.
 */
package com.dralanex.domain;

import java.util.HashMap;

/**
 * Json统一外包格式
 */
public class ResponseResult<T> {
    public T data;
    public boolean success;
    public HashMap<String, String> errors;

    public ResponseResult(T data, HashMap<String, String> errors) {
        this.data = data;
        this.errors = errors;
        // Only a null map counts as success, so an empty but non-null map still gives false.
        this.success = errors == null;
    }
}
