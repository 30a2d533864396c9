// Stand-in for the intro library's slide model (com.github.paolorotolo.appintro), which is not
// served for androidx: holds what one intro slide shows. Written for this app; see README.md.
package com.github.paolorotolo.appintro.model;

public class SliderPage {

    private String title;
    private String description;
    private int imageDrawable;
    private int bgColor;
    private int titleColor;
    private int descColor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getImageDrawable() {
        return imageDrawable;
    }

    public void setImageDrawable(int imageDrawable) {
        this.imageDrawable = imageDrawable;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getDescColor() {
        return descColor;
    }

    public void setDescColor(int descColor) {
        this.descColor = descColor;
    }
}
