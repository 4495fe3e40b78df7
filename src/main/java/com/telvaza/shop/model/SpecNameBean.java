/*
 * Plain serializable holder for one label/value pair, plus the label and value of a parent entry,
 * read and written only through getters and setters.
 */
package com.telvaza.shop.model;

import java.io.Serializable;

public class SpecNameBean implements Serializable {
    private String label;
    private String value;
    /**
     * parent_label and parent_value link this entry to another label/value pair, and nothing here
     * checks that such an entry exists.
     */
    private String parent_label;
    private String parent_value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getParent_label() {
        return parent_label;
    }

    public void setParent_label(String parent_label) {
        this.parent_label = parent_label;
    }

    public String getParent_value() {
        return parent_value;
    }

    public void setParent_value(String parent_value) {
        this.parent_value = parent_value;
    }

    @Override
    public String toString() {
        // Prints all four fields in quotes, so a null field shows as label='null'.
        return "SpecNameBean{" +
                "label='" + label + '\'' +
                ", value='" + value + '\'' +
                ", parent_label='" + parent_label + '\'' +
                ", parent_value='" + parent_value + '\'' +
                '}';
    }
}
