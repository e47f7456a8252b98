/*
 * Builds a URL string by joining a host, one path string and an optional query string. The host
 * falls back to AsyncHttpRequest.HOST when it is null or empty. Setters return the same Builder so
 * calls can be chained, and build() reads whatever has been set so far.
 */
package com.alrelin.utils;

import android.text.TextUtils;

import com.alrelin.api.http.AsyncHttpRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HttpUrl {

    private HttpUrl() {}

    public static class Builder {

        private String host;
        private String path;
        private HashMap<String, Object> params;

        public Builder host(String host) {
            this.host = host;
            return this;
        }
        
        /**
         * Stores its argument and replaces any earlier path, so a second call does not append.
         */
        public Builder addPathSegment(String path) {
            this.path = path;
            return this;
        }
        
        public Builder addQueryParameter(String key, Object value) {
            if (params == null) {
                params = new HashMap<String, Object>();
            }
            // A repeated key overwrites the earlier value, so each key appears at most once.
            params.put(key, value);
            return this;
        }
        
        public String build() {
            StringBuilder builder = new StringBuilder();
            add(builder, host, AsyncHttpRequest.HOST);
            // The path is appended directly after the host with no separator, so any needed slash
            // must be part of host or path.
            add(builder, path);
            add(builder, params);
            return builder.toString();
        }
        
        private void add(StringBuilder builder, String value) {
            if (TextUtils.isEmpty(value)) return;
            builder.append(value);
        }
        
        private void add(StringBuilder builder, String value, String fallback) {
            if (TextUtils.isEmpty(value)) {
                builder.append(fallback);
                return; 
            }
            builder.append(value);
        }
        
        private void add(StringBuilder builder, HashMap<String, Object> params) {
            // With null or no parameters, no "?" is written and the URL ends after the path.
            if (params == null || params.size() == 0) return;
            builder.append("?");
            // i counts the entries already written so "&" goes only between pairs; for {a=1, b=2}
            // this gives "?a=1&b=2", in HashMap iteration order rather than insertion order.
            int i = 0, size = params.size();
            Map.Entry<String, Object> entry;
            for (Iterator<Map.Entry<String,Object>> it = params.entrySet().iterator(); it.hasNext();) {
                entry = it.next();
                builder.append(entry.getKey()).append("=").append(entry.getValue());
                if ((++i) < size) {
                    builder.append("&");
                }
            }
            
        }
    }
    
}
