/*
 * Road conditions from the showapi 1638-2 service: {"showapi_res_body":{"result":[{"info","time"}]}}.
 */
package com.valvaria.sjkp.business.model;

import java.util.List;

/**
 * Mirrors the JSON nesting; field names match the keys exactly, so renaming one breaks parsing.
 */
public class Condition {

    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {

        /**
         * Null if the response has no "result" array, so callers check before iterating.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String info;
            private String time;

            public String getInfo() {
                return info;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
