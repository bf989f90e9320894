/*
 * Oil prices from the showapi 138-46 service: {"showapi_res_body":{"list":[{"p0","p92","p95","p98"}]}}.
 */
package com.valvaria.sjkp.business.model;

import java.util.List;

/**
 * Gson target for the oil price response; fields are bound by name, so p0, p92, p95 and p98 must
 * stay spelled like the JSON keys.
 */
public class OilPrice {

    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Prices are kept as the strings the service sends, so callers parse them before any
             * arithmetic; a key missing from a list entry leaves its field null.
             */
            private String p0;
            private String p92;
            private String p95;
            private String p98;

            public String getP0() {
                return p0;
            }

            public String getP92() {
                return p92;
            }

            public String getP95() {
                return p95;
            }

            public String getP98() {
                return p98;
            }
        }
    }
}
