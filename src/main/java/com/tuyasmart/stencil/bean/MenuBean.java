/*
 * A menu row's display data: title, icon, tag, event name, target uri and a red-dot flag. The
 * constructor copies the uri into the nested Data's target as well. setUri later changes only uri,
 * so the two can differ.
 */
package com.tuyasmart.stencil.bean;

/**
 * A row of the personal center's menu; a row with an empty title is a divider.
 */
public class MenuBean {

    private final String title;
    private final String icon;
    private final String tag;
    private final String eventName;
    /**
     * Created together with the bean, so getData never returns null.
     */
    private final Data data = new Data();
    private String uri;
    private boolean needShowRedDot;

    public MenuBean(String title, String icon, String tag, String uri, String eventName) {
        this.title = title;
        this.icon = icon;
        this.tag = tag;
        this.eventName = eventName;
        this.uri = uri;
        data.setTarget(uri);
    }

    public static class Data {

        private String target;

        public void setTarget(String target) {
            this.target = target;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getTag() {
        return tag;
    }

    public String getEventName() {
        return eventName;
    }

    public Data getData() {
        return data;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean isNeedShowRedDot() {
        return needShowRedDot;
    }

    public void setNeedShowRedDot(boolean needShowRedDot) {
        this.needShowRedDot = needShowRedDot;
    }

    public boolean isDivider() {
        // A null title would throw here, so a divider must pass an empty string.
        return title.isEmpty();
    }

    @Override
    public String toString() {
        // For example, the title "Help" with the red dot set shows as "Help •".
        return needShowRedDot ? title + " •" : title;
    }
}
