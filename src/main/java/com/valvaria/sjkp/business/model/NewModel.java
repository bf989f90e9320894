/*
 * News from the showapi 109-35 service:
 * {"showapi_res_body":{"pagebean":{"contentlist":[{"id","title","source","pubDate","content","imageurls":[{"url"}]}]}}}.
 */
package com.valvaria.sjkp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Root of the Gson-parsed news response. Each nesting level of the JSON is a nested static class,
 * and Gson binds by field name, so the field names must match the JSON keys exactly. A level
 * missing from the response stays null, so callers walk showapi_res_body, pagebean and contentlist
 * with null checks.
 */
public class NewModel {

    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {

        private PagebeanBean pagebean;

        public PagebeanBean getPagebean() {
            return pagebean;
        }

        public static class PagebeanBean {

            private List<ContentlistBean> contentlist;

            public List<ContentlistBean> getContentlist() {
                return contentlist;
            }

            /**
             * One news item, Parcelable so it can be passed between components; writeToParcel and
             * the Parcel constructor must list the six fields in the same order, or values shift
             * into the wrong fields.
             */
            public static class ContentlistBean implements Parcelable {

                private String id;
                private String title;
                private String source;
                private String pubDate;
                private String content;
                private List<ImageurlsBean> imageurls;

                /**
                 * The no-argument constructor builds an item without a parcel, as when Gson fills
                 * it from JSON.
                 */
                public ContentlistBean() {
                }

                protected ContentlistBean(Parcel in) {
                    id = in.readString();
                    title = in.readString();
                    source = in.readString();
                    pubDate = in.readString();
                    content = in.readString();
                    // Pairs with writeTypedList below: the element CREATOR rebuilds each
                    // ImageurlsBean, and a null list comes back as null rather than empty.
                    imageurls = in.createTypedArrayList(ImageurlsBean.CREATOR);
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(title);
                    dest.writeString(source);
                    dest.writeString(pubDate);
                    dest.writeString(content);
                    dest.writeTypedList(imageurls);
                }

                @Override
                public int describeContents() {
                    // No file descriptors are written, so there are no content flags.
                    return 0;
                }

                /**
                 * The parcel machinery looks this field up by the exact name CREATOR, so renaming
                 * it breaks unparcelling.
                 */
                public static final Creator<ContentlistBean> CREATOR = new Creator<ContentlistBean>() {
                    @Override
                    public ContentlistBean createFromParcel(Parcel in) {
                        return new ContentlistBean(in);
                    }

                    @Override
                    public ContentlistBean[] newArray(int size) {
                        return new ContentlistBean[size];
                    }
                };

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getSource() {
                    return source;
                }

                public String getPubDate() {
                    return pubDate;
                }

                public String getContent() {
                    return content;
                }

                public List<ImageurlsBean> getImageurls() {
                    return imageurls;
                }

                /**
                 * One image of an item. Its parcel holds a single string, the url, which stays
                 * null when the JSON omits it.
                 */
                public static class ImageurlsBean implements Parcelable {

                    private String url;

                    public ImageurlsBean() {
                    }

                    protected ImageurlsBean(Parcel in) {
                        url = in.readString();
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(url);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    public static final Creator<ImageurlsBean> CREATOR = new Creator<ImageurlsBean>() {
                        @Override
                        public ImageurlsBean createFromParcel(Parcel in) {
                            return new ImageurlsBean(in);
                        }

                        @Override
                        public ImageurlsBean[] newArray(int size) {
                            return new ImageurlsBean[size];
                        }
                    };

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }
    }
}
