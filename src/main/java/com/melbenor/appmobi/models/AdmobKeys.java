/*
 * Holds two strings, intern_first and intern_second, behind getters and setters. toString prints
 * both in quotes and shows an unset one as null.
 */
package com.melbenor.appmobi.models;

public class AdmobKeys {
    private String intern_first;
    private String intern_second;

    @Override
    public String toString() {
        return "AdmobKeys{" +
                "intern_first='" + intern_first + '\'' +
                ", intern_second='" + intern_second + '\'' +
                '}';
    }

    public String getIntern_first() {
        return intern_first;
    }

    public String getIntern_second() {
        return intern_second;
    }

    public void setIntern_first(String intern_first) {
        this.intern_first = intern_first;
    }

    public void setIntern_second(String intern_second) {
        this.intern_second = intern_second;
    }
}
