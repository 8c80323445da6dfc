/*
 * Mutable data holder for one tab: an int id, a name, int norIcon and selectedIcon values, String
 * norColor and selectedColor values, and a url. Each getter and setter reads or writes its field
 * directly, with no checks, so unset fields stay 0 or null.
 */
package com.solroria.zhixiaosong.vo;

public class TabVO {
    private int id;
    private String name;
    private int norIcon;
    private int selectedIcon;
    /**
     * Colours are kept as raw text, and nothing here parses or checks their format.
     */
    private String norColor;
    private String selectedColor;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNorIcon() {
        return norIcon;
    }

    public void setNorIcon(int norIcon) {
        this.norIcon = norIcon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public String getNorColor() {
        return norColor;
    }

    public void setNorColor(String norColor) {
        this.norColor = norColor;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
